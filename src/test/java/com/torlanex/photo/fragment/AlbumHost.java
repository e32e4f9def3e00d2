package com.torlanex.photo.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.jz.basic.network.HostRedirect;
import com.torlanex.photo.activity.PhotoAlbumActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The album screen as its caller opens it, over a backend that answers each request by its path
 * (and, for the folder lists, its auth_type) and records every request with its decoded form body.
 * All four tabs load at once, so the replies cannot be queued in order.
 */
class AlbumHost {
    final MockWebServer server = new MockWebServer();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The values of the reply, by "path" or "path auth_type"; anything else gets an empty list. */
    final Map<String, String> replies = Collections.synchronizedMap(new HashMap<>());
    PhotoAlbumActivity activity;
    private org.robolectric.android.controller.ActivityController<PhotoAlbumActivity> controller;

    void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body;
                try {
                    body = URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                String path = request.getPath();
                requests.add(path + "?" + body);
                String values = replies.get(path + " " + param(body, "auth_type"));
                if (values == null) {
                    values = replies.get(path);
                }
                return new MockResponse().setBody("{\"state\":1,\"values\":" + (values == null ? "[]" : values) + "}");
            }
        });
        server.start();
        HostRedirect.set(server.url("/").toString());
    }

    void stop() throws Exception {
        // the album's receiver would otherwise outlive the test and answer a later test's broadcasts
        if (controller != null) {
            controller.destroy();
        }
        HostRedirect.set(null);
        server.shutdown();
    }

    private static String param(String body, String name) {
        for (String pair : body.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    /** Opens the album of project group 12 and returns the tab of the given class once it has a view. */
    <T extends Fragment> T open(Class<T> tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoAlbumActivity.class);
        intent.putExtra("classType", "project");
        intent.putExtra("group_id", "12");
        intent.putExtra("group_name", "三号楼");
        intent.putExtra("can_at_all", 1);
        controller = Robolectric.buildActivity(PhotoAlbumActivity.class, intent).setup();
        activity = controller.get();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(fragment) && fragment.getView() != null) {
                    return tab.cast(fragment);
                }
            }
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /**
     * Runs the main looper's tasks one at a time until done. (Draining it with idle() after a
     * loading dialog was dismissed and shown again made Robolectric re-add the dialog's window.)
     */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            if (looper.isIdle()) {
                Thread.sleep(10);
            } else {
                looper.runOneTask();
            }
        }
    }

    /** The bodies of the requests sent to the path, in order. */
    List<String> sent(String path) {
        List<String> found = new ArrayList<>();
        synchronized (requests) {
            for (String request : requests) {
                if (request.startsWith(path + "?")) {
                    found.add(request.substring(path.length() + 1));
                }
            }
        }
        return found;
    }
}
