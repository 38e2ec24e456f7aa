/*
 * Calls ShopCarUtils and GoodsClassCarUtils against the backend and records, in arrival order,
 * both the callbacks and the HomeRefresh and ShoppCarRefresh events the helpers post. result()
 * waits for a given number of records, joins them and clears them, so each step sees only its own.
 * The boolean argument decides whether ShopCarUtils posts the cart event. Calls over a limit
 * answer with exceedMaxCallBack and a toast and post nothing.
 */
package com.solterix.pxt.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import backend.User;

import com.solterix.pxt.Host;
import com.solterix.pxt.entity.HomeRefresh;
import com.solterix.pxt.entity.ShoppCarRefresh;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The cart helpers against the stand-in: the new count, the limits and the events they post.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopCarUtilsTest {
    private final List<String> seen = new ArrayList<>();

    /** Records the callbacks and the events, in order. */
    public class Recorder implements GoodsClassCarUtils.ShopCarEditCallBack {
        @Override
        public void callBack(int num) {
            seen.add("count " + num);
        }

        @Override
        public void exceedMaxCallBack() {
            seen.add("max");
        }

        @Subscribe
        public void on(HomeRefresh event) {
            seen.add("home " + event.getGoodsId() + "=" + event.getNum());
        }

        @Subscribe
        public void on(ShoppCarRefresh event) {
            seen.add("cart");
        }
    }

    private String result(int size) {
        Host.waitUntil(() -> seen.size() >= size);
        String all = String.join(", ", seen);
        seen.clear();
        return all;
    }

    private static int inCart(User user, int goodsId) {
        // Sums carNum over every entry with that goods id; the sum is 0 when there is none.
        return user.cart.stream().filter(e -> e.goodsId == goodsId).mapToInt(e -> e.carNum).sum();
    }

    @Test
    public void newCountLimitsAndEvents() {
        Host.signIn("cart-helpers");
        Context context = RuntimeEnvironment.getApplication();
        User user = Host.user();
        Recorder r = new Recorder();
        // The default bus is shared; the finally unregisters even after a failed assertion.
        EventBus.getDefault().register(r);
        try {
            // 琯溪红心柚: 2 at least, steps of 2, 10 an order, 60 in stock.
            ShopCarUtils.addCar(context, 102, 0, 2, 60, 10, 2, false, r);
            // From 0 the count jumps straight to the least of 2, not to 1.
            assertEquals("home 102=2, count 2", result(2));
            ShopCarUtils.addCar(context, 102, 2, 2, 60, 10, 2, true, r);
            assertEquals("home 102=4, cart, count 4", result(3));
            assertEquals(4, inCart(user, 102));

            // From 10, one more step of 2 would pass the 10 allowed in an order.
            ShopCarUtils.addCar(context, 102, 10, 2, 60, 10, 2, true, r);
            assertEquals("max", result(1));
            assertEquals("每单限购10", ShadowToast.getTextOfLatestToast());
            // Goods 105 needs at least 5, but only 3 are in stock.
            ShopCarUtils.addCar(context, 105, 0, 5, 3, 50, 5, true, r);
            assertEquals("max", result(1));
            assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
            Host.settle();
            // Nothing more arrived after settling: the refused calls gave no late answer.
            assertEquals("", String.join(", ", seen));
            assertEquals(4, inCart(user, 102));

            ShopCarUtils.minusCar(context, 102, 4, 2, 2, r);
            assertEquals("home 102=2, cart, count 2", result(3));
            // One less than the least that can be bought: out of the cart.
            ShopCarUtils.minusCar(context, 102, 2, 1, 2, false, r);
            assertEquals("home 102=0, count 0", result(2));
            assertEquals(0, user.cart.size());

            // The category helper always tells the cart tab; 0 means no limit an order.
            GoodsClassCarUtils.addCar(context, 104, 0, 1, 200, 0, 1, r);
            assertEquals("home 104=1, cart, count 1", result(3));
            GoodsClassCarUtils.minusCar(context, 104, 1, 1, 1, r);
            assertEquals("home 104=0, cart, count 0", result(3));

            // The stand-in refuses (its stock is lower than the screen knew): a toast only.
            ShadowToast.reset();
            // A stock of 9 passes the local check against 5, so this call goes out to the backend.
            ShopCarUtils.addCar(context, 105, 0, 5, 9, 50, 5, true, r);
            Host.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
            Host.settle();
            // The refusal gave no callback and no event.
            assertEquals("", String.join(", ", seen));
        } finally {
            EventBus.getDefault().unregister(r);
        }
    }
}
