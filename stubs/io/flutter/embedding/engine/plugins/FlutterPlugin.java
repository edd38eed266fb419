// Stand-in for Flutter's Android embedding (the host that loads the plugins): only the types and
// the callbacks that the plugins override.
package io.flutter.embedding.engine.plugins;

public interface FlutterPlugin {
    void onAttachedToEngine(FlutterPluginBinding binding);

    void onDetachedFromEngine(FlutterPluginBinding binding);

    /**
     * Flutter's binding has getters like getBinaryMessenger; this is empty.
     */
    class FlutterPluginBinding {
    }
}
