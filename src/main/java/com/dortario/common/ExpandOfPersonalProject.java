/*
 * Holds a single public expand flag, false until set.
 */
package com.dortario.common;

public class ExpandOfPersonalProject implements java.io.Serializable {
    public boolean expand;
}
