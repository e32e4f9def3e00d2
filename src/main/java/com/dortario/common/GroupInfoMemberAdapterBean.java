/*
 * Pairs one JgjAddrList entry with an int itemType that a caller can branch on per row; until the
 * setters run, the entry is null and itemType is 0.
 */
package com.dortario.common;

public class GroupInfoMemberAdapterBean implements java.io.Serializable {
    private com.dortario.common.JgjAddrList jgjAddrListBean;

    public com.dortario.common.JgjAddrList getJgjAddrListBean() {
        return jgjAddrListBean;
    }

    public void setJgjAddrListBean(com.dortario.common.JgjAddrList jgjAddrListBean) {
        this.jgjAddrListBean = jgjAddrListBean;
    }
    private int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
