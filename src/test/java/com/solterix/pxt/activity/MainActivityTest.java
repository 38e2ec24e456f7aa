/*
 * Tests the main screen's bottom tabs, back handling, update prompt and partner-task entry.
 * Helpers read what the user would see: which fragments are visible, each tab's icon resource and
 * label colour, and whether an UpdateCenterDialog is showing. Backend values such as the catalog's
 * app version and openFlag are changed for one step and restored in finally blocks, so later tests
 * start from version 1 and flag 0.
 */
package com.solterix.pxt.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flashgame.xswsdk.XSWManager;
import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.fragment.Tab1Fragment;
import com.solterix.pxt.fragment.Tab2Fragment;
import com.solterix.pxt.fragment.Tab3Fragment;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.widget.UpdateCenterDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The tabs the user sees: the fragments shown. */
    private static List<Class<?>> shown(MainActivity activity) {
        List<Class<?>> shown = new ArrayList<>();
        // Only visible fragments count, so hidden tabs still held by the manager are skipped,
        // while two visible copies of one tab would show up twice.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                shown.add(f.getClass());
            }
        }
        return shown;
    }

    private static void assertTab(MainActivity activity, int icon, int text, int iconRes, boolean pressed) {
        ImageView iv = activity.findViewById(icon);
        // The icon is matched by the resource it was created from; the label must be fea302 when
        // pressed and s9 otherwise.
        assertEquals(iconRes, shadowOf(iv.getDrawable()).getCreatedFromResId());
        int colour = activity.getResources().getColor(pressed ? R.color.fea302 : R.color.s9);
        assertEquals(colour, ((TextView) activity.findViewById(text)).getCurrentTextColor());
    }

    /** The system's back key; the tab switch it makes commits on the next frame. */
    private static void back(MainActivity activity) {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRecreatedMainScreenShowsOneTab() {
        Host.signIn("main-recreate");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Tab 2 is chosen before recreating, yet the restored screen must show Tab1 alone; the
            // list comparison also rules out a duplicate.
            Host.click(controller.get().findViewById(R.id.ll_2g));
            controller.recreate();
            assertEquals(List.of(Tab1Fragment.class), shown(controller.get()));
        }
    }

    @Test
    public void tabsSwitchBackGoesHomeAndBackOnHomeAsksTwice() {
        Host.signIn("main-tabs");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            // Without openFlag the partner tab ll_2 is hidden and the video tab ll_2g shown.
            assertEquals(View.GONE, activity.findViewById(R.id.ll_2).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_2g).getVisibility());
            assertEquals(List.of(Tab1Fragment.class), shown(activity));
            assertTab(activity, R.id.iv_1, R.id.tv_1, R.drawable.tab1_pressed, true);

            Host.click(activity.findViewById(R.id.ll_2g));
            assertEquals(List.of(Tab2Fragment.class), shown(activity));
            assertTab(activity, R.id.iv_2g, R.id.tv_2g, R.drawable.video_pressed, true);
            assertTab(activity, R.id.iv_1, R.id.tv_1, R.drawable.tab1_normal, false);

            Host.click(activity.findViewById(R.id.ll_5));
            assertEquals(List.of(Tab3Fragment.class), shown(activity));
            assertTab(activity, R.id.iv_5, R.id.tv_5, R.drawable.ic_type_pressed, true);
            assertTab(activity, R.id.iv_2g, R.id.tv_2g, R.drawable.video_noraml, false);

            // The first back from a non-home tab returns home with no toast; only a back on home
            // gives the exit toast, and even then the screen keeps running.
            back(activity);
            assertEquals(List.of(Tab1Fragment.class), shown(activity));
            assertTab(activity, R.id.iv_1, R.id.tv_1, R.drawable.tab1_pressed, true);
            assertTab(activity, R.id.iv_5, R.id.tv_5, R.drawable.ic_type_normal, false);
            assertNull(ShadowToast.getTextOfLatestToast());

            back(activity);
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
    }

    private static boolean updateShown() {
        // Every dialog ever shown is scanned, and only one still showing counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof UpdateCenterDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void onlyANewerVersionOpensTheUpdateDialog() {
        Host.signIn("main-update");
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            // With version 1 no dialog opens; settling first lets the version check finish before
            // looking.
            Host.settle();
            assertFalse(updateShown());
        }
        // Raising the catalog's version to 2 makes it newer than the app, which must open the
        // dialog.
        Host.backend().catalog.appVersion.get(0).versionNumber = 2;
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            Host.waitUntil(MainActivityTest::updateShown);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("请更新最新版本,如遇更新问题请到应用商店下载最新版本",
                    Host.text(dialog.getWindow().getDecorView(), R.id.tv_update_tips));
        } finally {
            Host.backend().catalog.appVersion.get(0).versionNumber = 1;
        }
    }

    @Test
    public void partnerTasksOpenWithTheUsersIdOnlyWhenOpenFlagIsSet() {
        // The flag is set only for the sign-in and reset right after, so the main screen depends
        // on the value seen at sign-in.
        Host.backend().openFlag = 1;
        try {
            Host.signIn("main-tasks");
        } finally {
            Host.backend().openFlag = 0;
        }
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_2).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.ll_2g).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.ll_5).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.ll_3g).getVisibility());

            Host.click(activity.findViewById(R.id.ll_2));
            // The stored consumer id defaults to -1, so a positive value proves sign-in saved one.
            int consumerId = (int) SpUtils.get(RuntimeEnvironment.getApplication(), "consumerId", -1);
            assertTrue(consumerId > 0);
            // The task screen must be opened from this activity, with the consumer id as user id
            // and the tab title "任务".
            assertEquals(activity, XSWManager.openedFrom);
            assertEquals(consumerId + "", XSWManager.userId);
            assertEquals("任务", XSWManager.config.getTitle());
        }
    }
}
