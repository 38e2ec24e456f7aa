/*
 * Builds one shared Retrofit service on first use. Its OkHttp client adds the stored user token,
 * bypasses proxies, times out after 60 seconds and logs full traffic. getHttpService touches
 * HttpServiceHolder, whose initialization pulls in RetrofitHolder, which in turn calls
 * OKHttpHolder.getOkHttpClient. The JVM runs each nested class's initialization lazily and once,
 * and serializes concurrent first calls.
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

final class HttpClient {

    static HttpService getHttpService() {
        return HttpServiceHolder.REST_SERVICE;
    }

    private static final class HttpServiceHolder {
        /**
         * Created when getHttpService first touches this holder; later calls return the same
         * proxy, so every caller shares one client and its interceptors.
         */
        private static final HttpService REST_SERVICE = RetrofitHolder.RETROFIT_CLIENT.create(HttpService.class);
    }

    private static final class RetrofitHolder {
        private static final Retrofit RETROFIT_CLIENT = new Retrofit.Builder()
                .baseUrl(URLContacts.BASE_URL)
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
            // Runs for every request, so the token is read from preferences at send time and a
            // newly saved or cleared token applies without rebuilding the client.
            builder.addInterceptor(chain -> {
                // 获取request
                Request.Builder request = chain.request().newBuilder();
                String token = SpUtils.get(App.getConText(), "user_token", "").toString();
                // An empty stored token sends the request without an Authorization header.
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
            // Added after the token interceptor, so the logged request already carries
            // Authorization, whose value redactHeader masks in the log output.
            builder.addInterceptor(loggingInterceptor);
            return builder.build();
        }

    }

}
