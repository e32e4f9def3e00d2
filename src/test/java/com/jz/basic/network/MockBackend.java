package com.jz.basic.network;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.io.UncheckedIOException;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The backend of a test: starts {@link #server} and points the app's requests at it
 * ({@link HostRedirect}) before each test, and undoes both after it.
 */
public class MockBackend extends ExternalResource {
    public final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws Throwable {
        server.start();
        HostRedirect.set(server.url("/").toString());
    }

    @Override
    protected void after() {
        HostRedirect.set(null);
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
