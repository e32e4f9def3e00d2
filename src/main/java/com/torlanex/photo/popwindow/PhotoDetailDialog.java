/*
 * Shows a full-width bottom popup of actions for one photo and passes each tapped action to a
 * listener the caller registers. The constructor inflates the layout and configures the window
 * first. It then adjusts the visibility option from auth_type, can_at_all and isUploadUser, and
 * makes this object the click handler of every option. A tap calls the matching
 * SinglePhotoOperateListener method when one is set and then dismisses. Every dismissal ends in
 * onDismiss, which puts the activity's background alpha back to 1.
 */
package com.torlanex.photo.popwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dortario.util.BackGroundUtil;
import com.torlanex.jgj.corporate.databinding.DialogPhotoDetailBinding;
import com.torlanex.photo.bean.PhotoListBean;
import com.torlanex.workerimpl.R;

public class PhotoDetailDialog extends PopupWindow implements PopupWindow.OnDismissListener, View.OnClickListener {
    private Activity activity;
    private PhotoListBean photoListBean;
    private int auth_type;
    private int can_at_all;
    private boolean isUploadUser;
    private DialogPhotoDetailBinding viewBinding;
    private SinglePhotoOperateListener operateListener;

    public PhotoDetailDialog(Activity activity, PhotoListBean photoListBean, int auth_type, int can_at_all, boolean isUploadUser) {
        super(activity);
        this.activity = activity;
        this.photoListBean = photoListBean;
        this.auth_type = auth_type;
        this.can_at_all = can_at_all;
        this.isUploadUser = isUploadUser;
        // setPopView must run before initView, because initView reads the viewBinding that
        // setPopView creates.
        setPopView();
        initView();
    }

    private void setPopView() {
        viewBinding = DialogPhotoDetailBinding.inflate(activity.getLayoutInflater());
        setContentView(viewBinding.getRoot());
        //设置窗口宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画
        setAnimationStyle(R.style.ActionSheetDialogAnimation);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        // Registering this object means every dismissal runs onDismiss, whether it comes from an
        // option, cancel or an outside tap.
        setOnDismissListener(this);
    }

    private void initView() {
        // Only auth_type 1 and 2 change anything; any other value leaves the layout's own text and
        // visibility untouched.
        switch (auth_type) {
            case 1:
                // In case 1 the upload user gets one label and, failing that, can_at_all == 1 gets
                // another. Otherwise the visibility option, its divider line and the delete option
                // are hidden; for example, isUploadUser false with can_at_all 0 hides all three.
                if (isUploadUser) {
                    viewBinding.tvSetOnlyMe.setText("设置为仅自己可见");

                } else if (can_at_all == 1) {
                    viewBinding.tvSetOnlyMe.setText("保存为自己私有");

                } else {
                    viewBinding.tvSetOnlyMe.setVisibility(View.GONE);
                    viewBinding.viewLineOne.setVisibility(View.GONE);
                    viewBinding.tvDelPhoto.setVisibility(View.GONE);

                }
                break;

            case 2:
                viewBinding.tvSetOnlyMe.setText("设置为全员可见");
                break;
        }
        // Hidden options still get the listener; they just cannot be tapped while GONE.
        setOnClick(viewBinding.tvSetOnlyMe, viewBinding.tvSharePro, viewBinding.tvEditPhoto,viewBinding.tvModifyMark,
                viewBinding.tvDelPhoto, viewBinding.tvCancel);

    }

    private void setOnClick(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }


    @Override
    public void onDismiss() {
        BackGroundUtil.backgroundAlpha(activity, 1f);
    }

    @Override
    public void onClick(View view) {
        // Each action case calls the listener only when one is set and then dismisses either way,
        // so a tap before setOperateListener just closes the popup.
        switch (view.getId()) {
            case com.torlanex.jgj.corporate.R.id.tv_set_only_me:
//                调用操作图片的接口
                if (operateListener!=null){
                    operateListener.onSetOnlyMe();
                }
                dismiss();
                break;
            case com.torlanex.jgj.corporate.R.id.tv_share_pro:
                if (operateListener!=null){
                    operateListener.sharePro();
                }
                dismiss();
                break;
            case com.torlanex.jgj.corporate.R.id.tv_edit_photo:
                if (operateListener!=null){
                    operateListener.doEditPhoto();
                }
                dismiss();
                break;
            case com.torlanex.jgj.corporate.R.id.tv_modify_mark:
                if (operateListener!=null){
                    operateListener.modifyMark();
                }
                dismiss();
                break;
            case com.torlanex.jgj.corporate.R.id.tv_del_photo:
                if (operateListener!=null){
                    operateListener.doDelPhoto();
                }
                dismiss();
                break;

            // Cancel's id comes from a different R class than the other options, and cancel only
            // dismisses.
            case com.jz.common.R.id.tv_cancel:
                dismiss();
                break;

        }
    }

    public interface SinglePhotoOperateListener {

        void onSetOnlyMe();

        void sharePro();

        void doEditPhoto();

        void doDelPhoto();

        void modifyMark();


    }


    /**
     * The field is read at click time, so whichever listener was set last before a tap receives
     * it.
     */
    public void setOperateListener(SinglePhotoOperateListener operateListener) {
        this.operateListener = operateListener;
    }
}
