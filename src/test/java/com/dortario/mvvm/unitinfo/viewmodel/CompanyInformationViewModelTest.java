/*
 * Checks the unit-detail view model against a local mock server. The detail request must carry the
 * unit id plus the group id and class type set in setUp, and its result is posted to
 * detailInfoLiveData. A refused reply posts null, and a failed delete posts false to isSuccess.
 * Each test registers an observer first, starts the call, and then polls the main looper until the
 * observer has run.
 */
package com.dortario.mvvm.unitinfo.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.unitinfo.bean.DetailInfoBean;
import com.jz.basic.network.MockBackend;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class CompanyInformationViewModelTest {
    /**
     * The rule supplies the mock server, and the code under test talks to it while each test runs;
     * every reply a test needs is queued on it before the call is made.
     */
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private CompanyInformationViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // The group id and class type set here are expected to show up as query parameters of
        // every detail request.
        viewModel = new CompanyInformationViewModel(RuntimeEnvironment.getApplication());
        viewModel.setClassType("company");
        viewModel.setGroupId("66");
    }

    /**
     * Polls up to 200 times, idling the main looper and sleeping 20 ms each time, so a reply gets
     * about four seconds to arrive; it fails if the observer never set the flag.
     */
    private static <T> void await(MutableLiveData<T> liveData, boolean[] set) throws InterruptedException {
        for (int i = 0; i < 200 && !set[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no value arrived", set[0]);
    }

    @Test
    public void detailOfTheUnitIsRequestedForTheGroupAndDelivered() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"result\":{\"unit_name\":\"建工集团\",\"is_allow_edit\":1}}"));
        // One-element arrays let the lambda write results, since it can only capture effectively
        // final locals.
        boolean[] set = {false};
        DetailInfoBean[] value = {null};
        viewModel.detailInfoLiveData.observeForever(bean -> {
            set[0] = true;
            value[0] = bean;
        });

        viewModel.unitAllDetail(7);
        await(viewModel.detailInfoLiveData, set);

        // takeRequest returns the request the view model sent, so its path and query can be
        // checked after the reply has been handled.
        RecordedRequest request = server.takeRequest();
        assertTrue(request.getPath(), request.getPath().startsWith("/jgb/cooperation-unit-detail?"));
        assertEquals("7", request.getRequestUrl().queryParameter("id"));
        assertEquals("66", request.getRequestUrl().queryParameter("group_id"));
        assertEquals("company", request.getRequestUrl().queryParameter("class_type"));
        assertEquals("建工集团", value[0].getUnit_name());
        assertEquals(1, value[0].getIs_allow_edit());
    }

    @Test
    public void aRefusedDetailIsDeliveredAsNullSoTheScreenCloses() throws Exception {
        // A non-zero code with a null result stands for a unit the server refuses to return.
        server.enqueue(new MockResponse().setBody("{\"code\":404,\"msg\":\"单位不存在\",\"result\":null}"));
        boolean[] set = {false};
        // The value starts out non-null, so the assertNull below proves the observer really
        // received null.
        DetailInfoBean[] value = {new DetailInfoBean()};
        viewModel.detailInfoLiveData.observeForever(bean -> {
            set[0] = true;
            value[0] = bean;
        });

        viewModel.unitAllDetail(7);
        await(viewModel.detailInfoLiveData, set);

        assertNull(value[0]);
    }

    @Test
    public void aFailedDeleteReportsFalseSoTheButtonComesBack() throws Exception {
        // An HTTP 500 with no body; the delete is expected to report false, not fail silently.
        server.enqueue(new MockResponse().setResponseCode(500));
        boolean[] set = {false};
        Boolean[] value = {null};
        viewModel.isSuccess.observeForever(ok -> {
            set[0] = true;
            value[0] = ok;
        });

        viewModel.deleteUnitAllDetail(7);
        await(viewModel.isSuccess, set);

        assertEquals(Boolean.FALSE, value[0]);
        // The delete path is sent with no query string, unlike the detail request.
        assertEquals("/jgb/del-cooperation-unit", server.takeRequest().getPath());
    }
}
