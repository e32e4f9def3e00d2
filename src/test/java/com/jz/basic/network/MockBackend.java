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
        // A request still open when the server stops fails at once; its answer is handed to the
        // main thread, so it is run here rather than in the next test's start.
        if (android.os.Looper.getMainLooper() != null) {
            for (int i = 0; i < 5; i++) {
                org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }
}
