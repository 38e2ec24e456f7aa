/*
 * Checks the home tab of MainActivity: the banner and the six list rows, the screen each row type
 * opens, how a row's cart count follows cart changes made outside the list, and the plus button on
 * a row. The test changes the user's backend cart directly, then has the list reload through a
 * HomeListRefresh event or a pull-to-refresh, and waits on the adapter's data before checking the
 * row views. The tall screen configuration gives the list room to lay out its rows.
 */
package com.solterix.pxt.fragment;

import static com.solterix.pxt.Host.next;
import static com.solterix.pxt.Host.row;
import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.User;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.activity.MainActivity;
import com.solterix.pxt.activity.ProductDetailsActivity;
import com.solterix.pxt.activity.ProductDetailsActivityNew;
import com.solterix.pxt.adapter.Tab1Adapter;
import com.solterix.pxt.entity.HomeListRefresh;
import com.youth.banner.Banner;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The home tab: banner, group-buy rows (type 0) and home rows (type 1) from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class Tab1FragmentTest {

    @Test
    public void homeShowsBannerAndGoodsAndReloads() {
        Host.signIn("home-list");
        User user = Host.user();
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            Banner banner = main.get().findViewById(R.id.banner_home);
            RecyclerView rv = main.get().findViewById(R.id.rlv_home);
            Tab1Adapter adapter = (Tab1Adapter) rv.getAdapter();
            // Six rows and a banner adapter mean both the list and the banner answers have
            // arrived.
            Host.waitUntil(() -> adapter.getData().size() == 6 && banner.getAdapter() != null);
            assertEquals(3, banner.getRealCount());
            assertEquals("五常大米 5kg 拼团", text(row(rv, 0), R.id.tv_title));
            assertEquals("39.90", text(row(rv, 0), R.id.tv_money));
            assertEquals("赣南脐橙 10斤装", text(row(rv, 2), R.id.tv_product_name));
            assertEquals("/箱", text(row(rv, 2), R.id.tv_product_price_3));
            // Row 2 has no cart entry at first, so its count badge is hidden.
            assertFalse(row(rv, 2).findViewById(R.id.tv_product_num).getVisibility() == View.VISIBLE);

            // Row 1, a group-buy row, opens ProductDetailsActivity for goods 202; row 2, a home
            // row, opens ProductDetailsActivityNew for goods 101.
            Host.click(row(rv, 1));
            Intent groupBuy = next();
            assertEquals(ProductDetailsActivity.class.getName(), groupBuy.getComponent().getClassName());
            assertEquals(202, groupBuy.getIntExtra("goodsId", -1));
            Host.click(row(rv, 2));
            Intent goods = next();
            assertEquals(ProductDetailsActivityNew.class.getName(), goods.getComponent().getClassName());
            assertEquals(101, goods.getIntExtra("goodsId", -1));

            // The cart changes elsewhere: the list follows HomeListRefresh, then a pull-to-refresh.
            User.CartEntry entry = new User.CartEntry();
            entry.shoppingCartId = 90001;
            entry.goodsId = 101;
            entry.carNum = 3;
            // The entry goes straight into the backend cart, so the list learns of it only by
            // reloading.
            user.cart.add(entry);
            EventBus.getDefault().post(new HomeListRefresh());
            // The adapter data is waited on first; then the badge must show 3 and be visible.
            Host.waitUntil(() -> adapter.getData().get(2).homePageGoodsListBean.getCarNum() == 3);
            assertEquals("3", text(row(rv, 2), R.id.tv_product_num));
            assertEquals(View.VISIBLE, row(rv, 2).findViewById(R.id.tv_product_num).getVisibility());

            // Changing the same entry to 5 shows only after the pull-to-refresh below, not on its
            // own.
            entry.carNum = 5;
            Host.settle(); // the reload's other answers land before the pull
            SmartRefreshLayout srl = main.get().findViewById(R.id.srl_home);
            srl.autoRefresh();
            // Advances the main looper two seconds so the refresh's timed work runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Host.waitUntil(() -> adapter.getData().get(2).homePageGoodsListBean.getCarNum() == 5);
            assertEquals("5", text(row(rv, 2), R.id.tv_product_num));
        }
    }

    @Test
    public void plusOnAHomeRowPutsTheGoodsInTheCart() {
        Host.signIn("home-plus");
        User user = Host.user();
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            RecyclerView rv = main.get().findViewById(R.id.rlv_home);
            Tab1Adapter adapter = (Tab1Adapter) rv.getAdapter();
            Host.waitUntil(() -> adapter.getData().size() == 6);
            // 琯溪红心柚: two at least, in steps of two.
            assertEquals("琯溪红心柚", text(row(rv, 3), R.id.tv_product_name));
            // The first plus adds the minimum of two and the second adds one step of two, giving
            // 4.
            Host.click(row(rv, 3).findViewById(R.id.iv_add_product));
            Host.waitUntil(() -> "2".equals(text(row(rv, 3), R.id.tv_product_num)));
            assertEquals(View.VISIBLE, row(rv, 3).findViewById(R.id.tv_product_num).getVisibility());
            Host.click(row(rv, 3).findViewById(R.id.iv_add_product));
            Host.waitUntil(() -> "4".equals(text(row(rv, 3), R.id.tv_product_num)));
            // Both taps update the same cart entry rather than adding a second one.
            assertEquals(1, user.cart.size());
            assertEquals(4, user.cart.get(0).carNum);
        }
    }
}
