/*
 * Robolectric tests of MainActivity's mine tab, reached through Host.openMineTab after
 * Host.signIn. The first test reads the consumerId held in SpUtils and waits for the balance to
 * read 124.00. It then checks the nickname and ID built from that id, and taps each entry through
 * open(), which returns the started intent so its extras can be checked. The second test taps
 * three entries while holding the lock on Host.backend(), then checks Host.next() and that the
 * balance still loads.
 */
package com.solterix.pxt.fragment;

import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.activity.GiftAreaActivity;
import com.solterix.pxt.activity.MainActivity;
import com.solterix.pxt.activity.MyOrdersActivity;
import com.solterix.pxt.activity.PersonInfoActivity;
import com.solterix.pxt.activity.RevenueRecordActivity;
import com.solterix.pxt.activity.SettingActivity;
import com.solterix.pxt.activity.WithdrawalRecordActivity;
import com.solterix.pxt.activity.WithdrawalWxActivity;
import com.solterix.pxt.activity.YdhActivity;
import com.solterix.pxt.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Tab4FragmentTest {

    @Test
    public void minePageShowsTheUserAndOpensEachEntry() {
        // openFlag is 1 only during this sign-in; the finally puts it back to 0 even when signIn
        // throws, so later tests see 0.
        Host.backend().openFlag = 1;
        try {
            Host.signIn("mine-page");
        } finally {
            Host.backend().openFlag = 0;
        }
        Application app = RuntimeEnvironment.getApplication();
        // SpUtils.get returns Object, hence the cast; -1 is the default when no consumerId is
        // stored. Both the nickname and the ID line below are built from this number.
        int id = (int) SpUtils.get(app, "consumerId", -1);
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            View mine = Host.openMineTab(main.get());
            TextView balance = mine.findViewById(R.id.tv_balance);
            Host.waitUntil(() -> balance.getText().toString().equals("124.00"));
            assertEquals("微信用户" + id, text(mine, R.id.tv_nickname));
            assertEquals("ID:" + id, text(mine, R.id.tv_id));
            // Drops intents started before the taps, so each open() call reads the one its own tap
            // started.
            shadowOf(app).clearNextStartedActivities();

            // The screen shows 124.00 but the money extra is 12400, the amount times 100; the
            // delta of 0 demands an exact match.
            assertEquals(12400, open(mine, R.id.tv_tx, WithdrawalWxActivity.class).getDoubleExtra("money", 0), 0);
            assertEquals(12400, open(mine, R.id.ll_1, RevenueRecordActivity.class).getDoubleExtra("money", 0), 0);
            open(mine, R.id.ll_2, WithdrawalRecordActivity.class);
            open(mine, R.id.rl_info, PersonInfoActivity.class);
            assertEquals(id, open(mine, R.id.ll_3, SettingActivity.class).getIntExtra("userId", -1));
            open(mine, R.id.iv_gift_banner, GiftAreaActivity.class);
            open(mine, R.id.ll_0, YdhActivity.class);
            // The index into this array is the expected orderType: rl_orders gives 0, tv_yct 1,
            // tv_pt 2, tv_ybc 3.
            int[] orderTabs = {R.id.rl_orders, R.id.tv_yct, R.id.tv_pt, R.id.tv_ybc};
            for (int type = 0; type < orderTabs.length; type++) {
                assertEquals(type, open(mine, orderTabs[type], MyOrdersActivity.class).getIntExtra("orderType", -1));
            }
        }
    }

    @Test
    public void entriesNeedingTheUserWaitForIt() {
        Host.signIn("mine-early");
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class)) {
            View mine;
            synchronized (Host.backend()) { // the stand-in answers one request at a time: none meanwhile
                mine = Host.openMineTab(main.setup().get());
                Host.click(mine.findViewById(R.id.tv_tx));
                Host.click(mine.findViewById(R.id.ll_1));
                Host.click(mine.findViewById(R.id.ll_3));
            }
            // Checked as soon as the lock is released, before the balance is awaited.
            assertNull(Host.next());
            TextView balance = mine.findViewById(R.id.tv_balance);
            Host.waitUntil(() -> balance.getText().toString().equals("124.00"));
        }
    }

    /** Taps the entry and returns the intent of the screen it started, checked to be the expected one. */
    private static Intent open(View mine, int id, Class<?> screen) {
        Host.click(mine.findViewById(id));
        // getNextStartedActivity removes the intent it returns; if the tap started nothing it is
        // null and the next line fails with a NullPointerException.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
