/*
 * Shows a single-choice rating grid and sends the chosen rating to the server. The constructor
 * builds four rating entries from fixed labels and binds them to a grid, where a tap selects
 * exactly one. Confirm reads that entry and posts it with the project id and the collect flag.
 * Only a successful response closes the dialog and notifies the listener.
 */
package com.dortario.work.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.work.adapter.DialogCallEvaAdapter;
import com.dortario.work.bean.EvaConfigBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 拨打电话后对招工信息的评价，提交成功后回调 OnSumbitListener
 */
public class CallEvaluationDialog extends Dialog implements View.OnClickListener {
    /**
     * The label text itself is sent as the comment value, so changing a label changes what the
     * server receives.
     */
    private static final String[] EVA_NAMES = {"信息真实", "已招满", "电话打不通", "信息虚假"};
    private Activity activity;
    private OnSumbitListener listener;
    private String pid;
    private int isCollect;
    private List<EvaConfigBean> list = new ArrayList<>();
    private DialogCallEvaAdapter adapter;

    public CallEvaluationDialog(Activity activity, OnSumbitListener listener, String pid, int needCommentNum, int haveCommentNum, int isCollect) {
        super(activity, R.style.Custom_Progress);
        this.activity = activity;
        this.listener = listener;
        this.pid = pid;
        this.isCollect = isCollect;
        // Must run before any findViewById call, because the views exist only once the layout is
        // set.
        setContentView(R.layout.features_dialog_call_evaluation);
        TextView contentText = findViewById(R.id.contentText);
        // Shows progress only while more ratings are needed. With need 3 and have 1 it reads
        // 已评价1次，还需评价2次; once have reaches or passes need, the line is hidden.
        if (needCommentNum > haveCommentNum) {
            contentText.setText("已评价" + haveCommentNum + "次，还需评价" + (needCommentNum - haveCommentNum) + "次");
        } else {
            contentText.setVisibility(View.GONE);
        }
        for (String name : EVA_NAMES) {
            EvaConfigBean bean = new EvaConfigBean();
            bean.setName(name);
            list.add(bean);
        }
        adapter = new DialogCallEvaAdapter(activity, list);
        GridView gridView = findViewById(R.id.grid_eva);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Marks only the tapped position and clears every other one, so at most one entry is
            // ever selected.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelect(i == position);
            }
            // Without this, the grid keeps showing the old selection.
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
            return;
        }
        // If several entries were selected the last would win, but the grid click handler keeps at
        // most one.
        EvaConfigBean select = null;
        for (EvaConfigBean bean : list) {
            if (bean.isSelect()) {
                select = bean;
            }
        }
        // With nothing selected, a short notice appears and the dialog stays open without sending
        // anything.
        if (select == null) {
            CommonMethod.makeNoticeShort(activity, "请选择评价", false);
            return;
        }
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        params.addBodyParameter("pid", pid);
        params.addBodyParameter("comment", select.getName());
        // The flag is sent as its decimal text, for example 1 becomes "1".
        params.addBodyParameter("is_collect", String.valueOf(isCollect));
        CommonHttpRequest.commonRequest(activity, "https://api.service.example/jlforemanwork/callevaluate", String.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                // Dismisses first and then notifies, so the listener runs with the dialog already
                // closed.
                dismiss();
                if (listener != null) {
                    listener.onSubmit();
                }
            }

            // Failure does nothing here, so the dialog stays open and the user can press confirm
            // again.
            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    public interface OnSumbitListener {
        void onSubmit();
    }
}
