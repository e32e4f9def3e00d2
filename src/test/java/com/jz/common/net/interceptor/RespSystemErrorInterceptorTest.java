/*
 * Runs RespSystemErrorInterceptor in a plain OkHttp client against its own mock server. A 502
 * reply makes the call throw SystemErrorException holding the status, while a 404 reply with a
 * body comes back as an ordinary response.
 */
package com.jz.common.net.interceptor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RespSystemErrorInterceptorTest {

    private MockWebServer server;
    private OkHttpClient client;

    @Before
    public void setUp() throws IOException {
        server = new MockWebServer();
        server.start();
        // Only this interceptor is installed, so whatever happens to a reply comes from it alone.
        client = new OkHttpClient.Builder().addInterceptor(new RespSystemErrorInterceptor()).build();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void serverErrorBecomesSystemError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(502));
        try {
            client.newCall(new Request.Builder().url(server.url("/api")).build()).execute();
            // Reaching this line means the 502 came back as a response instead of raising the
            // exception.
            fail("502 should fail the call");
        } catch (RespSystemErrorInterceptor.SystemErrorException e) {
            assertEquals(502, e.getHttpCode());
        }
    }

    @Test
    public void clientErrorIsPassedOn() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"code\":404}"));
        // try-with-resources closes the response and releases its connection.
        try (Response response = client.newCall(new Request.Builder().url(server.url("/api")).build()).execute()) {
            assertEquals(404, response.code());
        }
    }
}
