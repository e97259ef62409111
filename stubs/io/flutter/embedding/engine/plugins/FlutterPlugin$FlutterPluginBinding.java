// Stand-in for Flutter's FlutterPlugin.FlutterPluginBinding: what the engine hands a plugin when it attaches.
package io.flutter.embedding.engine.plugins;

import android.content.Context;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.view.TextureRegistry;

public class FlutterPlugin$FlutterPluginBinding {

    public final Context applicationContext;

    public final BinaryMessenger binaryMessenger;

    public final TextureRegistry textureRegistry;

    public FlutterPlugin$FlutterPluginBinding(Context applicationContext, BinaryMessenger binaryMessenger, TextureRegistry textureRegistry) {
        this.applicationContext = applicationContext;
        this.binaryMessenger = binaryMessenger;
        this.textureRegistry = textureRegistry;
    }
}
