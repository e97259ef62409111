// Stand-in for Flutter's BinaryMessenger: channel handlers of the Android side and of the (simulated) Dart side, by channel name.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

/**
 * A class holding handler maps here, where Flutter's BinaryMessenger is an interface that sends
 * bytes.
 */
public class BinaryMessenger {

    public final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    public final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();

    public void handleMessageFromDart(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(call, reply);
        } else {
            reply.notImplemented();
        }
    }
}
