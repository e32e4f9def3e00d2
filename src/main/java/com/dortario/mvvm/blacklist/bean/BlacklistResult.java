package com.dortario.mvvm.blacklist.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the blacklist, and whether any removal record exists (1) to show the record entry.
 */
public class BlacklistResult implements Serializable {
    private List<BlacklistBean> list;
    private int is_exists_balck_list_record;

    public List<BlacklistBean> getList() {
        return list;
    }

    public void setList(List<BlacklistBean> list) {
        this.list = list;
    }

    public int getIs_exists_balck_list_record() {
        return is_exists_balck_list_record;
    }

    public void setIs_exists_balck_list_record(int is_exists_balck_list_record) {
        this.is_exists_balck_list_record = is_exists_balck_list_record;
    }
}
