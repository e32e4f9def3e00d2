/*
 * Builds the multi-department delete dialog through its Builder on a bare activity, sets the
 * message and a click listener, shows it, and clicks both delete buttons. The listener must
 * receive each button's own view id, once per click, in click order.
 */
package com.jz.workspace.ui.companystructure.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.torlanex.workspaceimpl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Deleting a member who sits in several departments: the message is shown and each delete button
 * is reported to the listener by its own id.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyMutilDepartmentDeleteDialogTest {

    @Test
    public void reportsWhichDeleteWasChosen() {
        // No backend is involved, so a plain Activity is enough to host the dialog.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The listener appends each clicked view's id here so the test can check both the count
        // and the order.
        List<Integer> clicked = new ArrayList<>();
        CompanyMutilDepartmentDeleteDialog dialog = new CompanyMutilDepartmentDeleteDialog.Builder<>(
                () -> new CompanyMutilDepartmentDeleteDialog(activity))
                .setContentText("张三同时在工程部、财务部")
                .setOnDialogViewClickListener((popup, view) -> clicked.add(view.getId()))
                .build();
        // Views are looked up only after show, once the dialog has built its layout.
        dialog.show();

        assertEquals("张三同时在工程部、财务部",
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.bt_delete_from_department).performClick();
        dialog.findViewById(R.id.bt_delete_from_company).performClick();
        // Two entries means each click was reported exactly once. Their order matches the order of
        // the performClick calls above.
        assertEquals(2, clicked.size());
        assertEquals(R.id.bt_delete_from_department, (int) clicked.get(0));
        assertEquals(R.id.bt_delete_from_company, (int) clicked.get(1));
    }
}
