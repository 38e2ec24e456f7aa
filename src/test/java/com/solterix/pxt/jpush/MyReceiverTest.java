/*
 * Sends JPush notification broadcasts to the app. A received notification starts no activity. An
 * opened one starts an intent with NEW_TASK and CLEAR_TOP that carries the alert, and
 * Host.launchNext turns that intent into a MainActivity that stays open.
 */
package com.solterix.pxt.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solterix.pxt.Host;
import com.solterix.pxt.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Test
    public void openedNotificationShowsTheMainScreen() {
        Host.signIn("push");
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_RECEIVED"));
        // Runs the queued broadcast on the main thread before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());

        app.sendBroadcast(push("cn.jpush.android.intent.NOTIFICATION_OPENED"));
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the intent queued, unlike getNextStartedActivity.
        Intent started = shadowOf(app).peekNextStartedActivity();
        // Compared with equals, so any further flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        assertEquals("新品上架", started.getStringExtra("cn.jpush.android.ALERT"));
        try (ActivityController<? extends Activity> main = Host.launchNext()) {
            assertTrue(main.get() instanceof MainActivity);
            Host.settle();
            assertFalse(main.get().isFinishing());
        }
    }

    /** A JPush intent as the push service sends it to the app. */
    private static Intent push(String action) {
        Application app = RuntimeEnvironment.getApplication();
        // Category and package are both the app's own package name, and setPackage limits delivery
        // to this app.
        return new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7)
                .putExtra("cn.jpush.android.ALERT", "新品上架")
                .putExtra("cn.jpush.android.EXTRA", "{\"goodsId\":\"101\"}");
    }
}
