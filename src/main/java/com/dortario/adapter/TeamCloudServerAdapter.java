package com.dortario.adapter;

import java.util.List;
public class TeamCloudServerAdapter {
    public void setList(java.util.List<com.dortario.common.CloudBuyInfo> arg0) {
    }
    public TeamCloudServerAdapter(android.app.Activity arg0, Object arg1, String arg2, String arg3, String arg4, Object arg5, String arg6, com.dortario.dialog.appserver.DialogBuyAppServer.PayBackListener arg7) {
    }
    public TeamCloudServerAdapter() {
    }
}
