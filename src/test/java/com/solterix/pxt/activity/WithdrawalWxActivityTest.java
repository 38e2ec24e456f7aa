/*
 * Covers withdrawing to WeChat and the withdrawal records: refused amounts and the cents sent to
 * the backend, a share task that comes before the first withdrawal when open_flag is set, an
 * invite picture that cannot be saved, the records list, and retrying a failed records page. open
 * starts the withdrawal screen with a balance of 12400 cents. withdraw types an amount, taps the
 * button and returns the latest toast, which it clears first, so a tap that shows no toast returns
 * null.
 */
package com.solterix.pxt.activity;

import static com.solterix.pxt.Host.await;
import static com.solterix.pxt.Host.row;
import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.SpUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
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
public class WithdrawalWxActivityTest {

    @Test
    public void withdrawRefusesBadAmountsAndSendsCents() {
        Host.signIn("withdraw");
        try (ActivityController<WithdrawalWxActivity> screen = open()) {
            WithdrawalWxActivity activity = screen.get();
            // The 12400-cent extra is shown in yuan, as 124.00.
            assertEquals("124.00", activity.tvBalance.getText().toString());
            assertEquals("金额不可为空", withdraw(activity, ""));
            assertEquals("金额不可为0", withdraw(activity, "0"));
            // 124.01 is one cent over the balance; after these refused amounts the field is
            // expected to be empty.
            assertEquals("提现金额大于余额", withdraw(activity, "124.01"));
            assertEquals("", activity.etMoney.getText().toString());

            withdraw(activity, "1.5");
            Host.waitUntil(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
            // 1.5 typed in yuan reaches the backend as 150 cents, the user's first stored
            // cash-out.
            assertEquals(150, Host.user().cashOuts.get(0).cashOutPrice);
            Dialog review = ShadowDialog.getLatestDialog();
            assertEquals("审核中", text(review.getWindow().getDecorView(), R.id.tv_wh_title));
            // Confirming the review dialog closes the withdrawal screen.
            Host.click(review.findViewById(R.id.tv_wh_true));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void withTasksOnAShareComesFirst() {
        Host.signIn("withdraw-share");
        // With this flag set, the first withdrawal opens the invite screen instead of submitting.
        SpUtils.put(RuntimeEnvironment.getApplication(), "open_flag", 1);
        try (ActivityController<WithdrawalWxActivity> screen = open()) {
            withdraw(screen.get(), "1");
            try (ActivityController<? extends Activity> invite = Host.launchNext()) {
                assertTrue(invite.get() instanceof InviteActivity);
                // The invite screen shows a dialog while its pictures load; sharing is tried only
                // once that dialog has closed.
                Host.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the pictures are in
                Host.click(invite.get().findViewById(R.id.tv_invite));
                Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wx));
                // Sharing to WeChat finishes the invite screen, after which the same withdrawal is
                // submitted.
                assertTrue(invite.get().isFinishing());
            }
            withdraw(screen.get(), "1");
            Host.waitUntil(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void anInvitePictureThatCannotBeWrittenIsNotReportedSaved() throws IOException {
        Host.signIn("invite-save");
        // Storage permission is granted up front so the save gets as far as writing the file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // a file where the picture folder goes: writing the picture fails
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM").createNewFile());
        try (ActivityController<InviteActivity> invite = Robolectric.buildActivity(InviteActivity.class).setup()) {
            Host.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing()); // the pictures are in
            Host.click(invite.get().findViewById(R.id.tv_invite));
            Host.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_save));
            // The save reports later than the click, so the test waits for any toast and then
            // checks that it reports failure.
            Host.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("图片保存失败", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void withdrawalRecordsListTheRequests() {
        Host.signIn("withdraw-records");
        // A 250-cent withdrawal is filed through the app's own request and awaited, so the record
        // exists before the records screen loads.
        await(HttpAction.getInstance().cashOutInfo(Collections.singletonMap("cashOutPrice", "250")));
        try (ActivityController<WithdrawalRecordActivity> records =
                     Robolectric.buildActivity(WithdrawalRecordActivity.class).setup()) {
            RecyclerView rv = records.get().findViewById(R.id.rlv);
            Host.waitUntil(() -> row(rv, 0) != null);
            View row = row(rv, 0);
            // 250 cents show as 2.50.
            assertEquals("2.50", text(row, R.id.tv_money));
            assertEquals("审核中", text(row, R.id.tv_sh_status));
            assertEquals(1, rv.getAdapter().getItemCount());
        }
    }

    @Test
    public void aFailedLoadMoreOfRecordsAsksForTheSamePageAgain() {
        Host.signIn("withdraw-records-more");
        // The raw cast lets the list also take the non-record entry added below.
        @SuppressWarnings({"rawtypes", "unchecked"})
        List<Object> cashOuts = (List) Host.user().cashOuts;
        // Pads the records to ten, a full first page, so the screen asks for page 2.
        while (cashOuts.size() < 10) {
            cashOuts.add(new backend.User.CashOut());
        }
        cashOuts.add("unreadable"); // page 2: an answer the app can't read
        try (ActivityController<WithdrawalRecordActivity> records =
                     Robolectric.buildActivity(WithdrawalRecordActivity.class).setup()) {
            // 10 matches the padding above, the size of the first page.
            Host.loadMoreAgainAfterAFailure(records.get(), cashOuts, 10);
        }
    }

    /** The screen as the mine page opens it, with the balance in cents. */
    private static ActivityController<WithdrawalWxActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawalWxActivity.class)
                .putExtra("money", 12400.0);
        return Robolectric.buildActivity(WithdrawalWxActivity.class, intent).setup();
    }

    /** Types the amount, taps the button and returns the toast it brought, if any. */
    private static String withdraw(WithdrawalWxActivity activity, String amount) {
        // Clears the last toast so a tap that shows none returns null rather than an earlier
        // toast.
        ShadowToast.reset();
        activity.etMoney.setText(amount);
        Host.click(activity.ivTxTrue);
        return ShadowToast.getTextOfLatestToast();
    }
}
