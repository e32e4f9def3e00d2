/*
 * Serializable holder for a pending order. The inner bean keeps the order id, package id, the
 * price as a string and the pay-type code, all read through getters only.
 */
package com.dortario.activity.me.bean;

/**
 * 已购服务：待支付订单的套餐、价格和支付方式
 */
public class PurchasedItemsResultBean implements java.io.Serializable {

    public static class PurchasedItemsBean implements java.io.Serializable {
        /** 订单id */
        private String id;
        /** 套餐id */
        private String package_id;
        /** 订单价格 */
        private String order_price;
        /** 支付方式：1微信，2支付宝 */
        private int pay_type;

        public String getId() {
            return id;
        }

        public String getPackage_id() {
            return package_id;
        }

        public String getOrder_price() {
            return order_price;
        }

        /**
         * Returns the raw code: 1 and 2 are the documented values, and an unset int reads as 0.
         */
        public int getPay_type() {
            return pay_type;
        }
    }
}
