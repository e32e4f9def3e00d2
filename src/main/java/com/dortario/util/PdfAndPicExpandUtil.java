package com.dortario.util;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.dortario.mvvm.BaseOssUploadViewModel;
import com.dortario.widget.PdfUpLoadView2;
import com.jz.common.bean.ImageBean;
import com.jz.common.repo.ImageRepository;
import com.jz.common.selector.ImageSelector;
import com.jz.common.widget.imagegrid.BasicMultiImageView;
import com.jz.workspace.utils.PicExpandUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures and PDF attachments of one form: the pictures go through the image grid and its
 * repository (PicExpandUtil), the PDFs through the upload view and the form's view model.
 */
public class PdfAndPicExpandUtil {
    private PdfUpLoadView2 pdfUpLoadView;
    private PicExpandUtil picExpandUtil;
    private String funcType;
    private String groupId;
    private String classType;

    public PdfAndPicExpandUtil() {
    }

    /**
     * Without a repository, or when the picture view is not an image grid, the form takes PDFs only.
     */
    public PdfAndPicExpandUtil(FragmentActivity activity, BaseOssUploadViewModel viewModel, PdfUpLoadView2 pdfUpLoadView, View mivPictures, ImageRepository imageRepository, ImageSelector imageSelector) {
        this.pdfUpLoadView = pdfUpLoadView;
        if (pdfUpLoadView != null) {
            pdfUpLoadView.init(viewModel, null);
        }
        if (activity != null && imageRepository != null && mivPictures instanceof BasicMultiImageView) {
            picExpandUtil = new PicExpandUtil(activity, (BasicMultiImageView) mivPictures, imageRepository, imageSelector);
        }
    }

    public void setFuncType(String funcType) {
        this.funcType = funcType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }
    /** The tip beside the picture/attachment row: what may be attached. */
    public static void showBubblePopupWindowKtPic(android.view.View v) {
        com.torlanex.scaffold.popup.popuowindow.BubblePopupWindowKt.showTipsNotTitleBubble(v, "可上传图片或PDF文件");
    }

    /** True once every picture has uploaded (always, without pictures). */
    public boolean isAllUpFinish() {
        return picExpandUtil == null || picExpandUtil.isAllUpFinish();
    }

    /** The pictures of the form; an empty list without pictures. */
    public List<ImageBean> getOssImagerBean() {
        return picExpandUtil == null ? new ArrayList<>() : picExpandUtil.getOssImagerBean();
    }

    /**
     * The ids of the PDFs uploaded with the form; null while none is. The upload view shows the
     * files of a record but takes none of its own, so no id is known here yet.
     */
    public String getUpLoadListIds() {
        return null;
    }

    public void destroy() {
        if (picExpandUtil != null) {
            picExpandUtil.destroy();
            picExpandUtil = null;
        }
    }

    /** Pictures come back through the image selector's own registration; nothing to take here. */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }
    public static void setPdfShowView(android.content.Context context, java.util.List<com.dortario.common.Pdf> pdfList, android.widget.LinearLayout upLoadView, String type, String groupId, String classType, String id) {
    }
}
