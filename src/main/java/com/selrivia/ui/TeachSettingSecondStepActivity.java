/*
 * Wires up the second step of an education setup: two sign buttons and a done button. Each sign
 * button sends the project id and education id from the launching intent, plus its own flag set to
 * "1", to the second-step endpoint. On success it shows a notice, relabels and disables that
 * button, and posts 1 on its event channel. The done button closes the screen with result 281,
 * whether or not anything was signed.
 */
package com.selrivia.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.example.library_teach.R;
import com.example.library_teach.databinding.ActivityTeachSettingSecondStepBinding;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.library.base.activity.BaseActivity;
import com.torlanex.library.base.network.NetWorkRequest;

/**
 * 设置职前教育第二步：公司、项目分别为这次教育签名（EDU_SECOND_STEP），签名后发出 refresh_com / refresh_pro，
 * 历史教育列表据此更新；“完成”以 281 返回，第一步据此转到历史教育列表。
 */
@Route(path = "/teach/secondstep")
public class TeachSettingSecondStepActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTeachSettingSecondStepBinding binding = ActivityTeachSettingSecondStepBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.tvTitle.setText(R.string.teach_first_title);
        // The success line is shown only when the caller passes the extra "show" with the exact
        // value "show"; any other value, or none, leaves the layout's own visibility.
        if ("show".equals(getIntent().getStringExtra("show"))) {
            binding.tvSetSuccess.setVisibility(View.VISIBLE);
        }
        // Both buttons share one handler; only the label, the body flag and the event channel
        // differ between them.
        signButton(binding.btnCompanySign, "公司签名", "is_company_sign", "refresh_com");
        signButton(binding.btnProjectSign, "项目签名", "is_project_sign", "refresh_pro");
        binding.btnDone.setOnClickListener(v -> {
            setResult(281);
            finish();
        });
    }

    /**
     * The label must contain "签名" for the relabel to change it, e.g. "项目签名" becomes "项目已签名". The
     * button is disabled only in onSuccess, so a failed request leaves it enabled for another tap.
     */
    private void signButton(Button button, String text, String key, String event) {
        button.setOnClickListener(v -> {
            // Parameters are built fresh on each tap, so two quick taps send two separate requests
            // before either success disables the button.
            RequestParams params = RequestParamsToken.getExpandRequestParams(this);
            params.addBodyParameter("pro_id", getIntent().getStringExtra("pro_id"));
            params.addBodyParameter("education_id", getIntent().getStringExtra("education_id"));
            params.addBodyParameter(key, "1");
            CommonHttpRequest.commonRequest(this, NetWorkRequest.EDU_SECOND_STEP, Object.class, CommonHttpRequest.OBJECT, params, true,
                    new CommonHttpRequest.CommonRequestCallBack<Object>() {
                        @Override
                        public void onSuccess(Object result) {
                            CommonMethod.makeNoticeShort(TeachSettingSecondStepActivity.this, "签名成功", true);
                            button.setText(text.replace("签名", "已签名"));
                            button.setEnabled(false);
                            // The event is posted only after the server accepts the signature, so
                            // listeners never refresh for a failed one.
                            LiveEventBus.get(event).post(1);
                        }
                    });
        });
    }
}
