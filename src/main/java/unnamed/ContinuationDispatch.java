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
import java.util.LinkedHashSet;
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
    public final int caseIndex;
    public final Object capturedA;
    public final Object capturedB;

    public ContinuationDispatch(int caseIndex, Object capturedA, Object capturedB) {
        this.caseIndex = caseIndex;
        this.capturedA = capturedA;
        this.capturedB = capturedB;
    }

    /**
     * Any index without its own case, such as 19, falls through to the v73 insert after the
     * switch. Every throwable is rethrown unchanged, checked ones included.
     */
    @Override
    public final Object invoke(Object object) {
        try {
            switch (this.caseIndex) {
                case 18: {
                    t73 owner = (t73) this.capturedA;
                    WorkSpecRecord entity = (WorkSpecRecord) this.capturedB;
                    sd2 connection = (sd2) object;
                    // The getClass() calls on arguments act as null checks, so a null argument
                    // throws NullPointerException before any work is done.
                    connection.getClass();
                    owner.b.s(connection, entity);
                    return Unit.INSTANCE;
                }
                case 17: {
                    ProgressData output = (ProgressData) this.capturedA;
                    String id = (String) this.capturedB;
                    sd2 connection = (sd2) object;
                    connection.getClass();
                    // The statement is closed in the finally block, so it is released even when
                    // binding or stepping throws.
                    yd2 statement = connection.p0("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        ProgressData defaultOutput = ProgressData.b;
                        statement.e(EnumEntriesFactory.validate(output), 1);
                        statement.D(2, id);
                        statement.k0();
                    }
                    finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 16: {
                    WorkState state = (WorkState) this.capturedA;
                    String id = (String) this.capturedB;
                    sd2 connection = (sd2) object;
                    connection.getClass();
                    yd2 statement = connection.p0("UPDATE workspec SET state=? WHERE id=?");
                    int changes;
                    try {
                        statement.c(1, hg3.M(state));
                        statement.D(2, id);
                        statement.k0();
                        // This is read on the same connection before the statement closes. It is
                        // the value returned, unlike the other database cases, which return Unit.
                        changes = c73.m(connection);
                    }
                    finally {
                        statement.close();
                    }
                    return changes;
                }
                case 15: {
                    h73 owner = (h73) this.capturedA;
                    ProgressCallback entity = (ProgressCallback) this.capturedB;
                    sd2 connection = (sd2) object;
                    connection.getClass();
                    owner.b.s(connection, entity);
                    return Unit.INSTANCE;
                }
                case 14: {
                    f73 owner = (f73) this.capturedA;
                    e73 entity = (e73) this.capturedB;
                    sd2 connection = (sd2) object;
                    connection.getClass();
                    owner.b.s(connection, entity);
                    return Unit.INSTANCE;
                }
                case 13: {
                    zs2 owner = (zs2) this.capturedA;
                    xs2 entity = (xs2) this.capturedB;
                    sd2 connection = (sd2) object;
                    connection.getClass();
                    owner.b.s(connection, entity);
                    return Unit.INSTANCE;
                }
                case 12: {
                    q42 owner = (q42) this.capturedA;
                    p42 entity = (p42) this.capturedB;
                    sd2 connection = (sd2) object;
                    connection.getClass();
                    owner.b.s(connection, entity);
                    return Unit.INSTANCE;
                }
                case 11: {
                    AnalyticsConfig config = (AnalyticsConfig) this.capturedA;
                    FlutterBridge plugin = (FlutterBridge) this.capturedB;
                    Map bridgeOptions = (Map) object;
                    LinkedHashSet keySet = FlutterBridge.supportedKeys;
                    bridgeOptions.getClass();
                    a32 replayConfig = config.Y;
                    Object captureTouches = bridgeOptions.get("captureTouches");
                    Boolean captureTouchesFlag = captureTouches instanceof Boolean ? (Boolean) captureTouches : null;
                    // captureTouches defaults to true when the key is absent or is not a Boolean.
                    replayConfig.f = captureTouchesFlag != null ? captureTouchesFlag.booleanValue() : true;
                    Object sampleRate = bridgeOptions.get("sampleRate");
                    if (sampleRate == null) {
                        sampleRate = null;
                    }
                    if (sampleRate != null) {
                        // A non-null sampleRate must be a Double. Any other type, such as Integer,
                        // throws ClassCastException, which invoke rethrows.
                        Double rate = (Double) sampleRate;
                        LinkedHashSet keySetAgain = FlutterBridge.supportedKeys;
                        config.Y.e = rate;
                        Unit unit = Unit.INSTANCE;
                    }
                    Object throttleDelay = bridgeOptions.get("throttleDelayMs");
                    // Any Number is accepted and truncated by longValue(). When the key is absent,
                    // the previous throttle is kept.
                    Number throttleNumber = throttleDelay instanceof Number ? (Number) throttleDelay : null;
                    if (throttleNumber != null) {
                        config.Y.d = throttleNumber.longValue();
                    }
                    a32 alignmentConfig = config.Y;
                    Object verifyAlignment = bridgeOptions.get("verifyScreenshotMaskAlignment");
                    Boolean verifyAlignmentFlag = verifyAlignment instanceof Boolean ? (Boolean) verifyAlignment : null;
                    // Unlike the throttle, this flag is overwritten on every call and falls back
                    // to false.
                    alignmentConfig.g = verifyAlignmentFlag != null ? verifyAlignmentFlag.booleanValue() : false;
                    Object screenshotScale = bridgeOptions.get("screenshotScale");
                    Number scaleNumber = screenshotScale instanceof Number ? (Number) screenshotScale : null;
                    if (scaleNumber != null) {
                        a32 scaleConfig = config.Y;
                        float scaleValue = scaleNumber.floatValue();
                        Float finiteScale = scaleValue;
                        scaleConfig.getClass();
                        // Infinite and NaN scales are dropped
                        if (!(Math.abs(scaleValue) <= Float.MAX_VALUE)) {
                            finiteScale = null;
                        }
                        // A finite scale goes through coerceAtLeast with 0.1. A non-finite one sets the
                        // scale to null instead of keeping the old value.
                        scaleConfig.i = finiteScale != null ? Float.valueOf(RangesKt.coerceAtLeast(finiteScale.floatValue(), 0.1F)) : null;
                    }
                    Object compressionQuality = bridgeOptions.get("screenshotCompressionQuality");
                    Number qualityNumber = compressionQuality instanceof Number ? (Number) compressionQuality : null;
                    if (qualityNumber != null) {
                        a32 qualityConfig = config.Y;
                        int qualityValue = qualityNumber.intValue();
                        qualityConfig.getClass();
                        // Fractional qualities are truncated first, so 85.7 goes to coerceIn as 85
                        // with the bounds 0 and 100.
                        qualityConfig.h = RangesKt.coerceIn(qualityValue, 0, 100);
                    }
                    a32 colorConfig = config.Y;
                    // RGB_565 is chosen only when areEqual matches the option with "rgb565". An
                    // absent or different value gives ARGB_8888.
                    q22 colorMode = Intrinsics.areEqual(bridgeOptions.get("screenshotColorMode"), "rgb565") ? q22.RGB_565 : q22.ARGB_8888;
                    colorConfig.getClass();
                    colorConfig.j = colorMode;
                    // The native-screen and masking options are read only when config.n is set.
                    // The mask flags change only when present as Booleans.
                    if (config.n) {
                        Object captureNative = bridgeOptions.get("captureNativeScreens");
                        Boolean captureNativeFlag = captureNative instanceof Boolean ? (Boolean) captureNative : null;
                        boolean captureNativeScreens = captureNativeFlag != null ? captureNativeFlag.booleanValue() : false;
                        Object maskTexts = bridgeOptions.get("maskAllTexts");
                        Boolean maskAllTexts = maskTexts instanceof Boolean ? (Boolean) maskTexts : null;
                        if (maskAllTexts != null) {
                            boolean maskTextsValue = maskAllTexts;
                            config.Y.a = maskTextsValue;
                        }
                        Object maskImages = bridgeOptions.get("maskAllImages");
                        Boolean maskAllImages = null;
                        if (maskImages instanceof Boolean) {
                            maskAllImages = (Boolean) maskImages;
                        }
                        if (maskAllImages != null) {
                            boolean maskImagesValue = maskAllImages;
                            config.Y.b = maskImagesValue;
                        }
                        // The s32 tasks run later on plugin.mainHandler, after all settings above have been
                        // assigned.
                        Handler handler = plugin.mainHandler;
                        if (captureNativeScreens) {
                            handler.post(new s32(plugin, 0));
                        } else {
                            handler.post(new s32(plugin, 1));
                        }
                    } else {
                        plugin.mainHandler.post(new s32(plugin, 2));
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    ReplayIntegration integration = (ReplayIntegration) this.capturedA;
                    Window window = (Window) this.capturedB;
                    View decor = (View) object;
                    decor.getClass();
                    try {
                        CaptureFrame frame = new CaptureFrame();
                        wd0 channelBuffer = integration.c;
                        AnalyticsConfig recorder = integration.config;
                        PostHogDateProvider clock = recorder.getDateProvider();
                        long throttleMs = recorder.Y.d;
                        ActionFunction0 action = new ActionFunction0(integration, decor, frame, 3);
                        u12 capture = new u12(integration, decor, frame, window, 0);
                        clock.getClass();
                        sp1 drawListener = new sp1(decor, channelBuffer, clock, throttleMs, action, capture);
                        // The draw listener is attached only when ViewChecks.isAttached(decor) holds. The layout
                        // listener is attached whenever an observer exists.
                        if (ViewChecks.isAttached(decor)) {
                            ViewTreeObserver observer = decor.getViewTreeObserver();
                            if (observer != null) {
                                observer.addOnDrawListener(drawListener);
                            }
                        }
                        v12 layoutListener = new v12(frame);
                        ViewTreeObserver observer = decor.getViewTreeObserver();
                        if (observer != null) {
                            observer.addOnGlobalLayoutListener(layoutListener);
                        }
                        ViewObservers tracked = new ViewObservers(drawListener, layoutListener, frame);
                        // Listeners are tracked per decor view, so a second call for the same view
                        // replaces the earlier entry in integration.d.
                        integration.d.put(decor, tracked);
                        if (integration.isRecording && integration.isEnabled()) {
                            integration.config.Y.getClass();
                        }
                    }
                    catch (Throwable t) {
                        // Failures are logged and not rethrown, so a single decor view cannot
                        // break the caller.
                        LogFormat.log("Session Replay onDecorViewReady failed: ", t, '.', integration.config.getLogger());
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    h02 recorder = (h02) this.capturedA;
                    String target = (String) this.capturedB;
                    Throwable failure = (Throwable) object;
                    failure.getClass();
                    recorder.b.getLogger().log("Recording the " + target + " failed: " + failure + ".");
                    return Unit.INSTANCE;
                }
                case 8: {
                    vy1 api = (vy1) this.capturedA;
                    PostHogFlagsRequest flagsRequest = (PostHogFlagsRequest) this.capturedB;
                    OutputStream out = (OutputStream) object;
                    out.getClass();
                    PostHogSerializer serializer = api.a.getSerializer();
                    Writer writer = new BufferedWriter(new OutputStreamWriter(out, Charsets.UTF_8), 8192);
                    serializer.getGson().toJson(flagsRequest, new py1().b, writer);
                    // The writer is flushed but not closed. Flushing pushes out up to 8192
                    // buffered chars, and the caller's stream stays open.
                    writer.flush();
                    return Unit.INSTANCE;
                }
                case 7: {
                    vy1 api = (vy1) this.capturedA;
                    List events = (List) this.capturedB;
                    OutputStream out = (OutputStream) object;
                    out.getClass();
                    PostHogSerializer serializer = api.a.getSerializer();
                    Writer writer = new BufferedWriter(new OutputStreamWriter(out, Charsets.UTF_8), 8192);
                    serializer.getGson().toJson(events, new uy1().b, writer);
                    writer.flush();
                    return Unit.INSTANCE;
                }
                case 6: {
                    o21 cancelableJob = (ap2) this.capturedA;
                    s52 resultSink = (s52) this.capturedB;
                    wr delivery = (wr) object;
                    // The job is cancelled before the result reaches the sink.
                    cancelableJob.cancel(null);
                    resultSink.e(delivery);
                    return Unit.INSTANCE;
                }
                case 5: {
                    el1 shareHandler = (el1) this.capturedA;
                    io.flutter.plugin.common.MethodChannel.Result callback = (io.flutter.plugin.common.MethodChannel.Result) this.capturedB;
                    Object outcome = new Result(object).unbox_impl();
                    Throwable error = Result.exceptionOrNull_impl(outcome);
                    // Success needs no action. On failure the share state is reset before the
                    // callback hears of the error.
                    if (error == null) {
                        Unit unit = (Unit) outcome;
                    } else {
                        zi2 shareState = shareHandler.b;
                        shareState.b.set(true);
                        shareState.a = null;
                        callback.error("Share failed", error.getMessage(), error);
                    }
                    return Unit.INSTANCE;
                }
                case 4: {
                    js0 handlerHolder = (js0) this.capturedA;
                    b30 delayedTask = (b30) this.capturedB;
                    Throwable cause = (Throwable) object;
                    // The delayed task is removed for any cause, including a null one.
                    handlerHolder.c.removeCallbacks(delayedTask);
                    return Unit.INSTANCE;
                }
                case 3: {
                    vy1 api = (vy1) this.capturedA;
                    Lazy lazyAttributes = (Lazy) this.capturedB;
                    Iterable logs = (List) object;
                    logs.getClass();
                    Map attributes = (Map) lazyAttributes.getValue();
                    attributes.getClass();
                    PostHogConfig sessionState = api.a;
                    String sdkName = sessionState.getSdkName();
                    String sdkVersion = sessionState.getSdkVersion();
                    // A null SDK name or version throws here, before any payload is built.
                    sdkName.getClass();
                    sdkVersion.getClass();
                    LinkedHashMap resourceAttributes = new LinkedHashMap<>();
                    resourceAttributes.putAll(attributes);
                    // These puts come after putAll, so they override caller attributes with the
                    // same keys.
                    resourceAttributes.put("telemetry.sdk.name", sdkName);
                    resourceAttributes.put("telemetry.sdk.version", sdkVersion);
                    ArrayList records = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(logs, 10));
                    for (LogRecord entry : (Iterable<LogRecord>) logs) {
                        entry.getClass();
                        LogLevel level = entry.b;
                        Collection tags = entry.j;
                        LinkedHashMap entryAttrs = new LinkedHashMap<>();
                        String distinctId = entry.g;
                        if (distinctId != null) {
                            entryAttrs.put("posthogDistinctId", distinctId);
                        }
                        String sessionId = entry.h;
                        if (sessionId != null) {
                            entryAttrs.put("sessionId", sessionId);
                        }
                        String screenName = entry.i;
                        if (screenName != null) {
                            entryAttrs.put("screen.name", screenName);
                        }
                        String appState = entry.k;
                        if (appState != null) {
                            entryAttrs.put("app.state", appState);
                        }
                        if (!tags.isEmpty()) {
                            entryAttrs.put("feature_flags", tags);
                        }
                        // Entry attributes are added last and override the fixed keys. For
                        // example, a "sessionId" in entry.c replaces entry.h.
                        entryAttrs.putAll(entry.c);
                        Map entryProps = new LinkedHashMap<>();
                        entryProps.put("timeUnixNano", entry.l);
                        entryProps.put("observedTimeUnixNano", entry.m);
                        entryProps.put("severityNumber", level.a);
                        entryProps.put("severityText", level.b);
                        Map body = Collections.singletonMap("stringValue", entry.a);
                        body.getClass();
                        entryProps.put("body", body);
                        // Null optional fields and an empty attribute map are left out. An entry
                        // with only a distinct id gets attributes holding just posthogDistinctId.
                        if (!entryAttrs.isEmpty()) {
                            entryProps.put("attributes", ui2.x(entryAttrs));
                        }
                        String traceId = entry.d;
                        if (traceId != null) {
                            entryProps.put("traceId", traceId);
                        }
                        String spanId = entry.e;
                        if (spanId != null) {
                            entryProps.put("spanId", spanId);
                        }
                        Number flags = entry.f;
                        if (flags != null) {
                            entryProps.put("flags", flags.intValue());
                        }
                        records.add(entryProps);
                    }
                    Pair[] resourcePayload = new Pair[]{new Pair("resource", Collections.singletonMap("attributes", ui2.x(resourceAttributes))), new Pair("scopeLogs", CollectionsKt.listOf(MapsKt.mapOf(new Pair[]{new Pair("scope", MapsKt.mapOf(new Pair("name", sdkName), new Pair("version", sdkVersion))), new Pair("logRecords", records)})))};
                    // Resource attributes and log records sit under resourceLogs, with the SDK
                    // name and version repeated as the scope.
                    Map payload = Collections.singletonMap("resourceLogs", CollectionsKt.listOf(MapsKt.mapOf(resourcePayload)));
                    payload.getClass();
                    String url = api.f() + "/i/v1/logs?token=" + sessionState.getApiKey();
                    api.d(api.j(url, "POST", new vs0(1, api, payload, url)), false);
                    return Unit.INSTANCE;
                }
                case 2: {
                    e40 owner = (e40) this.capturedA;
                    a40 entity = (a40) this.capturedB;
                    sd2 connection = (sd2) object;
                    connection.getClass();
                    owner.b.s(connection, entity);
                    return Unit.INSTANCE;
                }
                case 1: {
                    CancellationSignal cancellationSignal = (CancellationSignal) this.capturedA;
                    lu controller = (lu) this.capturedB;
                    Context context = controller.d;
                    PendingIntent pi = (PendingIntent) object;
                    pi.getClass();
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    Unit outcome;
                    // If the flow was already cancelled, nothing is launched.
                    if (uu.a(cancellationSignal)) {
                        outcome = Unit.INSTANCE;
                    } else {
                        Intent hidden = new Intent(context, HiddenActivity.class);
                        gu.a(controller.h, hidden, "SIGN_IN_INTENT");
                        hidden.putExtra("EXTRA_FLOW_PENDING_INTENT", pi);
                        try {
                            context.startActivity(hidden);
                        }
                        catch (Exception e) {
                            CredentialProviderPlayServicesImpl.Companion.getClass();
                            if (!uu.a(cancellationSignal)) {
                                controller.f().execute(new e7(controller, 10));
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        outcome = Unit.INSTANCE;
                    }
                    return outcome;
                }
                case 0: {
                    CancellationSignal cancellationSignal = (CancellationSignal) this.capturedA;
                    fu controller = (fu) this.capturedB;
                    Context context = controller.d;
                    pf signInResult = (pf) object;
                    CredentialProviderPlayServicesImpl.Companion.getClass();
                    Unit outcome;
                    // As in case 1, a cancelled flow launches nothing, and a failed launch is
                    // reported only while not cancelled.
                    if (uu.a(cancellationSignal)) {
                        outcome = Unit.INSTANCE;
                    } else {
                        Intent intent = new Intent(context, HiddenActivity.class);
                        gu.a(controller.h, intent, "BEGIN_SIGN_IN");
                        intent.putExtra("EXTRA_FLOW_PENDING_INTENT", signInResult.a);
                        try {
                            context.startActivity(intent);
                        }
                        catch (Exception e) {
                            CredentialProviderPlayServicesImpl.Companion.getClass();
                            if (!uu.a(cancellationSignal)) {
                                controller.e().execute(new e7(controller, 9));
                                Unit unit = Unit.INSTANCE;
                            }
                        }
                        outcome = Unit.INSTANCE;
                    }
                    return outcome;
                }
            }
            v73 owner = (v73) this.capturedA;
            u73 entity = (u73) this.capturedB;
            sd2 connection = (sd2) object;
            connection.getClass();
            owner.b.s(connection, entity);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
