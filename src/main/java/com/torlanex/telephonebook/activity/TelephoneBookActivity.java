/*
 * Shows a company or project telephone book: category tags are fetched first, then the contacts of
 * the selected tag, filtered by an optional search keyword and sorted by pinyin for a letter
 * sidebar. Control runs from onCreate through getGroupData to setTagAdapter, which fills tagList
 * and moreList and sets category_id, then getTelephoneList, whose result reaches setAdapter. The
 * fields category_id, keyword, clickTag and hasMember are shared by these steps and decide what
 * the empty view shows. Local broadcasts either reset the selection to the first tag or reload the
 * tags. When started with a "select_man" extra, tapping a contact can register it as a stock user
 * and return it as the activity result instead of opening the detail editor.
 */
package com.torlanex.telephonebook.activity;

import android.animation.AnimatorSet;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.BaseActivity;
import com.dortario.common.ChatManagerItem;
import com.dortario.common.StockUser;
import com.dortario.mvp.base.BaseContextObserver;
import com.dortario.mvp.model.DataManager;
import com.dortario.popwindow.CommonBlackPopWindow;
import com.dortario.util.BackGroundUtil;
import com.dortario.util.HelpCenterUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.Utils;
import com.dortario.util.request.CommonHttpRequest;
import com.torlanex.jgj.corporate.databinding.ActivityTelephoneBookBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.base.constance.HelpSpKeyConstance;
import com.torlanex.library.base.utils.AppsUtils;
import com.torlanex.telephonebook.adapter.TelephoneBookAdapter;
import com.torlanex.telephonebook.adapter.TelephoneBookTagAdapter;
import com.torlanex.telephonebook.bean.GroupTagBean;
import com.torlanex.telephonebook.bean.SelectGroupBean;
import com.torlanex.telephonebook.bean.TelephoneBookBean;
import com.torlanex.telephonebook.bean.TelephoneBookListBean;
import com.torlanex.telephonebook.dialog.CallPhoneDialog;
import com.torlanex.workerimpl.R;
import com.jz.basic.tools.DisplayUtils;
import com.jz.workspace.widget.SideBar;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 电话本页面
 */
public class TelephoneBookActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Read from the intent extras and sent with every request and every routed screen's bundle;
     * class_type "company" gives the enterprise title, any other value the project title.
     */
    private String group_id;
    private String class_type;
    /**
     * Created by the first setAdapter call and reused afterwards through updateListView.
     */
    private TelephoneBookAdapter adapter;
    private List<TelephoneBookBean> list;
    private boolean isExpand;
    /**
     * Search text sent with the list request; picking a tag or tapping cancel resets it to empty.
     */
    private String keyword;
    private boolean is_show_all = true;
    /**
     * When true and a keyword-free result is empty, the empty view shows the no-match text instead
     * of the add-member button.
     */
    private boolean clickTag;
    /**
     * Set only from the result of the first tag, and copied into clickTag whenever another tag is
     * picked.
     */
    private boolean hasMember;
    private TelephoneBookTagAdapter tagAdapter;
    /**
     * Entries currently shown in the tag grid: either the first seven tags plus "更多", the whole
     * moreList, or a short list ending in "自定义".
     */
    private List<SelectGroupBean> tagList = new ArrayList<>();
    /**
     * Id of the selected tag, sent with the list request; it stays null until tag data arrives.
     */
    private String category_id;
    /**
     * A non-empty value hides the right-title menu and changes the list adapter's flag; only the
     * exact value "stock_man" turns row taps into picking a person.
     */
    private String stock_man = "";//电话本选择关联人员
    /**
     * Full tag list followed by "自定义"; it is filled only when the server returns eight or more
     * tags, otherwise it stays empty.
     */
    private List<SelectGroupBean> moreList = new ArrayList<>();
    private TextView tv_expand;
    private ActivityTelephoneBookBinding viewBinding;
    private NavigationRightTitleBinding titleBinding;
    /**
     * Animation shared with HelpCenterUtil to show and hide the help pop.
     */
    private AnimatorSet mSet1 = new AnimatorSet();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(this);
        viewBinding = ActivityTelephoneBookBinding.inflate(inflater);
        setContentView(viewBinding.getRoot());
        // The navigation title views are looked up inside the same inflated root, so both bindings
        // refer to one view tree.
        titleBinding = NavigationRightTitleBinding.bind(viewBinding.getRoot());
        // initView must run before getGroupData because it reads class_type and group_id from the
        // extras, which the request sends.
        initView();
        getGroupData();
        registerReceiver();
        // Help pop and its text are both keyed by "help_sp_tel_book".
        HelpCenterUtil.initSbHelpCenter("help_sp_tel_book",
                mSet1, viewBinding.instructionsLayout, viewBinding.pop, viewBinding.arrowTop);
        HelpCenterUtil.setSbHelpText(this, "" + HelpSpKeyConstance.getId("help_sp_tel_book"), viewBinding.instructions);
    }

    private void initView() {
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                group_id = bundle.getString("group_id");
                class_type = bundle.getString("classType");
                stock_man = bundle.getString("select_man");
                viewBinding.title.setText("company".equals(class_type) ? "企业电话本" : "项目电话本");
            }
        }
        // In selection mode the add-member and group-management menu is hidden.
        if (!TextUtils.isEmpty(stock_man)) {
            titleBinding.rightTitle.setVisibility(View.GONE);
        } else {
            titleBinding.rightTitle.setVisibility(View.VISIBLE);
        }
        AppsUtils.isClientTypePerson();
        // Places the helper icon to the right of the navigation title text.
        titleBinding.title.setCompoundDrawablesWithIntrinsicBounds(null,
                null,
                getResources().getDrawable(R.drawable.helper_white),
                null);
        titleBinding.title.setCompoundDrawablePadding(10);
        viewBinding.title.setOnClickListener(this);
        titleBinding.rightTitle.setOnClickListener(this);
        viewBinding.tvExpand.setOnClickListener(this);
        viewBinding.txtEditCancel.setOnClickListener(this);
        viewBinding.instructionsLayout.setOnClickListener(this);
        viewBinding.defaultBtn.setOnClickListener(this);
        viewBinding.filterEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // On the search action the typed text becomes keyword and clickTag is cleared, so an empty
        // search for an empty string offers the add button; returning false lets the default
        // editor handling continue.
        viewBinding.filterEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyword = viewBinding.filterEdit.getText().toString();
                    viewBinding.filterEdit.requestFocus();
                    clickTag = false;
                    getTelephoneList();
                }
                return false;
            }
        });
        // The cancel button appears on focus and is hidden again only by tapping it.
        viewBinding.filterEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    viewBinding.txtEditCancel.setVisibility(View.VISIBLE);
                }
            }
        });

        // While a letter is touched, the sidebar shows it in centerText.
        viewBinding.sidrbar.setTextView(viewBinding.centerText);
        viewBinding.sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                int position = 0;
                // getPositionForSection returns -1 when no contact falls under that letter, in
                // which case the list keeps its position.
                if (adapter != null && (position = adapter.getPositionForSection(s.charAt(0))) != -1) {
                    viewBinding.listView.setSelection(position);
                }
            }
        });
    }

    /**
     * Both actions are registered through registerLocal on the receiver field inherited from the
     * base class.
     */
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("update_telephone_book_home");
        intentFilter.addAction("update_telephone_book_TAG");
        receiver = new UpdateReceiver();
        registerLocal(receiver, intentFilter);
    }

    /**
     * Reacts to two local broadcasts; any exception raised while handling, such as a switch on a
     * null action, is printed and swallowed.
     */
    class UpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String key = intent.getAction();
                switch (key) {
                    // Clears the selection in both lists, selects the first tag again and reloads
                    // contacts with the current keyword.
                    case "update_telephone_book_home":
                        if (tagList != null && tagList.size() > 0) {
                            for (SelectGroupBean bean : tagList) {
                                bean.setSelect(false);
                            }
                            for (SelectGroupBean bean : moreList) {
                                bean.setSelect(false);
                            }
                            tagList.get(0).setSelect(true);
                            category_id = String.valueOf(tagList.get(0).getId());
                        }
                        tagAdapter.updateList(tagList);
                        getTelephoneList();
                        break;
                    case "update_telephone_book_TAG":
                        // Reloads the tags; setTagAdapter then takes its update branch, which also
                        // reselects the first tag and reloads contacts.
                        getGroupData();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void getGroupData() {
        // is_show_all is always sent as "1", whatever the is_show_all field holds.
        RequestParams requestParams = RequestParamsToken.getExpandRequestParams(this);
        requestParams.addBodyParameter("class_type", class_type);
        requestParams.addBodyParameter("group_id", group_id);
        requestParams.addBodyParameter("is_show_all", "1");
        // A success hands the tags to setTagAdapter before getTelephoneList, so the contact
        // request carries the category_id that setTagAdapter has just set; a failure loads neither
        // tags nor contacts.
        CommonHttpRequest.commonRequest(this, "https://napi.workspace.example/pro-telephone/get-category-list", GroupTagBean.class, CommonHttpRequest.OBJECT, requestParams, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onFailure(HttpException e, String msg) {
            }

            @Override
            public void onSuccess(Object response) {
                GroupTagBean bean = (GroupTagBean) response;
                if (bean != null && bean.getList() != null) {
                    List<SelectGroupBean> list = bean.getList();
                    setTagAdapter(list);
                    getTelephoneList();
                }
            }
        });
    }

    /**
     * Example: ten tags give tagList = tags 0 to 6 plus "更多" (eight entries) and moreList = all
     * ten plus "自定义" (eleven); five tags give tagList = five plus "自定义" and leave moreList empty.
     * Seven or fewer tags therefore fit in the grid with "自定义" as the eighth cell.
     */
    private void setTagAdapter(List<SelectGroupBean> data) {
        if (data != null && data.size() >= 8) {
            for (int i = 0; i < data.size(); i++) {
                if (i <= 6) {//展示Item
                    // Items added here are the same objects as in moreList, so a selection flag
                    // set in one list shows in the other when switching between the collapsed and
                    // expanded grid.
                    tagList.add(data.get(i));
                    if (i == 6) {
                        SelectGroupBean bean = new SelectGroupBean();
                        bean.setCat_name("更多");
                        tagList.add(bean);
                    }
                }
            }
            moreList.addAll(data);
            SelectGroupBean bean = new SelectGroupBean();
            bean.setCat_name("自定义");
            moreList.add(bean);
        } else {
            tagList.addAll(data);
            SelectGroupBean bean = new SelectGroupBean();
            bean.setCat_name("自定义");
            tagList.add(bean);
        }
        // The first call builds the adapter and click handling; later calls, from the tag-update
        // broadcast, take the else branch and clear both lists first.
        if (tagAdapter == null) {
            //默认状态第一个被选中
            if (tagList != null && tagList.size() > 0) {
                tagList.get(0).setSelect(true);
                category_id = String.valueOf(tagList.get(0).getId());
            }
            tagAdapter = new TelephoneBookTagAdapter(this, tagList);
            viewBinding.gridView.setAdapter(tagAdapter);
            viewBinding.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    SelectGroupBean bean = (SelectGroupBean)tagAdapter.getItem(position);
                    // The "更多" and "自定义" entries are placeholders without an id and never become
                    // selected; any real tag clears the selection in both lists before selecting
                    // itself.
                    if (!bean.getCat_name().equals("更多") && !bean.getCat_name().equals("自定义")) {
                        for (SelectGroupBean groupBean : tagList) {
                            groupBean.setSelect(false);
                        }
                        for (SelectGroupBean groupBean : moreList) {
                            groupBean.setSelect(false);
                        }
                        bean.setSelect(true);
                    }
                    // "更多" swaps the grid contents for the whole moreList and shows the collapse
                    // control.
                    if (bean.getCat_name().equals("更多")) {
                        viewBinding.tvExpand.setVisibility(View.VISIBLE);
                        if (tagList != null && tagList.size() > 0) {
                            tagList.clear();
                        }
                        tagList.addAll(moreList);
                        tagAdapter.updateList(tagList);
                    } else if (bean.getCat_name().equals("自定义")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("classType", class_type);
                        bundle.putString("group_id", group_id);
                        ARouter.getInstance().build("/group/manage").with(bundle).navigation(TelephoneBookActivity.this, 1);
                    } else {
                        // Picking a real tag clears the search, switches category_id and reloads;
                        // clickTag is assigned after the call but before its asynchronous result
                        // arrives, so setAdapter sees the new value.
                        tagAdapter.notifyDataSetChanged();
                        viewBinding.filterEdit.setText("");
                        keyword = "";
                        category_id = String.valueOf(bean.getId());
                        getTelephoneList();
                        // If the first tag had members, an empty result for this tag reads as no
                        // match rather than an empty book.
                        if (hasMember) {
                            clickTag = true;
                        } else {
                            clickTag = false;
                        }
                    }
                }
            });
        } else {//更新操作
            if (tagList.size() > 0) {
                tagList.clear();
            }
            if (moreList.size() > 0) {
                moreList.clear();
            }
            if (data != null && data.size() >= 8) {
                for (int i = 0; i < data.size(); i++) {
                    if (i <= 6) {//展示Item
                        tagList.add(data.get(i));
                        if (i == 6) {
                            SelectGroupBean bean = new SelectGroupBean();
                            bean.setCat_name("更多");
                            tagList.add(bean);
                        }
                    }
                }
                moreList.addAll(data);
                SelectGroupBean bean = new SelectGroupBean();
                bean.setCat_name("自定义");
                moreList.add(bean);
            } else {
                tagList.addAll(data);
                SelectGroupBean bean = new SelectGroupBean();
                bean.setCat_name("自定义");
                tagList.add(bean);
                viewBinding.tvExpand.setVisibility(View.GONE);
            }
            // Every tag reload returns the selection to the first tag.
            if (tagList != null && tagList.size() > 0) {
                tagList.get(0).setSelect(true);
                category_id = String.valueOf(tagList.get(0).getId());
            }
            tagAdapter.updateList(tagList);
        }
    }

    private void getTelephoneList() {
        // category_id and keyword may still be null when sent; the result replaces the list only
        // on success, and a failure leaves the shown contacts unchanged.
        RequestParams requestParams = RequestParamsToken.getExpandRequestParams(this);
        requestParams.addBodyParameter("class_type", class_type);
        requestParams.addBodyParameter("group_id", group_id);
        requestParams.addBodyParameter("category_id", category_id);
        requestParams.addBodyParameter("keyword", keyword);
        CommonHttpRequest.commonRequest(this, "https://napi.workspace.example/pro-telephone/get-pro-telephone-list", TelephoneBookListBean.class, CommonHttpRequest.OBJECT, requestParams, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onFailure(HttpException e, String msg) {
            }

            @Override
            public void onSuccess(Object response) {
                TelephoneBookListBean bean = (TelephoneBookListBean) response;
                if (bean != null && bean.getList() != null) {
                    setAdapter(bean.getList());
                }
            }
        });
    }

    private void setAdapter(List<TelephoneBookBean> list) {
        this.list = list;
        // Sorting by pinyin before the adapter sees the list keeps the sidebar's letter sections
        // in order.
        Utils.setTelephonePinYinAndSort(list);
        if (adapter == null) {
            // The third argument is true only outside selection mode.
            adapter = new TelephoneBookAdapter(this, list, TextUtils.isEmpty(stock_man));
            viewBinding.listView.setEmptyView(findViewById(com.torlanex.signimpl.R.id.defaultLayout));
            viewBinding.listView.setAdapter(adapter);
            viewBinding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the exact "stock_man" value picks a person; any other value falls
                    // through to opening the detail editor.
                    if (!TextUtils.isEmpty(stock_man) && stock_man.equals("stock_man")) {
                        TelephoneBookBean bean = adapter.getList().get(position);
                        // The person is registered with their first relation telephone; on success
                        // the returned user goes back under "BEAN" with RESULT_OK, and on error
                        // the screen closes without a result.
                        DataManager.getDataManager().addStockUser(class_type, group_id, bean.getUsername(), bean.getRelation_telephone_data().get(0), 1)
                                .subscribeWith(new BaseContextObserver<StockUser.User, TelephoneBookActivity>(TelephoneBookActivity.this, "") {
                                    @Override
                                    public void onNext(StockUser.User user) {
                                        Intent intent = new Intent();
                                        intent.putExtra("BEAN", user);
                                        setResult(RESULT_OK, intent);
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        finish();
                                    }
                                });
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("classType", class_type);
                        bundle.putString("group_id", group_id);
                        // The editor finds the contact by its pro_tel_id.
                        bundle.putInt("pro_tel_id", adapter.getList().get(position).getId());
                        ARouter.getInstance().build("/personnel/detail/edit").with(bundle).navigation(TelephoneBookActivity.this, 1);
                    }
                }
            });
            // Call requests from a row open the call dialog with that row's numbers.
            adapter.setOnCallListener(new TelephoneBookAdapter.OnCallListener() {
                @Override
                public void doCall(List<String> list) {
                    showCallDialog(list);
                }
            });
        } else {
            adapter.updateListView(list);
        }
        // Only the first tag's result updates hasMember. An empty first tag means the book has no
        // members at all, and the empty view then offers the add button. The check is skipped
        // while category_id is unset; once setTagAdapter sets it, tagList is non-empty.
        if (adapter.getList().size() == 0) {
            if (category_id != null && category_id.equals(String.valueOf(tagList.get(0).getId()))) {
                hasMember = false;
                clickTag = false;
            }
            viewBinding.defaultLayout.setVisibility(View.VISIBLE);
            // Example: the first tag has members, so hasMember and clickTag are true; picking a
            // tag with no one then shows the no-match text and hides the add button. With a
            // keyword, no match is shown regardless.
            if (!TextUtils.isEmpty(keyword)) {
                viewBinding.defaultBtn.setVisibility(View.GONE);
                viewBinding.defaultDesc.setText("没有找到匹配的结果");
            } else {
                if (clickTag) {
                    viewBinding.defaultBtn.setVisibility(View.GONE);
                    viewBinding.defaultDesc.setText("没有找到匹配的结果");
                } else {
                    viewBinding.defaultBtn.setVisibility(View.VISIBLE);
                    viewBinding.defaultDesc.setText("你还没有添加任何人员～");
                }
            }
        } else {
            // A non-empty first tag marks the book as having members.
            if (category_id != null && category_id.equals(String.valueOf(tagList.get(0).getId()))) {
                hasMember = true;
                clickTag = true;
            }
            viewBinding.defaultLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 拨打电话
     *
     * @param tel
     */
    private void showCallDialog(List<String> tel) {
        // Reads the first two numbers of the list, so the list needs at least two entries; the
        // window behind is dimmed to half alpha while the dialog shows.
        CallPhoneDialog fansQrcode = new CallPhoneDialog(this, tel.get(0), tel.get(1));
        fansQrcode.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        BackGroundUtil.backgroundAlpha(this, 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Menu item type 1 adds a member and type 2 opens group management, both with the same
            // bundle and request code 1.
            case R.id.right_title:
                ArrayList<ChatManagerItem> chatManagerBeanItemList = new ArrayList<>();
                Resources resources = getResources();
                chatManagerBeanItemList.add(new ChatManagerItem(getString(com.torlanex.jgj.corporate.R.string.addMember), 1, resources.getDrawable(com.torlanex.jgj.corporate.R.drawable.img_add_member)));
                chatManagerBeanItemList.add(new ChatManagerItem(getString(com.torlanex.jgj.corporate.R.string.group_manage), 2, resources.getDrawable(com.torlanex.jgj.corporate.R.drawable.img_group_manage)));
                CommonBlackPopWindow commonBlackPopWindow = new CommonBlackPopWindow(this, chatManagerBeanItemList, new CommonBlackPopWindow.ClickPopWindowListener() {
                    @Override
                    public void clickView(int type) {//1添加成员 2分组管理
                        Bundle bundle = new Bundle();
                        bundle.putString("classType", class_type);
                        bundle.putString("group_id", group_id);
                        switch (type) {
                            case 1:
                                ARouter.getInstance().build("/add/member").with(bundle).navigation(TelephoneBookActivity.this, 1);
                                break;
                            case 2:
                                ARouter.getInstance().build("/group/manage").with(bundle).navigation(TelephoneBookActivity.this, 1);
                                break;
                            default:
                                break;
                        }
                    }
                });
                // The menu's pointer sits 30dp from the right, and the menu drops 10px to the
                // right of the title button.
                commonBlackPopWindow.setImgSanJiaoMarginRight(DisplayUtils.dp2px(this, 30));
                commonBlackPopWindow.showAsDropDown(titleBinding.rightTitle, 10, 0);
                break;
            // Collapses the grid back to the first seven of moreList plus "更多", the same layout
            // setTagAdapter builds for eight or more tags; moreList then holds at least nine
            // entries, so indices 0 to 6 exist.
            case com.torlanex.jgj.corporate.R.id.tv_expand:
                if (tagList != null && tagList.size() > 0) {
                    tagList.clear();
                }
                if (moreList != null && moreList.size() > 0) {
                    for (int i = 0; i <= 6; i++) {
                        tagList.add(moreList.get(i));
                    }
                    SelectGroupBean bean = new SelectGroupBean();
                    bean.setCat_name("更多");
                    tagList.add(bean);
                }
                viewBinding.tvExpand.setVisibility(View.GONE);
                tagAdapter.setExpand(false);
                tagAdapter.updateList(tagList);
                break;
            // Empty-view button opens add member with the same bundle used by the menu.
            case com.jz.common.R.id.defaultBtn:
                Bundle bundle = new Bundle();
                bundle.putString("classType", class_type);
                bundle.putString("group_id", group_id);
                ARouter.getInstance().build("/add/member").with(bundle).navigation(TelephoneBookActivity.this, 1);
                break;
            // Clearing the search reloads the current category without a keyword and clears
            // clickTag.
            case R.id.txt_edit_cancel:
                viewBinding.txtEditCancel.setVisibility(View.GONE);
                viewBinding.filterEdit.setText("");
                viewBinding.filterEdit.clearFocus();
                keyword = "";
                clickTag = false;
                getTelephoneList();
                break;
            // The title and the instructions layout both toggle the help pop and then open the
            // help screen for this page's key.
            case com.jz.mqtt.R.id.title:
            case com.torlanex.jgj.corporate.R.id.instructions_layout:
                HelpCenterUtil.clickSbHelpLayout(v, mSet1, "help_sp_tel_book", viewBinding.instructionsLayout, viewBinding.pop, viewBinding.arrowTop, com.torlanex.jgj.corporate.R.id.instructions_layout, com.jz.mqtt.R.id.title);
                HelpCenterUtil.actionStartHelpActivity(this, HelpSpKeyConstance.getId("help_sp_tel_book"));
                break;
            default:
                break;
        }
    }
}
