/*
 * Shows a labour credit record screen. The title comes from the intent's "title" extra, and the
 * help link opens the help centre page for this feature. A single list request fills the flow tag
 * view with the returned tags. Nothing is kept in fields: the tag adapter is created inside the
 * success callback and attached only then.
 */
package com.dortario.account.ui.activity;

import android.os.Bundle;

import com.dortario.activity.BaseActivity;
import com.dortario.common.EvaluateTag;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.HelpCenterUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.work.adapter.FindWorkTagAdapter;
import com.dortario.widget.FlowTagView;
import com.torlanex.jgj.corporate.databinding.ActivityLaborCreditRecordBinding;

import java.util.List;

/**
 * 劳务人员信用档案：标题为功能名，列出工班的标签（GET_LABOR_CREDIT_RECORD_TAG），“使用说明”打开帮助中心的工信记录页。
 */
public class LaborCreditRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLaborCreditRecordBinding binding = ActivityLaborCreditRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText(getIntent().getStringExtra("title"));
        binding.tvHelp.setOnClickListener(v -> HelpCenterUtil.actionStartHelpActivity(this, HelpCenterUtil.LABOR_CREDIT_RECORD));
        FlowTagView tagView = binding.tagView;
        // The tag path is appended to the IP_ADDRESS_NEW base. The LIST mode paired with
        // EvaluateTag.class matches the List<EvaluateTag> callback, and only the token parameters
        // from getExpandRequestParams are sent.
        CommonHttpRequest.commonRequest(this, NetWorkRequest.IP_ADDRESS_NEW + NetWorkRequest.GET_LABOR_CREDIT_RECORD_TAG, EvaluateTag.class,
                CommonHttpRequest.LIST, RequestParamsToken.getExpandRequestParams(this), true,
                new CommonHttpRequest.CommonRequestCallBack<List<EvaluateTag>>() {
                    @Override
                    public void onSuccess(List<EvaluateTag> tags) {
                        FindWorkTagAdapter<EvaluateTag> adapter = new FindWorkTagAdapter<>(LaborCreditRecordActivity.this);
                        adapter.setList(tags);
                        // Until this runs the tag view has no adapter, so it stays empty if the
                        // request never succeeds.
                        tagView.setAdapter(adapter);
                    }
                });
    }
}
