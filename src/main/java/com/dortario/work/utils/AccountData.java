package com.dortario.work.utils;

import com.dortario.common.account.AccountBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the account detail screen for each kind of record, in display order. Text rows
 * carry the item_type the text holder switches on; the wage standard row has its own type.
 */
public class AccountData {
    /** A read-only text row (group, date, member, contract type, recording way). */
    public static final int TYPE_TEXT = 1;
    /** The wage or contract standard row. */
    public static final int TYPE_SALARY = 2;
    /** A change-log row appended after the detail rows. */
    public static final int TYPE_LOG = 16;

    /** Day work (accounts_type 1) and day-based contract work (5): the rows, then the wage standard. */
    public static List<AccountBean> getAccountDetailAll(int billType) {
        List<AccountBean> list = commonRows(billType);
        list.add(new AccountBean("bill_type", TYPE_TEXT));
        list.add(new AccountBean("salary", TYPE_SALARY));
        return list;
    }

    /** Quantity-based contract work (8): the rows and the contract type, no wage standard. */
    public static List<AccountBean> getAccounQuantily(int billType) {
        List<AccountBean> list = commonRows(billType);
        list.add(new AccountBean("ALL_TYPE", TYPE_TEXT));
        list.add(new AccountBean("bill_type", TYPE_TEXT));
        return list;
    }

    /** Borrowing (3) and settlement (4): group, date and member. */
    public static List<AccountBean> getAccounBorrow(int accountsType, int billType) {
        return commonRows(billType);
    }

    /** Group and date; the member row only when named workers are recorded (bill_type other than 1, the headcount). */
    private static List<AccountBean> commonRows(int billType) {
        List<AccountBean> list = new ArrayList<>();
        list.add(new AccountBean("SELECTED_PROJECT", TYPE_TEXT));
        list.add(new AccountBean("SELECTED_DATE", TYPE_TEXT));
        if (billType != 1) {
            list.add(new AccountBean("group_member", TYPE_TEXT));
        }
        return list;
    }
}
