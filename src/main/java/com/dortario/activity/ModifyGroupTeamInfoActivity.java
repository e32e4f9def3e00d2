package com.dortario.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortario.network.NetWorkRequest;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.http.RequestParams;

/**
 * Edits one name of a group member; type 3 is the remark (备注名) the user gives a person. Saving
 * answers result code 4 with the new "comment_name".
 * extras: STRING (the current name), group_id, classType, uid, type
 */
public class ModifyGroupTeamInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("设置备注名");
        title.setPadding(32, 32, 32, 16);
        root.addView(title);
        EditText input = new EditText(this);
        input.setText(getIntent().getStringExtra("STRING"));
        root.addView(input);
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> save(input.getText().toString().trim()));
        root.addView(save);
        setContentView(root);
    }

    private void save(String commentName) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("uid", getIntent().getStringExtra("uid"));
        params.addBodyParameter("comment_name", commentName);
        params.addBodyParameter("group_id", getIntent().getStringExtra("group_id"));
        params.addBodyParameter("class_type", getIntent().getStringExtra("classType"));
        CommonHttpRequest.commonRequest(this, NetWorkRequest.SET_USER_COMMENT_NAME, Object.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        Intent intent = new Intent();
                        intent.putExtra("comment_name", commentName);
                        setResult(4, intent);
                        finish();
                    }
                });
    }
}
