/*
 * Holds one letter group of the contact list: the sort letter shared by the group and the members
 * filed under it. FragmentContactViewModel.setUsers builds these while it walks the sorted
 * members.
 */
package com.dortario.contact.bean;

import com.dortario.common.GroupMemberInfo;
import java.io.Serializable;
import java.util.List;

public class ContactUserBean implements Serializable {
    private String sortLetters;
    private List<GroupMemberInfo> users;

    public ContactUserBean(String sortLetters, List<GroupMemberInfo> users) {
        this.sortLetters = sortLetters;
        this.users = users;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public List<GroupMemberInfo> getUsers() {
        return users;
    }
}
