/*
 * Tests ProductDetailsActivityNew, opened straight from an intent with a goodsId. It checks the
 * prices, weights, stock and specs shown for one goods, the picture banner and the preview it
 * opens. It also covers the cart stepper that adds, raises, lowers and removes the goods in the
 * user's cart. open builds each screen, and previewOfPage turns the banner and taps it. One test
 * holds the backend's lock while tapping, so the add tap lands before the details arrive and must
 * add nothing.
 */
package com.solterix.pxt.activity;

import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.User;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The goods details screen as the home list opens it: details, specs, preview and the cart stepper.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityNewTest {

    /**
     * Builds the screen through setup, so it is created, started and resumed before the caller
     * reads it.
     */
    private static ActivityController<ProductDetailsActivityNew> open(int goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivityNew.class);
        intent.putExtra("goodsId", goodsId);
        return Robolectric.buildActivity(ProductDetailsActivityNew.class, intent).setup();
    }


    /** Turns the banner to this page and taps it: the preview that opens. */
    private static ActivityController<?> previewOfPage(View root, int page) {
        // The banner is a view group whose first child is the ViewPager that holds the pictures.
        ViewPager pager = (ViewPager) ((ViewGroup) root.findViewById(R.id.sib_simple_usage)).getChildAt(0);
        pager.setCurrentItem(page);
        Host.settle();
        // Taps pager.getChildAt(page), which relies on the pager's laid-out children being in page
        // order.
        Host.click(pager.getChildAt(page));
        return Host.launchNext();
    }

    @Test
    public void showsDetailsSpecsAndPreviewsThePictures() {
        Host.signIn("details-show");
        try (ActivityController<ProductDetailsActivityNew> controller = open(103)) {
            View root = controller.get().getWindow().getDecorView();
            Host.waitUntil(() -> text(root, R.id.tv_name).equals("烟台红富士"));
            assertEquals("¥68.00", text(root, R.id.tv_price));
            assertEquals("加盟价 ¥59.00/箱", text(root, R.id.tv_price_1_1_1));
            assertEquals("约20~22斤", text(root, R.id.tv_gross_weight));
            assertEquals("约3.09/斤", text(root, R.id.tv_net_unit_price));
            assertEquals("库存：40", text(root, R.id.tv_kc));
            // The indicator reads current/total, so 1/2 means the first of two pictures.
            assertEquals("1/2", text(root, R.id.tv_indicator));
            // Goods 103 shows no play button, unlike goods 101, which the next test opens with a
            // video.
            assertEquals(View.GONE, root.findViewById(R.id.iv_play).getVisibility());
            RecyclerView specs = root.findViewById(R.id.rlv_format);
            assertEquals(2, specs.getAdapter().getItemCount());
            assertEquals("山东烟台", text(specs.getChildAt(0), R.id.tv_format_content));

            // The second picture, then a tap on it: the preview opens there.
            try (ActivityController<?> preview = previewOfPage(root, 1)) {
                // Turning the banner moves the indicator to 2/2. The preview opens on the same
                // picture, at index 1 of its own pager.
                assertEquals("2/2", text(root, R.id.tv_indicator));
                assertEquals(PreviewAct.class, preview.get().getClass());
                assertEquals("2/2", text(preview.get().getWindow().getDecorView(), R.id.tv_preview_index));
                assertEquals(1, ((ViewPager) preview.get().findViewById(R.id.vp_preview)).getCurrentItem());
            }
        }
    }

    @Test
    public void withAVideoTheSecondPagePreviewsTheSecondPicture() {
        Host.signIn("details-video");
        try (ActivityController<ProductDetailsActivityNew> controller = open(101)) {
            View root = controller.get().getWindow().getDecorView();
            Host.waitUntil(() -> text(root, R.id.tv_name).startsWith("赣南脐橙"));
            try (ActivityController<?> preview = previewOfPage(root, 1)) {
                assertEquals("3/3", text(preview.get().getWindow().getDecorView(), R.id.tv_preview_index));
            }
        }
    }

    @Test
    public void addToCartTappedBeforeTheDetailsLoadAddsNothing() {
        Host.signIn("details-early");
        ActivityController<ProductDetailsActivityNew> opened;
        // Holding the backend's monitor keeps its reply back until open and the tap have run. The
        // wait comes after the block, so the reply can then go through.
        synchronized (Host.backend()) { // the stand-in answers after the tap
            opened = open(102);
            Host.click(opened.get().ivAddCar);
        }
        try (ActivityController<ProductDetailsActivityNew> controller = opened) {
            // Once the name shows, the details have loaded; the early tap must have left the cart
            // empty.
            Host.waitUntil(() -> controller.get().tvName.getText().toString().equals("琯溪红心柚"));
            assertEquals(0, Host.user().cart.size());
        }
    }

    @Test
    public void addsToTheCartAndStepsTheCount() {
        Host.signIn("details-cart");
        User user = Host.user();
        try (ActivityController<ProductDetailsActivityNew> controller = open(102)) {
            View root = controller.get().getWindow().getDecorView();
            Host.waitUntil(() -> text(root, R.id.tv_name).equals("琯溪红心柚"));
            // Before anything is in the cart, the count badge is invisible.
            assertEquals(View.INVISIBLE, root.findViewById(R.id.tv_product_num).getVisibility());

            // Two at least, in steps of two.
            Host.click(root.findViewById(R.id.iv_add_car));
            // After one add, the badge shows 1 while the stepper shows 2, and the add button gives
            // way to the stepper.
            Host.waitUntil(() -> text(root, R.id.tv_product_num).equals("1"));
            assertEquals("2", text(root, R.id.tv_num));
            assertEquals(View.GONE, root.findViewById(R.id.iv_add_car).getVisibility());
            assertEquals(View.VISIBLE, root.findViewById(R.id.rl_car_bg).getVisibility());
            Host.click(root.findViewById(R.id.iv_add));
            Host.waitUntil(() -> text(root, R.id.tv_num).equals("4"));
            // The stepper writes through to the backend: the cart entry's carNum follows the shown
            // amount.
            assertEquals(4, user.cart.get(0).carNum);

            Host.click(root.findViewById(R.id.iv_minus));
            Host.waitUntil(() -> text(root, R.id.tv_num).equals("2"));
            Host.click(root.findViewById(R.id.iv_minus));
            // Lowering 2 by two gives 0. That removes the entry, brings back the add button and
            // hides the stepper.
            Host.waitUntil(() -> root.findViewById(R.id.iv_add_car).getVisibility() == View.VISIBLE);
            assertEquals("0", text(root, R.id.tv_num));
            assertEquals(View.GONE, root.findViewById(R.id.rl_car_bg).getVisibility());
            assertEquals(0, user.cart.size());
        }
    }
}
