/*
 * Provides show and two constructors, all with empty bodies, so it displays nothing.
 */
package com.dortario.dialog;

public class DialogProjectJgj {
    public void show() {
    }
    public DialogProjectJgj(android.app.Activity activity, String classType, String groupId, com.dortario.common.GroupMemberInfo memberInfo) {
    }
    public DialogProjectJgj() {
    }
}
