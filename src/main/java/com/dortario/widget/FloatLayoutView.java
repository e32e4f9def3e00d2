package com.dortario.widget;

import java.util.List;
public class FloatLayoutView {
    public java.util.List<com.dortario.work.bean.FloatWindowConfigNewBean> getFloatList(String arg0) {
        return null;
    }
    public void setCloseBtnListener(Object arg0) {
    }
    public void initFloatWindow(com.dortario.work.bean.FloatWindowConfigNewBean arg0, int arg1) {
    }
}
