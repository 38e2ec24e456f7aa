/*
 * Covers the gift area across several screens: the grid, gift details, order confirmation and the
 * exchanged-gift list. Each screen lives in its own controller, and the next one is taken from
 * Host.launchNext after a click, so one step's checks finish before the following screen is built.
 * Data a screen needs, such as a shipping address or an existing order, is put in place first with
 * direct HttpAction calls resolved by await. The other tests check that a refused, failed or
 * address-less exchange leaves the screen open.
 */
package com.solterix.pxt.activity;

import static com.solterix.pxt.Host.await;
import static com.solterix.pxt.Host.map;
import static com.solterix.pxt.Host.row;
import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.http.HttpAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GiftAreaActivityTest {

    @Test
    public void browseTheGiftAreaAndExchangeAGift() {
        Host.signIn("gift-exchange");
        // The address posted here is what the order screen later shows, which the wait for its
        // name depends on.
        await(HttpAction.getInstance().post_address(map("name", "孙七", "iphone", "13900139000", "cityname", "杭州市",
                "address", "西湖路2号", "isoffDefault", "0")));
        try (ActivityController<GiftAreaActivity> area = Robolectric.buildActivity(GiftAreaActivity.class).setup()) {
            RecyclerView grid = area.get().rlvG;
            // Two gifts must be loaded and row 0 bound before its text is read.
            Host.waitUntil(() -> grid.getAdapter().getItemCount() == 2 && row(grid, 0) != null);
            // The balance lies outside the grid, so it is read from the whole window.
            assertEquals("120.00", text(area.get().getWindow().getDecorView(), R.id.tv_money));
            assertEquals("不锈钢保温杯", text(row(grid, 0), R.id.tv_name));
            Host.click(row(grid, 0));
        }
        try (ActivityController<? extends Activity> details = Host.launchNext()) {
            TextView exchange = details.get().findViewById(R.id.tv_g_go_dh);
            Host.waitUntil(() -> text(details.get().getWindow().getDecorView(), R.id.tv_g_name).equals("不锈钢保温杯"));
            assertEquals("立即兑换", exchange.getText().toString());
            assertEquals("500ml", text(details.get().getWindow().getDecorView(), R.id.tv_g_gg));
            Host.click(exchange);
            // Tapping exchange finishes the details screen at once, before the order screen below
            // is launched.
            assertTrue(details.get().isFinishing());
        }
        try (ActivityController<? extends Activity> order = Host.launchNext()) {
            assertTrue(order.get() instanceof OrderGiftTrueActivity);
            View shown = order.get().getWindow().getDecorView();
            Host.waitUntil(() -> text(shown, R.id.tv_name).equals("孙七"));
            assertEquals("不锈钢保温杯", text(shown, R.id.tv_order_title));
            Host.click(shown.findViewById(R.id.iv_order_pay));
            Host.waitUntil(() -> order.get().isFinishing());
            // the wait dialog shown for the request is closed
            Dialog wait = ShadowDialog.getLatestDialog();
            assertTrue(wait instanceof ProgressDialog);
            assertFalse(wait.isShowing());
        }
        try (ActivityController<? extends Activity> exchanged = Host.launchNext()) {
            // A completed exchange leads to the exchanged-gifts list.
            assertTrue(exchanged.get() instanceof YdhActivity);
        }
    }

    @Test
    public void giftsThatCannotBeExchanged() {
        Host.signIn("gift-refused");
        // the 500 category needs more team income than a new user has
        try (ActivityController<GiftDetailsActivity> details = open(303)) {
            TextView exchange = details.get().tvGGoDh;
            // This refusal shows on load: the button text changes and it is disabled, so no tap is
            // tried.
            Host.waitUntil(() -> exchange.getText().toString().equals("团队收益不足"));
            assertFalse(exchange.isEnabled());
        }
        // out of stock
        try (ActivityController<GiftDetailsActivity> details = open(302)) {
            TextView exchange = details.get().tvGGoDh;
            Host.waitUntil(() -> details.get().tvGName.getText().toString().equals("充电手电筒"));
            assertEquals("立即兑换", exchange.getText().toString());
            // For this gift the button still offers the exchange; the refusal comes only on tap,
            // as a toast, and the screen stays open.
            Host.click(exchange);
            assertEquals("不可兑换", ShadowToast.getTextOfLatestToast());
            assertFalse(details.get().isFinishing());
        }
    }

    @Test
    public void exchangedGiftsAndTheirDetails() {
        Host.signIn("gift-exchanged");
        // An order for gift 301 is placed directly so the exchanged list has a row to open.
        await(HttpAction.getInstance().giftOrder_p(map("giftId", "301", "consignee", "周八", "consigneePhone",
                "13700137000", "consigneeAddress", "广州市天河路3号")));
        try (ActivityController<YdhActivity> list = Robolectric.buildActivity(YdhActivity.class).setup()) {
            RecyclerView rv = list.get().findViewById(R.id.rlv);
            Host.waitUntil(() -> row(rv, 0) != null);
            assertEquals("不锈钢保温杯", text(row(rv, 0), R.id.tv_order_title));
            Host.click(row(rv, 0));
        }
        try (ActivityController<? extends Activity> details = Host.launchNext()) {
            View shown = details.get().getWindow().getDecorView();
            // The shown shipping line joins consignee, phone and address with commas, in the order
            // they were sent.
            Host.waitUntil(() -> text(shown, R.id.tv_sh_info).equals("周八,13700137000,广州市天河路3号"));
            String orderNo = text(shown, R.id.tv_dd_no);
            assertFalse(orderNo.isEmpty());
            // The copy button must put exactly the shown order number on the clipboard.
            Host.click(shown.findViewById(R.id.tv_ddno_copy));
            ClipboardManager clipboard = (ClipboardManager) details.get().getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals(orderNo, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @Test
    public void exchangeTappedAfterAFailedLoadStaysPut() {
        Host.signIn("gift-failed");
        try (ActivityController<GiftDetailsActivity> details = open(399)) {
            Host.waitUntil(() -> "礼品不存在".equals(ShadowToast.getTextOfLatestToast()));
            // With no gift loaded, a tap on exchange must not finish the screen.
            Host.click(details.get().tvGGoDh);
            assertFalse(details.get().isFinishing());
        }
    }

    @Test
    public void payWithoutAnAddressAsksForOne() {
        Host.signIn("gift-no-address");
        // The order screen gets its gift through the "info" extra, fetched directly instead of
        // through the details screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderGiftTrueActivity.class)
                .putExtra("info", await(HttpAction.getInstance().gift_info(map("giftId", "301"))).getData());
        try (ActivityController<OrderGiftTrueActivity> order = Robolectric.buildActivity(OrderGiftTrueActivity.class, intent).setup()) {
            // Letting loading settle first means the tap meets a screen that has found no address.
            Host.settle();
            Host.click(order.get().ivOrderPay);
            assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
            // no order request went out
            assertNull(ShadowDialog.getLatestDialog());
        }
    }

    /**
     * Builds and fully sets up a details screen for one gift id; callers close it with
     * try-with-resources.
     */
    private static ActivityController<GiftDetailsActivity> open(int giftId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftDetailsActivity.class).putExtra("giftId", giftId);
        return Robolectric.buildActivity(GiftDetailsActivity.class, intent).setup();
    }
}
