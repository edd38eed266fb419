// Stand-in for Flutter's Android embedding: the registry type a plugin names.
package io.flutter.plugin.platform;

/**
 * Lacks Flutter's registerViewFactory.
 */
public interface PlatformViewRegistry {
}
