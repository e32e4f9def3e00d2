/*
 * Edits the remark on one person passed in as BEAN. The screen closes at once when that object or
 * its uid is missing; otherwise the field is prefilled from the current comment. Tapping the right
 * title posts the uid and the field text to SET_USER_REMARK. On success the text is written into
 * the person's CommentInfo, or a new one when absent, and returned under BEAN with result code
 * 307.
 */
package com.dortario.account.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import com.dortario.activity.BaseActivity;
import com.dortario.common.JgjAddrList;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.AppTextUtils;
import com.dortario.util.CommentInfo;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.jgj.corporate.databinding.UpdateRemarkBinding;
import com.lidroid.xutils.http.RequestParams;

/**
 * @description 修改人员备注：保存（SET_USER_REMARK）后以 307 带回新的备注（BEAN，CommentInfo）
 */
@Route(path = "/account/manage/person/remarkhome/set")
public class AccountPersonRemarkSetActivity extends BaseActivity implements View.OnClickListener {
    private UpdateRemarkBinding viewBinding;
    /**
     * Read again by saveRemark and its callback for the uid and comment info, relying on the check
     * done in onCreate.
     */
    private JgjAddrList jgjAddrList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = UpdateRemarkBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        NavigationRightTitleBinding binding = NavigationRightTitleBinding.bind(viewBinding.getRoot());
        jgjAddrList = (JgjAddrList) getIntent().getSerializableExtra("BEAN");
        if (jgjAddrList == null || TextUtils.isEmpty(jgjAddrList.getUid())) {
            CommonMethod.makeNoticeLong(this, "人员信息错误", false);
            finish();
            return;
        }
        binding.title.setText("备注");
        binding.rightTitle.setText("保存");
        // The right title is looked up by id from the worker module's R class; onClick compares
        // against the same id, so the two must match.
        findViewById(com.torlanex.workerimpl.R.id.right_title).setOnClickListener(this);
        viewBinding.remarkEdit.setHint("请输入你要对他备注的内容");
        CommentInfo commentInfo = jgjAddrList == null ? null : jgjAddrList.getComment_info();
        // Missing comment info or an empty comment leaves the field blank instead of showing null.
        viewBinding.remarkEdit.setText(commentInfo != null && !TextUtils.isEmpty(commentInfo.getComment()) ? commentInfo.getComment() : "");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.torlanex.workerimpl.R.id.right_title) {
            saveRemark();
        }
    }

    private void saveRemark() {
        // The text is read once here and captured by the callback, so edits made while the request
        // runs are not what gets returned.
        String comment = AppTextUtils.getEditText(viewBinding.remarkEdit);
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("uid", jgjAddrList.getUid());
        params.addBodyParameter("comment", comment);
        CommonHttpRequest.commonRequest(this, NetWorkRequest.SET_USER_REMARK, Object.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        // Reuses the existing CommentInfo when present, so any other fields it
                        // holds are kept in the returned object.
                        CommentInfo commentInfo = jgjAddrList.getComment_info() == null ? new CommentInfo() : jgjAddrList.getComment_info();
                        commentInfo.setComment(comment);
                        CommonMethod.makeNoticeLong(AccountPersonRemarkSetActivity.this, "修改成功", true);
                        setResult(307, new Intent().putExtra("BEAN", commentInfo));
                        finish();
                    }
                });
    }
}
