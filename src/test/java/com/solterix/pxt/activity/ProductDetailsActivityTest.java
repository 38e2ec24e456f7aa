/*
 * Tests the group-buy details screen ProductDetailsActivity, opened with a goodsId. It covers an
 * early invite tap, joining with a chosen format through to WeChat payment and its callback, a
 * group buy that has not started, and sharing to WeChat. WeChat's answers are built as PayResp
 * objects and handed by Host.deliver to WXPayEntryActivity, which acts on the order screen opened
 * before. The join test relies on order: the order is marked paid on the backend before the
 * success answer is delivered. The details screen shows it has joined after a pause and resume.
 */
package com.solterix.pxt.activity;

import static com.solterix.pxt.Host.next;
import static com.solterix.pxt.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import backend.User;

import com.solterix.pxt.Host;
import com.solterix.pxt.R;
import com.solterix.pxt.bean.GoodsInfoBean;
import com.solterix.pxt.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Group-buy goods: the details screen as a home group-buy row opens it, the format choice, the
 * order and WeChat's answer to the payment.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailsActivityTest {

    /**
     * Package-visible, unlike the other helper. It builds the screen through setup, with the goods
     * id in the intent.
     */
    static ActivityController<ProductDetailsActivity> open(int goodsId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        return Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup();
    }

    /**
     * errCode carries WeChat's outcome, such as ERR_OK or ERR_USER_CANCEL.
     */
    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void inviteTappedBeforeTheGoodsLoadStaysPut() {
        Host.signIn("group-buy-early");
        ActivityController<ProductDetailsActivity> opened;
        synchronized (Host.backend()) { // the stand-in answers after the tap
            opened = open(201);
            Host.click(opened.get().tvPdGoYq);
        }
        try (ActivityController<ProductDetailsActivity> details = opened) {
            Host.waitUntil(() -> details.get().tvPdName.getText().toString().equals("五常大米 5kg 拼团"));
            // After the goods arrive, the early invite tap has left the screen open.
            assertFalse(details.get().isFinishing());
        }
    }

    @Test
    public void joinsWithAFormatPaysAndSeesTheSuccessScreen() {
        Host.installWeChat();
        Host.signIn("group-buy-join");
        User.Address address = new User.Address();
        address.addressId = 90001;
        address.name = "张三";
        address.iphone = "13800138000";
        address.cityname = "北京市";
        address.address = "长安街1号";
        address.isoffDefault = 0;
        // A single address with isoffDefault 0, which the order screen fills in.
        Host.user().addresses.add(address);
        try (ActivityController<ProductDetailsActivity> details = open(201)) {
            View root = details.get().getWindow().getDecorView();
            Host.waitUntil(() -> text(root, R.id.tv_pd_name).equals("五常大米 5kg 拼团"));
            // The details screen shows the price without the yuan sign; the format dialog shows
            // ¥39.90 for the same goods.
            assertEquals("39.90", text(root, R.id.tv_pd_money));
            assertEquals("5kg/袋", text(root, R.id.tv_pd_gg));
            assertEquals(View.VISIBLE, root.findViewById(R.id.ll_downTimer).getVisibility());
            int hours = Integer.parseInt(text(root, R.id.tv_hour)); // ends in 72 h
            // The bounds are loose, so the check holds whatever time passes before the field is
            // read.
            assertTrue(hours > 24 && hours < 72);
            assertTrue(root.findViewById(R.id.tv_pd_go_pt).isEnabled());

            Host.click(root.findViewById(R.id.tv_pd_go_pt));
            Dialog formats = ShadowDialog.getLatestDialog();
            assertTrue(formats.isShowing());
            assertEquals("¥39.90", text(formats.getWindow().getDecorView(), R.id.tv_pd_gift_price));
            formats.findViewById(R.id.tv_pd_gift_true).performClick();
            // Confirming with no format chosen gives this toast, and no order screen is opened.
            assertEquals("请选择规格", ShadowToast.getTextOfLatestToast());
            GridView grid = formats.findViewById(R.id.gv_pd_gift);
            assertEquals(2, grid.getAdapter().getCount());
            // Position 1 of the two formats is 稻花香, which the selection line then names.
            grid.performItemClick(null, 1, 1);
            assertEquals("已选：稻花香", text(formats.getWindow().getDecorView(), R.id.tv_pd_gift_selected));
            formats.findViewById(R.id.tv_pd_gift_true).performClick();
            // The second confirm closes the dialog and opens OrderTrueActivity with the chosen
            // format.
            assertFalse(formats.isShowing());

            try (ActivityController<?> order = Host.launchNext()) {
                Activity screen = order.get();
                assertEquals(OrderTrueActivity.class, screen.getClass());
                Host.waitUntil(() -> text(screen.getWindow().getDecorView(), R.id.tv_name).equals("张三"));
                View orderRoot = screen.getWindow().getDecorView();
                assertEquals("稻花香", text(orderRoot, R.id.tv_order_gg));
                assertEquals("39.90", text(orderRoot, R.id.tv_order_all_money));
                Host.click(screen.findViewById(R.id.iv_order_pay));
                Intent[] weChat = new Intent[1];
                // next() reads the started-activity queue; the first entry after paying is
                // WeChat's.
                Host.waitUntil(() -> (weChat[0] = next()) != null);
                assertEquals("com.tencent.mm", weChat[0].getComponent().getPackageName());
                // The order placed for the user at index 0 carries the same prepay id as the
                // WeChat request and the chosen format, with status 1 until paid.
                User.Order placed = Host.user().orders.get(0);
                assertEquals(placed.prepayid, weChat[0].getStringExtra("_wxapi_payreq_prepayid"));
                assertEquals("稻花香", placed.goodsCategory);
                assertEquals(1, placed.orderStatus);

                // Cancelled in WeChat: a toast, the order screen stays.
                try (ActivityController<?> callback = Host.deliver(payResp(BaseResp.ErrCode.ERR_USER_CANCEL), WXPayEntryActivity.class)) {
                    // Runs the callback's queued work before the toast and the screen are checked.
                    Host.settle();
                    assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
                    assertFalse(screen.isFinishing());
                    // Nothing else was started after a cancel.
                    assertNull(next());
                }

                // Paid (WeChat's side, marked on the stand-in by the test): the success screen.
                placed.orderStatus = 2;
                // With status 2 on the backend, ERR_OK finishes the order screen and starts
                // PaySuccessActivity, with the goods info under the key info.
                try (ActivityController<?> callback = Host.deliver(payResp(BaseResp.ErrCode.ERR_OK), WXPayEntryActivity.class)) {
                    Host.settle();
                    assertTrue(screen.isFinishing());
                    try (ActivityController<?> success = Host.launchNext()) {
                        assertEquals(PaySuccessActivity.class, success.get().getClass());
                        GoodsInfoBean.DataBean info = (GoodsInfoBean.DataBean) success.get().getIntent().getSerializableExtra("info");
                        assertEquals(201, info.getGoodsId());
                    }
                }
            }

            // The resume brings the joined state: the button reads 已参团 and is disabled.
            details.pause().resume();
            Host.waitUntil(() -> text(root, R.id.tv_pd_go_pt).equals("已参团"));
            assertFalse(root.findViewById(R.id.tv_pd_go_pt).isEnabled());
        }
    }

    @Test
    public void aGroupBuyNotStartedCannotBeJoined() {
        Host.signIn("group-buy-later");
        try (ActivityController<ProductDetailsActivity> details = open(202)) {
            View root = details.get().getWindow().getDecorView();
            Host.waitUntil(() -> text(root, R.id.tv_pd_name).equals("高山绿茶礼盒 拼团"));
            // Goods 202 starts later: the not-started label shows, the countdown hides and joining
            // is disabled.
            assertEquals(View.VISIBLE, root.findViewById(R.id.tv_w_start).getVisibility());
            assertEquals("活动未开始", text(root, R.id.tv_w_start));
            assertEquals(View.GONE, root.findViewById(R.id.ll_downTimer).getVisibility());
            assertFalse(root.findViewById(R.id.tv_pd_go_pt).isEnabled());
        }
    }

    @Test
    public void sharesTheGoodsToWeChat() {
        Host.signIn("group-buy-share");
        try (ActivityController<ProductDetailsActivity> details = open(201)) {
            View root = details.get().getWindow().getDecorView();
            Host.waitUntil(() -> text(root, R.id.tv_pd_name).equals("五常大米 5kg 拼团"));
            Host.click(root.findViewById(R.id.tv_pd_go_yq));
            Intent[] weChat = new Intent[1];
            Host.waitUntil(() -> (weChat[0] = next()) != null);
            assertEquals("com.tencent.mm", weChat[0].getComponent().getPackageName());
            // These are the SDK's send-message extras: command type 2, scene 0, the goods title, a
            // share link ending in the goods id, and thumbnail bytes.
            assertEquals(2, weChat[0].getIntExtra("_wxapi_command_type", 0));
            assertEquals(0, weChat[0].getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
            assertEquals("五常大米 5kg 拼团", weChat[0].getStringExtra("_wxobject_title"));
            assertTrue(weChat[0].getStringExtra("_wxwebpageobject_webpageUrl").endsWith("/share/goods?goodsId=201"));
            assertTrue(weChat[0].getByteArrayExtra("_wxobject_thumbdata").length > 0);
        }
    }
}
