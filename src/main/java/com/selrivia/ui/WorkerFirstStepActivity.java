package com.selrivia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.selrivia.bean.TeachSelectWorkerBean;
import com.torlanex.library.base.activity.BaseActivity;
import com.torlanex.library.base.network.NetWorkRequest;
import com.example.library_teach.R;

/**
 * 实名登记第一步：确认工人姓名后登记（LABOUR_REAL_NAME_ADD_FIRST），再到第二步填身份证号；第二步完成后一并返回。
 * 工人来自 uid，或来自未实名工人列表的 no_verify_worker。
 */
@Route(path = "/teach/worker/first/step")
public class WorkerFirstStepActivity extends BaseActivity {
    private String uid;
    private EditText name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getIntent().getStringExtra("uid");
        TeachSelectWorkerBean.GroupMemberListBean worker = (TeachSelectWorkerBean.GroupMemberListBean) getIntent().getSerializableExtra("no_verify_worker");
        setContentView(R.layout.activity_worker_first_step);
        ((TextView) findViewById(R.id.tv_title)).setText("实名登记");
        name = findViewById(R.id.edit_name);
        if (worker != null) {
            uid = String.valueOf(worker.getUid());
            name.setText(worker.getReal_name());
        }
        findViewById(R.id.btn_next).setOnClickListener(v -> next());
    }

    private void next() {
        String realName = name.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            CommonMethod.makeNoticeShort(this, "请输入姓名", false);
            return;
        }
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("pro_id", getIntent().getStringExtra("pro_id"));
        params.addBodyParameter("uid", uid);
        params.addBodyParameter("real_name", realName);
        CommonHttpRequest.commonRequest(this, NetWorkRequest.IP_ADDRESS_NEW + NetWorkRequest.LABOUR_REAL_NAME_ADD_FIRST, Object.class,
                CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ARouter.getInstance().build("/mvvm/second/step").withString("pro_id", getIntent().getStringExtra("pro_id"))
                                .withString("uid", uid).withString("real_name", realName).navigation(WorkerFirstStepActivity.this, 1);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
