/*
 * Shows payment requests in six status tabs, each backed by its own PaymentRequestFragment in a
 * ViewPager, with a search box and the filter drawer provided by PaymentRequestFilterBase. Setup
 * runs through preActive: the base class first loads intent data and wires the drawer, then
 * initView builds the title bar, tabs and search listener. subscribeObserver and dataObserve then
 * hook up live data and fire the first list load. Search and filter changes do not query here;
 * onClickConfirmFiltrate only flags every fragment to load again, and showEmpty swaps the tab area
 * for an empty-state layout.
 */
package com.dortario.mvvm.payment_request.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.account.widget.CommonFilterView;
import com.dortario.mvvm.payment_request.bean.PaymentRequestBean;
import com.dortario.mvvm.payment_request.fragment.PaymentRequestFragment;
import com.dortario.mvvm.payment_request.viewmodel.PaymentRequestViewModel;
import com.dortario.util.FastClickUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityPaymentRequestFilterListBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.core.http.ParamHashMap;

import java.util.ArrayList;
import java.util.List;

/**
 * The route path is repeated as a literal in startAction, so both must stay equal for navigation
 * to reach this screen.
 */
@Route(path = "/mvvm/payment_request/payment_request_list")
public class PaymentRequestActivity extends PaymentRequestFilterBase<ActivityPaymentRequestFilterListBinding, PaymentRequestViewModel> implements View.OnClickListener {

    /**
     * Bound onto the same root as mViewBinding in initView, giving access to the shared title bar
     * views.
     */
    private NavigationRightTitleBinding bindingNavigation;
    /**
     * Stays null until initView runs, which is why onClickConfirmFiltrate returns early while it
     * is null.
     */
    private ArrayList<PaymentRequestFragment> fragments = null;
    /**
     * Tab titles in fixed order; the index of each title is also the index passed to its fragment,
     * so the two lists must stay aligned.
     */
    private List<String> mTitles;
    /**
     * Last search text that triggered a reload; starting empty means an untouched or cleared box
     * does not trigger one.
     */
    private String oldSearch = "";
    private final TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // debounce the search input
            mViewBinding.inputLayout.removeCallbacks(runnableSearch);
            // Each keystroke cancels the pending run and posts a new one 200 ms later, so typing
            // three characters quickly runs the search once, 200 ms after the last one.
            mViewBinding.inputLayout.postDelayed(runnableSearch, 200);
        }
    };
    /**
     * Skips the reload when the text equals the last searched text, e.g. typing a letter and
     * deleting it within the delay; oldSearch only advances once a reload was actually requested.
     */
    private final Runnable runnableSearch = new Runnable() {

        @Override
        public void run() {
            String key = mViewBinding.inputLayout.getEditTextValue();
            if (TextUtils.equals(oldSearch, key)) {
                return;
            }
            if (mViewModel != null) {
                onClickConfirmFiltrate();
                oldSearch = key;
            }
        }
    };


    /**
     * Packs group id and class type through the view model's bundle helper and navigates by route
     * via the base class.
     */
    public static void startAction(Activity context, String groupId, String classType) {
        startBase(context, "/mvvm/payment_request/payment_request_list", PaymentRequestViewModel.createBundle(groupId, classType));
    }

    @Override
    protected void preActive() {
        // The base preActive must run first so the view model holds intent data before initView
        // reads group id, class type and company flags.
        super.preActive();
        initView();
    }

    @Override
    protected void subscribeObserver() {
        super.subscribeObserver();
        mViewModel.listLiveData.observe(this, new Observer<List<PaymentRequestBean>>() {
            @Override
            public void onChanged(List<PaymentRequestBean> paymentRequestBeans) {
                // Re-evaluated on every list emission; a null list counts as empty.
                showEmpty(paymentRequestBeans == null || paymentRequestBeans.isEmpty());
            }
        });
        LiveEventBus.get("payment_request_type_change").observe(this, arg -> {
            // The two listed event values reload page 1 of the list through the view model with
            // the current filters; any other value only flags the fragments to reload.
            if ("添加".equals(arg) || "删除".equals(arg)) {
                mViewModel.loadPaymentRequestList(true, getFiltrateParam(), 1);
            } else {
                onClickConfirmFiltrate();
            }
        });
    }

    @Override
    protected void dataObserve() {
        super.dataObserve();
        // Initial load of the first page using the combined filter and search params.
        mViewModel.loadPaymentRequestList(true, getFiltrateParam(), 1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops a queued search from touching views after destroy.
        mViewBinding.inputLayout.removeTextChangedListener(textWatcher);
        mViewBinding.inputLayout.removeCallbacks(runnableSearch);
    }

    private void initView() {
        bindingNavigation = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        mViewBinding.btnAdd.setVisibility(View.GONE);
        bindingNavigation.title.setText(getString(R.string.payment_request));
        // Only company managers get an enabled approval-settings action; everyone else gets an
        // empty, disabled right title.
        if (mViewModel.isCompany() && mViewModel.isCompanyManager()) {
            bindingNavigation.rightTitle.setText(getString(R.string.approval_setting));
            bindingNavigation.rightTitle.setTextColor(ContextCompat.getColor(this, com.torlanex.useri.R.color.scaffold_color_333333));
            bindingNavigation.rightTitle.setEnabled(true);
        } else {
            bindingNavigation.rightTitle.setText("");
            bindingNavigation.rightTitle.setEnabled(false);
        }
        mViewBinding.inputLayout.setHint("请输入申请人姓名查找");
        mViewBinding.inputLayout.setHintColor(ContextCompat.getColor(this, com.hcs.library_base.R.color.color_cccccc));
        fragments = new ArrayList<>();
        mTitles = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("审批中");
        mTitles.add("已拒绝");
        mTitles.add("待付款");
        mTitles.add("已付款");
        mTitles.add("已撤销");
        for (int i = 0; i < mTitles.size(); i++) {
            // Fragment i receives index i, so it shows the status named by mTitles at the same
            // position.
            fragments.add(PaymentRequestFragment.newInstance(i, mViewModel.getGroupId(), mViewModel.getClassType()));
        }
        initViewPager();
        mViewBinding.btnAdd.setOnClickListener(v -> {
            if (FastClickUtil.isSafeFastDoubleClick(v)) {
                AddPaymentRequestActivity.startAction(this,
                        mViewModel.getGroupId(),
                        mViewModel.getGroupName(),
                        mViewModel.getClassType(),
                        mViewModel.getCompanyId(),
                        null);
            }
        });
        mViewBinding.inputLayout.addTextChangedListener(textWatcher);
        // With no filter and an empty search box this shows the empty layout until the first list
        // arrives; the next line still hides its add area.
        showEmpty(true);
        mViewBinding.emptyLayoutView.redDefaultLayouts.setVisibility(View.GONE);
    }

    /**
     * Reads the current item (0 on a fresh pager) so the tab strip reselects it after the adapter
     * is set.
     */
    private void initViewPager() {
        SlidingTabLayout navigationView = findViewById(R.id.navigationView);
        ViewPager pager = findViewById(com.jz.common.R.id.viewPager);
        int current = pager.getCurrentItem();
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // A limit equal to the page count keeps all six fragments alive, so setLoadPage reaches
        // each one even when it is off screen.
        pager.setOffscreenPageLimit(fragments.size());
        navigationView.setViewPager(pager);
        navigationView.setCurrentTab(current);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The right title only receives clicks when initView enabled it, i.e. for company
        // managers.
        if (v.getId() == com.torlanex.workerimpl.R.id.right_title) {
            ManagerPaymentApprovalActivity.startAction(this,
                    mViewModel.getGroupId(),
                    mViewModel.getGroupName(),
                    mViewModel.getClassType(),
                    mViewModel.getCompanyId());
        }
    }

    @Override
    protected CommonFilterView bindFiltrateView() {
        return mViewBinding.filterView;
    }

    @Override
    protected DrawerLayout bindDrawerLayout() {
        return mViewBinding.drawerLayout;
    }

    @Override
    protected void onClickConfirmFiltrate() {
        // The fragments do the actual loading; this just marks each one so it reloads with the new
        // filters.
        if (fragments == null) return;
        for (PaymentRequestFragment fragment : fragments) {
            fragment.setLoadPage(true);
        }
    }

    @Override
    protected View bindFilter() {
        return mViewBinding.tvFilter;
    }

    @Override
    public ParamHashMap getFiltrateParam() {
        ParamHashMap hashMap = super.getFiltrateParam();
        // Adds the search text on top of the base filter params, even when it is empty.
        hashMap.put("search", mViewBinding.inputLayout.getEditTextValue());
        return hashMap;
    }

    public void showEmpty(boolean empty) {
        // The empty layout appears only when all three hold: no drawer filter, no search text and
        // no data; any active filter keeps the tabs visible so the user can clear it.
        if (!isHasFilter() && TextUtils.isEmpty(mViewBinding.inputLayout.getEditTextValue()) && empty) {
            mViewBinding.llContainer1.setVisibility(View.GONE);
            mViewBinding.viewLine1.setVisibility(View.GONE);
            mViewBinding.navigationView.setVisibility(View.GONE);
            mViewBinding.viewPager.setVisibility(View.GONE);

            mViewBinding.emptyLayoutView.tvTop.setText("暂无数据");
            mViewBinding.emptyLayoutView.redDefaultBtn.setText("添加付款申请");
            mViewBinding.emptyLayoutView.getRoot().setVisibility(View.VISIBLE);
            mViewBinding.emptyLayoutView.redDefaultLayouts.setOnClickListener(v -> {
                if (FastClickUtil.isSafeFastDoubleClick(v)) {
                    // This add button uses GlobalVariable values, not the view model's group and
                    // company.
                    AddPaymentRequestActivity.startAction(this,
                            GlobalVariable.getGroupId(),
                            GlobalVariable.getGroupName(),
                            GlobalVariable.getClassType(),
                            GlobalVariable.getBelongCompanyId(),
                            null);
                }
            });
        } else {
            mViewBinding.llContainer1.setVisibility(View.VISIBLE);
            mViewBinding.viewLine1.setVisibility(View.VISIBLE);
            mViewBinding.navigationView.setVisibility(View.VISIBLE);
            mViewBinding.viewPager.setVisibility(View.VISIBLE);
            mViewBinding.emptyLayoutView.getRoot().setVisibility(View.GONE);
            mViewBinding.emptyLayoutView.redDefaultLayouts.setOnClickListener(null);
            // Returning to the tab view also flags every fragment to reload.
            onClickConfirmFiltrate();
        }
    }

    /**
     * Reads fragments and mTitles live, so count, titles and pages all come from the two aligned
     * lists.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }
}
