/*
 * Answers only the setup method; setup runs on a single worker thread while the activity callbacks
 * keep track of the current host activity. Setup builds an analytics config, stops any earlier
 * replay integration and creates a fresh one bound to the host window. It then lets each argument
 * that is present adjust the config. The channel is static, so the latest engine attach sets it
 * for every instance and a detach clears it.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import io.flutter.embedding.engine.plugins.FlutterPlugin$FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The analytics and replay plugin on the channel posthog_flutter. Its setup call builds the
 * analytics config from the Dart side's settings and replies once they are applied; its replay
 * observes the window of the host activity.
 */
public final class FlutterBridge implements EnginePlugin, ActivityAwarePlugin, MethodChannel.MethodCallHandler {
    /**
     * Static insertion-ordered set shared by every instance.
     */
    public static final LinkedHashSet supportedKeys = new LinkedHashSet();

    /**
     * Static and shared by every instance: set on engine attach and set to null on detach, so
     * detach must follow an attach.
     */
    public static MethodChannel channel;

    /**
     * Bound to the main looper, for work that has to run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ReplayIntegration replay;

    // The host activity while the plugin is attached to one.
    private volatile Activity activity;

    /**
     * One worker thread, so setup and screenshot tasks run one at a time in the order they were
     * submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Runs block with the map's value for key, unless the key is absent or null.
     */
    public static void applyIfPresent(Map map, String key, Function1 block) {
        // A missing key and a key mapped to null both skip the block, so an explicit null leaves
        // the config unchanged.
        Object value = map.get(key);
        if (value != null) {
            block.invoke(value);
        }
    }

    @Override
    public void onAttachedToEngine(FlutterPlugin$FlutterPluginBinding binding) {
        // The name must match the channel name used on the Dart side, or calls never arrive here.
        channel = new MethodChannel(binding.binaryMessenger, "posthog_flutter");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin$FlutterPluginBinding binding) {
        // Unregistering first stops further calls reaching this handler before the reference is
        // dropped.
        channel.setMethodCallHandler(null);
        channel = null;
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        // Stored for setup, which reads the window of whichever activity is current when it runs.
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Cleared during a configuration change until the reattach hands over the recreated
        // activity.
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        activity = null;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Any method other than setup is answered at once with notImplemented, on the calling
        // thread.
        if (!"setup".equals(call.method)) {
            result.notImplemented();
            return;
        }
        // The arguments must be a Map; anything else throws ClassCastException here, before any
        // work is queued.
        Map args = (Map) call.arguments;
        // Setup is wrapped as a Unit-returning block so the executor task can run it.
        Function0<Unit> block = () -> {
            setup(args);
            return Unit.INSTANCE;
        };
        // Setup runs later on the worker, so this call returns before the config is applied.
        executor.execute(new TaskRunnable(block, this, result, 19));
    }

    private void setup(Map args) {
        // apiKey and host are cast to String; a missing key gives null rather than an error here.
        AnalyticsConfig config = new AnalyticsConfig((String) args.get("apiKey"), (String) args.get("host"));
        // Only Boolean.TRUE turns replay on; a missing, null or non-Boolean value turns it off.
        config.setSessionReplay(Boolean.TRUE.equals(args.get("sessionReplay")));
        // The integration that is replaced stops recording, so that only the new one observes the window.
        if (replay != null) {
            replay.stopRecording(false);
        }
        // Every setup builds a new integration, so after repeated calls replay holds only the last
        // one.
        replay = new ReplayIntegration(config);
        // Read once into a local so the null check and getWindow see the same activity even if a
        // lifecycle callback changes the field meanwhile.
        Activity host = activity;
        // With no activity attached, the window stays null.
        replay.window = host != null ? host.getWindow() : null;
        // The optional settings are applied one by one after the integration is built, and each
        // mapper changes the same config object.
        applyIfPresent(args, "logs", new ConfigMapper(this, config));
        applyIfPresent(args, "sessionReplayConfig", new ContinuationDispatch(11, config, this));
        applyIfPresent(args, "personProfiles", new ConfigMapper(config, 17));
        applyIfPresent(args, "captureEnabled", new ConfigMapper(config, 13));
        applyIfPresent(args, "captureLimit", new ConfigMapper(config, 14));
        applyIfPresent(args, "identity", new ConfigMapper(config, 16));
    }

    /**
     * Hands the bitmap's pixels as RGBA bytes to the callback on the main thread.
     */
    public void sendScreenshot(Bitmap bitmap, PixelsCallback callback) {
        // Queued on the same single worker, so it waits behind any pending setup.
        executor.execute(new TaskRunnable(this, bitmap, callback, 20));
    }
}
