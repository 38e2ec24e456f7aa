/*
 * Checks the login screen's WeChat path: without the agreement ticked nothing is started, and with
 * it a wait dialog shows and an auth request with the userinfo scope goes to the WeChat package. A
 * sign-in made while the screen is open finishes it and opens MainActivity, while an "authlogin"
 * broadcast sent from another package's context leaves the screen as it was.
 */
package com.solterix.pxt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void weChatLoginNeedsTheAgreementThenAsksWeChat() {
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            Host.click(activity.findViewById(R.id.iv_wx_login));
            assertEquals("请先同意协议", ShadowToast.getTextOfLatestToast());
            // No started activity proves the refusal stops before any request is sent.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            activity.cb.setChecked(true);
            Host.click(activity.findViewById(R.id.iv_wx_login));
            Dialog wait = ShadowDialog.getLatestDialog();
            assertTrue(wait.isShowing());
            Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
            assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));
        }
    }

    @Test
    public void weChatAnswerSignsInAndOpensTheMainScreen() {
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            // Signing in after setup checks that the already open screen reacts to the sign-in.
            Host.signIn("login-test");
            Host.waitUntil(() -> controller.get().isFinishing());
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void anotherAppsLoginBroadcastIsIgnored() throws Exception {
        Host.installWeChat(); // any other installed app
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            // createPackageContext needs that package to be installed, which the earlier call
            // arranges.
            RuntimeEnvironment.getApplication().createPackageContext("com.tencent.mm", 0)
                    .sendBroadcast(new Intent("authlogin").putExtra("userId", 7));
            // Idling delivers the broadcast on the main looper before the checks run.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(controller.get().isFinishing());
            assertNull(Host.next());
        }
    }
}
