/*
 * BaseActivity calls onAttachedToActivity once every plugin is attached to the engine, and
 * onDetachedFromActivity before any plugin leaves it.
 */
package unnamed;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

/**
 * A plugin that is told which activity hosts the engine.
 */
public interface ActivityAwarePlugin {

    void onAttachedToActivity(ActivityPluginBinding binding);

    void onDetachedFromActivityForConfigChanges();

    void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding);

    void onDetachedFromActivity();
}
