/*
 * Drives the role picker sheet the way a user would. The sheet is built through its Builder with a
 * confirm listener that collects roles, given three roles and shown. Two rows are tapped before
 * confirm, and the test then checks what the listener received and that the sheet closed.
 */
package com.jz.workspace.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.workspace.ui.company.bean.RoleBean;
import com.torlanex.workspaceimpl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The role picker sheet toggles roles by tapping their rows and hands back only the selected
 * roles on confirm, then closes.
 */
@RunWith(RobolectricTestRunner.class)
public class RoleSelectListBottomSheetDialogTest {

    @Test
    public void confirmHandsBackOnlyTheSelectedRoles() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<RoleBean> picked = new ArrayList<>();
        // The Builder takes a factory for the dialog, and the confirm listener adds whatever roles
        // it is handed to picked, so picked.size() counts what confirm delivered.
        RoleSelectListBottomSheetDialog dialog = new RoleSelectListBottomSheetDialog.Builder<>(
                () -> new RoleSelectListBottomSheetDialog(activity))
                .setListenerSure(picked::addAll)
                .build();
        dialog.setList(Arrays.asList(
                new RoleBean(1, "财务", 2, false),
                new RoleBean(2, "出纳", 1, true),
                new RoleBean(3, "施工员", 5, false)));
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // Measuring and laying out the list makes it create and bind row views; before this the
        // list has no children to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        // The first two rows are tapped, and the assertions expect only the first role back: the
        // first row, built with false, ends picked, the second, built with true, ends dropped, and
        // the untouched third is not returned.
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, picked.size());
        assertEquals("财务", picked.get(0).getName());
        assertFalse(dialog.isShowing());
    }
}
