package com.dortario.mvvm.blacklist.bean;

import java.io.Serializable;

public class BlacklistDetailResult implements Serializable {
    private String log_list;
    private String user_info;

    public String getLog_list() {
        return log_list;
    }

    public void setLog_list(String log_list) {
        this.log_list = log_list;
    }

    public String getUser_info() {
        return user_info;
    }

    public void setUser_info(String user_info) {
        this.user_info = user_info;
    }

    public static class BlacklistDetailUserInfo implements Serializable {

    }
}
