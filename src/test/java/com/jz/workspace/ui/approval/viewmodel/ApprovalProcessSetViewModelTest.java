package com.jz.workspace.ui.approval.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jz.workspace.ui.approval.bean.ProcessCrowdsBean;
import com.jz.workspace.ui.approval.bean.ProcessNodeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Saving a process is refused when it has more than 50 nodes or when a designated-member
 * approver node names more than 20 people.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalProcessSetViewModelTest {

    private static ProcessNodeBean approver(int people) {
        ProcessNodeBean node = new ProcessNodeBean();
        node.setN_type(1);
        node.setProcessor_type(1);
        List<ProcessCrowdsBean> crowds = new ArrayList<>();
        for (int i = 0; i < people; i++) crowds.add(new ProcessCrowdsBean());
        node.setProcessor_crowds(crowds);
        return node;
    }

    private static boolean check(List<ProcessNodeBean> nodes) {
        Application app = RuntimeEnvironment.getApplication();
        ApprovalProcessSetViewModel viewModel = new ApprovalProcessSetViewModel(app);
        viewModel.getNodeListLiveData().setValue(nodes);
        return viewModel.checkNodeData(app);
    }

    @Test
    public void fiftyNodesSaveButFiftyOneDoNot() {
        List<ProcessNodeBean> nodes = new ArrayList<>();
        for (int i = 0; i < 50; i++) nodes.add(approver(1));
        assertTrue(check(nodes));
        nodes.add(approver(1));
        assertFalse(check(nodes));
    }

    @Test
    public void aDesignatedApproverNodeTakesAtMostTwentyPeople() {
        List<ProcessNodeBean> nodes = new ArrayList<>();
        nodes.add(approver(20));
        assertTrue(check(nodes));
        nodes.add(approver(21));
        assertFalse(check(nodes));
    }
}
