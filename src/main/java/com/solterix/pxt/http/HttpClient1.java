/*
 * Lazily assembles a single Retrofit proxy for HttpService1 against URLContacts1.BASE_URL, backed
 * by an OkHttp client with token injection, no proxy, 60-second timeouts and body-level logging.
 * Calling getHttpService loads HttpServiceHolder, whose static field forces RetrofitHolder to
 * build Retrofit, which asks OKHttpHolder for the client. The JVM initializes each holder at most
 * once, on that first access.
 */
package com.solterix.pxt.http;

import android.text.TextUtils;
import android.util.Log;

import com.solterix.pxt.App;
import com.solterix.pxt.utils.SpUtils;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

final class HttpClient1 {

    static HttpService1 getHttpService() {
        return HttpServiceHolder.REST_SERVICE;
    }

    private static final class HttpServiceHolder {
        /**
         * The proxy is built once and returned on every call, so all requests share the same
         * client, timeouts and interceptors.
         */
        private static final HttpService1 REST_SERVICE = RetrofitHolder.RETROFIT_CLIENT.create(HttpService1.class);
    }

    private static final class RetrofitHolder {
        private static final Retrofit RETROFIT_CLIENT = new Retrofit.Builder()
                .baseUrl(URLContacts1.BASE_URL)
                .client(OKHttpHolder.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static final class OKHttpHolder {
        private static final int TIME_OUT = 60;
        static OkHttpClient.Builder builder;

        static OkHttpClient getOkHttpClient() {
            if (builder == null){
                builder = new OkHttpClient.Builder();
            }
            // The token is looked up under the key user_token on each request rather than once at
            // build time, so a login or logout takes effect on the next call.
            builder.addInterceptor(chain -> {
                // 获取request
                Request.Builder request = chain.request().newBuilder();
                String token = SpUtils.get(App.getConText(), "user_token", "").toString();
                // When nothing is stored the request goes out unchanged, with no Authorization
                // header.
                if (!TextUtils.isEmpty(token)) {
                    request.addHeader("Authorization", token);
                }
                request.build();
                return chain.proceed(request.build());
            });
            builder.proxy( Proxy.NO_PROXY );
            //設置連接超時
            builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
            //設置讀取超時
            builder.readTimeout(TIME_OUT, TimeUnit.SECONDS);
            //設置寫入超時
            builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);
            //打印请求与响应日志
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> Log.e("========>", message)).setLevel(HttpLoggingInterceptor.Level.BODY);
            //日志中隐藏令牌
            loggingInterceptor.redactHeader("Authorization");
            // Registered after the token interceptor, so it sees the request once the token header
            // has been added; redactHeader masks that header's value in the log lines.
            builder.addInterceptor(loggingInterceptor);
            return builder.build();
        }

    }

}
