package com.dortario.adapter;

import java.util.List;
public class TeamCloudServerAdapter {
    public void setList(java.util.List<com.dortario.common.CloudBuyInfo> arg0) {
    }
}
