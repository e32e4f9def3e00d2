/*
 * Shows the work-hours picker popup built from DataUtil.getNewWorkTime, with 8.0 as the current
 * value, and checks what its callback reports. The callback stores each result, position and
 * same-as-current flag in picks. Cancel must close the popup without adding any entry.
 */
package com.dortario.account.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.TextView;

import com.dortario.util.DataUtil;
import com.jz.workspace.bean.WorkTime;
import com.torlanex.jgj.corporate.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountWageTempSelectTimeDialogTest {
    /**
     * Each entry holds the result text, the grid position, and whether the pick matched the
     * current value.
     */
    private final List<Object[]> picks = new ArrayList<>();

    private AccountWageTempSelectTimeDialog open(Activity activity, List<WorkTime> times) {
        AccountWageTempSelectTimeDialog dialog = new AccountWageTempSelectTimeDialog(activity, "上班8小时算1个工", "8.0", times,
                (result, position, isSame) -> picks.add(new Object[]{result, position, isSame}));
        dialog.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return dialog;
    }

    @Test
    public void pickingAnHourReportsItsPositionAndWhetherItWasTheCurrentOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<WorkTime> times = DataUtil.getNewWorkTime();
        AccountWageTempSelectTimeDialog dialog = open(activity, times);
        assertEquals("上班8小时算1个工", ((TextView) dialog.getContentView().findViewById(R.id.tv_context)).getText().toString());
        GridView grid = dialog.getContentView().findViewById(R.id.gd_view);

        // Views come straight from the grid's adapter and are clicked directly. Position 15 is the
        // 8-hour entry, equal to the current 8.0; position 17 is 9 hours.
        grid.getAdapter().getView(15, null, grid).performClick();
        grid.getAdapter().getView(17, null, grid).performClick();

        assertEquals("8小时", picks.get(0)[0]);
        assertEquals(15, picks.get(0)[1]);
        assertEquals(true, picks.get(0)[2]);
        // The second pick is checked through the times list at the reported position, which must
        // hold 9 work hours.
        assertEquals(9f, times.get((Integer) picks.get(1)[1]).getWorkTimes(), 0f);
        assertEquals(false, picks.get(1)[2]);
    }

    @Test
    public void cancelClosesWithoutAPick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountWageTempSelectTimeDialog dialog = open(activity, DataUtil.getNewWorkTime());
        assertTrue(dialog.isShowing());

        // Cancel must dismiss the popup without calling the callback, so picks stays empty.
        dialog.getContentView().findViewById(R.id.btn_cancel).performClick();

        assertTrue(picks.isEmpty());
        assertFalse(dialog.isShowing());
    }
}
