/*
 * Collects a worker's real name, registers it for the project, then opens the second step for the
 * same worker and waits for its result. The worker comes from the "uid" extra, unless a
 * no_verify_worker bean is passed; in that case the bean's uid replaces it and its name prefills
 * the field. uid and the name field are kept as fields so next() can read them after onCreate.
 * When the second step returns RESULT_OK, this screen also returns RESULT_OK and closes; any other
 * result keeps it open for edits.
 */
package com.selrivia.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.example.library_teach.databinding.ActivityWorkerFirstStepBinding;
import com.lidroid.xutils.http.RequestParams;
import com.selrivia.bean.TeachSelectWorkerBean;
import com.torlanex.library.base.activity.BaseActivity;
import com.torlanex.library.base.network.NetWorkRequest;

/**
 * 实名登记第一步：确认工人姓名后登记（LABOUR_REAL_NAME_ADD_FIRST），再到第二步填身份证号；第二步完成后一并返回。
 * 工人来自 uid，或来自未实名工人列表的 no_verify_worker。
 */
@Route(path = "/teach/worker/first/step")
public class WorkerFirstStepActivity extends BaseActivity {
    /**
     * Set from the intent in onCreate and overwritten by no_verify_worker's uid when that extra is
     * present; it stays null if neither is given.
     */
    private String uid;
    private EditText name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uid = getIntent().getStringExtra("uid");
        TeachSelectWorkerBean.GroupMemberListBean worker = (TeachSelectWorkerBean.GroupMemberListBean) getIntent().getSerializableExtra("no_verify_worker");
        ActivityWorkerFirstStepBinding binding = ActivityWorkerFirstStepBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.tvTitle.setText("实名登记");
        name = binding.editName;
        if (worker != null) {
            // The bean's uid is turned into text, e.g. 1024 becomes "1024", to match the String
            // extra path.
            uid = String.valueOf(worker.getUid());
            name.setText(worker.getReal_name());
        }
        binding.btnNext.setOnClickListener(v -> next());
    }

    private void next() {
        // Trimming makes input of only spaces count as empty, so it is rejected before any
        // request.
        String realName = name.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            CommonMethod.makeNoticeShort(this, "请输入姓名", false);
            return;
        }
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("pro_id", getIntent().getStringExtra("pro_id"));
        params.addBodyParameter("uid", uid);
        params.addBodyParameter("real_name", realName);
        // This endpoint is joined onto the IP_ADDRESS_NEW base, unlike the other calls here, which
        // pass their constant alone.
        CommonHttpRequest.commonRequest(this, NetWorkRequest.IP_ADDRESS_NEW + NetWorkRequest.LABOUR_REAL_NAME_ADD_FIRST, Object.class,
                CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // Request code 1 ties the second step's result back to onActivityResult.
                        // The name sent on is the trimmed value captured at tap time, not whatever
                        // the field holds later.
                        ARouter.getInstance().build("/mvvm/second/step").withString("pro_id", getIntent().getStringExtra("pro_id"))
                                .withString("uid", uid).withString("real_name", realName).navigation(WorkerFirstStepActivity.this, 1);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from request 1 is passed up; returning with the back key gives
        // RESULT_CANCELED and leaves this screen open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
