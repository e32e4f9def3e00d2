/*
 * Serves a company structure screen from a dispatcher that answers by path, so the order and
 * number of requests do not matter. The department tree holds one department whose name contains a
 * literal percent sign, the employee list is empty, and any other path gets the token reply. The
 * test waits until the department list has a row, then checks the row's label: the name kept
 * verbatim, followed by a member count of 0.
 */
package com.jz.workspace.ui.companystructure.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.torlanex.workspaceimpl.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The company structure lists the departments by name with their member count.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyStructureActivityTest {
    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void showsADepartmentWhoseNameHasAPercentSign() throws Exception {
        // A dispatcher is used rather than a queue because the activity makes several calls whose
        // order the test does not fix.
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // encodedPath leaves out the query string, so these endsWith checks match whatever
                // parameters are sent.
                String path = request.getRequestUrl().encodedPath();
                // Any path other than the tree and the employee list falls through to the token
                // reply, so every request still gets a code 0 answer.
                String body = path.endsWith("/departments/tree")
                        ? "{\"code\":0,\"msg\":\"\",\"data\":[{\"id\":3,\"name\":\"100%达标组\",\"level\":1}]}"
                        : path.endsWith("/employees") ? "{\"code\":0,\"msg\":\"\",\"data\":{\"list\":[]}}"
                        : "{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"731\",\"permissions\":{}}}";
                return new MockResponse().setHeader("Content-Type", "application/json").setBody(body);
            }
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyStructureActivity.class);
        intent.putExtra("group_id", "731");
        intent.putExtra("class_type", "company");
        CompanyStructureActivity activity = Robolectric.buildActivity(CompanyStructureActivity.class, intent).setup().get();

        RecyclerView departments = activity.findViewById(R.id.rv_department);
        // A row view exists only once the adapter has data and the list has been laid out. The
        // loop stops at the first child or after 200 tries.
        for (int i = 0; i < 200 && departments.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        TextView name = departments.getChildAt(0).findViewById(R.id.tv_item_depart_name);
        // The percent sign must reach the label unchanged, and the count shown is 0 with an empty
        // employee list.
        assertEquals("100%达标组(0人)", name.getText().toString());
    }
}
