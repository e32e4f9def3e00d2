/*
 * Checks the unit-list view model: the list request is a form POST carrying the label id, keyword
 * and page. Its reply is posted to listUnitLiveData as a pair of the page number and the units, an
 * HTTP failure reaches unitExceptionLiveData, and an OnUnitListChangeEvent posted on RxBus reaches
 * unitChangeLiveData. Each test observes first, acts, and then polls the main looper until a flag
 * is set.
 */
package com.dortario.mvvm.unitinfo.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dortario.mvvm.unitinfo.bean.UnitLabelTypeBean;
import com.dortario.mvvm.unitinfo.bean.UnitTypeBean;
import com.dortario.mvvm.unitinfo.event.OnUnitListChangeEvent;
import com.jz.basic.network.MockBackend;
import com.torlanex.library.core.common.RxBus;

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
public class UnitInfoViewModelTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;
    private UnitInfoViewModel viewModel;
    /**
     * Every test passes this unit type with id 1; only the label, keyword and page vary.
     */
    private UnitTypeBean type;

    @Before
    public void setUp() throws Exception {
        viewModel = new UnitInfoViewModel(RuntimeEnvironment.getApplication());
        type = new UnitTypeBean();
        type.setId(1);
    }

    /**
     * Up to 200 rounds of idling the main looper and sleeping 20 ms, about four seconds, before it
     * fails.
     */
    private static void await(boolean[] set) throws InterruptedException {
        for (int i = 0; i < 200 && !set[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("no value arrived", set[0]);
    }

    @Test
    public void aLabelFiltersTheUnitListAndThePageComesBackWithItsUnits() throws Exception {
        // One unit in data.list; the test expects it back as the first item of the posted pair.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":[{\"id\":5,\"unit_name\":\"建工集团\"}]}}"));
        UnitLabelTypeBean label = new UnitLabelTypeBean();
        label.setId(8);
        boolean[] set = {false};
        viewModel.listUnitLiveData.observeForever(pair -> set[0] = true);

        viewModel.getUnitList("company", "66", type, label, "建工", 2);
        await(set);

        RecordedRequest request = server.takeRequest();
        assertEquals("/jgb/get-cooperation-unit-list", request.getPath());
        // The body is URL-encoded form data, so it is decoded first to find the Chinese keyword as
        // plain text.
        String form = java.net.URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
        // The label's id 8 is expected to travel as unit_tag_type_id, next to the keyword and the
        // page number 2.
        assertTrue(form, form.contains("unit_tag_type_id=8") && form.contains("keyword=建工") && form.contains("pg=2"));
        // The pair's first value echoes the page that was requested, so the page can be matched
        // with its units.
        assertEquals(Integer.valueOf(2), viewModel.listUnitLiveData.getValue().first);
        assertEquals("建工集团", viewModel.listUnitLiveData.getValue().second.get(0).getUnit_name());
    }

    @Test
    public void withoutALabelNoLabelIsSentAndAFailureIsReported() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500));
        boolean[] set = {false};
        viewModel.unitExceptionLiveData.observeForever(unused -> set[0] = true);

        // With a null label and an empty keyword, the request must go out with no unit_tag_type_id
        // field at all.
        viewModel.getUnitList("company", "66", type, null, "", 1);
        await(set);

        assertFalse(server.takeRequest().getBody().readUtf8().contains("unit_tag_type_id"));
    }

    @Test
    public void aChangedUnitAnywhereAsksTheListToReload() throws Exception {
        boolean[] set = {false};
        viewModel.unitChangeLiveData.observeForever(event -> set[0] = true);

        // No request is made here; the test only posts the event on the default bus and waits for
        // the view model to pass it on.
        RxBus.getDefault().post(new OnUnitListChangeEvent());
        await(set);
    }
}
