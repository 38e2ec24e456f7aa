/*
 * Walks from the main screen's invite entry to the invitation page, then into its details list and
 * its share screen. The started-activity queue is cleared before clicks, so the next started
 * activity is the one that click caused. Sharing is checked twice: copying the link of the chosen
 * picture, and sending to the WeChat timeline.
 */
package com.solterix.pxt.activity;

import static com.solterix.pxt.Host.row;
import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.utils.SpUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InvitationActivityTest {

    @Test
    public void inviteFriendsDetailsSharePicturesAndLink() {
        Host.signIn("invite");
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.put(app, "open_flag", 1);
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            // Activities started while the main screen was set up are dropped, so the next one
            // comes from the ll_3 click.
            shadowOf(app).clearNextStartedActivities();
            Host.click(main.get().findViewById(R.id.ll_3));
        }
        try (ActivityController<? extends Activity> invitation = Host.launchNext()) {
            assertTrue(invitation.get() instanceof InvitationActivity);
            Host.click(invitation.get().findViewById(R.id.tv_invitation_details));
            try (ActivityController<? extends Activity> details = Host.launchNext()) {
                RecyclerView rv = details.get().findViewById(R.id.rlv);
                // Three rows are expected, a header and two entries; waiting for row 2 makes sure
                // the last one is bound.
                Host.waitUntil(() -> rv.getAdapter().getItemCount() == 3 && row(rv, 2) != null);
                View header = row(rv, 0);
                // The header shows 2 invited people, 40.00 own income and 80.00 team income.
                assertEquals("2", text(header, R.id.tv_invitation_peoples));
                assertEquals("40.00", text(header, R.id.tv_invitation_money));
                assertEquals("80.00", text(header, R.id.tv_invitation_team_money));
                assertEquals("张三", text(row(rv, 1), R.id.tv_nickname));
                assertEquals("+30.00", text(row(rv, 2), R.id.tv_money));
            }

            Host.click(invitation.get().findViewById(R.id.tv_invitation_now));
            try (ActivityController<? extends Activity> invite = Host.launchNext()) {
                ViewPager pictures = invite.get().findViewById(R.id.cover);
                Host.waitUntil(() -> pictures.getAdapter() != null);
                assertEquals(3, pictures.getAdapter().getCount());
                // The second of three pictures is chosen; the copied link replaces "qdd_api/" in
                // the base URL with "img/invite2.png", so index 1 maps to the file numbered 2.
                pictures.setCurrentItem(1);
                Host.click(invite.get().findViewById(R.id.tv_invite));
                Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_copy));
                ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
                assertEquals(Host.backend().baseUrl().replace("qdd_api/", "img/invite2.png"),
                        clipboard.getPrimaryClip().getItemAt(0).getText().toString());

                // Clearing again makes the WeChat request the next started activity.
                shadowOf(app).clearNextStartedActivities();
                Host.click(invite.get().findViewById(R.id.tv_invite));
                Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wxment));
                // The share screen finishes right on the tap, while the WeChat intent comes later,
                // hence the wait; the one-slot array carries the intent out of the lambda.
                assertTrue(invite.get().isFinishing());
                Intent[] toWeChat = new Intent[1];
                Host.waitUntil(() -> (toWeChat[0] = shadowOf(app).getNextStartedActivity()) != null);
                assertEquals("com.tencent.mm", toWeChat[0].getComponent().getPackageName());
                assertEquals(SendMessageToWX.Req.WXSceneTimeline,
                        toWeChat[0].getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
            }
        }
    }
}
