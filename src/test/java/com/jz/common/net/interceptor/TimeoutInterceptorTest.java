/*
 * Checks TimeoutInterceptor in a plain OkHttp client whose read timeout is 30 seconds. The Timeout
 * request header is consumed rather than sent, and a small value makes the call time out where 30
 * seconds would not.
 */
package com.jz.common.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TimeoutInterceptorTest {

    private MockWebServer server;
    private OkHttpClient client;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start();
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new TimeoutInterceptor())
                .build();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void timeoutHeaderIsNotSent() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        Request request = new Request.Builder().url(server.url("/office")).header("Timeout", "15").build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
        }
        // The request was built with Timeout set to 15, yet the server recorded no such header.
        assertNull(server.takeRequest().getHeader("Timeout"));
    }

    @Test(expected = SocketTimeoutException.class)
    public void timeoutHeaderShortensTheReadTimeout() throws Exception {
        // The headers are held back 3 seconds, which the 30-second client timeout would allow, so
        // the expected SocketTimeoutException can only come from the Timeout value of 1.
        server.enqueue(new MockResponse().setBody("{}").setHeadersDelay(3, TimeUnit.SECONDS));
        Request request = new Request.Builder().url(server.url("/office")).header("Timeout", "1").build();
        client.newCall(request).execute().close();
    }
}
