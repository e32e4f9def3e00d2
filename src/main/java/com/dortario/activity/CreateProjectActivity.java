/*
 * Creates a team from a name entered by the user, optionally tied to the message id passed in by
 * actionStart. The name field is prefilled from an optional extra and the soft keyboard is
 * requested after a short delay. On click the trimmed name is checked, posted with the message id,
 * stored locally on success, and returned to the caller with result code 20.
 */
package com.dortario.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.util.AppUtils;
import com.dortario.util.GroupMessageUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.torlanex.jgj.corporate.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description :创建项目
 */

public class CreateProjectActivity extends BaseActivity implements View.OnClickListener {

    private EditText editProjectName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_project);
        initView();
    }

    private void initView() {
        setTextTitle(R.string.create_team);
        editProjectName = findViewById(R.id.edit_project_name);
        getButton(R.id.red_btn).setText("确定");
        // Names of 13 or more characters are cut to their first 13; a 20-character name keeps 13,
        // one of exactly 13 is unchanged.
        String projectName = getIntent().getStringExtra("projectName");
        if(!TextUtils.isEmpty(projectName)){
            if(projectName.length()>=13)
                projectName = projectName.substring(0,13);
            editProjectName.setText(projectName);
        }
        editProjectName.setFocusable(true);
        editProjectName.setFocusableInTouchMode(true);
        editProjectName.requestFocus();
        // One-shot timer: after 400 ms showSoftKeyboard runs on the timer's own thread, then the
        // timer cancels itself.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                showSoftKeyboard(editProjectName);
                timer.cancel();
            }
        },400);

    }

    /**
     * Request code 1; msg_id may be null, which changes what the result carries.
     */
    public static void actionStart(Activity activity, String msg_id) {
        Intent intent = new Intent(activity,CreateProjectActivity.class);
        intent.putExtra("msg_id",msg_id);
        activity.startActivityForResult(intent,1);
    }


    /**
     * The view is not checked, so any click dispatched here submits the form.
     */
    @Override
    public void onClick(View v) {
        String projectName = editProjectName.getText().toString().trim();
        // Stops before any request when the filter rejects the name.
        if(!AppUtils.filterAppImportantWord(getApplicationContext(), projectName, "项目", false)) {
            return;
        }
        RequestParams params = RequestParamsToken.getExpandRequestParams(
                getApplicationContext());
        params.addBodyParameter("group_name", projectName);
        params.addBodyParameter("msg_id", getIntent().getStringExtra("msg_id"));
        CommonHttpRequest.commonRequest(this, "https://napi.example/group/create-team", GroupDiscussionInfo.class, false, params, true,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object obj) {
                        GroupDiscussionInfo info = (GroupDiscussionInfo) obj;
                        //保存到本地数据库
                        GroupMessageUtil.addTeamOrGroupToLocalDataBase(CreateProjectActivity.this, "创建成功", info, true);
                        Intent intent = getIntent();
                        // Without msg_id the caller gets the full info and is_insert_group false;
                        // with one it gets only info.getSync_msg_info().
                        if(TextUtils.isEmpty(getIntent().getStringExtra("msg_id"))) {
                            intent.putExtra("BEAN", info);
                            intent.putExtra("is_insert_group", false);
                        }else
                            intent.putExtra("BEAN", info.getSync_msg_info());
                        // Result code is 20, not RESULT_OK, so the caller must test for 20.
                        setResult(20,intent);
                        finish();
                    }

                    // Failure does nothing here and the page stays open.
                    @Override
                    public void onFailure(HttpException e, String errorInfo) {

                    }
                });

    }
}
