package com.dortario.account.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dortario.common.EvaluateTag;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.HelpCenterUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.work.adapter.FindWorkTagAdapter;
import com.dortario.widget.FlowTagView;

import java.util.List;

/**
 * 劳务人员信用档案：标题为功能名，列出工班的标签（GET_LABOR_CREDIT_RECORD_TAG），“使用说明”打开帮助中心的工信记录页。
 */
public class LaborCreditRecordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(text(getIntent().getStringExtra("title")));
        TextView help = text("使用说明");
        help.setOnClickListener(v -> HelpCenterUtil.actionStartHelpActivity(this, HelpCenterUtil.LABOR_CREDIT_RECORD));
        root.addView(help);
        FlowTagView tagView = new FlowTagView(this);
        root.addView(tagView);
        setContentView(root);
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

    private TextView text(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setPadding(32, 24, 32, 24);
        return view;
    }
}
