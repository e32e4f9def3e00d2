/*
 * Shows a form prefilled with the company name and the current project name; the title, request
 * fields and URL all depend on whether proGroupId is empty. The confirm button passes the trimmed
 * name to save, which shows a notice for an empty name and otherwise sends the request. Only
 * onSuccess is overridden: it dismisses the dialog, posts the reload event and then calls onSaved,
 * the hook subclasses override to receive the server's project. dismiss is therefore reached only
 * after a successful request or through the cancel button.
 */
package com.dortario.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.jgj.corporate.R;

/**
 * Names a project of the company (groupName, groupId): without a project group id it creates a
 * new project, with one it renames that project. On success it posts "event_project_result" so
 * the project lists reload.
 */
public class DialogCreateProject extends Dialog {
    private final Activity activity;
    private final String groupName;
    private final String groupId;
    private final String proName;
    private final String proGroupId;

    public DialogCreateProject(android.app.Activity activity, String groupName, String groupId, String proName, String proGroupId) {
        super(activity);
        this.activity = activity;
        this.groupName = groupName;
        this.groupId = groupId;
        this.proName = proName;
        this.proGroupId = proGroupId;
        setContentView(R.layout.dialog_create_project_name);
        // A null or empty proGroupId means create mode; save applies the same test, so the title
        // and the request chosen always agree.
        boolean isCreate = TextUtils.isEmpty(proGroupId);
        ((TextView) findViewById(R.id.create_project_title)).setText(isCreate ? "新建项目" : "修改项目名称");
        ((TextView) findViewById(R.id.create_project_company)).setText(groupName);
        EditText name = findViewById(R.id.create_project_name);
        name.setText(proName);
        findViewById(R.id.create_project_cancel).setOnClickListener(v -> dismiss());
        // The name is trimmed before validation, so a name of only spaces counts as empty.
        findViewById(R.id.create_project_sure).setOnClickListener(v -> save(name.getText().toString().trim()));
    }

    private void save(String name) {
        if (TextUtils.isEmpty(name)) {
            CommonMethod.makeNoticeShort(activity, "请输入项目名称", false);
            return;
        }
        RequestParams params = RequestParamsToken.getExpandRequestParams(activity);
        String url;
        if (TextUtils.isEmpty(proGroupId)) {
            // Create mode sends the new name with the company id groupId to CREATE_TEAM, used as
            // the full URL, whereas the rename URL is built by prefixing IP_ADDRESS_NEW.
            params.addBodyParameter("group_name", name);
            params.addBodyParameter("company_id", groupId);
            url = NetWorkRequest.CREATE_TEAM;
        } else {
            params.addBodyParameter("group_id", proGroupId);
            params.addBodyParameter("class_type", "team");
            params.addBodyParameter("group_name", name);
            url = NetWorkRequest.IP_ADDRESS_NEW + NetWorkRequest.UPDATE_PRO_BASIC_INFO;
        }
        CommonHttpRequest.commonRequest(activity, url, GroupDiscussionInfo.class, CommonHttpRequest.OBJECT, params, true,
                new CommonHttpRequest.CommonRequestCallBack<GroupDiscussionInfo>() {
                    @Override
                    public void onSuccess(GroupDiscussionInfo info) {
                        dismiss();
                        LiveEventBus.get("event_project_result").post("");
                        // onSaved runs after dismiss and the broadcast, so an override sees the
                        // dialog already closed.
                        onSaved(info);
                    }
                });
    }

    /** The project as the server returns it after it was created or renamed. */
    protected void onSaved(GroupDiscussionInfo info) {
    }
}
