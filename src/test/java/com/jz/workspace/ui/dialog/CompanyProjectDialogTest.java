/*
 * Hosts the project filter dialog on a demo activity. A GolangBackend dispatcher for eid e93
 * serves two projects at the enterprise's projects path. The dialog is given a group id bundle and
 * a result callback that collects the projects handed back. The test waits until the all row and
 * both projects are present, lays the list out, ticks the second project and confirms. Exactly
 * that project must come back.
 */
package com.jz.workspace.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.GolangBackend;
import com.jz.workspace.bean.WorkSpaceGroupIdBean;
import com.jz.workspace.ui.demo.activity.DemoActivity;
import com.jz.workspace.ui.labor.bean.LaborListShitChildBean;
import com.torlanex.workspaceimpl.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The project filter lists 全部 and the company's projects; the projects ticked are handed back on 确定.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyProjectDialogTest {
    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void ticksProjectsAndHandsThemBackOnConfirm() throws Exception {
        // The project list is registered for the /enterprise/e93/projects path, so the dialog's
        // request must use eid e93 for the rows to arrive.
        backend.server.setDispatcher(new GolangBackend("e93", "").reply("/enterprise/e93/projects",
                "{\"list\":[{\"id\":501,\"name\":\"一号楼\"},{\"id\":502,\"name\":\"二号楼\"}]}"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DemoActivity.class);
        intent.putExtras(WorkSpaceGroupIdBean.createBundle("3315", "company"));
        DemoActivity activity = Robolectric.buildActivity(DemoActivity.class, intent).setup().get();
        List<LaborListShitChildBean> picked = new ArrayList<>();
        // The dialog is created directly on the activity rather than opened from one of its views.
        CompanyProjectDialog dialog = new CompanyProjectDialog(activity);
        // setSureResult takes a Kotlin function that returns Unit, so the Java lambda has to
        // return Unit.INSTANCE.
        dialog.initIntentData(WorkSpaceGroupIdBean.createBundle("3315", "company")).setSureResult(projects -> {
            picked.addAll(projects);
            return kotlin.Unit.INSTANCE;
        });
        dialog.show();
        RecyclerView list = dialog.findViewById(R.id.recycler_view);
        // Three rows: the all row plus the two projects. The adapter is assumed to be set as soon
        // as the dialog is shown.
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Measuring and laying out at an exact 1000 by 2000 makes the RecyclerView create a child
        // view for every row. Without this, getChildAt could return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        assertEquals("全部", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());

        // With no scrolling, child index equals position: 0 is the all row, 1 is project 501 and 2
        // is project 502.
        list.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A second layout applies the rebind caused by the click before the colour is read.
        list.layout(0, 0, 1000, 2000);
        // A ticked row's name is drawn in the scaffold primary colour.
        assertEquals(activity.getColor(R.color.scaffold_primary),
                ((TextView) list.getChildAt(2).findViewById(R.id.tv_item_name)).getCurrentTextColor());
        // The right button of the two-button bar confirms and fires the result callback.
        dialog.findViewById(R.id.scaffold_bottom_two_button_right_btn).performClick();

        // Only the ticked project comes back. Neither the all row nor the unticked project 501 is
        // included.
        assertEquals(1, picked.size());
        assertEquals(502, picked.get(0).getId());
        assertEquals("二号楼", picked.get(0).getName());
    }
}
