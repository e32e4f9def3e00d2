/*
 * Serializable holder for a single id, read through its getter.
 */
package com.torlanex.telephonebook.bean;

import java.io.Serializable;

public class AddMemberInfo implements Serializable {
    private int pro_tel_id;

    public int getPro_tel_id() {
        return pro_tel_id;
    }
}
