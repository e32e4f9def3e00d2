/*
 * Base for person-list adapters. Subclasses supply the BaseAdapter members and reuse
 * setTelphoneAndRealName, which fills two optional TextViews and shows empty text for a null or
 * empty name or phone.
 */
package com.dortario.adapter;

import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 人员列表的基类：按首字母分组的列表共用的显示
 */
public abstract class PersonBaseAdapter extends BaseAdapter {

    /**
     * 显示姓名和电话；没有时显示为空
     */
    protected void setTelphoneAndRealName(String realName, String telephone, TextView name, TextView tel) {
        if (name != null) {
            name.setText(TextUtils.isEmpty(realName) ? "" : realName);
        }
        if (tel != null) {
            tel.setText(TextUtils.isEmpty(telephone) ? "" : telephone);
        }
    }
}
