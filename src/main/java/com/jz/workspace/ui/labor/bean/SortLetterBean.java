/*
 * Pairs one group letter with the members filed under it; both fields are final, and the list is
 * kept as the caller passed it.
 */
package com.jz.workspace.ui.labor.bean;

import java.util.List;

/**
 * 按首字母分组：sortLetters 为分组的字母，users 为组内成员
 */
public class SortLetterBean<T> {
    private final String sortLetters;
    private final List<T> users;

    public SortLetterBean(String sortLetters, List<T> users) {
        this.sortLetters = sortLetters;
        this.users = users;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public List<T> getUsers() {
        return users;
    }
}
