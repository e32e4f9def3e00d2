/*
 * Serializable payment list for one labour group, as loaded by getLabourAccountDetail; each entry
 * pairs an amount and a time, both strings. The list has a getter but no setter, so code here
 * cannot replace it and it is null until populated by other means.
 */
package com.dortario.mvvm.labouraccount.bean;

import java.io.Serializable;
import java.util.List;

public class LabourAccountDetailBean implements Serializable {
    /** The payments made to the labour group. */
    private List<ExpendListBean> expend_list;

    public List<ExpendListBean> getExpend_list() {
        return expend_list;
    }


    public static class ExpendListBean implements Serializable {
        private String pay_amount;
        private String pay_time;

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }
    }
}
