/*
 * Holds one director level as text, which the level chooser puts into its label unchanged.
 */
package com.dortario.mvvm.payment_request.bean;

import java.io.Serializable;

public class DirectorLevelBean implements Serializable {
    private String level;

    public DirectorLevelBean(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
