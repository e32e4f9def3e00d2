/*
 * Lets the user pick labour-group members from two pages, frequent workers and phone contacts,
 * then hands the choice back to the caller. The launch extras decide single-pick or multi-select
 * mode before any view is built. Single-pick returns one person with result code 288 and finishes.
 * Multi-select collects checked people in selectList through the fragments' callbacks and submits
 * them through the view model, and the view model's LiveData then triggers result code 289. Both
 * fragments call back into this activity for the shared selection, the already-added ids and
 * phones, and the contacts permission check.
 */
package com.dortario.mvvm.laborteam.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.account.ui.adapter.CommonViewPagerAdapter;
import com.dortario.account.ui.adapter.GroupMemberRecyclerViewAdapter;
import com.dortario.common.JgjAddrList;
import com.dortario.listener.SelectMemberCallBackListener;
import com.dortario.mvvm.laborteam.dialog.DialogAddMember;
import com.dortario.mvvm.laborteam.dialog.DialogSearchMember;
import com.dortario.mvvm.laborteam.fragment.ContactsMemberFragment;
import com.dortario.mvvm.laborteam.fragment.TeamMemberListFragment;
import com.dortario.mvvm.laborteam.viewmodel.LaborTeamViewModel;
import com.dortario.util.CommonMethod;
import com.dortario.util.SPUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.AddLabourGroupMemberBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.jgj.corporate.databinding.SearchViewLayoutGrayBinding;
import com.torlanex.library.core.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加班组成员
 */
@Route(path = "/labour/add_team_member")
public class TeamMemberActivity extends BaseActivity<AddLabourGroupMemberBinding, LaborTeamViewModel> implements View.OnClickListener, SelectMemberCallBackListener {

    /**
     * Created anew on each open of the add dialog, so only the latest dialog is kept here.
     */
    private GroupMemberRecyclerViewAdapter horizontalAdapter;
    private ArrayList<Fragment> fragments = null;
    private DialogAddMember dialogAddMember;
    /**
     * Last page chosen through the radio group; the check listener compares against it to ignore a
     * tap on the page already shown.
     */
    private int mCurrentIndex;//ViewPager滑动的索引
    public static final int COMMON_WORKER = 0;//常用工人
    public static final int LOCAL_TEL_CONTACTS = 1;//本地联系人
    /**
     * Filled from the "STRING" extra; checkSelectedPerson reads it to disable people who are
     * already in the group.
     */
    private String uIds;// 已经添加的工人ID，用逗号分隔的字符串
    boolean isMultipartPerson;// 是否多选添加成员
    private String tels;//已经添加的联系人，用逗号分隔的字符串
    /**
     * Updated by onPageSelected only; the radio listener keeps its own mCurrentIndex.
     */
    private int currentPosition;//viewPager当前所在的位置
    /**
     * People checked in multi-select mode, added and removed by the fragments through
     * addSingleObject and deleteSingleObject; its size drives the confirm button text.
     */
    private ArrayList<JgjAddrList> selectList = new ArrayList<>();
    private String labourGroupId;// 班组的ID

    private NavigationCenterTitleBinding bindingNavigation;
    private SearchViewLayoutGrayBinding bindingSearch;

    /**
     * Opens this screen with request code 1, so the caller gets 288 or 289 in onActivityResult;
     * checkIds and tels must be comma-separated strings matching how uIds and tels are split
     * later.
     */
    public static void startAction(Activity activity, Bundle bundle, boolean isMultipartPerson, String labourGroupId, String checkIds, String tels) {
        ARouter.getInstance().build("/labour/add_team_member")
                .with(bundle)
                .withBoolean("BOOLEAN", isMultipartPerson)
                .withString("laborGroupId", labourGroupId)
                .withString("STRING", checkIds)
                .withString("STRING1", tels)
                .navigation(activity, 1);
    }

    @Override
    protected void preActive() {
        // Intent data must be read first: initView picks title and buttons from isMultipartPerson,
        // and getBundle passes labourGroupId and the view model's group id bean to the fragments.
        initIntentData();
        initView();
        initListener();
    }

    @Override
    protected void dataObserve() {

    }

    @Override
    protected void subscribeObserver() {
        // Emits after the add dialog's addUser call in multi-select mode; any non-null member ends
        // the screen with 289 and the original intent.
        mViewModel.addMemberLiveData.observe(this, member -> {
            if (member != null) {
                Intent intent = getIntent();
                TeamMemberActivity.this.setResult(289, intent);
                TeamMemberActivity.this.finish();
            }
        });
        // Emits after operatorUser submits the selection; an empty or null list leaves the screen
        // open.
        mViewModel.operateUserLiveData.observe(this, selectedList -> {
            if (selectedList != null && !selectedList.isEmpty()) {
                setResult(289, getIntent());
                TeamMemberActivity.this.finish();
            }
        });
    }

    private void initView() {
        // Both title bar and search bar are bound onto the same root, since their views are part
        // of this layout.
        bindingNavigation = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        bindingSearch = SearchViewLayoutGrayBinding.bind(mViewBinding.getRoot());

        bindingNavigation.title.setText(isMultipartPerson ? R.string.add_team_member : R.string.choose_foreman);
        bindingSearch.tvEdit.setHint("请输入姓名或手机号码查找");
        // Multi-select shows the bottom bar with add and confirm; single-pick shows only the add
        // button.
        if (isMultipartPerson) {
            mViewBinding.llBottom.setVisibility(View.VISIBLE);
            mViewBinding.btnAdd.setVisibility(View.GONE);
        } else {
            mViewBinding.llBottom.setVisibility(View.GONE);
            mViewBinding.btnAdd.setVisibility(View.VISIBLE);

        }
        initViewPager();
        // Sets the confirm label for the empty selection, "确定添加" with no count.
        initRedBtnText();
    }

    private void initListener() {
        mViewBinding.tvAddMember.setOnClickListener(this);
        mViewBinding.tvConfirm.setOnClickListener(this);
        bindingSearch.tvEdit.setOnClickListener(view -> showSearchDialog());

        mViewBinding.btnAdd.setOnClickListener(view -> showAddUserDialog());
    }

    private void showSearchDialog() {
        // The fragment lists can only be read after initViewPager has run.
        if (fragments == null) {
            return;
        }
        // Either list stays null if its fragment type is missing from the pager.
        ArrayList arrayList1 = null;
        ArrayList arrayList2 = null;
        for (Fragment fragment : fragments) {
            if (fragment instanceof TeamMemberListFragment) {
                arrayList1 = ((TeamMemberListFragment) fragment).getList();
            }
            if (fragment instanceof ContactsMemberFragment) {
                arrayList2 = ((ContactsMemberFragment) fragment).getList();
            }
        }
        // Loading stays visible until getAllUserList emits, then the search dialog drops down
        // under the title bar.
        mViewModel.showLoadingUI(true);
        mViewModel.getAllUserList(arrayList1, arrayList2).observe(this, jgjAddrListBeans -> {
            mViewModel.showLoadingUI(false);
            new DialogSearchMember(this, jgjAddrListBeans, !isMultipartPerson, isMultipartPerson, data -> {
                // The returned bean carries only organiza uid, uid, real name and organiza id, not
                // the phone number.
                JgjAddrList jgjAddrList = new JgjAddrList();
                jgjAddrList.setOrganiza_uid(data.getOrganiza_uid());
                jgjAddrList.setUid(data.getUid());
                jgjAddrList.setReal_name(data.getReal_name());
                jgjAddrList.setOrganiza_id(data.getOrganiza_id());
                Intent intent = getIntent();
                intent.putExtra("BEAN", jgjAddrList);
                // click_type is put only on the frequent-workers page, with value 0; callers can
                // tell a contacts pick by its absence.
                if (mViewBinding.viewPager.getCurrentItem() == COMMON_WORKER) {
                    intent.putExtra("click_type", mViewBinding.viewPager.getCurrentItem());
                }
                TeamMemberActivity.this.setResult(288, intent);
                TeamMemberActivity.this.finish();
            }).showAsDropDown(bindingNavigation.layoutHead);
        });
    }

    private void initIntentData() {
        mViewModel.initGroupIdClassType(getIntent());
        isMultipartPerson = getIntent().getBooleanExtra("BOOLEAN", false);
        uIds = getIntent().getStringExtra("STRING");
        tels = getIntent().getStringExtra("STRING1");
        labourGroupId = getIntent().getStringExtra("laborGroupId");
        mViewModel.setLabourGroupId(labourGroupId);
    }


    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Page order fixes the index constants: index 0 is the worker list, index 1 the contacts
        // list.
        fragments = new ArrayList<>();
        TeamMemberListFragment commonWorkFragment = TeamMemberListFragment.newInstance(getBundle(COMMON_WORKER), this);
        ContactsMemberFragment localVillagePersonFragment = ContactsMemberFragment.newInstance(getBundle(LOCAL_TEL_CONTACTS), this);

        fragments.add(commonWorkFragment);
        fragments.add(localVillagePersonFragment);
        final RadioButton leftRadioBtn = mViewBinding.radiobtnLeft;
        final RadioButton rightRadioBtn = mViewBinding.radiobtnRight;

        leftRadioBtn.setText("常选人员");
        rightRadioBtn.setText("手机通讯录");

        ViewPager viewPager = mViewBinding.viewPager;

        CommonViewPagerAdapter viewPagerAdapter = new CommonViewPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(viewPagerAdapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a radio button here fires the group's listener, which calls
                // setCurrentItem on the page already shown and updates mCurrentIndex, so swipes
                // and taps stay in step.
                currentPosition = position;
                switch (currentPosition) {
                    case COMMON_WORKER:
                        leftRadioBtn.setChecked(true);
                        break;

                    case LOCAL_TEL_CONTACTS:
                        rightRadioBtn.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mViewBinding.navigationView.setOnCheckedChangeListener((radioGroup, i) -> {
                    switch (i) {
                        case R.id.radiobtn_left:
                            // Guards against reloading when the current tab is tapped again.
                            if (mCurrentIndex == COMMON_WORKER) {//防止多次点击
                                return;
                            }
                            viewPager.setCurrentItem(COMMON_WORKER);
                            mCurrentIndex = COMMON_WORKER;
                            break;
                        case R.id.radiobtn_right:
                            if (mCurrentIndex == LOCAL_TEL_CONTACTS) {
                                return;
                            }
                            viewPager.setCurrentItem(LOCAL_TEL_CONTACTS);
                            mCurrentIndex = LOCAL_TEL_CONTACTS;
                            break;
                        default:
                            break;
                    }
                }
        );
    }

    /**
     * Each fragment gets its list type, a nested "args" bundle from the group id bean, the
     * selection mode and the group id.
     */
    private Bundle getBundle(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("contacts_type", type);
        bundle.putBundle("args", mViewModel.getGroupIdBean().createBundleInner());
        bundle.putBoolean("is_multipart_person", isMultipartPerson);
        bundle.putString("laborGroupId", labourGroupId);
        return bundle;
    }


    private void initRedBtnText() {
        int count = selectList.size();
        // For example, three checked people give "确定添加(3)".
        mViewBinding.tvConfirm.setText(count == 0 ? "确定添加" : "确定添加(" + count + ")");

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_member:
                showAddUserDialog();
                break;

            case com.jz.common.R.id.tv_confirm:
                if (selectList == null || selectList.size() == 0) {
                    finish();
                }
                // Counts people already in the group from the "selected_ids" extra; "a,b,c" gives
                // 3, and a missing or empty extra gives 0.
                String personNumber = getIntent().getStringExtra("selected_ids");
                int j = 0;
                if (!TextUtils.isEmpty(personNumber)) {
                    j = personNumber.split(",").length;
                }
                // The limit is read from stored preferences, 220 when unset; with 3 existing and
                // 218 chosen, 221 exceeds 220 and the submit is blocked with a notice.
                int max = (int) SPUtils.get(getApplicationContext(), "group_person_max_num", 220, "jlongg");
                if (selectList.size() + j > max) {
                    CommonMethod.makeNoticeLong(this, "该班组人数已达上限", false);
                    return;
                }
                operatorUser(selectList);
                break;
        }
    }

    private void showAddUserDialog() {
        // In multi-select mode the entered person is sent to the server through addUser and the
        // screen closes on addMemberLiveData; in single-pick mode the person is returned directly
        // with 288.
        dialogAddMember = new DialogAddMember(TeamMemberActivity.this, "添加成员", 2, true);
        dialogAddMember.setListener((phone, realName, role, uid) -> {
            if (isMultipartPerson) {
                mViewModel.addUser(realName, phone);
            } else {
                Intent intent = getIntent();
                JgjAddrList jgjAddrList = new JgjAddrList();
                jgjAddrList.setTelephone(phone);
                jgjAddrList.setReal_name(realName);
                // Uid is set only when the dialog supplies one, so a new person without an account
                // is returned with phone and name only.
                if (!TextUtils.isEmpty(uid)) {
                    jgjAddrList.setUid(uid);
                }
                intent.putExtra("BEAN", jgjAddrList);
                if (mViewBinding.viewPager.getCurrentItem() == COMMON_WORKER) {
                    intent.putExtra("click_type", mViewBinding.viewPager.getCurrentItem());
                }
                TeamMemberActivity.this.setResult(288, intent);
                TeamMemberActivity.this.finish();
            }
        });
        dialogAddMember.show();
    }

    @Override
    public void addSingleObject(Object object) {
        // Fragments pass JgjAddrList items, so the casts here and in deleteSingleObject rely on
        // that.
        JgjAddrList jgjAddrList = (JgjAddrList) object;
        selectList.add(jgjAddrList);
        initRedBtnText();
        // Phone number is the key that syncs check marks, so the same person shown on both pages
        // is checked on both.
        freshFragmentData(jgjAddrList.getTelephone(), true);

    }

    @Override
    public void deleteSingleObject(Object object) {
        JgjAddrList jgjAddrList = (JgjAddrList) object;
        // Removal uses JgjAddrList equality, so the object passed must match the one added.
        selectList.remove(jgjAddrList);
        initRedBtnText();
        freshFragmentData(jgjAddrList.getTelephone(), false);

    }

    @Override
    public void clickItem(Object object, int class_type) {
        // Single-pick result from a fragment row; the row object must be Serializable to go into
        // the intent.
        Intent intent = getIntent();
        intent.putExtra("BEAN", (Serializable) object);
        if (mViewBinding.viewPager.getCurrentItem() == COMMON_WORKER) {
            intent.putExtra("click_type", mViewBinding.viewPager.getCurrentItem());
        }
        TeamMemberActivity.this.setResult(288, intent);
        TeamMemberActivity.this.finish();
    }


    public void freshFragmentData(String tel, boolean isAdd) {
        for (Fragment fragment : fragments) {
            // Fragments not yet attached are skipped, because they have no list to update.
            if (fragment != null && fragment.isAdded()) {
                if (fragment instanceof TeamMemberListFragment) {
                    ((TeamMemberListFragment) fragment).checkSameTelList(tel, isAdd);
                } else if (fragment instanceof ContactsMemberFragment) {
                    ((ContactsMemberFragment) fragment).checkSameTelList(tel, isAdd);
                }
            }
        }
    }

    public void checkSelectedPerson(ArrayList<JgjAddrList> list) {
        if (list == null || list.size() <= 0)
            return;
        // A HashMap is used as a set of the comma-separated ids; with uIds "12,34", an entry with
        // uid "34" is made unclickable, and entries with an empty uid are never disabled.
        if (!TextUtils.isEmpty(uIds)) {//需要过滤掉列表中已经存在的人员
            Map<String, String> dataMap = new HashMap<>();
            String[] selectedIds = uIds.split(",");
            for (String selectedId : selectedIds) {
                dataMap.put(selectedId, selectedId);
            }
            for (JgjAddrList jgjAddrListBean : list) {
                if (!TextUtils.isEmpty(jgjAddrListBean.getUid()) && (dataMap.get(jgjAddrListBean.getUid()) != null)) {//存在已经选中的人，需要将其置为不可点击状态
                    jgjAddrListBean.setIs_clickable(false);
                }
            }
        }
    }

    public boolean checkContactsPermission() {
        // Below API 23 permissions are granted at install, so no runtime check is needed there.
        return Build.VERSION.SDK_INT < 23 || ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    public String getSelectedTels() {
        return tels;
    }

    public String getUIds() {
        return uIds;
    }

    public ArrayList<JgjAddrList> getSelectList() {
        return selectList;
    }

    public void scrollToContactsPerson() {
        // fragments.size() is 2, one past the last index; ViewPager clamps it to the last page,
        // which is the contacts page.
        mViewBinding.viewPager.setCurrentItem(fragments.size());
    }


    /**
     * 操作所选人员
     */
    private void operatorUser(ArrayList<JgjAddrList> members) {
        // An empty selection sends nothing, so operateUserLiveData does not fire and the screen
        // stays open.
        if (members == null || members.isEmpty()) {
            return;
        }
        mViewModel.operateUser(members, "0");
    }
}
