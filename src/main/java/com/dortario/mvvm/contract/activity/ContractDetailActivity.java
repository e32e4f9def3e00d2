/*
 * Shows one contract's details on a routed screen. The contract id comes from the launching
 * intent, and the view model loads the record, which then fills text rows, an image grid and a PDF
 * attachment view. preActive reads the intent and wires the bottom bar, and dataObserve starts the
 * load; each loaded Contract repopulates every view. A null detail or a successful delete posts
 * "删除" on the contract_info_change bus and closes the screen, while a "修改" event on that bus
 * reloads the detail.
 */
package com.dortario.mvvm.contract.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.adapter.SquaredImageAdapter;
import com.dortario.common.Contract;
import com.dortario.common.ImageItem;
import com.dortario.common.Pdf;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.mvvm.contract.viewmodel.ContractViewModel;
import com.dortario.util.CommonMethod;
import com.dortario.util.DateUtil;
import com.dortario.util.Utils;
import com.dortario.widget.PdfUpLoadView2;
import com.hitomi.tilibrary.transfer.Transferee;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityContractDetailBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.basic.tools.DisplayUtils;
import com.jz.workspace.utils.PicExpandUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：合同详情
 */
@Route(path = "/mvvm/contract/contract_detail")
public class ContractDetailActivity extends BaseActivity<ActivityContractDetailBinding, ContractViewModel> {
    /**
     * Id of the shown contract, read from the "id" extra; used for loading, deleting, editing and
     * the PDF view.
     */
    public String detailId;
    /**
     * Last loaded contract; the delete listener returns early while this is still null.
     */
    private Contract detailInfoBean;
    /**
     * Reused list of grid items, cleared and refilled on every setViewData so the grid only gets
     * the current contract's images.
     */
    private List<ImageItem> imageList = new ArrayList<>();
    /**
     * Image viewer created in preActive and handed to PicExpandUtil when a grid cell is tapped.
     */
    private Transferee transferee;

    /**
     * Adds the id to the caller's bundle and starts the screen through ARouter for a result, with
     * request code 5.
     */
    public static void startAction(Activity activity, Bundle bundle, String id) {
        ARouter.getInstance()
                .build("/mvvm/contract/contract_detail")
                .with(bundle)
                .withString("id", id)
                .navigation(activity, 5);
    }

    @Override
    protected void preActive() {
        transferee = Transferee.getDefault(this);
        // Runs before initView and initListener so that detailId and the view model's group data
        // are set before anything uses them.
        initIntentData();
        initView();
        initListener();
    }

    @Override
    protected void subscribeObserver() {
        // A true result means the delete succeeded: toast, broadcast and close. False or null
        // re-attaches the delete listener and reloads, so the screen matches the server again.
        mViewModel.isSuccess.observe(this, success -> {
            if (success != null && success) {
                CommonMethod.makeNoticeLong(this, getString(R.string.delete_success), true);
                LiveEventBus.get("contract_info_change").post("删除");
                finish();
            } else {
                enableBtn(true);
                mViewModel.loadContractDetail(detailId);
            }
        });

        // A null detail is treated as a deleted contract, so it is broadcast and the screen closes
        // instead of showing empty rows.
        mViewModel.detailLiveData.observe(this, new Observer<Contract>() {
            @Override
            public void onChanged(Contract data) {
                //删除
                if (data == null) {
                    LiveEventBus.get("contract_info_change").post("删除");
                    finish();
                } else {
                    setViewData(data);
                }
            }
        });
        // Only "修改" triggers a reload; any other status, including the "删除" this screen posts, is
        // ignored here.
        LiveEventBus.get("contract_info_change").observe(this, status -> {
            if (TextUtils.equals(status.toString(), "修改")) {
                //修改后返回
                dataObserve();
            }
        });
    }

    @Override
    protected void dataObserve() {
        mViewModel.loadContractDetail(detailId);
    }

    private void initView() {
        // Binds the included title bar from the same root view.
        NavigationCenterTitleBinding navigationCenterTitleBinding = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        navigationCenterTitleBinding.title.setText(getString(R.string.contract_detail));
        mViewBinding.bottomLayout.setVisibility(View.GONE);
    }

    private void initPicViewChild(GridView mGridView, List<ImageItem> list, TextView noPic) {
        // Add and remove icons are turned off, so the grid only displays images; 9 is passed to
        // the adapter as its size argument.
        SquaredImageAdapter mSquaredImageAdapter = new SquaredImageAdapter(ContractDetailActivity.this, null, list, 9);
        mSquaredImageAdapter.setShowAddIcon(false);
        mSquaredImageAdapter.setShowRemoveIcon(false);
        mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGridView.setAdapter(mSquaredImageAdapter);
        // A tap maps every item to its path and opens the full-screen viewer at the tapped
        // position.
        mGridView.setOnItemClickListener((parent, view, position, id) -> {
            if (list == null) return;
            List collect = Utils.map(list, imageitem -> imageitem.imagePath);
            PicExpandUtil.jumpPhotoShow(this, transferee, collect, mGridView, position, true);
        });
        // A null or empty list hides the grid and shows the no-picture text instead.
        if (list != null && !list.isEmpty()) {
            mGridView.setVisibility(View.VISIBLE);
            noPic.setVisibility(View.GONE);
        } else {
            mGridView.setVisibility(View.GONE);
            noPic.setVisibility(View.VISIBLE);
        }
    }

    private void initPdfViewChild(PdfUpLoadView2 viewChild, List<Pdf> resourceFiles) {
        // Clears earlier state first because the same view is set up again on every reload.
        viewChild.clearDirtyData();
        viewChild.setShowName("附件");
        viewChild.setShowName2("暂无附件");
        viewChild.setShowNameSize(16);
        viewChild.setShowName2Size(16);
        viewChild.setShowNameColor(com.torlanex.workerimpl.R.color.color_666666);
        viewChild.setShowName2Color(Color.parseColor("#999999"));
        viewChild.setShowName2Margin(DisplayUtils.dp2px(this, 10));
        viewChild.setShowViewMargin(DisplayUtils.dp2px(this, 28));
        // enableAdd(false) keeps the attachment view read-only; the files, module key and ids are
        // passed on for display.
        viewChild.enableAdd(false);
        viewChild.initLastUpdaLoadPdf(resourceFiles, false, "contract",
                mViewModel.getGroupId(), mViewModel.getClassType(), detailId);

    }

    private void initIntentData() {
        detailId = getIntent().getStringExtra("id");
        // The view model reads group id and class type from the same intent; these feed the PDF
        // view and the edit bundle.
        mViewModel.initGroupIdClassType(getIntent());
    }

    private void initListener() {
        // Attaches the delete listener to the left button; the right button opens the edit screen,
        // whose "修改" event later reloads this one.
        enableBtn(true);
        mViewBinding.bottomLayout.setRightOnClickListener(v -> {
            AddOrEditContractActivity.startAction(ContractDetailActivity.this, mViewModel.getGroupIdBean().createBundleInner(), detailId);
        });
    }

    private void setViewData(Contract data) {
        this.detailInfoBean = data;
        imageList.clear();

        // An empty group name shows "未关联项目" in a blue color; otherwise the name is shown in the
        // normal text color.
        if (TextUtils.isEmpty(data.getGroupName())) {
            mViewBinding.tvProName.setTextColor(ContextCompat.getColor(this, com.hcs.library_base.R.color.color_0088fe));
            mViewBinding.tvProName.setText("未关联项目");
        } else {
            mViewBinding.tvProName.setTextColor(ContextCompat.getColor(this, com.torlanex.workerimpl.R.color.color_333333));
            mViewBinding.tvProName.setText(data.getGroupName());
        }

        mViewBinding.tvContractType.setText(data.getContractTypeName());
        mViewBinding.tvContractName.setText(data.getContractName());
        mViewBinding.tvContractCode.setHintTextColor(ContextCompat.getColor(this, com.torlanex.workerimpl.R.color.color_333333));
        // An empty contract number is shown as "无".
        mViewBinding.tvContractCode.setText(TextUtils.isEmpty(data.getContractSn()) ? "无" : data.getContractSn());

        // Empty amounts fall back to "0.00", so an empty amount with a tax rate formats as "0.00"
        // together with that rate.
        mViewBinding.tvTaxAmount.setText(String.format(getString(R.string.tax_amount_format),
                TextUtils.isEmpty(data.getContractAmount()) ? "0.00" : data.getContractAmount(),
                data.getTaxRate()));

        mViewBinding.tvNoTaxAmount.setText(String.format(getString(R.string.tax_amount_format2),
                TextUtils.isEmpty(data.getNoTaxAmount()) ? "0.00" : data.getNoTaxAmount(),
                data.getTaxAmount()));
        // Retention type 1 shows the retention amount as given; any other type formats the
        // retention percent instead.
        if (data.getRetentionType() == 1) {
            mViewBinding.tvRetentionAmount.setText(data.getRetentionAmount());
        } else {
            mViewBinding.tvRetentionAmount.setText(String.format(getString(R.string.percent_format), data.getRetentionPercent()));
        }

        mViewBinding.tvUnitName.setText(data.getUnitName());
        checkLinkNameAndTelephone(data.getLinkmanName(), data.getLinkmanTelephone());
        // The sign and expiry rows are hidden when their raw date is empty; the expiry date is
        // reformatted from yyyy-MM-dd to yyyy年MM月dd日.
        mViewBinding.llSignDate.setVisibility(TextUtils.isEmpty(data.getSignDate()) ? View.GONE : View.VISIBLE);
        mViewBinding.tvSignDate.setText(data.getSignDateFormat());
        mViewBinding.llExpiryDate.setVisibility(TextUtils.isEmpty(data.getExpiryDate()) ? View.GONE : View.VISIBLE);
        mViewBinding.tvExpiryDate.setText(DateUtil.convertDate(data.getExpiryDate(), "yyyy-MM-dd", "yyyy年MM月dd日"));

        // The creator line reads "date(creator)", with the create time cut down to the day.
        String createDate = DateUtil.convertDate(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日");
        mViewBinding.tvCreatorName.setText(String.format("%1$s(%2$s)", createDate, data.getCreator()));
        mViewBinding.tvRemark.setText(data.getRemark());

        // This local list shadows the field. Empty paths are skipped, so three paths with one
        // empty one yield two network image items.
        List<String> imageList = data.getImageList();
        if (imageList != null && !imageList.isEmpty()) {
            for (String imagePath : imageList) {
                if (TextUtils.isEmpty(imagePath)) {
                    continue;
                }
                ImageItem imageItem = new ImageItem();
                imageItem.isNetPicture = true;
                imageItem.imagePath = imagePath;
                this.imageList.add(imageItem);
            }
        }
        initPicViewChild(mViewBinding.gridView, this.imageList, mViewBinding.tvNoPic);
        initPdfViewChild(mViewBinding.pdfUploadView, data.getResourceFileList());
    }

    /**
     * The contact name row and viewLine7 are shown together, but a missing phone also hides
     * viewLine7, so the line only appears when both name and phone are present.
     */
    private void checkLinkNameAndTelephone(String linkmanName, String linkmanTelephone) {
        if (!TextUtils.isEmpty(linkmanName)) {
            mViewBinding.llContact.setVisibility(View.VISIBLE);
            mViewBinding.viewLine7.setVisibility(View.VISIBLE);
            mViewBinding.tvContactName.setText(linkmanName);
        } else {
            mViewBinding.llContact.setVisibility(View.GONE);
            mViewBinding.viewLine7.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(linkmanTelephone)) {
            mViewBinding.llContactPhone.setVisibility(View.VISIBLE);
            mViewBinding.tvContactPhone.setText(linkmanTelephone);
        } else {
            mViewBinding.viewLine7.setVisibility(View.GONE);
            mViewBinding.llContactPhone.setVisibility(View.GONE);
        }
    }


    /**
     * Delete click handler. It does nothing until the detail has loaded; confirming starts the
     * delete and detaches itself until isSuccess reports back.
     */
    private final View.OnClickListener leftCLick = v -> {
        if (detailInfoBean == null) return;
        DialogLeftRightBtnConfirm mDialog = new DialogLeftRightBtnConfirm(ContractDetailActivity.this, "温馨提示", "确定删除该合同吗？", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                mViewModel.deleteContract(detailId);
                enableBtn(false);
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        mDialog.setSomeFixedParam0425();
        mDialog.show();
    };

    private void enableBtn(boolean enable) {
        // Passing null removes the listener, so clicks are dropped while a delete is pending.
        mViewBinding.bottomLayout.setLeftOnClickListener(enable ? leftCLick : null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding may already be null, so it is checked before removing any queued post of
        // runnable from bottomLayout.
        if (mViewBinding != null)
            mViewBinding.bottomLayout.removeCallbacks(runnable);
        mViewBinding = null;
    }

    /**
     * Finishes the activity when run; onDestroy removes any queued copy from bottomLayout.
     */
    public final Runnable runnable = this::finish;

}
