package com.dortario.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dortario.mvvm.statistics.bean.AttendanceGroupInfoBean;
import com.jz.basic.network.HostRedirect;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.http.ParamHashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HttpFactoryTest {
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        HostRedirect.set(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        HostRedirect.set(null);
        server.shutdown();
    }

    @Test
    public void servicesGoToTheHostSettingAndReadTheReply() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"result\":null}"));
        ParamHashMap map = new ParamHashMap();
        map.put("group_id", "12");
        BaseResponse<AttendanceGroupInfoBean> reply = HttpFactory.get().createApi(SignApiService.class)
                .getAttendanceGroupInfo(map).blockingFirst();
        assertEquals(0, reply.getCode());
        assertEquals("ok", reply.getMsg());
        assertNull(reply.getResult());
        RecordedRequest request = server.takeRequest();
        assertEquals("/attendance/group-info?group_id=12", request.getPath());
        assertEquals("A", request.getHeader("os"));
    }
}
