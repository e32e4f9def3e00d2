package com.dortario.mvvm.unitinfo.bean;

import java.io.Serializable;

/**
 * One bank account of a unit: the account holder, the bank it is opened at and the number.
 */
public class UnitBankBean implements Serializable {
    private String account_name;
    private String open_account_bank;
    private String account;

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getOpen_account_bank() {
        return open_account_bank;
    }

    public void setOpen_account_bank(String open_account_bank) {
        this.open_account_bank = open_account_bank;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
