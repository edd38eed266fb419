// Stand-in for Flutter's Android embedding: the channel type, its handler and its result.
package io.flutter.plugin.common;

public class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    /**
     * Flutter's has success, error, notImplemented; this is empty.
     */
    public interface Result {
    }
}
