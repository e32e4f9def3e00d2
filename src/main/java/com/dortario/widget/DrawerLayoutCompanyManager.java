/*
 * Hosts a drawer panel that lists companies and their projects in an expandable list, loaded from
 * the server, filtered by a search box, and used either to switch the current project or, in
 * select-only mode, to report a picked project to a listener. Call setJustSelect and
 * setSelectedGroupId first, then inflateView, then loadData. loadData builds the flat company list
 * and hands it to setAdapter, which creates the adapter once and afterwards only refreshes it.
 * Typing goes through filterData, which matches against the full list kept in the list field.
 * Adapter button callbacks run delete, move, reopen, rename and close flows, and move and rename
 * reload the list on success.
 */
package com.dortario.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;

import com.dortario.adapter.DrawerProCompanyAdapter;
import com.dortario.adapter.DrawerProManagerAdapter;
import com.dortario.application.UclientApplication;
import com.dortario.common.BaseNetNewBean;
import com.dortario.common.Company;
import com.dortario.common.CompanyList;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.dialog.DialogCreateOrUpdatePro;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.popwindow.SelectedCompanyPopWindow;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.AppTextUtils;
import com.dortario.util.AppUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.DBMsgUtil;
import com.dortario.util.GroupHttpRequest;
import com.dortario.util.GroupMessageUtil;
import com.dortario.util.KeyBoardUtils;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.SearchMatchingUtil;
import com.dortario.util.ThreadPoolUtils;
import com.dortario.util.Utils;
import com.dortario.util.request.CommonHttpRequest;
import com.dialog.center.SimpleCenterInputDialogFragment;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.MainCompanyDrawerLayoutBinding;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.core.common.JKitToast;
import com.jz.workspace.bean.BaseNetBean;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 多组织管理类
 */
@Deprecated
public
class DrawerLayoutCompanyManager extends RelativeLayout implements View.OnClickListener {
    /**
     * Created by inflateView; every method that touches views assumes inflateView has already run.
     */
    private MainCompanyDrawerLayoutBinding mViewBinding;
    /**
     * Drawer that hosts this view; may stay null, in which case closeDrawerLayout does nothing.
     */
    private DrawerLayout drawerLayout;
    /**
     * 选择项目用到
     */
    private String selectedGroupId;
    /**
     * Read by inflateView to hide the edit button, divider and create button, so set it before
     * inflating; it is also read on every project click to pick between reporting to the listener
     * and switching the project.
     */
    private boolean justSelect;
    /**
     * Called only in select-only mode when a different, open, enabled project is tapped.
     */
    private OnSelectListener onSelectListener;
    /**
     * Created lazily by the first setAdapter call and reused afterwards; null until data has
     * arrived once.
     */
    DrawerProCompanyAdapter adapter;
    /**
     * 临时筛选时用到
     */
    private ArrayList<Company> list;
    /**
     * 为了优化这个并当前匹配关键字，筛选时用到该字段= =
     */
    private String matchString;

    public DrawerLayoutCompanyManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public DrawerLayoutCompanyManager(Context context) {
        super(context);
    }

    /**
     * Inflates the layout into this view, wires the click targets and search box, and sets
     * visibility from justSelect as it stands at this moment.
     */
    public void inflateView(DrawerLayout drawerLayout) {
        RelativeLayout rootView = (RelativeLayout) inflate(getContext(), R.layout.main_company_drawer_layout, this);
        mViewBinding = MainCompanyDrawerLayoutBinding.bind(rootView);
        this.drawerLayout = drawerLayout;
        mViewBinding.txtEditor.setOnClickListener(this);
        mViewBinding.txtReturn.setOnClickListener(this);
        mViewBinding.redBtnLayout.setOnClickListener(this);
        mViewBinding.viewNavigationBarBackground.setOnClickListener(this);
        // All three visibilities come from one flag, so select-only mode shows no editing or
        // creation controls.
        mViewBinding.txtEditor.setVisibility(justSelect ? GONE : VISIBLE);
        mViewBinding.viewBottomDiver.setVisibility(justSelect ? GONE : VISIBLE);
        mViewBinding.redBtnLayout.setVisibility(justSelect ? GONE : VISIBLE);
        initSeatchEdit();
    }

    /**
     * Sets up the search field: hint, a 20-character limit, and a watcher that refilters on every
     * text change.
     */
    private void initSeatchEdit() {
        mViewBinding.layoutInput.getClearEditText().setHint(R.string.team_remark);
        mViewBinding.layoutInput.getClearEditText()
                .setFilters(new InputFilter[]{new InputFilter.LengthFilter(20),});
        mViewBinding.layoutInput.getClearEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each keystroke, including when the text is cleared in code, such as by
                // cancelEditorStatus.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Debounces rapid edits and filters the full list on the UI thread.
     */
    private void filterData(String inputContent) {
        // Always records the latest text, even when nothing can be filtered yet, so setAdapter can
        // reapply it once data arrives.
        matchString = inputContent;
        // Without an adapter or data there is nothing to filter; setAdapter later calls back here
        // when the search box holds text.
        if (adapter == null || list == null || list.isEmpty()) {
            return;
        }
        // The pool task only checks whether this text is still the newest input. If the user typed
        // "ab" then "abc" quickly, the task for "ab" sees matchString equal to "abc" and drops its
        // update.
        ThreadPoolUtils.fixedThreadPool.execute(() -> {
            //优化输入框连续操作，例如：输入法智能联想导致的连续操作
            if (inputContent.equals(matchString)) {
                ((Activity) getContext()).runOnUiThread(() -> {
                    // Matching runs against the unfiltered list field, so each keystroke filters
                    // from the full data, not from the previous result.
                    ArrayList<Company> list1 = SearchMatchingUtil.match(Company.class, list, inputContent);
                    adapter.setFilterValue(inputContent);
                    adapter.updateList(list1);
                    // The filtered list may have a different group count, so groups are expanded
                    // again by its size.
                    expandGroup(list1);
                });
            }
        });
    }

    /**
     * Does nothing when not logged in; on success replaces the drawer content through setAdapter,
     * and a null result or a failure leaves the current list as it is.
     */
    public void loadData() {
        if (UclientApplication.isLogin()) {
            CommonHttpRequest.commonRequest(getContext(), "https://napi.example/company/company-group-list", CompanyList.class,
                    false, RequestParamsToken.getExpandRequestParams(getContext()), false, new CommonHttpRequest.CommonRequestCallBack<CompanyList>() {
                        @Override
                        public void onSuccess(CompanyList result) {
                            if (result != null) {
                                // Groups are ordered as the example group first, then companies,
                                // then groups that belong to no company.
                                ArrayList<Company> parentList = new ArrayList<>();
                                // The example group is shown only when it exists and has a
                                // non-empty name.
                                if (result.getExample_group() != null && !TextUtils.isEmpty(result.getExample_group().getGroup_name())) {
                                    parentList.add(result.getExample_group());
                                }
                                if (result.getCompany_list() != null && !result.getCompany_list().isEmpty()) {
                                    parentList.addAll(result.getCompany_list());
                                }
                                if (result.getNot_company_groups() != null && !result.getNot_company_groups().isEmpty()) {
                                    parentList.addAll(result.getNot_company_groups());
                                }
                                // An empty list is still passed on, so setAdapter can leave edit
                                // mode and close the drawer.
                                setAdapter(parentList);
                            }
                        }

                        @Override
                        public void onFailure(HttpException error, String msg) {

                        }
                    });

        }
    }

    /**
     * 使用个方法记录的数据进行 内存级别的缓存
     */
    private void setAdapter(ArrayList<Company> newList) {
        // Keeps the full list in memory as the base that filterData searches.
        list = newList;
        // Empty data leaves edit mode and closes the drawer, then falls through so the adapter is
        // still updated with the empty list.
        if (newList == null || newList.isEmpty()) {
            if (adapter != null && adapter.isEditor()) {
                changeEditStatus();
            }
            closeDrawerLayout();
        }
        // The adapter and its listeners are built once; later loads only swap the data.
        if (adapter == null) {
            adapter = new DrawerProCompanyAdapter((Activity) getContext(), newList);
            // Applies any selection id set before the adapter existed.
            adapter.setSelectGroupId(selectedGroupId);
            adapter.setDrawerBtnListener(new DrawerProManagerAdapter.DrawerBtnListener() {
                @Override
                public void delete(GroupDiscussionInfo bean) {
                    // Passes the adapter's last delete time with the request; it is updated on
                    // success.
                    GroupHttpRequest.deleteTeam((Activity) getContext(), bean.getPro_id(), bean.getGroup_id(),
                            bean.getClass_type(), adapter.getLastDeleteTime(), new CommonHttpRequest.CommonRequestCallBack<BaseNetNewBean>() {
                                @Override
                                public void onSuccess(BaseNetNewBean result) {
                                    // Records when this delete succeeded, so the next delete
                                    // request sends this time.
                                    adapter.setLastDeleteTime(System.currentTimeMillis());
                                    CommonMethod.makeNoticeShort(getContext().getApplicationContext(), getContext().getString(R.string.delete_team_success), true);
                                    // Also removes the group's stored messages locally.
                                    DBMsgUtil.getInstance().deleteMessage(getContext(), bean.getGroup_id(), bean.getClass_type());
                                }

                                @Override
                                public void onFailure(HttpException error, String msg) {

                                }
                            });
                }

                @Override
                public void move(GroupDiscussionInfo bean) {
                    Activity activity = (Activity) getContext();
                    // Requests the companies a project can move into (type 1) and shows a picker;
                    // an empty result shows a notice asking the user to create a company first.
                    RequestParams requestParams = RequestParamsToken.getExpandRequestParams(activity.getApplicationContext());
                    requestParams.addBodyParameter("type", "1");
                    CommonHttpRequest.commonRequest(activity, "https://napi.example/company/company-list"
                            , Company.class, true, requestParams, true, new CommonHttpRequest.CommonRequestCallBack<List<Company>>() {
                                @Override
                                public void onSuccess(List<Company> result) {
                                    if (result != null && !result.isEmpty()) {
                                        // Picking a company opens a confirmation dialog that
                                        // highlights both names; only confirming calls
                                        // moveGroupToCompany.
                                        SelectedCompanyPopWindow selectedGroupPopWindow = new SelectedCompanyPopWindow(activity, result, company -> {
                                            DialogLeftRightBtnConfirm mDialogLeftRightBtnConfirm = new DialogLeftRightBtnConfirm(getContext()
                                                    , "温馨提示", null, () -> {
                                                moveGroupToCompany(activity, bean, company);
                                            });
                                            // This local list holds just the two names to
                                            // highlight and hides the list field inside this
                                            // lambda.
                                            List<String> list = new ArrayList<>();
                                            list.add(bean.getGroup_name());
                                            list.add(company.getGroup_name());
                                            mDialogLeftRightBtnConfirm.setCloseIcon(true);
                                            mDialogLeftRightBtnConfirm.setContent(Utils.setSelectedFontChangeColor("确定把 "
                                                    + bean.getGroup_name() + " 移动到 " + company.getGroup_name() + " 吗？移动后不可变更哦~"
                                                    , list, Color.parseColor("#000000"), false));
                                            mDialogLeftRightBtnConfirm.show();
                                        });
                                        // The picker is anchored to the bottom centre of the
                                        // activity window.
                                        selectedGroupPopWindow.showAtLocation(activity.getWindow()
                                                .getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                    } else {
                                        CommonMethod.makeNoticeLong(activity, "请先创建公司~", false);
                                    }
                                }

                                @Override
                                public void onFailure(HttpException error, String msg) {

                                }
                            });
                }

                @Override
                public void update(GroupDiscussionInfo bean) {
                    // Opens the create-or-update dialog prefilled with this project.
                    new DialogCreateOrUpdatePro((Activity) getContext(), bean).show();
                }

                @Override
                public void reOpen(GroupDiscussionInfo bean) {
                    // After the server reopens the group, local group message state is updated and
                    // a success notice is shown.
                    GroupHttpRequest.reOpen((Activity) getContext(), bean.getGroup_id(), bean.getClass_type(),
                            new CommonHttpRequest.CommonRequestCallBack<GroupDiscussionInfo>() {
                                @Override
                                public void onSuccess(GroupDiscussionInfo result) {
                                    GroupMessageUtil.reOpen(bean.getGroup_id(), bean.getClass_type());
                                    CommonMethod.makeNoticeLong(getContext().getApplicationContext(), getContext().getString(R.string.open_success), true);
                                }

                                @Override
                                public void onFailure(HttpException error, String msg) {

                                }
                            });
                }

                @Override
                public void close(Company company) {
                    // Shows a notice explaining where the example project can be turned back on,
                    // with that settings path highlighted in red.
                    DialogLeftRightBtnConfirm dialogLeftRightBtnConfirm = new DialogLeftRightBtnConfirm(getContext(), "温馨提示", null, new DialogLeftRightBtnConfirm.OnBtnClickListener() {
                        @Override
                        public void onRightButtonClick() {

                        }
                    });
                    dialogLeftRightBtnConfirm.setContent(Utils.setSelectedFontChangeColor("关闭示例项目后，工作台不再展示示例项目，可在 我-设置-个人开关设置页面 重新开启"
                            , "我-设置-个人开关设置页面", Color.parseColor("#eb4e4e")));
                    dialogLeftRightBtnConfirm.setRightBtnText(getContext().getString(R.string.close));
                    dialogLeftRightBtnConfirm.setCloseIcon(true);
                    dialogLeftRightBtnConfirm.show();
                }

                @Override
                public void modify(Company bean) {
                    FragmentActivity activity = (FragmentActivity) getContext();
                    // Rename dialog: input is capped at 50 characters and prefilled with the
                    // current name.
                    new SimpleCenterInputDialogFragment.Builder()
                            .setTitleText("修改企业名称")
                            .setInputHint("请输入企业名称")
                            .setInputMaxLength(50)
                            .setInputText(bean.getGroup_name())
                            .setPositiveButtonClickListener((dialog, v) -> {
                                // Surrounding spaces are trimmed before checking and sending.
                                String companyName = dialog.getInputText().trim();
                                // When the word check rejects the name the dialog stays open, so
                                // the user can edit it.
                                if(!AppUtils.filterAppImportantWord(getContext(), companyName, "企业", true)) {
                                    return;
                                }
                                modifyCompanyName(activity, bean, companyName);
                                dialog.dismiss();
                            })
                            .build()
                            .show(activity.getSupportFragmentManager(), SimpleCenterInputDialogFragment.class.toString());
                }
            });
            // Group and child clicks both return true, which consumes them so the list does not
            // collapse or expand groups on tap.
            mViewBinding.listView.setAdapter(adapter);
            mViewBinding.listView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
                clickCompanyItem(groupPosition);
                return true;
            });
            mViewBinding.listView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
                clickProItem(groupPosition, childPosition);
                return true;
            });
        } else {
            // Reapplies the stored selection before swapping data, so the highlighted row follows
            // selectedGroupId.
            adapter.setSelectGroupId(selectedGroupId);
            adapter.updateList(newList);
        }
        // Expands every group so each company's projects are visible without tapping.
        expandGroup(newList);
        // Leaves edit mode when the refreshed list has no groups.
        if (adapter != null && adapter.isEditor() && adapter.getGroupCount() == 0) {
            changeEditStatus();
        }
        // updateList replaced any filtered view with the full list, so an active search is applied
        // again.
        if (!TextUtils.isEmpty(mViewBinding.layoutInput.getClearEditText().getText().toString())) {
            filterData(mViewBinding.layoutInput.getClearEditText().getText().toString());
        }
    }

    /**
     * Expands groups 0 to size minus 1; a null list expands none.
     */
    private void expandGroup(List<Company> newList) {
        int size = newList == null ? 0 : newList.size();
        for (int i = 0; i < size; i++) {
            mViewBinding.listView.expandGroup(i);
        }
    }

    /**
     * 点击项目
     */
    private void clickProItem(int groupPosition, int childPosition) {
        // Child taps are ignored in edit mode and for rows without a group id.
        GroupDiscussionInfo bean = adapter.getChild(groupPosition, childPosition);
        if (!adapter.isEditor() && !TextUtils.isEmpty(bean.getGroup_id())) {
            // Only status 1 can be selected; any other status shows a notice asking to reopen the
            // project first.
            if (bean.getGroup_status() == 1) {
                // In select-only mode a project whose function switch is 0 is refused with an
                // error naming the function.
                if (justSelect && bean.getFunction_switch() == 0) {
                    JKitToast.error("该项目中" + AppTextUtils.setTextNonNull(bean.getFunction_name()) + "功能还未开启，暂时无法使用");
                    return;
                }
                // The drawer closes before the same-project check, so tapping the current project
                // only closes it.
                closeDrawerLayout();
                if (!TextUtils.isEmpty(bean.getGroup_id()) && bean.getGroup_id().equals(adapter.getSelectGroupId())) {
                    return;
                }
                // Select-only mode records the selection and notifies the listener; otherwise the
                // project becomes the current one through GroupHttpRequest.setIndexList.
                if (justSelect) {
                    setSelectedGroupId(bean.getGroup_id());
                    if (onSelectListener != null) {
                        onSelectListener.select(bean);
                    }
                } else {
                    GroupHttpRequest.setIndexList((Activity) getContext(), bean.getGroup_id(), bean.getClass_type(),
                            bean.getGroup_name(), false);
                }
            } else {
                CommonMethod.makeNoticeLong(getContext().getApplicationContext(), "不能选择已经关闭的项目，请重启项目后再选择吧！", false);
            }
        }
    }

    /**
     * 点击组织
     */
    private void clickCompanyItem(int groupPosition) {
        // Company taps are ignored in edit mode, for rows without a group id, and when can_click
        // is 0.
        Company bean = adapter.getGroup(groupPosition);
        if (adapter.isEditor() || TextUtils.isEmpty(bean.getGroup_id()) || bean.getCan_click() == 0) {
            return;
        }
        if (bean.getGroup_status() == 1) {
            // As with projects, the drawer closes first and tapping the already selected company
            // stops there.
            closeDrawerLayout();
            if (!TextUtils.isEmpty(bean.getGroup_id()) && bean.getGroup_id().equals(adapter.getSelectGroupId())) {
                return;
            }
            GroupHttpRequest.setIndexList((Activity) getContext(), bean.getGroup_id(), bean.getClass_type(),
                    bean.getGroup_name(), false);
        } else {
            CommonMethod.makeNoticeLong(getContext().getApplicationContext(), "不能选择已经关闭的项目，请重启项目后再选择吧！", false);
        }
    }

    /**
     * 项目移动到组织
     */
    final void moveGroupToCompany(Activity activity, GroupDiscussionInfo pro, Company company) {
        // Sends the project's class type and id with the target company's group id as company_id.
        RequestParams requestParams = RequestParamsToken.getExpandRequestParams(activity);
        requestParams.addBodyParameter("class_type", pro.getClass_type());
        requestParams.addBodyParameter("group_id", pro.getGroup_id());
        requestParams.addBodyParameter("company_id", company.getGroup_id());
        CommonHttpRequest.commonRequest(activity, "https://napi.example/company/move-group", BaseNetBean.class,
                false, requestParams, true, new CommonHttpRequest.CommonRequestCallBack<BaseNetBean>() {
                    @Override
                    public void onSuccess(BaseNetBean result) {
                        // Reloads the whole list so the project appears under its new company.
                        loadData();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });
    }

    /**
     * 修改组织名字
     */
    @Deprecated
    final void modifyCompanyName(Activity activity, Company company, String name) {
        // Sends the company's class type, group id and the trimmed new name; on success shows a
        // notice and reloads the list.
        RequestParams requestParams = RequestParamsToken.getExpandRequestParams(activity);
        requestParams.addBodyParameter("class_type", company.getClass_type());
        requestParams.addBodyParameter("group_id", company.getGroup_id());
        requestParams.addBodyParameter("company_name", name);
        CommonHttpRequest.commonRequest(activity, "https://napi.example/company/modify-company-name",
                BaseNetBean.class, false, requestParams, true, new CommonHttpRequest.CommonRequestCallBack<BaseNetBean>() {
                    @Override
                    public void onSuccess(BaseNetBean result) {
                        CommonMethod.makeNoticeLong(getContext().getApplicationContext(), getContext().getString(R.string.update_company_name_success), true);
                        loadData();
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });
    }

    /**
     * 关闭键盘
     */
    public void closeKeyBoard() {
        // Hides the soft keyboard that the search field opened.
        KeyBoardUtils.closeKeyboard(mViewBinding.layoutInput.getClearEditText(), getContext());
    }

    @Override
    public void onClick(View v) {
        // The navigation bar background is registered as a click target but matches none of these
        // ids, so its clicks do nothing.
        int id = v.getId();
        if (id == R.id.txt_editor) {
            //编辑
            changeEditStatus();
        } else if (id == R.id.txt_return) {
            //关闭抽屉式布局
            closeDrawerLayout();
        } else if (id == R.id.red_btn_layout) {
            //创建公司
            closeDrawerLayout();
            ActionStartUtils.actionStartCreateCompanyGroup((Activity) getContext());
        }
    }

    /**
     * 改变编辑状态
     */
    private void changeEditStatus() {
        // Edit mode cannot be toggled before data arrives or while the list has no groups.
        if (adapter == null || adapter.getGroupCount() == 0) {
            return;
        }
        // Toggles edit mode and redraws all rows so their edit buttons appear or disappear.
        boolean isEdit = !adapter.isEditor();
        adapter.setEditor(isEdit);
        adapter.notifyDataSetChanged();
        // In edit mode the create button and its divider are hidden together, with the divider
        // copying the button's visibility.
        mViewBinding.redBtnLayout.setVisibility(isEdit ? GONE : VISIBLE);
        mViewBinding.viewBottomDiver.setVisibility(mViewBinding.redBtnLayout.getVisibility());
        mViewBinding.txtEditor.setText(isEdit ? com.torlanex.workerimpl.R.string.cancel : R.string.update_delete);
    }

    /**
     * 关闭抽屉式布局
     */
    final void closeDrawerLayout() {
        // Closes the drawer on the end side, the side this panel is expected to sit on.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * 初始化状态
     */
    public void cancelEditorStatus() {
        // Clearing the text fires the watcher, which calls filterData with an empty string.
        if (!TextUtils.isEmpty(mViewBinding.layoutInput.getClearEditText().getText().toString())) {
            mViewBinding.layoutInput.getClearEditText().setText("");
        }
        if (adapter != null && adapter.isEditor()) {
            // Leaves edit mode only if it is on, since changeEditStatus toggles rather than sets.
            changeEditStatus();
        }
    }

    /**
     * Stored so an adapter created later picks it up, and pushed into the current adapter if there
     * is one; it does not refresh rows on its own.
     */
    public void setSelectedGroupId(String selectedGroupId) {
        this.selectedGroupId = selectedGroupId;
        LUtils.e("--------selectProId-----------" + selectedGroupId);
        if (adapter != null) {
            adapter.setSelectGroupId(selectedGroupId);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Takes effect on view visibility only if called before inflateView; click handling reads it
     * at each tap.
     */
    public void setJustSelect(boolean justSelect) {
        this.justSelect = justSelect;
    }

    /**
     * Receives the project tapped in select-only mode after the status and function checks pass.
     */
    public interface OnSelectListener {
        void select(GroupDiscussionInfo item);
    }
}
