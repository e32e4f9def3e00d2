/*
 * Shows a filterable list of team projects in a DrawerLayout's end-side drawer and acts on the
 * project the user taps. inflateView builds the views, wires the search box and then calls
 * loadData. loadData fetches the projects, puts those with status 1 ahead of the rest and hands
 * the result to setAdapter. setAdapter creates the adapter and the list click handling only once;
 * after that it only swaps data and re-runs filterData whenever a search string is stored. The
 * justSelect flag chooses between pick mode, which reports the chosen project to OnSelectListener,
 * and manage mode, which shows the edit and create controls and opens the project through
 * GroupHttpRequest.
 */
package com.dortario.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dortario.adapter.DrawerProManagerAdapter;
import com.dortario.common.BaseNetNewBean;
import com.dortario.common.Company;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.dialog.DialogCreateOrUpdatePro;
import com.dortario.listener.impl.CallBackSuccessListener;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.dortario.util.AppTextUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.DBMsgUtil;
import com.dortario.util.GroupHttpRequest;
import com.dortario.util.KeyBoardUtils;
import com.dortario.util.SearchMatchingUtil;
import com.dortario.util.ThreadPoolUtils;
import com.dortario.util.request.CommonHttpRequest;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.JKitToast;
import com.torlanex.library.core.common.Transformer;
import com.lidroid.xutils.exception.HttpException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Every Activity cast below depends on the view's context being an Activity; any other context
 * makes those casts throw ClassCastException.
 */
public class DrawerLayoutProManager extends RelativeLayout implements View.OnClickListener {
    private TextView txtEditor;
    private DrawerProManagerAdapter adapter;
    private DrawerLayout drawerLayout;
    private View redBtnLayout;
    private View viewBottomDiver;
    private EditText editFilter;
    /**
     * Holds the latest search text even when no data is loaded yet, so setAdapter can re-apply it
     * after a load; filterData also compares against it to drop input that a newer edit has
     * replaced.
     */
    private String matchString;
    /**
     * Holds the full, unfiltered result of the last load in display order; filtering always
     * matches against this list, not against what the adapter currently shows.
     */
    private ArrayList<GroupDiscussionInfo> list;
    /**
     * Kept so each loadData can mark the selection on the adapter again, including the first load,
     * when no adapter existed yet to receive it.
     */
    private String selectedGroupId;
    /**
     * Pick mode when true. Both inflateView and loadData read it, so set it before inflateView if
     * the views and the first request are to reflect it.
     */
    private boolean justSelect;
    private OnSelectListener onSelectListener;
    /**
     * Sent unchanged with each project request; a new value takes effect at the next loadData.
     */
    private int mf_id;

    public DrawerLayoutProManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayoutProManager(Context context) {
        super(context);
    }

    /**
     * Must run once before any other method that touches the views; it also starts the first load,
     * so setJustSelect and setMf_id belong before it.
     */
    public void inflateView(final DrawerLayout drawerLayout) {
        View.inflate(getContext(), R.layout.main_pro_drawer_layout, this);
        txtEditor = findViewById(R.id.txt_editor);
        this.drawerLayout = drawerLayout;
        redBtnLayout = findViewById(R.id.red_btn_layout);
        viewBottomDiver = findViewById(R.id.view_bottom_diver);
        txtEditor.setOnClickListener(this);
        // In pick mode the edit label, the create button and its divider are all hidden, leaving
        // only the list, the search box and the return control.
        txtEditor.setVisibility(justSelect ? View.GONE : View.VISIBLE);
        viewBottomDiver.setVisibility(justSelect ? View.GONE : View.VISIBLE);
        redBtnLayout.setVisibility(justSelect ? View.GONE : View.VISIBLE);
        findViewById(R.id.txt_return).setOnClickListener(this);
        redBtnLayout.setOnClickListener(this);
        findViewById(R.id.view_navigation_bar_background).setOnClickListener(this);
        // The search box is wired before loading starts, so text typed while the request is
        // pending is stored and applied when the data arrives.
        initSeatchEdit();
        loadData();
    }

    private void initSeatchEdit() {
        editFilter = findViewById(com.torlanex.workerimpl.R.id.filter_edit);
        editFilter.setHint(R.string.team_remark);
        // Caps the search text at 20 characters.
        editFilter.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        editFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit, including the programmatic clear in cancelEditorStatus, so
                // clearing the box restores the full list.
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void filterData(final String value) {
        // Stored before the early return, so a search typed before data exists is still applied
        // later by setAdapter.
        matchString = value;
        if (adapter == null || list == null || list.isEmpty()) {
            return;
        }

        // The pool task only checks whether this value is still the newest one; the matching
        // itself, and the adapter update, run on the UI thread. For example, if "a" and then "ab"
        // are typed quickly, the task for "a" can find matchString already set to "ab" and skip
        // its work.
        ThreadPoolUtils.fixedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // only the latest input is applied
                if (value.equals(matchString)) {
                    ((Activity) getContext()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Matches against the full list and also passes the raw value to the
                            // adapter along with the narrowed rows.
                            ArrayList<GroupDiscussionInfo> matchList = (ArrayList) SearchMatchingUtil.match(GroupDiscussionInfo.class, list, value);
                            adapter.setFilterValue(value);
                            adapter.updateList(matchList);
                        }
                    });
                }
            }
        });
    }

    public void loadData() {
        // The arguments depend on justSelect: pick mode sends 1 and 0 around mf_id, and manage
        // mode sends 0 and 1.
        HttpFactory.get().createApi(ApiService.class)
                .getProListOfAuth("team", justSelect ? 1 : 0, mf_id, justSelect ? 0 : 1)
                .compose(Transformer.schedulersMain())
                .subscribe(new Observer<BaseResponse<List<GroupDiscussionInfo>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<GroupDiscussionInfo>> baseResponse) {
                        // 已结束的项目
                        ArrayList<GroupDiscussionInfo> closeList = new ArrayList<>();
                        // 进行中的项目
                        ArrayList<GroupDiscussionInfo> normalList = new ArrayList<>();
                        List<GroupDiscussionInfo> list = baseResponse.getResult();
                        for (int i = 0; i < list.size(); i++) {
                            GroupDiscussionInfo info = list.get(i);
                            // Only status 1 counts as in progress; every other status value goes
                            // into the closed group.
                            if (info.getGroup_status() == 1) {
                                normalList.add(info);
                            } else {
                                closeList.add(info);
                            }
                        }
                        // Only closed projects are sorted, newest modify_time first; in-progress
                        // projects keep the server's order. Closed items modified at 5 and 9 come
                        // out as 9, then 5.
                        Collections.sort(closeList, new Comparator<GroupDiscussionInfo>() {
                            @Override
                            public int compare(GroupDiscussionInfo o1, GroupDiscussionInfo o2) {
                                return Long.compare(o2.getModify_time(), o1.getModify_time());
                            }
                        });
                        ArrayList<GroupDiscussionInfo> arrayList = new ArrayList<>();
                        arrayList.addAll(normalList);
                        arrayList.addAll(closeList);
                        setAdapter(arrayList);
                        // Re-applies the stored selection now that setAdapter has made sure an
                        // adapter exists.
                        setSelectedGroupId(selectedGroupId);
                        // When there is nothing to show, the drawer closes itself.
                        if (arrayList.size() == 0) {
                            closeDrawerLayout();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows an empty list and closes the drawer, the same as
                        // an empty result.
                        ArrayList<GroupDiscussionInfo> arrayList = new ArrayList<>();
                        setAdapter(arrayList);
                        if (arrayList.size() == 0) {
                            closeDrawerLayout();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    private void setAdapter(ArrayList<GroupDiscussionInfo> list) {
        // Replaced before the adapter is touched, so later filtering works on the new data.
        this.list = list;
        // The adapter, its button listener and the list click handling are created only on the
        // first call; later calls just swap the rows.
        if (adapter == null) {
            adapter = new DrawerProManagerAdapter((Activity) getContext(), list);
            adapter.setDrawerBtnListener(new DrawerProManagerAdapter.DrawerBtnListener() {
                @Override
                public void modify(Company data) {

                }

                @Override
                public void close(Company data) {

                }

                @Override
                public void reOpen(GroupDiscussionInfo data) {

                }

                @Override
                public void move(GroupDiscussionInfo data) {

                }

                @Override
                public void delete(final GroupDiscussionInfo data) {
                    // Sends the adapter's last delete time with the request; on success that time
                    // is reset to now.
                    GroupHttpRequest.deleteTeam((Activity) getContext(),
                            data.getPro_id(), data.getGroup_id(), "team", adapter.getLastDeleteTime(), new CommonHttpRequest.CommonRequestCallBack<BaseNetNewBean>() {
                                @Override
                                public void onSuccess(BaseNetNewBean values) {
                                    adapter.setLastDeleteTime(System.currentTimeMillis());
                                    //显示删除成功
                                    String message = getContext().getString(R.string.delete_team_success);
                                    CommonMethod.makeNoticeShort(getContext().getApplicationContext(), message, true);
                                    //删除成功后，删除该群的所有消息
                                    DBMsgUtil.getInstance().deleteMessage(getContext(), data.getGroup_id(), data.getClass_type());
                                    loadData();

                                }

                                @Override
                                public void onFailure(HttpException e, String s) {

                                }
                            });
                }

                @Override
                public void update(GroupDiscussionInfo data) {
                    new DialogCreateOrUpdatePro((Activity) getContext(), data).show();
                }
            });
            ListView listView = findViewById(R.id.listview);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The guards run in this order: edit mode, missing group id, closed project,
                    // then, in pick mode only, a disabled function. Each guard ends the tap
                    // without closing the drawer.
                    GroupDiscussionInfo bean = adapter.getItem(position);
                    if (adapter.isEditor()) {
                        return;
                    }
                    if (TextUtils.isEmpty(bean.getGroup_id())) {
                        return;
                    }
                    if (bean.getGroup_status() != 1) {
                        CommonMethod.makeNoticeLong(getContext().getApplicationContext(), "不能选择已经关闭的项目，请重启项目后再选择吧！", false);
                        return;
                    }
                    if (justSelect && bean.getFunction_switch() == 0) {
                        JKitToast.error("该项目中" + AppTextUtils.setTextNonNull(bean.getFunction_name()) + "功能还未开启，暂时无法使用");
                        return;
                    }
                    // The drawer closes before the same-item check, so tapping the project that is
                    // already selected just closes the drawer.
                    closeDrawerLayout();
                    if (!TextUtils.isEmpty(bean.getGroup_id()) && bean.getGroup_id().equals(adapter.getSelectGroupId())) {
                        return;
                    }
                    // Pick mode marks the row and reports it to the listener, if one is set;
                    // manage mode hands the project to GroupHttpRequest.setIndexList instead.
                    if (justSelect) {
                        setSelectedGroupId(bean.getGroup_id());
                        if (onSelectListener != null) {
                            onSelectListener.select(bean);
                        }
                    } else {
                        GroupHttpRequest.setIndexList((Activity) getContext(), bean.getGroup_id(),
                                bean.getClass_type(), bean.getGroup_name(), false);
                    }
                }
            });
        } else {
            adapter.updateList(list);
        }
        // Re-filters the fresh data with any active search, so a reload does not drop the user's
        // filter.
        if (!TextUtils.isEmpty(matchString)) {
            filterData(matchString);
        }
    }

    public void closeKeyBoard() {
        if (editFilter != null) {
            KeyBoardUtils.closeKeyboard(editFilter, getContext());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_editor:
                changeEditStatus();
                break;
            case R.id.txt_return:
                closeDrawerLayout();
                break;
            case R.id.red_btn_layout:
                // Opens the create dialog; the drawer closes only when an item in that dialog is
                // clicked.
                new DialogCreateOrUpdatePro((Activity) getContext(), new CallBackSuccessListener<GroupDiscussionInfo>() {
                    @Override
                    public void loadFinish(List<GroupDiscussionInfo> list) {
                    }

                    @Override
                    public void clickCloseBtn() {

                    }

                    @Override
                    public void clickItemCallBack(GroupDiscussionInfo item) {
                        closeDrawerLayout();
                    }
                }).show();

                break;
            default:
                break;
        }
    }

    private void changeEditStatus() {
        // Does nothing while the list is empty or not yet loaded, so edit mode can't be entered
        // without rows.
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        boolean isEditor = !adapter.isEditor();
        adapter.setEditor(isEditor);
        adapter.notifyDataSetChanged();
        // Editing hides the create button, and the divider follows its visibility; while editing,
        // the label switches to the cancel text.
        redBtnLayout.setVisibility(isEditor ? GONE : VISIBLE);
        viewBottomDiver.setVisibility(redBtnLayout.getVisibility());
        String value = isEditor ?
                getContext().getString(com.torlanex.workerimpl.R.string.cancel) : this.getContext().getString(R.string.update_delete);
        txtEditor.setText(value);
    }

    private void closeDrawerLayout() {
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.END);
        }
    }

    public void cancelEditorStatus() {
        // Requires inflateView to have run, since editFilter is read without a null check.
        // Clearing the text triggers filterData with an empty string.
        if (!TextUtils.isEmpty(editFilter.getText().toString())) {
            editFilter.setText("");
        }
        if (adapter == null) {
            return;
        }
        // Leaves edit mode through changeEditStatus, so the label and the create button are
        // restored as well.
        if (adapter.isEditor()) {
            changeEditStatus();
        }
    }

    public void setSelectedGroupId(String selectedGroupId) {
        // Stored even when there is no adapter, so loadData can apply it later.
        this.selectedGroupId = selectedGroupId;
        LUtils.e("--------selectProId-----------" + selectedGroupId);
        if (adapter == null) {
            return;
        }
        adapter.setSelectGroupId(selectedGroupId);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Has no effect on views that are already inflated, so call it before inflateView.
     */
    public void setJustSelect(boolean justSelect) {
        this.justSelect = justSelect;

    }

    public void setMf_id(int mf_id) {
        this.mf_id = mf_id;
    }

    public interface OnSelectListener {
        void select(GroupDiscussionInfo bean);
    }
}
