package com.torlanex.photo.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.photo.bean.PhotoListBean;
import com.torlanex.photo.popwindow.PhotoDetailDialog;

/**
 * 照片详情：相册一组照片里点开的那张，可前后翻看；“更多”弹出 PhotoDetailDialog：改变这张照片的可见范围（UPDATE_SINGLE_ALBUM_PHOTO），或分享到项目。
 */
@Route(path = "/photo/detail")
public class PhotoDetailActivity extends AppCompatActivity {
    private PhotoListBean bean;
    private int position;
    private TextView index;
    private ImageView image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bean = (PhotoListBean) getIntent().getSerializableExtra("bean");
        position = getIntent().getIntExtra("position", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout top = new LinearLayout(this);
        index = text("");
        top.addView(index, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView more = text("更多");
        more.setOnClickListener(v -> showMore());
        top.addView(more);
        root.addView(top);
        image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bottom = new LinearLayout(this);
        TextView previous = text("上一张");
        previous.setOnClickListener(v -> show(position - 1));
        bottom.addView(previous, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView next = text("下一张");
        next.setOnClickListener(v -> show(position + 1));
        bottom.addView(next, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bottom);
        setContentView(root);
        show(position);
    }

    private TextView text(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(32, 32, 32, 32);
        return view;
    }

    private void show(int at) {
        if (at < 0 || at >= bean.getPic_arr().size()) {
            return;
        }
        position = at;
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
                params.addBodyParameter("photo_id", bean.getPic_arr().get(position).getId());
                params.addBodyParameter("auth_type", String.valueOf(authType == 1 ? 2 : 1));
                CommonHttpRequest.commonRequest(PhotoDetailActivity.this, NetWorkRequest.UPDATE_SINGLE_ALBUM_PHOTO, Object.class,
                        CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
                            @Override
                            public void onSuccess(Object result) {
                                CommonMethod.makeNoticeShort(PhotoDetailActivity.this, "设置成功", true);
                                setResult(RESULT_OK);
                                finish();
                            }
                        });
            }

            @Override
            public void sharePro() {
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
