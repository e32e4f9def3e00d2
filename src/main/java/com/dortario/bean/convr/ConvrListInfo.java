/*
 * Serializable holder of an int type and a list of ConvrGroup.
 */
package com.dortario.bean.convr;

import java.util.List;
public class ConvrListInfo implements java.io.Serializable {
    public int type;
    public java.util.List<com.dortario.bean.convr.ConvrGroup> convrGroups;
}
