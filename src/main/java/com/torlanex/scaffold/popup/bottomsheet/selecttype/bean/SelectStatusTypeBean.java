/*
 * Type item whose editability comes from its is_allow field instead of the base constant; status
 * is stored but not read here.
 */
package com.torlanex.scaffold.popup.bottomsheet.selecttype.bean;

/**
 * 带状态的类型项：is_allow为1可编辑，status为1（启用中）时不能删除
 */
public class SelectStatusTypeBean extends SelectTypeBean {

    public int is_allow;

    public int status;

    @Override
    public Integer isAllow() {
        return is_allow;
    }
}
