/*
 * Shows real-name verification statistics for one group: a pie chart header with verified and
 * unverified totals above a paged, searchable list of per-project counts. preActive reads the
 * group id and class type from the intent, issues the first list request and then wires up the
 * title, search box and row clicks. The view model feeds two LiveData streams: totals go to the
 * header and list pages go to the base class's shared mList. Search edits, pull-to-refresh or
 * load-more, and the labour_add_info_change bus event all re-request data with the current search
 * text. Tapping a row's verified or unverified area opens the matching labour list.
 */
package com.dortario.mvvm.labour_realname.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dortario.mvvm.labour_realname.adapter.RealNameStatisticsAdapter;
import com.dortario.mvvm.labour_realname.viewmodel.RealNameStatisticsModel;
import com.dortario.util.DensityUtils;
import com.dortario.util.Utils;
import com.dortario.widget.BaseListRefreshActivity;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.databinding.EmptyViewWorkBinding;
import com.torlanex.jgj.corporate.databinding.NavigationCenterTitleBinding;
import com.torlanex.jgj.corporate.databinding.RealnameStatisticsActivityBinding;
import com.torlanex.jgj.corporate.databinding.StatisticsHeadLayoutBinding;
import com.torlanex.library.base.utils.MathUtils;
import com.torlanex.workerimpl.R;
import com.jz.basic.recyclerview.listener.RecyclerViewListenTools;
import com.jz.common.utils.WorkspacePermissionUtils;
import com.jz.workspace.bean.WorkSpaceGroupIdBean;
import com.jz.workspace.ui.labor.activity.CompanyLaborListActivity;
import com.jz.workspace.ui.labor.bean.VerifiedStatistics;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@Route(path = "/mvvm/labour_realname/statistics_page")
public class RealNameStatisticsActivity extends BaseListRefreshActivity<RealnameStatisticsActivityBinding, RealNameStatisticsModel, VerifiedStatistics.ListBean> {
    /**
     * Read from the intent extras in getInitIntent and passed to every list request, permission
     * check and labour list launch; null if the extra is absent.
     */
    private String class_type;
    private String group_id;
    /**
     * Created in bindAdapter and kept so the row click listener can ask it whether a count is
     * tappable.
     */
    private RealNameStatisticsAdapter adapter;
    /**
     * Inflated in bindAdapter and added as the first header; setHeaderData writes into it, so
     * bindAdapter must have run before totals arrive.
     */
    private StatisticsHeadLayoutBinding headLayoutBinding;
    private NavigationCenterTitleBinding titleBinding;

    @Override
    protected void preActive() {
        // The fields must be set first, because the request below and the permission checks in
        // bindAdapter read them.
        getInitIntent();
        super.preActive();
        mViewModel.getStatisticsListData(class_type, group_id, getDefaultPage(),
                mViewBinding.searchLayout.getClearEditText().getText().toString());
        initView();
    }

    @Override
    protected void dataObserve() {

    }

    /**
     * Hands the base class the refresh layout and list view that its paging and refresh handling
     * work on.
     */
    @Override
    protected RefreshLayout bindRefreshLayout() {
        return mViewBinding.refreshLayout;
    }

    @Override
    protected RecyclerView bindRecyclerView() {
        return mViewBinding.statisticsRecycle;
    }

    @Override
    protected RecyclerView.Adapter bindAdapter() {
        // The adapter wraps the shared mList that callBackList fills, so it shows each page
        // without a copy.
        adapter = new RealNameStatisticsAdapter(mList);
        headLayoutBinding = StatisticsHeadLayoutBinding.inflate(LayoutInflater.from(this));
        adapter.addHeaderView(headLayoutBinding.getRoot());
        // An 8dp blank spacer added as a second header, separating the statistics card from the
        // rows.
        View headView = new View(this);
        headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(this, 8f)));
        adapter.addHeaderView(headView);
        // Keeps the headers in place when the list has no rows, so the chart stays visible above
        // the empty view.
        adapter.setHeaderAndEmpty(true);
        EmptyViewWorkBinding emptyViewBinding = EmptyViewWorkBinding.inflate(LayoutInflater.from(this));
        emptyViewBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout emptyRoot = emptyViewBinding.getRoot();
        emptyRoot.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility((View) emptyRoot, View.VISIBLE);
        adapter.setEmptyView(emptyViewBinding.getRoot());
        // 根据Header的高度设置emptyView的高度
        mViewBinding.statisticsRecycle.post(() -> {
            int viewHeight = mViewBinding.refreshLayout.getMeasuredHeight() - headLayoutBinding.getRoot().getMeasuredHeight() - headView.getMeasuredHeight();
            ViewGroup.LayoutParams lp = emptyViewBinding.getRoot().getLayoutParams();
            lp.height = viewHeight;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            emptyViewBinding.getRoot().setLayoutParams(lp);
        });

        // Sets the permission from what is known right now, then initPermissionRead refreshes it.
        // The callback ignores its argument and re-reads isReadLaborPermission, returning
        // Unit.INSTANCE because the callback is a Kotlin function type.
        boolean hasPermissionMember = RealNameStatisticsModel.isReadLaborPermission(group_id, class_type);
        adapter.setReadLaborPermission(hasPermissionMember);
        WorkspacePermissionUtils.initPermissionRead(this, group_id, class_type,
                "enterprise-labor-pool_read", true, isPermission -> {
                    adapter.setReadLaborPermission(RealNameStatisticsModel.isReadLaborPermission(group_id, class_type));
                    return Unit.INSTANCE;
                });
        return adapter;
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.statisticsTotalLiveData.observe(this, this::setHeaderData);
        mViewModel.statisticsListLiveData.observe(this, data -> {
            // callBackList passes the page to the base class, which updates mList and the page
            // counter before the empty check below reads them.
            callBackList(data);
            // An empty first page with no search text means the group has no data, so the
            // full-screen empty state shows. With search text, the content stays visible so the
            // header and the list's own empty view remain on screen.
            if (page == getDefaultPage() && mList.isEmpty()) {
                if (TextUtils.isEmpty(mViewBinding.searchLayout.getClearEditText().getText().toString())) {
                    mViewBinding.multipleViewAll.showEmpty();
                } else {
                    mViewBinding.multipleViewAll.showContent();
                }
            } else {
                mViewBinding.multipleViewAll.showContent();
            }
        });
        // When labour info changes elsewhere, the list reloads from the first page with the
        // current search text. This uses the four-argument overload, unlike the search and paging
        // calls.
        LiveEventBus.get("labour_add_info_change").observe(RealNameStatisticsActivity.this, o ->
                mViewModel.getStatisticsListData(class_type, group_id, getDefaultPage(), mViewBinding.searchLayout.getClearEditText().getText().toString()));
    }

    /**
     * 设置header数据
     *
     * @param data
     */
    private void setHeaderData(VerifiedStatistics.TotalBean data) {
        //已实名数量
        String verifiedCount = data == null ? "0" : data.getVerifiedCount();
        //未实名数量
        String unverifiedCount = data == null ? "0" : data.getUnverifiedCount();
        //圆形进度条
        headLayoutBinding.circleProgressView.setCenterText("已实名");
        // Formatting is reapplied on every totals update. The center text resets to the verified
        // label, matching slice 0.
        headLayoutBinding.circleProgressView.setCenterTextSize(15f);
        headLayoutBinding.circleProgressView.setCenterTextColor(getResources().getColor(R.color.color_000000));
        headLayoutBinding.circleProgressView.setLogEnabled(false);
        // Arguments go unverified first, matching getPieChartData's parameter order. The counts
        // must be plain integer strings, or Integer.valueOf throws NumberFormatException.
        List<PieEntry> entries = getPieChartData(Integer.valueOf(unverifiedCount), Integer.valueOf(verifiedCount));
        showPieChart(headLayoutBinding.circleProgressView, entries);
        //设置文本 已实名人数-未实名人数
        headLayoutBinding.realNameCountTxt.setText(Utils.setQianFenWei(verifiedCount) + "人");
        headLayoutBinding.notRealNameCountTxt.setText(Utils.setQianFenWei(unverifiedCount) + "人");
        // Each update installs a new listener and replaces the previous one. Selecting a slice
        // moves the highlight background to the matching count card and changes the center label.
        // Clearing the selection removes both highlights.
        headLayoutBinding.circleProgressView.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                //x为点击块的下标, 0 是已实名, 1 是未实名
                String xPosition = String.valueOf((int) h.getX());
                // getX is the slice index. getPieChartData adds the verified entry first, so index
                // 0 is verified and any other index is unverified.
                if (xPosition.equals("0")) {
                    headLayoutBinding.circleProgressView.setCenterText("已实名");
                    headLayoutBinding.notRealNameCardView.setBackground(null);
                    headLayoutBinding.realNameCardView.setBackgroundResource(com.torlanex.jgj.corporate.R.drawable.statistic_person_count);
                } else {
                    headLayoutBinding.circleProgressView.setCenterText("未实名");
                    headLayoutBinding.notRealNameCardView.setBackgroundResource(com.torlanex.jgj.corporate.R.drawable.statistic_person_count);
                    headLayoutBinding.realNameCardView.setBackground(null);
                }
            }

            @Override
            public void onNothingSelected() {
                headLayoutBinding.realNameCardView.setBackground(null);
                headLayoutBinding.notRealNameCardView.setBackground(null);
            }
        });
    }

    /**
     * When both counts are zero, each becomes 1, so the chart draws two equal halves instead of an
     * empty circle. For example, 0 and 0 give a 50/50 split. Otherwise the raw counts are used as
     * slice sizes.
     */
    private List<PieEntry> getPieChartData(int notRealNameCount, int realNameCount) {
        if (realNameCount == 0 && notRealNameCount == 0) {
            realNameCount = 1;
            notRealNameCount = 1;
        }
        PieEntry realNameEntry = new PieEntry(realNameCount);
        PieEntry notRealNameEntry = new PieEntry(notRealNameCount);
        List<PieEntry> entries = new ArrayList<PieEntry>();
        // Order matters: the verified entry goes at index 0 and gets the first color. The click
        // listener in setHeaderData relies on this index.
        entries.add(realNameEntry);
        entries.add(notRealNameEntry);
        return entries;
    }


    /**
     * 设置图表参数
     */
    private void showPieChart(PieChart pieChart, List<PieEntry> entries) {
        //设置数据
        PieDataSet dataSet = new PieDataSet(entries, "Label");
        //数据和颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // setColors applies these in entry order: the first color goes to the verified slice and
        // the second to the unverified one.
        int[] MY_COLORS = {
                getResources().getColor(com.torlanex.jgj.corporate.R.color.color_3985ff),
                getResources().getColor(com.torlanex.jgj.corporate.R.color.color_4ad575)
        };
        for (int color : MY_COLORS) {
            colors.add(color);
        }
        dataSet.setColors(colors);
        PieData pieData = new PieData(dataSet);
        //不显示描述
        Description description = new Description();
        description.setEnabled(false);
        pieChart.setDescription(description);
        //设置透明圆半径
        pieChart.setTransparentCircleRadius(0f);
        //扇区间距
        dataSet.setSliceSpace(1);
        //可选中高亮
        dataSet.setHighlightEnabled(true);
        //不显示图例
        pieChart.getLegend().setEnabled(false);
        //旋转效果取消
        pieChart.setRotationEnabled(false);
        //点击高亮
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDrawEntryLabels(true);
        pieChart.setDrawCenterText(true);
        //不绘制数值
        pieData.setDrawValues(false);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(15f);
        pieData.setValueTextColor(Color.DKGRAY);
        pieChart.setData(pieData);
        // Requests a redraw so the new data shows even if this runs outside a layout pass.
        pieChart.postInvalidate();
    }

    /**
     * Gives the unverified share as a whole percent. The ratio is divided to two decimals, scaled
     * by 100 and set to zero decimals. For example, unverified "1" with count "4" gives 0.25, then
     * 25.00, then 25. parseInt throws if the result is not a plain integer string.
     */
    private int calculation(String count, String unRealNameNumber) {
        // 计算公式: 未实名人数/总人数 * 100
        String divide = MathUtils.divide(unRealNameNumber, count, 2);

        String multiply = MathUtils.multiply(divide, "100");

        String form = MathUtils.setScaleStr(multiply, 0);

        return Integer.parseInt(form);

    }

    private void getInitIntent() {
        class_type = getIntent().getStringExtra("class_type");
        group_id = getIntent().getStringExtra("group_id");
    }

    private void initView() {
        // The title bar is bound from the activity's root view, so its title view must be part of
        // this activity's layout.
        titleBinding = NavigationCenterTitleBinding.bind(mViewBinding.getRoot());
        String page_name = "实名统计";
        titleBinding.title.setText(page_name);
        mViewBinding.searchLayout.setHint("请输入项目查找");
        mViewBinding.searchLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Debounces typing: each edit cancels the pending search and schedules a new one
                // 200ms later. Typing "abc" quickly sends only one request, with "abc".
                mViewBinding.searchLayout.removeCallbacks(runnableSearch);
                mViewBinding.searchLayout.postDelayed(runnableSearch, 200);
            }
        });
        mViewBinding.searchLayout.setBackgroundColor(ContextCompat.getColor(this, com.torlanex.jgj.corporate.R.color.color_white));
        mViewBinding.searchLayout.setMargin(com.torlanex.library.base.utils.DensityUtils.dp2px(this, 12f));
        mViewBinding.searchLayout.setSearchImg(com.torlanex.jgj.corporate.R.drawable.statistics_search);
        mViewBinding.searchLayout.setBgColor(com.hcs.library_base.R.color.color_f5f5f5);
        mViewBinding.searchLayout.setHintTextColor(getResources().getColor(com.hcs.library_base.R.color.color_cccccc));
        // Only taps on the two count areas reach this listener. It returns false in every branch.
        RecyclerViewListenTools.attach(mViewBinding.statisticsRecycle,
                new int[]{com.torlanex.jgj.corporate.R.id.real_name_linear, com.torlanex.jgj.corporate.R.id.not_real_name_linear},
                (recyclerView, position, childView) -> {
                    // Position 0 is the statistics header. Other positions map to mList at
                    // position - 1, so position 3 reads mList.get(2).
                    if (position == 0) {
                        return false;
                    }
                    VerifiedStatistics.ListBean item = mList.get(position - 1);
                    // type 2 opens the verified labour list and type 1 the unverified one. It
                    // stays 0, and nothing opens, when the tapped area's count is not enabled for
                    // that item.
                    int type = 0;
                    if (childView.getId() == com.torlanex.jgj.corporate.R.id.real_name_linear && adapter.enableVerifiedNumber(item)) {
                        type = 2;
                    } else if (childView.getId() == com.torlanex.jgj.corporate.R.id.not_real_name_linear && adapter.enableUnverifiedNumber(item)) {
                        type = 1;
                    }
                    if (type > 0) {
                        CompanyLaborListActivity.start(WorkSpaceGroupIdBean.createBundle(group_id, class_type), type,
                                item.getProjectId(), item.getProjectName());
                    }
                    return false;
                });
    }

    /**
     * Created with the activity, so it exists before initView's watcher can post it. It always
     * requests the first page, because a new search replaces the list.
     */
    private final Runnable runnableSearch = new Runnable() {
        @Override
        public void run() {
            mViewModel.getStatisticsListData(class_type, group_id, getDefaultPage(),
                    mViewBinding.searchLayout.getClearEditText().getText().toString(), false);
        }
    };


    @Override
    protected void loadHttp(int page) {
        // The base class runs its paging step first. Then this page is requested with the current
        // search text, so refresh and load-more keep the active filter.
        super.loadHttp(page);
        mViewModel.getStatisticsListData(class_type, group_id, page, mViewBinding.searchLayout.getClearEditText().getText().toString(), false);
    }
}
