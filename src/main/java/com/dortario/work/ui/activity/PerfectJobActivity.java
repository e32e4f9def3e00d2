/*
 * Lets the publisher add a title and detail text to an existing job post and hands the server's
 * reply back to the caller. The save button checks the detail, then posts pid, title and detail to
 * PUBLISH_PRO_SECOND. On success it sets result code 320 with the parsed WorkInfoList under the
 * BEAN extra and finishes.
 */
package com.dortario.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.work.bean.WorkInfoList;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.R;

/**
 * 完善招工信息：为招工（id）补充标题与详情（PUBLISH_PRO_SECOND），以 320 带回回复（BEAN）。
 */
@Route(path = "/work/perfect_job_new")
public class PerfectJobActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_job);
        ((TextView) findViewById(R.id.title)).setText("完善招工信息");
        EditText title = findViewById(R.id.edit_title);
        EditText description = findViewById(R.id.edit_description);
        TextView save = findViewById(R.id.right_title);
        save.setText("保存");
        // The title may be empty and is sent trimmed. Only a detail that is empty after trimming
        // blocks the request, with a notice.
        save.setOnClickListener(v -> {
            String content = description.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                CommonMethod.makeNoticeShort(this, "请输入招工详情", false);
                return;
            }
            RequestParams params = RequestParamsToken.getExpandRequestParams(this);
            // The post is identified by the "id" extra the caller supplied.
            params.addBodyParameter("pid", getIntent().getStringExtra("id"));
            params.addBodyParameter("pro_title", title.getText().toString().trim());
            params.addBodyParameter("pro_description", content);
            CommonHttpRequest.commonRequest(this, NetWorkRequest.PUBLISH_PRO_SECOND, WorkInfoList.class, CommonHttpRequest.OBJECT, params, true,
                    new CommonHttpRequest.CommonRequestCallBack<WorkInfoList>() {
                        @Override
                        public void onSuccess(WorkInfoList result) {
                            // Only this success callback sets a result and finishes; no failure
                            // handling is overridden here.
                            setResult(320, new Intent().putExtra("BEAN", result));
                            finish();
                        }
                    });
        });
    }
}
