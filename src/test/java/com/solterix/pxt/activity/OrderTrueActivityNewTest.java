/*
 * Covers cart checkout through OrderTrueActivityNew. Cart entries and addresses are put straight
 * onto the signed-in user held by Host, and the cart tab selects all and submits. The order screen
 * is checked, then a second address is picked through AddressActivity. Its result is fed back by
 * hand with receiveResult, because each screen runs under its own controller. Paying hands a pay
 * request to WeChat, and the order then stored for the user is compared with what was sent.
 */
package com.solterix.pxt.activity;

import static com.solterix.pxt.Host.row;
import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.User;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * Checking out the cart: cart tab → order screen → another address picked → WeChat asked to pay.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class OrderTrueActivityNewTest {

    /**
     * Adds an address with a fixed phone. An isoffDefault of 0 marks the address the order screen
     * fills in first, as the first tv_name check shows.
     */
    private static void address(User user, int id, String name, String city, String address, int isoffDefault) {
        User.Address a = new User.Address();
        a.addressId = id;
        a.name = name;
        a.iphone = "13800138000";
        a.cityname = city;
        a.address = address;
        a.isoffDefault = isoffDefault;
        user.addresses.add(a);
    }

    /**
     * Cart ids are derived from the goods id, so each goods gets its own id; for example, goods
     * 101 gets shoppingCartId 90101.
     */
    private static void cart(User user, int goodsId, int num) {
        User.CartEntry entry = new User.CartEntry();
        entry.shoppingCartId = 90000 + goodsId;
        entry.goodsId = goodsId;
        entry.carNum = num;
        user.cart.add(entry);
    }

    @Test
    public void checksOutTheCartToAnotherAddressAndAsksWeChatToPay() {
        // Done before signing in, so that the final pay tap can reach the WeChat package checked
        // below.
        Host.installWeChat();
        Host.signIn("checkout");
        User user = Host.user();
        String prepayId;
        cart(user, 101, 2);
        cart(user, 102, 2);
        address(user, 90001, "张三", "北京市", "长安街1号", 0);
        address(user, 90002, "李四", "上海市", "南京路2号", 1);
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            // ll_3g switches MainActivity to the cart tab, whose list reports three items for the
            // two cart entries.
            Host.click(main.get().findViewById(R.id.ll_3g));
            RecyclerView rv = main.get().findViewById(R.id.rlv);
            Host.waitUntil(() -> rv.getAdapter().getItemCount() == 3);
            Host.click(main.get().findViewById(R.id.cb_all));
            // Selecting all sums both entries at two each into 136.00. The same total is stored on
            // the order in cents, as 13600.
            assertEquals("136.00", text(main.get().getWindow().getDecorView(), R.id.tv_price));
            Host.click(main.get().findViewById(R.id.iv_submit));

            try (ActivityController<?> order = Host.launchNext()) {
                Activity screen = order.get();
                assertEquals(OrderTrueActivityNew.class, screen.getClass());
                View shown = screen.getWindow().getDecorView();
                Host.waitUntil(() -> text(shown, R.id.tv_name).equals("张三"));
                assertEquals("136.00", text(shown, R.id.tv_all_price));
                RecyclerView goods = screen.findViewById(R.id.rlv);
                // The last adapter item is the footer holding the total and the note field. The
                // tall screen set in @Config leaves room for row() to reach it.
                View footer = row(goods, goods.getAdapter().getItemCount() - 1);
                assertEquals("¥136.00", text(footer, R.id.tv_price));

                Host.click(screen.findViewById(R.id.ll_address));
                ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
                // The address pick is started for a result with request code 10002 and
                // bundle_address 1, which AddressActivity receives through pick.intent.
                assertEquals(10002, pick.requestCode);
                assertEquals(1, pick.intent.getIntExtra("bundle_address", 0));
                // Clears the application's queue so the later getNextStartedActivity returns the
                // WeChat intent rather than the address screen started above.
                shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
                try (ActivityController<AddressActivity> addresses = Robolectric.buildActivity(AddressActivity.class, pick.intent).setup()) {
                    RecyclerView list = addresses.get().findViewById(R.id.rlv);
                    Host.waitUntil(() -> list.getAdapter().getItemCount() == 2);
                    // Lets the list lay out its rows, so that row(list, 1) has a view to tap.
                    Host.settle();
                    Host.click(row(list, 1));
                    assertEquals(Activity.RESULT_OK, shadowOf(addresses.get()).getResultCode());
                    // The chosen address comes back as a result intent, delivered by hand to the
                    // order screen together with the original request.
                    shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(addresses.get()).getResultIntent());
                }
                // The second address now fills the name and the line that joins city and address.
                assertEquals("李四", text(shown, R.id.tv_name));
                assertEquals("上海市南京路2号", text(shown, R.id.tv_address));

                ((EditText) footer.findViewById(R.id.tv_note)).setText("放门口");
                // The note typed into the footer travels with the order and is checked later as
                // consumerRemark.
                Host.click(screen.findViewById(R.id.iv_pay));
                Intent[] weChat = new Intent[1];
                // The one-element array lets the lambda keep the intent it polled; the wait ends
                // at the first started activity.
                Host.waitUntil(() -> (weChat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
                assertEquals("com.tencent.mm", weChat[0].getComponent().getPackageName());
                // The WeChat SDK packs the pay request into these _wxapi extras. The prepay id is
                // kept so it can be matched against the stored order.
                assertEquals(5, weChat[0].getIntExtra("_wxapi_command_type", 0));
                assertEquals("YOUR_WECHAT_APP_ID", weChat[0].getStringExtra("_wxapi_payreq_appid"));
                assertEquals("1900000001", weChat[0].getStringExtra("_wxapi_payreq_partnerid"));
                assertEquals("Sign=WXPay", weChat[0].getStringExtra("_wxapi_payreq_packagevalue"));
                prepayId = weChat[0].getStringExtra("_wxapi_payreq_prepayid");
            }
        }
        // Checkout created one order at index 0 with status 1, priced in cents and sent to the
        // picked address, and it emptied the cart.
        User.Order order = user.orders.get(0);
        assertEquals(order.prepayid, prepayId);
        assertEquals(1, order.orderStatus);
        assertEquals(13600, order.orderPrice);
        assertEquals("李四", order.consignee);
        assertEquals("放门口", order.consumerRemark);
        assertEquals(0, user.cart.size());
    }
}
