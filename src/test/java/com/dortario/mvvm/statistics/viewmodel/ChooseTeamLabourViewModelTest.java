/*
 * Drives ChooseTeamLabourViewModel without any view. It reads intent extras built by
 * createBundle("88", ...), observes userLaboursListLivaData forever, and loads with the earlier
 * choice "13,11". The one queued reply lists teams 11, 12 and 13. Teams whose ids are in the
 * earlier choice must come back selected whatever their order, and the request must carry group_id
 * 88.
 */
package com.dortario.mvvm.statistics.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dortario.mvvm.statistics.bean.CompanyGroupLaboursBean;
import com.jz.basic.network.MockBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class ChooseTeamLabourViewModelTest {
    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void theTeamsOfTheProjectComeBackWithTheEarlierChoiceSelected() throws Exception {
        // Queued before loadLaboursList, so it is the reply to that request.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"result\":[{\"group_id\":\"11\",\"group_name\":\"木工班\"},"
                + "{\"group_id\":\"12\",\"group_name\":\"钢筋班\"},{\"group_id\":\"13\",\"group_name\":\"水电班\"}]}"));
        ChooseTeamLabourViewModel viewModel = new ChooseTeamLabourViewModel(RuntimeEnvironment.getApplication());
        viewModel.initIntentData(new Intent().putExtras(ChooseTeamLabourViewModel.createBundle("88", "一号楼")));
        // A one-element array holds the observed value because a lambda can only capture
        // effectively final locals.
        Object[] value = {null};
        // observeForever needs no lifecycle owner, so the value is delivered as soon as the
        // LiveData is set.
        viewModel.userLaboursListLivaData.observeForever(list -> value[0] = list);

        // The choice lists 13 before 11, unlike the reply's order. Selection must follow id
        // membership: positions 0 (11) and 2 (13) selected, position 1 (12) not.
        viewModel.loadLaboursList("13,11");
        // Polls for up to 200 rounds of 20 ms until the observer has fired.
        for (int i = 0; i < 200 && value[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        @SuppressWarnings("unchecked")
        List<CompanyGroupLaboursBean> list = (List<CompanyGroupLaboursBean>) value[0];
        assertNotNull(list);
        assertEquals(3, list.size());
        assertTrue(list.get(0).isSelected());
        assertFalse(list.get(1).isSelected());
        assertTrue(list.get(2).isSelected());
        // Without a timeout this waits for the request; by now the list has arrived, so the
        // request was already recorded.
        RecordedRequest request = server.takeRequest();
        assertEquals("88", request.getRequestUrl().queryParameter("group_id"));
    }
}
