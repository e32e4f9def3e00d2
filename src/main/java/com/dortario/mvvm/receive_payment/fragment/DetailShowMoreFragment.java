/*
 * Shows the lower part of a collection record: a read-only attachment list, an image grid that
 * opens a full-screen preview on tap, and the remark text. preActive builds the previewer, reads
 * the record, creates the grid adapter and sets up the attachment view before setViewData fills
 * them, because setViewData notifies that adapter and loads into that view. setViewData is public
 * and can be called again to refresh the record, since it clears the earlier attachments and
 * images first. The previewer is destroyed with the view.
 */
package com.dortario.mvvm.receive_payment.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.dortario.common.Pdf;
import com.dortario.mvvm.receive_payment.bean.CollectDetailBean;
import com.dortario.mvvm.unitinfo.adapter.ImgShowAdapter;
import com.dortario.util.Utils;
import com.hitomi.tilibrary.transfer.Transferee;
import com.torlanex.library.base.bean.ImageBean;
import com.jz.basic.tools.DisplayUtils;
import com.jz.workspace.utils.PicExpandUtil;

import java.util.ArrayList;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import com.torlanex.jgj.corporate.databinding.FragmentDetailShowMoreBinding;
import com.torlanex.library.core.base.BaseFragment;
import com.dortario.mvvm.receive_payment.viewmodel.ReceivePaymentViewModel;

@AndroidEntryPoint(BaseFragment.class)
public class DetailShowMoreFragment extends Hilt_DetailShowMoreFragment<FragmentDetailShowMoreBinding, ReceivePaymentViewModel> {
    private static final String KEY_EDIT = "EDIT";
    private CollectDetailBean dataBean;

    public static DetailShowMoreFragment getInstance(CollectDetailBean bean, Bundle bundle) {
        DetailShowMoreFragment fragment = new DetailShowMoreFragment();
        bundle.putSerializable(KEY_EDIT, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void subscribeObserver() {

    }


    /**
     * The previewer must exist before the grid's click handler can use it, and initView must load
     * dataBean before setViewData receives it.
     */
    @Override
    protected void preActive() {
        transferee = Transferee.getDefault(getContext());
        initView();
        initGridView();
        initPdfView();
        setViewData(dataBean);
    }

    private void initGridView() {
        addChangeVisaImgAdapter = new ImgShowAdapter(getContext(), imageItems);
        mViewBinding.gridView.setAdapter(addChangeVisaImgAdapter);
        GridView gridView = mViewBinding.gridView;
        // The tapped position indexes the path list built from imageItems, so the grid and the
        // preview stay in the same order.
        mViewBinding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (getActivity() == null || imageItems == null) {
                return;
            }
            List<String> collect = Utils.map(imageItems, ImageBean::getImagePath);
            PicExpandUtil.jumpPhotoShow(getActivity(), transferee, collect, gridView, position, true);
        });
        // imageItems is still empty here, so this first shows the no-picture text until
        // setViewData adds images.
        showEmptyPic();
    }

    private void initPdfView() {
        mViewBinding.pdfUploadView.init(mViewModel, null);
        mViewBinding.pdfUploadView.setShowName("附件");
        mViewBinding.pdfUploadView.setShowName2("暂无附件");
        mViewBinding.pdfUploadView.setShowName2Size(14f);
        mViewBinding.pdfUploadView.setShowName2Color(Color.parseColor("#666666"));
        mViewBinding.pdfUploadView.setShowName2Margin(DisplayUtils.dp2px(getContext(), 12));

        // Adding is turned off so the attachment list can only be viewed on this screen.
        mViewBinding.pdfUploadView.enableAdd(false);
    }

    @Override
    protected void dataObserve() {

    }

    /**
     * Also gives the view model its group id and class type, which setViewData passes on when
     * loading attachments.
     */
    private void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            dataBean = (CollectDetailBean) arguments.getSerializable(KEY_EDIT);
            mViewModel.initGroupIdClassType(arguments);
        }
    }

    // 设置View数据
    public void setViewData(CollectDetailBean bean) {
        // Clearing both lists first keeps a refresh from keeping the previous record's files or
        // images.
        mViewBinding.pdfUploadView.clearDirtyData();
        imageItems.clear();
        if (bean != null) {
            List<Pdf> resource_file_list = bean.getResource_file_list();
            // Files are tied to the collection type, the view model's group id and class type, and
            // this record's collection id as a string.
            mViewBinding.pdfUploadView.initLastUpdaLoadPdf(resource_file_list, false, "collection", mViewModel.getGroupId(),
                mViewModel.getClassType(), String.valueOf(bean.getCollection_id()));
            List<String> col_img = bean.getCol_img();
            // A null or empty image list adds nothing, so the grid stays hidden.
            if (col_img != null && !col_img.isEmpty()) {
                for (String s : col_img) {
                    ImageBean imageBean = new ImageBean();
                    imageBean.isNetPicture = true;
                    imageBean.setImagePath(s);
                    imageItems.add(imageBean);
                }
            }
            mViewBinding.etRemark.setText(bean.getDesc());
        }
        // Runs even when bean is null, so the grid also refreshes after the list was cleared.
        addChangeVisaImgAdapter.notifyDataSetChanged();
        showEmptyPic();
    }

    /**
     * Created in preActive and released in onDestroyView; the null check there covers a view
     * destroyed before preActive ran.
     */
    private Transferee transferee;
    public List<ImageBean> imageItems = new ArrayList<>();
    private ImgShowAdapter addChangeVisaImgAdapter;

    private void showEmptyPic() {
        if (imageItems.isEmpty()) {
            mViewBinding.tvNoPic.setVisibility(View.VISIBLE);
            mViewBinding.gridView.setVisibility(View.GONE);
        } else {
            mViewBinding.tvNoPic.setVisibility(View.GONE);
            mViewBinding.gridView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (transferee != null) {
            transferee.destroy();
        }
    }
}
