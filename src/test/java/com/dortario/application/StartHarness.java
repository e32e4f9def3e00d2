/*
 * Single-run harness whose one test wires a MockWebServer through seedDispatcher, points
 * HostRedirect at it, and builds the start activity described by system properties. It then
 * alternates settle, print and a lookup of the next started intent, for at most five hops after
 * the first screen. The server is a field so the @After method can shut it down even when start
 * throws midway. HostRedirect is global, so its host stays set after the run.
 */
package com.dortario.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jz.basic.network.HostRedirect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Start harness, not a regular test (surefire's default includes skip it): boots the app under Robolectric.
 *   mvn test -Dtest=StartHarness [-Dstart.activity=class] [-Dstart.extras=key=value,key:int=1,key:bool=true]
 *            [-Dstart.seed=seed.json] [-Dstart.screenshot=target/screenshots/start.png]
 * The backend is a MockWebServer answering each request path from the seed file ({"/path": reply body});
 * the host setting points the app at it, and every request the app sends is printed.
 * Opens -Dstart.activity (default: the launcher), follows the activities it starts, prints the text shown on
 * screen and, with -Dstart.screenshot, writes a PNG of the last one (Robolectric's native graphics).
 */
@RunWith(RobolectricTestRunner.class)
public class StartHarness {

    /**
     * Null until start runs its first line; stop checks for that.
     */
    private MockWebServer server;

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(seedDispatcher(System.getProperty("start.seed")));
        server.start();
        HostRedirect.set(server.url("/").toString());
        System.out.println("[start] backend " + server.url("/"));

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = startIntent(app);
        // setup runs the activity through create, start and resume before the looper is settled.
        Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        settle();
        print(activity);
        // follow what each screen starts (e.g. the launcher sends a logged-out user to the login guide)
        for (int i = 0; i < 5; i++) {
            // Starts made through the application context are recorded on the application, so it
            // is checked before the current activity.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) next = shadowOf(activity).getNextStartedActivity();
            // Stops on no start or on an intent without an explicit component, since activityClass
            // needs a class name.
            if (next == null || next.getComponent() == null) break;
            // Earlier activities are left alive; only the last one is screenshotted.
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            settle();
            print(activity);
        }
        String out = System.getProperty("start.screenshot");
        if (out != null && !out.isEmpty()) screenshot(activity, new File(out).getAbsoluteFile());
    }

    @After
    public void stop() throws Exception {
        // Null when start failed before creating the server.
        if (server != null) server.shutdown();
    }

    /**
     * Builds either the manifest's launch intent or an explicit intent for the named class, then
     * adds extras parsed from start.extras.
     */
    private static Intent startIntent(Application app) {
        String name = System.getProperty("start.activity");
        Intent intent;
        if (name == null || name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) throw new IllegalStateException("no launcher activity in the manifest");
        } else {
            intent = new Intent().setClassName(app, name);
        }
        String extras = System.getProperty("start.extras");
        if (extras != null && !extras.isEmpty()) {
            // Pairs are split on commas, so a value cannot contain one; each pair is split at its
            // first '=', so a value may contain more.
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                // A pair with no '=' gives indexOf -1, and substring(0, -1) throws
                // StringIndexOutOfBoundsException.
                String key = pair.substring(0, eq), value = pair.substring(eq + 1);
                // 4 and 5 are the lengths of ":int" and ":bool". "pid:int=15" puts Integer 15
                // under "pid", "ok:bool=yes" puts false under "ok", and "group_id=77" puts the
                // String "77".
                if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
                else intent.putExtra(key, value);
            }
        }
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Generic casts are not checked at run time, so a class that is not an Activity only fails
        // when Robolectric tries to build it.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Replies to each path (query left off) with the seed's body; unknown paths get 404. */
    private static okhttp3.mockwebserver.Dispatcher seedDispatcher(String seedPath) throws Exception {
        // No seed gives an empty object, so every request gets 404; a seed file whose top level is
        // not a JSON object makes getAsJsonObject throw.
        JsonObject seed = seedPath == null || seedPath.isEmpty() ? new JsonObject()
                : JsonParser.parseString(new String(Files.readAllBytes(new File(seedPath).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        return new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // encodedPath drops the query, so "/a?x=1" looks up "/a"; the fallback getPath
                // keeps the query when no parsed URL is present.
                String path = request.getRequestUrl() == null ? request.getPath() : request.getRequestUrl().encodedPath();
                // The body is cloned so reading it for the log leaves the recorded buffer unread.
                System.out.println("[start] request " + request.getMethod() + " " + request.getPath()
                        + (request.getBodySize() > 0 ? " " + request.getBody().clone().readUtf8() : ""));
                JsonElement body = seed.get(path);
                if (body == null) return new MockResponse().setResponseCode(404);
                // A string primitive is sent as its raw content, unquoted; objects and arrays are
                // serialized. "/a": "ok" replies ok, and "/b": {"state":1} replies {"state":1}.
                return new MockResponse().setHeader("Content-Type", "application/json")
                        .setBody(body.isJsonPrimitive() ? body.getAsString() : body.toString());
            }
        };
    }

    /** Runs the main looper until the background requests have answered and nothing is left to do. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of idling and 50 ms sleeps give background threads about 1 s of wall time
        // to answer; the final idle runs whatever the last reply posted.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private static void print(Activity activity) {
        List<String> lines = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), lines);
        System.out.println("[start] " + activity.getClass().getName() + " shows " + lines.size() + " text(s):");
        for (String line : lines) System.out.println("[start]   " + line);
    }

    /**
     * Depth-first, so texts print in view-tree order; isShown skips views that are hidden or have
     * a hidden ancestor, and empty texts are dropped.
     */
    private static void collect(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080×1920 frame, measured and laid out explicitly, gives the PNG a known size.
        int w = 1080, h = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so areas no view draws on are not transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // The file is absolute, so it has a parent; mkdirs creates missing folders and is a no-op
        // when they exist.
        file.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("[start] screenshot " + file + " (" + file.length() + " bytes)");
    }
}
