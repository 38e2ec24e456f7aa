package com.solterix.pxt.http;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solterix.pxt.App;
import com.solterix.pxt.activity.LoginActivity;
import com.solterix.pxt.utils.AppManager;

import io.reactivex.FlowableSubscriber;

import org.reactivestreams.Subscription;

/**
 * Codes 200 and 435 reach onSuccess; 401 calls neither callback but clears all activities and
 * opens login; any other code, and a request that fails (no network, timeout, HTTP error,
 * unreadable answer), reaches onError(String).
 */
public abstract class BaseObserver<T extends BaseBean> implements FlowableSubscriber<T> {
    private static Context mContext;
    private final String TAG = "BaseObserver";

    @Override
    public void onSubscribe(Subscription s) {
        // Requests Integer.MAX_VALUE items once, and no further request is made.
        s.request(Integer.MAX_VALUE);
    }

    @Override
    public void onNext(T o) {
        try {
            if (o.getCode() == 200) {
                onSuccess(o);
            } else if (o.getCode() == 435) {
                onSuccess(o);
            } else if (o.getCode() == 401) {
                // Session expired: close everything and go back to login
                AppManager.finishAllActivity();
                Intent intent = new Intent(App.getConText(), LoginActivity.class);
                // The application context is not an Activity, so starting an activity from it
                // requires FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.getConText().startActivity(intent);
            } else {

                onError(o.getMsg());
                Log.e("onError",o.getMsg());

            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.e("onError",String.valueOf(e.getMessage()));
        onError(e.getMessage() != null ? e.getMessage() : e.toString());
    }



    @Override
    public void onComplete() {

    }

    /**
     * 成功后的回调方法
     *
     * @param o
     */
    public abstract void onSuccess(T o);
    /**
     * 失败后的回调方法
     *
     * @param msg
     */
    public abstract void onError(String msg);


}
