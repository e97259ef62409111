/*
 * Tests the analytics and session-replay bridge under Robolectric, driving it through the host
 * activity's channel messenger or by running its dispatch objects (ActionFunction0,
 * ContinuationDispatch, TaskRunnable) directly. The test class is itself the logger, clock,
 * channel reply and pixel callback, so log lines, reply codes and pixel results all land in one
 * ordered list that assertions compare whole. Time is the shared now field, which tests advance to
 * cross throttle windows. Asynchronous work is waited for by polling while idling the main looper.
 */
package unnamed;

import static android.app.ApplicationExitInfo.*;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
import android.os.Looper;
import android.view.*;
import android.view.animation.*;
import android.widget.*;
import com.posthog.*;
import com.posthog.internal.*;
import com.posthog.surveys.*;
import io.flutter.plugin.common.*;
import java.io.*;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BooleanSupplier;
import kotlin.*;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.Ref;
import life.ostad.mobile.MainActivity;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;

/**
 * Native graphics mode gives bitmaps real pixels, so captures and RGBA conversions can be read
 * back with getPixel and compared.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReplayBridgeTest implements PostHogLogger, PostHogDateProvider, MethodChannel.Result, PixelsCallback {
    /**
     * One ordered record for log lines, channel replies and pixel results. It is copy-on-write
     * because pixel callbacks may come from threads other than main, as onPixels checks, while the
     * test reads the list.
     */
    final List<Object> logs = new CopyOnWriteArrayList<>();
    /**
     * Returned by currentTimeMillis. Snapshot throttling compares against it, and crash-exit
     * timestamps are set relative to it.
     */
    long now = 1_000_000_000L;

    public void log(String m) { logs.add(m); }
    public boolean isEnabled() { return true; }
    /**
     * Only currentTimeMillis supplies a time; both Date methods return null.
     */
    public Date currentDate() { return null; }
    public Date addSecondsToCurrentDate(int s) { return null; }
    public long currentTimeMillis() { return now; }
    public long nanoTime() { return 0; }
    /**
     * A success reply adds ok and an error reply adds only its code, which is how a failed setup
     * shows up in logs as ClassCastException.
     */
    public void success(Object r) { logs.add("ok"); }
    public void error(String code, String msg, Object d) { logs.add(code); }
    public void notImplemented() {}
    /**
     * Records the bytes only when delivered on the main looper and logs off otherwise, so the
     * expected byte string also proves the thread.
     */
    public void onPixels(byte[] b) { logs.add(Looper.myLooper() == getMainLooper() ? Arrays.toString(b) : "off"); }
    public void onFailure() { logs.add("failed"); }

    /**
     * Routes the config's log lines into logs and its time to now.
     */
    AnalyticsConfig config() {
        var c = new AnalyticsConfig("key", "http://127.0.0.1:1");
        c.setLogger(this);
        c.setDateProvider(this);
        return c;
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, idling the main looper each pass so posted work
     * runs. It returns silently on timeout, so the assertion that follows decides the outcome.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Sends setup from the Dart side and waits until a reply of either kind adds an entry. n is
     * taken before the send so that an earlier entry can't end the wait.
     */
    void setup(BinaryMessenger m, Map<String, Object> args) throws InterruptedException {
        int n = logs.size();
        m.handleMessageFromDart("posthog_flutter", new MethodCall("setup", args), this);
        await(() -> logs.size() > n);
    }

    /**
     * Feeds the JSON text as a stream to ConfigMapper of the given kind. The tests cast kind 0 to
     * an event and kind 2 to a log record; empty or incomplete input gives null.
     */
    static Object read(AnalyticsConfig c, int kind, String json) {
        return new ConfigMapper(c, kind).invoke(new ByteArrayInputStream(json.getBytes()));
    }

    // Dart's setup call on the host channel configures analytics and replies.
    @Test
    public void setupFromFlutter() throws Exception {
        var host = Robolectric.buildActivity(MainActivity.class).setup();
        var m = host.get().engineBinding.binaryMessenger;
        // The activity registers the bridge as the channel's handler, and the test fetches it to
        // inspect the replay it builds.
        var bridge = (FlutterBridge) m.handlers.get("posthog_flutter");
        // The assertion below shows how setup converts values. A scale of 0.05 becomes 0.1,
        // quality 150 is capped to 100, and the string yes for isIdentifiedId becomes false.
        // throttleDelayMs, not given, is 1000, and the payload map stays null.
        setup(m, Map.of("apiKey", "key", "host", "h", "sessionReplay", true, "logs", Map.of("serviceName", "app", "flushAt", 10),
                "sessionReplayConfig", Map.of("screenshotScale", 0.05, "screenshotCompressionQuality", 150,
                        "screenshotColorMode", "rgb565", "captureNativeScreens", true),
                "personProfiles", "never", "captureEnabled", true,
                "identity", Map.of("distinctId", "d1", "isIdentifiedId", "yes", "featureFlags", Map.of("a", true))));
        // Reads the config the replay was built with, so the list shows converted values rather
        // than the raw arguments.
        var c = bridge.replay.config;
        assertEquals("[key, h, app, 10, null, 0.1, 100, RGB_565, 1000, NEVER, true, d1, false, {a=true}, null, true]",
                Arrays.asList(c.getApiKey(), c.getHost(), c.logs.serviceName, c.logs.flushAt, c.logs.serviceVersion, c.sessionReplayConfig.screenshotScale, c.sessionReplayConfig.screenshotCompressionQuality,
                        c.sessionReplayConfig.screenshotColorMode, c.sessionReplayConfig.throttleDelayMs, c.getPersonProfiles(), ((CaptureSettings) c.options.settings).enabled, c.identity.distinctId,
                        c.identity.identified, c.identity.featureFlags, c.identity.featureFlagPayloads, bridge.replay.isRecording).toString());
        // The second setup passes a NaN scale, a mixed-case Never and a string for captureEnabled.
        // Its reply is an error, so only the error code is added to logs.
        setup(m, Map.of("apiKey", "key", "host", "h", "sessionReplayConfig", Map.of("screenshotScale", Double.NaN),
                "personProfiles", "Never", "captureEnabled", "yes"));
        c = bridge.replay.config;
        // After both replies, appends the scale and person profiles held by the replay's config at
        // this point. The expected list has them as null and IDENTIFIED_ONLY.
        logs.addAll(Arrays.asList(c.sessionReplayConfig.screenshotScale, c.getPersonProfiles()));
        assertEquals("[ok, ClassCastException, null, IDENTIFIED_ONLY]", logs.toString());
        host.pause().stop().destroy();
    }

    // Through the host, setup's recording observes the activity's window; a restart observes it again, a new setup moves it.
    @Test
    public void setupObservesHostWindow() throws Exception {
        var host = Robolectric.buildActivity(MainActivity.class).setup();
        var m = host.get().engineBinding.binaryMessenger;
        var bridge = (FlutterBridge) m.handlers.get("posthog_flutter");
        var content = new View(host.get());
        content.setBackgroundColor(Color.WHITE);
        host.get().setContentView(content);
        var decor = host.get().getWindow().getDecorView();
        // A mutable copy, so the same arguments can be resent with sessionReplay switched on.
        var args = new HashMap<String, Object>(Map.of("apiKey", "phc_x", "host", "http://127.0.0.1:9", "sessionReplay", false,
                "sessionReplayConfig", Map.of("captureNativeScreens", true, "throttleDelayMs", 0)));
        setup(m, args);
        idle();
        // With sessionReplay false, setup observes nothing, even though captureNativeScreens is
        // true.
        assertFalse(bridge.replay.decorObservers.containsKey(decor));
        args.put("sessionReplay", true);
        setup(m, args);
        idle();
        var first = bridge.replay;
        assertTrue(first.isRecording && first.decorObservers.containsKey(decor));
        assertCaptures(first, decor, true);
        // A remote config of false stops observation. Once the looper idles, every decor observer
        // is gone and a draw captures nothing.
        new TaskRunnable(first, new RemoteConfig(false, null), null, 18).run();
        idle();
        assertTrue(first.decorObservers.isEmpty());
        assertCaptures(first, decor, false);
        // A remote config of true observes the decor again at once, with no idle needed before the
        // check.
        new TaskRunnable(first, new RemoteConfig(true, null), null, 18).run();
        assertTrue(first.decorObservers.containsKey(decor));
        assertCaptures(first, decor, true);
        // A setup while recording replaces the replay: the first one stops and drops the decor,
        // and the new one observes it.
        setup(m, args);
        idle();
        assertFalse(first.isRecording || first.decorObservers.containsKey(decor));
        assertNotSame(first, bridge.replay);
        assertTrue(bridge.replay.decorObservers.containsKey(decor));
        host.pause().stop().destroy();
    }

    // A draw of the decor captures a frame of the decor's size, or nothing when the replay doesn't observe it.
    static void assertCaptures(ReplayIntegration r, View decor, boolean captures) throws InterruptedException {
        // Clears the last snapshot time so only this draw can set it. The observer is fetched
        // before the draw and is null when the decor isn't observed, which is why it is used only
        // in the captures branch.
        r.setLastSnapshotAt(null);
        var tracked = r.decorObservers.get(decor);
        decor.getViewTreeObserver().dispatchOnDraw();
        await(() -> r.getLastSnapshotAt() != null);
        // await never fails, so this line decides the case. When no capture is expected, the wait
        // runs all 500 passes.
        assertEquals(captures, r.getLastSnapshotAt() != null);
        if (captures) {
            // The frame's snapshot size must equal the decor's laid-out width and height.
            assertEquals(List.of(decor.getWidth(), decor.getHeight()),
                    List.of(tracked.getFrame().getSnapshotWidth(), tracked.getFrame().getSnapshotHeight()));
        }
    }

    // The Dart reply resumes the caller; with no engine attached it fails.
    @Test
    public void pushIdentityRoundTrip() {
        var host = Robolectric.buildActivity(MainActivity.class).setup();
        // The Dart-side handler answers with tok: followed by the distinctId argument, so the
        // resumed value shows which id was sent.
        host.get().engineBinding.binaryMessenger.dartHandlers.put("posthog_flutter",
                (call, r) -> r.success("tok:" + call.argument("distinctId")));
        Function1<Object, Object> resume = logs::add;
        // With the engine attached, the call resumes with Success(tok:d1). After the activity is
        // destroyed, the same call resumes with a Failure holding IllegalStateException.
        new ActionFunction0(resume, "d1", "app1", 5).invoke();
        host.pause().stop().destroy();
        new ActionFunction0(resume, "d1", "app1", 5).invoke();
        assertEquals("[Success(tok:d1), Failure(java.lang.IllegalStateException: no Flutter engine attached)]", logs.toString());
    }

    // An event file is read, then written as a batch; the flags body too.
    @Test
    public void eventFileAndRequestBodies() {
        var c = config();
        var e = (PostHogEvent) read(c, 0, "{\"event\":\"$screen\",\"distinct_id\":\"d1\"}");
        // Empty input reads as null rather than throwing.
        assertNull(read(c, 0, ""));
        var api = new AnalyticsApiClient(c);
        var out = new ByteArrayOutputStream();
        // Both writers append to one stream, so the regex matches the event array followed
        // directly by the flags body, which starts with api_key.
        new ContinuationDispatch(7, api, List.of(e)).invoke(out);
        new ContinuationDispatch(8, api, new PostHogFlagsRequest("key", "d1", null, null, null, null, null, null)).invoke(out);
        assertTrue(out.toString(), out.toString().matches("\\[\\{\"event\":\"\\$screen\",\"distinct_id\":\"d1\".*}]\\{\"api_key\":\"key\",.*"));
    }

    // Log record files are read and posted to the logs endpoint.
    @Test
    public void logFilesUpload() throws Exception {
        var server = new MockWebServer();
        // Binds to loopback on a free port, with one empty response queued for the single upload.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        server.enqueue(new MockResponse());
        var c = new AnalyticsConfig("key", server.url("/").toString());
        // traceFlags given as 1.0 is written below as flags 1, and the warn level as severity 13.
        var warn = (LogRecord) read(c, 2, "{\"body\":\"hi\",\"level\":\"warn\",\"traceFlags\":1.0,\"distinctId\":\"d1\"}");
        // A record with no body reads as null.
        assertNull(read(c, 2, "{\"level\":\"warn\"}"));
        // With no time in the JSON, both time fields are filled with the same positive nanosecond
        // string.
        assertTrue(warn.timeUnixNano.equals(warn.observedTimeUnixNano) && Long.parseLong(warn.timeUnixNano) > 0);
        // The lazy resource attributes and both records go out in one POST. The second record's
        // unknown level loud is written as info with severity 9.
        new ContinuationDispatch(3, new AnalyticsApiClient(c), LazyKt.lazyOf(Map.of("telemetry.sdk.name", "x")))
                .invoke(List.of(warn, read(c, 2, "{\"body\":\"hello\",\"level\":\"loud\"}")));
        var req = server.takeRequest();
        var body = req.getBody().readUtf8();
        server.shutdown();
        // The API key travels as the token query parameter on the logs path.
        assertEquals("POST /i/v1/logs?token=key", req.getMethod() + " " + req.getPath());
        // The first resource attribute is telemetry.sdk.name, and its value starts with the
        // config's SDK name.
        assertTrue(body, body.startsWith("{\"resourceLogs\":[{\"resource\":{\"attributes\":[{\"key\":\"telemetry.sdk.name\","
                + "\"value\":{\"stringValue\":\"" + c.getSdkName()));
        assertTrue(body, body.contains("\"severityNumber\":13,\"severityText\":\"warn\",\"body\":{\"stringValue\":\"hi\"},"
                + "\"attributes\":[{\"key\":\"posthogDistinctId\",\"value\":{\"stringValue\":\"d1\"}}],\"flags\":1}"));
        // A record with no distinctId or traceFlags gets neither attributes nor flags, so its
        // object closes right after body.
        assertTrue(body, body.contains("\"severityNumber\":9,\"severityText\":\"info\",\"body\":{\"stringValue\":\"hello\"}}"));
    }

    // A recording captures a masked window, then stops.
    @Test
    public void replayOnRealWindow() throws Exception {
        var a = Robolectric.buildActivity(Activity.class).setup().get();
        var root = new LinearLayout(a);
        root.setBackgroundColor(Color.WHITE);
        TextView shown = new TextView(a), hidden = new TextView(a);
        // Two 40 by 40 text views sit on a white layout, the second invisible, giving one spot to
        // be masked and one left as background.
        root.addView(shown, 40, 40);
        root.addView(hidden, 40, 40);
        hidden.setVisibility(View.INVISIBLE);
        a.setContentView(root);
        idle();
        var c = config();
        // The assignment's value, true, both enables mask alignment checks and is passed to
        // setSessionReplay.
        c.setSessionReplay(c.sessionReplayConfig.verifyScreenshotMaskAlignment = true);
        var r = new ReplayIntegration(c);
        var decor = a.getWindow().getDecorView();
        var tree = decor.getViewTreeObserver();
        // A remote config of true with session s1 starts recording.
        new TaskRunnable(r, new RemoteConfig(true, "s1"), "s1", 18).run();
        assertTrue(r.isRecording);
        // Attaches an observer to the real decor; draws update the frame it holds.
        new ContinuationDispatch(10, r, a.getWindow()).invoke(decor);
        var f = r.decorObservers.get(decor).getFrame();
        // One draw of an attached, idle tree settles the frame. The copy then completes
        // asynchronously, so the test waits for a nonzero snapshot width.
        tree.dispatchOnDraw();
        assertTrue(f.getSettled());
        await(() -> f.getSnapshotWidth() > 0);
        // The pooled bitmap keeps the last copy. Each view is sampled 20 px in from its window
        // position, which is its centre.
        var shot = r.getPixelCopySource().getPooledBitmap();
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        // Black at the visible text view shows it was masked. White at the invisible one shows
        // that hidden views get no mask and the background shows through.
        assertEquals(Color.BLACK, shot.getPixel(at[0] + 20, at[1] + 20));
        hidden.getLocationInWindow(at);
        assertEquals(Color.WHITE, shot.getPixel(at[0] + 20, at[1] + 20));
        // With no animation running, this check leaves the draw-time targets valid.
        new ActionFunction0(r, decor, f, 3).invoke();
        assertFalse(f.getDrawTimeTargets().getInvalid());
        // A null remote config for s1 stops recording. After idling, a draw and a layout 5000 ms
        // later neither count a traversal nor force an evaluation.
        new TaskRunnable(r, null, "s1", 18).run();
        idle();
        int draws = f.getTraversalCount();
        now += 5000;
        tree.dispatchOnDraw();
        tree.dispatchOnGlobalLayout();
        assertEquals(draws, f.getTraversalCount());
        assertFalse(f.getForceEvaluate());
    }

    // A detached decor is not drawn; animations and stale targets block.
    @Test
    public void unsettledFrames() {
        var ctx = RuntimeEnvironment.getApplication();
        var r = new ReplayIntegration(config());
        var v = new FrameLayout(ctx);
        v.addView(new TextView(ctx), 10, 10);
        // Observes a FrameLayout that is never attached to a window, using the window of an
        // activity that was only created.
        new ContinuationDispatch(10, r, Robolectric.buildActivity(Activity.class).get().getWindow()).invoke(v);
        var f = r.decorObservers.get(v).getFrame();
        // A draw on the detached view counts no traversal.
        v.getViewTreeObserver().dispatchOnDraw();
        assertEquals(0, f.getTraversalCount());
        var anim = new AlphaAnimation(0, 1);
        anim.setDuration(1000);
        v.setAnimation(anim);
        // getTransformation at time 0 starts the animation, so the view is animating when the
        // check runs.
        anim.getTransformation(0, new Transformation());
        // Targets with a null list are marked invalid, and the frame stays unsettled while the
        // animation runs.
        f.setDrawTimeTargets(new DrawTimeTargets(new TargetsKey(), null));
        new ActionFunction0(r, v, f, 3).invoke();
        assertFalse(f.getSettled());
        assertTrue(f.getDrawTimeTargets().getInvalid());
        v.clearAnimation();
        // Once the animation is cleared the frame settles, but targets listing a TextView outside
        // v's tree are still marked invalid.
        f.setDrawTimeTargets(new DrawTimeTargets(new TargetsKey(), List.of(new TextView(ctx))));
        new ActionFunction0(r, v, f, 3).invoke();
        assertTrue(f.getSettled() && f.getDrawTimeTargets().getInvalid());
    }

    // Failures are logged and released; RGB_565 falls back once.
    @Test
    public void failedCopies() {
        var c = config();
        var r = new ReplayIntegration(c);
        // An RGB_565 pooled bitmap makes the first failed copy take the ARGB_8888 fallback path.
        var b = Bitmap.createBitmap(2, 2, Bitmap.Config.RGB_565);
        r.getPixelCopySource().setPooledBitmap(b);
        var f = new CaptureFrame();
        f.setForceEvaluate(true);
        // Each callback counts the latch down even on failure, so the count reaches zero after
        // both.
        var latch = new CountDownLatch(2);
        for (int i = 0; i < 2; i++) {
            // Two copies fail with ERROR_DESTINATION_INVALID on the same bitmap and frame. The
            // fallback message is logged only for the first, and each one logs the failure code.
            new PixelCopyCallback(b, r, new SyncGate(), new Ref.ObjectRef<>(), null, new View(RuntimeEnvironment.getApplication()),
                    f, 0, 0, new CleanupTask(b), latch).onPixelCopyFinished(PixelCopy.ERROR_DESTINATION_INVALID);
        }
        // The error reporter logs a failed step with its name and the exception's text.
        new ContinuationDispatch(9, new RecordingErrorReporter(c), "screenshot").invoke(new IOException("x"));
        assertEquals(List.of("Session Replay PixelCopy does not support RGB_565; falling back to ARGB_8888.",
                "Session Replay PixelCopy failed: 5.", "Session Replay PixelCopy failed: 5.",
                "Recording the screenshot failed: java.io.IOException: x."), logs);
        var src = r.getPixelCopySource();
        // After the failures, RGB_565 is disabled, the pool is empty, the bitmap is recycled and
        // the frame's forced evaluation is cleared.
        assertTrue(src.getRgb565Disabled() && src.getPooledBitmap() == null && b.isRecycled() && !f.getForceEvaluate());
        assertEquals(0, latch.getCount());
    }

    // Only $ events ask for a snapshot, at most once per 30 s.
    @Test
    public void snapshotThrottle() {
        var r = new ReplayIntegration(config());
        var ref = new Ref.BooleanRef();
        // pageview lacks the $ prefix, and $snapshot is excluded. The first $screen asks for a
        // snapshot and sets pending, so the second is refused: false, false, true, false.
        for (String e : new String[] {"pageview", "$snapshot", "$screen", "$screen"}) {
            logs.add(new ActionFunction0(e, r, ref, 2).invoke());
        }
        // With pending cleared, 29,999 ms since the last snapshot is still inside the window and
        // is refused. At 30,000 ms a snapshot is allowed, so the limit is inclusive.
        r.setSnapshotPending(false);
        r.setLastSnapshotAt(now - 29_999);
        logs.add(new ActionFunction0("$screen", r, ref, 2).invoke());
        r.setLastSnapshotAt(now - 30_000);
        logs.add(new ActionFunction0("$screen", r, ref, 2).invoke());
        assertEquals(List.of(false, false, true, false, false, true), logs);
        // The accepted request set the ref and marked a snapshot pending again.
        assertTrue(ref.element && r.getSnapshotPending());
    }

    // A screenshot reaches Flutter as RGBA on main; a recycled one fails.
    @Test
    public void screenshotAsRgba() throws Exception {
        var bmp = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        // Pixel 0 is half-alpha red and pixel 1 stays transparent. As signed RGBA bytes these are
        // -1, 0, 0, -128, then four zeros.
        bmp.setPixel(0, 0, 0x80FF0000);
        var bridge = new FlutterBridge();
        // Conversion recycles the bitmap, so a second call on the same bitmap reports through
        // onFailure.
        new ActionFunction0(bridge, bmp, this, 6).invoke();
        await(() -> logs.size() == 1);
        assertTrue(bmp.isRecycled());
        new ActionFunction0(bridge, bmp, this, 6).invoke();
        await(() -> logs.size() == 2);
        assertEquals(List.of("[-1, 0, 0, -128, 0, 0, 0, 0]", "failed"), logs);
    }

    // The coroutine bodies complete at once; a resume before invoke fails.
    @Test
    public void coroutineBodies() {
        // Both bodies return Unit at once, without suspending.
        assertSame(Unit.INSTANCE, new SuspendLambda3(new ReplayController(), null).invoke(null, null, null));
        assertSame(Unit.INSTANCE, new SuspendLambda3(3, null).invoke(new StateHolder(), null, null));
        var l = new SuspendLambda3(3, null);
        // With the label set to 2 before any invoke, invokeSuspend throws IllegalStateException
        // with the resume-before-invoke message.
        l.setLabel(2);
        assertEquals("call to 'resume' before 'invoke' with coroutine",
                assertThrows(IllegalStateException.class, () -> l.invokeSuspend(Unit.INSTANCE)).getMessage());
    }

    // Only the active presentation is shown in Flutter.
    @Test
    public void showSurvey() {
        var m = new BinaryMessenger();
        // The Dart-side handler logs each method name with its arguments, so only calls that reach
        // Flutter appear in logs.
        m.dartHandlers.put("surveys", (call, r) -> logs.add(call.method + call.arguments));
        var s = new SurveysBridge(new MethodChannel(m, "surveys"));
        // Only presentation p1 is active, so the show for p0 is dropped and the show for p1 is
        // sent.
        s.setActivePresentationId("p1");
        // The expected arguments show the TEXT content type sent as 1 and the Date(5) start date
        // as its millisecond value 5.
        var survey = new PostHogDisplaySurvey("s1", "S", List.of(new PostHogDisplayLinkQuestion("q1", "Q",
                null, PostHogDisplaySurveyTextContentType.TEXT, false, null, "u")), null, new Date(5), null, 0);
        new TaskRunnable(s, "p0", survey, 14).run();
        new TaskRunnable(s, "p1", survey, 14).run();
        assertEquals(List.of("showSurvey{id=s1, name=S, initialQuestionIndex=0, questions=[{question=Q, isOptional=false, id=q1, "
                + "questionDescription=null, questionDescriptionContentType=1, buttonText=null, type=link, link=u}], "
                + "startDate=5, presentationId=p1}"), logs);
    }

    // Native crashes in the lookback are found once the opt-in is recorded.
    @Test
    public void nativeCrashScan() {
        var ctx = RuntimeEnvironment.getApplication();
        // The exits are a native crash now, a native crash 86,400,001 ms ago (1 ms beyond the
        // 86,400,000 lookback given below), and a non-native crash now. Only the first is both
        // native and in range.
        for (int[] exit : new int[][] {{REASON_CRASH_NATIVE, 0}, {REASON_CRASH_NATIVE, 86_400_001}, {REASON_CRASH, 0}}) {
            shadowOf(ctx.getSystemService(ActivityManager.class)).addApplicationExitInfo(
                    ApplicationExitInfoBuilder.newBuilder().setReason(exit[0]).setTimestamp(now - exit[1]).build());
        }
        var scanner = new NativeCrashScanner(config(), ctx, () -> 86_400_000L);
        var req = new ScanRequest();
        // A null opt-in skips the scan and logs why. A completed future lets the scan run; it
        // finds one crash and clears scanning afterwards.
        new TaskRunnable(scanner, null, req, 15).run();
        assertEquals(List.of("Native crash scan skipped until the opt-in is recorded."), logs);
        new TaskRunnable(scanner, CompletableFuture.completedFuture(null), req, 15).run();
        assertEquals(1, req.getCrashes().size());
        assertFalse(scanner.getScanning());
    }

    // A sender id's subscription is persisted and re-registered.
    @Test
    public void pushSubscription() throws Exception {
        var file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "push/sub.json");
        // The subscription file is passed in lazily and lives under the app's files dir.
        var p = new PushRegistrar(config(), LazyKt.lazyOf(file));
        p.setSubscription(new PushSubscription("app1", "https://e", "tok"));
        p.setRetryCount(3);
        Function0<Object> done = () -> logs.add("done");
        // A set without app1 only calls done, and no file is written.
        new TaskRunnable(p, Set.of("app2"), done, 16).run();
        assertFalse(file.exists());
        // Once app1 is registerable, the subscription is written as appId and endpoint, without
        // the token. The retry count drops from 3 to 0, registration starts, and done is called
        // again.
        new TaskRunnable(p, Set.of("app1"), done, 16).run();
        assertEquals("{\"appId\":\"app1\",\"endpoint\":\"https://e\"}", Files.readString(file.toPath()));
        assertTrue(p.getRetryCount() == 0 && p.getRegistering());
        assertEquals(List.of("done", "Push app_id app1 became registerable; re-registering.", "done"), logs);
    }
}
