package com.dortario.dialog;

/** The add-member dialog under the name the account screens use. */
public class DiaLogAddMember extends com.dortario.mvvm.laborteam.dialog.DialogAddMember {
    public DiaLogAddMember(android.app.Activity activity, String title, int minNameLength, boolean phoneRequired) {
        super(activity, title, minNameLength, phoneRequired);
    }
}
