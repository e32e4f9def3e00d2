/*
 * Lazily created singleton that fetches web resources either through an OkHttp client with a disk
 * cache or from the app's assets. init must run before the network variant of requestInputStream,
 * which returns null until the client exists. configUserAgent stores a header map that each
 * network request then copies. The client and the header map are shared by all callers of
 * instance().
 */
package com.jz.webview.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.jz.basic.network.HostRedirect;
import com.jz.webview.IWebResourceConfig;
import com.jz.webview.WebLocalResourceHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CacheHelper {

    /**
     * Default cache limit of 100 MiB (100 × 1024 × 1024 bytes), used when the config returns null
     * or 0.
     */
    private static final long CACHE_SIZE = 100 * 1024 * 1024;

    private static final String CACHE_DIR_NAME = "WebViewResourceCache";

    private OkHttpClient mHttpClient;

    private Map<String, String> mHeaderMap;

    private CacheHelper() {
    }

    /**
     * The holder class defers creating the instance until instance() first touches it.
     */
    private static class SingletonHolder {
        private static final CacheHelper INSTANCE = new CacheHelper();
    }

    public static CacheHelper instance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * init OkhHttp client
     *
     * @param context
     */
    private void initHttpClient(Context context, IWebResourceConfig webResourceConfig) {
        // Only the first successful init builds the client, so later calls keep the existing cache
        // directory, size and timeouts even when given a different config.
        if(mHttpClient == null) {
            Long cacheSize = webResourceConfig.httpCacheSize();
            if (cacheSize == null || cacheSize == 0) {
                cacheSize = CACHE_SIZE;
            }
            Long timeOut = webResourceConfig.httpTimeout();
            if (timeOut == null || timeOut == 0) {
                // Fallback of 20, applied below in seconds to both the connect and read timeouts.
                timeOut = 20L;
            }

            Cache cache = new Cache(getCacheFile(context, webResourceConfig), cacheSize);
            // HostRedirect's interceptor runs as an application interceptor on every call.
            // HttpCacheInterceptor is a network interceptor, so OkHttp skips it for responses
            // served entirely from the cache.
            mHttpClient = new OkHttpClient.Builder()
                    .cache(cache)
                    .connectTimeout(timeOut, TimeUnit.SECONDS)
                    .readTimeout(timeOut, TimeUnit.SECONDS)
                    .addInterceptor(HostRedirect.interceptor())
                    .addNetworkInterceptor(new HttpCacheInterceptor())
                    .build();
        }
    }

    /**
     * get cache dir
     *
     * @param context
     * @return
     */
    private File getCacheFile(Context context, IWebResourceConfig webResourceConfig) {
        String cacheDir = webResourceConfig.httpCacheDirName();
        if(TextUtils.isEmpty(cacheDir)) {
            cacheDir = CACHE_DIR_NAME;
        }
        File file = context.getCacheDir();
        // Resolves to a subfolder of the app cache directory, for example
        // <cacheDir>/WebViewResourceCache when the configured name is empty.
        return new File(file, cacheDir);
    }

    /**
     * build customize headers
     *
     * @param userAgent userAgent of webview
     * @return
     */
    private Map<String, String> buildHeaders(String userAgent) {
        Map<String, String> headerMap = new ArrayMap<>();
        // An empty user agent yields an empty map, so requests then carry OkHttp's default
        // User-Agent.
        if(!TextUtils.isEmpty(userAgent)) {
            headerMap.put("User-Agent", userAgent);
        }
        return headerMap;
    }

    private void addHeader(Request.Builder builder, Map<String, String> headerMap) {
        // The map is null until configUserAgent is first called, and requests are then sent
        // without custom headers.
        if(headerMap == null) {
            return;
        }
        Set<Map.Entry<String, String>> sets = headerMap.entrySet();
        for(Map.Entry<String, String> entry : sets) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
    }

    public void init(Context context, IWebResourceConfig webResourceConfig) {
        if(context == null) {
            return;
        }
        initHttpClient(context, webResourceConfig);
    }

    public void configUserAgent(String userAgent) {
        mHeaderMap = buildHeaders(userAgent);
    }

    /**
     * request online stream
     * @param url
     * @return
     */
    public InputStream requestInputStream(String url) {
        if (mHttpClient == null) {
            return null;
        }
        InputStream inputStream = null;
        if (!TextUtils.isEmpty(url)) {
            Request.Builder builder = new Request.Builder().url(url);
            addHeader(builder, mHeaderMap);
            Request request = builder.build();
            try {
                Response response = mHttpClient.newCall(request).execute();
                // cacheResponse is non-null when the cache supplied or revalidated the response,
                // which is all this log line distinguishes.
                if(response.cacheResponse() != null) {
                    Log.i("CacheHelper", String.format("from cache: %s", url));
                } else {
                    Log.i("CacheHelper", String.format("from server: %s", url));
                }
                ResponseBody body = response.body();
                if(body != null) {
                    // The stream reads from the live response, and closing it releases the
                    // connection, so ownership passes to the caller.
                    inputStream = body.byteStream();
                }
            } catch (Exception e) {
            }
        }
        // Returns null for an empty URL, a missing body or any exception during the call.
        return inputStream;
    }

    /**
     * request local stream
     * @param context
     * @param url
     * @return
     */
    public InputStream requestInputStream(Context context, String url) {
        InputStream inputStream = null;
        try {
            String file = WebLocalResourceHelper.getLocalResourceFileName(url);
            // An empty mapping means the URL has no bundled asset, so the method returns null; a
            // failed open also returns null.
            if(!TextUtils.isEmpty(file)) {
                Log.i("CacheHelper", String.format("from assets: %s", url));
                inputStream = context.getResources().getAssets().open(file);
            }
        } catch (IOException e) {
        }
        return inputStream;
    }

}
