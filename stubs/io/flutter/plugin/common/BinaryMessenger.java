// Stand-in for Flutter's engine messenger, which no registry serves here: it keeps the handler set
// for each channel name and hands a call sent on that name to it, as the Dart side's invokeMethod would.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;

public class BinaryMessenger {
  private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

  public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
    handlers.put(channel, handler);
  }

  public void send(String channel, MethodCall call, MethodChannel.Result result) {
    MethodChannel.MethodCallHandler handler = handlers.get(channel);
    // A channel with no handler answers notImplemented here, whereas Flutter's messenger replies
    // null, which Dart's invokeMethod reports as a missing plugin.
    if (handler == null) {
      result.notImplemented();
    } else {
      handler.onMethodCall(call, result);
    }
  }
}
