/*
 * Lets the user search either job posts or workers by keyword, saved history, suggestions and
 * filters, and shows the results in a paged list. onCreate builds the views, reads a starting city
 * from the intent and loads the saved history tags. A keyword typed, picked from a suggestion or
 * tapped as a history or hot tag goes through setSearchHistroyData, which saves the history and
 * then calls startSearchResult and autoRefresh. loadData builds each request from shared state
 * read at request time: selectWorkId, selectCityCode, the sort view's selected code and the edit
 * box text. Filter choices come back either from the sort panel or from child activities through
 * onActivityResult, and each choice updates that state and reloads page one.
 */
package com.dortario.work.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.activity.BaseActivity;
import com.dortario.application.UclientApplication;
import com.dortario.common.CityInfoMode;
import com.dortario.db.datacenter.dataoperations.DBFactory;
import com.dortario.db.datacenter.entity.WorkTypeListBean;
import com.dortario.listener.PullRefreshCallBack;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.KeyBoardUtils;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.SPUtils;
import com.dortario.util.ScreenUtils;
import com.dortario.util.Utils;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.widget.FlowTagView;
import com.dortario.widget.PageListView;
import com.dortario.work.adapter.FindWorkAdapter;
import com.dortario.work.adapter.FindWorkTagAdapter;
import com.dortario.work.adapter.FindWorkerAdapter;
import com.dortario.work.bean.FindWokerList;
import com.dortario.work.bean.SearchKeyWord;
import com.dortario.work.bean.SortFilterBean;
import com.dortario.work.bean.WorkInfoList;
import com.dortario.work.bean.WorkTypeSearch;
import com.dortario.work.utils.WorkUtil;
import com.dortario.work.weight.FindWorkSelectCityView;
import com.dortario.work.weight.FindWorkSelectSortView;
import com.dortario.work.weight.FindWorkSelectWorkTypeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.LUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FindWorkFilterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Values read from the "find_work_type" intent extra; they pick the hint, button text, request
     * URL, result bean and adapter throughout the class.
     */
    public static final int FIND_JOB_TAG = 1;
    public static final int FIND_WORKER_TAG = 2;
    private SwipeRefreshLayout mSwipeLayout;//下拉刷新控件
    private EditText mClearEditText;//关键字输入框
    private CardView search_key_layout;//关键字提示搜索框
    private ImageView imgScrollToTop;//回到顶部按钮
    private PageListView pageListView;//下拉刷新ListView
    /**
     * Only one of adapter1 and adapter2 is ever created, chosen by searchType, and the callback
     * for that mode is the only caller that fills it.
     */
    private FindWorkAdapter adapter1;//找活适配器
    private FindWorkerAdapter adapter2;//招工人适配器
    private TextView noDataText, defaultBtn;//无数据文字提示 默认按钮
    private View layoutSearchHistory, filterEmptyArea, layoutShowFilter;//搜索历史记录界面  筛选事件
    private RecyclerView hot_key_recyclerview;//关键字提示

    //筛选界面区域
    private View layoutWorkType, layoutWorkArea, layoutWorkSort;
    private TextView txtWorkType, txtWorkCity, txtWorkSort;
    private FindWorkSelectWorkTypeView viewSelectWorkType;
    private FindWorkSelectCityView viewSelectCity;
    private FindWorkSelectSortView viewSelectSort;

    //工种类型
    private int selectedWorkTypeLevel;
    /**
     * Holds the class id for level-3 work types and the plain id otherwise, as a string; null or
     * empty means the work_type parameter is left out of the request.
     */
    private String selectWorkId;
    /**
     * An empty value or "0" means no city filter is sent.
     */
    private String selectCityCode;

    /**
     * Height in pixels of the filter bar, stays 0 until the first layout pass with a nonzero
     * height; the panel animations scale to this value.
     */
    private int filterHeight;
    private int searchType;//找活 招工标识
    private FlowTagView viewSearchHistoryTag, viewSearchHotTag;//热词 搜索历史标签布局
    private TextView txtSearchClear, txtSearchHistory;//清除 历史记录已搜索标签
    private FindWorkTagAdapter tagAdapter, workerTagAdapter;//标签适配器 热词标签适配器
    private List<WorkTypeSearch> worker;
    /**
     * Set to false before a history or hot tag fills the box, so that text is not treated as
     * typing. The history and hot tags set it back to true once their search has run.
     */
    private boolean showAssociationalWord = true;//是否展示联想词
    /**
     * Compared against the first visible list position to decide whether the back-to-top button
     * shows.
     */
    private int scrrenHeight = 0;
    private KeyWordAdapter keyWordAdapter;//联想词历史记录适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initParameter, which writes into txtWorkCity, and before
        // getSearchHistroyData, which needs the history tag views found in initFilterInfo.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_work_filter);
        initView();
        initParameter();
        getSearchHistroyData();
    }

    /**
     * Copies the city name and code passed by the caller; an empty extra leaves the layout's
     * default text and a null selectCityCode, so no city is sent.
     */
    private void initParameter() {
        Intent intent = getIntent();
        String selectCityCd = intent.getStringExtra("city_code");
        String selectCity = intent.getStringExtra("city_name");
        if (!TextUtils.isEmpty(selectCity)) {
            txtWorkCity.setText(selectCity);
        }
        if (!TextUtils.isEmpty(selectCityCd)) {
            selectCityCode = selectCityCd;
        }
    }

    private void initView() {
        // Defaults to job search when the caller passes no mode.
        searchType = getIntent().getIntExtra("find_work_type", FIND_JOB_TAG);
        imgScrollToTop = findViewById(R.id.img_scroll_to_top);
        layoutSearchHistory = findViewById(R.id.layout_search_history);
        noDataText = findViewById(R.id.txt_no_search_filter_result);
        layoutShowFilter = findViewById(R.id.layout_show_filter);
        filterEmptyArea = findViewById(R.id.filter_empty_area);
        mSwipeLayout = findViewById(R.id.swipeLayout);
        pageListView = findViewById(R.id.listview);
        defaultBtn = findViewById(R.id.defaultBtn);
        defaultBtn.setText(searchType == FIND_JOB_TAG ? R.string.publish_work : R.string.publish_recruit);

        txtWorkType = findViewById(R.id.txt_work_type);
        txtWorkCity = findViewById(R.id.txt_work_area);
        txtWorkSort = findViewById(R.id.txt_work_sort);
        layoutWorkType = findViewById(R.id.layout_work_type);
        layoutWorkArea = findViewById(R.id.layout_work_area);
        layoutWorkSort = findViewById(R.id.layout_work_sort);
        viewSelectWorkType = findViewById(R.id.view_work_type);
        viewSelectCity = findViewById(R.id.view_select_city);
        viewSelectSort = findViewById(R.id.view_sort);

        // PageListView drives paging: pull up loads the next page, pull down through the
        // SwipeRefreshLayout reloads, and both end in loadData.
        pageListView.openlBottomTips();
        pageListView.setPullUpToRefreshView(loadMoreDataView());
        pageListView.setPullDownToRefreshView(mSwipeLayout);
        // After each data change on page 1, the list returns to its first row, so a new search or
        // filter never opens partway down the old results.
        pageListView.setDataChangedListener(() -> {
            if (pageListView.getPageNum() == 1){
                scrollToTop();
            }
        });

        hot_key_recyclerview = findViewById(R.id.hot_key_recyclerview);
        search_key_layout = findViewById(R.id.search_key_layout);
        viewSearchHotTag = findViewById(R.id.view_search_hot_tag);

        // Both directions call the same loader because loadData reads the page number from
        // pageListView instead of taking it as an argument.
        pageListView.setPullRefreshCallBack(new PullRefreshCallBack() {
            @Override
            public void callBackPullUpToRefresh(int i) {
                loadData();
            }

            @Override
            public void callBackPullDownToRefresh(int i) {
                loadData();
            }
        });

        // Every view registered here is routed to onClick by view id.
        setOnClick(layoutWorkType, layoutWorkArea, layoutWorkSort, filterEmptyArea, imgScrollToTop, defaultBtn);

        initWorkTypeInfo();
        initCityInfo();
        initSortInfo();
        initFilterInfo();

        // Shows the back-to-top button only while the first visible position is above
        // scrrenHeight; at or below it the button is hidden.
        pageListView.setScrollListener((firstVisibleItem, unused1, unused2, unused3) -> {
            if (firstVisibleItem > scrrenHeight) {
                imgScrollToTop.setVisibility(View.VISIBLE);
            } else {
                imgScrollToTop.setVisibility(View.GONE);
            }
        });

        View layoutTypeParms = findViewById(R.id.layout_filter_type);
        // The bar has no height until it is laid out, so the listener waits for the first pass
        // with a nonzero height, stores it once and then removes itself so later layouts do not
        // overwrite it.
        layoutTypeParms.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (layoutTypeParms.getHeight() == 0) {
                            return;
                        }
                        filterHeight = layoutTypeParms.getHeight();
                        Utils.removeLoadCallBack(layoutTypeParms, this);
                    }
                });
        scrrenHeight = ScreenUtils.getScreenHeight(getApplicationContext());

        View rootLayout = findViewById(R.id.rootLayout);
        // Tapping anywhere on the background closes the suggestion list.
        rootLayout.setOnClickListener(v -> hideClearKeyWord());
    }

    private void initFilterInfo() {
        viewSearchHistoryTag = findViewById(R.id.view_search_history_tag);
        txtSearchClear = findViewById(R.id.txt_search_clear);
        txtSearchHistory = findViewById(R.id.txt_search_history);
        mClearEditText = findViewById(R.id.filter_edit);
        // The hint matches the mode: job search or worker search.
        mClearEditText.setHint(searchType == FIND_JOB_TAG ? "搜索你想要的工作" : "搜索你想要的工人");
        mClearEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Typed input is capped at 10 characters.
        mClearEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        // The IME search key saves the text as history, which also starts the search. Returning
        // false lets the editor keep its default handling of the action.
        mClearEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                setSearchHistroyData(mClearEditText.getText().toString());
                search_key_layout.setVisibility(View.GONE);
            }
            return false;
        });
        hot_key_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        hot_key_recyclerview.setAdapter(keyWordAdapter);
        // The box takes focus and the keyboard opens as soon as the screen appears; the focus
        // listener below is installed afterwards, so this first focus does not run it.
        mClearEditText.requestFocus();
        // Gaining focus returns to the history panel and closes any open filter; losing focus
        // hides the suggestion list.
        mClearEditText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                hideSearchResult();
            } else {
                hideClearKeyWord();
            }
        });

        KeyBoardUtils.openKeybord(mClearEditText, this);
        setOnClick(txtSearchClear, mClearEditText, findViewById(R.id.txt_edit_cancel));

        // The suggestion adapter is created and attached here; a tap fills the box, saves the
        // keyword as history, which runs the search, then closes the keyboard and the suggestions.
        keyWordAdapter = new KeyWordAdapter();
        hot_key_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        hot_key_recyclerview.setAdapter(keyWordAdapter);
        keyWordAdapter.setOnItemClickListener((adapter, view, position) -> {
            SearchKeyWord item = keyWordAdapter.getItem(position);
            if (item != null) {
                String keyword = item.getKeyword();
                mClearEditText.setText(keyword);
                setSearchHistroyData(keyword);
                KeyBoardUtils.closeKeyboard(mClearEditText, this);
                hideClearKeyWord();
            }
        });
        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Suggestions are looked up only while showAssociationalWord is true, so text set
                // by a tag tap does not open the list.
                if (!TextUtils.isEmpty(s) && showAssociationalWord) {
                    // Only the first character of the input is used for the local database lookup:
                    // typing "水电" queries with "水", so every keystroke after the first repeats the
                    // same lookup.
                    List<SearchKeyWord> list = DBFactory.getSearchKeyWordDbHelper().getHotKeyWord(s.toString().substring(0, 1));
                    // The panel is shown only when the lookup returns at least one keyword.
                    search_key_layout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
                    keyWordAdapter.setNewData(list);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box also closes the suggestion list, because onTextChanged skips
                // empty text and would leave stale entries visible.
                if (TextUtils.isEmpty(s)) {
                    hideClearKeyWord();
                }
            }
        });
    }

    /**
     * 设置热词
     */
    private void setHotKeyWords() {
        // Builds one tag per stored hot word, stamped with the current user id and time, then
        // hands the tag list to the hot-tag view; when there are no hot words, workerTagAdapter
        // and worker stay as they were.
        List<SearchKeyWord> keyWordList = DBFactory.getSearchKeyWordDbHelper().getHotWord();
        if (keyWordList != null && keyWordList.size() > 0) {
            workerTagAdapter = new FindWorkTagAdapter(this);
            worker = new ArrayList<>();
            for (SearchKeyWord keyWord : keyWordList) {
                WorkTypeSearch search =
                        new WorkTypeSearch(keyWord.getKeyword(), UclientApplication.getUid(), System.currentTimeMillis());
                worker.add(search);
            }
            workerTagAdapter.setList(worker);
        }
        getSearchHotData();
    }

    /**
     * 隐藏联想词列表
     */
    private void hideClearKeyWord() {
        // Hides the panel and empties the adapter's backing list; the next keystroke replaces it
        // through setNewData.
        search_key_layout.setVisibility(View.GONE);
        if (keyWordAdapter != null) {
            keyWordAdapter.getData().clear();
        }
    }

    /**
     * 清空筛选条件控件
     */
    private void clearFilterValue() {
        // Resets the work type and sort back to their defaults and clears each panel's highlighted
        // choice; selectCityCode is left as is, so a new keyword search still sends the city
        // chosen earlier.
        txtWorkType.setText(R.string.select_worktype_for_filter);
        selectWorkId = null;
        txtWorkSort.setText(R.string.intelligent_recommendation);
        if (viewSelectWorkType != null) {
            viewSelectWorkType.clearSelectStatus();
        }
        if (viewSelectCity != null) {
            viewSelectCity.clearSelectStatus();
        }
        if (viewSelectSort != null) {
            viewSelectSort.clearSelectStatus();
        }
    }

    /**
     * 初始化工种类型
     */
    private void initWorkTypeInfo() {
        // A choice in this panel goes through setWorkType, the same path as a work type returned
        // from the child activity.
        viewSelectWorkType.init(false, false, true, R.color.scaffold_primary, R.color.white, 3, true, bean -> setWorkType(bean));
    }

    /**
     * 初始化地址
     */
    private void initCityInfo() {
        // The boolean tied to searchType == FIND_JOB_TAG is the only argument that differs between
        // the two modes; a pick goes through changeCity.
        viewSelectCity.init(false, false, true, 2, true, true, searchType == FIND_JOB_TAG, R.color.scaffold_primary,
                R.color.white, this::changeCity);
    }

    /**
     * 初始化排序
     */
    private void initSortInfo() {
        // A non-null sort pick shows its name, closes the panel and reloads page one; loadData
        // later reads the selected code back from viewSelectSort.
        if (searchType == FIND_WORKER_TAG) {
            viewSelectSort.setListener(data -> {
                SortFilterBean workerSortBean = (SortFilterBean) data;
                if (workerSortBean != null) {
                    txtWorkSort.setText(workerSortBean.getName());
                    hideFilter();
                    autoRefresh();
                }
            }, R.color.scaffold_primary, R.color.white);
        } else {
            viewSelectSort.setListener(data -> {
                SortFilterBean workerSortBean = (SortFilterBean) data;
                if (workerSortBean != null) {
                    txtWorkSort.setText(workerSortBean.getName());
                    hideFilter();
                    autoRefresh();
                }
            }, R.color.scaffold_primary, R.color.white);
        }
    }

    /**
     * sp获取搜索历史记录json串
     */
    private void getSearchHistroyData() {
        // History is kept per mode under "find_work_search" plus searchType, for example
        // "find_work_search1" for job search, so job and worker histories never mix.
        String histrotyJson = SPUtils.get(getApplicationContext()
                , "find_work_search" + searchType, "", "jlongg").toString();
        if (!TextUtils.isEmpty(histrotyJson)) {
            LUtils.i("histrotyJson:" + histrotyJson);
            Gson gson = new Gson();
            Type type = new TypeToken<List<WorkTypeSearch>>() {
            }.getType();
            // The stored JSON is a list of WorkTypeSearch; it is sorted newest first by
            // create_time so the latest search shows as the first tag.
            List<WorkTypeSearch> list = gson.fromJson(histrotyJson, type);
            if (list != null && list.size() > 0) {
                Collections.sort(list, (o1, o2) -> Long.compare(o2.getCreate_time(), o1.getCreate_time()));
                viewSearchHistoryTag.setVisibility(View.VISIBLE);
                txtSearchClear.setVisibility(View.VISIBLE);
                txtSearchHistory.setVisibility(View.VISIBLE);
                // The adapter and click listener are created on the first non-empty load; later
                // loads only swap its list, so the listener is attached once.
                if (tagAdapter == null) {
                    tagAdapter = new FindWorkTagAdapter(this);
                    tagAdapter.setList(list);
                    viewSearchHistoryTag.setAdapter(tagAdapter);
                    viewSearchHistoryTag.setItemClickListener(position -> {
                        // The flag is cleared around the call because setSearchHistroyData puts
                        // the tag's text into the edit box, and that must not open suggestions.
                        showAssociationalWord = false;
                        WorkTypeSearch workTypeSearch = (WorkTypeSearch) tagAdapter.getItem(position);
                        setSearchHistroyData(workTypeSearch.getSearch_name());
                        showAssociationalWord = true;
                    });
                } else {
                    tagAdapter.updateList(list);
                }
            } else {
                viewSearchHistoryTag.setVisibility(View.GONE);
                txtSearchClear.setVisibility(View.GONE);
                txtSearchHistory.setVisibility(View.GONE);
            }
        } else {
            viewSearchHistoryTag.setVisibility(View.GONE);
            txtSearchClear.setVisibility(View.GONE);
            txtSearchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 获取热词
     */
    private void getSearchHotData() {
        // A tap uses the position as an index into worker, the same list given to workerTagAdapter
        // in setHotKeyWords, so both must stay in step.
        viewSearchHotTag.setAdapter(workerTagAdapter);
        viewSearchHotTag.setItemClickListener(position -> {
            showAssociationalWord = false;
            WorkTypeSearch workTypeSearch = worker.get(position);
            setSearchHistroyData(workTypeSearch.getSearch_name());
            showAssociationalWord = true;
        });
    }

    /**
     * 显示搜索结果
     */
    private void showSearchResult() {
        LUtils.i("显示搜索结果:");
        // Results and history share the screen area, so exactly one of the two panels is visible
        // after this call.
        layoutShowFilter.setVisibility(View.VISIBLE);
        layoutSearchHistory.setVisibility(View.GONE);
    }

    /**
     * 隐藏搜索结果
     */
    private void hideSearchResult() {
        LUtils.i("隐藏搜索结果:");
        // Any open filter panel is closed before the history panel replaces the results.
        hideFilter();
        layoutShowFilter.setVisibility(View.GONE);
        layoutSearchHistory.setVisibility(View.VISIBLE);
    }

    /**
     * 开始搜索结果的数据请求
     *
     * @param clear  是否需要清空之前的筛选条件
     * @param search 搜索内容
     */
    private void startSearchResult(boolean clear, String search) {
        // Clearing focus makes the focus listener hide the suggestion list. The text is set after
        // that, while showAssociationalWord is false for tag taps, so no new lookup shows.
        KeyBoardUtils.closeKeyboard(mClearEditText, this);
        showSearchResult();
        mClearEditText.clearFocus();
        mClearEditText.setText(search);
        // Every caller shown passes true, so each new keyword resets the work type and sort before
        // reloading.
        if (clear) {
            clearFilterValue();
            autoRefresh();
        }
    }

    /**
     * 设置搜索历史
     *
     * @param searchName 搜索内容
     */
    private void setSearchHistroyData(String searchName) {
        // Empty input saves nothing and starts no search.
        if (TextUtils.isEmpty(searchName)) {
            return;
        }
        List<WorkTypeSearch> list;
        if (tagAdapter != null && tagAdapter.getCount() > 0) {
            // The adapter's list is edited in place and is already sorted newest first, so its
            // last entry is the oldest.
            list = tagAdapter.getList();
            int i = 0;
            // An earlier entry with the same text is removed first, so the same keyword appears
            // only once; the loop stops at the first match.
            for (WorkTypeSearch workTypeSearch : list) {
                if (!TextUtils.isEmpty(workTypeSearch.getSearch_name()) && workTypeSearch.getSearch_name().equals(searchName)) {
                    list.remove(i);
                    break;
                }
                i++;
            }
            WorkTypeSearch workTypeSearch = new WorkTypeSearch(searchName, UclientApplication.getUid(), System.currentTimeMillis());
            // The history holds at most 10 entries: with 10 saved and a new keyword, the oldest
            // entry (last in the list) is overwritten. With a duplicate removed, 10 drops to 9 and
            // the new entry is appended, back to 10. The reload below re-sorts by create_time, so
            // the new entry shows first.
            if (list.size() >= 10) {
                list.set(list.size() - 1, workTypeSearch);
            } else {
                list.add(workTypeSearch);
            }
        } else {
            // With no adapter or an empty one, the history restarts with just this keyword.
            list = new ArrayList<>();
            WorkTypeSearch workTypeSearch = new WorkTypeSearch(searchName, UclientApplication.getUid(), System.currentTimeMillis());
            list.add(workTypeSearch);
        }
        String histrotyJson = new Gson().toJson(list);
        SPUtils.put(getApplicationContext(), "find_work_search" + searchType, histrotyJson, "jlongg");
        // The search starts before the tags are reloaded; getSearchHistroyData then reads back the
        // JSON just written.
        startSearchResult(true, searchName);
        getSearchHistroyData();
    }

    /**
     * 清除历史记录
     */
    private void clearHistoryData() {
        // Empties the box, removes this mode's stored history and hides the history section; the
        // adapter list is set to null so the tag view shows nothing.
        mClearEditText.setText("");
        SPUtils.remove(getApplicationContext(), "find_work_search" + searchType, "jlongg");
        viewSearchHistoryTag.setVisibility(View.GONE);
        txtSearchClear.setVisibility(View.GONE);
        txtSearchHistory.setVisibility(View.GONE);
        if (tagAdapter != null) {
            tagAdapter.setList(null);
            tagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Posting to the SwipeRefreshLayout defers the reload to a later pass of the UI thread, so
        // it runs after the current click or callback ends. Page 1 is set before loadData so the
        // request asks for the first page and the results replace the list rather than add to it.
        mSwipeLayout.post(() -> {
            pageListView.setPageNum(1);
            mSwipeLayout.setRefreshing(true);
            loadData();
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.defaultBtn:
                // The empty-results button opens the publish screen for the current mode.
                if (searchType == FIND_JOB_TAG) {
                    ActionStartUtils.actionStartPublishWorker(this);
                } else if (searchType == FIND_WORKER_TAG) {
                    ActionStartUtils.actionStartPublishRecruit(this, false, false);
                }
                break;
            case R.id.layout_work_type:
                // Work type and city are picked in a separate activity: any open sort panel is
                // closed first, and the choice returns through onActivityResult. Work type passes
                // the current level and id so the picker can show the current choice.
                if (viewSelectSort.getVisibility() == View.VISIBLE) {
                    hideFilter();
                }
                ActionStartUtils.actionStartWorkFilterActivity(this, 1, 2,
                        selectedWorkTypeLevel
                        , selectWorkId, true);
                break;
            case R.id.layout_work_area:
                if (viewSelectSort.getVisibility() == View.VISIBLE) {
                    hideFilter();
                }
                ActionStartUtils.actionStartWorkFilterActivity(this, 2, 2,
                        2
                        , selectCityCode, false);

                break;
            case R.id.layout_work_sort:
                // The sort tab toggles its panel in place; index 2 in showFilter is the sort
                // panel.
                if (viewSelectSort.getVisibility() == View.VISIBLE) {
                    hideFilter();
                } else {
                    showFilter(2);
                }
                break;
            case R.id.img_scroll_to_top:
                scrollToTop();
                break;
            case R.id.filter_empty_area:
                hideFilter();
                break;
            case R.id.txt_edit_cancel://取消
                finish();
                break;
            case R.id.txt_search_clear:
                clearHistoryData();
                break;
            default:
                break;

        }
    }

    /**
     * Tab index 0 is work type, 1 is city and 2 is sort; only the matching tab, label and panel
     * are marked selected, and the other panels are hidden.
     */
    private void showFilter(int currentTab) {
        filterEmptyArea.setVisibility(View.VISIBLE);
        layoutWorkType.setSelected(currentTab == 0);
        layoutWorkArea.setSelected(currentTab == 1);
        layoutWorkSort.setSelected(currentTab == 2);
        txtWorkType.setSelected(currentTab == 0);
        txtWorkCity.setSelected(currentTab == 1);
        txtWorkSort.setSelected(currentTab == 2);
        viewSelectWorkType.setVisibility(currentTab == 0 ? View.VISIBLE : View.GONE);
        viewSelectCity.setVisibility(currentTab == 1 ? View.VISIBLE : View.GONE);
        viewSelectSort.setVisibility(currentTab == 2 ? View.VISIBLE : View.GONE);

        View mLayout = null;
        switch (currentTab) {
            case 0:
                // Work type and city panels are first set to the current selection so they open
                // showing it.
                viewSelectWorkType.setDefaultValue(selectWorkId, 3, true, true);
                mLayout = viewSelectWorkType;
                break;
            case 1:
                mLayout = viewSelectCity;
                viewSelectCity.setDefaultValue(selectCityCode, true);
                break;
            case 2:
                mLayout = viewSelectSort;
                break;
        }
        // An index outside 0 to 2 leaves the tabs and panels updated but runs no animation.
        if (mLayout == null) {
            return;
        }
        mLayout.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mLayout.getLayoutParams();
        // Grows the panel from 0 to filterHeight over 150 ms: at a value of 0.5 with filterHeight
        // 600 the height is 300. Frames at 1 are skipped, and the end listener sets the full
        // height exactly, so rounding never leaves the panel short.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(150);
        View finalMLayout = mLayout;
        valueAnimator.addUpdateListener(valueAnimator1 -> {

            float animatedValue = (float) valueAnimator1.getAnimatedValue();
            if (animatedValue < 1) {
                params.height = (int) (filterHeight * animatedValue);
                finalMLayout.setLayoutParams(params);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                params.height = filterHeight;
                finalMLayout.setLayoutParams(params);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    /**
     * Finds the first visible panel in the order work type, city, sort; with none open it returns
     * without touching the tabs or the empty area.
     */
    private void hideFilter() {
        View mLayout = null;
        if (viewSelectWorkType.getVisibility() == View.VISIBLE) {
            mLayout = viewSelectWorkType;
        } else if (viewSelectCity.getVisibility() == View.VISIBLE) {
            mLayout = viewSelectCity;
        } else if (viewSelectSort.getVisibility() == View.VISIBLE) {
            mLayout = viewSelectSort;
        }
        if (mLayout == null) {
            return;
        }
        // Before the bar has been measured there is nothing to scale from, so the panel is just
        // hidden.
        if (filterHeight == 0) {
            mLayout.setVisibility(View.GONE);
        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mLayout.getLayoutParams();

            // Shrinks the panel from full height to 0 over 300 ms, twice as long as opening.
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(1, 0);

            valueAnimator.setDuration(300);
            View finalMLayout = mLayout;
            valueAnimator.addUpdateListener(valueAnimator1 -> {
                float animatedValue = (float) valueAnimator1.getAnimatedValue();
                if (animatedValue < 1) {
                    params.height = (int) (filterHeight * animatedValue);
                    finalMLayout.setLayoutParams(params);
                }
            });

            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The height is put back to full after hiding, so the next showFilter starts
                    // from the same layout params. All panels, the empty area and the tab
                    // selection are reset only here, once the animation ends.
                    params.height = filterHeight;
                    finalMLayout.setLayoutParams(params);
                    filterEmptyArea.setVisibility(View.GONE);
                    viewSelectWorkType.setVisibility(View.GONE);
                    viewSelectCity.setVisibility(View.GONE);
                    viewSelectSort.setVisibility(View.GONE);
                    layoutWorkType.setSelected(false);
                    layoutWorkArea.setSelected(false);
                    layoutWorkSort.setSelected(false);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Jumps to the first row only when the adapter for the current mode exists and has items.
     */
    private void scrollToTop() {
        LUtils.i("置顶");
        switch (searchType) {
            case FIND_JOB_TAG:
                if (adapter1 != null && adapter1.getCount() > 0) {
                    pageListView.setSelection(0);
                }
                break;
            case FIND_WORKER_TAG:
                if (adapter2 != null && adapter2.getCount() > 0) {
                    pageListView.setSelection(0);
                }
                break;
        }
    }

    /**
     * Fills the job list. The empty view and publish button are updated only on page 1, so an
     * empty later page keeps the rows already shown. The empty text names the filters when the
     * keyword is empty and the keyword otherwise.
     */
    private void setAdapter1(List<WorkInfoList> items) {
        WorkUtil.checkIsBrowsePid(items);
        if (pageListView.getPageNum() == 1) {
            noDataText.setVisibility(items == null || items.size() == 0 ? View.VISIBLE : View.GONE);
        }
        String search = mClearEditText.getText().toString();
        noDataText.setText(TextUtils.isEmpty(search) ? "没有帮你搜索到相关招工信息\n请重新试试其他工种或城市哦" : "没有帮你搜索到相关招工信息\n请重新试试其他关键词哦");
        if (pageListView.getPageNum() == 1) {
            defaultBtn.setVisibility(noDataText.getVisibility());
        }

        // The first response creates the adapter; after that page 1 replaces the rows and later
        // pages append them.
        if (adapter1 == null) {
            adapter1 = new FindWorkAdapter(this, items, false, 4);
            pageListView.setAdapter(adapter1);
        } else {
            if (pageListView.getPageNum() == 1) {
                adapter1.updateList(items);
            } else {
                adapter1.addList(items);
            }
        }
        pageListView.loadDataFinish(items);

    }

    /**
     * Fills the worker list in the same way as setAdapter1, with its own empty text set only on
     * page 1.
     */
    private void setAdapter2(List<FindWokerList> items) {
        WorkUtil.checkBrowseUids(items);
        if (pageListView.getPageNum() == 1) {
            noDataText.setVisibility(items == null || items.size() == 0 ? View.VISIBLE : View.GONE);
            noDataText.setText("没有帮你搜索到相关工人\n可以发布招工信息，让工人主动来找你");
            defaultBtn.setVisibility(noDataText.getVisibility());
        }
        if (adapter2 == null) {
            adapter2 = new FindWorkerAdapter(this, items, false);
            pageListView.setAdapter(adapter2);
            // Only one worker's voice plays at a time. If row 2 is playing and row 3 is tapped,
            // row 2 stops and row 3 starts. Tapping row 2 again while it plays stops it and starts
            // nothing, because a playing row is only ever switched off.
            adapter2.setPlayVoiceListener(position -> {
                List data = adapter2.getData();
                if (data != null && !data.isEmpty()) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i) instanceof FindWokerList) {
                            FindWokerList itemWorker = (FindWokerList) data.get(i);
                            if (itemWorker.isPlaying()) {
                                itemWorker.setPlaying(false);
                            } else {
                                itemWorker.setPlaying(i == position);
                            }
                        }
                    }
                    adapter2.notifyDataSetChanged();
                }
            });
        } else {
            if (pageListView.getPageNum() == 1) {
                adapter2.updateList(items);
            } else {
                adapter2.addList(items);
            }
        }
        pageListView.loadDataFinish10ForNewLogic(items);
    }

    /**
     * 给控件添加监听
     *
     * @param views
     */
    private void setOnClick(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {

        // Each request carries the current page and a fixed page size of 20, plus only the filters
        // that are set. For a job search on page 1 with keyword "木工" and no type or city, it sends
        // pg=1, pagesize=20, sort and search_text.
        RequestParams requestParams = RequestParamsToken.getExpandRequestParams(getApplicationContext());
        requestParams.addBodyParameter("pg", pageListView.getPageNum() + "");
        requestParams.addBodyParameter("pagesize", "20");
        if (!TextUtils.isEmpty(selectWorkId)) {
            requestParams.addBodyParameter("work_type", selectWorkId);
        }
        if (!TextUtils.isEmpty(selectCityCode) && !"0".equals(selectCityCode)) {
            requestParams.addBodyParameter("city_code", selectCityCode);
        }
        // Worker search splits the sort panel's selected code into separate sort and
        // work_user_type values; job search sends the code unchanged as sort.
        if (searchType != FIND_JOB_TAG) {
            int selectCode = viewSelectSort.getSelectCode();
            requestParams.addBodyParameter("sort", FindWorkSelectSortView.getSelectSortCode(selectCode) + "");
            requestParams.addBodyParameter("work_user_type", FindWorkSelectSortView.getSelectWorkUserCode(selectCode) + "");
        } else {
            requestParams.addBodyParameter("sort", viewSelectSort.getSelectCode() + "");
        }
        if (!TextUtils.isEmpty(mClearEditText.getText().toString())) {
            requestParams.addBodyParameter("search_text", mClearEditText.getText().toString());
        }
        // The mode picks both the endpoint and the bean the response is parsed into, so the cast
        // in onSuccess matches the type requested here.
        CommonHttpRequest.commonRequest(this, searchType == FIND_JOB_TAG ? "https://napi.jobs-api.example/foreman/find-job-list" : "https://mapi.worker-api.example/service/worker/list",
                searchType == FIND_JOB_TAG ? WorkInfoList.class : FindWokerList.class, CommonHttpRequest.OBJECT, requestParams, false,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        // A null parsed result leaves the list and empty view unchanged.
                        switch (searchType) {
                            case FIND_JOB_TAG:
                                WorkInfoList result = (WorkInfoList) object;
                                if (result != null) {
                                    setAdapter1(result.getList());
                                }
                                break;
                            case FIND_WORKER_TAG:
                                FindWokerList findWorkerList = (FindWokerList) object;
                                if (findWorkerList != null) {
                                    setAdapter2(findWorkerList.getList());
                                }
                                break;
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // The network message replaces the empty text only on page 1 with no rows
                        // shown, so a failed later page keeps the loaded rows visible.
                        switch (searchType) {
                            case FIND_JOB_TAG:
                                if (pageListView.getPageNum() == 1 && (adapter1 == null || adapter1.getCount() == 0)) {
                                    noDataText.setText("当前网络不稳定，请稍后再试");
                                    noDataText.setVisibility(View.VISIBLE);
                                }
                                break;
                            case FIND_WORKER_TAG:
                                if (pageListView.getPageNum() == 1 && (adapter2 == null || adapter2.getCount() == 0)) {
                                    noDataText.setText("当前网络不稳定，请稍后再试");
                                    noDataText.setVisibility(View.VISIBLE);
                                }
                                break;
                        }
                        pageListView.loadDataNetError();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results 71 and 320 are passed back to this screen's caller and close it. Results 1365
        // and 1364 carry the chosen city or work type under "BEAN" and apply it here.
        if (resultCode == 71 && data != null) {
            setResult(resultCode, data);
            finish();
        } else if (resultCode == 320 && data != null) {
            setResult(resultCode, data);
            finish();
        } else if (resultCode == 1365 && data != null) {
            CityInfoMode city = (CityInfoMode) data.getSerializableExtra("BEAN");
            changeCity(city);
        } else if (resultCode == 1364 && data != null) {
            WorkTypeListBean workTypeListBean = (WorkTypeListBean) data.getSerializableExtra("BEAN");
            setWorkType(workTypeListBean);
        }
    }

    /**
     * Null is ignored. A city change also records the city on the intent and sets result 1365, so
     * the caller gets the chosen city back when this screen finishes.
     */
    public void changeCity(CityInfoMode city) {
        if (city != null) {
            selectCityCode = city.getCity_code();
            txtWorkCity.setText(city.getCity_name());
            hideFilter();
            autoRefresh();
            Intent intent = getIntent();
            intent.putExtra("BEAN", city);
            setResult(1365, intent);
        }
    }

    private void setWorkType(WorkTypeListBean bean) {
        if (bean != null) {
            // Level-3 types are filtered by class id and other levels by their own id: a level-3
            // bean with class id 12 gives "12". The level is kept so the picker opened from the
            // work type tab shows the current choice.
            selectWorkId = (bean.getWork_type_level() == 3 ? bean.getClass_id() : bean.getId()) + "";
            selectedWorkTypeLevel = bean.getWork_type_level();
            txtWorkType.setText(bean.getName());
            hideFilter();
            autoRefresh();
        }
    }

    /**
     * Shows each suggested keyword as one text row from the search_item layout.
     */
    private final static class KeyWordAdapter extends BaseQuickAdapter<SearchKeyWord, BaseViewHolder> {

        public KeyWordAdapter() {
            super(R.layout.search_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, SearchKeyWord item) {
            TextView textView = helper.getView(R.id.text);
            textView.setText(item.getKeyword());
        }
    }

}
