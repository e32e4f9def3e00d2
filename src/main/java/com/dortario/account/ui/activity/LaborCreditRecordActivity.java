package com.dortario.account.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.dortario.activity.BaseActivity;
import com.dortario.common.EvaluateTag;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.HelpCenterUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.work.adapter.FindWorkTagAdapter;
import com.dortario.widget.FlowTagView;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * 劳务人员信用档案：标题为功能名，列出工班的标签（GET_LABOR_CREDIT_RECORD_TAG），“使用说明”打开帮助中心的工信记录页。
 */
public class LaborCreditRecordActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_labor_credit_record);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.tv_help).setOnClickListener(v -> HelpCenterUtil.actionStartHelpActivity(this, HelpCenterUtil.LABOR_CREDIT_RECORD));
        FlowTagView tagView = findViewById(R.id.tag_view);
        CommonHttpRequest.commonRequest(this, NetWorkRequest.IP_ADDRESS_NEW + NetWorkRequest.GET_LABOR_CREDIT_RECORD_TAG, EvaluateTag.class,
                CommonHttpRequest.LIST, RequestParamsToken.getExpandRequestParams(this), true,
                new CommonHttpRequest.CommonRequestCallBack<List<EvaluateTag>>() {
                    @Override
                    public void onSuccess(List<EvaluateTag> tags) {
                        FindWorkTagAdapter<EvaluateTag> adapter = new FindWorkTagAdapter<>(LaborCreditRecordActivity.this);
                        adapter.setList(tags);
                        tagView.setAdapter(adapter);
                    }
                });
    }
}
