package com.solterix.pxt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.User;

import com.solterix.pxt.activity.MainActivity;
import com.solterix.pxt.fragment.Tab4Fragment;
import com.solterix.pxt.http.BaseBean;
import com.solterix.pxt.http.BaseObserver;
import com.solterix.pxt.http.URLContacts;
import com.solterix.pxt.http.URLContacts1;
import com.solterix.pxt.utils.SpUtils;
import com.solterix.pxt.wxapi.WXEntryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import io.reactivex.Flowable;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * What the device and the outside world do for the app under Robolectric: the backend stand-in on
 * a free port, the main looper turning while answers come in, an activity that the app started
 * being launched, and WeChat answering a request.
 */
public final class Host {
    private static BackendServer server;

    private Host() {
    }

    /** The backend stand-in, started once; the app is pointed at it before its first request. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            server = BackendServer.start(0);
            URLContacts.BASE_URL = server.baseUrl();
            URLContacts1.BASE_URL = server.videoBaseUrl();
        }
        return server;
    }

    /** The signed-in user on the backend stand-in. */
    public static User user() {
        return backend().user((int) SpUtils.get(RuntimeEnvironment.getApplication(), "consumerId", -1));
    }

    /** Turns the main looper until the condition holds (answers arrive on worker threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending requests finish: the looper turns for a while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** A user's tap: ButterKnife's click listeners take one click per frame, so the frame ends after it. */
    public static void click(View view) {
        try {
            assertTrue("not clickable: " + view, view.performClick());
        } finally {
            // also after a failed click: ButterKnife's gate is static and outlives the test
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** What the TextView with this id shows. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The laid-out row at this adapter position, or null. */
    public static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * On a list screen that has shown {@code loaded} rows, fails a load-more on the unreadable last
     * element of {@code rows}, puts a readable one in its place and waits for the next load-more to
     * bring it.
     */
    public static void loadMoreAgainAfterAFailure(Activity screen, List<Object> rows, int loaded) {
        RecyclerView rv = screen.findViewById(R.id.rlv);
        SmartRefreshLayout srl = screen.findViewById(R.id.srl);
        waitUntil(() -> rv.getAdapter().getItemCount() == loaded);
        srl.autoLoadMore();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        rows.set(rows.size() - 1, rows.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the indicator's animations
        srl.autoLoadMore();
        waitUntil(() -> rv.getAdapter().getItemCount() == loaded + 1);
    }

    /** The next activity the app started (its intent), or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app started, launched as the system would, or null. */
    public static ActivityController<? extends Activity> launchNext() {
        Intent intent = next();
        return intent == null || intent.getComponent() == null ? null : launch(intent);
    }

    /** The activity the intent names, launched as the system would. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the mine tab (ll_4) of the main screen and returns the mine page it shows. */
    public static View openMineTab(MainActivity main) {
        click(main.findViewById(R.id.ll_4));
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Tab4Fragment).findFirst().get().getView();
    }

    /** Sends one of the app's own requests and waits for the answer; an error answer fails with its message. */
    public static <T extends BaseBean> T await(Flowable<T> request) {
        Object[] answer = new Object[1];
        request.subscribe(new BaseObserver<T>() {
            @Override
            public void onSuccess(T bean) {
                answer[0] = bean;
            }

            @Override
            public void onError(String msg) {
                answer[0] = new AssertionError(msg);
            }
        });
        waitUntil(() -> answer[0] != null);
        if (answer[0] instanceof AssertionError) {
            throw (AssertionError) answer[0];
        }
        @SuppressWarnings("unchecked")
        T bean = (T) answer[0];
        return bean;
    }

    /** A request's parameters: keys and values in turn. */
    public static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** WeChat on the phone, as far as the OpenSDK looks at it before it sends a PayReq: its pay entry. */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = MMessageActV2.MM_ENTRY_PACKAGE_NAME;
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** WeChat's part of a login: the SendAuth response for this code, delivered to WXEntryActivity. */
    public static void signIn(String code) {
        backend();
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "wx_login_zhushou";
        deliver(resp, WXEntryActivity.class);
        Context app = RuntimeEnvironment.getApplication();
        waitUntil(() -> !"".equals(SpUtils.get(app, "user_token", "")));
    }

    /** Sends a response the way WeChat does (through the OpenSDK's channel) and launches its callback. */
    public static ActivityController<? extends Activity> deliver(BaseResp resp, Class<? extends Activity> callback) {
        Context app = RuntimeEnvironment.getApplication();
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return MMessageActV2.MM_ENTRY_PACKAGE_NAME;
            }
        };
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = callback.getName();
        args.bundle = bundle;
        MMessageActV2.send(weChat, args);
        Intent intent = next();
        return Robolectric.buildActivity(callback, intent).setup();
    }
}
