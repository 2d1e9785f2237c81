/*
 * Connects a Flutter method channel named "aliyun_rpmanual" to the RPSDK verification library.
 * registerWith installs a handler holding the host activity, and onMethodCall dispatches on the
 * method name, replying at once for version and initialisation and later, from an RPSDK callback,
 * for the face check.
 */
package com.example.aliyun_rpmanual;

import android.app.Activity;
import android.os.Build;

import com.alibaba.security.rp.RPSDK;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/** AliyunRpmanualPlugin */
public class AliyunRpmanualPlugin implements MethodChannel.MethodCallHandler {

  /**
   * Host activity; supplies the application context and the screen RPSDK.start runs on.
   */
  private  Activity activity;

  public AliyunRpmanualPlugin(Activity activity){
    this.activity=activity;

  }
  public static void registerWith(PluginRegistry.Registrar registrar) {
    final MethodChannel channel = new MethodChannel(registrar.messenger(), "aliyun_rpmanual");
    // The activity is captured once at registration and used for every later call.
    channel.setMethodCallHandler(new AliyunRpmanualPlugin(registrar.activity()));

  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (call.method.equals("getPlatformVersion")) {
      result.success("Android " + Build.VERSION.RELEASE);
    } else if (call.method.equals("initF")) {
      try {
        RPSDK.initialize(activity.getApplicationContext());

        result.success("aaa");
      } catch (Exception ex) {
        // Any initialisation exception becomes a channel error coded "initF", carrying the
        // exception text.
        result.error("initF", ex.toString(), null);
      }
    } else if (call.method.equals("rpFace")) {
      // Expects a String argument named verifyToken; any other type fails with a ClassCastException.
      RPSDK.start(call.argument("verifyToken"), activity, new RPSDK.RPCompletedListener() {
        // Runs after onMethodCall has returned, so the pending result is completed here with the
        // audit constant's name.
        @Override public void onAuditResult(RPSDK.AUDIT audit, String s) {
          if (audit == RPSDK.AUDIT.AUDIT_PASS ) {
            result.success("AUDIT_PASS");
          } else if (audit == RPSDK.AUDIT.AUDIT_FAIL){
            result.success("AUDIT_FAIL");
          } else if (audit == RPSDK.AUDIT.AUDIT_NOT){
            result.success("AUDIT_NOT");
          }
        }
      });
    } else {


      result.notImplemented();
    }
  }
}
