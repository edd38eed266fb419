// Stand-in for Flutter's Android embedding: the type handed to ActivityAware callbacks.
package io.flutter.embedding.engine.plugins.activity;

/**
 * Flutter's declares getActivity; this declares nothing.
 */
public interface ActivityPluginBinding {
}
