/*
 * Shares one OkHttpClient and caches one Retrofit per effective base URL. createApi rewrites the
 * base URL, finds or builds the Retrofit for it, and returns a service proxy. Callers reach the
 * single instance through get().
 */
package com.dortario.network;

import android.text.TextUtils;

import com.dortario.application.UclientApplication;
import com.jz.basic.network.HostRedirect;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services of the main app. Every request goes through the host setting
 * (HostRedirect) and carries the signed-in user's token.
 */
public class HttpFactory {
    private static final HttpFactory INSTANCE = new HttpFactory();
    /**
     * Keyed by the URL after HostRedirect.rewrite; only read and written inside the synchronized
     * createApi.
     */
    private final Map<String, Retrofit> retrofits = new HashMap<>();
    private OkHttpClient client;

    public static HttpFactory get() {
        return INSTANCE;
    }

    public <T> T createApi(Class<T> service) {
        // Uses NetWorkRequest.IP_ADDRESS_NEW as the base URL.
        return createApi(service, NetWorkRequest.IP_ADDRESS_NEW);
    }

    public synchronized <T> T createApi(Class<T> service, String baseUrl) {
        // Rewriting happens before the lookup, so two base URLs that rewrite to the same string
        // share one Retrofit. Retrofit.Builder.baseUrl rejects a URL whose path does not end in
        // "/".
        String url = HostRedirect.rewrite(baseUrl);
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofits.put(url, retrofit);
        }
        // Each call returns a new proxy; the Retrofit and OkHttpClient behind it are shared.
        return retrofit.create(service);
    }

    /**
     * Lazily built; it is only called from createApi while that method holds the lock, so one
     * client is made.
     */
    private OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request.Builder builder = chain.request().newBuilder();
                        // The token is read on every request, so a login or logout takes effect
                        // without rebuilding the client. A null or empty token sends no "token"
                        // header.
                        String token = UclientApplication.getToken();
                        if (!TextUtils.isEmpty(token)) {
                            builder.header("token", token);
                        }
                        // header() replaces any earlier value of the same name. This interceptor
                        // runs before HostRedirect's because it is added first.
                        builder.header("os", "A");
                        return chain.proceed(builder.build());
                    })
                    .addInterceptor(HostRedirect.interceptor())
                    .build();
        }
        return client;
    }
}
