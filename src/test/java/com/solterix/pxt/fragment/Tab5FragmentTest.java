/*
 * Robolectric tests of MainActivity's cart tab. cartTab signs in and puts three entries straight
 * into the list of the User that Host.user() returns. It then opens the tab with ll_3g and waits
 * for its five rows. The tests tap rows by position through row() and read both the tab's text and
 * user.cart, whose counts change as the app's requests are answered. The rows run: 0 group 冷链直发, 1
 * goods 101, 2 group 常温配送, 3 goods 103, 4 goods 105.
 */
package com.solterix.pxt.fragment;

import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import backend.User;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.activity.MainActivity;
import com.solterix.pxt.adapter.CarAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cart tab (ll_3g) on a cart filled on the stand-in: 赣南脐橙 ×2 (冷链直发), 烟台红富士 ×1 and
 * 黄心土豆 ×5 (常温配送; 3 in stock, so it can't be bought).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class Tab5FragmentTest {
    /**
     * Set by cartTab; tests read it to see the counts the backend holds after each tap.
     */
    private User user;

    private ActivityController<MainActivity> cartTab(String code) {
        Host.signIn(code);
        user = Host.user();
        // Each pair is a goodsId and a count; this order makes user.cart.get(0) goods 101 and
        // get(1) goods 103.
        int[][] cart = {{101, 2}, {103, 1}, {105, 5}};
        for (int[] goods : cart) {
            User.CartEntry entry = new User.CartEntry();
            entry.shoppingCartId = 90000 + goods[0];
            entry.goodsId = goods[0];
            entry.carNum = goods[1];
            user.cart.add(entry);
        }
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.click(main.get().findViewById(R.id.ll_3g));
        RecyclerView rv = main.get().findViewById(R.id.rlv);
        // Five rows: the three goods plus a title row for each of the two groups.
        Host.waitUntil(() -> rv.getAdapter().getItemCount() == 5);
        Host.settle();
        return main;
    }

    private static View row(ActivityController<MainActivity> main, int position) {
        return Host.row(main.get().findViewById(R.id.rlv), position);
    }

    @Test
    public void selectsGoodsAndGroupsWithTheirTotal() {
        try (ActivityController<MainActivity> main = cartTab("cart-select")) {
            View tab = main.get().findViewById(R.id.ll);
            assertEquals(View.GONE, tab.findViewById(R.id.ll_go).getVisibility());
            assertEquals("冷链直发", text(row(main, 0), R.id.tv_title));
            // Row 1 is goods 101 at 50.00 a box with count 2, so selecting it alone gives the
            // 100.00 checked below.
            assertEquals("开市价:¥50.00/箱", text(row(main, 1), R.id.tv_price_ks));
            assertEquals("2", text(row(main, 1), R.id.tv_product_num));
            assertEquals(View.VISIBLE, row(main, 4).findViewById(R.id.fl_no_producting).getVisibility());
            assertEquals("0.00", text(tab, R.id.tv_price));

            Host.click(row(main, 1).findViewById(R.id.cb_product));
            assertEquals("100.00", text(tab, R.id.tv_price));
            Host.settle();
            assertTrue(((CheckBox) row(main, 0).findViewById(R.id.cb_title)).isChecked());

            // The group selects what can be bought; the unbuyable goods keep "all" unchecked.
            Host.click(row(main, 2).findViewById(R.id.cb_title));
            // 100.00 plus one of goods 103 gives 168.00, so goods 103 costs 68.00; goods 105 adds
            // nothing.
            assertEquals("168.00", text(tab, R.id.tv_price));
            CheckBox all = tab.findViewById(R.id.cb_all);
            assertFalse(all.isChecked());
            // The first tap checks all and the total stays 168.00, as everything buyable was
            // already selected; the second unchecks all and the total drops to 0.00.
            Host.click(all);
            assertEquals("168.00", text(tab, R.id.tv_price));
            Host.click(all);
            assertEquals("0.00", text(tab, R.id.tv_price));
        }
    }

    @Test
    public void plusAndMinusChangeTheCountAndTotal() {
        try (ActivityController<MainActivity> main = cartTab("cart-steps")) {
            View tab = main.get().findViewById(R.id.ll);
            Host.click(row(main, 1).findViewById(R.id.cb_product));
            Host.click(row(main, 1).findViewById(R.id.iv_add_product));
            // Three boxes at 50.00; the test waits on the total because the new count comes from
            // the backend's answer.
            Host.waitUntil(() -> text(tab, R.id.tv_price).equals("150.00"));
            Host.settle();
            assertEquals("3", text(row(main, 1), R.id.tv_product_num));
            assertEquals(3, user.cart.get(0).carNum);

            Host.click(row(main, 1).findViewById(R.id.iv_minus_product));
            Host.waitUntil(() -> text(tab, R.id.tv_price).equals("100.00"));
            assertEquals(2, user.cart.get(0).carNum);
        }
    }

    @Test
    public void eachAnswerLandsOnTheRowThatWasTapped() {
        try (ActivityController<MainActivity> main = cartTab("cart-rows")) {
            // Both taps go out before either answer is handled.
            row(main, 1).findViewById(R.id.iv_minus_product).performClick();
            row(main, 3).findViewById(R.id.iv_add_product).performClick();
            // Goods 101 goes from 2 to 1 and goods 103 from 1 to 2; the row checks below then
            // catch a count shown on the wrong row.
            Host.waitUntil(() -> user.cart.get(0).carNum == 1 && user.cart.get(1).carNum == 2);
            Host.settle();
            assertEquals("1", text(row(main, 1), R.id.tv_product_num));
            assertEquals("2", text(row(main, 3), R.id.tv_product_num));
        }
    }

    @Test
    public void deletesTheSelectedGoods() {
        try (ActivityController<MainActivity> main = cartTab("cart-delete")) {
            View tab = main.get().findViewById(R.id.ll);
            // Switches to manager mode: the label turns to 完成, the delete button shows and the
            // total bar hides.
            Host.click(tab.findViewById(R.id.tv_manager_car));
            assertEquals("完成", text(tab, R.id.tv_manager_car));
            assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_del).getVisibility());
            assertEquals(View.GONE, tab.findViewById(R.id.ll_total).getVisibility());
            Host.settle();

            // In this mode the unbuyable goods can be picked too.
            Host.click(row(main, 2).findViewById(R.id.cb_title));
            Host.click(tab.findViewById(R.id.tv_del));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("确认要删除此商品吗？", text(dialog.getWindow().getDecorView(), R.id.tv_content));
            Host.click(dialog.findViewById(R.id.iv_true));
            RecyclerView rv = main.get().findViewById(R.id.rlv);
            // Two rows remain, the 冷链直发 title and goods 101, since both goods of group 常温配送 were
            // deleted.
            Host.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
            assertEquals(1, user.cart.size());
            assertEquals(101, user.cart.get(0).goodsId);
            // Index 1 of the adapter data is goods 101, whose count of 2 is untouched by the
            // deletion.
            assertEquals(2, ((CarAdapter) rv.getAdapter()).getData().get(1).goodsList.getCarNum());
        }
    }
}
