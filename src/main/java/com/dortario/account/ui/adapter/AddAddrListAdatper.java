/*
 * Adds no behaviour of its own. The constructor only moves the listener from last to third place
 * to match MemberManagerAdapter's constructor.
 */
package com.dortario.account.ui.adapter;

import android.content.Context;

import com.dortario.common.JgjAddrList;
import com.dortario.listener.SelectMemberCallBackListener;

import java.util.List;

/**
 * 选择记工成员的列表，与成员管理列表相同
 */
public class AddAddrListAdatper extends MemberManagerAdapter {

    public AddAddrListAdatper(Context context, List<JgjAddrList> list, boolean isMultipartPerson, boolean isShowTelIcon, boolean isShowRemark, SelectMemberCallBackListener listener) {
        super(context, list, listener, isMultipartPerson, isShowTelIcon, isShowRemark);
    }
}
