package com.dortario.util;

import com.torlanex.library.base.bean.SignBaseBean;

public class WebToNativeUtil {
    /** The group of a project or company as the sign-in screens take it. */
    public static SignBaseBean getSignBaseBean(com.dortario.common.GroupDiscussionInfo arg0) {
        SignBaseBean bean = new SignBaseBean();
        bean.setClass_type(arg0.getClass_type());
        bean.setGroup_id(arg0.getGroup_id());
        bean.setGroup_name(arg0.getGroup_name());
        return bean;
    }
}
