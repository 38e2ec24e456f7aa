/*
 * Checks the order-note round trip. A signed-in user puts one good in the cart through the app's
 * own requests, and the cart lines open the order confirmation screen. Its note handler asks
 * AddNoteActivity for a result with request code 10001, and the note typed there comes back to the
 * order screen trimmed.
 */
package com.solterix.pxt.activity;

import static com.solterix.pxt.Host.await;
import static com.solterix.pxt.Host.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.ShoppingCarLlistBean;
import com.solterix.pxt.http.HttpAction;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AddNoteActivityTest {

    @Test
    public void theNoteComesBackToTheOrder() {
        // signIn waits until a token is stored, so the requests below are made as this login's
        // user.
        Host.signIn("order-note");
        // Goods 101, quantity 1. await fails the test with the server's message if the add is
        // refused.
        await(HttpAction.getInstance().add_shoppingCart_list(map("goodsId", "101", "carNum", "1")));
        // The first cart group's lines are copied into an ArrayList because
        // putParcelableArrayListExtra takes only an ArrayList.
        ArrayList<ShoppingCarLlistBean.GoodsList> goods = new ArrayList<>(
                await(HttpAction.getInstance().shoppingCart_list(Collections.emptyMap())).getData().get(0).getGoodsList());
        // the cart's check-out: the chosen goods and the total
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTrueActivityNew.class)
                .putParcelableArrayListExtra("goodsList", goods)
                .putExtra("all_price", "50.00");
        // Closing the controller at the end of the try block tears the activity down.
        try (ActivityController<OrderTrueActivityNew> order = Robolectric.buildActivity(OrderTrueActivityNew.class, intent).setup()) {
            // tv_note has no click listener (the handler's case is never attached), so the handler is called as it stands
            order.get().onClick(order.get().tvNote);
            // Robolectric records the started activity instead of running it, so the note screen
            // is built from the recorded intent.
            ShadowActivity.IntentForResult request = shadowOf(order.get()).getNextStartedActivityForResult();
            assertEquals(10001, request.requestCode);
            try (ActivityController<AddNoteActivity> note = Robolectric.buildActivity(AddNoteActivity.class, request.intent).setup()) {
                ((TextView) note.get().findViewById(R.id.et_note)).setText("  放门口  ");
                // The spaces around the typed note check that it is trimmed on the way back.
                Host.click(note.get().findViewById(R.id.tv_note_ok));
                assertEquals(Activity.RESULT_OK, shadowOf(note.get()).getResultCode());
                // The two controllers are not linked, so the note screen's result intent is handed
                // to the order screen by hand.
                shadowOf(order.get()).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(note.get()).getResultIntent());
            }
            assertEquals("放门口", order.get().tvNote.getText().toString());
        }
    }
}
