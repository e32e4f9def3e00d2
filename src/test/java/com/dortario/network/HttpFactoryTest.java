/*
 * Checks that a service interface created by HttpFactory sends its request to the mock server,
 * reads the code, message and result of the reply, and adds an os header.
 */
package com.dortario.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortario.mvvm.statistics.bean.AttendanceGroupInfoBean;
import com.jz.basic.network.MockBackend;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.http.ParamHashMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HttpFactoryTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void servicesGoToTheHostSettingAndReadTheReply() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"result\":null}"));
        ParamHashMap map = new ParamHashMap();
        map.put("group_id", "12");
        // blockingFirst waits for the first emission of the service's observable, so the call is
        // synchronous within the test.
        BaseResponse<AttendanceGroupInfoBean> reply = HttpFactory.get().createApi(SignApiService.class)
                .getAttendanceGroupInfo(map).blockingFirst();
        assertEquals(0, reply.getCode());
        assertEquals("ok", reply.getMsg());
        assertNull(reply.getResult());
        RecordedRequest request = server.takeRequest();
        // The map's entry becomes a query parameter on a GET to the sign service path.
        assertEquals("/jgb-sign/attendance-group-info?group_id=12", request.getPath());
        // Every request is expected to carry the header os set to "A".
        assertEquals("A", request.getHeader("os"));
    }
}
