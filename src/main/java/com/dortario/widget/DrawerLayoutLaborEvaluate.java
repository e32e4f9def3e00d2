/*
 * Provides a side-drawer panel for filtering labor evaluations within one project. It loads the
 * project's labor groups, the members of a group and the evaluation tags, and stores each choice
 * as a select flag on the fetched items. It also keeps the last chosen group and a comma-joined
 * uid string. In filter mode, a secondary list page (layoutFilter) slides over the form, using one
 * shared ListView and search box for either groups or members; on save, the selected items are
 * gathered into a FlowOptionEvaluate and handed to the listener. Outside filter mode, the form is
 * hidden and tapping a single row reports it at once and closes the drawer. inflateView must run
 * before any other method because it binds every view.
 */
package com.dortario.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dortario.adapter.FlowAccountSearchAdapter;
import com.dortario.common.EvaluateTag;
import com.dortario.common.FlowOptionEvaluate;
import com.dortario.common.JgjAddrList;
import com.dortario.common.LaborGroupInfo;
import com.dortario.listener.HttpRequestListener;
import com.dortario.mvp.base.BaseObserver;
import com.dortario.mvp.model.DataManager;
import com.dortario.util.HttpUtils;
import com.dortario.util.SearchEditextHanlderResult;
import com.dortario.util.SearchMatchingUtil;
import com.dortario.util.ThreadPoolUtils;
import com.dortario.util.Utils;
import com.dortario.work.adapter.FindWorkTagAdapter;
import com.torlanex.jgj.corporate.R;
import com.jz.basic.tools.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description 劳务评价筛选布局
 */
public class DrawerLayoutLaborEvaluate extends RelativeLayout implements View.OnClickListener {
    private TextView txtFilterTitle, txtLaborGroupValue, txtLaborPersonValue, txtSelectAll;
    private Button btnFilterConfirm;
    private DrawerLayout drawerLayout;
    private View defaultLayout;
    private String proId;
    private String matchString;
    /**
     * Latest fetched groups and members; their isSelect/isIs_select flags are the live selection
     * that save, confirm and select-all read and write.
     */
    private List<LaborGroupInfo> laborGroupList;
    private List<JgjAddrList> laborUserList;
    private List<EvaluateTag> tagList;
    private FlowAccountSearchAdapter groupAdapter, personAdapter;
    private FindWorkTagAdapter tagAdapter;
    private ListView listView;
    private FlowTagView evaluateTag;
    private EditText editFilter;
    private View layoutSelectGroup, layoutSelectPerson,layoutFilter;
    /**
     * True shows the full filter form with multi-select members and tags; false shows only the
     * list and reports a single tap immediately.
     */
    private boolean fromFilter;
    /**
     * Created lazily by optionInit and reused afterwards, so every confirmation passes the same
     * object and fields not overwritten keep their earlier values.
     */
    private FlowOptionEvaluate flowOption;
    /**
     * Count of members currently flagged selected in laborUserList; it is compared with the list
     * size to decide whether everything is selected, and it drives the confirm button text.
     */
    private int selectedPersonSize;
    //选择的班组
    private LaborGroupInfo lastSelectedLaborGroup;
    //选择的劳务人员uid
    private String lastSelectedUids;

    private OnDrawerOperationListener onDrawerOperationListener;
    /**
     * Which list the shared ListView holds: -1 before any page was opened, 1 for groups, 2 for
     * members; search filtering and the confirm button branch on it.
     */
    private int selectType = -1;

    public interface OnDrawerOperationListener {
        /**
         * Receives the option object plus selectType as it was at the moment of confirmation.
         */
        void confirmOptions(FlowOptionEvaluate flowOption, int selectType);
    }

    public DrawerLayoutLaborEvaluate(Context context) {
        super(context);
    }

    public DrawerLayoutLaborEvaluate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Inflates the layout into this view and binds all child views, remembering the drawer to
     * close and the project id used by the data requests. In filter mode it grays and shrinks the
     * "multiple choice" suffix of two labels to 13dp, starts the tag request and wires the form
     * buttons; otherwise it hides the form parts and shows the list directly.
     */
    public void inflateView(DrawerLayout drawerLayout, String proId, boolean isFromFilter) {
        inflate(getContext(), R.layout.labor_evaluate_drawer_layout, this);
        this.drawerLayout = drawerLayout;
        this.proId = proId;
        this.fromFilter = isFromFilter;
        txtSelectAll = findViewById(R.id.txt_select_all);
        btnFilterConfirm = findViewById(R.id.btn_filter_confirm);
        findViewById(R.id.img_back_top).setOnClickListener(this);
        findViewById(R.id.img_filter_back_top).setOnClickListener(this);
        txtSelectAll.setOnClickListener(this);
        txtFilterTitle = findViewById(R.id.txt_filter_title);
        // One ListView serves both the group page and the member page; showLaborGroup and
        // showLaborPerson swap its adapter.
        listView = findViewById(com.torlanex.workerimpl.R.id.listView);//共用一个
        txtLaborGroupValue = findViewById(R.id.txt_select_group_value);
        txtLaborPersonValue = findViewById(R.id.txt_select_person_value);
        layoutSelectGroup = findViewById(R.id.layout_select_group);
        layoutSelectPerson = findViewById(R.id.layout_select_person);
        evaluateTag = findViewById(R.id.evaluate_tag);
        layoutFilter = findViewById(R.id.layout_filter);
        TextView txtMultipart = findViewById(R.id.txt_multipart);
        if (isFromFilter) {
            TextView txtSelectPerson = findViewById(R.id.txt_select_person);
            int colorm = Color.parseColor("#999999");
            int dp2px = DisplayUtils.dp2px(getContext(), 13);
            txtMultipart.setText(Utils.setSelectedFontSizeColor("类型(可多选)", "\\(可多选\\)", colorm, dp2px));
            txtSelectPerson.setText(Utils.setSelectedFontSizeColor("选择劳务人员(可多选)", "\\(可多选\\)", colorm, dp2px));
            // Any non-zero size gives the "all" label, the arrow and a clickable row, so both rows
            // start enabled; the real counts replace this once the requests finish.
            initDataText(1, 1);
            initDataText(2, 1);
            initEvlauteTag();
            findViewById(R.id.btn_save).setOnClickListener(this);
            findViewById(R.id.btn_reset).setOnClickListener(this);
            layoutSelectGroup.setOnClickListener(this);
            layoutSelectPerson.setOnClickListener(this);
            btnFilterConfirm.setOnClickListener(this);
        } else {
            layoutSelectGroup.setVisibility(GONE);
            layoutSelectPerson.setVisibility(GONE);
            txtMultipart.setVisibility(GONE);
            findViewById(R.id.red_btn_layout).setVisibility(GONE);
            evaluateTag.setVisibility(GONE);
            listView.setVisibility(VISIBLE);
            btnFilterConfirm.setVisibility(GONE);
        }

        TextView defaultDesc = findViewById(R.id.defaultDesc);
        defaultDesc.setText(SearchEditextHanlderResult.getEmptyResultString(null));
        defaultLayout = findViewById(com.torlanex.signimpl.R.id.defaultLayout);
        initSeatchEdit();//初始化筛选框
        // An empty listener still makes the overlay page clickable, so taps on its blank area are
        // consumed there instead of reaching the form beneath it.
        layoutFilter.setOnClickListener(v -> {
        });
        findViewById(R.id.defaultImg).setVisibility(INVISIBLE);

    }

    /**
     * Preselects a group without opening a page: it loads the groups with groupId marked and loads
     * that group's members. It does nothing when groupName is empty.
     */
    public void init(String groupId, String groupName) {
        if (!TextUtils.isEmpty(groupName)) {
            initLaborGroup(groupId, groupName, false);
            initWorkers(null, groupId, false);
            txtLaborGroupValue.setText(groupName);
        }
    }

    /**
     * Fetches the project's groups asynchronously. On success it stores them, updates the group
     * label in filter mode (count-based when no title is given, otherwise the title), then marks
     * openGroupId as selected through showLaborGroup, passing isEmpty false so that it does not
     * request again. On error it puts the group row into its disabled "none" state.
     */
    private void initLaborGroup(String openGroupId, String title, boolean showPage) {
        DataManager.getDataManager().getGroupInfo(getProId(), null).subscribeWith(new BaseObserver<List<LaborGroupInfo>>(null, "") {
            @Override
            public void onNext(List<LaborGroupInfo> laborGroupInfos) {
                laborGroupList = laborGroupInfos;
                if (fromFilter) {
                    if (TextUtils.isEmpty(title)) {
                        initDataText(1, laborGroupInfos.size());
                    } else {
                        txtLaborGroupValue.setText(title);
                    }
                }
                showLaborGroup(openGroupId, false, showPage);
            }

            @Override
            public void onError(Throwable throwable) {
                initDataText(1, 0);
                super.onError(throwable);
            }
        });
    }

    /**
     * Fetches the members of groupId and stores them; in filter mode it sets the member row from
     * the count, then flags the members listed in uids via showLaborPerson. On error the member
     * row is disabled.
     */
    private void initWorkers(String uids, String groupId, boolean showPage) {
        DataManager.getDataManager().getLaborMembers(getProId(), groupId, 0).subscribeWith(new BaseObserver<List<JgjAddrList>>(null, "") {
            @Override
            public void onNext(List<JgjAddrList> addrLists) {
                laborUserList = addrLists;
                if (fromFilter) {
                    initDataText(2, addrLists.size());
                }
                showLaborPerson(uids, groupId, false, showPage);
            }

            @Override
            public void onError(Throwable throwable) {
                initDataText(2, 0);
                super.onError(throwable);
            }
        });
    }

    /**
     * The getContext() cast requires this view to be hosted in an Activity context. On success,
     * tapping a tag toggles that tag's is_selected flag, and the flags are read back on save.
     */
    private void initEvlauteTag() {
        HttpUtils.initialize()
                .getEvaluateTagList((Activity) getContext(), new HttpRequestListener() {
                    @Override
                    public void httpSuccess(Object obj) {
                        List<EvaluateTag> list = (List<EvaluateTag>) obj;
                        tagList = list;
                        // With no tags, the field still records the result, so save and reset find
                        // nothing to process, and the tag view is not made visible.
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        evaluateTag.setVisibility(VISIBLE);
                        tagAdapter = new FindWorkTagAdapter<>(getContext());
                        tagAdapter.setList(list);
                        evaluateTag.setAdapter(tagAdapter);
                        evaluateTag.setItemClickListener(position -> {
                            list.get(position).setIs_selected(!list.get(position).isIs_selected());
                            tagAdapter.notifyDataSetChanged();
                        });
                    }

                    @Override
                    public void httpFail() {

                    }
                });
    }

    /**
     * Type 1 updates the group row and type 2 the member row. A size of 0 shows "none", drops the
     * arrow and disables the row; any other size shows the "all" label in the primary color with
     * an arrow and enables the row. setBounds is needed because setCompoundDrawables draws using
     * the drawable's own bounds.
     */
    private void initDataText(int type, int size) {
        switch (type) {
            case 1:
                if (size == 0) {
                    txtLaborGroupValue.setText("无");
                    txtLaborGroupValue.setCompoundDrawables(null, null, null, null);
                    layoutSelectGroup.setClickable(false);
                } else {
                    txtLaborGroupValue.setText("全部班组");
                    txtLaborGroupValue.setTextColor(ContextCompat.getColor(getContext(), com.torlanex.useri.R.color.scaffold_primary));
                    Drawable drawable = getResources().getDrawable(com.hcs.library_base.R.drawable.houtui);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    txtLaborGroupValue.setCompoundDrawables(null, null, drawable, null);
                    layoutSelectGroup.setClickable(true);
                }
                break;
            case 2:
                if (size == 0) {
                    txtLaborPersonValue.setText("无");
                    txtLaborPersonValue.setCompoundDrawables(null, null, null, null);
                    layoutSelectPerson.setClickable(false);
                } else {
                    txtLaborPersonValue.setText("全部劳务人员");
                    txtLaborPersonValue.setTextColor(ContextCompat.getColor(getContext(), com.torlanex.useri.R.color.scaffold_primary));
                    Drawable drawable = getResources().getDrawable(com.hcs.library_base.R.drawable.houtui);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    txtLaborPersonValue.setCompoundDrawables(null, null, drawable, null);
                    layoutSelectPerson.setClickable(true);
                }
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_top:
                closeDrawerLayout();
                break;
            case R.id.img_filter_back_top:
                // In filter mode, this back button only slides the list page away and returns to
                // the form; otherwise it closes the whole drawer.
                if (fromFilter) {
                    closeMultiPage();
                } else {
                    closeDrawerLayout();
                }
                break;
            // Runs only when a listener is registered. It gathers the flagged groups, members and
            // tags; each list stays null, not empty, when nothing in it is selected. It then
            // reports them with the current selectType and closes the drawer.
            case R.id.btn_save:
                if (onDrawerOperationListener != null) {
                    optionInit();
                    List<LaborGroupInfo> groupInfos = null;
                    if (laborGroupList != null && !laborGroupList.isEmpty()) {
                        for (LaborGroupInfo laborGroupInfo : laborGroupList) {
                            if (laborGroupInfo.isSelect()) {
                                if (groupInfos == null) {
                                    groupInfos = new ArrayList<>();
                                }
                                groupInfos.add(laborGroupInfo);
                            }
                        }
                    }
                    List<JgjAddrList> workers = null;
                    if (laborUserList != null && !laborUserList.isEmpty()) {
                        for (JgjAddrList jgjAddrList : laborUserList) {
                            if (jgjAddrList.isIs_select()) {
                                if (workers == null) {
                                    workers = new ArrayList<>();
                                }
                                workers.add(jgjAddrList);
                            }
                        }
                    }

                    // This local list shadows the field; the loop reads the field through
                    // this.tagList.
                    List<EvaluateTag> tagList = null;
                    if (this.tagList != null && !this.tagList.isEmpty()) {
                        for (EvaluateTag evaluateTag : this.tagList) {
                            if (evaluateTag.isIs_selected()) {
                                if (tagList == null) {
                                    tagList = new ArrayList<>();
                                }
                                tagList.add(evaluateTag);
                            }
                        }
                    }
                    flowOption.setGroupInfos(groupInfos);
                    flowOption.setWorkers(workers);
                    flowOption.setTagList(tagList);
                    onDrawerOperationListener.confirmOptions(flowOption, selectType);
                    //过滤成功之后关闭侧边栏
                    closeDrawerLayout();
                }
                break;
            case R.id.btn_reset:
                resetFilter();
                break;
            case R.id.btn_filter_confirm:
                // On the group page, the choice was already applied when the row was tapped, so
                // confirming only closes the page.
                if (layoutFilter.getVisibility() == VISIBLE && selectType == 1) {
                    closeMultiPage();
                } else if (layoutFilter.getVisibility() == VISIBLE && selectType == 2) {
                    StringBuilder sb = new StringBuilder();
                    StringBuilder ids = new StringBuilder();
                    int size = 0;
                    for (JgjAddrList jgjAddrList : laborUserList) {
                        if (jgjAddrList.isIs_select()) {
                            ids.append(size == 0 ? jgjAddrList.getUid() : "," + jgjAddrList.getUid());
                            sb.append(size == 0 ? jgjAddrList.getReal_name() : ("," + jgjAddrList.getReal_name()));
                            size++;
                        }
                    }
                    // With no selection the label shows the "all members" text; with one selection
                    // it shows that member's name; otherwise it shows the formatted count, e.g. 2
                    // members gives the count text for 2.
                    if (size != 0) {
                        if (size != 1) {
                            txtLaborPersonValue.setText(String.format("共选择%d人", size));
                        } else {
                            txtLaborPersonValue.setText(sb.toString());
                        }
                    } else {
                        txtLaborPersonValue.setText("全部劳务人员");
                    }
                    lastSelectedUids = ids.toString();
                    closeMultiPage();
                }
                break;
            case R.id.layout_select_group:
                // Reopens the group page with the last chosen group marked; passing isEmpty true
                // triggers a fetch first when no groups are loaded.
                showLaborGroup(getLastSelectGroupId(), true, true);
                break;
            case R.id.layout_select_person:
                // Reopens the member page with the stored uids flagged. If the list is empty, the
                // refetch passes a null group id.
                showLaborPerson(lastSelectedUids, null, true, true);
                break;
            case R.id.txt_select_all:
                // Selects every member unless all are already selected, in which case it clears
                // all of them; for example, with 5 members and 3 selected it selects all 5, and
                // with 5 of 5 selected it clears to 0.
                if (laborUserList != null && !laborUserList.isEmpty()) {
                    boolean isAllSelect = selectedPersonSize != laborUserList.size();
                    selectedPersonSize = isAllSelect ? laborUserList.size() : 0;
                    for (JgjAddrList jgjAddrList : laborUserList) {
                        jgjAddrList.setIs_select(isAllSelect);
                    }
                    personAdapter.notifyDataSetChanged();
                    initFilterPersonBtnText();
                }
                break;
        }
    }

    /**
     * 重置
     */
    public void resetFilter() {
        // Restores both rows to the "all" state and refetches both lists with no preselection.
        // Because the show methods flag only matching ids, the refetch clears the group and member
        // flags. Tag flags are cleared directly, and the remembered group and uids are dropped.
        initDataText(1, 1);
        initDataText(2, 1);
        initLaborGroup(null, null, false);
        initWorkers(null, null, false);
        if (tagList != null && !tagList.isEmpty() && tagAdapter != null) {
            for (EvaluateTag evaluateTag : tagList) {
                evaluateTag.setIs_selected(false);
            }
            tagAdapter.notifyDataSetChanged();
        }

        lastSelectedLaborGroup = null;
        lastSelectedUids = null;
    }

    /**
     * Requires laborUserList to be non-null. The select-all icon and text show whether every
     * member is selected, and the confirm button adds the count once at least one member is
     * picked.
     */
    private void initFilterPersonBtnText() {
        boolean isAllSelected = selectedPersonSize == laborUserList.size();
        Drawable drawableCheck = getResources().getDrawable(isAllSelected ? com.jz.common.R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp : com.jz.common.R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp);
        drawableCheck.setBounds(0, 0, drawableCheck.getIntrinsicWidth(), drawableCheck.getIntrinsicHeight());
        txtSelectAll.setCompoundDrawables(drawableCheck, null, null, null);
        txtSelectAll.setText(isAllSelected ? R.string.cancel_check_all : R.string.check_all);
        btnFilterConfirm.setText(selectedPersonSize == 0 ? getContext().getString(com.hcs.library_base.R.string.confirm) : String.format(getContext().getString(R.string.str_formate), "确定(" + selectedPersonSize + ")"));
    }

    /**
     * 初始化搜索框
     */
    private void initSeatchEdit() {
        editFilter = findViewById(com.torlanex.workerimpl.R.id.filter_edit);
        // Caps the search text at 20 characters.
        editFilter.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        editFilter.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //当输入的字符有变化时,监听
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 搜搜过滤
     */
    private void filterData(String string) {
        // matchString always holds the newest query. A queued task runs only if its own query
        // still equals it when the pool thread reaches it, so superseded queries are skipped; the
        // matching itself then runs on the UI thread.
        matchString = string;
        ThreadPoolUtils.fixedThreadPool.execute(() -> {
            // 执行搜索算法
            if (string.equals(matchString)) {
                ((Activity) getContext()).runOnUiThread(() -> {
                    // The search applies to whichever list page is open; the adapters stay null
                    // until their page has been opened once.
                    if (selectType == 1 && groupAdapter != null) {
                        ArrayList<LaborGroupInfo> list = SearchMatchingUtil.match(LaborGroupInfo.class, laborGroupList, string);
                        groupAdapter.setFilterValue(string);
                        groupAdapter.setData(list);

                        checkIsEmptyList(list);
                    } else if (selectType == 2 && personAdapter != null) {
                        ArrayList<JgjAddrList> worksGroup = SearchMatchingUtil.match(JgjAddrList.class, laborUserList, string);
                        personAdapter.setFilterValue(string);
                        personAdapter.setData(worksGroup);
                        checkIsEmptyList(worksGroup);
                    }
                });
            }
        });
    }

    private String getLastSelectGroupId() {
        // Returns the id as a string so it can be compared with the string check in
        // showLaborGroup; it returns null when no group is chosen.
        return lastSelectedLaborGroup != null ? "" + lastSelectedLaborGroup.getGroup_id() : null;
    }

    private void checkIsEmptyList(List<?> list) {
        // The empty-result placeholder shows for a null or empty list.
        defaultLayout.setVisibility(list == null || list.isEmpty() ? VISIBLE : GONE);
    }

    /**
     * 显示班组数据
     */
    public void showLaborGroup(String groupId, boolean isEmpty, boolean open) {
        if (selectType != 1) {
            listView.setAdapter(null);
        }
        if (open) {
            txtFilterTitle.setText(R.string.select_project);
            editFilter.setHint(R.string.input_group_name_tips);
            editFilter.setText("");
            txtSelectAll.setVisibility(GONE);
            btnFilterConfirm.setVisibility(GONE);
            openMultiPage();
        }
        if ((laborGroupList == null || laborGroupList.isEmpty()) && isEmpty) {
            initLaborGroup(groupId, null, open);
            return;
        }

        for (LaborGroupInfo laborGroupInfo : laborGroupList) {
            // Each group is flagged only if its id, as a string, equals groupId, so a null groupId
            // clears every flag.
            laborGroupInfo.setSelect(("" + laborGroupInfo.getGroup_id()).equals(groupId));
            if (laborGroupInfo.isSelect()) {
                lastSelectedLaborGroup = laborGroupInfo;
            }
        }

        if (open) {
            // selectType changes only when the page actually opens, so background refreshes do not
            // redirect the search.
            selectType = 1;
            checkIsEmptyList(laborGroupList);
            groupAdapter = new FlowAccountSearchAdapter(getContext());
            groupAdapter.setData(laborGroupList);
            groupAdapter.setSingleSelect(true);
            listView.setAdapter(groupAdapter);
            // Taps are ignored when no listener is set. Choosing a different group unflags the
            // previous one, toggles the new one, drops the chosen members because they belonged to
            // the old group, and reloads members for the new group.
            groupAdapter.setOnItemClickListener(position -> {
                if (onDrawerOperationListener == null) {
                    return;
                }
                List<LaborGroupInfo> laborInfos = groupAdapter.getData();
                LaborGroupInfo selectedLaborGroupInfo = laborInfos.get(position);
                if (selectedLaborGroupInfo != lastSelectedLaborGroup) {
                    if (lastSelectedLaborGroup != null) {
                        lastSelectedLaborGroup.setSelect(false);
                    }
                    selectedLaborGroupInfo.setSelect(!selectedLaborGroupInfo.isSelect());
                    lastSelectedLaborGroup = selectedLaborGroupInfo;
                    lastSelectedUids = null;
                    groupAdapter.notifyDataSetChanged();
                    initWorkers(null, "" + selectedLaborGroupInfo.getGroup_id(), false);
                    // In filter mode, the choice only updates the form label and returns to it;
                    // otherwise it is reported at once as a single-group option with no workers,
                    // and the drawer closes.
                    if (fromFilter) {
                        txtLaborGroupValue.setText(selectedLaborGroupInfo.getGroup_name());
                        closeMultiPage();
                        return;
                    }
                    optionInit();
                    List<LaborGroupInfo> groupInfos = new ArrayList<>();
                    groupInfos.add(selectedLaborGroupInfo);
                    flowOption.setGroupInfos(groupInfos);
                    flowOption.setWorkers(null);
                    onDrawerOperationListener.confirmOptions(flowOption, selectType);
                    closeDrawerLayout();
                    //选择班组成功之后 关闭页面
                } else {
                    // Tapping the already chosen group changes nothing and just leaves the page or
                    // drawer.
                    if (fromFilter) {
                        closeMultiPage();
                        return;
                    }
                    closeDrawerLayout();
                }
            });
        }
    }

    /**
     * 显示劳务人员数据
     */
    public void showLaborPerson(String uids, String groupId, boolean isEmpty, boolean open) {
        if (selectType != 2) {
            listView.setAdapter(null);
        }
        if (open) {
            txtFilterTitle.setText(R.string.select_labor_member);
            editFilter.setHint(R.string.input_tel_name);
            editFilter.setText("");
            txtSelectAll.setVisibility(fromFilter ? VISIBLE : GONE);
            btnFilterConfirm.setVisibility(fromFilter ? VISIBLE : GONE);
            openMultiPage();
        }

        if ((laborUserList == null || laborUserList.isEmpty()) && isEmpty) {
            initWorkers(uids, groupId, true);
            return;
        }


        // Recounts the selection from scratch while flagging, so selectedPersonSize matches the
        // new flags.
        selectedPersonSize = 0;
        for (JgjAddrList jgjAddrList : laborUserList) {
            // Both the uid list and the uid are wrapped in commas so that partial ids do not
            // match; for example, uids "3,12" becomes ",3,12,", which contains ",12," but not
            // ",1,".
            jgjAddrList.setIs_select(!TextUtils.isEmpty(uids) && ("," + uids + ",").contains("," + jgjAddrList.getUid() + ","));
            if (jgjAddrList.isIs_select()) {
                selectedPersonSize += 1;
            }
        }

        if (open) {
            initFilterPersonBtnText();
            selectType = 2;
            checkIsEmptyList(laborUserList);
            personAdapter = new FlowAccountSearchAdapter(getContext());
            personAdapter.setData(laborUserList);
            listView.setAdapter(personAdapter);
            personAdapter.setOnItemClickListener(position -> {
                if (onDrawerOperationListener == null) {
                    return;
                }
                List<JgjAddrList> lists = personAdapter.getData();
                JgjAddrList jgjAddrList = lists.get(position);
                // Each tap flips the member's flag. In filter mode the count and buttons update
                // and the page stays open for further picks.
                jgjAddrList.setIs_select(!jgjAddrList.isIs_select());
                if (fromFilter) {
                    selectedPersonSize = jgjAddrList.isIs_select() ? selectedPersonSize + 1 : selectedPersonSize - 1;
                    initFilterPersonBtnText();
                } else {
                    // Outside filter mode, only the workers are replaced, so any group infos set
                    // by an earlier confirmation remain in the reported option.
                    optionInit();
                    List<JgjAddrList> workers = new ArrayList<>();
                    workers.add(lists.get(position));
                    flowOption.setWorkers(workers);
                    onDrawerOperationListener.confirmOptions(flowOption, selectType);
                    closeDrawerLayout();
                }
                personAdapter.notifyDataSetChanged();
            });
        }


    }

    /**
     * 打开右侧班组工种布局
     */
    private void openMultiPage() {
        // The slide-in animation plays only in filter mode and only when the page is hidden, so
        // reopening an already visible page does not replay it.
        if (fromFilter && layoutFilter.getVisibility() == View.GONE) {
            Animation leftToRightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.page_anima_right_in);
            layoutFilter.startAnimation(leftToRightAnimation);
        }
        layoutFilter.setVisibility(View.VISIBLE);
    }

    /**
     * 关闭右侧班组工种布局
     */
    private void closeMultiPage() {
        // The slide-out animation mirrors opening: it plays only in filter mode, and only while
        // the page is visible.
        if (fromFilter && layoutFilter.getVisibility() == View.VISIBLE) {
            Animation leftToRightAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.page_anima_right_out);
            layoutFilter.startAnimation(leftToRightAnimation);
        }
        layoutFilter.setVisibility(View.GONE);
    }

    /**
     * Creates the shared option object on first use and keeps it afterwards.
     */
    private void optionInit() {
        if (flowOption == null) {
            flowOption = new FlowOptionEvaluate();
        }
    }

    private void closeDrawerLayout() {
        // Closes the drawer from its end edge; this does nothing when inflateView received no
        // drawer.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.END);
        }
    }

    public String getProId() {
        return proId;
    }

    public void setOnDrawerOperationListener(OnDrawerOperationListener onDrawerOperationListener) {
        this.onDrawerOperationListener = onDrawerOperationListener;
    }
}
