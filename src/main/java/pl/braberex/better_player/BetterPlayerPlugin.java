/*
 * Flutter plugin that ties the engine and activity lifecycle to BetterPlayerApi's shared state and
 * answers calls on the "better_player_android" method channel. Engine attachment registers the
 * texture registry and this object as the channel handler; detachment undoes both and releases the
 * shared PlayerCacheHolder cache. The activity callbacks keep BetterPlayerApi's current activity
 * in step, clearing it while a configuration change is underway and setting it again on
 * reattachment.
 */
package pl.braberex.better_player;

import io.flutter.embedding.engine.plugins.FlutterPlugin$FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import unnamed.ActivityAwarePlugin;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PlayerCache;
import unnamed.PlayerCacheHolder;
import unnamed.EnginePlugin;

public final class BetterPlayerPlugin implements EnginePlugin, ActivityAwarePlugin, MethodChannel.MethodCallHandler {

    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(FlutterPlugin$FlutterPluginBinding flutterPluginBinding) {
        BetterPlayerApi.Companion.setTextureRegistry(flutterPluginBinding.textureRegistry);

        channel = new MethodChannel(flutterPluginBinding.binaryMessenger, "better_player_android");

        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin$FlutterPluginBinding binding) {
        // Clearing the registry and the handler first stops further channel calls from reaching
        // this instance once the engine is gone.
        BetterPlayerApi.Companion.setTextureRegistry(null);

        if (channel != null) {
            channel.setMethodCallHandler(null);
        }

        channel = null;

        // Release errors are swallowed so detachment finishes; the holder is reset to null only
        // when release returns normally.
        try {
            if(PlayerCacheHolder.cache != null) {

                PlayerCache cache = PlayerCacheHolder.cache;

                cache.release();
                PlayerCacheHolder.cache = null;
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void onAttachedToActivity(ActivityPluginBinding binding) {
        BetterPlayerApi.Companion.setActivity(binding.getActivity());
    }

    @Override
    public void onDetachedFromActivity() {
        BetterPlayerApi.Companion.setActivity(null);
    }

    @Override
    public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
        BetterPlayerApi.Companion.setActivity(binding.getActivity());
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        BetterPlayerApi.Companion.setActivity(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (Intrinsics.areEqual(call.method,"setScreenCaptureProtection")) {

            Boolean banValue = (Boolean) call.argument("enabled");
            // A missing or null "enabled" argument passes false; any other method name falls
            // through to notImplemented.
            boolean isBan = banValue != null ? banValue.booleanValue() : false;
            BetterPlayerApi.Companion.setScreenCaptureProtection(isBan);
            result.success(null);

        } else {
            result.notImplemented();
        }
    }
}
