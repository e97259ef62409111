/*
 * Runs one of many small callback bodies, chosen by a fixed case index and fed with two values
 * captured at construction plus the single argument passed to invoke. The bodies fall into a few
 * groups: inserting or updating work records on a DatabaseConnection, applying bridge options to
 * the session replay settings, attaching view-tree listeners for replay capture, writing JSON
 * request bodies to an output stream, and launching HiddenActivity for a credential sign-in flow.
 * The type of the invoke argument and of each captured value depends on the case, and invoke casts
 * them without checks. All three fields are final, so each instance always runs the same body.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.CancellationSignal;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity;

import com.posthog.PostHogConfig;
import com.posthog.internal.PostHogDateProvider;
import com.posthog.internal.PostHogFlagsRequest;
import com.posthog.internal.PostHogSerializer;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Pair;
import unnamed.ResultCompat.Result;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

/**
 * Runs one of several callbacks, chosen by the case index, with the two captured values.
 */
public final class ContinuationDispatch implements Function1 {
    /**
     * Selects the branch in invoke and never changes after construction, so one instance always
     * behaves the same way on every call.
     */
    public final int caseIndex;
    /**
     * Usually the owner of the work, such as a DAO, config, client or controller; its real type is
     * known only from caseIndex and is cast inside invoke.
     */
    public final Object capturedA;
    /**
     * Usually the entity, id or collaborator the owner acts on; a value whose type does not match
     * the chosen case makes invoke throw ClassCastException.
     */
    public final Object capturedB;

    /**
     * Stores the values without any validation; mismatches between the index and the captured
     * types surface only when invoke runs.
     */
    public ContinuationDispatch(int caseIndex, Object capturedA, Object capturedB) {
        this.caseIndex = caseIndex;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
    }

    /**
     * Any index without its own case, such as 19, falls through to the WorkTagDao insert after the
     * switch. Every throwable is rethrown unchanged, checked ones included.
     */
    @Override
    public final Object invoke(Object object) {
        // The whole dispatch sits in one try block, so any exception from any case goes through
        // rethrow.
        try {
            switch (this.caseIndex) {
                case 18: {
                    // Case 18 writes the captured WorkSpecRecord through the DAO's insertAdapter,
                    // using the connection passed as the invoke argument.
                    WorkSpecDao owner = (WorkSpecDao) this.capturedA;
                    WorkSpecRecord entity = (WorkSpecRecord) this.capturedB;
                    DatabaseConnection connection = (DatabaseConnection) object;
                    // The getClass call serves as a null check: a null connection throws
                    // NullPointerException before anything is written, and the other cases use the
                    // same pattern.
                    connection.getClass();
                    owner.insertAdapter.insert(connection, entity);
                    return Unit.INSTANCE;
                }
                case 17: {
                    ProgressData output = (ProgressData) this.capturedA;
                    String id = (String) this.capturedB;
                    DatabaseConnection connection = (DatabaseConnection) object;
                    connection.getClass();
                    // Case 17 stores the captured progress data in the output column of the row
                    // whose id was captured.
                    DatabaseStatement statement = connection.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        // The value returned by EnumEntriesFactory.validate(output) is bound as
                        // the blob at position 1; bindBlob takes the value first, while bindText
                        // takes the index first.
                        statement.bindBlob(EnumEntriesFactory.validate(output), 1);
                        statement.bindText(2, id);
                        statement.execute();
                    }
                    finally {
                        // Closing in finally releases the statement even when a bind or execute
                        // throws.
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    WorkState state = (WorkState) this.capturedA;
                    String id = (String) this.capturedB;
                    DatabaseConnection connection = (DatabaseConnection) object;
                    connection.getClass();
                    // Case 16 sets the state column of one row and, unlike the other database
                    // cases, returns the changed-row count instead of Unit.
                    DatabaseStatement statement = connection.prepare("UPDATE workspec SET state=? WHERE id=?");
                    int changes;
                    try {
                        // The enum is stored as the integer that WorkTypeConverters.stateToInt
                        // produces, not as its name.
                        statement.bindLong(1, WorkTypeConverters.stateToInt(state));
                        statement.bindText(2, id);
                        statement.execute();
                        // The count is read right after execute and before the statement closes;
                        // the int is boxed to an Integer when it is returned.
                        changes = ConnectionUtils.getTotalChangedRows(connection);
                    }
                    finally {
                        statement.close();
                    }
                    return changes;
                }
                case 15: {
                    // Cases 15, 14, 13, 12 and 2 repeat the insert pattern of case 18, each with
                    // its own DAO and entity type.
                    WorkProgressDao owner = (WorkProgressDao) this.capturedA;
                    WorkProgress entity = (WorkProgress) this.capturedB;
                    DatabaseConnection connection = (DatabaseConnection) object;
                    connection.getClass();
                    owner.insertAdapter.insert(connection, entity);
                    return Unit.INSTANCE;
                }
                case 14: {
                    WorkNameDao owner = (WorkNameDao) this.capturedA;
                    WorkName entity = (WorkName) this.capturedB;
                    DatabaseConnection connection = (DatabaseConnection) object;
                    connection.getClass();
                    owner.insertAdapter.insert(connection, entity);
                    return Unit.INSTANCE;
                }
                case 13: {
                    SystemIdInfoDao owner = (SystemIdInfoDao) this.capturedA;
                    SystemIdInfo entity = (SystemIdInfo) this.capturedB;
                    DatabaseConnection connection = (DatabaseConnection) object;
                    connection.getClass();
                    owner.insertAdapter.insert(connection, entity);
                    return Unit.INSTANCE;
                }
                case 12: {
                    PreferenceDao owner = (PreferenceDao) this.capturedA;
                    Preference entity = (Preference) this.capturedB;
                    DatabaseConnection connection = (DatabaseConnection) object;
                    connection.getClass();
                    owner.insertAdapter.insert(connection, entity);
                    return Unit.INSTANCE;
                }
                case 11: {
                    AnalyticsConfig config = (AnalyticsConfig) this.capturedA;
                    FlutterBridge plugin = (FlutterBridge) this.capturedB;
                    // Case 11 takes the option map sent over the bridge and copies each option
                    // into config.sessionReplayConfig.
                    Map bridgeOptions = (Map) object;
                    bridgeOptions.getClass();
                    SessionReplayConfig replayConfig = config.sessionReplayConfig;
                    Object captureTouches = bridgeOptions.get("captureTouches");
                    Boolean captureTouchesFlag = captureTouches instanceof Boolean ? (Boolean) captureTouches : null;
                    // A missing captureTouches, or one that is not a Boolean (for example the
                    // string "false"), gives true.
                    replayConfig.captureTouches = captureTouchesFlag != null ? captureTouchesFlag.booleanValue() : true;
                    Object sampleRate = bridgeOptions.get("sampleRate");
                    if (sampleRate != null) {
                        // sampleRate is cast straight to Double, so any other non-null type, such
                        // as an Integer 1, throws ClassCastException, which goes through rethrow.
                        Double rate = (Double) sampleRate;
                        config.sessionReplayConfig.sampleRate = rate;
                    }
                    Object throttleDelay = bridgeOptions.get("throttleDelayMs");
                    Number throttleNumber = throttleDelay instanceof Number ? (Number) throttleDelay : null;
                    if (throttleNumber != null) {
                        // Any Number is accepted and truncated by longValue, so 250.9 becomes 250
                        // ms; an absent value keeps the current delay.
                        config.sessionReplayConfig.throttleDelayMs = throttleNumber.longValue();
                    }
                    SessionReplayConfig alignmentConfig = config.sessionReplayConfig;
                    Object verifyAlignment = bridgeOptions.get("verifyScreenshotMaskAlignment");
                    Boolean verifyAlignmentFlag = verifyAlignment instanceof Boolean ? (Boolean) verifyAlignment : null;
                    // This flag is assigned on every call, so a call without the key resets it to
                    // false.
                    alignmentConfig.verifyScreenshotMaskAlignment = verifyAlignmentFlag != null ? verifyAlignmentFlag.booleanValue() : false;
                    Object screenshotScale = bridgeOptions.get("screenshotScale");
                    Number scaleNumber = screenshotScale instanceof Number ? (Number) screenshotScale : null;
                    if (scaleNumber != null) {
                        SessionReplayConfig scaleConfig = config.sessionReplayConfig;
                        float scaleValue = scaleNumber.floatValue();
                        // Example: 0.05 becomes 0.1 after the coerce below, and 2.0 stays 2.0.
                        Float finiteScale = scaleValue;
                        scaleConfig.getClass();
                        // Infinite and NaN scales are dropped
                        if (!(Math.abs(scaleValue) <= Float.MAX_VALUE)) {
                            finiteScale = null;
                        }
                        // A finite scale goes through coerceAtLeast with 0.1. A non-finite one sets the
                        // scale to null instead of keeping the old value.
                        scaleConfig.screenshotScale = finiteScale != null ? Float.valueOf(RangesKt.coerceAtLeast(finiteScale.floatValue(), 0.1F)) : null;
                    }
                    Object compressionQuality = bridgeOptions.get("screenshotCompressionQuality");
                    Number qualityNumber = compressionQuality instanceof Number ? (Number) compressionQuality : null;
                    if (qualityNumber != null) {
                        SessionReplayConfig qualityConfig = config.sessionReplayConfig;
                        int qualityValue = qualityNumber.intValue();
                        qualityConfig.getClass();
                        // Fractional qualities are truncated first, so 85.7 goes to coerceIn as 85
                        // with the bounds 0 and 100.
                        qualityConfig.screenshotCompressionQuality = RangesKt.coerceIn(qualityValue, 0, 100);
                    }
                    SessionReplayConfig colorConfig = config.sessionReplayConfig;
                    // RGB_565 is chosen only when areEqual matches the option with "rgb565". An
                    // absent or different value gives ARGB_8888.
                    ScreenshotColorMode colorMode = Intrinsics.areEqual(bridgeOptions.get("screenshotColorMode"), "rgb565") ? ScreenshotColorMode.RGB_565 : ScreenshotColorMode.ARGB_8888;
                    colorConfig.getClass();
                    // The color mode is assigned on every call, so an earlier rgb565 choice does
                    // not survive a later call that leaves the key out.
                    colorConfig.screenshotColorMode = colorMode;
                    // The native-screen and masking options are read only when config.sessionReplay is set.
                    // The mask flags change only when present as Booleans.
                    if (config.getSessionReplay()) {
                        Object captureNative = bridgeOptions.get("captureNativeScreens");
                        Boolean captureNativeFlag = captureNative instanceof Boolean ? (Boolean) captureNative : null;
                        // An absent or non-Boolean captureNativeScreens counts as false, which
                        // selects ReplayModeTask mode 1 below.
                        boolean captureNativeScreens = captureNativeFlag != null ? captureNativeFlag.booleanValue() : false;
                        Object maskTexts = bridgeOptions.get("maskAllTexts");
                        Boolean maskAllTexts = maskTexts instanceof Boolean ? (Boolean) maskTexts : null;
                        if (maskAllTexts != null) {
                            boolean maskTextsValue = maskAllTexts;
                            config.sessionReplayConfig.maskAllTexts = maskTextsValue;
                        }
                        Object maskImages = bridgeOptions.get("maskAllImages");
                        Boolean maskAllImages = null;
                        if (maskImages instanceof Boolean) {
                            maskAllImages = (Boolean) maskImages;
                        }
                        if (maskAllImages != null) {
                            boolean maskImagesValue = maskAllImages;
                            config.sessionReplayConfig.maskAllImages = maskImagesValue;
                        }
                        // The ReplayModeTask tasks run later on plugin.mainHandler, after all settings above have been
                        // assigned.
                        Handler handler = plugin.mainHandler;
                        if (captureNativeScreens) {
                            // The integer passed to ReplayModeTask is 0 for native capture, 1 when
                            // session replay is on without it, and 2 when session replay is off.
                            handler.post(new ReplayModeTask(plugin, 0));
                        } else {
                            handler.post(new ReplayModeTask(plugin, 1));
                        }
                    } else {
                        plugin.mainHandler.post(new ReplayModeTask(plugin, 2));
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    ReplayIntegration integration = (ReplayIntegration) this.capturedA;
                    Window window = (Window) this.capturedB;
                    // Case 10 wires replay capture to a window's decor view, which arrives as the
                    // invoke argument.
                    View decor = (View) object;
                    decor.getClass();
                    // Failures in this setup are logged through the config logger, not thrown, and
                    // the case returns Unit either way.
                    try {
                        // One CaptureFrame is shared by the action, the capture task, the layout
                        // listener and the tracked ViewObservers entry, so all of them see the
                        // same frame state.
                        CaptureFrame frame = new CaptureFrame();
                        ReplayExecutor replayExecutor = integration.replayExecutor;
                        AnalyticsConfig config = integration.config;
                        PostHogDateProvider clock = config.getDateProvider();
                        // The delay is copied here as a primitive, so later changes to
                        // throttleDelayMs do not affect this listener.
                        long throttleMs = config.sessionReplayConfig.throttleDelayMs;
                        ActionFunction0 action = new ActionFunction0(integration, decor, frame, 3);
                        WindowCaptureTask capture = new WindowCaptureTask(integration, decor, frame, window, 0);
                        clock.getClass();
                        ThrottledDrawListener drawListener = new ThrottledDrawListener(decor, replayExecutor, clock, throttleMs, action, capture);
                        // The draw listener is attached only when ViewChecks.isAttached(decor) holds. The layout
                        // listener is attached whenever an observer exists.
                        if (ViewChecks.isAttached(decor)) {
                            ViewTreeObserver observer = decor.getViewTreeObserver();
                            if (observer != null) {
                                observer.addOnDrawListener(drawListener);
                            }
                        }
                        // The layout listener needs only the frame, not the executor or clock.
                        RelayoutListener layoutListener = new RelayoutListener(frame);
                        ViewTreeObserver observer = decor.getViewTreeObserver();
                        if (observer != null) {
                            observer.addOnGlobalLayoutListener(layoutListener);
                        }
                        // Bundling both listeners with the frame keeps them together in
                        // integration.decorObservers for this decor view.
                        ViewObservers tracked = new ViewObservers(drawListener, layoutListener, frame);
                        // Listeners are tracked per decor view, so a second call for the same view
                        // replaces the earlier entry in integration.decorObservers.
                        integration.decorObservers.put(decor, tracked);
                        if (integration.isRecording && integration.isEnabled()) {
                            integration.config.sessionReplayConfig.getClass();
                        }
                    }
                    catch (Throwable t) {
                        LogFormat.log("Session Replay onDecorViewReady failed: ", t, '.', integration.config.getLogger());
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    RecordingErrorReporter recorder = (RecordingErrorReporter) this.capturedA;
                    String target = (String) this.capturedB;
                    Throwable failure = (Throwable) object;
                    failure.getClass();
                    // Case 9 logs a capture failure; with target "screen" the message reads
                    // "Recording the screen failed: " followed by the throwable and a period.
                    recorder.config.getLogger().log("Recording the " + target + " failed: " + failure + ".");
                    return Unit.INSTANCE;
                }
                case 8: {
                    AnalyticsApiClient api = (AnalyticsApiClient) this.capturedA;
                    PostHogFlagsRequest flagsRequest = (PostHogFlagsRequest) this.capturedB;
                    OutputStream out = (OutputStream) object;
                    out.getClass();
                    PostHogSerializer serializer = api.config.getSerializer();
                    // Case 8 serializes the flags request as UTF-8 JSON into the given stream
                    // through an 8192-character buffer.
                    Writer writer = new BufferedWriter(new OutputStreamWriter(out, Charsets.UTF_8), 8192);
                    // The FlagsRequestType instance supplies the type Gson uses for serialization.
                    serializer.getGson().toJson(flagsRequest, new FlagsRequestType().type, writer);
                    // Flushing is needed because the buffered writer may still hold data; the
                    // writer is not closed, so the stream stays open for the caller.
                    writer.flush();
                    return Unit.INSTANCE;
                }
                case 7: {
                    AnalyticsApiClient api = (AnalyticsApiClient) this.capturedA;
                    List events = (List) this.capturedB;
                    OutputStream out = (OutputStream) object;
                    out.getClass();
                    PostHogSerializer serializer = api.config.getSerializer();
                    Writer writer = new BufferedWriter(new OutputStreamWriter(out, Charsets.UTF_8), 8192);
                    // Case 7 writes the event list the same way, with the type taken from
                    // EventBatchType.
                    serializer.getGson().toJson(events, new EventBatchType().type, writer);
                    writer.flush();
                    return Unit.INSTANCE;
                }
                case 6: {
                    CancellableJob cancelableJob = (JobHandle) this.capturedA;
                    DeliveryReceiver resultSink = (DeliveryReceiver) this.capturedB;
                    Delivery delivery = (Delivery) object;
                    // Case 6 cancels the captured job first and only then passes the delivery to
                    // the receiver.
                    cancelableJob.cancel(null);
                    resultSink.receive(delivery);
                    return Unit.INSTANCE;
                }
                case 5: {
                    ShareHandler shareHandler = (ShareHandler) this.capturedA;
                    io.flutter.plugin.common.MethodChannel.Result callback = (io.flutter.plugin.common.MethodChannel.Result) this.capturedB;
                    // Case 5 treats the argument as a boxed Result; a null exceptionOrNull means
                    // success, and nothing further happens.
                    Object outcome = new Result(object).unbox_impl();
                    Throwable error = Result.exceptionOrNull_impl(outcome);
                    if (error == null) {
                        Unit unit = (Unit) outcome;
                    } else {
                        ShareState shareState = shareHandler.state;
                        // On failure the shared state is marked reset and its pending result
                        // cleared before the error reaches the callback, whose code is "Share
                        // failed" with the throwable's message.
                        shareState.isReset.set(true);
                        shareState.pendingResult = null;
                        callback.error("Share failed", error.getMessage(), error);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    HandlerDispatcher handlerHolder = (HandlerDispatcher) this.capturedA;
                    DelayedResume delayedTask = (DelayedResume) this.capturedB;
                    Throwable cause = (Throwable) object;
                    // Case 4 ignores the cause and only removes the pending delayed task from the
                    // handler.
                    handlerHolder.handler.removeCallbacks(delayedTask);
                    return Unit.INSTANCE;
                }
                case 3: {
                    AnalyticsApiClient api = (AnalyticsApiClient) this.capturedA;
                    Lazy lazyAttributes = (Lazy) this.capturedB;
                    Iterable logs = (List) object;
                    logs.getClass();
                    // The lazy attribute map is evaluated here, at the first log upload that needs
                    // it.
                    Map attributes = (Map) lazyAttributes.getValue();
                    attributes.getClass();
                    PostHogConfig config = api.config;
                    String sdkName = config.getSdkName();
                    String sdkVersion = config.getSdkVersion();
                    sdkName.getClass();
                    sdkVersion.getClass();
                    // The captured attributes go in first, so the SDK name and version override
                    // any keys with the same names in that map.
                    LinkedHashMap resourceAttributes = new LinkedHashMap<>();
                    resourceAttributes.putAll(attributes);
                    resourceAttributes.put("telemetry.sdk.name", sdkName);
                    resourceAttributes.put("telemetry.sdk.version", sdkVersion);
                    // The list is sized from the log collection, with 10 used when the size is not
                    // known.
                    ArrayList records = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(logs, 10));
                    for (LogRecord entry : (Iterable<LogRecord>) logs) {
                        entry.getClass();
                        LogLevel level = entry.level;
                        Collection tags = entry.featureFlagKeys;
                        // A LinkedHashMap keeps the fixed keys in insertion order ahead of the
                        // entry's own attributes.
                        LinkedHashMap entryAttrs = new LinkedHashMap<>();
                        String distinctId = entry.distinctId;
                        if (distinctId != null) {
                            entryAttrs.put("posthogDistinctId", distinctId);
                        }
                        String sessionId = entry.sessionId;
                        if (sessionId != null) {
                            entryAttrs.put("sessionId", sessionId);
                        }
                        String screenName = entry.screenName;
                        if (screenName != null) {
                            entryAttrs.put("screen.name", screenName);
                        }
                        String appState = entry.appState;
                        if (appState != null) {
                            entryAttrs.put("app.state", appState);
                        }
                        // feature_flags is added only when the entry has at least one flag key.
                        if (!tags.isEmpty()) {
                            entryAttrs.put("feature_flags", tags);
                        }
                        // Entry attributes are added last and override the fixed keys. For
                        // example, a "sessionId" in entry.attributes replaces entry.sessionId.
                        entryAttrs.putAll(entry.attributes);
                        Map entryProps = new LinkedHashMap<>();
                        // Each record becomes a map with timestamps, severity and a body wrapped
                        // as {"stringValue": body}.
                        entryProps.put("timeUnixNano", entry.timeUnixNano);
                        entryProps.put("observedTimeUnixNano", entry.observedTimeUnixNano);
                        entryProps.put("severityNumber", level.severityNumber);
                        entryProps.put("severityText", level.severityText);
                        Map body = Collections.singletonMap("stringValue", entry.body);
                        body.getClass();
                        entryProps.put("body", body);
                        // The attributes key is left out entirely when an entry has no attributes,
                        // rather than sent as an empty list.
                        if (!entryAttrs.isEmpty()) {
                            entryProps.put("attributes", OtelAttributes.toAttributeList(entryAttrs));
                        }
                        String traceId = entry.traceId;
                        if (traceId != null) {
                            entryProps.put("traceId", traceId);
                        }
                        String spanId = entry.spanId;
                        if (spanId != null) {
                            entryProps.put("spanId", spanId);
                        }
                        Number flags = entry.traceFlags;
                        if (flags != null) {
                            // Trace flags are sent as an int and left out when null; traceId and
                            // spanId are also left out when null.
                            entryProps.put("flags", flags.intValue());
                        }
                        records.add(entryProps);
                    }
                    // The payload follows the OpenTelemetry logs JSON layout: one resource with
                    // its attributes, one scope named by the SDK name and version, and all records
                    // under logRecords.
                    Pair[] resourcePayload = new Pair[]{new Pair("resource", Collections.singletonMap("attributes", OtelAttributes.toAttributeList(resourceAttributes))), new Pair("scopeLogs", CollectionsKt.listOf(MapsKt.mapOf(new Pair[]{new Pair("scope", MapsKt.mapOf(new Pair("name", sdkName), new Pair("version", sdkVersion))), new Pair("logRecords", records)})))};
                    Map payload = Collections.singletonMap("resourceLogs", CollectionsKt.listOf(MapsKt.mapOf(resourcePayload)));
                    payload.getClass();
                    // The API key travels as the token query parameter on the logs path of
                    // api.host().
                    String url = api.host() + "/i/v1/logs?token=" + config.getApiKey();
                    // The payload map and URL are handed to a JsonBodyWriter built with case 1,
                    // and the request is sent as a POST.
                    api.execute(api.jsonRequest(url, "POST", new JsonBodyWriter(1, api, payload, url)), false);
                    return Unit.INSTANCE;
                }
                case 2: {
                    DependencyDao owner = (DependencyDao) this.capturedA;
                    Dependency entity = (Dependency) this.capturedB;
                    DatabaseConnection connection = (DatabaseConnection) object;
                    connection.getClass();
                    owner.insertAdapter.insert(connection, entity);
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Case 1 launches the sign-in PendingIntent through HiddenActivity unless the
                    // cancellation signal has already fired.
                    CancellationSignal cancellationSignal = (CancellationSignal) this.capturedA;
                    SignInIntentController controller = (SignInIntentController) this.capturedB;
                    Context context = controller.context;
                    PendingIntent pi = (PendingIntent) object;
                    pi.getClass();
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    Unit outcome;
                    if (CancellationSignals.isCancelled(cancellationSignal)) {
                        outcome = Unit.INSTANCE;
                    } else {
                        Intent hidden = new Intent(context, HiddenActivity.class);
                        // The flow type "SIGN_IN_INTENT" and the result receiver are put into the
                        // intent, followed by the pending intent.
                        HiddenActivityExtras.putFlowExtras(controller.resultReceiver, hidden, "SIGN_IN_INTENT");
                        hidden.putExtra("EXTRA_FLOW_PENDING_INTENT", pi);
                        try {
                            context.startActivity(hidden);
                        }
                        catch (Exception e) {
                            CredentialProviderPlayServicesImpl.Companion.getClass();
                            if (!CancellationSignals.isCancelled(cancellationSignal)) {
                                controller.getExecutor().execute(new LaunchFailureTask(controller, 10));
                            }
                        }
                        outcome = Unit.INSTANCE;
                    }
                    return outcome;
                }
                case 0: {
                    CancellationSignal cancellationSignal = (CancellationSignal) this.capturedA;
                    // Case 0 follows the same steps for a BeginSignInResult, with flow type
                    // "BEGIN_SIGN_IN" and 9 passed to LaunchFailureTask.
                    BeginSignInController controller = (BeginSignInController) this.capturedB;
                    Context context = controller.context;
                    BeginSignInResult signInResult = (BeginSignInResult) object;
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    Unit outcome;
                    if (CancellationSignals.isCancelled(cancellationSignal)) {
                        outcome = Unit.INSTANCE;
                    } else {
                        Intent intent = new Intent(context, HiddenActivity.class);
                        HiddenActivityExtras.putFlowExtras(controller.resultReceiver, intent, "BEGIN_SIGN_IN");
                        intent.putExtra("EXTRA_FLOW_PENDING_INTENT", signInResult.pendingIntent);
                        try {
                            context.startActivity(intent);
                        }
                        catch (Exception e) {
                            CredentialProviderPlayServicesImpl.Companion.getClass();
                            if (!CancellationSignals.isCancelled(cancellationSignal)) {
                                controller.getExecutor().execute(new LaunchFailureTask(controller, 9));
                            }
                        }
                        outcome = Unit.INSTANCE;
                    }
                    return outcome;
                }
            }
            // Reached for every index without its own case; it inserts the captured WorkTag like
            // the other DAO cases do.
            WorkTagDao owner = (WorkTagDao) this.capturedA;
            WorkTag entity = (WorkTag) this.capturedB;
            DatabaseConnection connection = (DatabaseConnection) object;
            connection.getClass();
            owner.insertAdapter.insert(connection, entity);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only lets invoke's control flow end here.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original throwable
        // propagates as it is.
        throw (T) thrown;
    }
}
