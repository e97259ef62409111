// Stand-in for Flutter's FlutterPlugin.FlutterPluginBinding: what the engine hands a plugin when it attaches.
package io.flutter.embedding.engine.plugins;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.view.TextureRegistry;

public class FlutterPlugin$FlutterPluginBinding {

    /**
     * Public fields here, where Flutter offers getters.
     */
    public final BinaryMessenger binaryMessenger;

    public final TextureRegistry textureRegistry;

    public FlutterPlugin$FlutterPluginBinding(BinaryMessenger binaryMessenger, TextureRegistry textureRegistry) {
        this.binaryMessenger = binaryMessenger;
        this.textureRegistry = textureRegistry;
    }
}
