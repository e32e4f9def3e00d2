/*
 * Hosts three tab fragments (contacts, work bench, mine) in one container and swaps them by hide
 * and show. Each fragment is created the first time its tab is picked and is tagged with its
 * TAB_JUMPS key, so the fragment manager can hand it back after re-creation. The
 * CHANGE_APP_NAVIGATION_STRING extra picks the tab on launch and on each new intent. With no
 * logged-in user, login opens after the first tab is shown.
 */
package com.dortario.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.application.UclientApplication;
import com.dortario.contact.fragment.ContactFragment;
import com.dortario.fragment.MineNewFragment;
import com.dortario.fragment.home.HomeWorkFunctionFragment;
import com.jz.common.constance.IntentConstance;
import com.jz.common.i.IUserExitProvider;
import com.torlanex.jgj.corporate.R;

/**
 * Main screen: its tabs (contacts, work bench and mine), swapped by show/hide. With no user logged in it opens the
 * login guide; the tabs reload what they show when they resume after it.
 */
@Route(path = "/main/home")
public class AppMainActivity extends AppCompatActivity {

    /**
     * These arrays run in parallel with tabIds and fragments: index i names the same tab in each,
     * and the titles' count sizes the arrays.
     */
    private static final String[] TAB_TITLES = {"通讯录", "工作台", "我的"};
    private static final String[] TAB_JUMPS = {IntentConstance.TO_HOME_CONTACT, IntentConstance.TO_OPERATING_FLOOR, IntentConstance.TO_HOME_MY};
    private static final int TAB_WORK = 1;
    private static final int TAB_MINE = 2;

    private final Fragment[] fragments = new Fragment[TAB_TITLES.length];
    private final TextView[] tabs = new TextView[TAB_TITLES.length];
    /**
     * A value of -1 means no tab has been shown yet, which selectTab and tabOf both check.
     */
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_main);
        int[] tabIds = {R.id.tab_contact, R.id.tab_work, R.id.tab_mine};
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i] = findViewById(tabIds[i]);
            tabs[i].setOnClickListener(v -> selectTab(index));
        }
        // After re-creation the fragment manager restores the fragments by tag; picking them up
        // here keeps selectTab from adding a second copy.
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag(TAB_JUMPS[i]);
        }
        selectTab(tabOf(getIntent()));
        if (!UclientApplication.isLogin()) {
            // This runs after the first tab is committed, so login opens over a filled main
            // screen.
            ARouter.getInstance().navigation(IUserExitProvider.class).jumpToLogin(this, null, 3);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the intent makes later getIntent calls see the new extras.
        setIntent(intent);
        selectTab(tabOf(intent));
    }

    /**
     * The tab named by the "change_app_navigation_string" extra; any other value opens the first.
     */
    private int tabOf(Intent intent) {
        String jumpTo = intent.getStringExtra(IntentConstance.CHANGE_APP_NAVIGATION_STRING);
        for (int i = 0; i < TAB_JUMPS.length; i++) {
            if (TAB_JUMPS[i].equals(jumpTo)) {
                return i;
            }
        }
        // When no key matches, the current tab stays; only before any tab is shown does this give
        // 0. A new intent with no extra while on mine returns 2, and selectTab then does nothing.
        return currentTab < 0 ? 0 : currentTab;
    }

    private void selectTab(int index) {
        // Picking the tab already shown does nothing.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(fragments[currentTab]);
            tabs[currentTab].setTextColor(Color.GRAY);
        } else {
            // On the first selection there is no current tab to hide, so every fragment already
            // present other than the target is hidden.
            for (int i = 0; i < fragments.length; i++) {
                if (i != index && fragments[i] != null) {
                    transaction.hide(fragments[i]);
                }
            }
        }
        if (fragments[index] == null) {
            // Index 2 builds MineNewFragment, index 1 HomeWorkFunctionFragment, and any other
            // index ContactFragment.
            fragments[index] = index == TAB_MINE ? new MineNewFragment() : index == TAB_WORK ? new HomeWorkFunctionFragment() : new ContactFragment();
            transaction.add(R.id.fl_main_container, fragments[index], TAB_JUMPS[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commitNow applies the change at once, so the fragment is in place before the tab color
        // and currentTab change.
        transaction.commitNow();
        tabs[index].setTextColor(Color.BLACK);
        currentTab = index;
    }

    /**
     * The mine tab shows the sum of its badges (feedback and pending orders).
     */
    public void checkMyRedDotStatus(int total) {
        // A total of 3 shows "我的 ●"; a total of 0 or below restores the plain title.
        tabs[TAB_MINE].setText(total > 0 ? TAB_TITLES[TAB_MINE] + " ●" : TAB_TITLES[TAB_MINE]);
    }
}
