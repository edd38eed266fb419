// Stand-in for Flutter's Android embedding: the call type handed to onMethodCall.
package io.flutter.plugin.common;

/**
 * No method or arguments, unlike Flutter's.
 */
public final class MethodCall {
}
