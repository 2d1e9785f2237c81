// Stand-in for Flutter's MethodCall, which no registry serves here: a method name and its arguments.
package io.flutter.plugin.common;

import java.util.Map;

public class MethodCall {
  public final String method;
  private final Map<String, Object> arguments;

  public MethodCall(String method, Map<String, Object> arguments) {
    this.method = method;
    this.arguments = arguments;
  }

  @SuppressWarnings("unchecked")
  public <T> T argument(String key) {
    // Null arguments throw NullPointerException here, whereas Flutter's MethodCall returns null.
    return (T) arguments.get(key);
  }
}
