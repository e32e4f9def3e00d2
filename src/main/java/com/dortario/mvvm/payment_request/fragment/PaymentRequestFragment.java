/*
 * Shows one status tab of payment requests as a paged list. onResume loads page 1 only while
 * loadPage is set, and load clears it, so a tab reloads when first shown or after
 * setLoadPage(true). The more button asks for the next page. Each load stores the requested page
 * before the view model answers through listLiveData, and the observer uses that page to choose
 * between replacing and appending rows. The parameters come from the host activity's filter when
 * it is a PaymentRequestFilterBase, otherwise only the group, with the tab's status added.
 */
package com.dortario.mvvm.payment_request.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.mvvm.payment_request.activity.PaymentRequestFilterBase;
import com.dortario.mvvm.payment_request.adapter.PaymentRequestAdapter;
import com.dortario.mvvm.payment_request.bean.PaymentRequestBean;
import com.dortario.mvvm.payment_request.viewmodel.PaymentRequestViewModel;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.torlanex.jgj.corporate.databinding.FragmentPaymentRequestBinding;
import com.torlanex.library.core.base.BaseFragment;
import com.torlanex.library.core.http.ParamHashMap;

/**
 * One status tab of the payment request list: the requests matching the screen's filter and the
 * tab's status, a page at a time. Tab 0 is every status; tabs 1 to 4 are the statuses 1 to 4 of
 * the detail screen (in approval, refused, to pay, paid) and tab 5 is status 0 (revoked).
 */
public class PaymentRequestFragment extends BaseFragment<FragmentPaymentRequestBinding, PaymentRequestViewModel> {
    /**
     * Indexed by the tab index. null means no status parameter is sent, so index must be 0 to 5.
     */
    private static final String[] TAB_STATUS = {null, "1", "2", "3", "4", "0"};

    private final PaymentRequestAdapter adapter = new PaymentRequestAdapter();
    /**
     * Read from the arguments in preActive, before any load can run.
     */
    private int index;
    /**
     * The page last asked for. The list observer reads it to decide whether to replace or append
     * rows.
     */
    private int page = 1;
    /** The list is to be loaded again from page 1 when next shown. */
    private boolean loadPage = true;

    public static PaymentRequestFragment newInstance(int index, String groupId, String classType) {
        Bundle args = GroupIdBean.createBundle(groupId, classType);
        args.putInt("index", index);
        PaymentRequestFragment fragment = new PaymentRequestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /** Marks the list to load again from page 1; at once when it is on screen. */
    public void setLoadPage(boolean loadPage) {
        this.loadPage = loadPage;
        // While the tab is not resumed, or mViewModel is null, only the flag is kept and onResume
        // loads later.
        if (loadPage && isResumed() && mViewModel != null) {
            load(1);
        }
    }

    @Override
    protected void preActive() {
        index = requireArguments().getInt("index");
        // The view model reads the group from an Intent, so the fragment arguments are wrapped in
        // one.
        mViewModel.initIntentData(new Intent().putExtras(requireArguments()));
        mViewBinding.rvPaymentRequest.setLayoutManager(new LinearLayoutManager(requireContext()));
        mViewBinding.rvPaymentRequest.setAdapter(adapter);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            PaymentRequestBean bean = adapter.getItem(position);
            if (bean != null) {
                // Opens the detail screen for the tapped row, passing the same group and the row's
                // id.
                ARouter.getInstance().build("/mvvm/receive_request/payment_request_detail")
                        .with(GroupIdBean.createBundle(mViewModel.getGroupId(), mViewModel.getClassType()))
                        .withString("id", bean.getId())
                        .navigation(requireActivity());
            }
        });
        // Asks for the page after the last one requested; for example, after page 2 this loads
        // page 3.
        mViewBinding.tvPaymentRequestMore.setOnClickListener(v -> load(page + 1));
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.listLiveData.observe(getViewLifecycleOwner(), list -> {
            // page still holds the requested page here, so page 1 replaces the rows and later
            // pages append theirs.
            if (page == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // A full page may have more rows behind it, and a shorter one is the end. With
            // PAGE_SIZE rows the button shows; with one fewer it hides.
            mViewBinding.tvPaymentRequestMore.setVisibility(list.size() >= PaymentRequestViewModel.PAGE_SIZE ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set at first and after setLoadPage(true); otherwise returning to the tab keeps the rows
        // it has.
        if (loadPage) {
            load(1);
        }
    }

    private void load(int page) {
        this.page = page;
        // Cleared at once so the next onResume does not load again.
        loadPage = false;
        // The host's filter parameters when it is a filter screen, otherwise just the class type
        // and group id from the view model.
        ParamHashMap params = requireActivity() instanceof PaymentRequestFilterBase
                ? ((PaymentRequestFilterBase<?, ?>) requireActivity()).getFiltrateParam()
                : new ParamHashMap().add("class_type", mViewModel.getClassType()).add("group_id", mViewModel.getGroupId());
        // Tab 0 has no status, so requests of every status come back.
        if (TAB_STATUS[index] != null) {
            params.put("status", TAB_STATUS[index]);
        }
        // The first argument is true only for page 1.
        mViewModel.loadPaymentRequestList(page == 1, params, page);
    }
}
