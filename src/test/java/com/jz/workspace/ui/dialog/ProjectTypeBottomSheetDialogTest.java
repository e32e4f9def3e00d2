/*
 * Builds the project type sheet through its Builder. The sheet instance is taken early with
 * embryo() so the refresh callback can feed it two types through loadFinish, and the confirm
 * callback records each (ids, all) pair it receives. open() shows the sheet and lays the list out
 * so every row has a view. The tests then tick rows and press confirm.
 */
package com.jz.workspace.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jz.workspace.ui.project.bean.ProjectTypeBean;
import com.torlanex.workspaceimpl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * The project type filter sheet: the first page is asked for once it opens, "全部" heads the list,
 * toggled types are confirmed as ids, and choosing "全部" again confirms no ids.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectTypeBottomSheetDialogTest {
    /**
     * Each confirm callback adds one entry here: index 0 holds the ids and index 1 the second
     * flag.
     */
    private final List<Object[]> confirmed = new ArrayList<>();
    private ProjectTypeBottomSheetDialog dialog;

    private RecyclerView open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ProjectTypeBottomSheetDialog.Builder<ProjectTypeBottomSheetDialog> builder =
                new ProjectTypeBottomSheetDialog.Builder<>(() -> new ProjectTypeBottomSheetDialog(activity));
        // embryo() returns the instance before build(). The refresh lambda reads this field when
        // it runs, so the field must be set first.
        dialog = builder.embryo();
        builder.setSelectedIds(null)
                .setOnRefresh(() -> {
                    dialog.loadFinish(new ArrayList<>(Arrays.asList(
                            new ProjectTypeBean(5, "房建", false), new ProjectTypeBean(6, "市政", false))), true);
                    return Unit.INSTANCE;
                })
                .setOnConfirm((ids, all) -> {
                    confirmed.add(new Object[]{ids, all});
                    return Unit.INSTANCE;
                })
                .build();
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = dialog.findViewById(R.id.rv_project_type);
        // AT_MOST height lets the list wrap its rows. The layout then creates views for all of
        // them, so getChildAt is valid for positions 0 to 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void confirmsTheToggledTypes() {
        RecyclerView list = open();
        // Three items: the all row plus the two types from the refresh.
        assertEquals(3, list.getAdapter().getItemCount());

        // Child 1 is type 5 and child 2 is type 6.
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();

        assertEquals(1, confirmed.size());
        // The ids come back in list order, 5 then 6, with the second value true.
        assertEquals(Arrays.asList(5, 6), confirmed.get(0)[0]);
        assertEquals(true, confirmed.get(0)[1]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void choosingAllConfirmsNoIds() {
        RecyclerView list = open();
        // Tick type 5, then pick the all row. The all row clears the earlier tick, so the confirm
        // below hands back null ids and false.
        list.getChildAt(1).performClick();
        list.getChildAt(0).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();

        assertEquals(1, confirmed.size());
        assertNull(confirmed.get(0)[0]);
        assertEquals(false, confirmed.get(0)[1]);
    }
}
