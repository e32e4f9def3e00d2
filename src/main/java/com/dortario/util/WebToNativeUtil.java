package com.dortario.util;

import com.torlanex.library.base.bean.SignBaseBean;

public class WebToNativeUtil {
    /** The group of a project or company as the sign-in screens take it. */
    public static SignBaseBean getSignBaseBean(com.dortario.common.GroupDiscussionInfo groupInfo) {
        SignBaseBean bean = new SignBaseBean();
        bean.setClass_type(groupInfo.getClass_type());
        bean.setGroup_id(groupInfo.getGroup_id());
        bean.setGroup_name(groupInfo.getGroup_name());
        return bean;
    }
}
