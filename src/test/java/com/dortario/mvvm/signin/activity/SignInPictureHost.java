/*
 * Tests for the sign-in picture screens use this as a fake backend. start() installs a dispatcher
 * on a MockWebServer and points HostRedirect at it; stop() undoes both. The dispatcher records
 * each request into requests and answers from page. Tests read that record through sent(), and
 * waitUntil() drives the Robolectric main looper while the app's network callbacks arrive.
 */
package com.dortario.mvvm.signin.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.jz.basic.network.HostRedirect;

import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * A backend for the sign-in picture screens: the page request gets {@link #page}, the delete
 * request an empty success; every request is recorded as "path?query-or-decoded-body".
 */
class SignInPictureHost {
    /**
     * Runs on its own thread, so dispatch() executes off the test thread.
     */
    final MockWebServer server = new MockWebServer();
    /**
     * The dispatcher thread writes to this list while the test thread reads it, so it is
     * synchronized.
     */
    final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /**
     * The "result" value for the picture-page path; volatile because the test thread sets it and
     * the server thread reads it.
     */
    volatile String page = "{\"list\":[]}";

    void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Uses the encoded path without the query, so it can be compared directly with the
                // picture-page path below.
                String path = request.getRequestUrl().encodedPath();
                try {
                    // The body is URL-decoded, so form fields are recorded readably; for example,
                    // a POST body sign_pic=d.jpg&group_id=41 is recorded as
                    // "/sign/delete-sign?sign_pic=d.jpg&group_id=41".
                    String body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
                    // A request with no body, such as a GET, is recorded with its query string
                    // instead.
                    requests.add(path + "?" + (body.isEmpty() ? request.getRequestUrl().query() : body));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                // Every reply uses the same envelope with code 0; only the picture-page path gets
                // page, and any other path gets an empty object.
                String result = path.equals("/jgb/get-water-mark-pic") ? page : "{}";
                return new MockResponse().setHeader("Content-Type", "application/json")
                        .setBody("{\"code\":0,\"msg\":\"\",\"result\":" + result + "}");
            }
        });
        server.start();
        // The redirect is set only after server.start(), because url() needs the bound port.
        HostRedirect.set(server.url("/").toString());
    }

    void stop() throws Exception {
        // The redirect is cleared before shutdown, so later code is not left pointing at a dead
        // port.
        HostRedirect.set(null);
        server.shutdown();
    }

    /**
     * Returns the first recorded request for the path, or null if there is none. Matching on path
     * + "?" keeps "/a" from matching "/ab".
     */
    String sent(String path) {
        // Iterating a synchronized list needs the list's own lock, or a concurrent add would break
        // the loop.
        synchronized (requests) {
            for (String request : requests) {
                if (request.startsWith(path + "?")) {
                    return request;
                }
            }
        }
        return null;
    }

    /**
     * Returns silently when the budget runs out, so callers must assert the condition afterwards.
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Each of the 500 rounds either runs one pending main-thread task or, when nothing is
        // queued, sleeps 10 ms. This gives at most about 5 s of sleeping.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
        }
    }
}
