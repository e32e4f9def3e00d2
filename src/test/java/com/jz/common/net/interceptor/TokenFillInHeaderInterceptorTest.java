/*
 * Sends a request through TokenFillInHeaderInterceptor alone and reads the token header the mock
 * server received. It does this once with a token saved and once with none saved in that test.
 */
package com.jz.common.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.jz.basic.datastore.DataStoreProxy;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The login token saved in the user store goes out in the "token" header (through the app's token provider).
 */
@RunWith(RobolectricTestRunner.class)
public class TokenFillInHeaderInterceptorTest {

    private MockWebServer server;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // Only this interceptor is installed, so the token header can come from nowhere else.
        client = new OkHttpClient.Builder().addInterceptor(new TokenFillInHeaderInterceptor()).build();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void savedTokenIsSent() throws Exception {
        // Saved synchronously under the key "token", so the value is already stored when the
        // interceptor runs during execute on this thread.
        DataStoreProxy.instance().putValueSync("token", "user-token", "jlongg");
        server.enqueue(new MockResponse().setBody("{}"));
        client.newCall(new Request.Builder().url(server.url("/user/get-user-configs")).build()).execute().close();
        assertEquals("user-token", server.takeRequest().getHeader("token"));
    }

    @Test
    public void noTokenHeaderWhenLoggedOut() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        client.newCall(new Request.Builder().url(server.url("/user/get-user-configs")).build()).execute().close();
        // Absent, not empty: with nothing saved here the interceptor is expected to leave the
        // header off.
        assertNull(server.takeRequest().getHeader("token"));
    }
}
