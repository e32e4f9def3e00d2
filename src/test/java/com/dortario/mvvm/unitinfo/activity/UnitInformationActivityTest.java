/*
 * Opens UnitInformationActivity through its static start for company group "5106" with one queued
 * reply of two unit types. It checks the request's path and query, and that both types are listed.
 * It then binds and taps the second row directly through the adapter. That tap must start
 * UnitListActivity with that type (id 2) and the same group id.
 */
package com.dortario.mvvm.unitinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.unitinfo.bean.UnitTypeBean;
import com.jz.basic.network.MockBackend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/** 合作单位 (gn_hzdw): the group's unit types, a tap opens that type's units. */
@RunWith(RobolectricTestRunner.class)
public class UnitInformationActivityTest {
    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void listsTheUnitTypesAndATypeOpensItsUnits() throws Exception {
        backend.server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":["
                + "{\"id\":1,\"type_name\":\"甲方单位\",\"desc\":\"建设单位等机构\"},{\"id\":2,\"type_name\":\"供应商\",\"desc\":\"材料,劳务等\"}]}"));
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The intent start fires is captured from the host and used to build the activity, so its
        // real extras are tested.
        UnitInformationActivity.start(host, "company", "5106");
        Intent intent = shadowOf(host).getNextStartedActivity();
        UnitInformationActivity activity = Robolectric.buildActivity(UnitInformationActivity.class, intent).setup().get();
        // The RecyclerView is found by walking the decor view rather than by id.
        RecyclerView types = find(activity.getWindow().getDecorView());
        // Polls for up to 200 rounds of 20 ms until both types are in the adapter.
        for (int i = 0; i < 200 && types.getAdapter().getItemCount() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        RecordedRequest request = backend.server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue(request.getPath(), request.getPath().startsWith("/jgb/cooperation-unit-all-type-new")
                && request.getPath().contains("group_id=5106") && request.getPath().contains("class_type=company"));
        assertEquals(2, types.getAdapter().getItemCount());

        // Creates a row of view type 0 and binds position 1 (id 2) without laying out the list,
        // then clicks it.
        RecyclerView.ViewHolder row = types.getAdapter().createViewHolder(types, 0);
        types.getAdapter().bindViewHolder(row, 1);
        row.itemView.performClick();
        Intent units = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnitListActivity.class.getName(), units.getComponent().getClassName());
        assertEquals(2, ((UnitTypeBean) units.getSerializableExtra("BEAN")).getId());
        assertEquals("5106", units.getStringExtra("group_id"));
    }

    /**
     * Depth-first search that returns the first RecyclerView in child order, or null if the tree
     * has none.
     */
    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
