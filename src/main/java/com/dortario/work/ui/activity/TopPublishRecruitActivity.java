/*
 * Shows pinned job posts and lets the user cancel a pin that is still active. load posts
 * stick_type job to OPERATE_STICK_INFO and copies the reply into records and into one text row per
 * record in the adapter. Tapping a row whose stick info is active opens a confirm dialog whose
 * right button calls cancelStick. cancelStick posts to the same URL with stick_way 1 and the
 * post's pid, then reloads.
 */
package com.dortario.work.ui.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.work.bean.MyPublishRecruitBean;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 招工置顶记录：置顶过的招工（OPERATE_STICK_INFO 查看），置顶中的点一下确认后取消置顶（同一请求的取消形式 stick_way 1）。
 */
@Route(path = "/top/publish/recruit")
public class TopPublishRecruitActivity extends BaseActivity {
    /**
     * Parsed records kept in the same order as the adapter rows, so a row position indexes this
     * list directly.
     */
    private final List<MyPublishRecruitBean.ProjectListBean> records = new ArrayList<>();
    /**
     * Plain string adapter; each row is the title, city name and status joined by two spaces.
     */
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_list);
        ((TextView) findViewById(R.id.title)).setText("招工置顶记录");
        ListView list = findViewById(R.id.list);
        adapter = new ArrayAdapter<>(this, R.layout.item_text_row);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            MyPublishRecruitBean.ProjectListBean record = records.get(position);
            // Rows whose pin has ended, or that have no stick info, ignore the tap.
            if (record.getStick_info() != null && record.getStick_info().isTrueStick()) {
                new DialogLeftRightBtnConfirm(this, null, "确定取消置顶？", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                    @Override
                    public void clickRightBtnCallBack() {
                        // Only the right button cancels; the left callback is empty.
                        cancelStick(record.getPid());
                    }

                    @Override
                    public void clickLeftBtnCallBack() {

                    }
                }).show();
            }
        });
        load();
    }

    private void load() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("stick_type", "job");
        CommonHttpRequest.commonRequest(this, NetWorkRequest.OPERATE_STICK_INFO, MyPublishRecruitBean.ProjectListBean.class, CommonHttpRequest.LIST, params, true,
                new CommonHttpRequest.CommonRequestCallBack<List<MyPublishRecruitBean.ProjectListBean>>() {
                    @Override
                    public void onSuccess(List<MyPublishRecruitBean.ProjectListBean> list) {
                        // records and the adapter are both cleared and refilled from the same
                        // list, which keeps positions aligned for the click handler.
                        records.clear();
                        records.addAll(list);
                        adapter.clear();
                        for (MyPublishRecruitBean.ProjectListBean record : list) {
                            // Example: title A and city name B with an active pin give "A  B
                            // 置顶中". A missing or inactive stick info gives "已结束".
                            boolean stuck = record.getStick_info() != null && record.getStick_info().isTrueStick();
                            adapter.add(record.getPro_title() + "  " + record.getCity_code_name() + "  " + (stuck ? "置顶中" : "已结束"));
                        }
                    }
                });
    }

    private void cancelStick(int pid) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        // Differs from the list request only by stick_way 1 and object_id, which is the pid
        // converted to a string.
        params.addBodyParameter("stick_way", "1");
        params.addBodyParameter("stick_type", "job");
        params.addBodyParameter("object_id", String.valueOf(pid));
        CommonHttpRequest.commonRequest(this, NetWorkRequest.OPERATE_STICK_INFO, Object.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        CommonMethod.makeNoticeShort(TopPublishRecruitActivity.this, "取消置顶成功！", true);
                        // The whole list is reloaded after success so the row shows its new
                        // status.
                        load();
                    }
                });
    }
}
