package com.dortario.dialog;

/** The add-member dialog under the name the account screens use. */
public class DiaLogAddMember extends com.dortario.mvvm.laborteam.dialog.DialogAddMember {
    public DiaLogAddMember(android.app.Activity arg0, String arg1, int arg2, boolean arg3) {
        super(arg0, arg1, arg2, arg3);
    }
}
