// Stand-in for the Flutter host's io.flutter.plugin.common.BinaryMessenger (not served). Without a codec
// it carries MethodCall objects: send goes to Dart, the handler receives calls from Dart.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, MethodCall call, MethodChannel.Result callback);

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
