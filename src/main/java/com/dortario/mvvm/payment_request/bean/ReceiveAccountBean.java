/*
 * A receiving bank account: holder name, card number, bank, and an id. The id stays null for an
 * account built in the add sheet and is copied over when one is edited.
 */
package com.dortario.mvvm.payment_request.bean;

import java.io.Serializable;

public class ReceiveAccountBean implements Serializable {
    private String account_name;
    private String card_num;
    private String open_account_bank;
    /**
     * Public as well as reachable through getId and setId. AddReceiveAccountDialog writes it
     * directly.
     */
    public String id;

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getOpen_account_bank() {
        return open_account_bank;
    }

    public void setOpen_account_bank(String open_account_bank) {
        this.open_account_bank = open_account_bank;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
