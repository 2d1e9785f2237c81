// Stand-in for the face-verification SDK, a camera and a verification service that can't be had here:
// it opens no screen and calls no server. start answers at once with the verdict named by the system
// property rpsdk.audit (AUDIT_PASS, AUDIT_FAIL or AUDIT_NOT), and AUDIT_NOT when it is unset, when
// initialize was not called first, or when the token is null or empty.
package com.alibaba.security.rp;

import android.app.Activity;
import android.content.Context;

public class RPSDK {
  private static Context context;

  public enum AUDIT { AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT }

  public interface RPCompletedListener {
    void onAuditResult(AUDIT audit, String code);
  }

  public static void initialize(Context context) {
    RPSDK.context = context;
  }

  public static void start(String verifyToken, Activity activity, RPCompletedListener listener) {
    AUDIT audit = AUDIT.AUDIT_NOT;
    String verdict = System.getProperty("rpsdk.audit");
    if (context != null && verifyToken != null && !verifyToken.isEmpty() && verdict != null) {
      audit = AUDIT.valueOf(verdict);
    }
    listener.onAuditResult(audit, audit.name());
  }
}
