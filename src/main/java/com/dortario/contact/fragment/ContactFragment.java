/*
 * Shows the contacts tab: a contact list under a header of entry points, a letter index bar, a
 * search popup and a menu with add-friend and blacklist entries. Every load goes through one
 * view-model LiveData: callers post true for a refresh or false for a plain load, and its observer
 * turns that into getContactUser and then resets the value to null. The list, index letters,
 * member total and new-friend badge arrive on separate LiveData and are drawn into the adapter and
 * the header binding. Local broadcasts, resume, becoming visible and the login result all trigger
 * further loads, and clicks handled by onClick first send logged-out users to the login page.
 */
package com.dortario.contact.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.activity.AddFriendMainctivity;
import com.dortario.activity.BlackListActivity;
import com.dortario.application.UclientApplication;
import com.dortario.common.MessageBean;
import com.dortario.constance.GlobalVariable;
import com.dortario.contact.activity.MyFriendActivity;
import com.dortario.contact.activity.MyGroupChatActivity;
import com.dortario.contact.activity.ProjectListActivity;
import com.dortario.contact.adapter.ContactSearchAdapter;
import com.dortario.contact.adapter.ContactUserAdapter;
import com.dortario.contact.viewmodel.FragmentContactViewModel;
import com.dortario.event.AppContactsEventUtils;
import com.dortario.util.AppPermissionDialogUtil;
import com.dortario.util.KeyBoardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.torlanex.jgj.corporate.databinding.FragmentContactBinding;
import com.torlanex.jgj.corporate.databinding.ItemFragmentContactHeadBinding;
import com.torlanex.jgj.corporate.databinding.PopupContactSerchResultBinding;
import com.torlanex.library.core.base.BaseFragment;
import com.torlanex.scaffold.adapter.CommonHeaderAndFooterWrapper;
import com.jz.basic.tools.DisplayUtils;
import com.jz.basic.tools.interfimpl.JgjTextWatcher;
import com.jz.common.KtxKt;
import com.jz.common.R;
import com.jz.common.bean.CommonTopMenuBean;
import com.jz.common.i.IUserExitProvider;
import com.jz.common.utils.UserTools;
import com.jz.common.widget.menu.CommonMenuTopMsgLayoutKt;
import com.jz.workspace.ui.companystructure.activity.CompanyStructureActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ContactFragment extends BaseFragment<FragmentContactBinding, FragmentContactViewModel> implements View.OnClickListener {

    /**
     * Null until bindAdapter inflates it, which is why the observers and onClick check it before
     * use.
     */
    private ItemFragmentContactHeadBinding   headBinding;

    /**
     * Holds only the contact rows; RecyclerView positions are shifted by the wrapper's header
     * count.
     */
    private ContactUserAdapter               innerAdapter; //内层适配器

    /**
     * The adapter actually set on the RecyclerView; it wraps innerAdapter and adds the head view,
     * so list changes are notified on it.
     */
    private CommonHeaderAndFooterWrapper     headerAndFooterWrapper;

    /**
     * Registered in onCreateView and unregistered in onDestroyView, so it lives exactly as long as
     * the view.
     */
    private NewFriendBroadcastReceiver       mNewFriendBroadcastReceiver; //广播

    /**
     * Created in onCreate because activity-result launchers must be registered before the fragment
     * starts; startLoginPage is its only user.
     */
    private ActivityResultLauncher<Intent>   resultLauncher;  //跳转登陆界面

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Whatever result code the login page returns, a user who is now logged in gets a
            // refreshing load.
            if (UclientApplication.isLogin() && mViewModel != null) {
                loadData(true);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A new receiver is registered for each created view, matching the unregister in
        // onDestroyView.
        initBroadcast();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible again the fragment posts a plain load directly and reapplies its own
        // status bar styling.
        if (!hidden) {
            if (mViewModel != null) mViewModel.getLoadLiveData().postValue(false);
            setStatusBar();
        }
    }

    @Override
    public void initFragmentData() {
        if (mViewModel != null) mViewModel.getLoadLiveData().postValue(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadData skips this while the fragment is hidden, so a hidden tab does not reload on
        // every resume.
        loadData(false);
    }

    @Override
    protected void preActive() {
        AppContactsEventUtils.visitPageContactsList();
        initView();
        // innerAdapter and headerAndFooterWrapper are created here; the list observer uses both
        // without null checks.
        bindAdapter(mViewBinding.recyclerView);
        setStatusBar();
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.getLoadLiveData().observe(this, load -> {
            // After each load request the value is reset to null, so a later observer that
            // receives the last stored value sees null and does not load again.
            if (load == null) return;
            mViewModel.getContactUser(load);
            mViewModel.getLoadLiveData().postValue(null);
        });
        mViewModel.getListLiveData().observe(this, list -> {
            innerAdapter.setList(list);
            // The wrapper is notified instead of innerAdapter so the header offset stays correct
            // for all rows.
            headerAndFooterWrapper.notifyDataSetChanged();
        });
        mViewModel.getIndexSideBarData().observe(this, indexes -> mViewBinding.indexerView.setIndexes(indexes));
        mViewModel.getListAllUserLivaData().observe(this, list -> {
            if (headBinding != null) {
                if (list == null || list.isEmpty()) {
                    headBinding.tvMemberCount.setText("");
                } else {
                    // With 12 users this shows the label with 12 set in color #333333; an empty or
                    // null list clears the text.
                    headBinding.tvMemberCount.setText(Html.fromHtml("共 <font color='#333333'>" + list.size() + "</font> 人"));
                }
            }
        });
        mViewModel.getFriendNewNum().observe(this, newNum -> {
            if (headBinding != null) {
                headBinding.tvUnreadWithCount.setText(newNum);
                // A null or empty count hides the badge; any other text is shown as is.
                headBinding.tvUnreadWithCount.setVisibility(TextUtils.isEmpty(newNum) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void dataObserve() {
        // Posts true, so the first load of the data is a refresh.
        mViewModel.getLoadLiveData().postValue(true);
    }

    private void initBroadcast() {
        mNewFriendBroadcastReceiver = new NewFriendBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_local_database_main_index_and_chat_list");
        intentFilter.addAction("readed_model");
        // Both actions are handled by handlerBroadcastData in the same branch.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mNewFriendBroadcastReceiver, intentFilter);
    }

    private void setStatusBar() {
        // Applies dark status and navigation icons, a light navigation bar color and uses
        // viewStatusBar as the status bar placeholder view.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.scaffold_surface_top_light)
                .navigationBarDarkIcon(true)
                .statusBarView(mViewBinding.viewStatusBar)
                .init();
    }

    public void bindAdapter(RecyclerView recyclerView) {
        innerAdapter = new ContactUserAdapter(getActivity());
        innerAdapter.showEmptyView(true);
        // The empty view is turned on for the inner adapter, so an empty contact list still shows
        // a placeholder below the header.
        mViewBinding.stickyLayout.setSticky(true);

        // 设置适配器
        headerAndFooterWrapper = new CommonHeaderAndFooterWrapper(innerAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(headerAndFooterWrapper);

        // The header takes the list's layout parameters (full width); the wrapper attaches it as a header view.
        headBinding = ItemFragmentContactHeadBinding.inflate(LayoutInflater.from(getContext()), recyclerView, false);
        // initHeadView reads the field, so it must run after the inflate above has assigned it.
        initHeadView();
        headerAndFooterWrapper.addHeaderView(headBinding.getRoot());
    }

    private void initView() {
        mViewBinding.ivMore.setOnClickListener(this);
        mViewBinding.llSearch.setOnClickListener(this);
        mViewBinding.indexerView.setOnIndexChangedListener(character -> {
            // A null letter is ignored; the listener type needs a return value, so every path
            // returns null.
            if (character == null) return null;
            int position = mViewModel.getPositionForSection(character.toString());
            if (position != -1) {
                // Example: with one header and a count of 7 items for groups 0 to position, the
                // list scrolls to adapter position 8 with no offset, placing that group at the
                // top.
                int rvPosition = headerAndFooterWrapper.getHeadersCount() + innerAdapter.countGroupRangeItem(0, position); // 考虑 HeaderAndFooterWrapper 布局
                RecyclerView.LayoutManager layoutManager = mViewBinding.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(rvPosition, 0);
                }
            }
            return null;
        });
    }

    /**
     * 初始化头部视图点击事件
     */
    private void initHeadView() {
        // Copied into a local so the four listener assignments use one reference.
        ItemFragmentContactHeadBinding headBinding = this.headBinding;
        headBinding.clOrganizational.setOnClickListener(this);
        headBinding.clProjectMember.setOnClickListener(this);
        headBinding.clGroupChat.setOnClickListener(this);
        headBinding.clFriend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any click goes to the login page first when logged out, before the view is even
        // identified.
        if (!FragmentContactViewModel.isLogin()) {
            startLoginPage();
            return;
        }
        if (v == mViewBinding.llSearch) {
            showSearchPopup(getContext());
            AppContactsEventUtils.clickContactsButton("搜索框", 1);
        } else if (v == mViewBinding.ivMore) {
            UserTools.runIfNotGuestOrAlertIfGuest(getContext(), () -> {
                showMoreMenu();
            });
            AppContactsEventUtils.clickContactsButton("更多", 2);
        } else if (headBinding != null && v == headBinding.clOrganizational) {
            // Without the organization structure read permission only a toast appears and nothing
            // is opened or tracked.
            if (!FragmentContactViewModel.hasCompany("organization-structure_read")) {
                KtxKt.toastCommon(getContext(), "无查看权限", false);
                return;
            }
            CompanyStructureActivity.startUserInfo(FragmentContactViewModel.getCompanyId(), "company", null, false);
            AppContactsEventUtils.clickContactsButton("组织架构", 9);
        } else if (headBinding != null && v == headBinding.clProjectMember) {
            // The current company id is passed in both id positions, with "company" as the type.
            ProjectListActivity.start(getActivity(), GlobalVariable.getCurrCompanyId(), "company", GlobalVariable.getCurrCompanyId(), false);
            AppContactsEventUtils.clickContactsButton("项目成员", 10);
        } else if (headBinding != null && v == headBinding.clGroupChat) {
            MyGroupChatActivity.jumpAction(getActivity());
            AppContactsEventUtils.clickContactsButton("我的群聊", 4);
        } else if (headBinding != null && v == headBinding.clFriend) {
            MyFriendActivity.jumpAction(getActivity());
            AppContactsEventUtils.clickContactsButton("我的好友", 3);
        }
    }

    /**
     * 显示更多菜单
     */
    private void showMoreMenu() {
        List<CommonTopMenuBean> commonTopMenuBeans = new ArrayList<>();
        // The numbers 1 and 2 are the menu types switched on in the click callback below.
        commonTopMenuBeans.add(new CommonTopMenuBean("添加好友", 1, R.drawable.common_ic_add_friends_nav_medium_dark_bold_20dp));
        commonTopMenuBeans.add(new CommonTopMenuBean("黑名单", 2, R.drawable.common_ic_blacklist_medium_dark_20dp));
        PopupWindow popupWindow = CommonMenuTopMsgLayoutKt.showHomeMsgListTopMenu(
                getContext(),
                commonTopMenuBeans,
                bean -> {
                    if (bean != null) {
                        // accessLogin can stop the action before the menu type is examined; the
                        // callback returns null in every path.
                        if (!AppPermissionDialogUtil.accessLogin(baseActivity, 3)) return null;
                        switch (bean.getMenuType()) {
                            case 1:
                                if (!FragmentContactViewModel.isLogin()) {
                                    startLoginPage();
                                } else {
                                    // Uses request code 1 through startActivityForResult, not the
                                    // resultLauncher, so onCreate's callback does not run when
                                    // this returns.
                                    startActivityForResult(new Intent(getContext(), AddFriendMainctivity.class), 1);
                                    AppContactsEventUtils.clickContactsButton("添加朋友", 6, "popup");
                                }
                                break;
                            case 2:
                                if (!FragmentContactViewModel.isLogin()) {
                                    startLoginPage();
                                } else {
                                    startActivityForResult(new Intent(getContext(), BlackListActivity.class), 1);
                                    AppContactsEventUtils.clickContactsButton("黑名单", 7, "popup");
                                }
                                break;
                        }
                    }
                    return null;
                }
        );
        // Drops the menu below ivMore, shifted 168dp toward the start and 6dp down, aligned to the
        // bottom end.
        popupWindow.showAsDropDown(mViewBinding.ivMore, -DisplayUtils.dp2px(requireContext(), 168.0F), DisplayUtils.dp2px(requireContext(), 6.0F), Gravity.BOTTOM | Gravity.END);
    }

    private void showSearchPopup(Context context) {
        // A new adapter and popup are built on every open; nothing is kept between searches.
        ContactSearchAdapter mContactSearchAdapter = new ContactSearchAdapter();

        PopupWindow popupWindow = new PopupWindow();
        PopupContactSerchResultBinding binding = PopupContactSerchResultBinding.inflate(LayoutInflater.from(context));
        popupWindow.setContentView(binding.getRoot());
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the search field take keyboard input and lets the popup handle outside
        // touches and back presses.
        popupWindow.setFocusable(true);
        // A transparent background drawable is set on the full-screen popup, so the page stays
        // visible behind its transparent areas.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setAnimationStyle(com.torlanex.jgj.corporate.R.style.ActionSheetDialogAlphaAnimation);


        // 搜索框下移到标题栏高度处
        ((ViewGroup.MarginLayoutParams) binding.searchLayout.getLayoutParams()).topMargin = mViewBinding.rlTitleBar.getHeight();
        // The empty text stays hidden until the first search result arrives.
        binding.tvEmpty.setVisibility(View.GONE);

        binding.searchLayout.setOnSearchCancelClickListener(view -> popupWindow.dismiss());

        RecyclerView recyclerView = binding.rvResult;
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(mContactSearchAdapter);

        binding.searchLayout.setOnTextChangedListener(new JgjTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a new search with the full current text.
                mViewModel.searchUser(s.toString());
            }
        });

        // The pair carries the search key first and the results second; null or empty results show
        // the empty text.
        mViewModel.getSearchUserLiveDataNew().observe(this, k2v2 -> {
            mContactSearchAdapter.setKey(k2v2.first);
            mContactSearchAdapter.setNewData(k2v2.second);
            binding.tvEmpty.setVisibility(k2v2.second == null || k2v2.second.isEmpty() ? View.VISIBLE : View.GONE);
        });
        popupWindow.setOnDismissListener(() -> {
            // Removing the observer on dismiss stops the next popup from stacking a second
            // observer that updates this closed popup's views; clearing the data starts the next
            // search empty.
            mViewModel.getSearchUserLiveDataNew().removeObservers(this);
            mViewModel.clearSearchLiveData();
        });

        mContactSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the clicked user's profile with request code 1, passing the view model's
                // class type, group id and company id.
                ARouter.getInstance().build("/mvvm/user/user_profile")
                        .withString("key_uid", mContactSearchAdapter.getData().get(position).getUid())
                        .withString("key_class_type", mViewModel.getClass_type())
                        .withString("key_group_id", mViewModel.getGroup_id())
                        .withString("key_company_id", mViewModel.getBelong_company_id())
                        .navigation(getActivity(), 1);
            }
        });

        popupWindow.showAsDropDown(mViewBinding.rlTitleBar, 0, 0, Gravity.BOTTOM);
        // Focus is requested after the popup is shown, then the keyboard is opened for that field.
        binding.searchLayout.getEditText().requestFocus();
        KeyBoardUtils.openKeybord(binding.searchLayout.getEditText(), binding.searchLayout.getContext());
    }

    private void startLoginPage() {
        // Returns quietly if the launcher is missing or the provider yields no postcard; the login
        // result is handled in onCreate.
        if (resultLauncher == null) return;
        Postcard postcard = ARouter.getInstance().navigation(IUserExitProvider.class).createJumperLogin(3, "to_contact");
        if (postcard == null) return;
        resultLauncher.launch(KtxKt.createIntent(postcard, getActivity()));
    }

    public void onActiveGroupChanged() {
        // Public entry for a group change; it asks for a refreshing load unless the fragment is
        // hidden.
        loadData(true);
    }

    //监听接收到的广播
    class NewFriendBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are dropped before any handling.
            if (TextUtils.isEmpty(action)) return;
            handlerBroadcastData(action, intent);
        }
    }

    public void broadcastEvent(Intent intent) {

    }

    /**
     * 处理接收到的广播
     */
    public void handlerBroadcastData(String action, Intent intent) {
        switch (action) {
            case "readed_model":
            case "refresh_local_database_main_index_and_chat_list":
                if (mViewModel != null) {
                    // Only intents carrying refresh_main_page as true reload the list; the
                    // new-friend count is reloaded either way.
                    if (intent.getBooleanExtra("refresh_main_page", false)) { //刷新
                        loadData(false);
                    }
                    mViewModel.loadNewFriendNum();
                }
                break;
            case "receiveMessage": // 收到同意好友消息时刷新
                if (mViewModel == null || intent == null) return;
                // The extra must be an ArrayList; entries that are not MessageBean are skipped.
                Serializable bean = intent.getSerializableExtra("BEAN");
                if (bean instanceof ArrayList) {
                    for (Object o : (ArrayList) bean) {
                        if (!(o instanceof MessageBean)) continue;
                        String msgType = ((MessageBean) o).getMsg_type();
                        // The first agreeFriends message triggers one plain reload and ends the
                        // scan, so several such messages still load once.
                        if ("agreeFriends".equals(msgType)) {
                            loadData(false);
                            break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * 加载数据
     *
     * @param isRefresh 是否刷新
     */
    private void loadData(boolean isRefresh) {
        // Both a missing view model and a hidden fragment drop the request; it is posted, so it
        // reaches the load observer asynchronously.
        if (mViewModel != null && !isHidden()) mViewModel.getLoadLiveData().postValue(isRefresh);
    }

    @Override
    public void onDestroyView() {
        // Unregistered before super so it pairs with the registration done for this view in
        // onCreateView.
        if (mNewFriendBroadcastReceiver != null)
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mNewFriendBroadcastReceiver);
        super.onDestroyView();
    }
}
