/*
 * Shows ContactFragment as a screen of its own inside the fl_contacts container.
 */
package com.dortario.activity;

import android.os.Bundle;

import com.dortario.contact.fragment.ContactFragment;
import com.torlanex.jgj.corporate.R;

/**
 * 通讯录
 */
public class ContactsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.features_activity_contacts);
        // The fragment is added only on a fresh start; after re-creation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_contacts, new ContactFragment()).commit();
        }
    }
}
