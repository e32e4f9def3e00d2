/*
 * Edits a group member's remark name. The field is filled from the STRING extra. On save, the
 * trimmed text is posted to SET_USER_COMMENT_NAME together with uid, group_id and class_type. Only
 * on success does the screen close and hand the name back.
 */
package com.dortario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.dortario.network.NetWorkRequest;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.R;

/**
 * Edits one name of a group member; type 3 is the remark (备注名) the user gives a person. Saving
 * answers result code 4 with the new "comment_name".
 * extras: STRING (the current name), group_id, classType, uid, type
 */
public class ModifyGroupTeamInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_group_team_info);
        ((TextView) findViewById(R.id.title)).setText("设置备注名");
        EditText input = findViewById(R.id.edit_name);
        // Prefills the current name; a missing extra leaves the field empty.
        input.setText(getIntent().getStringExtra("STRING"));
        // Trimmed, so "  Li  " is sent as "Li". An empty field is sent as an empty comment_name.
        findViewById(R.id.btn_save).setOnClickListener(v -> save(input.getText().toString().trim()));
    }

    private void save(String commentName) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("uid", getIntent().getStringExtra("uid"));
        params.addBodyParameter("comment_name", commentName);
        params.addBodyParameter("group_id", getIntent().getStringExtra("group_id"));
        // The intent key is "classType", while the body parameter is "class_type".
        params.addBodyParameter("class_type", getIntent().getStringExtra("classType"));
        // Only onSuccess is handled, so on failure the screen stays open with the text kept.
        CommonHttpRequest.commonRequest(this, NetWorkRequest.SET_USER_COMMENT_NAME, Object.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        Intent intent = new Intent();
                        intent.putExtra("comment_name", commentName);
                        // Callers must check for result code 4, not RESULT_OK.
                        setResult(4, intent);
                        finish();
                    }
                });
    }
}
