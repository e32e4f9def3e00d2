package com.dortario.dialog;

import android.app.Activity;

import com.dortario.common.GroupDiscussionInfo;
import com.dortario.listener.impl.CallBackSuccessListener;

/**
 * 新建项目 / 修改项目名称：with a project it renames that project, otherwise it creates a new one
 * (outside any company) and hands it to the listener.
 */
public class DialogCreateOrUpdatePro extends DialogCreateProject {
    private CallBackSuccessListener<GroupDiscussionInfo> listener;

    public DialogCreateOrUpdatePro(Activity activity) {
        super(activity, "", "", "", "");
    }

    public DialogCreateOrUpdatePro(Activity activity, GroupDiscussionInfo info) {
        super(activity, "", "", info.getGroup_name(), info.getGroup_id());
    }

    public DialogCreateOrUpdatePro(Activity activity, CallBackSuccessListener<GroupDiscussionInfo> listener) {
        this(activity);
        this.listener = listener;
    }

    @Override
    protected void onSaved(GroupDiscussionInfo info) {
        if (listener != null) {
            listener.clickItemCallBack(info);
        }
    }
}
