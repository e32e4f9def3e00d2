/*
 * Checks that a keyword search through the sub-option view model moves past a server page with no
 * matches, and that a later search page does not repeat what was already delivered. A mock
 * dispatcher answers by the "page" query parameter. Each list the view model posts to
 * typeSubOptionListLiveData is collected in order.
 */
package com.dortario.mvvm.payment_request.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dortario.mvvm.payment_request.bean.SubOptionBean;
import com.jz.basic.network.MockBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BaseTypeSubChildViewModelTest {
    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void aSearchFindsSubItemsOnLaterPagesAndItsLaterPagesBringNone() throws Exception {
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                StringBuilder items = new StringBuilder();
                if ("1".equals(request.getRequestUrl().queryParameter("page"))) {
                    // Page 1 is full, exactly PAGE_SIZE items named 土建1, 土建2 and so on, none
                    // containing 钢筋, so the only match, 钢筋绑扎 with id 21, sits on page 2; any other
                    // page gets an empty result list.
                    for (int i = 1; i <= BaseTypeSubChildViewModel.PAGE_SIZE; i++) {
                        items.append(i == 1 ? "" : ",").append("{\"id\":").append(i).append(",\"name\":\"土建").append(i).append("\"}");
                    }
                } else if ("2".equals(request.getRequestUrl().queryParameter("page"))) {
                    items.append("{\"id\":21,\"name\":\"钢筋绑扎\"},{\"id\":22,\"name\":\"安装\"}");
                }
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":[" + items + "]}");
            }
        });
        BaseTypeSubChildViewModel viewModel = new BaseTypeSubChildViewModel(RuntimeEnvironment.getApplication());
        viewModel.initIntentData(new Intent().putExtra("class_type", "project").putExtra("group_id", "1"));
        List<List<SubOptionBean>> pages = new ArrayList<>();
        // observeForever needs no lifecycle owner, and each posted list becomes one entry of
        // pages.
        viewModel.typeSubOptionListLiveData.observeForever(pages::add);

        viewModel.getSubOptionItem(1, "钢筋", false);
        // Idles the main looper every 20 ms, for up to 200 rounds, until the first list has been
        // posted.
        for (int i = 0; i < 200 && pages.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, pages.size());
        assertEquals(1, pages.get(0).size());
        assertEquals("21", pages.get(0).get(0).getTypeId());

        // Search page 2 is expected to come back empty even though server page 2 holds 钢筋绑扎,
        // because that item already went out as search page 1.
        viewModel.getSubOptionItem(2, "钢筋", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.size());
        assertTrue(pages.get(1).isEmpty());
    }
}
