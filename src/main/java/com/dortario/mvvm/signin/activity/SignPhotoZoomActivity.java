/*
 * Full-screen pager over sign-in images that lets the user share, save or, when allowed, delete
 * the image on screen. preActive builds the flat paths list from the static groupsList when the
 * caller filled it, otherwise from the serialized BEAN1 extra, and finishes at once if that gives
 * no images. Save and share both call the view model's saveImage after a storage permission grant,
 * and downLoadLiveData then opens a share chooser or shows the saved path. A delete stores the
 * confirmed image in pendingDelete; the delete result removes it from paths and from the shared
 * groups, so the launching screen sees the change. groupsList is reset to null when the screen
 * closes through finishExecuteAnimActivity.
 */
package com.dortario.mvvm.signin.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dortario.mvvm.signin.adatper.SignPhotoZoomDetailAdapter;
import com.dortario.mvvm.signin.bean.GroupPictureBean;
import com.dortario.mvvm.signin.viewmodel.GroupPicturesViewModel;
import com.torlanex.jgj.corporate.databinding.ActivitySignPhotoZoomBinding;
import com.torlanex.library.base.bean.SignBaseBean;
import com.torlanex.library.base.dialog.CommentDialog;
import com.torlanex.library.base.listener.MultipleButtonClickListener;
import com.jz.basic.tools.permissionx.listener.PermissionResultListener;
import com.jz.basic.tools.permissionx.XPermissionUtils;
import com.torlanex.library.base.utils.CommonMethod;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.library.photozoom.PViewPager;
import com.torlanex.workerimpl.R;
import com.jz.common.utils.CommonImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignPhotoZoomActivity extends BaseActivity<ActivitySignPhotoZoomBinding, GroupPicturesViewModel> {
    SignBaseBean bean;
    /**
     * Shared with the launching screen: it is set before actionStart and cleared on finish. When
     * it is non-empty it takes priority over the BEAN1 extra.
     */
    public static List<GroupPictureBean> groupsList;
    /**
     * All images of all groups in group order. Pager page i shows paths.get(i).
     */
    public List<GroupPictureBean.ImageBean> paths;
    PViewPager viewPagerImgs;
    private int initPosition = 0;
    /**
     * The image whose deletion was confirmed. It is read when the delete result arrives, so the
     * removal does not depend on the page shown at that moment.
     */
    private GroupPictureBean.ImageBean pendingDelete;


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.downLoadLiveData.observe(this, fileBooleanPair -> {
            loadingView.hideLoading();
            // True means share: the file is sent as an image/jpeg stream through a chooser. False
            // means it was only saved, and its path is shown.
            if (fileBooleanPair.second) {
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                share_intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileBooleanPair.first));
                share_intent.setType("image/jpeg");
                startActivity(Intent.createChooser(share_intent, "图片分享"));
            } else {
                CommonMethod.makeNoticeShort(this, "保存成功:" + fileBooleanPair.first.getPath(), true);
            }
        });
        mViewModel.exceptionLiveData.observe(this, e -> {
            loadingView.hideLoading();
            CommonMethod.makeNoticeShort(this, e.getMessage(), false);
        });
        mViewModel.deleteLiveData.observe(this, o -> {
            CommonMethod.makeNoticeShort(this, "删除成功", true);
            // The image removed is the one confirmed for deletion. It is removed from the flat list
            // and from every group, and groups left empty are dropped.
            GroupPictureBean.ImageBean bean = pendingDelete;
            paths.remove(bean);
            if (groupsList != null) {
                List<GroupPictureBean> list1 = new ArrayList<>();
                for (GroupPictureBean bean1 : groupsList) {
                    bean1.getList().remove(bean);
                    if (!bean1.getList().isEmpty()) {
                        list1.add(bean1);
                    }
                }
                groupsList.clear();
                groupsList.addAll(list1);
            }
            if (paths.isEmpty()) {
                finishExecuteAnimActivity();
            } else {
                // The adapter is rebuilt and the index clamped. For example, deleting the third of
                // three images at index 2 leaves two images, so the pager moves to min(2, 1) = 1.
                int index = viewPagerImgs.getCurrentItem();
                viewPagerImgs.setAdapter(new SignPhotoZoomDetailAdapter(paths, this));
                viewPagerImgs.setCurrentItem(Math.min(index, paths.size() - 1));
            }
        });

    }

    @Override
    protected void dataObserve() {
        this.bean = (SignBaseBean) getIntent().getSerializableExtra("BEAN");
    }

    /**
     * Extras: int_parameter is the start page, BOOLEAN shows the delete button, BEAN is the group,
     * BEAN1 is the fallback image list. Started for result with request code 1, then the open
     * animation runs.
     */
    public static void actionStart(Activity context, int initPosition, boolean delEnable, SignBaseBean bean, List<GroupPictureBean.ImageBean> data) {
        Intent intent = new Intent(context, SignPhotoZoomActivity.class);
        intent.putExtra("int_parameter", initPosition);
        intent.putExtra("BOOLEAN", delEnable);
        intent.putExtra("BEAN", bean);
        intent.putExtra("BEAN1", (Serializable) data);
        context.startActivityForResult(intent, 1);
        //自定义的过场动画
        context.overridePendingTransition(R.anim.scale_open_action, 0);
    }

    @Override
    protected void preActive() {
        // With groups of 3 and 2 images, paths holds 5 entries, and page 3 is the first image of
        // the second group.
        if (groupsList == null || groupsList.isEmpty()) {
            paths = (List<GroupPictureBean.ImageBean>) getIntent().getSerializableExtra("BEAN1");
        } else {
            paths = new ArrayList<>();
            for (GroupPictureBean bean : groupsList) {
                paths.addAll(bean.getList());
            }
        }
        // With nothing to show, the screen closes at once, before any view is wired.
        if (paths == null || paths.isEmpty()) {
            finishExecuteAnimActivity();
            return;
        }
        viewPagerImgs = mViewBinding.frashowimgsPager;
        initPosition = getIntent().getIntExtra("int_parameter", 0);

        viewPagerImgs.setAdapter(new SignPhotoZoomDetailAdapter(paths, this));
        viewPagerImgs.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                setUserView(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // setUserView is also called directly, because selecting the page that is already current,
        // such as 0, does not trigger onPageSelected.
        viewPagerImgs.setCurrentItem(initPosition);
        setUserView(initPosition);
        mViewBinding.ivClose.setOnClickListener(v -> finishExecuteAnimActivity());
        mViewBinding.ivShare.setOnClickListener(v -> saveImage(true));
        //删除
        mViewBinding.tvDel.setOnClickListener(v -> {
            CommentDialog dialog = new CommentDialog.Builder(this)
                    .setTitleText("温馨提示")
                    .setContentText(getString(com.torlanex.jgj.corporate.R.string.sign_image_delete_notice))
                    .setContentGravity(Gravity.CENTER)
                    .setLeftText("取消")
                    .setRightText("确定")
                    .setRightButtonTextColor(com.torlanex.useri.R.color.scaffold_primary)
                    .build();
            dialog.setOnMultipleButtonClickListener(new MultipleButtonClickListener() {
                @Override
                public void onLeftButtonClick(CommentDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightButtonClick(CommentDialog dialog) {
                    dialog.dismiss();
                    // The image deleted is whichever page is current when the user confirms.
                    GroupPictureBean.ImageBean imageBean = paths.get(viewPagerImgs.getCurrentItem());
                    pendingDelete = imageBean;
                    List<String> list = new ArrayList<>();
                    list.add(imageBean.getSign_pic());
                    // bean here is the activity's SignBaseBean field read in dataObserve.
                    mViewModel.deleteImage(list, bean);
                }
            });
            dialog.show();
        });
        mViewBinding.tvSave.setOnClickListener(v -> saveImage(false));
        //删除功能权限
        if (!getIntent().getBooleanExtra("BOOLEAN", false)) {
            mViewBinding.tvDel.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mViewBinding.tvSave.setLayoutParams(params);
        }
    }

    public void saveImage(boolean isShare) {
        // Guards against being called with no images to pick from.
        if (paths == null || paths.isEmpty()) return;
        GroupPictureBean.ImageBean imageBean = paths.get(viewPagerImgs.getCurrentItem());
        XPermissionUtils.getInstance().getPermission(this, new PermissionResultListener() {
            @Override
            public void GrantedPermission() {
                loadingView.showLoading();
                mViewModel.saveImage(imageBean.getSign_pic(), isShare);
            }

            @Override
            public void DeniedPermission() {
            }
        }, XPermissionUtils.getInstance().getExternalStorageInfo(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shows the uploader's avatar, falling back to friend_head on load error, and their real name.
     * The user row is hidden when the image has no sign user.
     */
    private void setUserView(int position) {
        GroupPictureBean.ImageBean bean1 = paths.get(position);

        if (bean1.getSign_user() != null) {
            Glide.with(this).load(CommonImageLoader.transformRes(bean1.getSign_user().getHead_pic())).
                    placeholder(R.drawable.friend_head).error(R.drawable.friend_head).into(mViewBinding.rivHead);
            mViewBinding.tvName.setText(bean1.getSign_user().getReal_name());
            mViewBinding.llUser.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.llUser.setVisibility(View.GONE);
        }
    }


    /**
     * Every exit clears the static groupsList, so a later launch without groups falls back to the
     * BEAN1 extra. The close animation replaces the default transition.
     */
    public void finishExecuteAnimActivity() {
        finish();
        groupsList = null;
        overridePendingTransition(0, R.anim.scale_close_action);
    }

    /**
     * Back goes through the same exit, so the static list is cleared and the close animation
     * plays.
     */
    @Override
    public void onBackPressed() {
        finishExecuteAnimActivity();
    }
}
