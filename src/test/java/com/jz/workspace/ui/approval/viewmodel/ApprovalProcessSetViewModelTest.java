/*
 * Robolectric tests for the checks that ApprovalProcessSetViewModel runs before saving. Two tests
 * fill the node list LiveData with built nodes and call checkNodeData at the limits, 50 against 51
 * nodes and 20 against 21 people on one node. The third makes the advanced settings request fail
 * with a 500 and catches anything sent to RxJava's global error handler.
 */
package com.jz.workspace.ui.approval.viewmodel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jz.basic.network.MockBackend;
import com.jz.workspace.bean.WorkSpaceGroupIdBean;
import com.jz.workspace.ui.approval.bean.ProcessCrowdsBean;
import com.jz.workspace.ui.approval.bean.ProcessNodeBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import okhttp3.mockwebserver.MockResponse;

/**
 * Saving a process is refused when it has more than 50 nodes or when a designated-member
 * approver node names more than 20 people; a failed settings request does not end the app.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalProcessSetViewModelTest {
    /**
     * Only the third test uses the mock server; the check tests make no requests.
     */
    @Rule public final MockBackend backend = new MockBackend();

    /**
     * Builds an n_type 1 node with processor_type 1 and the given number of empty crowd entries;
     * only the size of the list matters for the people limit.
     */
    private static ProcessNodeBean approver(int people) {
        ProcessNodeBean node = new ProcessNodeBean();
        node.setN_type(1);
        node.setProcessor_type(1);
        List<ProcessCrowdsBean> crowds = new ArrayList<>();
        for (int i = 0; i < people; i++) crowds.add(new ProcessCrowdsBean());
        node.setProcessor_crowds(crowds);
        return node;
    }

    /**
     * Each call uses a fresh view model, so no state carries over between checks; setValue is
     * allowed here because Robolectric runs the test on the main thread.
     */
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
        // 20 people pass. The list then has only two nodes, well below the node limit, so the
        // failure after adding 21 comes from the people limit.
        nodes.add(approver(20));
        assertTrue(check(nodes));
        nodes.add(approver(21));
        assertFalse(check(nodes));
    }

    @Test
    public void aFailedSettingsRequestDoesNotEndTheApp() throws Exception {
        // A 500 status with no body is the failed settings request.
        backend.server.enqueue(new MockResponse().setResponseCode(500));
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        // Errors that would reach the global handler are collected here instead.
        RxJavaPlugins.setErrorHandler(uncaught::add);
        try {
            ApprovalProcessSetViewModel viewModel = new ApprovalProcessSetViewModel(RuntimeEnvironment.getApplication());
            viewModel.initGroupIdClassType(WorkSpaceGroupIdBean.createBundle("3320", "company"));
            viewModel.loadAdvancedConfig();
            // Waits up to 2 seconds for the request to arrive, so the failure has actually been
            // served.
            backend.server.takeRequest(2, TimeUnit.SECONDS);
            // Polls up to 25 times at 20 ms, about half a second, for a late error to arrive.
            for (int i = 0; i < 25 && uncaught.isEmpty(); i++) Thread.sleep(20);
            // an error that reaches RxJava's global handler ends the app
            assertTrue(uncaught.toString(), uncaught.isEmpty());
        } finally {
            // Restores the default handler so that later tests do not share this collector.
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
