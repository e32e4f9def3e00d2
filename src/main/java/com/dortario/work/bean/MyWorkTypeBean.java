/*
 * Holds a single int type that can be read and set; it is 0 until setType is called.
 */
package com.dortario.work.bean;

import java.io.Serializable;

public class MyWorkTypeBean implements Serializable {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
