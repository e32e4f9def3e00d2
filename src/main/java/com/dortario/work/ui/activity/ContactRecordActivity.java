/*
 * Switches between three contact-record lists by tab, keeping each list fragment once it has been
 * created. onCreate binds the three tab views to indexes in the same order as the fragments array
 * and shows index 0. show then bolds the chosen tab, adds its fragment on first use or shows it
 * again, and hides the other fragments already added.
 */
package com.dortario.work.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.work.ui.fragment.ContactRecordJobFragment;
import com.dortario.work.ui.fragment.ContactedMeLabourFragment;
import com.dortario.work.ui.fragment.MyContactLabourFragment;
import com.torlanex.jgj.corporate.R;

/**
 * 联系记录：我联系的招工（ContactRecordJobFragment）、我联系的工人（MyContactLabourFragment）、
 * 联系我的工人（ContactedMeLabourFragment），点上方的标签切换。
 */
@Route(path = "/contact/record")
public class ContactRecordActivity extends BaseActivity {
    /**
     * Fragments are created once per activity instance. Index i pairs with tabs[i] and tabIds[i],
     * so the three arrays must stay in the same order.
     */
    private final Fragment[] fragments = {new ContactRecordJobFragment(), new MyContactLabourFragment(), new ContactedMeLabourFragment()};
    private final TextView[] tabs = new TextView[fragments.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_record);
        ((TextView) findViewById(R.id.title)).setText("联系记录");
        int[] tabIds = {R.id.tab_contact_job, R.id.tab_my_contact_labour, R.id.tab_contacted_me};
        for (int i = 0; i < tabIds.length; i++) {
            // A copy of i for the click lambda, since the changing loop variable cannot be
            // captured.
            final int index = i;
            tabs[i] = findViewById(tabIds[i]);
            tabs[i].setOnClickListener(v -> show(index));
        }
        show(0);
    }

    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
            if (i == index) {
                // The first visit adds the fragment to the container and later visits only show
                // it, so its state survives switching. Example: tapping tab 1 and then tab 0 hides
                // fragment 1 and shows fragment 0 without recreating it.
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.add(R.id.fl_record_content, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow applies the transaction at once, so isAdded already reflects it on the next
        // tap.
        transaction.commitNow();
    }
}
