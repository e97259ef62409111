/*
 * Lifecycle pair for engine plugins; FlutterBridge uses attach to open its method channel and
 * detach to drop it.
 */
package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin$FlutterPluginBinding;

/**
 * A plugin of the Flutter engine: attached when the engine starts, detached when it goes away.
 */
public interface EnginePlugin {

    void onAttachedToEngine(FlutterPlugin$FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPlugin$FlutterPluginBinding binding);
}
