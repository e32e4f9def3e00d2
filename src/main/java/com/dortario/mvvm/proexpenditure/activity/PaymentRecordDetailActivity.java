/*
 * Shows one payment record's details and lets the user delete the record or open it for editing.
 * The record is looked up by the id in the launch intent: dataObserve asks the view model to load
 * it, and the paymentDetailLiveData observer passes the result to setViewData, which fills the
 * text rows, the contract and labor-group sections, two image grids and two attachment views. A
 * delete goes through a confirmation dialog to deleteDetail, and the isSuccess observer then
 * either posts "删除" on the "payment_record_info_change" bus and finishes, or re-enables the button
 * and reloads. A "修改" event on the same bus triggers a reload, so edits made on another screen
 * show up here.
 */
package com.dortario.mvvm.proexpenditure.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.adapter.SquaredImageAdapter;
import com.dortario.common.Contract;
import com.dortario.common.ImageItem;
import com.dortario.common.Pdf;
import com.dortario.common.ProExpenditure;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.mvvm.proexpenditure.viewmodel.PaymentManagerViewModel;
import com.dortario.util.AppTextUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.Utils;
import com.dortario.widget.PdfUpLoadView2;
import com.hitomi.tilibrary.transfer.Transferee;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityPaymentRecordDetailBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.basic.tools.DisplayUtils;
import com.jz.workspace.utils.PicExpandUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This route string must match the path built in startAction, or navigation will not reach this
 * screen.
 */
@Route(path = "/mvvm/proexpenditure/payment_record_detail")
public class PaymentRecordDetailActivity extends BaseActivity<ActivityPaymentRecordDetailBinding, PaymentManagerViewModel> {

    /**
     * Copies the caller's bundle, adds the record id under the "id" key that initIntentData reads,
     * and starts this screen for a result with request code 5.
     */
    public static void startAction(Activity activity, Bundle bundle, String id) {
        ARouter.getInstance()
                .build("/mvvm/proexpenditure/payment_record_detail")
                .with(bundle)
                .withString("id", id)
                .navigation(activity, 5);
    }

    /**
     * Bound onto the same root view as mViewBinding, so it reaches the shared title bar views
     * inside this screen's layout.
     */
    private NavigationCenterTitleBinding bindingNavigation;
    /**
     * Record id taken from the "id" extra. It is used to load, delete and edit the record and is
     * passed to the attachment views. It is null when the extra is absent.
     */
    public String detailId;

    /**
     * Backs the lower image grid. It is cleared at the start of every setViewData call, so
     * reloading after an edit does not add duplicate images.
     */
    private List<ImageItem> imageList = new ArrayList<>();
    /**
     * Most recent record shown. The delete listener ignores clicks while this is still null, so
     * nothing can be deleted before the first load arrives.
     */
    private ProExpenditure detailInfoBean;
    /**
     * Preview engine passed to the full-screen photo viewer when a grid image is tapped.
     */
    private Transferee transferee;

    @Override
    protected void preActive() {
        transferee = Transferee.getDefault(this);
        // Intent data is read before the listeners are wired. The edit click then finds detailId
        // and the view model's group and class values already set.
        initIntentData();
        initView();
        initListener();
    }

    @Override
    protected void subscribeObserver() {
        // Receives the outcome of deleteDetail.
        mViewModel.isSuccess.observe(this, aBoolean -> {
            if (aBoolean != null && aBoolean) {
                // 提示删除成功
                CommonMethod.makeNoticeLong(this, getString(R.string.delete_success), true);
                // 发送通知
                LiveEventBus.get("payment_record_info_change").post("删除");
                // 关闭
                finish();
            } else {
                // The button was disabled when the delete was confirmed. Restoring it lets the
                // user try again, and the reload shows the record's current state.
                enableBtn(true);
                // 删除失败，刷新详情,有可能是该条数据已经删除或修改
                mViewModel.loadDetail(detailId);
            }
        });

        // A null detail means the record no longer exists. It is handled like a delete, so screens
        // listening on the bus refresh and this one closes.
        mViewModel.paymentDetailLiveData.observe(this, proExpenditure -> {
            if (proExpenditure == null) {
                // 表示该数据已被删除了
                LiveEventBus.get("payment_record_info_change").post("删除");
                finish();
            } else {
                setViewData(proExpenditure);
            }
        });
        // Only "修改" triggers a reload. The "删除" event that this screen posts itself reaches this
        // observer too, but it is ignored here.
        LiveEventBus.get("payment_record_info_change").observe(this, o -> {
            if (TextUtils.equals(o.toString(), "修改")) {
                dataObserve();
            }
        });
    }

    @Override
    protected void dataObserve() {
        // The result arrives later through paymentDetailLiveData, not as a return value.
        mViewModel.loadDetail(detailId);
    }

    private void initView() {
        bindingNavigation = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        bindingNavigation.title.setText(getString(R.string.payment_detail));
        // The bottom bar starts hidden. setViewData shows it and picks the buttons once the
        // record's permission flags are known.
        mViewBinding.btnAdd.setVisibility(View.GONE);
    }

    /**
     * Sets up a read-only image grid: the add and remove icons are turned off. The grid or its "no
     * picture" label is shown depending on whether the list is empty.
     */
    private void initPicViewChild(GridView gridView, List<ImageItem> object, TextView tvNoPic) {
        SquaredImageAdapter adapter = new SquaredImageAdapter(this, null, object, 9);
        adapter.setShowAddIcon(false);//设置是否显示后面的添加图标
        adapter.setShowRemoveIcon(false);//设置是否显示删除图标
        gridView.setAdapter(adapter);
        // A tap passes every image path plus the tapped position, so the viewer opens on that
        // image and can swipe through the rest.
        gridView.setOnItemClickListener((adapterView, view, position, id) -> {
            if (object == null) return;
            List<String> mList = Utils.map(object, imageItem -> imageItem.imagePath);
            PicExpandUtil.jumpPhotoShow(PaymentRecordDetailActivity.this, transferee, mList, gridView, position, true);
        });
        // This visibility decision runs last, so it overrides the one made earlier in setViewData
        // from getImageList.
        if (object != null && !object.isEmpty()) {
            gridView.setVisibility(View.VISIBLE);
            tvNoPic.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.GONE);
            tvNoPic.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The view is cleared first so a reload does not keep files from the previous record. Adding
     * is disabled, and the group id, class type and record id are passed along with the file list.
     */
    private void initPdfViewChild(PdfUpLoadView2 pdfUploadView2, List<Pdf> resourceFile) {
        pdfUploadView2.clearDirtyData();
        pdfUploadView2.setShowName("附件");
        pdfUploadView2.setShowName2("暂无附件");
        pdfUploadView2.setShowName2Size(16f);
        pdfUploadView2.setShowName2Margin(DisplayUtils.dp2px(this, 12));
        pdfUploadView2.enableAdd(false);
        pdfUploadView2.initLastUpdaLoadPdf(resourceFile, false, "group_expend", mViewModel.getGroupId(), mViewModel.getClassType(), detailId);
    }

    private void initIntentData() {
        detailId = getIntent().getStringExtra("id");

        mViewModel.initGroupIdClassType(getIntent());
    }

    private void initListener() {
        // The left button deletes and the right button edits. The delete listener goes through
        // enableBtn so it can be removed while a delete is pending.
        enableBtn(true);
        mViewBinding.btnAdd.setRightOnClickListener(v ->
                AddOrEditPaymentRecordActivity.startAction(this,
                        mViewModel.getGroupIdBean().createBundleInner(),
                        detailId));
    }

    private void setViewData(ProExpenditure detailInfoBean) {
        this.detailInfoBean = detailInfoBean;
        imageList.clear();
        // The button bar is shown first. Both flags equal to 1 leave it as it is. Both 0 hide it. Delete-only shows a
        // red left button and hides the right one and the divider. Edit-only hides the left
        // button. Any other flag values leave the bar unchanged.
        mViewBinding.btnAdd.setVisibility(View.VISIBLE);
        if (detailInfoBean.getIsAllowDel() != 1 || detailInfoBean.getIsAllowEdit() != 1) {
            if (detailInfoBean.getIsAllowEdit() == 0 && detailInfoBean.getIsAllowDel() == 0) {
                mViewBinding.btnAdd.setVisibility(View.GONE);
            } else if (detailInfoBean.getIsAllowDel() == 1 && detailInfoBean.getIsAllowEdit() == 0) {
                mViewBinding.btnAdd.getLeftBtn().setVisibility(View.VISIBLE);
                mViewBinding.btnAdd.getLeftBtn().setBackground(ContextCompat.getDrawable(this, R.drawable.workspace_bg_eb4e4e_5radius));
                mViewBinding.btnAdd.hideLine();
                mViewBinding.btnAdd.getRightBtn().setVisibility(View.GONE);
            } else if (detailInfoBean.getIsAllowEdit() == 1 && detailInfoBean.getIsAllowDel() == 0) {
                mViewBinding.btnAdd.getLeftBtn().setVisibility(View.VISIBLE);
                mViewBinding.btnAdd.hideLine();
                mViewBinding.btnAdd.getLeftBtn().setVisibility(View.GONE);
            }
        }
        // When the amount is empty, the text is left untouched. A reload with an empty amount
        // therefore keeps whatever was shown before.
        if (!TextUtils.isEmpty(detailInfoBean.getPay_amount())) {
            mViewBinding.tvAmount.setLayerPaint(AppTextUtils.getTextPaint(mViewBinding.tvAmount));
            mViewBinding.tvAmount.setText(detailInfoBean.getPay_amount());
        }
        // With no team group, the project row shows a blue "未关联项目" placeholder. Otherwise it shows
        // the name in dark text.
        if (TextUtils.isEmpty(detailInfoBean.getTeam_group_name())) {
            mViewBinding.tvProName.setTextColor(ContextCompat.getColor(this, com.hcs.library_base.R.color.color_0088fe));
            mViewBinding.tvProName.setText("未关联项目");
        } else {
            mViewBinding.tvProName.setTextColor(ContextCompat.getColor(this, com.torlanex.workerimpl.R.color.color_333333));
            mViewBinding.tvProName.setText(detailInfoBean.getTeam_group_name());
        }

        // Falls back to "无" when the operator's real name is empty.
        mViewBinding.tvOperator.setText(TextUtils.isEmpty(detailInfoBean.getOperate_user().getReal_name()) ? "无" : detailInfoBean.getOperate_user().getReal_name());

        mViewBinding.tvFeeItem.setText(!TextUtils.isEmpty(detailInfoBean.getCost_type_name()) ? detailInfoBean.getCost_type_name() : "无");

        // When the sub-item name is empty, its row and divider viewLine4 are hidden together. The
        // child-item row below follows the same pattern with viewLine5.
        if (!TextUtils.isEmpty(detailInfoBean.getType_name())) {
            mViewBinding.llSubItem.setVisibility(View.VISIBLE);
            mViewBinding.tvSubItem.setText(detailInfoBean.getType_name());
        } else {
            mViewBinding.llSubItem.setVisibility(View.GONE);
            mViewBinding.viewLine4.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(detailInfoBean.getChild_type_name())) {
            mViewBinding.llChildItem.setVisibility(View.VISIBLE);
            mViewBinding.tvChildItem.setText(detailInfoBean.getChild_type_name());
        } else {
            mViewBinding.llChildItem.setVisibility(View.GONE);
            mViewBinding.viewLine5.setVisibility(View.GONE);
        }
        setContractInfo(detailInfoBean.getContract());

        mViewBinding.tvPaymentDate.setText(!TextUtils.isEmpty(detailInfoBean.getFormat_time()) ? detailInfoBean.getFormat_time() : "无");

        mViewBinding.tvRecordDate.setText(String.format("%1$s", detailInfoBean.getRecordDate()));

        // The foreman name is null when there is no labor user, and setLaborGroup then shows "无".
        setLaborGroup(detailInfoBean.getCost_type(),
                detailInfoBean.getLabor_group_name(),
                detailInfoBean.getLabor_user() != null ? detailInfoBean.getLabor_user().getReal_name() : null,
                detailInfoBean.getTeam_group_name());
        // The payment-info block supplies the upper remark, images and attachments. Without it,
        // the whole llRemark section is hidden.
        if (detailInfoBean.getPayment_info() != null) {
            List<ImageItem> mList = new ArrayList<>();
            mViewBinding.llRemark.setVisibility(View.VISIBLE);
            mViewBinding.tvRemark.setText(detailInfoBean.getPayment_info().getDesc());
            // This is decided from getImageList, not from img_url, and initPicViewChild re-decides
            // from mList. Example: getImageList has 2 entries and img_url is empty, so the grid is
            // shown here, then hidden with tvNoPic shown.
            if (detailInfoBean.getImageList() != null && !detailInfoBean.getImageList().isEmpty()) {
                mViewBinding.tvNoPic.setVisibility(View.GONE);
                mViewBinding.gridView.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.tvNoPic.setVisibility(View.VISIBLE);
                mViewBinding.gridView.setVisibility(View.GONE);
            }
            List<String> img_url = detailInfoBean.getPayment_info().getImg_url();
            if (img_url != null && !img_url.isEmpty()) {
                // Empty URLs are skipped. Each kept URL becomes an ImageItem marked as a network
                // picture.
                for (String s : img_url) {
                    if (!TextUtils.isEmpty(s)) {
                        ImageItem item = new ImageItem();
                        item.isNetPicture = true;
                        item.imagePath = s;
                        mList.add(item);
                    }
                }
            }
            initPicViewChild(mViewBinding.gridView, mList, mViewBinding.tvNoPic);
            initPdfViewChild(mViewBinding.pdfUploadView, detailInfoBean.getPayment_info().getResource_file_list());
        } else {
            mViewBinding.llRemark.setVisibility(View.GONE);
        }

        // An empty remark shows as blank, unlike the other rows, which show "无".
        mViewBinding.tvRemarkInfo.setText(!TextUtils.isEmpty(detailInfoBean.getRemark()) ? detailInfoBean.getRemark() : "");

        mViewBinding.tvReceiveUnit.setText(!TextUtils.isEmpty(detailInfoBean.getUnitName()) ? detailInfoBean.getUnitName() : "无");

        // Each bank row shows "无" when the bank info is missing or that particular field is empty.
        mViewBinding.ciAccountNameBank.showContentNullable(detailInfoBean.getBankInfo() != null && !TextUtils.isEmpty(detailInfoBean.getBankInfo().getAccount_name()) ? detailInfoBean.getBankInfo().getAccount_name() : "无");

        mViewBinding.ciAccountOpenNameBank.showContentNullable(detailInfoBean.getBankInfo() != null && !TextUtils.isEmpty(detailInfoBean.getBankInfo().getOpen_account_bank()) ? detailInfoBean.getBankInfo().getOpen_account_bank() : "无");


        mViewBinding.ciAccountNumberBank.showContentNullable(detailInfoBean.getBankInfo() != null && !TextUtils.isEmpty(detailInfoBean.getBankInfo().getCard_num()) ? detailInfoBean.getBankInfo().getCard_num() : "无");

        if (detailInfoBean.getImageList() != null && !detailInfoBean.getImageList().isEmpty()) {
            mViewBinding.tvNoPicInfo.setVisibility(View.GONE);
            mViewBinding.gridViewInfo.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.tvNoPicInfo.setVisibility(View.VISIBLE);
            mViewBinding.gridViewInfo.setVisibility(View.GONE);
        }

        List<String> mlist = detailInfoBean.getImageList();
        // Empty entries are skipped. For example, ["a", ""] yields one item, and initPicViewChild
        // then shows the grid.
        if (mlist != null && !mlist.isEmpty()) {
            for (String s : mlist) {
                if (!TextUtils.isEmpty(s)) {
                    ImageItem item = new ImageItem();
                    item.isNetPicture = true;
                    item.imagePath = s;
                    imageList.add(item);
                }
            }
        }
        initPicViewChild(mViewBinding.gridViewInfo, imageList, mViewBinding.tvNoPicInfo);

        initPdfViewChild(mViewBinding.pdfUploadViewInfo, detailInfoBean.getResourceFileList());
    }

    /**
     * The labor-group section appears only when cost type is 1 and the team group name is not
     * empty. For example, cost type 2 with any team name hides it.
     */
    private void setLaborGroup(int costType, String laborGroupName, String foremanName, String teamGroupName) {
        if (!TextUtils.isEmpty(teamGroupName) && costType == 1) {
            mViewBinding.groupLaborGroup.setVisibility(View.VISIBLE);
            mViewBinding.tvLaborGroupName.setText(TextUtils.isEmpty(laborGroupName) ? "无" : laborGroupName);
            mViewBinding.tvForemanName.setText(TextUtils.isEmpty(foremanName) ? "无" : foremanName);
        } else {
            mViewBinding.groupLaborGroup.setVisibility(View.GONE);
        }
    }

    /**
     * With a contract, it shows the contract's name, total, paid and unpaid amounts. Without one,
     * the detail group is hidden and a blue "未关联合同" placeholder is shown.
     */
    private void setContractInfo(Contract contract) {
        if (contract != null) {
            mViewBinding.groupContract.setVisibility(View.VISIBLE);
            mViewBinding.tvContract.setTextColor(ContextCompat.getColor(this, com.torlanex.workerimpl.R.color.color_333333));
            mViewBinding.tvContract.setText(contract.getContractName());
            mViewBinding.tvContractAmount.setText(contract.getContractAmount());
            mViewBinding.tvPayedAmount.setText(contract.getHasPayMoney());
            mViewBinding.tvUnpaidAmount.setText(contract.getNotPayMoney());
        } else {
            mViewBinding.tvContract.setTextColor(ContextCompat.getColor(this, com.hcs.library_base.R.color.color_0088fe));
            mViewBinding.tvContract.setText("未关联合同");
            mViewBinding.groupContract.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding is released after super.onDestroy returns.
        mViewBinding = null;
    }

    /**
     * Passing null removes the delete listener, so taps while a delete request is pending do
     * nothing. The isSuccess observer restores it on failure.
     */
    private void enableBtn(boolean enable) {
        mViewBinding.btnAdd.setLeftOnClickListener(enable ? leftCLick : null);
    }

    /**
     * Asks for confirmation before deleting. Only the right dialog button acts; the left callback
     * does nothing.
     */
    private final View.OnClickListener leftCLick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (detailInfoBean == null) {
                return;
            }
            DialogLeftRightBtnConfirm permissionDialog = new DialogLeftRightBtnConfirm(PaymentRecordDetailActivity.this, "温馨提示", "确定删除付款记录吗？", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {

                @Override
                public void clickRightBtnCallBack() {
                    // Disabled right after sending the request. It stays disabled until isSuccess
                    // reports failure, or the screen finishes on success.
                    mViewModel.deleteDetail(detailId);
                    enableBtn(false);
                }

                @Override
                public void clickLeftBtnCallBack() {
                }
            });
            permissionDialog.setSomeFixedParam();
            permissionDialog.show();
        }
    };

    /**
     * Ends this screen when run.
     */
    public final Runnable runnable = this::finish;
}
