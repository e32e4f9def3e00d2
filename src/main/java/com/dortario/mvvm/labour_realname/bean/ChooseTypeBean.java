/*
 * Mutable, serializable filter option: the registration screen sets describe as its label and id
 * as its key, with an empty id meaning all.
 */
package com.dortario.mvvm.labour_realname.bean;

import java.io.Serializable;

public class ChooseTypeBean implements Serializable {
    private boolean choose;
    private String describe;
    /**
     * The registration screen uses this both for filtering and for the label test, where empty
     * means the "全部" option.
     */
    private String id;
    private int type;

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
