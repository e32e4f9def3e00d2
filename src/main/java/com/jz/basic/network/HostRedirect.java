package com.jz.basic.network;

import androidx.annotation.Nullable;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;

/**
 * The host setting. The code names its own servers; when a base URL is set (at start, from the system
 * property {@link #PROPERTY}), every request goes to that scheme, host and port instead, keeping its path
 * and query. Without it the code's own hosts stand.
 */
public final class HostRedirect {

    public static final String PROPERTY = "app.base.url";

    @Nullable
    private static volatile HttpUrl base;

    private HostRedirect() {
    }

    public static void set(@Nullable String baseUrl) {
        base = baseUrl == null || baseUrl.isEmpty() ? null : HttpUrl.get(baseUrl);
    }

    public static HttpUrl rewrite(HttpUrl url) {
        HttpUrl to = base;
        if (to == null) {
            return url;
        }
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    /** Same for a URL held as text; text that is not an http(s) URL is returned as it is. */
    public static String rewrite(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null ? url : rewrite(parsed).toString();
    }

    /** For every OkHttpClient the app builds. */
    public static Interceptor interceptor() {
        return chain -> chain.proceed(chain.request().newBuilder().url(rewrite(chain.request().url())).build());
    }
}
