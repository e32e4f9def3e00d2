package com.dortario.mvvm.labour_realname.bean;

import com.dortario.mvvm.laborteam.bean.IdentityInfo;
import java.io.Serializable;
import java.util.List;

public class RealNameRegistrationBean implements Serializable {
    private List<IdentityInfo.LaborGroupInfo> identity_info;
    private String user_info;

    public List<IdentityInfo.LaborGroupInfo> getIdentity_info() {
        return identity_info;
    }

    public void setIdentity_info(List<IdentityInfo.LaborGroupInfo> identity_info) {
        this.identity_info = identity_info;
    }

    public String getUser_info() {
        return user_info;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }
}
