/*
 * Shows the details of one InvoiceManagementBean that arrives through the fragment arguments, with
 * no editing. preActive reads the bean, builds an image grid with its add and remove icons hidden,
 * and sets up an attachment view with adding turned off. It then fills the text fields,
 * attachments and images from the bean. The imageItems list is shared by the adapter, the click
 * handler and the empty-picture toggle, so it is refilled in place and never replaced.
 */
package com.dortario.mvvm.invoice.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dortario.adapter.SquaredImageAdapter;
import com.dortario.common.ImageItem;
import com.dortario.common.Pdf;
import com.dortario.mvvm.invoice.bean.InvoiceManagementBean;
import com.dortario.mvvm.invoice.viewmodel.InvoiceModuleViewModel;
import com.dortario.util.LoadImageUtil;
import com.hitomi.tilibrary.transfer.Transferee;
import com.torlanex.jgj.corporate.databinding.FragmentInvoiceDetailMoreBinding;
import com.torlanex.library.base.utils.CameraPops;
import com.torlanex.library.core.base.BaseFragment;
import com.torlanex.scaffold.watcher.BankTextWatcher;
import com.jz.basic.tools.DisplayUtils;
import com.jz.mqtt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 开票资料
 */
public class InvoiceDetailMoreFragment extends BaseFragment<FragmentInvoiceDetailMoreBinding, InvoiceModuleViewModel> {

    private InvoiceManagementBean dataBean;

    protected Transferee transferee;
    protected SquaredImageAdapter imgAdapter;
    /**
     * Backing list handed to the adapter by reference, so clearing and refilling it followed by
     * notifyDataSetChanged updates the grid.
     */
    private List<ImageItem> imageItems=new ArrayList<>();
    private static final String KEY_DATA = "DATA";
    /**
     * Stores the bean as a Serializable under KEY_DATA; initView reads it back from there.
     */
    public static InvoiceDetailMoreFragment getInstance(InvoiceManagementBean dataBean) {
        InvoiceDetailMoreFragment fragment = new InvoiceDetailMoreFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_DATA, dataBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void subscribeObserver() {

    }

    @Override
    protected void dataObserve() {

    }

    /**
     * Order matters: initView must load dataBean and initGridView must create imgAdapter before
     * setViewData, which uses both.
     */
    @Override
    protected void preActive() {
        transferee=Transferee.getDefault(requireActivity());
        initView();
        initGridView();
        initPdfView();
        setViewData(dataBean);
    }

    /**
     * Creates the adapter only once, with a limit of 9 items; later calls just refresh the
     * existing grid.
     */
    protected void initGridView() {
        if (imgAdapter==null){
            imgAdapter=new SquaredImageAdapter(getActivity(),null,imageItems,9);
            imgAdapter.setShowAddIcon(false);
            imgAdapter.setShowRemoveIcon(false);
            mViewBinding.gridView.setAdapter(imgAdapter);
            mViewBinding.gridView.setOnItemClickListener((parent, view, position, id) -> {
                // A position equal to the item count is treated as the add cell, which opens the
                // multi-selector with the current paths and a limit of 9. Any other position opens
                // a preview of that image.
                if (position == imageItems.size()){
                    ArrayList<String> paths = selectedPhotoPath();
                    CameraPops.multiSelector(getActivity(), paths,  9, true);
                }else {
                    List<String> listPathOrUrl = LoadImageUtil.initialize().getImageList(imageItems);
                    LoadImageUtil.initialize().loadGridViewImage(requireActivity(),transferee,position,listPathOrUrl,mViewBinding.gridView,R.id.image,true);
                }
            });
        }else {
            imgAdapter.notifyDataSetChanged();
        }
    }

    private void initPdfView() {
        // Configures the attachment view's labels, sizes, colours and margin, with
        // enableAdd(false) so existing files can only be shown.
        mViewBinding.pdfUploadView.init(mViewModel,null);
        mViewBinding.pdfUploadView.setShowName("附件");
        mViewBinding.pdfUploadView.setShowName2("暂无附件");
        mViewBinding.pdfUploadView.setShowName2Size(16f);
        mViewBinding.pdfUploadView.setShowNameSize(16f);
        mViewBinding.pdfUploadView.setShowNameColor(com.torlanex.workerimpl.R.color.color_666666);
        mViewBinding.pdfUploadView.setShowName2Color(Color.parseColor("#999999"));
        mViewBinding.pdfUploadView.setShowName2Margin(DisplayUtils.dp2px(requireActivity(),12));
        mViewBinding.pdfUploadView.enableAdd(false);
    }


    /**
     * Leaves dataBean null when there are no arguments; setViewData then shows empty content.
     */
    private void initView() {
        Bundle arguments=getArguments();
        if (arguments!=null){
            dataBean = (InvoiceManagementBean) arguments.getSerializable(KEY_DATA);
        }
    }

    /**
     * Clears old attachments and images first, so calling this again with another bean does not
     * mix in the previous data.
     */
    public void setViewData(InvoiceManagementBean dataBean) {
        mViewBinding.pdfUploadView.clearDirtyData();
        imageItems.clear();
        if (dataBean!=null){
            // The invoice info block is shown only when operateType equals 1.
            mViewBinding.llInvoiceInfo.setVisibility(dataBean.getOperateType()==1?View.VISIBLE:View.GONE);
            mViewBinding.tvInvoiceName.setText(dataBean.getInvoiceName());
            mViewBinding.tvTaxpayerNo.setText(dataBean.getTaxpayerNo());
            mViewBinding.tvAddress.setText(dataBean.getAddress());
            mViewBinding.tvTelephone.setText(dataBean.getTelephone());
            mViewBinding.tvOpenAccountBank.setText(dataBean.getOpenAccountBank());
            mViewBinding.tvAccount.setText(BankTextWatcher.transformBankStr(dataBean.getAccount()));

            ArrayList<Pdf> pdfs = dataBean.getResourceFileList();
            // Attachments are tied to the view model's group id and class type plus the bean id as
            // a string, under the "invoice" key.
            mViewBinding.pdfUploadView.initLastUpdaLoadPdf(pdfs,false,"invoice",mViewModel.getGroupId(),mViewModel.getClassType(),String.valueOf(dataBean.getId()));


            List<String> list = dataBean.getImageList();
            // Empty or null URLs are skipped, so ["a", "", "b"] yields two network image items.
            if (list!=null&&!list.isEmpty()){
                for (String url:list){
                    if (TextUtils.isEmpty(url)){
                        continue;
                    }
                    ImageItem imageItem =new ImageItem();
                    imageItem.isNetPicture=true;
                    imageItem.imagePath=url;
                    imageItems.add(imageItem);
                }
            }

            mViewBinding.etRemark.setText(dataBean.getRemark());
        }
        // Runs even when dataBean is null, and depends on initGridView having already created
        // imgAdapter.
        imgAdapter.notifyDataSetChanged();

        showEmptyPic();
    }

    /**
     * Shows the no-picture text in place of the grid when no image items remain after filtering.
     */
    private void showEmptyPic() {
        if (imageItems.isEmpty()){
            mViewBinding.tvNoPic.setVisibility(View.VISIBLE);
            mViewBinding.gridView.setVisibility(View.GONE);
        }else {
            mViewBinding.tvNoPic.setVisibility(View.GONE);
            mViewBinding.gridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new list of the current image paths, in grid order, for the multi-selector.
     */
    public ArrayList<String> selectedPhotoPath() {
        ArrayList<String> photoPaths = new ArrayList<>();
        int count=imageItems.size();
        for (int i=0;i<count;i++){
            photoPaths.add(imageItems.get(i).imagePath);
        }
        return photoPaths;
    }
}
