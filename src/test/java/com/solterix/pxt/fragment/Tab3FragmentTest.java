/*
 * Checks the category tab of MainActivity: the class tabs built into ll_type, the sub-class list
 * whose first row is the all entry, the goods list and what tapping a goods row starts, and the
 * plus button with its minimum and stock limits. Choosing a class or a sub-class reloads the
 * goods, so the tests wait until the adapter's goods ids match before reading rows. ids and badge
 * reduce the adapter data and the first row's count to plain values to compare.
 */
package com.solterix.pxt.fragment;

import static com.solterix.pxt.Host.row;
import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.User;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.activity.MainActivity;
import com.solterix.pxt.activity.ProductDetailsActivityNew;
import com.solterix.pxt.adapter.TypeContentAdapter;
import com.solterix.pxt.bean.GoodsClassGoodsListBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The category tab (ll_5): classes, their goods, a row's details and its "+".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class Tab3FragmentTest {

    /**
     * The count badge of the first goods row, the row the plus test taps.
     */
    private static String badge(RecyclerView rv) {
        return text(row(rv, 0), R.id.tv_product_num);
    }

    /**
     * Goods ids in adapter order, so a reload can be compared as one string such as [101, 102,
     * 103].
     */
    private static List<Integer> ids(TypeContentAdapter adapter) {
        List<Integer> ids = new ArrayList<>();
        for (GoodsClassGoodsListBean.Rows rows : adapter.getData()) {
            ids.add(rows.getGoodsId());
        }
        return ids;
    }

    @Test
    public void browsesClassesAndOpensAGoods() {
        Host.signIn("category-browse");
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            Host.click(main.get().findViewById(R.id.ll_5));
            LinearLayout tabs = main.get().findViewById(R.id.ll_type);
            RecyclerView sub = main.get().findViewById(R.id.rlv_type);
            RecyclerView goods = main.get().findViewById(R.id.rlv_type_content);
            TypeContentAdapter adapter = (TypeContentAdapter) goods.getAdapter();
            // Three goods mean the first class has loaded with its all entry selected.
            Host.waitUntil(() -> adapter.getData().size() == 3);
            assertEquals(2, tabs.getChildCount());
            assertEquals("新鲜水果", ((TextView) tabs.getChildAt(0)).getText().toString());
            assertEquals("[101, 102, 103]", ids(adapter).toString());
            assertEquals("全部", text(row(sub, 0), R.id.tv_title));
            assertEquals("苹果梨", text(row(sub, 2), R.id.tv_title));

            // Sub-class row 2 narrows the goods to the one goods it holds, 103.
            Host.click(row(sub, 2));
            Host.waitUntil(() -> adapter.getData().size() == 1);
            assertEquals("[103]", ids(adapter).toString());

            // The second class tab reloads both lists, giving its own sub-classes and goods.
            Host.click(tabs.getChildAt(1));
            Host.waitUntil(() -> ids(adapter).toString().equals("[104, 105]"));
            assertEquals("根茎", text(row(sub, 2), R.id.tv_title));
            assertEquals("有机菠菜", text(row(goods, 0), R.id.tv_product_name));

            Host.click(row(goods, 0));
            Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ProductDetailsActivityNew.class.getName(), details.getComponent().getClassName());
            assertEquals(104, details.getIntExtra("goodsId", -1));
            // A tap from this tab also passes isF2 as true.
            assertTrue(details.getBooleanExtra("isF2", false));
        }
    }

    @Test
    public void plusOnACategoryRowShowsTheNewCount() {
        Host.signIn("category-plus");
        User user = Host.user();
        try (ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup()) {
            Host.click(main.get().findViewById(R.id.ll_5));
            RecyclerView goods = main.get().findViewById(R.id.rlv_type_content);
            TypeContentAdapter adapter = (TypeContentAdapter) goods.getAdapter();
            Host.waitUntil(() -> adapter.getData().size() == 3);
            Host.click(((LinearLayout) main.get().findViewById(R.id.ll_type)).getChildAt(1));
            Host.waitUntil(() -> ids(adapter).toString().equals("[104, 105]"));

            // 黄心土豆: 5 at least, 3 in stock.
            assertEquals(View.VISIBLE, row(goods, 1).findViewById(R.id.fl_no_producting).getVisibility());
            Host.click(row(goods, 1).findViewById(R.id.iv_add_product));
            // The toast is read at once, with no wait, so the refusal comes straight from the tap.
            assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

            // Row 0 steps by one: the badge goes 1, then 2, and the cart ends with a single entry
            // of 2, showing the refused row added nothing.
            Host.click(row(goods, 0).findViewById(R.id.iv_add_product));
            Host.waitUntil(() -> "1".equals(badge(goods)));
            assertEquals(View.VISIBLE, row(goods, 0).findViewById(R.id.tv_product_num).getVisibility());
            Host.click(row(goods, 0).findViewById(R.id.iv_add_product));
            Host.waitUntil(() -> "2".equals(badge(goods)));
            assertEquals(1, user.cart.size());
            assertEquals(2, user.cart.get(0).carNum);
        }
    }
}
