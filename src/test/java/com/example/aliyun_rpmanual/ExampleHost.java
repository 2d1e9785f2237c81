/*
 * Plays the Flutter engine's part for the plugin. register builds a fresh stub messenger and hands
 * the plugin a Registrar that wraps it and the given Activity. send then pushes one MethodCall
 * through that messenger and turns whichever Result callback fires into one line of text. The
 * tests reuse both helpers, while run is a manual driver.
 */
package com.example.aliyun_rpmanual;

import android.app.Activity;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does Flutter's part: registers the plugin for an Activity, then sends it the methods named in the
 * system property "methods", each with the argument verifyToken, and prints each answer.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

  /**
   * activity may be null; the Registrar returns it unchanged, so the plugin receives null from
   * activity().
   */
  static BinaryMessenger register(final Activity activity) {
    final BinaryMessenger messenger = new BinaryMessenger();
    // registerWith has to put its handler on this messenger now; otherwise every later send finds
    // no handler and answers notImplemented.
    AliyunRpmanualPlugin.registerWith(new PluginRegistry.Registrar() {
      @Override public BinaryMessenger messenger() {
        return messenger;
      }

      @Override public Activity activity() {
        return activity;
      }
    });
    return messenger;
  }

  /** Sends one call on the plugin's channel, as the Dart side would; returns its answer, or null. */
  static String send(BinaryMessenger messenger, final String method, String verifyToken) {
    // verifyToken is always put, even as null, so the handler reads a key that is present with a
    // null value rather than one that is absent.
    Map<String, Object> arguments = new HashMap<>();
    arguments.put("verifyToken", verifyToken);
    // A one-slot array because the anonymous Result may only capture effectively final locals, yet
    // it has to hand a value back.
    final String[] answer = new String[1];
    messenger.send("aliyun_rpmanual", new MethodCall(method, arguments), new MethodChannel.Result() {
      @Override public void success(Object value) {
        answer[0] = method + " -> success: " + value;
      }

      @Override public void error(String errorCode, String errorMessage, Object errorDetails) {
        answer[0] = method + " -> error: " + errorCode + " " + errorMessage;
      }

      @Override public void notImplemented() {
        answer[0] = method + " -> notImplemented";
      }
    });
    // Holds a value only if the handler replied before send returned; a reply given later, or none
    // at all, leaves null.
    return answer[0];
  }

  @Test
  public void run() {
    BinaryMessenger messenger = register(Robolectric.buildActivity(Activity.class).setup().get());
    // Without the property, all three methods run in order. Names are split on commas with no
    // trimming, so "initF, rpFace" sends " rpFace", which has no matching branch.
    for (String method : System.getProperty("methods", "getPlatformVersion,initF,rpFace").split(",")) {
      // When verifyToken is unset, the token is null and the stub SDK answers AUDIT_NOT for
      // rpFace.
      String answer = send(messenger, method, System.getProperty("verifyToken"));
      if (answer != null) {
        System.out.println(answer);
      }
    }
  }
}
