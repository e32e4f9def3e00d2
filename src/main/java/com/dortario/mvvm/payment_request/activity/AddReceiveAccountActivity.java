/*
 * Shows a paged list of receive accounts and lets the user add, edit or delete one through
 * AddReceiveAccountDialog. When opened in selection mode it returns the tapped account. Paging
 * runs through the view model: the activity sets the current page, calls requestAccountList and
 * observes listData, which it replaces into or appends onto mList depending on the page. The add
 * button shows only while the account count is below a limit from the locally stored system
 * config, and an empty list opens the add dialog automatically.
 */
package com.dortario.mvvm.payment_request.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortario.mvvm.payment_request.adapter.AddReceiveAccountAdapter;
import com.dortario.mvvm.payment_request.bean.ReceiveAccountBean;
import com.dortario.mvvm.payment_request.dialog.AddReceiveAccountDialog;
import com.dortario.mvvm.payment_request.viewmodel.AddReceiveAccountViewModel;
import com.dortario.util.DensityUtils;
import com.dortario.util.FastClickUtil;
import com.torlanex.jgj.corporate.databinding.ActivityReceiveAccountAddBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.basic.databus.DataBus;
import com.jz.common.repo.CommonCallServiceRepository;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AddReceiveAccountActivity extends BaseActivity<ActivityReceiveAccountAddBinding, AddReceiveAccountViewModel> {
    /**
     * Request code for selection mode. The caller receives the picked account under "BEAN".
     */
    public static final int START_CODE = 101;
    /**
     * Backs the adapter directly, so every change here is followed by an adapter notify call.
     */
    private List<ReceiveAccountBean> mList=new ArrayList<>();
    private AddReceiveAccountAdapter adapter;
    private boolean isSelectJump;
    /**
     * Read from the "id" extra, which startAction fills with its unitId argument. It is also
     * passed to the adapter and to the edit and delete requests.
     */
    private String selectId;
    /**
     * Read from the "unit_type" extra and used as the unit argument when listing and editing
     * accounts.
     */
    private String unitId;
    /**
     * The dialog currently shown. It is set back to null once it is dismissed after a successful
     * save or delete.
     */
    private AddReceiveAccountDialog addReceiveAccountDialog;
    private String unitName;

    public static void startAction(Activity activity, String unitId,String unitType, String unitName,boolean isSelectJump, Bundle bundle) {
        Intent intent = new Intent(activity, AddReceiveAccountActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("BOOLEAN", isSelectJump);
        intent.putExtra("id", unitId);
        intent.putExtra("unit_type", unitType);
        intent.putExtra("coordinate", unitName);
        // Only selection mode starts for a result; otherwise the screen is opened for management
        // alone.
        if (isSelectJump) {
            activity.startActivityForResult(intent, START_CODE);
        } else {
            activity.startActivity(intent);
        }
    }

    @Override
    protected void preActive() {
        isSelectJump = getIntent().getBooleanExtra("BOOLEAN", false);
        selectId = getIntent().getStringExtra("id");
        unitId = getIntent().getStringExtra("unit_type");
        unitName = getIntent().getStringExtra("coordinate");
        mViewModel.initIntentData(getIntent());
        initViewList();
        initTitleView();
    }

    private void initViewList() {
        adapter = new AddReceiveAccountAdapter(mList, selectId);
        // Tapping a row's edit control opens the dialog prefilled with that row's account.
        adapter.setEditClickListener((adapter1, view, position) -> {
            addNewAccount(position);
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Outside selection mode, tapping a row does nothing.
            if (isSelectJump) {
                Intent intent = new Intent();
                intent.putExtra("BEAN", mList.get(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mViewBinding.recyclerView.setAdapter(adapter);
        mViewBinding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first row gets a 7dp top gap, and each later row is pulled up by 3dp so it
                // overlaps the one above. At a density of 2 these come to 14px and -6px.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = DensityUtils.dp2px(AddReceiveAccountActivity.this, 7);
                } else {
                    outRect.top = -DensityUtils.dp2px(AddReceiveAccountActivity.this, 3);
                }
            }
        });
        mViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page and refresh resets it to 1. The listData observer
                // reads this page number to decide between appending and replacing.
                mViewModel.setCurrentPage(mViewModel.getCurrentPage() + 1);
                mViewModel.requestAccountList(false, unitId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mViewModel.setCurrentPage(1);
                mViewModel.requestAccountList(false, unitId);
            }
        });
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.listData.observe(this, list -> {
            // Page 1 replaces mList and later pages append to it. A page shorter than PAGE_SIZE,
            // or an empty one, tells the refresh layout there is no more data.
            if (mViewModel.getCurrentPage() == 1) {
                mList.clear();
                if (list.isEmpty()) {
                    mViewBinding.smartRefresh.finishRefresh(0, true, true);
                } else {
                    mViewBinding.smartRefresh.finishRefresh(0, true, list.size() < AddReceiveAccountViewModel.PAGE_SIZE);
                    mList.addAll(list);
                }
            } else {
                if (list.isEmpty()) {
                    mViewBinding.smartRefresh.finishLoadMore(0, true, true);
                } else {
                    mViewBinding.smartRefresh.finishLoadMore(0, true, list.size() < AddReceiveAccountViewModel.PAGE_SIZE);
                    mList.addAll(list);
                }
            }
            adapter.notifyDataSetChanged();
            listStatus();
            // Reached with an empty mList only when the first page came back empty, and then the
            // add dialog opens on its own.
            if (mList.isEmpty()) {
                addNewAccount();
            }
        });
        // After a successful add or edit, the dialog is closed and the list reloads from page 1.
        // isSuccess is then reset to false so the same true value does not trigger another reload.
        mViewModel.isSuccess.observe(this, isSuccess -> {
            if (isSuccess != null && isSuccess) {
                if (addReceiveAccountDialog != null && addReceiveAccountDialog.isAdded()) {
                    addReceiveAccountDialog.dismiss();
                    addReceiveAccountDialog = null;
                }
                mViewModel.setCurrentPage(1);
                mViewModel.requestAccountList(true, unitId);
                mViewModel.isSuccess.postValue(false);
            }
        });
        // A change to the common config re-runs listStatus, because the account limit comes from
        // that config.
        DataBus.instance().with("app_common_config").observeIn(this, o -> listStatus());
    }

    /**
     * An empty list shows the empty view, whose own button adds an account, and hides the add
     * button. Otherwise the add button shows only below the configured limit: with a limit of 5,
     * four accounts show it and five hide it. A null limit also hides it.
     */
    private void listStatus() {
        if (mList.isEmpty()) {
            mViewBinding.multipleView.showEmpty();
            mViewBinding.btnAdd.setVisibility(View.GONE);
        } else {
            mViewBinding.multipleView.showContent();
            Integer number = CommonCallServiceRepository.getLocalBaseSysConfigBean().getBank_account().getNumber();
            if (number != null && mList.size() < number) {
                mViewBinding.btnAdd.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.btnAdd.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void dataObserve() {
        // Loads the first page when the screen starts.
        mViewModel.setCurrentPage(1);
        mViewModel.requestAccountList(true, unitId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a still-attached dialog before the activity goes away.
        if (addReceiveAccountDialog != null && addReceiveAccountDialog.isAdded()) {
            addReceiveAccountDialog.dismiss();
            addReceiveAccountDialog = null;
        }
    }

    private void initTitleView() {
        NavigationCenterTitleBinding navigationBinding = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        navigationBinding.title.setText("选择收款账户");
        initEmpty(mViewBinding.multipleView.getEmptyView());
        mViewBinding.btnAdd.setOnClickListener(v -> {
            if (FastClickUtil.isSafeFastDoubleClick(v)) {
                addNewAccount();
            }
        });
    }

    private void initEmpty(View emptyView) {
        TextView tvTop = emptyView.findViewById(com.jz.common.R.id.tv_top);
        tvTop.setText("暂无数据~");
        TextView tvContent = emptyView.findViewById(com.torlanex.jgj.corporate.R.id.red_default_btn);
        tvContent.setText("添加收款账户");
        emptyView.findViewById(com.torlanex.jgj.corporate.R.id.red_default_layouts).setVisibility(View.VISIBLE);
        emptyView.findViewById(com.torlanex.jgj.corporate.R.id.red_default_layouts).setOnClickListener(v -> {
            if (FastClickUtil.isSafeFastDoubleClick(v)) {
                addNewAccount();
            }
        });
    }

    private void addNewAccount() {
        addNewAccount(-1);
    }

    /**
     * An index of 0 or more edits the account at that position, while -1 opens a blank dialog
     * prefilled with the unit name.
     */
    private void addNewAccount(int index) {
        if (index>=0) {
            this.addReceiveAccountDialog = new AddReceiveAccountDialog(mList.get(index));
        } else {
            this.addReceiveAccountDialog = new AddReceiveAccountDialog(this.unitName);
        }
        this.addReceiveAccountDialog.setAddAccountListener(new AddReceiveAccountDialog.AddAccountListener() {
            @Override
            public boolean onAddInfo(ReceiveAccountBean bean) {
                // The dialog is not closed here; the isSuccess observer closes it once the save
                // succeeds.
                mViewModel.editUnitBankAccount(unitId, bean.getAccount_name(), bean.getOpen_account_bank(), bean.getCard_num(), bean.id, selectId);
                return false;
            }

            @Override
            public boolean onDelInfo(ReceiveAccountBean bean) {
                // The observer removes itself on the first value it receives, so each delete is
                // answered once. On success, the row at the index captured when the dialog opened
                // is removed, and listStatus refreshes the empty view and add button.
                MutableLiveData<Boolean> booleanMutableLiveData = mViewModel.delUnitBankAccount(bean.id, selectId);
                booleanMutableLiveData.observe(AddReceiveAccountActivity.this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean isSuccess) {
                        booleanMutableLiveData.removeObserver(this);
                        if (isSuccess != null && isSuccess) {
                            if (addReceiveAccountDialog != null && addReceiveAccountDialog.isAdded()) {
                                addReceiveAccountDialog.dismiss();
                                addReceiveAccountDialog = null;
                            }
                            mList.remove(index);
                            adapter.notifyItemRemoved(index);
                            listStatus();
                        }
                    }
                });
                return false;
            }
        });
        this.addReceiveAccountDialog.show(getSupportFragmentManager(), "AddReceiveAccountDialog");
    }

}
