/*
 * Produces Retrofit ApiService instances for the backend. Every getService call builds a new
 * Retrofit and OkHttpClient and picks the base URL from the app environment: 1 selects
 * Constants.SERVER, anything else Constants.SERVER_SA. getProductionApiService always uses
 * Constants.SERVER with the default timeout. Each client first runs HeadInterceptor, which adds
 * signed device headers from Header whenever DoctorManager holds an IM user, then optional body
 * logging. Because HeadInterceptor calls DoctorManager, DoctorManager.init must already have run
 * when a request goes out.
 */
package com.elrivia.help.single;

import android.util.Log;

import com.blankj.ALog;
import com.blankj.utilcode.util.Utils;
import com.elrivia.help.Constants;
import com.elrivia.help.single.param.FacilityInfoParam;
import com.elrivia.help.view.listener.LogLongClickListener;
import com.gallenix.common.util.AppModuleUtil;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Server {
    private static Server single;
    /**
     * Both timeout values are seconds, applied alike to connect, read and write in initOkHttp.
     */
    private static final int CONNECT_TIME_OUT = 20;//超时时间
    public static final int SHORT_CONNECT_TIME_OUT = 5;//超时时间

    public static synchronized Server getInstance() {
        if (single == null) {
            single = new Server();
        }
        return single;
    }

    private ApiService createApiService(boolean needHeader, int timeout) {
        boolean isRelease = AppModuleUtil.getEnvironment(Utils.getApp()) == 1;
        return new Retrofit.Builder()
                .baseUrl(isRelease ? Constants.SERVER : Constants.SERVER_SA)
                .client(initOkHttp(needHeader, timeout))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public ApiService getProductionApiService() {
        String url = Constants.SERVER;
        return new Retrofit.Builder()
                .baseUrl(url)
                .client(initOkHttp(false, CONNECT_TIME_OUT))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    private OkHttpClient initOkHttp(boolean needHeader, int timeout) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new HeadInterceptor(needHeader));
        // Logging is added only when the flag is on at the moment the client is built; clients
        // built earlier keep their setting.
        if (LogLongClickListener.showLog) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {
                try {
                    //转义未编码的百分号，避免解码失败
                    message = message.replaceAll("%(?![0-9a-fA-F]{2})", "%25");
                    String decode = URLDecoder.decode(message, "utf-8");
                    // Decoded text beginning with "{" is pretty-printed as JSON; other lines,
                    // including headers, are logged plainly.
                    if (decode.startsWith("{")) {
                        ALog.json(Log.ERROR, decode);
                    } else {
                        Log.e("Doctor", decode);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // On any failure the raw line is still logged.
                    Log.e("Doctor", message);
                }
            });
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            // Added after HeadInterceptor, so it sees and logs the request with the facility
            // headers already attached.
            builder.addInterceptor(logging);
        }
        //设置超时
        builder.connectTimeout(timeout, TimeUnit.SECONDS);
        builder.readTimeout(timeout, TimeUnit.SECONDS);
        builder.writeTimeout(timeout, TimeUnit.SECONDS);
        //错误重连
        builder.retryOnConnectionFailure(true);
        return builder.build();
    }


    public ApiService getService() {
        // Defaults to needHeader true and the 20-second timeout.
        return getService(true, CONNECT_TIME_OUT);
    }

    public ApiService getService(boolean withToken) {
        return getService(withToken, CONNECT_TIME_OUT);
    }

    public ApiService getService(int newTimeOut) {
        return getService(true, newTimeOut);
    }

    public ApiService getService(boolean withToken, int newTimeOut) {
        // No caching: each call returns a fresh service and client.
        return createApiService(withToken, newTimeOut);
    }

    public class HeadInterceptor implements Interceptor {
        private boolean withToken;

        public HeadInterceptor(boolean withToken) {
            this.withToken = withToken;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            // getImUser may query the database on each request until an IM user is stored; without
            // one the request goes out unchanged.
            if (DoctorManager.getInstance().getImUser() != null) {
                //请求头中添加 设备信息
                FacilityInfoParam headerParam = Header.getHeaderParam(Utils.getApp());
                Request request = original
                        .newBuilder()
                        .addHeader("facilityInfo", Header.getFacilityInfo(headerParam))
                        .addHeader("facilityInfoSign", Header.getFacilityInfoSign(headerParam))
                        .build();
                return chain.proceed(request);
            }
            return chain.proceed(original);
        }
    }
}
