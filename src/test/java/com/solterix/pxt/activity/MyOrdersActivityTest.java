/*
 * Drives the order list screen end to end on Robolectric. Orders are placed through the same HTTP
 * calls the order screens use. Their statuses are then set directly on the signed-in user's order
 * list held by Host, and the screens read them back. The first test opens the list from the mine
 * tab, checks each row's status and money, opens each row's detail screen and filters to group
 * buys. The other tests check that a reused row drops its old status text, and that a rejected
 * token sends the user to login.
 */
package com.solterix.pxt.activity;

import static com.solterix.pxt.Host.await;
import static com.solterix.pxt.Host.map;
import static com.solterix.pxt.Host.row;
import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.http.HttpAction;
import com.solterix.pxt.utils.SpUtils;

import java.util.List;

import backend.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MyOrdersActivityTest {
    /**
     * Shared client; Host.await unwraps each call's result into the response read below.
     */
    private final HttpAction http = HttpAction.getInstance();

    @Test
    public void myOrdersFromTheMinePageWithBothDetailScreens() {
        Host.signIn("orders");
        Application app = RuntimeEnvironment.getApplication();
        // A group-buy order and a cart order, made through the endpoints the order screens call.
        await(http.pay(map("goodsId", "201", "groupBuyId", "1", "consignee", "赵六", "consigneePhone", "13800138000",
                "consigneeAddress", "北京市长安街1号", "orderPrice", "3990", "goodsCategory", "长粒香")));
        await(http.add_shoppingCart_list(map("goodsId", "101", "carNum", "2")));
        await(http.post_address(map("name", "赵六", "iphone", "13800138000", "cityname", "北京市", "address", "长安街1号",
                "isoffDefault", "0")));
        // The backend assigns the cart and address ids, so they are read back rather than assumed.
        // payNew takes the cart ids as a comma-terminated list, here the one id followed by a
        // comma.
        int cartId = await(http.shoppingCart_list(map())).getData().get(0).getGoodsList().get(0).getShoppingCartId();
        int addressId = await(http.address_list(map())).getData().get(0).getAddressId();
        // orderPrice is in cents: 10000 is the ¥100.00 the list and the detail screen show for
        // this order.
        await(http.payNew(map("shoppingCartIds", cartId + ",", "addressId", addressId + "", "orderPrice", "10000")));
        // The newest order sits at index 0. Index 1 is the group buy placed first, and index 0 is
        // the cart order.
        List<User.Order> orders = Host.user().orders;
        orders.get(1).orderStatus = 3; // the group buy succeeded
        orders.get(0).orderStatus = 4; // the cart order was rewarded

        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            View mine = Host.openMineTab(main.get());
            // Cleared so that Host.launchNext picks up what the rl_orders tap starts, not anything
            // started earlier.
            shadowOf(app).clearNextStartedActivities();
            Host.click(mine.findViewById(R.id.rl_orders));
        }
        try (ActivityController<? extends Activity> list = Host.launchNext()) {
            RecyclerView rv = list.get().findViewById(R.id.rlv);
            // Waits for both the count and a laid-out second row, since the adapter can report two
            // items before row(rv, 1) has a view to read.
            Host.waitUntil(() -> rv.getAdapter().getItemCount() == 2 && row(rv, 1) != null);
            // Rows follow the order list: row 0 is the cart order with status 4, and row 1 is the
            // group buy with status 3.
            assertEquals("已奖励", text(row(rv, 0), R.id.tv_order_status));
            assertEquals("¥100.00", text(row(rv, 0), R.id.tv_order_money));
            assertEquals("拼团成功", text(row(rv, 1), R.id.tv_order_status));

            Host.click(row(rv, 1));
            try (ActivityController<? extends Activity> detail = Host.launchNext()) {
                // A group-buy row opens PtSuccessActivity, whose consignee line joins name, phone
                // and the full address with commas.
                assertTrue(detail.get() instanceof PtSuccessActivity);
                View shown = detail.get().getWindow().getDecorView();
                Host.waitUntil(() -> text(shown, R.id.tv_sh_info).equals("赵六,13800138000,北京市长安街1号"));
                assertEquals("长粒香", text(shown, R.id.tv_order_gg));
                assertEquals(orders.get(1).orderNo, text(shown, R.id.tv_dd_no));
            }
            Host.click(row(rv, 0));
            try (ActivityController<? extends Activity> detail = Host.launchNext()) {
                // A cart-order row opens YbcActivity instead. Its title comes from goods 101 in
                // the cart, not from anything in the order request.
                assertTrue(detail.get() instanceof YbcActivity);
                View shown = detail.get().getWindow().getDecorView();
                Host.waitUntil(() -> text(shown, R.id.tv_order_money).equals("¥100.00"));
                assertEquals("赣南脐橙 10斤装", text(shown, R.id.tv_order_title));
            }

            // The tv_ptcg filter leaves only the group-buy order, so the single row carries the
            // group-buy goods title.
            Host.click(list.get().findViewById(R.id.tv_ptcg));
            Host.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
            assertEquals("五常大米 5kg 拼团", text(row(rv, 0), R.id.tv_order_title));
        }
    }

    @Test
    public void aRowReboundToAnUnpaidOrderDropsTheOldStatus() {
        Host.signIn("orders-rebound");
        List<User.Order> orders = Host.user().orders;
        // Two blank orders. Index 1 is marked status 3; index 0 keeps the default status, which
        // the list shows as empty text.
        orders.add(new User.Order());
        orders.add(new User.Order());
        orders.get(1).orderStatus = 3;
        // With orderType 2, the first row shows the status-3 order as 拼团成功.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity.class).putExtra("orderType", 2);
        try (ActivityController<MyOrdersActivity> list = Robolectric.buildActivity(MyOrdersActivity.class, intent).setup()) {
            RecyclerView rv = list.get().rlv;
            Host.waitUntil(() -> row(rv, 0) != null);
            assertEquals("拼团成功", text(row(rv, 0), R.id.tv_order_status));
            Host.click(list.get().tvAllOrder);
            Host.waitUntil(() -> rv.getAdapter().getItemCount() == 2 && row(rv, 1) != null);
            // After switching to all orders, row 0 is bound to the default-status order. It must
            // show empty status text rather than keep the earlier 拼团成功.
            assertEquals("", text(row(rv, 0), R.id.tv_order_status));
        }
    }

    @Test
    public void expiredSessionEndsOnLogin() {
        // Starts the backend without signing in, then stores a token the backend does not accept.
        Host.backend();
        Application app = RuntimeEnvironment.getApplication();
        SpUtils.put(app, "user_token", "expired-token");
        try (ActivityController<MyOrdersActivity> list = Robolectric.buildActivity(MyOrdersActivity.class).setup()) {
            // The screen's request is rejected, so the screen finishes itself and starts
            // LoginActivity. That start is read from the application's started-activity queue.
            Host.waitUntil(() -> list.get().isFinishing());
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
