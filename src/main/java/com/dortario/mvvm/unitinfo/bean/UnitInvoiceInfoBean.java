/*
 * Gson writes this bean as the invoice_info JSON in saveAndModify, using the field names below as
 * keys. By Gson's default, null fields are left out, so a type 3 unit, whose bean only has account
 * set, sends just that key.
 */
package com.dortario.mvvm.unitinfo.bean;

import java.io.Serializable;

/**
 * 单位的开票信息：发票抬头、纳税人识别号、地址、电话、开户行和账号（我方单位只用账号）。
 */
public class UnitInvoiceInfoBean implements Serializable {
    /**
     * The snake-case names are kept as they are because Gson uses them as the JSON keys.
     */
    private String invoice_title;
    private String taxpayer_number;
    private String address;
    private String telephone;
    private String open_account_bank;
    private String account;

    public String getInvoice_title() {
        return invoice_title;
    }

    public void setInvoice_title(String invoice_title) {
        this.invoice_title = invoice_title;
    }

    public String getTaxpayer_number() {
        return taxpayer_number;
    }

    public void setTaxpayer_number(String taxpayer_number) {
        this.taxpayer_number = taxpayer_number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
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
