/*
 * Holds the customer-service config as three levels of plain fields. The top level holds the
 * global switch and two nested objects. The account data wraps a common config that carries the
 * account string, and the position config carries one switch. No method checks, converts or
 * defaults any value. A part that was never set reads as null and an unset switch reads as 0, so a
 * caller walking down to the account must check each level for null.
 */
package com.dortario.common;

/**
 * The stored WeChat customer-service config ("wechat_customer_config"): the global switch, the
 * switches of each position and the service account.
 */
public class WechatCustomerConfigBean {
    /**
     * Kept as an int, not a boolean, so any number set here is stored unchanged.
     */
    private int wechat_customer_switch;
    private WeChatModelConfigSwitch wechat_customer_position_config;
    private WechatAccountData wechat_account_data;

    public int getWechat_customer_switch() {
        return wechat_customer_switch;
    }

    public void setWechat_customer_switch(int wechat_customer_switch) {
        this.wechat_customer_switch = wechat_customer_switch;
    }

    public WeChatModelConfigSwitch getWechat_customer_position_config() {
        return wechat_customer_position_config;
    }

    public void setWechat_customer_position_config(WeChatModelConfigSwitch wechat_customer_position_config) {
        this.wechat_customer_position_config = wechat_customer_position_config;
    }

    public WechatAccountData getWechat_account_data() {
        return wechat_account_data;
    }

    public void setWechat_account_data(WechatAccountData wechat_account_data) {
        this.wechat_account_data = wechat_account_data;
    }

    public static class WeChatModelConfigSwitch {
        private int wechat_customer_worker_detail_switch;

        public int getWechat_customer_worker_detail_switch() {
            return wechat_customer_worker_detail_switch;
        }

        public void setWechat_customer_worker_detail_switch(int wechat_customer_worker_detail_switch) {
            this.wechat_customer_worker_detail_switch = wechat_customer_worker_detail_switch;
        }
    }

    /**
     * Adds one level between the top and the account string, giving the path
     * getWechat_account_data().getCommon_config().getWechat_account().
     */
    public static class WechatAccountData {
        private CommonConfig common_config;

        public CommonConfig getCommon_config() {
            return common_config;
        }

        public void setCommon_config(CommonConfig common_config) {
            this.common_config = common_config;
        }
    }

    public static class CommonConfig {
        private String wechat_account;

        public String getWechat_account() {
            return wechat_account;
        }

        public void setWechat_account(String wechat_account) {
            this.wechat_account = wechat_account;
        }
    }
}
