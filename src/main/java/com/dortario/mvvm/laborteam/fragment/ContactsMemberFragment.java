/*
 * Reads the phone's contacts into people for the picker and shows them through the base class. It
 * then locks the ones whose number the host activity reports as already added. It must be hosted
 * by TeamMemberActivity, because loadMembers casts to it.
 */
package com.dortario.mvvm.laborteam.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.dortario.common.JgjAddrList;
import com.dortario.listener.SelectMemberCallBackListener;
import com.dortario.mvvm.laborteam.activity.TeamMemberActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 手机通讯录: the phone's contacts, to add to a labour team. Without the contacts permission the
 * list stays empty; contacts whose number is already in the team cannot be picked.
 */
public class ContactsMemberFragment extends BaseTeamMemberChooseFragment {

    public static ContactsMemberFragment newInstance(Bundle bundle, SelectMemberCallBackListener listener) {
        return init(new ContactsMemberFragment(), bundle, listener);
    }

    @Override
    protected void loadMembers() {
        TeamMemberActivity activity = (TeamMemberActivity) requireActivity();
        List<JgjAddrList> contacts = new ArrayList<>();
        if (activity.checkContactsPermission()) {
            contacts = readContacts();
        }
        showMembers(contacts);
        // Runs after showMembers, which makes everyone clickable; locking any earlier would be
        // undone.
        String tels = activity.getSelectedTels();
        if (!TextUtils.isEmpty(tels)) {
            Set<String> added = new HashSet<>();
            // The value is comma-separated: "13800000000,13900000000" gives two numbers. Matching
            // is exact, so a contact stored as +8613800000000 stays clickable.
            for (String tel : tels.split(",")) {
                added.add(tel);
            }
            for (JgjAddrList contact : list) {
                if (added.contains(contact.getTelephone())) {
                    contact.setIs_clickable(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /** Each phone number once, with its contact's name; spaces and dashes are dropped. */
    private List<JgjAddrList> readContacts() {
        List<JgjAddrList> contacts = new ArrayList<>();
        Set<String> tels = new HashSet<>();
        // The columns are requested in this order, so index 0 is the name and index 1 the number.
        Cursor cursor = requireContext().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        // A null cursor gives an empty list, shown the same way as a denied permission.
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                String tel = cursor.getString(1);
                if (TextUtils.isEmpty(tel)) {
                    continue;
                }
                // For example, 138 0000-0000 becomes 13800000000, so the same number written two
                // ways is kept once.
                tel = tel.replace(" ", "").replace("-", "");
                // The first contact read with a number keeps it; later contacts with that number
                // are skipped.
                if (tels.add(tel)) {
                    JgjAddrList contact = new JgjAddrList();
                    contact.setReal_name(cursor.getString(0));
                    contact.setTelephone(tel);
                    contacts.add(contact);
                }
            }
        } finally {
            // Closed in finally so the cursor is freed even if reading throws.
            cursor.close();
        }
        return contacts;
    }
}
