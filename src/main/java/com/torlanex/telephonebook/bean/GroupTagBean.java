/*
 * Serializable wrapper returning its one list of SelectGroupBean, possibly null.
 */
package com.torlanex.telephonebook.bean;

import java.io.Serializable;
import java.util.List;

public class GroupTagBean implements Serializable {
    private List<SelectGroupBean> list;

    public List<SelectGroupBean> getList() {
        return list;
    }
}
