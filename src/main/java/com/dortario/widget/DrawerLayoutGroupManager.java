package com.dortario.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dortario.common.LaborGroupInfo;
import com.dortario.listener.impl.CallBackSuccessListener;

/**
 * The labor-group side drawer of a member screen. It holds the screen's drawer, the group it was
 * opened for and the listener told about the loaded groups and the picked one.
 */
public class DrawerLayoutGroupManager extends RelativeLayout {

    private CallBackSuccessListener<LaborGroupInfo> callBackSuccessListener;
    private Activity activity;
    private DrawerLayout drawerLayout;
    private LaborGroupInfo groupInfo;
    private boolean isAdminOrCreator;
    private boolean unAutoPopCreateGroup;
    private boolean fromMemberManager;
    private int selectGroupItem = -1;

    public DrawerLayoutGroupManager(Context context) {
        this(context, null);
    }

    public DrawerLayoutGroupManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBackSuccessListener(CallBackSuccessListener<LaborGroupInfo> listener) {
        this.callBackSuccessListener = listener;
    }

    public void inflateView(Activity activity, DrawerLayout drawerLayout, LaborGroupInfo info, boolean isAdminOrCreator) {
        this.activity = activity;
        this.drawerLayout = drawerLayout;
        this.groupInfo = info;
        this.isAdminOrCreator = isAdminOrCreator;
    }

    /** When set, an empty group list does not prompt to create a group. */
    public void setUnAutoPopCreateGroup(boolean unAutoPopCreateGroup) {
        this.unAutoPopCreateGroup = unAutoPopCreateGroup;
    }

    public void fromMemberManager() {
        fromMemberManager = true;
    }

    public void closeKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /** Drops the chosen group. */
    public void clearFileter() {
        selectGroupItem = -1;
    }

    public void getLaborGroupList(Activity activity, int proId, int withMembers, int kind, int arg4) {
        this.activity = activity;
    }

    public void setSelectGroupItem(int position) {
        selectGroupItem = position;
    }
}
