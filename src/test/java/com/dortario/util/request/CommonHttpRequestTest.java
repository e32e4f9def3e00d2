/*
 * Checks CommonHttpRequest.commonRequest against replies from the local MockWebServer. With state
 * 1, the values are handed to onSuccess, as one object in OBJECT mode or as a list in LIST mode.
 * With state 0, errmsg is toasted and passed to onFailure, and an HTTP 500 also ends in onFailure.
 * Callbacks arrive asynchronously, so each test stores its outcome in an AtomicReference. waitFor
 * then pumps the main looper until that outcome is set, and only then do the assertions run.
 */
package com.dortario.util.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.util.RequestParamsToken;
import com.jz.basic.network.MockBackend;
import com.lidroid.xutils.exception.HttpException;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CommonHttpRequestTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    /**
     * The Robolectric application, used as the context for each request and for building its token
     * parameters.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Idles the main looper and sleeps 20 ms per round, up to 200 rounds (about 4 s), and stops as
     * soon as the reference holds a value. On timeout it returns quietly, and the assertions that
     * follow then fail.
     */
    private static void waitFor(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 200 && ref.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void stateOneHandsTheValuesAsTheClass() throws Exception {
        // values is a single object whose group_id and group_name become the fields of the
        // GroupDiscussionInfo handed to onSuccess.
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":{\"group_id\":\"12\",\"group_name\":\"一班\"}}"));
        AtomicReference<Object> result = new AtomicReference<>();
        CommonHttpRequest.commonRequest(app, "https://napi.example/group/create-team", GroupDiscussionInfo.class,
                CommonHttpRequest.OBJECT, RequestParamsToken.getExpandRequestParams(app), false,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        result.set(object);
                    }
                });
        waitFor(result);
        GroupDiscussionInfo info = (GroupDiscussionInfo) result.get();
        assertEquals("12", info.getGroup_id());
        assertEquals("一班", info.getGroup_name());
        // takeRequest returns the first recorded request. It must be a POST whose path is the
        // URL's path, with the host dropped.
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/group/create-team", request.getPath());
    }

    @Test
    public void listRepliesBecomeLists() throws Exception {
        // In LIST mode, a values array becomes a list of the given class, one element per array
        // entry in order, so the second element carries group_id "2".
        server.enqueue(new MockResponse().setBody("{\"state\":1,\"values\":[{\"group_id\":\"1\"},{\"group_id\":\"2\"}]}"));
        AtomicReference<Object> result = new AtomicReference<>();
        CommonHttpRequest.commonRequest(app, "https://napi.example/group/list", GroupDiscussionInfo.class,
                CommonHttpRequest.LIST, RequestParamsToken.getExpandRequestParams(app), false,
                new CommonHttpRequest.CommonRequestCallBack<List<GroupDiscussionInfo>>() {
                    @Override
                    public void onSuccess(List<GroupDiscussionInfo> list) {
                        result.set(list);
                    }
                });
        waitFor(result);
        List<?> list = (List<?>) result.get();
        assertEquals(2, list.size());
        assertEquals("2", ((GroupDiscussionInfo) list.get(1)).getGroup_id());
    }

    @Test
    public void stateZeroShowsTheMessageAndFails() throws Exception {
        // errno is 500 only inside the body; the HTTP status stays at MockResponse's default of
        // 200, so this exercises the state-0 failure path rather than an HTTP error.
        server.enqueue(new MockResponse().setBody("{\"state\":0,\"errno\":\"500\",\"errmsg\":\"项目名称已存在\"}"));
        AtomicReference<String> failure = new AtomicReference<>();
        AtomicReference<Object> success = new AtomicReference<>();
        CommonHttpRequest.commonRequest(app, "https://napi.example/group/create-team", GroupDiscussionInfo.class,
                CommonHttpRequest.OBJECT, RequestParamsToken.getExpandRequestParams(app), false,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        success.set(object);
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        failure.set(msg);
                    }
                });
        // The onFailure message and the latest toast must both be errmsg, and onSuccess must never
        // have run.
        waitFor(failure);
        assertEquals("项目名称已存在", failure.get());
        assertNull(success.get());
        assertEquals("项目名称已存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serverErrorFails() throws Exception {
        // An HTTP 500 with no body; the test only checks that onFailure runs.
        server.enqueue(new MockResponse().setResponseCode(500));
        AtomicReference<Boolean> failed = new AtomicReference<>();
        CommonHttpRequest.commonRequest(app, "https://napi.example/group/create-team", Object.class,
                CommonHttpRequest.OBJECT, RequestParamsToken.getExpandRequestParams(app), false,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        failed.set(true);
                    }
                });
        waitFor(failed);
        assertTrue(failed.get());
    }
}
