/*
 * Drives the plugin through the ExampleHost helpers under Robolectric and checks the exact text
 * each channel method answers. Each test starts from a fresh messenger built in the @Before step,
 * so handlers never carry over between tests. The error test registers its own messenger with a
 * null Activity instead. The verdict test calls initF first, because the stub SDK answers
 * AUDIT_NOT until initialize has stored a context, and it always clears rpsdk.audit afterwards.
 */
package com.example.aliyun_rpmanual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import io.flutter.plugin.common.BinaryMessenger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AliyunRpmanualPluginTest {
  private BinaryMessenger messenger;

  @Before
  public void register() {
    // A new BinaryMessenger each time means the plugin registers its channel handler again for
    // every test.
    messenger = ExampleHost.register(Robolectric.buildActivity(Activity.class).setup().get());
  }

  @Test
  public void getPlatformVersionAnswersTheAndroidRelease() {
    assertEquals("getPlatformVersion -> success: Android 15",
        ExampleHost.send(messenger, "getPlatformVersion", null));
  }

  @Test
  public void initFInitialisesTheSdk() {
    assertEquals("initF -> success: aaa", ExampleHost.send(messenger, "initF", null));
  }

  @Test
  public void initFWithoutAnActivityAnswersAnError() {
    String answer = ExampleHost.send(ExampleHost.register(null), "initF", null);
    // Only the prefix is pinned: the error code is initF and the message starts with the
    // exception's class name, so any text after it still passes.
    assertTrue(answer, answer.startsWith("initF -> error: initF java.lang.NullPointerException"));
  }

  @Test
  public void unknownMethodIsNotImplemented() {
    // getVersion has no branch in the plugin's handler, so the call ends in notImplemented rather
    // than an error.
    assertEquals("getVersion -> notImplemented", ExampleHost.send(messenger, "getVersion", null));
  }

  @Test
  public void rpFaceAnswersTheAuditVerdict() {
    ExampleHost.send(messenger, "initF", null);
    try {
      for (String verdict : new String[] {"AUDIT_PASS", "AUDIT_FAIL", "AUDIT_NOT"}) {
        // The stub reads this property on every start call, so changing it between sends changes
        // the verdict, for example AUDIT_FAIL on the second pass.
        System.setProperty("rpsdk.audit", verdict);
        assertEquals("rpFace -> success: " + verdict, ExampleHost.send(messenger, "rpFace", "token"));
      }
    } finally {
      // Cleared so that later tests and ExampleHost.run fall back to the stub's default of
      // AUDIT_NOT.
      System.clearProperty("rpsdk.audit");
    }
  }
}
