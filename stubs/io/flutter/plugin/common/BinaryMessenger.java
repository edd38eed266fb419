// Stand-in for Flutter's Android embedding: the messenger type the plugins name.
package io.flutter.plugin.common;

/**
 * Flutter's declares send and setMessageHandler; this declares nothing.
 */
public interface BinaryMessenger {
}
