package com.dortario.mvvm.proexpenditure.bean;

import java.io.Serializable;

/**
 * One payment made against a payment request: its date ("yyyy-MM-dd") and amount in yuan.
 */
public class GetPaymentRecordByRequestBean implements Serializable {
    public String id;
    public String payment_time;
    public String payment_amount;
}
