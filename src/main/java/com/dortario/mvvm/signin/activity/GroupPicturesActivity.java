/*
 * Shows one group's sign-in pictures in a four-column grid, loaded page by page through a refresh
 * layout, with a batch mode for saving up to nine images or, for admins, deleting them.
 * dataObserve reads the SignBaseBean extra and requests id 0. Each groupImagesLiveData result
 * either replaces the list (when its first value is 0) or is appended, and it records the next
 * page cursor and the admin flag before setListUI and setEditUI redraw the screen. checkedList
 * holds the images picked in edit mode and is emptied whenever edit mode is off. Tapping an image
 * outside edit mode hands the same list object to SignPhotoZoomActivity through its static field.
 */
package com.dortario.mvvm.signin.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.mvvm.signin.adatper.GroupPictureAdapter;
import com.dortario.mvvm.signin.bean.GroupPictureBean;
import com.dortario.mvvm.signin.bean.ListWrapperBean;
import com.dortario.mvvm.signin.view.GroupPictureItemDecoration;
import com.dortario.mvvm.signin.viewmodel.GroupPicturesViewModel;
import com.torlanex.jgj.corporate.databinding.ActivityGroupPicturesBinding;
import com.torlanex.library.base.bean.SignBaseBean;
import com.torlanex.library.base.dialog.CommentDialog;
import com.torlanex.library.base.listener.MultipleButtonClickListener;
import com.jz.basic.tools.permissionx.listener.PermissionResultListener;
import com.jz.basic.tools.permissionx.XPermissionUtils;
import com.torlanex.library.base.utils.CommonMethod;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.mqtt.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/mvvm/signin/activity/group_pictures_activity")
public class GroupPicturesActivity extends BaseActivity<ActivityGroupPicturesBinding, GroupPicturesViewModel> {
    private GroupPictureAdapter adapter;
    /**
     * True while batch-selection mode is on. setEditUI reads it to show the bottom bar, reset
     * selections and tell the adapter.
     */
    private boolean edit = false;
    /**
     * Cursor for load-more, copied from min_id of the latest response. Pull-to-refresh always asks
     * for 0 instead.
     */
    private int pageId;

    private List<GroupPictureBean> list = new ArrayList<>();
    /**
     * Images ticked in edit mode, in tap order. They are the same ImageBean objects held inside
     * list's groups, which is what the delete handler removes from each group.
     */
    List<GroupPictureBean.ImageBean> checkedList = new ArrayList<>();
    SignBaseBean bean;
    /**
     * Refreshed from is_admin on every non-null response. It controls whether the delete section
     * is visible.
     */
    private boolean isAdmin = false;//是否是管理员


    /**
     * Launches through ARouter with request code 5, so the calling activity can receive a result.
     */
    public static void start(Activity context, SignBaseBean bean) {
        ARouter.getInstance().build("/mvvm/signin/activity/group_pictures_activity")
                .withSerializable("BEAN", bean)
                .navigation(context, 5);
    }

    /**
     * Coming back, for example from the zoom screen, leaves edit mode and redraws, because that
     * screen may have removed images from the shared list.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        edit = false;
        setListUI();
    }

    @Override
    protected void preActive() {
        TextView title = findViewById(R.id.title);
        findViewById(R.id.tv_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText("");
        findViewById(com.torlanex.workerimpl.R.id.right_title).setOnClickListener(v -> {
            edit = !edit;
            setEditUI();
        });
        // In edit mode a tap toggles selection. The checked flag is read before it is flipped, so
        // an unchecked image is added to checkedList and then marked checked. The save label's
        // count is updated in the same step.
        adapter = new GroupPictureAdapter(list, this).setListener((bean, position) -> {
            if (edit) {
                if (bean.isChecked()) {
                    checkedList.remove(bean);
                } else {
                    checkedList.add(bean);
                }
                mViewBinding.tvSave.setText("保存到本地" + (checkedList.isEmpty() ? "" : "(" + checkedList.size() + ")"));
                bean.setChecked(!bean.isChecked());
                adapter.notifyDataSetChanged();
            } else {
                // Passes this exact list object, so deletions made in the zoom screen change this
                // screen's data directly.
                SignPhotoZoomActivity.groupsList = list;
                SignPhotoZoomActivity.actionStart(GroupPicturesActivity.this, position, isAdmin, this.bean, null);
            }
        });

        // Items of view type 1 take all four columns, so they fill a whole row; every other item
        // takes one column.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return adapter.getItemViewType(i) == 1 ? 4 : 1;
            }
        });
        mViewBinding.rvGroup.setLayoutManager(manager);
        mViewBinding.rvGroup.addItemDecoration(new GroupPictureItemDecoration(this));
        mViewBinding.rvGroup.setAdapter(adapter);
        //删除
        mViewBinding.tvDel.setOnClickListener(v -> {
            // Deleting needs at least one selected image; otherwise only a notice is shown.
            if (checkedList.size() == 0) {
                CommonMethod.makeNoticeShort(this, "请选择图片", false);
                return;
            }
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
                    // Collects the sign_pic of each selected image in selection order. The bean
                    // passed on is the activity's SignBaseBean field, not a tapped image.
                    List<String> list = new ArrayList<>();
                    for (GroupPictureBean.ImageBean imageBean : checkedList) {
                        list.add(imageBean.getSign_pic());
                    }
                    mViewModel.deleteImage(list, bean);
                }
            });
            dialog.show();

        });
        //保存相册
        mViewBinding.tvSave.setOnClickListener(v -> {
            if (checkedList.size() == 0) {
                CommonMethod.makeNoticeShort(this, "请选择图片", false);
                return;
            }
            // Saving is capped at nine. For example, ten selected images show a notice and no
            // request is sent.
            if (checkedList.size() > 9) {
                CommonMethod.makeNoticeShort(this, "最多只能保存9张图片", false);
                return;
            }
            List<String> list = new ArrayList<>();
            for (GroupPictureBean.ImageBean imageBean : checkedList) {
                list.add(imageBean.getSign_pic());
            }
            // Storage permissions are requested first. The loading view and the image request only
            // happen once permission is granted, and a denial does nothing.
            XPermissionUtils.getInstance().getPermission(this, new PermissionResultListener() {
                @Override
                public void GrantedPermission() {
                    loadingView.showLoading();
                    mViewModel.getImages(list);
                }

                @Override
                public void DeniedPermission() {
                }
            }, XPermissionUtils.getInstance().getExternalStorageInfo(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
        // Refresh reloads from id 0 and turns load-more back on, since an empty or null page may
        // have turned it off.
        mViewBinding.srlGroup.setOnRefreshListener(refreshLayout -> {
            mViewModel.getGroupImages(0, bean);
            mViewBinding.srlGroup.setEnableLoadMore(true);
        });
        //加载更多
        mViewBinding.srlGroup.setOnLoadMoreListener(refreshLayout -> mViewModel.getGroupImages(pageId, bean));
        // Load-more is not offered while the content is too short to fill the screen.
        mViewBinding.srlGroup.setEnableLoadMoreWhenContentNotFull(false);
        // The first call runs with edit false, so the title reads 批量操作 and the bottom bar is
        // hidden before any data arrives.
        setEditUI();
    }

    private void setListUI() {
        // An empty list shows the empty view, hides the grid and the batch button, and forces edit
        // mode off. Both branches then end in setEditUI, which keeps the bars and the adapter in
        // step.
        if (list.isEmpty()) {
            mViewBinding.emptyView.defaultLayout.setVisibility(View.VISIBLE);
            mViewBinding.srlGroup.setVisibility(View.INVISIBLE);
            findViewById(com.torlanex.workerimpl.R.id.right_title).setVisibility(View.INVISIBLE);
            edit = false;
        } else {
            mViewBinding.emptyView.defaultLayout.setVisibility(View.INVISIBLE);
            mViewBinding.srlGroup.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
        setEditUI();
    }

    private void setEditUI() {
        // Outside edit mode every image is unchecked and checkedList is emptied, so entering edit
        // mode again starts with nothing selected.
        if (!edit) {
            checkedList.clear();
            for (GroupPictureBean be : list) {
                for (GroupPictureBean.ImageBean bean1 : be.getList()) {
                    bean1.setChecked(false);
                }
            }
        }
        ((TextView) findViewById(com.torlanex.workerimpl.R.id.right_title)).setText(edit ? "取消" : "批量操作");
        // The delete section depends only on the admin flag; llBottom decides whether the bar
        // shows at all.
        mViewBinding.llDel.setVisibility(isAdmin?View.VISIBLE:View.GONE);
        mViewBinding.llBottom.setVisibility(edit ? View.VISIBLE : View.GONE);
        mViewBinding.tvSave.setText("保存到本地" + (checkedList.isEmpty() ? "" : "(" + checkedList.size() + ")"));
        adapter.setEdit(edit);
    }

    @Override
    protected void subscribeObserver() {

        // After a list-load error both indicators are stopped, so the refresh layout does not keep
        // spinning.
        mViewModel.exceptionListLiveData.observe(this, e -> {
            mViewBinding.srlGroup.finishLoadMore();
            mViewBinding.srlGroup.finishRefresh();
        });
        mViewModel.groupImagesLiveData.observe(this, listWrapperBeanPair -> {
            mViewBinding.srlGroup.finishLoadMore();
            mViewBinding.srlGroup.finishRefresh();
            // A first value of 0 marks a fresh load, so the old images and any selection are
            // dropped before the new page is added.
            if (listWrapperBeanPair.first == 0) {
                list.clear();
                checkedList.clear();
            }
            // A null payload, or a page with a null or empty list, ends load-more. A non-null
            // payload still updates the admin flag and the cursor.
            if (listWrapperBeanPair.second == null) {
                mViewBinding.srlGroup.setEnableLoadMore(false);
            } else {
                if (listWrapperBeanPair.second.getList() == null || listWrapperBeanPair.second.getList().isEmpty()) {
                    mViewBinding.srlGroup.setEnableLoadMore(false);
                }
                isAdmin = listWrapperBeanPair.second.getIs_admin()==1;
                this.pageId = listWrapperBeanPair.second.getMin_id();
                if (listWrapperBeanPair.second.getList() != null) {
                    list.addAll(listWrapperBeanPair.second.getList());
                }
            }
            setListUI();
        });
        // The notice shows the parent directory of the first returned file.
        mViewModel.imagesLiveData.observe(this, list -> {
            loadingView.hideLoading();
            CommonMethod.makeNoticeShort(this, "保存成功:" + list.get(0).getParent(), true);
        });
        // After a successful delete, every selected image is removed from each group and groups
        // left empty are dropped. The list is then refilled in place, so the adapter and the zoom
        // screen keep the same object.
        mViewModel.deleteLiveData.observe(this, o -> {
            CommonMethod.makeNoticeShort(this, "删除成功", true);
            List<GroupPictureBean> list1 = new ArrayList<>();
            for (GroupPictureBean bean1 : list) {
                bean1.getList().removeAll(checkedList);
                if (!bean1.getList().isEmpty()){
                    list1.add(bean1);
                }
            }
            list.clear();
            list.addAll(list1);
            checkedList.clear();
            setListUI();
        });
        mViewModel.exceptionLiveData.observe(this, e -> {
            loadingView.hideLoading();
            CommonMethod.makeNoticeShort(this, e.getMessage(), false);
        });
    }

    @Override
    protected void dataObserve() {
        // The title comes from the group name, and the first page is requested with id 0.
        this.bean = (SignBaseBean) getIntent().getSerializableExtra("BEAN");
        ((TextView) findViewById(R.id.title)).setText(bean.getGroup_name());
        mViewModel.getGroupImages(0, bean);
    }

}
