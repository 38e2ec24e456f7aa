/*
 * Drives HttpAction requests into BaseObserver subclasses that write the outcome to result[0],
 * then checks which callback ran. The cases are a posted address followed by a list that holds it,
 * a rejected phone number, a request after SpUtils.clear that runs neither callback but starts
 * LoginActivity, and a failing Flowable. The last test posts the same wxlogin body through both
 * HttpClient and HttpClient1.
 */
package com.solterix.pxt.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.solterix.pxt.Host;
import com.solterix.pxt.activity.LoginActivity;
import com.solterix.pxt.bean.AddressListBean;
import com.solterix.pxt.utils.SpUtils;

import io.reactivex.Flowable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A real answer of the backend stand-in, parsed through HttpAction into a bean and handed on by
 * BaseObserver by its code.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {
    /**
     * An array so the anonymous observers can write to it; null means no answer yet, and each
     * request resets it and then waits for a value.
     */
    private final String[] result = new String[1];

    private void addressList() {
        result[0] = null;
        HttpAction.getInstance().address_list(new HashMap<>()).subscribe(new BaseObserver<AddressListBean>() {
            @Override
            public void onSuccess(AddressListBean bean) {
                // For example "success 1 张三": the number of addresses, then the first one's name.
                result[0] = "success " + bean.getData().size() + " " + bean.getData().get(0).getName();
            }

            @Override
            public void onError(String msg) {
                result[0] = "error " + msg;
            }
        });
    }

    @Test
    public void successErrorAndExpiredSession() {
        Host.signIn("observer-test");
        Map<String, String> address = new HashMap<>();
        address.put("name", "张三");
        address.put("iphone", "13800138000");
        address.put("cityname", "北京市");
        address.put("address", "长安街1号");
        address.put("isoffDefault", "0");
        HttpAction.getInstance().post_address(address).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The list is asked for only after the post succeeded, so its single address is
                // the one just added.
                addressList();
            }

            @Override
            public void onError(String msg) {
                result[0] = "error " + msg;
            }
        });
        Host.waitUntil(() -> result[0] != null);
        assertEquals("success 1 张三", result[0]);

        // The same address, now with a five-digit phone number, must end in onError.
        address.put("iphone", "12345");
        result[0] = null;
        HttpAction.getInstance().post_address(address).subscribe(recorder());
        Host.waitUntil(() -> result[0] != null);
        assertEquals("error 手机号格式不正确", result[0]);

        SpUtils.clear(RuntimeEnvironment.getApplication());
        addressList();
        // settle, not waitUntil: passing here means result[0] stays null, so there is no value to
        // wait for.
        Host.settle();
        assertNull(result[0]);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void aFailedRequestReachesOnError() {
        // Flowable.error signals on subscribe, so result[0] is set before the next line; an
        // exception with no message shows as its class name.
        Flowable.<BaseBean>error(new SocketTimeoutException()).subscribe(recorder());
        assertEquals("error java.net.SocketTimeoutException", result[0]);
    }

    @Test
    public void postSendsToTheUrlItIsGiven() throws IOException {
        Host.backend();
        RequestBody code = RequestBody.create(MediaType.parse("application/json"), "{\"code\":\"post-test\"}");
        // blockingFirst waits for the first response; the body is built from a String, so it can
        // be written again for the second service.
        assertTrue(HttpClient.getHttpService().post("wxlogin", code).blockingFirst().string().contains("\"code\":200"));
        assertTrue(HttpClient1.getHttpService().post("wxlogin", code).blockingFirst().string().contains("\"code\":200"));
    }

    /** Writes "success" or "error " and the message into result[0]. */
    private BaseObserver<BaseBean> recorder() {
        return new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                result[0] = "success";
            }

            @Override
            public void onError(String msg) {
                result[0] = "error " + msg;
            }
        };
    }
}
