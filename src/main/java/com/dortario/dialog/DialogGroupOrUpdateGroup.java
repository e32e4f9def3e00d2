package com.dortario.dialog;

public class DialogGroupOrUpdateGroup {
    /** Told the new name once the group is renamed. */
    public interface UpdateGroupNameListener {
        void updateGroupName(String groupName);
    }

    /** Told once the group is saved. */
    public interface UpdateGroupListener {
        void updateGroup();
    }

    public void show() {
    }
    public DialogGroupOrUpdateGroup(android.app.Activity arg0, com.dortario.common.LaborGroupInfo arg1, com.dortario.listener.HttpRequestListener<com.dortario.common.LaborGroupInfo> arg2) {
    }
    public DialogGroupOrUpdateGroup(android.app.Activity arg0, com.dortario.common.LaborGroupInfo arg1, UpdateGroupNameListener arg2) {
    }
    public DialogGroupOrUpdateGroup(android.app.Activity arg0, com.dortario.common.LaborGroupInfo arg1, UpdateGroupListener arg2) {
    }
    public DialogGroupOrUpdateGroup() {
    }
}
