// Stand-in for Flutter's MethodChannel: registers Android handlers on the messenger and calls the Dart side's handlers.
package io.flutter.plugin.common;

public class MethodChannel {

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    private final BinaryMessenger messenger;

    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        if (handler == null) {
            messenger.handlers.remove(name);
        } else {
            messenger.handlers.put(name, handler);
        }
    }

    /**
     * Calls the Dart handler at once on the calling thread, whereas Flutter sends an encoded
     * message and runs the callback later.
     */
    public void invokeMethod(String method, Object arguments, Result callback) {
        MethodCallHandler dart = messenger.dartHandlers.get(name);
        if (dart != null) {
            dart.onMethodCall(new MethodCall(method, arguments), callback);
        } else if (callback != null) {
            callback.notImplemented();
        }
    }
}
