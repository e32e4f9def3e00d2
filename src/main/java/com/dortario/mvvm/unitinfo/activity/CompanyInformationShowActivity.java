/*
 * Shows the detail of one unit entry, identified by `showId`, with editing when the entry allows
 * it and deletion after a confirmation dialog. `preActive` sets the title, enables the delete
 * button and reloads when another screen posts a "修改" change. `dataObserve` asks the view model
 * for the detail. A non-null result is stored and rendered into a top fragment and a bottom
 * fragment, while a null result closes the screen. A successful delete notifies listeners, shows a
 * notice and finishes after a delay; a failed delete re-enables the button and reloads.
 */
package com.dortario.mvvm.unitinfo.activity;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.mvvm.unitinfo.bean.DetailInfoBean;
import com.dortario.mvvm.unitinfo.bean.UnitListBean;
import com.dortario.mvvm.unitinfo.bean.UnitTypeBean;
import com.dortario.mvvm.unitinfo.event.OnUnitListChangeEvent;
import com.dortario.mvvm.unitinfo.fragment.CompanyInfoShowTopFragment;
import com.dortario.mvvm.unitinfo.fragment.CompanyInformationShowMoreFragment;
import com.dortario.util.CommonMethod;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityCompanyInformationShowBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.core.common.RxBus;

/**
 * Description   详情
 */
@Route(path = "/mvvm/company_info/company_info_show_activity")
public class CompanyInformationShowActivity extends CompanyInfoBase<ActivityCompanyInformationShowBinding> {

    /**
     * Latest loaded detail; it stays null until the first load, and both the edit and delete
     * handlers do nothing while it is null.
     */
    private DetailInfoBean detailInfoBean;

    /**
     * Attached to the left button only through `enableBtn`, which lets the screen detach it while
     * a delete request is pending.
     */
    private final View.OnClickListener leftCLick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (detailInfoBean == null) return;
            DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(
                    CompanyInformationShowActivity.this, "温馨提示",
                    "确定删除该条信息？", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                public void clickRightBtnCallBack() {
                    mViewModel.deleteUnitAllDetail(showId);//删除
                    // Detaching the listener right after sending the request blocks a second
                    // delete; it is reattached only when the request reports failure.
                    enableBtn(false);
                }

                public void clickLeftBtnCallBack() {
                }
            });
            dialog.setSomeFixedParam();
            dialog.show();
        }
    };

    public static void start(Context context, UnitTypeBean typeBean, UnitListBean unitBean, String classType, String groupID) {
        startBase(context, "/mvvm/company_info/company_info_show_activity", typeBean, unitBean, classType, groupID);
    }

    @Override
    protected void preActive() {
        super.preActive();
        initView();
        initListener();
        // Bound to this activity's lifecycle. Only the "修改" message triggers a reload, so the "删除"
        // message this screen posts after deleting does not start a new load.
        LiveEventBus.get("unit_info_change").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                if(TextUtils.equals(o.toString(),"修改")){
                    dataObserve();
                }
            }
        });
    }

    private void initListener() {
        enableBtn(true);
        mViewBinding.btnAdd.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing opens only after the detail has loaded and its `is_allow_edit` flag
                // equals exactly 1.
                if (detailInfoBean == null || detailInfoBean.getIs_allow_edit() != 1) return;
                CompanyInformationAddActivity.start(CompanyInformationShowActivity.this, typeBean, unitBean, getClassType(), getGroupId());
            }
        });
    }

    private void initMoreView(DetailInfoBean detailInfoBean) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Using `replace` rather than `add` means each reload swaps in fresh fragments instead of
        // stacking new ones on top.
        fragmentTransaction.replace(R.id.fl_container_top, CompanyInfoShowTopFragment.getInstance(detailInfoBean));
        fragmentTransaction.replace(com.jz.common.R.id.fl_container, CompanyInformationShowMoreFragment.getInstance(detailInfoBean, type, mViewModel.classType, mViewModel.groupId));
        fragmentTransaction.commit();
    }

    private void initView() {
        NavigationCenterTitleBinding navigationCenterTitleBinding = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        navigationCenterTitleBinding.title.setText(getTypeName() + "信息");
    }

    private void setViewData(DetailInfoBean detailInfoBean) {
        this.detailInfoBean = detailInfoBean;
        initMoreView(detailInfoBean);
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.isSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A null value is treated the same as false, meaning the delete failed.
                if (aBoolean != null && aBoolean) {
                    LiveEventBus.get("unit_info_change").post("删除");
                    RxBus.getDefault().post(new OnUnitListChangeEvent());
                    CommonMethod.makeNoticeLong(CompanyInformationShowActivity.this, "删除成功！", true);
                    // Finishing 1500 ms later leaves the success notice visible before the screen
                    // closes.
                    mViewBinding.btnAdd.postDelayed(runnable, 1500);
                } else {
                    enableBtn(true);
                    // After a failed delete the detail is fetched again so the screen matches the
                    // server state.
                    mViewModel.unitAllDetail(showId);
                }
            }
        });
        mViewModel.detailInfoLiveData.observe(this, new Observer<DetailInfoBean>() {
            @Override
            public void onChanged(DetailInfoBean detailInfoBean) {
                if (detailInfoBean == null) {
                    // A null detail is taken to mean the entry no longer exists, so the list is
                    // told to refresh and this screen closes.
                    RxBus.getDefault().post(new OnUnitListChangeEvent());
                    finish();
                    return;
                }
                setViewData(detailInfoBean);
            }
        });
    }

    @Override
    protected void dataObserve() {
        mViewModel.unitAllDetail(showId);
    }

    /**
     * Kept as a field so the exact instance that was posted can be removed in `onDestroy`.
     */
    public final Runnable runnable = this::finish;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending delayed finish so it cannot run after the activity is destroyed.
        if (mViewBinding != null)
            mViewBinding.btnAdd.removeCallbacks(runnable);
    }

    private void enableBtn(boolean enable) {
        // Passing null removes the click handler, which disables deletion until it is enabled
        // again.
        mViewBinding.btnAdd.setLeftOnClickListener(enable ? leftCLick : null);
    }
}
