/*
 * Second step of real-name registration: the user gives a name and an ID number and submits them
 * to one of two endpoints. In edit mode the screen first loads the registered details to fill in
 * the ID number. Both the load and the submit send the pro_id and uid from the intent. On success
 * it shows a notice, broadcasts locally and finishes with RESULT_OK.
 */
package com.dortario.mvvm.labour_realname.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.common.JgjAddrList;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.databinding.ActivityLabourRealNameSecondStepBinding;
import com.torlanex.library.base.network.NetWorkRequest;

/**
 * 实名登记第二步：姓名与身份证号。新登记提交 LABOUR_REAL_NAME_ADD_SECOND；type 为 3 时是修改实名信息，
 * 先取已登记的资料（LABOUR_REAL_NAME_CHECK_INFO）再提交 LABOUR_REAL_NAME_EDIT。成功后发出 update_labour_verify 并以 RESULT_OK 返回。
 */
@Route(path = "/mvvm/second/step")
public class LabourRealNameSecondStepActivity extends BaseActivity {
    /**
     * True only when the "type" extra is exactly "3"; any other value, or none, means a new
     * registration.
     */
    private boolean modify;
    private EditText name;
    private EditText idCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        modify = "3".equals(getIntent().getStringExtra("type"));
        ActivityLabourRealNameSecondStepBinding binding = ActivityLabourRealNameSecondStepBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText(modify ? "修改实名信息" : "填写身份信息");
        name = binding.editName;
        // The name comes from the intent, while the ID number is filled in only by the lookup
        // below in edit mode.
        name.setText(getIntent().getStringExtra("real_name"));
        idCard = binding.editIdCard;
        binding.btnCommit.setOnClickListener(v -> commit());
        if (modify) {
            // The lookup starts as the screen opens; when it returns, its ID number replaces
            // whatever is in the ID field at that moment.
            CommonHttpRequest.commonRequest(this, NetWorkRequest.IP_ADDRESS_NEW + NetWorkRequest.LABOUR_REAL_NAME_CHECK_INFO, JgjAddrList.class,
                    CommonHttpRequest.OBJECT, params(), false, new CommonHttpRequest.CommonRequestCallBack<JgjAddrList>() {
                        @Override
                        public void onSuccess(JgjAddrList person) {
                            idCard.setText(person.getIdCardNum());
                        }
                    });
        }
    }

    /**
     * Builds fresh parameters on each call, so the lookup and the submit both name the same
     * project and person from the intent.
     */
    private RequestParams params() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("pro_id", getIntent().getStringExtra("pro_id"));
        params.addBodyParameter("uid", getIntent().getStringExtra("uid"));
        return params;
    }

    private void commit() {
        // Both values are trimmed before the checks, so input made only of spaces counts as empty.
        String realName = name.getText().toString().trim();
        String number = idCard.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            CommonMethod.makeNoticeShort(this, "请输入姓名", false);
            return;
        }
        if (TextUtils.isEmpty(number)) {
            CommonMethod.makeNoticeShort(this, "请输入身份证号", false);
            return;
        }
        RequestParams params = params();
        params.addBodyParameter("real_name", realName);
        params.addBodyParameter("id_card", number);
        // The mode chosen in onCreate picks the endpoint: the edit path when modifying, the
        // second-step add path otherwise.
        String url = NetWorkRequest.IP_ADDRESS_NEW + (modify ? NetWorkRequest.LABOUR_REAL_NAME_EDIT : NetWorkRequest.LABOUR_REAL_NAME_ADD_SECOND);
        CommonHttpRequest.commonRequest(this, url, Object.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        CommonMethod.makeNoticeShort(LabourRealNameSecondStepActivity.this, "提交成功", true);
                        // The local broadcast reaches receivers in this app process, and RESULT_OK
                        // reaches the screen that started this one for a result.
                        LocalBroadcastManager.getInstance(LabourRealNameSecondStepActivity.this).sendBroadcast(new Intent("update_labour_verify"));
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }
}
