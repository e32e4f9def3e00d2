/*
 * Shows a company's publicity page: an image banner, a title and a body text, loaded through
 * CompanyPublicityViewModel for the group id and class type passed in by startAction. The edit
 * action in the nav bar appears only while the workspace permission for that group's eid allows
 * publicity editing. It is re-checked whenever DataBus reports a permission change carrying the
 * same eid. An EventBus message of type update_publicity_info_success reloads the data.
 */
package com.dortario.mvvm.company;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.fragment.home.adapter.BannerAdapterChild;
import com.dortario.fragment.home.weight.BannerIndicatorWork;
import com.dortario.mvvm.company.viewmodel.CompanyPublicityViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.torlanex.jgj.corporate.databinding.ActivityCompanyPublicityBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.scaffold.KteKt;
import com.torlanex.workerimpl.R;
import com.jz.basic.databus.DataBus;
import com.jz.basic.tools.DisplayUtils;
import com.jz.common.bean.BaseEventBusBean;
import com.jz.common.repo.CommonCallServiceRepository;
import com.jz.common.utils.WorkspacePermissionUtils;
import com.jz.workspace.bean.resp.PublicityBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must match the path built in startAction so the router can open this screen.
 */
@Route(path = "/mvvm/company/company_publicity_info")
public class CompanyPublicityActivity extends BaseActivity<ActivityCompanyPublicityBinding, CompanyPublicityViewModel> {

    private List<String> images = new ArrayList<>();
    String groupId;
    String classType;

    /**
     * Transparent status bar with dark status icons, and white status and navigation bars with
     * dark navigation icons.
     */
    @Override
    public ImmersionBar createImmersionBar() {
        return ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true);
    }

    /**
     * The extras group_id and class_type are the keys initIntentData reads back.
     */
    public static void startAction(Activity activity, String groupId, String classType) {
        ARouter.getInstance().build("/mvvm/company/company_publicity_info")
                .withString("group_id", groupId)
                .withString("class_type", classType)
                .navigation(activity);

    }

    @Override
    protected void preActive() {
        // Registration pairs with the unregister in onDestroy; the intent is read before
        // initEditBtnStatus because the permission check needs groupId and classType.
        EventBus.getDefault().register(this);
        initIntentData();
        mViewBinding.navTitle.setOnNavbarLeftClickListener(view -> {
            finish();
        });

        initEmptyView();
        initEditBtnStatus();
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.companyPublicityLiveData.observe(this, companyMemberResult -> {
            // A missing result, or one with empty content, shows the empty state even if it has
            // images.
            if (companyMemberResult == null || TextUtils.isEmpty(companyMemberResult.getContent())) {
                mViewBinding.multiImageView.showEmpty();
                return;
            }
            mViewBinding.multiImageView.showContent();
            setData(companyMemberResult);
        });

        // Permission changes are broadcast with an eid payload; changes for any other workspace's
        // eid are ignored.
        DataBus.instance().with(
                "WORK_SPACE_PERMISSIONS_CHANGE_EID")
                .observeIn(this, new Observer<Object>() {
                    @Override
                    public void onChanged(Object obj) {
                        if (!Objects.equals(obj, CommonCallServiceRepository.getEid(groupId, classType))) {
                            return;
                        }
                        initEditBtnStatus();
                    }
                });
    }

    private void setData(PublicityBean companyMemberResult) {
        images.clear();
        // The banner is only set up when there are images. With none, it is hidden.
        if (companyMemberResult.getImageList() != null && companyMemberResult.getImageList().size() > 0) {
            mViewBinding.banner.setVisibility(View.VISIBLE);
            mViewBinding.banner
                    .addBannerLifecycleObserver(this)//添加生命周期观察者
                    .setAdapter(new BannerAdapterChild(companyMemberResult.getImageList(), ImageView.ScaleType.CENTER_CROP))
                    .setIndicator(new BannerIndicatorWork(this));
        } else {
            mViewBinding.banner.setVisibility(View.GONE);
        }
        // Title and content are set whether or not the banner is shown.
        mViewBinding.tvPublicityTitle.setText(companyMemberResult.getTitle());
        mViewBinding.tvCompanyIntro.setText(companyMemberResult.getContent());
    }

    @Override
    protected void dataObserve() {
        // Initial load; the same call repeats when the update event arrives.
        mViewModel.loadCompanyPublicityInfo(classType, groupId);
    }

    private void initEditBtnStatus() {
        // The right button is rebuilt on each call, so a revoked permission also clears its text
        // and listener. Clicks within 500 ms of each other are filtered before
        // UpdatePublicityActivity opens.
        if (WorkspacePermissionUtils.getPermissionForEid(CommonCallServiceRepository.getEid(groupId, classType), "enterprise-publicity_edit")) {
            mViewBinding.navTitle.setNavbarRightText("修改");
            mViewBinding.navTitle.setOnNavbarRightClickListener(view -> {
                KteKt.isSafeFastDoubleClick(view, 500L, new ExtClearClickBaseClickListener(500) {

                    @Override
                    public void onSingleClick(View v, long mLastClickTime) {
                        UpdatePublicityActivity.startAction(CompanyPublicityActivity.this, groupId, classType);

                    }
                });
            });
        } else {
            mViewBinding.navTitle.setNavbarRightText("");
            mViewBinding.navTitle.setOnNavbarRightClickListener(null);
        }
    }

    private void initIntentData() {
        PublicityBean companyMemberResult = (PublicityBean) getIntent().getSerializableExtra("BEAN");
        // These keys match the ones set in startAction.
        groupId = getIntent().getStringExtra("group_id");
        classType = getIntent().getStringExtra("class_type");

    }

    private void initEmptyView() {
        // Customises the empty state: its tip text, and a default image sized 102 by 116 dp,
        // converted to pixels. The cast requires the image's parent to be a LinearLayout.
        View emptyView = mViewBinding.multiImageView.getEmptyView();
        TextView tvTop = emptyView.findViewById(com.jz.common.R.id.tv_top);
        ImageView ivDefault = emptyView.findViewById(com.torlanex.jgj.corporate.R.id.ic_default);
        tvTop.setText(getString(com.torlanex.jgj.corporate.R.string.no_data_tip));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivDefault.getLayoutParams();
        layoutParams.width = DisplayUtils.dp2px(this, 102);
        layoutParams.height = DisplayUtils.dp2px(this, 116);
        ivDefault.setLayoutParams(layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEventBus(BaseEventBusBean baseEventBusBean) {
        if ("update_publicity_info_success".equals(baseEventBusBean.getType())) {
            mViewModel.loadCompanyPublicityInfo(classType, groupId);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in preActive.
        super.onDestroy();
        mViewBinding = null;
        EventBus.getDefault().unregister(this);
    }
}
