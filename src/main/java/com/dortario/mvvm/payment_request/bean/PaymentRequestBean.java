package com.dortario.mvvm.payment_request.bean;

import java.io.Serializable;

/**
 * One payment request of the list: who asked, for how much (in fen, as the detail bean) and where
 * it stands.
 */
public class PaymentRequestBean implements Serializable {
    private String id;
    private String real_name;
    private String price;
    private String statu;
    private String create_time;

    public String getId() {
        return id;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getPrice() {
        return price;
    }

    public String getStatu() {
        return statu;
    }

    public String getCreate_time() {
        return create_time;
    }
}
