/*
 * Builds a Retrofit service from an interface whose annotations give a base URL and an extra
 * interceptor, then calls it against the mock backend. It checks the parsed reply, the path, the
 * added header, and that the same service instance comes back for the same interface.
 */
package com.jz.basic.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jz.basic.network.annotation.BaseUrlDec;
import com.jz.basic.network.annotation.InterceptorDec;
import com.torlanex.scaffold.keel.bean.RespRoot;

import java.io.IOException;

import io.reactivex.Observable;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.http.GET;

import org.junit.Rule;
import org.junit.Test;

public class ApiManagerTest {

    public static class MarkInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Stamps every request with X-Mark, so the server side shows that the interceptor
            // named in InterceptorDec was installed.
            return chain.proceed(chain.request().newBuilder().header("X-Mark", "service").build());
        }
    }

    public static class Name {
        public String name;
    }

    @BaseUrlDec("https://hapi.app.example/")
    @InterceptorDec(MarkInterceptor.class)
    public interface TestApi {
        @GET("service/office/name")
        Observable<RespRoot<Name>> name();
    }

    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void serviceIsBuiltFromItsAnnotationsAndRedirected() throws Exception {
        // Code 0 in this reply is what root.success() is expected to accept, and name is read from
        // the data object.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"success\",\"data\":{\"name\":\"工地\"}}"));

        RespRoot<Name> root = ApiManager.getAnnotationApiService(TestApi.class).name().blockingFirst();

        assertTrue(root.success());
        assertEquals("工地", root.data.name);
        RecordedRequest request = server.takeRequest();
        // MockBackend sends the request to the mock server instead of the declared base URL's
        // host, yet the service path stays as declared.
        assertEquals("/service/office/name", request.getPath());
        assertEquals("service", request.getHeader("X-Mark"));
        assertSame(ApiManager.getAnnotationApiService(TestApi.class), ApiManager.getAnnotationApiService(TestApi.class));
    }
}
