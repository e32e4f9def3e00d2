/*
 * Robolectric tests for the advanced settings view of an approval process. No network is involved:
 * a plain FragmentActivity hosts the view, which is bound to a view model with setOa(true). A
 * ProcessSettingBean is then pushed through the view model's LiveData. The view writes choices
 * into that same bean object, so the tests assert on the bean itself. The first test checks
 * exclusive choices and the withdraw boxes; the second checks that a second bean is shown without
 * being rewritten.
 */
package com.jz.workspace.ui.approval.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.jz.workspace.ui.approval.bean.ProcessSettingBean;
import com.jz.workspace.ui.approval.viewmodel.ApprovalProcessSetViewModel;
import com.torlanex.workspaceimpl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The advanced settings of an approval process: each choice is one of its group (ticking one
 * clears the other), and the withdraw boxes sit in the group the view listens to, so ticking one
 * reaches the setting that is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalProcessSetSettingViewTest {

    @Test
    public void choicesAreExclusiveAndTheWithdrawBoxesReachTheSetting() {
        // Any FragmentActivity serves as the lifecycle owner that bindViewModel needs.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ApprovalProcessSetViewModel viewModel = new ApprovalProcessSetViewModel(RuntimeEnvironment.getApplication());
        viewModel.setOa(true);
        ApprovalProcessSetSettingView view = new ApprovalProcessSetSettingView(activity);
        view.bindViewModel(activity, viewModel);
        ProcessSettingBean setting = new ProcessSettingBean();
        // A fresh bean with no fields set; after the drain the view shows its defaults.
        viewModel.getProcessSettingLiveData().setValue(setting);
        shadowOf(Looper.getMainLooper()).idle();

        CompoundButton top = view.findViewById(R.id.rb_top_auto_jump);
        CompoundButton bottom = view.findViewById(R.id.rb_bottom_auto_jump);
        // With nothing set, the top auto-jump choice starts checked.
        assertTrue(top.isChecked());
        // Clicking the bottom choice checks it and clears the top one, and the bean's
        // not_found_approver moves away from 1.
        bottom.performClick();
        assertTrue(bottom.isChecked());
        assertFalse(top.isChecked());
        assertTrue(setting.getNot_found_approver() != 1);

        // no withdraw list yet: the switch is on with 审批未开始 ticked
        CompoundButton notDone = view.findViewById(R.id.rb_quash_not_done);
        // After the click the list holds 2 and then 1, in that order, because list equality
        // compares order as well as contents.
        notDone.performClick();
        assertEquals(Arrays.asList(2, 1), setting.getAllow_withdraw());
    }

    @Test
    public void aSecondSettingIsShownAndKeptAsLoaded() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ApprovalProcessSetViewModel viewModel = new ApprovalProcessSetViewModel(RuntimeEnvironment.getApplication());
        viewModel.setOa(true);
        ApprovalProcessSetSettingView view = new ApprovalProcessSetSettingView(activity);
        view.bindViewModel(activity, viewModel);
        ProcessSettingBean first = new ProcessSettingBean();
        // The first bean turns duplicate removal on and sets a withdraw list of two values, so the
        // view has state to carry over.
        first.setSkip_duplicate_user(2);
        first.setAllow_withdraw(Arrays.asList(2, 3));
        viewModel.getProcessSettingLiveData().setValue(first);
        shadowOf(Looper.getMainLooper()).idle();

        // another process: duplicate removal off, withdraw only before approval starts
        ProcessSettingBean second = new ProcessSettingBean();
        second.setSkip_duplicate_user(0);
        second.setAllow_withdraw(Arrays.asList(1));
        // The second bean replaces the first in the same LiveData; the drain lets the view rebind
        // to it.
        viewModel.getProcessSettingLiveData().setValue(second);
        shadowOf(Looper.getMainLooper()).idle();

        // Binding must leave the loaded values alone: duplicate removal stays 0 and the withdraw
        // list stays exactly [1].
        assertEquals(Integer.valueOf(0), second.getSkip_duplicate_user());
        assertEquals(Arrays.asList(1), second.getAllow_withdraw());
        // For a withdraw list of [1], neither the not-done box nor the all box is checked.
        assertFalse(((CompoundButton) view.findViewById(R.id.rb_quash_not_done)).isChecked());
        assertFalse(((CompoundButton) view.findViewById(R.id.rb_quash_all)).isChecked());
    }
}
