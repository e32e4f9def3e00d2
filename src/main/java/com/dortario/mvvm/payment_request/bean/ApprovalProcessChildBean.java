package com.dortario.mvvm.payment_request.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One cell of an approval node's person grid: kind 1 is a person (or a director level), kind 2 the
 * trailing add slot, which carries no user.
 */
public class ApprovalProcessChildBean implements Serializable, MultiItemEntity {
    public static final int TYPE_USER = 1;
    public static final int TYPE_ADD = 2;

    private int itemType;
    private ApprovalProcessUserBean user_info;

    public ApprovalProcessChildBean(int itemType, ApprovalProcessUserBean user_info) {
        this.itemType = itemType;
        this.user_info = user_info;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ApprovalProcessUserBean getUser_info() {
        return user_info;
    }
}
