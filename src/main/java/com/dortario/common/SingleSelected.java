/*
 * Holds a row's name and a number kept as text. The name can only be given through the
 * constructor, while selecteNumber also has a setter.
 */
package com.dortario.common;

public class SingleSelected implements java.io.Serializable {
    private String selecteNumber;

    public String getSelecteNumber() {
        return selecteNumber;
    }

    public void setSelecteNumber(String selecteNumber) {
        this.selecteNumber = selecteNumber;
    }
    private String name;

    /** The row's text (name) and its number (selecteNumber). */
    public SingleSelected(String name, boolean arg1, boolean arg2, String selecteNumber) {
        this.name = name;
        this.selecteNumber = selecteNumber;
    }

    public String getName() {
        return name;
    }
    /**
     * Once any constructor is declared, Java adds no default one, so this keeps no-argument
     * creation possible. It leaves both fields null.
     */
    public SingleSelected() {
    }
}
