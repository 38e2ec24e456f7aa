/*
 * Drives the settings screen under Robolectric: the about and feedback pages it launches, signing
 * out from the mine tab, and cancelling the account, each test starting from a signed-in user. A
 * screen the settings page starts is opened from the next started intent through Host.launchNext,
 * so the click that starts it must come just before that call. Both sign-out paths end in
 * assertSignedOut, which consumes the next started activity and reads the stored token and
 * consumer id, so nothing else may start an activity between the sign-out and that check.
 */
package com.solterix.pxt.activity;

import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Preferences are written and read through this application context, the same one the
     * activities use.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aboutAndFeedback() {
        Host.signIn("settings");
        try (ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup()) {
            Host.click(settings.get().findViewById(R.id.tv_about));
            try (ActivityController<? extends Activity> about = Host.launchNext()) {
                TextView version = about.get().findViewById(R.id.tv_about_version);
                assertEquals("版本 1.0", version.getText().toString());
                // The app name has no id of its own: it is read as the first child of the version
                // label's parent, so reordering that layout breaks this line.
                TextView name = (TextView) ((ViewGroup) version.getParent()).getChildAt(0);
                assertEquals("PXT", name.getText().toString());
            }
            Host.click(settings.get().findViewById(R.id.tv_yj));
            try (ActivityController<? extends Activity> feedback = Host.launchNext()) {
                // Sending with the field empty must only toast and keep the page open; the second
                // send, after text is entered, toasts and finishes the page.
                Host.click(feedback.get().findViewById(R.id.tv_suggestion_send));
                assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
                assertFalse(feedback.get().isFinishing());
                ((TextView) feedback.get().findViewById(R.id.et_suggestion)).setText("希望多上新品");
                Host.click(feedback.get().findViewById(R.id.tv_suggestion_send));
                assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
                assertTrue(feedback.get().isFinishing());
            }
        }
    }

    @Test
    public void logOutFromTheMinePage() {
        Host.signIn("log-out");
        // Set before signing out and checked at the end, so sign-out is shown to clear the token
        // and consumer id while leaving this flag at 1.
        SpUtils.put(app, "open_flag", 1);
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            View mine = Host.openMineTab(main.get());
            TextView nickname = mine.findViewById(R.id.tv_nickname);
            // Both the nickname and the stored contact must be in before the settings screen
            // opens, since that screen shows the contact from preferences.
            Host.waitUntil(() -> nickname.getText().length() > 0 && !"".equals(SpUtils.get(app, "kf", "")));
            // Drops activities started while the main screen loaded, so launchNext picks up the
            // screen started by the click below.
            shadowOf(app).clearNextStartedActivities();
            Host.click(mine.findViewById(R.id.ll_3));
            try (ActivityController<? extends Activity> settings = Host.launchNext()) {
                // the service contact the home tab stored
                assertEquals("QQ：800012345；工作时间：9:00-18:00",
                        text(settings.get().getWindow().getDecorView(), R.id.tv_kf));
                Host.click(settings.get().findViewById(R.id.tv_exit));
                // Confirming the sign-out dialog must finish both the settings screen and the main
                // screen beneath it, not only the top one.
                Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_true));
                assertTrue(settings.get().isFinishing());
                assertTrue(main.get().isFinishing());
            }
        }
        assertSignedOut();
        assertEquals(1, SpUtils.get(app, "open_flag", 0));
    }

    @Test
    public void cancelTheAccount() {
        Host.signIn("cancel-account");
        // The consumer id stored by sign-in, passed as the userId extra and used at the end to
        // check that the backend no longer holds that user.
        int id = (int) SpUtils.get(app, "consumerId", -1);
        Intent intent = new Intent(app, SettingActivity.class).putExtra("userId", id);
        try (ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, intent).setup()) {
            Host.click(settings.get().findViewById(R.id.tv_zx));
            Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_true));
            // The screen finishes only once the cancellation answer lands, so the test waits
            // rather than asserting right after the confirm.
            Host.waitUntil(() -> settings.get().isFinishing());
        }
        assertSignedOut();
        assertNull(Host.backend().user(id));
    }

    /**
     * Checks that the login screen was the next started activity and that the token and consumer
     * id read back as their defaults, "" and -1. getNextStartedActivity removes the intent it
     * returns, so call this once per sign-out.
     */
    private void assertSignedOut() {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", SpUtils.get(app, "user_token", ""));
        assertEquals(-1, SpUtils.get(app, "consumerId", -1));
    }
}
