/*
 * Shows one picture of a PhotoListBean group at a time, starting at the position extra. Previous
 * and next buttons move through the group, and the title shows index/count. The More button opens
 * PhotoDetailDialog with the auth_type and can_at_all extras. Its listener either asks the server
 * to switch the shown photo's visibility and finishes with RESULT_OK, or opens /share/pro/team for
 * the shown photo. The shown index lives in position, which show updates and both dialog actions
 * read.
 */
package com.torlanex.photo.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dortario.activity.BaseActivity;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.photo.bean.PhotoListBean;
import com.torlanex.photo.popwindow.PhotoDetailDialog;
import com.torlanex.jgj.corporate.R;

/**
 * 照片详情：相册一组照片里点开的那张，可前后翻看；“更多”弹出 PhotoDetailDialog：改变这张照片的可见范围（UPDATE_SINGLE_ALBUM_PHOTO），或分享到项目。
 */
@Route(path = "/photo/detail")
public class PhotoDetailActivity extends BaseActivity {
    private PhotoListBean bean;
    private int position;
    private TextView index;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bean extra must be present with a non-null pic_arr, since show reads it on every
        // call.
        bean = (PhotoListBean) getIntent().getSerializableExtra("bean");
        // Must fall inside pic_arr; an out-of-range value leaves the title and image empty because
        // show rejects it.
        position = getIntent().getIntExtra("position", 0);
        setContentView(R.layout.activity_photo_detail);
        index = findViewById(R.id.title);
        TextView more = findViewById(R.id.right_title);
        more.setText("更多");
        more.setOnClickListener(v -> showMore());
        image = findViewById(R.id.img_photo);
        // Previous on the first photo and next on the last one do nothing, since show drops
        // out-of-range indexes.
        findViewById(R.id.tv_previous).setOnClickListener(v -> show(position - 1));
        findViewById(R.id.tv_next).setOnClickListener(v -> show(position + 1));
        show(position);
    }

    private void show(int at) {
        // For 3 pictures only 0 to 2 pass; show(3) returns before position changes.
        if (at < 0 || at >= bean.getPic_arr().size()) {
            return;
        }
        position = at;
        // Index 0 of 3 shows as 1/3.
        index.setText((position + 1) + "/" + bean.getPic_arr().size());
        Glide.with(this).load(bean.getPic_arr().get(position).getUrl()).into(image);
    }

    private void showMore() {
        PhotoDetailDialog dialog = new PhotoDetailDialog(this, bean, getIntent().getIntExtra("auth_type", 1),
                getIntent().getIntExtra("can_at_all", 0), false);
        dialog.setOperateListener(new PhotoDetailDialog.SinglePhotoOperateListener() {
            @Override
            public void onSetOnlyMe() {
                int authType = getIntent().getIntExtra("auth_type", 1);
                RequestParams params = RequestParamsToken.getExpandRequestParams(PhotoDetailActivity.this);
                params.addBodyParameter("class_type", getIntent().getStringExtra("classType"));
                params.addBodyParameter("group_id", getIntent().getStringExtra("group_id"));
                // Reads position at tap time, so this is the photo shown when the dialog item is
                // chosen.
                params.addBodyParameter("photo_id", bean.getPic_arr().get(position).getId());
                // Sends the other value: a current 1, which is also the default, becomes 2, and
                // any other value becomes 1.
                params.addBodyParameter("auth_type", String.valueOf(authType == 1 ? 2 : 1));
                CommonHttpRequest.commonRequest(PhotoDetailActivity.this, NetWorkRequest.UPDATE_SINGLE_ALBUM_PHOTO, Object.class,
                        CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
                            @Override
                            public void onSuccess(Object result) {
                                CommonMethod.makeNoticeShort(PhotoDetailActivity.this, "设置成功", true);
                                // Finishing with RESULT_OK reports the change to the activity that
                                // started this one.
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
            }

            @Override
            public void sharePro() {
                // Opens ShareProTeamActivity, which reads group_id, classType, photo_id and count.
                // count is 1 because a single photo is shared.
                ARouter.getInstance().build("/share/pro/team")
                        .withString("group_id", getIntent().getStringExtra("group_id"))
                        .withString("classType", getIntent().getStringExtra("classType"))
                        .withString("photo_id", bean.getPic_arr().get(position).getId())
                        .withInt("count", 1)
                        .navigation(PhotoDetailActivity.this, 1);
            }

            @Override
            public void doEditPhoto() {
            }

            @Override
            public void doDelPhoto() {
            }

            @Override
            public void modifyMark() {
            }
        });
        dialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
