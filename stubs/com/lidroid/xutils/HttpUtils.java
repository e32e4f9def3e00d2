// Stand-in for xUtils 2's HttpUtils (com.lidroid.xutils, not served here). send makes the request
// for real through OkHttp, whose client rewrites every URL by the host setting
// (com.jz.basic.network.HostRedirect), and calls the RequestCallBack on the main thread with the
// response body as text.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.jz.basic.network.HostRedirect;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtils {

    private static final MediaType OCTET_STREAM = MediaType.get("application/octet-stream");

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(HostRedirect.interceptor())
            .build();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public HttpUtils() {
    }

    /**
     * Sends the request. For GET and HEAD the body parameters go on the URL with the query
     * parameters; for the other methods they form the body.
     */
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                         final RequestCallBack<T> callBack) {
        // send returns nothing here, unlike xUtils 2, whose send returns an HttpHandler that the
        // caller can keep to cancel the request. Once a request is enqueued here it cannot be
        // cancelled, and a non-null callback is still called on the main thread when the request
        // ends.
        final Request request;
        try {
            request = buildRequest(method, url, params == null ? new RequestParams() : params);
        } catch (IllegalArgumentException e) {
            deliverFailure(callBack, new HttpException(e), e.getMessage());
            return;
        }
        if (callBack != null) {
            MAIN.post(callBack::onStart);
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(callBack, new HttpException(e), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    String text = body == null ? "" : body.string();
                    if (response.isSuccessful()) {
                        deliverSuccess(callBack, text);
                    } else {
                        String message = response.message().isEmpty() ? text : response.message();
                        deliverFailure(callBack, new HttpException(response.code(), message), message);
                    }
                } catch (IOException e) {
                    deliverFailure(callBack, new HttpException(e), e.getMessage());
                }
            }
        });
    }

    private static Request buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params) {
        HttpUrl parsed = HttpUrl.get(url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> query : params.getQueryStringParams()) {
            urlBuilder.addQueryParameter(query.getKey(), query.getValue());
        }
        Request.Builder builder = new Request.Builder();
        for (Map.Entry<String, String> header : params.getHeaders()) {
            if (header.getValue() != null) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        RequestBody body = null;
        if (method.hasBody()) {
            body = buildBody(params);
        } else {
            for (Map.Entry<String, String> param : params.getBodyParameters()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        return builder.url(urlBuilder.build()).method(method.name(), body).build();
    }

    private static RequestBody buildBody(RequestParams params) {
        if (params.getFileParams().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.getBodyParameters()) {
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.getBodyParameters()) {
            multipart.addFormDataPart(param.getKey(), param.getValue() == null ? "" : param.getValue());
        }
        for (Map.Entry<String, File> file : params.getFileParams()) {
            File value = file.getValue();
            multipart.addFormDataPart(file.getKey(), value.getName(), RequestBody.create(value, OCTET_STREAM));
        }
        return multipart.build();
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliverSuccess(final RequestCallBack<T> callBack, final String text) {
        if (callBack != null) {
            MAIN.post(() -> callBack.onSuccess(new ResponseInfo<>((T) text)));
        }
    }

    private static void deliverFailure(final RequestCallBack<?> callBack, final HttpException error, final String msg) {
        if (callBack != null) {
            MAIN.post(() -> callBack.onFailure(error, msg));
        }
    }
}
