package com.torlanex.photo.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.jz.basic.network.HostRedirect;
import com.torlanex.photo.activity.PhotoAlbumActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
        activity = Robolectric.buildActivity(PhotoAlbumActivity.class, intent).setup().get();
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

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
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
