package com.dortario.work.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.activity.BaseActivity;
import com.dortario.work.ui.fragment.ContactRecordJobFragment;
import com.dortario.work.ui.fragment.ContactedMeLabourFragment;
import com.dortario.work.ui.fragment.MyContactLabourFragment;

/**
 * 联系记录：我联系的招工（ContactRecordJobFragment）、我联系的工人（MyContactLabourFragment）、
 * 联系我的工人（ContactedMeLabourFragment），点上方的标签切换。
 */
@Route(path = "/contact/record")
public class ContactRecordActivity extends BaseActivity {
    private static final String[] TITLES = {"我联系的招工", "我联系的工人", "联系我的工人"};
    private final Fragment[] fragments = {new ContactRecordJobFragment(), new MyContactLabourFragment(), new ContactedMeLabourFragment()};
    private final TextView[] tabs = new TextView[TITLES.length];
    private int contentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabRow = new LinearLayout(this);
        for (int i = 0; i < TITLES.length; i++) {
            final int index = i;
            tabs[i] = new TextView(this);
            tabs[i].setText(TITLES[i]);
            tabs[i].setPadding(24, 32, 24, 32);
            tabs[i].setOnClickListener(v -> show(index));
            tabRow.addView(tabs[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(tabRow);
        FrameLayout content = new FrameLayout(this);
        contentId = View.generateViewId();
        content.setId(contentId);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        show(0);
    }

    private void show(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            tabs[i].setTypeface(null, i == index ? Typeface.BOLD : Typeface.NORMAL);
            if (i == index) {
                if (fragments[i].isAdded()) {
                    transaction.show(fragments[i]);
                } else {
                    transaction.add(contentId, fragments[i]);
                }
            } else if (fragments[i].isAdded()) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commitNow();
    }
}
