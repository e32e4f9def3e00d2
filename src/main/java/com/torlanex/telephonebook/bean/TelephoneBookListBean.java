/*
 * Serializable wrapper that holds a list of contact entries behind a single getter.
 */
package com.torlanex.telephonebook.bean;

import java.io.Serializable;
import java.util.List;

public class TelephoneBookListBean implements Serializable {
    private List<TelephoneBookBean> list;

    public List<TelephoneBookBean> getList() {
        return list;
    }
}
