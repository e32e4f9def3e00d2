/*
 * Shows unsettled wages for one project on two pages, labor group and person, each an
 * UnBalanceFragment given its type through the STRING argument. The ViewPager and a two-button
 * radio group stay in step through currentPosition, and selecting a page reloads that page's data.
 * fillData takes a count, a money text and privilegeRole, updates the header, and hides the search
 * button for role 1. Tapping the unset-amount entry opens the /unset/money route for a result, and
 * on return the current page reloads. A tip text opens a popup with the wage formula.
 */
package com.dortario.account.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.account.ui.adapter.CommonViewPagerAdapter;
import com.dortario.account.ui.dialog.DialogStatisticsFormula;
import com.dortario.account.ui.fragment.UnBalanceFragment;
import com.dortario.activity.BaseActivity;
import com.dortario.util.ScreenUtils;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.LayoutUnsetAccountBinding;
import com.jz.basic.tools.DisplayUtils;

import java.util.ArrayList;

public class UnBalanceListActivity extends BaseActivity implements View.OnClickListener {

    private String proId;
    private String groupId;
    /**
     * Index of the shown page, 0 for laborGroup and 1 for person. Both listeners update it, and
     * the radio listener's guards rely on it.
     */
    private int currentPosition = 0;
    private ArrayList<Fragment> fragments;
    /**
     * Horizontal arrow offset for the formula popup, computed on the first open and reused while
     * nonzero.
     */
    private int arrowRightOffX;
    private LayoutUnsetAccountBinding viewBinding;
    /**
     * Last role passed to fillData, 0 until then. Role 1 blocks navigation in onClick.
     */
    private int privilegeRole;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = LayoutUnsetAccountBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        initData();
        initView();
    }

    private void initData() {
        Intent intent = getIntent();
        proId = intent.getStringExtra("pro_id");
        groupId = intent.getStringExtra("group_id");
    }

    private void initView() {
        setTextTitle(R.string.un_balance);
        fragments = new ArrayList<>();
        UnBalanceFragment laborGroupFragment = new UnBalanceFragment();
        UnBalanceFragment perFragment = new UnBalanceFragment();
        laborGroupFragment.setArguments(getBundle("laborGroup"));
        perFragment.setArguments(getBundle("person"));
        fragments.add(laborGroupFragment);
        fragments.add(perFragment);
        ViewPager viewPager = viewBinding.viewPager;
        viewPager.setAdapter(new CommonViewPagerAdapter(getSupportFragmentManager(), fragments));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // Checking the radio button fires the radio listener, which returns early because
                // currentPosition already equals this position. The page then reloads through
                // findPage.
                switch (currentPosition) {
                    case 0:
                        viewBinding.radiobtnLeft.setChecked(true);
                        findPage("laborGroup", laborGroupFragment).loadData();
                        break;
                    case 1:
                        viewBinding.radiobtnRight.setChecked(true);
                        findPage("person", perFragment).loadData();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radiobtn_left) {
                // Without this guard, a swipe that checks the button would set the current item
                // again.
                if (currentPosition == 0) {
                    return;
                }
                viewPager.setCurrentItem(0);
                currentPosition = 0;
            } else if (checkedId == R.id.radiobtn_right) {
                if (currentPosition == 1) {
                    return;
                }
                viewPager.setCurrentItem(1);
                currentPosition = 1;
            }
        });


        viewBinding.btnSearch.setOnClickListener(this);
        viewBinding.txtUnBalanceTips.setOnClickListener(this);
        viewBinding.txtUnSetAmounts.setOnClickListener(this);
    }

    /**
     * Pages read their type from the STRING key.
     */
    private Bundle getBundle(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("STRING", type);
        return bundle;
    }

    /**
     * Returns the fragment the FragmentManager currently holds with the matching type argument, or
     * the given instance when none is found. This lets the page actually shown be reloaded even
     * when it is not the one created in initView.
     */
    private UnBalanceFragment findPage(String type, UnBalanceFragment fallback) {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof UnBalanceFragment && f.getArguments() != null
                    && type.equals(f.getArguments().getString("STRING"))) {
                return (UnBalanceFragment) f;
            }
        }
        return fallback;
    }

    public void fillData(int total, String money, int privilegeRole) {
        LayoutUnsetAccountBinding viewBinding = this.viewBinding;
        this.privilegeRole = privilegeRole;

        viewBinding.txtUnBalanceMoney.setText(money);

        // A positive count shows the divider, the colored count line and the search button. For
        // total 3 and role 1 the line reads '有' plus '3笔' in red, and the button is hidden again
        // below.
        if (total > 0) {
            viewBinding.viewLine1.setVisibility(View.VISIBLE);
            viewBinding.txtUnSetAmounts.setVisibility(View.VISIBLE);
            viewBinding.btnSearch.setVisibility(View.VISIBLE);
            CharSequence charSequence = Html.fromHtml(Utils.getHtmlColor666666(privilegeRole == 1 ? "有" : "你有 ")
                    + Utils.getHtml("#eb4e4e", total + "笔")
                    + Utils.getHtmlColor666666(" 点工还未设置工资金额"));
            viewBinding.txtUnSetAmounts.setText(charSequence);
            // Role 1 hides the search button even though the count line stays visible.
            viewBinding.btnSearch.setVisibility(privilegeRole == 1 ? View.GONE : View.VISIBLE);
        } else {
            viewBinding.viewLine1.setVisibility(View.GONE);
            viewBinding.txtUnSetAmounts.setVisibility(View.GONE);
            viewBinding.btnSearch.setVisibility(View.GONE);

        }

    }

    public String getProId() {
        return proId;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_search || id == R.id.txt_un_set_amounts) {
            if (privilegeRole == 1) {
                return;
            }
            // Request code 1; onActivityResult reloads the current page without checking any code.
            ARouter.getInstance().build("/unset/money").withString("pro_id", getProId()).navigation(this, 1);
        } else if (id == R.id.txt_un_balance_tips) {
            showRightFormulaDialog();
        }
    }

    private void showRightFormulaDialog() {
        int paddin = DisplayUtils.dp2px(this, 10);
        int[] location = getViewLocaltion(viewBinding.txtUnBalanceTips);
        // Places the popup 68dp above the tip text's top in window coordinates, 10dp from the
        // right edge.
        int offetY = location[1] - DisplayUtils.dp2px(this, 68);
        if (arrowRightOffX == 0) {
            // Distance from the tip text's right edge to the padded screen edge. For a 1080px
            // screen, 30px padding, a 60px-wide view and x 900, it is 1080 - 30 - 60 - 900 = 90.
            arrowRightOffX = ScreenUtils.getScreenWidth(getApplicationContext()) - paddin - viewBinding.txtUnBalanceTips.getWidth() - location[0];
        }
        DialogStatisticsFormula dialogStatisticsFormula = new DialogStatisticsFormula(this, "未结工资=点工工钱+包工工钱-已借支-已结算",
                2, arrowRightOffX);
        Window window = getWindow();
        View view = window.getDecorView();
        int gravity = Gravity.TOP | Gravity.END;
        dialogStatisticsFormula.showAtLocation(view, gravity, paddin, offetY);
    }

    /**
     * Fills [x, y] with the view's position in its window.
     */
    private int[] getViewLocaltion(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the instance in fragments when the manager holds no page of that type. loadData
        // runs only when that fragment is attached.
        Fragment fragment = findPage(currentPosition == 0 ? "laborGroup" : "person", (UnBalanceFragment) fragments.get(currentPosition));
        if (fragment != null && fragment.isAdded()) {
            ((UnBalanceFragment) fragment).loadData();
        }
    }
}
