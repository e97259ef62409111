/*
 * onCreate attaches every plugin to one shared engine binding, then the activity-aware ones to
 * this activity, and only afterwards starts the analytics SDK with the APP_ID meta-data value.
 * onDestroy reverses the plugin steps, detaching from the activity before the engine. The binding
 * and plugin array are kept in fields so onDestroy reaches the same instances.
 */
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import io.flutter.embedding.engine.plugins.FlutterPlugin$FlutterPluginBinding;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.view.TextureRegistry;
import ir.dorravo.analytics.MetrixAnalytics;
import pl.braberex.better_player.BetterPlayerPlugin;

/**
 * The Flutter host: starts the engine stand-in with every plugin of the app and the analytics SDK,
 * and detaches the plugins when the activity goes away.
 */
public class BaseActivity extends Activity {

    public FlutterPlugin$FlutterPluginBinding engineBinding;

    public EnginePlugin[] plugins;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engineBinding = new FlutterPlugin$FlutterPluginBinding(new BinaryMessenger(), new TextureRegistry());
        // This array order is the order of every attach and detach loop.
        plugins = new EnginePlugin[] { new BetterPlayerPlugin(), new FlutterBridge(), new AnalyticsPlugin() };
        for (EnginePlugin plugin : plugins) {
            plugin.onAttachedToEngine(engineBinding);
        }
        // Runs after all engine attaches, so each plugin's engine setup is done before it sees the
        // activity.
        for (EnginePlugin plugin : plugins) {
            if (plugin instanceof ActivityAwarePlugin) {
                ((ActivityAwarePlugin) plugin).onAttachedToActivity(new ActivityPluginBinding(this));
            }
        }
        try {
            // The app id comes from the same meta-data bundle that initialize then reads BASE_URL
            // from.
            String appId = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("ir.dorravo.analytics.APP_ID");
            MetrixAnalytics.initialize(this, appId);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is wrapped, so onCreate fails with an unchecked exception that
            // carries the cause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onDestroy() {
        for (EnginePlugin plugin : plugins) {
            if (plugin instanceof ActivityAwarePlugin) {
                ((ActivityAwarePlugin) plugin).onDetachedFromActivity();
            }
        }
        for (EnginePlugin plugin : plugins) {
            plugin.onDetachedFromEngine(engineBinding);
        }
        // Framework teardown comes last, after every plugin is detached.
        super.onDestroy();
    }
}
