/*
 * Holds a single contact string; WorkInfo uses this class as the type of its config field.
 */
package com.dortario.work.bean;

import java.io.Serializable;

public class WeChatCustomer implements Serializable {
    private String contact_us;

    public String getContact_us() {
        return contact_us;
    }
}
