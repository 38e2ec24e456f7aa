/*
 * Sets up process-wide state when the app starts and hands it out through static getters. onCreate
 * keeps the application context, creates the WeChat API handle, registers it under WX_APP_ID and
 * starts JPush. Any getter called before onCreate has run would return null.
 */
package com.solterix.pxt;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class App extends Application {
    /**
     * The WeChat app id, the same placeholder the pay requests carry.
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * This is the application context rather than a screen's, so keeping it in a static field does
     * not hold any activity in memory.
     */
    private static Context context;
    private static IWXAPI iwxapi;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        iwxapi = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);
        iwxapi.registerApp(WX_APP_ID);
        JPushInterface.init(this);
    }

    public static Context getConText() {
        return context;
    }

    public static IWXAPI getIWXAPI() {
        return iwxapi;
    }

    public static int getVersionCode() {
        try {
            // Reads versionCode from the installed package info and returns 0 if the lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
