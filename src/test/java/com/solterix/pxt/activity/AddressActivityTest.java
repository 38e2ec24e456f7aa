package com.solterix.pxt.activity;

import static com.solterix.pxt.Host.await;
import static com.solterix.pxt.Host.map;
import static com.solterix.pxt.Host.row;
import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.AddressListBean;
import com.solterix.pxt.http.HttpAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Test
    public void addAndEditAnAddress() {
        Host.signIn("address-add");
        try (ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class).setup()) {
            // iv_add starts the form. launchNext launches that recorded intent, since Robolectric
            // does not run started activities by itself.
            Host.click(list.get().findViewById(R.id.iv_add));
            try (ActivityController<? extends Activity> add = Host.launchNext()) {
                Activity form = add.get();
                // An empty form fails the completeness check first.
                Host.click(form.findViewById(R.id.tv_address_save));
                assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
                type(form, R.id.et_address_name, "王五");
                // Ten digits pass the completeness check but fail the phone check. The
                // eleven-digit number below passes both.
                type(form, R.id.et_address_phone, "1380013800");
                type(form, R.id.et_address_city, "上海市");
                type(form, R.id.et_address_detail, "南京路1号");
                Host.click(form.findViewById(R.id.tv_address_save));
                assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
                type(form, R.id.et_address_phone, "13800138001");
                Host.click(form.findViewById(R.id.tv_address_save));
                // The form may finish only after the save request returns, so the test polls
                // instead of asserting at once.
                Host.waitUntil(form::isFinishing);
            }
            // Pausing and resuming replays the return from the form, which is what brings the new
            // address into the list.
            list.pause().resume();
            RecyclerView rv = list.get().rlv;
            // row() is null until row 0 is laid out, hence the null check inside the wait.
            Host.waitUntil(() -> row(rv, 0) != null && text(row(rv, 0), R.id.tv_name).equals("王五"));
            // City and detail are joined without a separator in the row.
            assertEquals("上海市南京路1号", text(row(rv, 0), R.id.tv_address));

            // iv_modity opens the form filled with the row's stored values, as the phone check
            // below shows.
            Host.click(row(rv, 0).findViewById(R.id.iv_modity));
            try (ActivityController<? extends Activity> edit = Host.launchNext()) {
                Activity form = edit.get();
                assertEquals("13800138001", text(form.getWindow().getDecorView(), R.id.et_address_phone));
                type(form, R.id.et_address_name, "王六");
                Host.click(form.findViewById(R.id.tv_address_save));
                Host.waitUntil(form::isFinishing);
            }
            list.pause().resume();
            Host.waitUntil(() -> row(rv, 0) != null && text(row(rv, 0), R.id.tv_name).equals("王六"));
            // Still one row, so editing replaced the address instead of adding a second.
            assertEquals(1, rv.getAdapter().getItemCount());
        }
    }

    @Test
    public void setDefaultDeleteAndPickForAnOrder() {
        Host.signIn("address-pick");
        // Both addresses are posted with isoffDefault "1", yet the list below shows only row 0
        // checked.
        post("甲");
        post("乙");
        try (ActivityController<AddressActivity> list = Robolectric.buildActivity(AddressActivity.class).setup()) {
            RecyclerView rv = list.get().rlv;
            Host.waitUntil(() -> rv.getAdapter().getItemCount() == 2);
            assertTrue(((CheckBox) row(rv, 0).findViewById(R.id.cb)).isChecked());
            assertFalse(((CheckBox) row(rv, 1).findViewById(R.id.cb)).isChecked());

            // After the tap, the wait is for row 0's box to clear, which may need a request round
            // trip.
            Host.click(row(rv, 1).findViewById(R.id.cb));
            Host.waitUntil(() -> !((CheckBox) row(rv, 0).findViewById(R.id.cb)).isChecked());
            assertTrue(((CheckBox) row(rv, 1).findViewById(R.id.cb)).isChecked());

            // Deleting row 0 removes 甲. The wait for one row covers the delete request.
            Host.click(row(rv, 0).findViewById(R.id.tv_del));
            Host.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
            assertEquals("乙", text(row(rv, 0), R.id.tv_name));
        }

        // A bundle_address extra of 1 opens the list as a picker, so tapping a row returns it.
        Intent picker = new Intent(RuntimeEnvironment.getApplication(), AddressActivity.class).putExtra("bundle_address", 1);
        try (ActivityController<AddressActivity> pick = Robolectric.buildActivity(AddressActivity.class, picker).setup()) {
            RecyclerView rv = pick.get().rlv;
            Host.waitUntil(() -> rv.getAdapter().getItemCount() == 1);
            // The row itself is tapped, not a control inside it. The result is set and the screen
            // finishes within that click, so no wait is needed.
            Host.click(row(rv, 0));
            assertTrue(pick.get().isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(pick.get()).getResultCode());
            // The picked address comes back whole, as a Serializable extra.
            AddressListBean.Data picked = (AddressListBean.Data) shadowOf(pick.get()).getResultIntent()
                    .getSerializableExtra("address_info");
            assertEquals("乙", picked.getName());
            assertEquals(0, picked.getIsoffDefault());
        }
    }

    /** An address saved through the app's own request, as the address form sends it. */
    private static void post(String name) {
        // The street is derived from the name, for example 甲 gives 甲街1号, and every address gets
        // the same phone and city.
        await(HttpAction.getInstance().post_address(map("name", name, "iphone", "13800138000", "cityname", "北京市",
                "address", name + "街1号", "isoffDefault", "1")));
    }

    /**
     * Fills a field with setText, which gives the final value of typing without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
