package com.dortario.common;

public class WechatCustomerConfigBean {
    private int wechat_customer_position_config;

    public int getWechat_customer_position_config() {
        return wechat_customer_position_config;
    }

    public void setWechat_customer_position_config(int wechat_customer_position_config) {
        this.wechat_customer_position_config = wechat_customer_position_config;
    }
    private int wechat_customer_switch;

    public int getWechat_customer_switch() {
        return wechat_customer_switch;
    }

    public void setWechat_customer_switch(int wechat_customer_switch) {
        this.wechat_customer_switch = wechat_customer_switch;
    }
    private boolean wechat_account_data;

    public boolean getWechat_account_data() {
        return wechat_account_data;
    }

    public void setWechat_account_data(boolean wechat_account_data) {
        this.wechat_account_data = wechat_account_data;
    }
    public static class WeChatModelConfigSwitch {
    }
}
