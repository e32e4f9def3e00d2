/*
 * Shows a project's paged list of account records, with a summary header, a month navigator, a
 * right-side filter drawer and modes for batch delete and batch changes to the wage standard.
 * Every load goes through mPresenter.getFlowList with the same shared fields: group, worker and
 * recorder ids, account and budget types, the four-entry time array, is_note, set_tpl and set_del.
 * Each reload therefore keeps the current filters. Results come back through showFlowList,
 * showEmptyView and complete, and paging is tracked by the presenter. selectStatus picks the mode
 * (0 normal, 1 delete, 2 modify). selectSize must stay in step with the select flags on the
 * adapter's rows.
 */
package com.dortario.account.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.adapter.FlowAccountAdapter;
import com.dortario.common.FlowAccountInfo;
import com.dortario.common.FlowAccountInfo.AccountList;
import com.dortario.common.FlowAccountInfo.Attendance_type;
import com.dortario.common.FlowAccountInfo.Balance_type;
import com.dortario.common.FlowAccountInfo.Contract_type;
import com.dortario.common.FlowAccountInfo.Expend_type;
import com.dortario.common.FlowAccountInfo.Work_type;
import com.dortario.common.FlowOption;
import com.dortario.common.JgjAddrList;
import com.dortario.common.LaborGroupInfo;
import com.dortario.common.SingleSelected;
import com.dortario.dialog.DialogModifySalaryMode;
import com.dortario.dialog.DialogOnlyTitle;
import com.dortario.dialog.SingleSelectedPopWindow;
import com.dortario.listener.DiaLogTitleListener;
import com.dortario.mvp.base.BaseActivity;
import com.dortario.mvp.contract.FlowAccountContract;
import com.dortario.mvp.presenter.FlowAccountPresenter;
import com.dortario.util.AccountUtil;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.BackGroundUtil;
import com.dortario.util.CommonMethod;
import com.dortario.util.DateUtil;
import com.dortario.util.IntConverter;
import com.dortario.util.StringConverter;
import com.dortario.util.account.DownloadAccountDataUtil;
import com.dortario.widget.RightSlideDrawer;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityFlowAccountBinding;
import com.jz.basic.tools.permissionx.listener.PermissionResultListener;
import com.jz.basic.tools.permissionx.XPermissionUtils;
import com.torlanex.library.base.utils.LUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FlowAccountActivity extends BaseActivity<FlowAccountPresenter, ActivityFlowAccountBinding> implements FlowAccountContract.View, RightSlideDrawer.OnDrawerOperationListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Created in initDataAndEvents after init has issued the first load; replaced wholesale on
     * page 1 and appended to on later pages.
     */
    private FlowAccountAdapter accountAdapter;
    /**
     * Filter values sent with every getFlowList call; a null id field means no filter on that
     * dimension, otherwise the ids are joined by the converters.
     */
    private String filterGroupId, beuid, cuid, pro_id, group_id, accountType, budgetType;
    /**
     * set_tpl and set_del are 1 only while the modify or delete mode is active, and
     * clickMoreCancel puts them back to 0.
     */
    private int role, set_tpl, set_del, is_note;
    /**
     * Bill id captured on long click and used by the context menu's modify and delete actions.
     */
    private String bill_id;
    /**
     * 0 is normal browsing, 1 is batch delete and 2 is batch modification of the wage standard;
     * clickMoreOptions sets it and clickMoreCancel resets it.
     */
    private int selectStatus;
    /**
     * Number of rows whose select flag is set; raised and lowered in onItemClick, set to 0 or the
     * full row count in selectAllOrCancel, and zeroed on every page-1 load.
     */
    private int selectSize = 0;
    private IntConverter intConverter = new IntConverter();
    private StringConverter stringConverter = new StringConverter();
    /**
     * Four entries: [0] start date, [1] start display text, [2] end date and [3] end display text;
     * only [0] and [2] are sent to the server.
     */
    private String[] initStartEndTime;//开始时间  结束时间
    /**
     * Picks the empty-view message; set by confirmOptions and searchButtonType.
     */
    private boolean search;//是否搜索
    /**
     * Current filter; preloaded into the drawer whenever it opens and passed to the statistics
     * screen.
     */
    private FlowOption searchOption;
    /**
     * Month shown by the navigator, with month in 1..12; valid only after showDateMode has found a
     * one-month range.
     */
    private int year, month;//选择的时间类型为年 月的时候右箭头显示 需要对比
    /**
     * Summary header inflated once in initView and added to or removed from the adapter as needed.
     */
    private View head;
    private ConstraintLayout hour_work, contract_work, contract_work_unit, income, pay;
    private TextView hour_over, moneyTextView, contract_work_time, contract_over_time, contract_money, contract_unit_money,
            contract_work_unit_time, income_money, income_count, pay_count, pay_money, work_time;
    //线
    private View line1, line2, line3, line4, line5;

    /**
     * Adapter position of the long-pressed row, read back in onContextItemSelected.
     */
    private int single_delete_position;

    @Override
    protected FlowAccountPresenter createPresenter() {
        return new FlowAccountPresenter();
    }

    @Override
    protected void initDataAndEvents() {
        // The receiver is registered first so that a "flush_account" broadcast sent during setup
        // is not missed; init must run before the drawer setup below, because it fills pro_id and
        // initStartEndTime.
        registerReceiver();
        initView();
        init();

        // The drawer gets the same time array that the list uses, so its time filter starts from
        // the range on screen.
        viewBinding.rightSlideDrawer.init(pro_id)
                .setTime(initStartEndTime)
                .fromFlow(true)
                .setOnDrawerOperationListener(this);

        accountAdapter = new FlowAccountAdapter(this, null);
        accountAdapter.setOnItemClickListener(this);
        accountAdapter.setOnItemLongClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        viewBinding.recyclerView.setLayoutManager(linearLayoutManager);
        viewBinding.recyclerView.setAdapter(accountAdapter);


    }

    /**
     * Role 3 is refused the batch delete and batch modify entries of the more menu.
     */
    private boolean normalMember() {
        return role == 3;
    }


    private void init() {
        // The presenter's default range is taken first; a non-empty "array" extra then replaces
        // it.
        initStartEndTime = mPresenter.initStartEndTime();
        pro_id = getIntent().getStringExtra("pro_id");
        group_id = getIntent().getStringExtra("group_id");
        role = getIntent().getIntExtra("role", 0);

        String[] array = (String[]) getIntent().getSerializableExtra("array");
        if (array != null && array.length > 0) {
            initStartEndTime = array;
        }
        // A filter passed in the "BEAN" extra is applied through confirmOptions, which also issues
        // the first load and sets the date labels; without one, a default option carrying only the
        // time range is built.
        FlowOption flowOption = (FlowOption) getIntent().getSerializableExtra("BEAN");
        if (flowOption != null) {
            confirmOptions(flowOption);
        } else {
            searchOption = new FlowOption(null, false, null, false, null,
                    false, null, null, initStartEndTime, 0, null);
            mPresenter.getFlowList(pro_id, filterGroupId, 1, accountType,
                    0, initStartEndTime[0], initStartEndTime[2], budgetType, cuid, beuid,
                    is_note, set_tpl, set_del, true);
            //根据日期显示模式
            showDateMode(initStartEndTime[0], initStartEndTime[2]);
        }

        // Runs after either branch, because confirmOptions may have swapped initStartEndTime for
        // the option's own times.
        viewBinding.startTime.setText(getTimeHtml("开始时间：", initStartEndTime[0], initStartEndTime[1]));
        viewBinding.endTime.setText(getTimeHtml("截止时间：", initStartEndTime[2], initStartEndTime[3]));

    }

    private void initView() {
        viewBinding.titleLayout.title.setText(R.string.flow_account_title);
        viewBinding.titleLayout.rightTitle.setText(R.string.more);

        // The header is inflated with no parent, so it is only attached later by the adapter's
        // addHeaderView.
        head = LayoutInflater.from(this).inflate(R.layout.flow_account_head, null);
        hour_work = head.findViewById(R.id.hour_work);
        hour_work = head.findViewById(R.id.hour_work);
        contract_work = head.findViewById(R.id.contract_work);
        contract_work_unit = head.findViewById(R.id.contract_work_unit);
        income = head.findViewById(R.id.income);
        pay = head.findViewById(R.id.pay);

        hour_over = head.findViewById(R.id.hour_over);
        moneyTextView = head.findViewById(R.id.moneyTextView);
        contract_work_time = head.findViewById(R.id.contract_work_time);
        contract_over_time = head.findViewById(R.id.contract_over_time);
        contract_money = head.findViewById(R.id.contract_money);
        contract_unit_money = head.findViewById(R.id.contract_unit_money);
        contract_work_unit_time = head.findViewById(R.id.contract_work_unit_time);
        income_money = head.findViewById(R.id.income_money);
        income_count = head.findViewById(R.id.income_count);
        pay_count = head.findViewById(R.id.pay_count);
        pay_money = head.findViewById(R.id.pay_money);
        //获取布局文件view
        line1 = head.findViewById(com.jz.mqtt.R.id.line1);
        line2 = head.findViewById(R.id.line2);
        line3 = head.findViewById(com.jz.mqtt.R.id.line3);
        line4 = head.findViewById(R.id.line4);
        line5 = head.findViewById(R.id.line5);
        //点工工日
        work_time = head.findViewById(R.id.work_time);
        //明细
        LinearLayout more = head.findViewById(R.id.more);

        // With the drawer locked closed, swipes cannot open it; openDrawer calls from the filter
        // buttons still do.
        viewBinding.drawer.addDrawerListener(mSimpleDrawerListener);
        viewBinding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        setOnClick(viewBinding.titleLayout.rightTitle, viewBinding.filterBtn, viewBinding.layoutFilter, more, viewBinding.txtSelectAll, viewBinding.btnSetMode);

        // Pull-down and pull-up are both handed to the presenter, which keeps the page number that
        // showFlowList reads back.
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refresh();
            }
        });
        viewBinding.leftMonth.setOnClickListener(this::setLeft_month);
        viewBinding.rightMonth.setOnClickListener(this::setRight_month);
    }


    /**
     * 拼接时间 开始时间 和结束时间
     *
     * @param left
     * @param time
     * @param week
     * @return
     */
    private Spanned getTimeHtml(String left, String time, String week) {
        // Builds one line: the label in grey, then the date after DateUtil.convertTime and the
        // display text in dark grey, both with no separator.
        return Html.fromHtml("<font color='#999999'>" +
                left + "</font>" +
                "<font color='#333333'>" + DateUtil.convertTime(time) + "</font>" +
                "<font color='#333333'>" + week + "</font>");
    }

    /**
     * 设置时间模式
     */
    private void showDateMode(String startTime, String endTime) {
        // When DateUtil.dateInOneMonth reports the range as one month, the start and end labels
        // are swapped for the year and month navigator; otherwise the navigator is hidden.
        LUtils.e("showDateMode", startTime + ",,," + endTime);
        boolean oneMonth = DateUtil.dateInOneMonth(startTime, endTime);
        viewBinding.startTime.setVisibility(oneMonth ? View.GONE : View.VISIBLE);
        viewBinding.endTime.setVisibility(oneMonth ? View.GONE : View.VISIBLE);//结束时间
        viewBinding.textYear.setVisibility(oneMonth ? View.VISIBLE : View.GONE);//显示年
        viewBinding.leftMonth.setVisibility(oneMonth ? View.VISIBLE : View.GONE);
        viewBinding.textMonth.setVisibility(oneMonth ? View.VISIBLE : View.GONE);//显示月
        viewBinding.rightMonth.setVisibility(oneMonth ? View.VISIBLE : View.GONE);//显示右箭头
        if (oneMonth) {
            // startTime is expected as year-month-day with "-" separators; the first two parts
            // seed year and month for the arrows.
            String[] date = startTime.split("-");
            viewBinding.textYear.setText(date[0] + "年");
            viewBinding.textMonth.setText(date[1] + "月");
            year = Integer.parseInt(date[0]);
            month = Integer.parseInt(date[1]);
            showRightTriangle();
        }
    }

    /**
     * 显示右边的箭头
     */
    private void showRightTriangle() {
        // The arrow is shown only when the selected month is earlier than the current month. The
        // year and month are joined without zero padding, so month 5 makes a five-digit string;
        // SimpleDateFormat still reads four digits for yyyy and the rest as the month. If parsing
        // fails, the arrow stays visible.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        String currentMonth = year + String.valueOf(month);
        String selectMonth = DateUtil.getYear() + String.valueOf(DateUtil.getMonth());
        try {
            if (format.parse(currentMonth).getTime() < format.parse(selectMonth).getTime()) {
                viewBinding.rightMonth.setVisibility(View.VISIBLE);
            } else {
                viewBinding.rightMonth.setVisibility(View.INVISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            viewBinding.rightMonth.setVisibility(View.VISIBLE);
        }

    }

    ///切换左右箭头 年月
    public void setLeft_month(View view) {
        // Stepping back from month 1 wraps to month 12 of the previous year.
        month = month - 1;
        if (month < 1) {
            month = 12;
            year--;
        }
        // A month was left behind, so the right arrow is shown again while the new year is not
        // after the current one.
        if (year <= DateUtil.getYear() || (year == DateUtil.getYear() && month <= DateUtil.getMonth())) {
            viewBinding.rightMonth.setVisibility(View.VISIBLE);
        }
        ChangeLeftRightMonth();
    }

    //切换左右箭头 年月
    public void setRight_month(View view) {
        //右侧箭头隐藏
        month = month + 1;
        if (month > 12) {
            month = 1;
            year++;
        }
        if (year > DateUtil.getYear() || (year == DateUtil.getYear() && month == DateUtil.getMonth())) {
            viewBinding.rightMonth.setVisibility(View.INVISIBLE);
        }
        ChangeLeftRightMonth();
    }

    /**
     * Rewrites the shared time array in place to cover the whole of the chosen month. The end day
     * comes from DateUtil.getMonthDays, for example day 28 or 29 for month 2 depending on the
     * year. The drawer is then given the new range and page 1 is reloaded.
     */
    private void ChangeLeftRightMonth() {
        viewBinding.textYear.setText(year + "年");
        viewBinding.textMonth.setText(
                DateUtil.getStringDay(month) + "月");
        initStartEndTime[0] =
                year + "-" +
                        DateUtil.getStringDay(month) + "-" + "01";
        // The display texts come from DateUtil.getLunarDateShowTodayText for the first and last
        // days.
        initStartEndTime[1] = DateUtil.getLunarDateShowTodayText(year, month, 1);
        initStartEndTime[2] =
                year + "-" +
                        DateUtil.getStringDay(month) + "-" +
                        DateUtil.getStringDay(DateUtil.getMonthDays(year, month));
        initStartEndTime[3] = DateUtil.getLunarDateShowTodayText(year, month,
                DateUtil.getMonthDays(year, month));
        viewBinding.rightSlideDrawer.setTime(initStartEndTime);
        mPresenter.getFlowList(pro_id, filterGroupId, 1, accountType,
                0, initStartEndTime[0], initStartEndTime[2], budgetType, cuid, beuid,
                is_note, set_tpl, set_del, true);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The right title reads "more" in normal mode and "cancel" in a selection mode;
        // clickMoreOptions handles both.
        switch (v.getId()) {
            case com.torlanex.workerimpl.R.id.right_title:
                clickMoreOptions();
                break;
            case R.id.filterBtn:
            case R.id.layout_filter:
                viewBinding.drawer.openDrawer(GravityCompat.END);
                break;
            case R.id.more://明细
                // The " 今天" suffix is removed from the display texts of the option's time array in
                // place before it is handed to the statistics screen.
                String[] times = searchOption.getTimes();
                if (times != null) {
                    if (times.length == 4) {
                        times[1] = times[1].contains(" 今天") ? times[1].replace(" 今天", "") : times[1];
                        times[3] = times[3].contains(" 今天") ? times[3].replace(" 今天", "") : times[3];
                    }
                }
                ActionStartUtils.actionStartStatistics(pro_id, group_id, searchOption);
                break;
            case R.id.txt_select_all:
                selectAllOrCancel();
                break;
            case R.id.btn_set_mode:
                batchOperation();
                break;
            default:
                break;
        }
    }

    /**
     * If not every row is selected, all rows get selected; otherwise all are cleared. Example:
     * with 20 rows and 5 selected, all 20 become selected and selectSize is 20; a second press
     * clears them and sets it to 0.
     */
    private void selectAllOrCancel() {
        if (accountAdapter == null || accountAdapter.getData().size() == 0) return;
        List<AccountList> data = accountAdapter.getData();
        //判断是否需要全选
        boolean cb = selectSize != data.size();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            data.get(i).setSelect(cb);
        }
        selectSize = cb ? accountAdapter.getData().size() : 0;
        accountAdapter.notifyDataSetChanged();
        checkIsSelectAll(cb);
    }

    /**
     * Bill ids are gathered from the rows' own select flags, not from selectSize, and joined by
     * IntConverter for the request.
     */
    private void batchOperation() {
        List<AccountList> data = accountAdapter.getData();
        List<Integer> selectBillId = new ArrayList<>();
        int dataSize = data.size();
        for (int i = 0; i < dataSize; i++) {
            if (data.get(i).isSelect()) {
                selectBillId.add(data.get(i).getBill_id());
            }
        }
        if (selectStatus == 1) {
            // Nothing is sent when no row is selected; the confirm dialog reports both the row
            // count on this page and the selected count.
            if (selectSize == 0) {
                CommonMethod.makeNoticeShort(this, "请选择需要删除的记录", false);
                return;
            }
            DialogOnlyTitle dialogOnlyTitle = new DialogOnlyTitle(this, new DiaLogTitleListener() {
                @Override
                public void clickAccess(int flag) {
                    mPresenter.deleteWorkDayRecord(pro_id, new IntConverter().convertToDatabaseValue(selectBillId));
                }
            }, -1, null);
            dialogOnlyTitle.setConfirmBtnName("确认删除");
            dialogOnlyTitle.show();
            dialogOnlyTitle.setContentLeft();
            dialogOnlyTitle.getTvContent().setText(
                    Html.fromHtml("本页共 <font color='#EB4E4E'>" + dataSize + " 笔 </font>记工，即将删除选中的 <font color='#EB4E4E'>"
                            + selectSize + " 笔</font>。<br />数据一经删除将无法恢复。请谨慎操作哦!"));

        } else if (selectStatus == 2) {
            if (selectSize == 0) {
                CommonMethod.makeNoticeShort(this, "请选择要修改的点工记账记录", false);
                return;
            }
            if (selectBillId.size() > 0) {
                // The modify dialog receives the selected count, and its input is sent as the new
                // amount for every selected bill.
                new DialogModifySalaryMode(FlowAccountActivity.this, selectBillId.size(), new DialogModifySalaryMode.InputListener() {
                    @Override
                    public void input(String count) {
                        mPresenter.modifyAmounts(pro_id, count, new IntConverter().convertToDatabaseValue(selectBillId));
                    }
                }).show();
            } else {
                CommonMethod.makeNoticeShort(this, "请选择要修改的点工记账记录", false);
            }
        }
    }


    /**
     * 展示流水账列表
     *
     * @param info
     */
    @Override
    public void showFlowList(FlowAccountInfo info) {
        viewBinding.refreshLayout.setVisibility(View.VISIBLE);
        viewBinding.emptyLayout.emptyView.setVisibility(View.GONE);
        // size is the raw page length before grouping; it decides below whether more pages exist.
        List<AccountList> lists = info.getList();
        int size = lists.size();

        // Rows are grouped by work_date, and the LinkedHashMap keeps dates in the order they first
        // appear. Example: dates A, B, A give group A (both rows) followed by group B. Grouping
        // covers only this page, so a date that spans two pages shows up in two blocks.
        Map<String, List<AccountList>> groupedByDate = new LinkedHashMap<>();
        for (int i = 0; i < lists.size(); i++) {
            AccountList accountList = lists.get(i);
            String work_date = accountList.getWork_date();
            // 检查是否已经存在
            if (groupedByDate.containsKey(work_date)) {
                groupedByDate.get(work_date).add(accountList);
            } else {
                List<AccountList> newList = new ArrayList<>();
                newList.add(accountList);
                groupedByDate.put(work_date, newList);
            }
        }
        //获取每一组的记录进行创建时间降序排序
        List<AccountList> resultList = new ArrayList<>();
        for (Map.Entry<String, List<AccountList>> entry : groupedByDate.entrySet()) {
            List<AccountList> accountLists = entry.getValue();
            // 在每组内部按照 create_time 降序排序
            Collections.sort(accountLists, (o1, o2) -> {
                String create_time1 = o1.getCreate_time();
                String create_time2 = o2.getCreate_time();
                Long l = DateUtil.convertStringToLong(create_time1);
                Long l2 = DateUtil.convertStringToLong(create_time2);
                return l2.compareTo(l);
            });

            resultList.addAll(accountLists);
        }

        // Page 1 replaces the list, clears the selection count, scrolls to the top and refreshes
        // the header and summary; later pages only append. A page with fewer than 20 rows marks
        // the list as having no more data.
        if (mPresenter.getPage() == 1) {
            // The no-more-data state is reset first, so a fresh first page can load more again
            // after an earlier short result.
            viewBinding.refreshLayout.setNoMoreData(false);
            if (size < 20) {
                viewBinding.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                viewBinding.refreshLayout.finishRefresh();
            }
            viewBinding.recyclerView.scrollToPosition(0);
            accountAdapter.replaceData(resultList);
            selectSize = 0;
            checkHeader();
            // The summary runs before the mode checks below, so the hour_work visibility tested
            // there reflects this response.
            initTopWorkInfo(info);
        } else {
            if (size < 20) {
                viewBinding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.refreshLayout.finishLoadMore();
            }
            accountAdapter.addData(resultList);
        }
        if (selectStatus == 1) {
            if (accountAdapter == null || accountAdapter.getData().size() == 0) {
                CommonMethod.makeNoticeShort(this, "没有可删除的数据", false);
            }
        } else if (selectStatus == 2) {
            // In modify mode, a hidden hour-work summary means the response held no hour-work
            // totals to change.
            if (accountAdapter == null || accountAdapter.getData().size() == 0 || hour_work.getVisibility() == View.GONE) {
                CommonMethod.makeNoticeShort(this, "没有需要修改的点工记录", false);
            }
        }
        // Rows appended after a load-more come in unselected, so the select-all box is recomputed
        // against the new row count.
        if (accountAdapter.isShowCB()) {
            checkIsSelectAll(selectSize != 0 && accountAdapter.getData().size() != 0 && selectSize == accountAdapter.getData().size());
        }
    }

    @Override
    public void showEmptyView() {
        TextView textView = viewBinding.emptyLayout.emptyView.findViewById(com.jz.common.R.id.tv_top);
        textView.setText(!search ? "暂无数据哦~" : "搜索无结果");
        // Removing the header here lets checkHeader add it back on the next non-empty first page.
        accountAdapter.removeHeaderView(head);
        viewBinding.refreshLayout.setVisibility(View.GONE);
        viewBinding.emptyLayout.emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void complete() {
        // Ends both the refresh and load-more indicators, whichever of them was running.
        viewBinding.refreshLayout.finishRefresh();
        viewBinding.refreshLayout.finishLoadMore();
    }

    /**
     * 判断数据是否需要添加头部主页汇总信息
     */
    private void checkHeader() {
        // Only on page 1 with rows: the header is removed in modify mode and added once otherwise;
        // the header count check stops it being added twice.
        if (mPresenter.getPage() == 1 && accountAdapter.getData().size() > 0) {
            int headerSize = accountAdapter.getHeaderLayoutCount();
            if (selectStatus == 2 && headerSize > 0) {
                accountAdapter.removeHeaderView(head);
            } else if (selectStatus != 2 && headerSize == 0) {
                accountAdapter.addHeaderView(head);
            }

        }
    }

    /**
     * Each of the five summary blocks and its divider is shown only when its type is present with
     * a non-zero total. The closing checks hide every block that was not shown, so blocks from an
     * earlier load do not linger.
     */
    private void initTopWorkInfo(FlowAccountInfo info) {
        //显示的隐藏控制统一
        boolean hour = false, contract = false, contract_unit = false, income_visibility = false, pay_visibility = false;
        //计时
        Work_type work_type = info.getWork_type();
        if (work_type != null && work_type.getTotal() != 0) {
            // AccountUtil builds the normal-hours and overtime texts from the hour values together
            // with the manhour and overtime values.
            work_time.setText(AccountUtil.SpanString(AccountUtil.getRecordTypeForManhour(this, true, true, true,
                    work_type.getWorking_hours(), work_type.getManhour())));
            hour_over.setText(AccountUtil.SpanString(AccountUtil.getRecordTypeForManhour(this, true, true, false,
                    work_type.getOvertime_hours(), work_type.getOvertime())));
            moneyTextView.setText(work_type.getAmounts());
            hour = true;
            hour_work.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
        }
        Attendance_type attendance_type = info.getAttendance_type();
        if (attendance_type != null && attendance_type.getTotal() != 0) {
            contract_work_time.setText(AccountUtil.SpanString(AccountUtil.getRecordTypeForManhour(this, true, true, true,
                    attendance_type.getWorking_hours(), attendance_type.getManhour())));
            contract_over_time.setText(AccountUtil.SpanString(AccountUtil.getRecordTypeForManhour(this, true, true, false,
                    attendance_type.getOvertime_hours(), attendance_type.getOvertime())));
            contract_money.setText(attendance_type.getAmounts());
            contract = true;
            contract_work.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }
        // 计件
        Contract_type contract_type = info.getContract_type();
        if (contract_type != null && contract_type.getTotal() != 0) {
            contract_unit_money.setText(contract_type.getAmounts());
            // For these types the count shown is the record total followed by "笔".
            contract_work_unit_time.setText(contract_type.getTotal() + "笔");
            contract_unit = true;
            contract_work_unit.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
        }
        Expend_type expend_type = info.getExpend_type();
        if (expend_type != null && expend_type.getTotal() != 0) {
            income_money.setText(expend_type.getAmounts());
            income_count.setText(expend_type.getTotal() + "笔");
            income_visibility = true;
            income.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
        }
        Balance_type balance_type = info.getBalance_type();
        if (balance_type != null && balance_type.getTotal() != 0) {
            pay_money.setText(balance_type.getAmounts());
            pay_count.setText(balance_type.getTotal() + "笔");
            pay_visibility = true;
            pay.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);
        }
        //是否显示隐藏
        if (!hour) {
            hour_work.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
        }
        if (!contract) {
            contract_work.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
        if (!contract_unit) {
            contract_work_unit.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
        }
        if (!income_visibility) {
            income.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        }
        if (!pay_visibility) {
            pay.setVisibility(View.GONE);
            line5.setVisibility(View.GONE);
        }
    }

    private void checkIsSelectAll(boolean cb) {
        // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set first.
        Drawable left = ResourcesCompat.getDrawable(getResources(), cb ? com.jz.common.R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp : com.jz.common.R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp, getTheme());
        if (left != null) {
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
            viewBinding.txtSelectAll.setCompoundDrawables(left, null, null, null);
        }
        viewBinding.txtSelectAll.setText(cb ? R.string.cancel_check_all : R.string.chose_all_page);
        if (selectStatus == 1) {
            // The batch button shows the selected count in brackets once at least one row is
            // selected.
            viewBinding.btnSetMode.setText(selectSize == 0 ? "批量删除" : "批量删除(" + selectSize + ")");
        } else if (selectStatus == 2) {
            viewBinding.btnSetMode.setText(selectSize == 0 ? "批量修改点工工资标准" : "批量修改点工工资标准(" + selectSize + ")");
        }
    }


    private void clickMoreOptions() {
        // Outside a selection mode this opens the bottom option popup; inside one, the same title
        // button cancels the mode.
        if (selectStatus == 0) {
            SingleSelectedPopWindow selectedPopWindow = new SingleSelectedPopWindow(this, mPresenter.getMoreOptions(), new SingleSelectedPopWindow.SingleSelectedListener() {
                @Override
                public void getSingleSelcted(SingleSelected singleSelected) {
                    // The option numbers come from mPresenter.getMoreOptions: "1" downloads, "2"
                    // enters delete mode and "3" enters wage-standard modify mode.
                    switch (singleSelected.getSelecteNumber()) {
                        case "1"://下载
                            // Download requires the storage read and write permissions, then the
                            // DownloadAccountDataUtil.checkIsNeedBuy callback, and finally a
                            // non-empty list.
                            XPermissionUtils.getInstance().getPermission(FlowAccountActivity.this, new PermissionResultListener() {
                                @Override
                                public void GrantedPermission() {
                                    DownloadAccountDataUtil.checkIsNeedBuy(FlowAccountActivity.this, () -> {
                                        if (accountAdapter == null || accountAdapter.getData().size() == 0) {
                                            CommonMethod.makeNoticeShort(FlowAccountActivity.this, "没有可下载的数据", false);
                                            return;
                                        }
                                        mPresenter.downLoad(1);
                                    });
                                }

                                @Override
                                public void DeniedPermission() {

                                }
                            }, XPermissionUtils.getInstance().getExternalStorageInfo(),
                                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            break;
                        case "2":
                            if (normalMember()) {
                                CommonMethod.makeNoticeShort(FlowAccountActivity.this, "你没有操作的权限哦~", false);
                                return;
                            }
                            selectStatus = 1;
                            set_del = 1;
                            updateMoreStatus();
                            break;

                        case "3":
                            if (normalMember()) {
                                CommonMethod.makeNoticeShort(FlowAccountActivity.this, "你没有操作的权限哦~", false);
                                return;
                            }
                            selectStatus = 2;
                            set_tpl = 1;
                            updateMoreStatus();
                            break;
                        default:
                            break;
                    }
                }

            });
            selectedPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            // Dims the activity behind the popup.
            BackGroundUtil.backgroundAlpha(this, 0.5f);
        } else {
            clickMoreCancel();
        }

    }

    /**
     * Enters the mode already stored in selectStatus: it shows the bottom bar, clears the
     * selection and turns on checkboxes, then reloads page 1 with set_del or set_tpl now at 1.
     */
    private void updateMoreStatus() {
        viewBinding.reaModeBottom.setVisibility(View.VISIBLE);
        viewBinding.titleLayout.rightTitle.setText("取消");
        selectSize = 0;
        accountAdapter.setShowCB(true);
        checkIsSelectAll(false);
        if (selectStatus == 1) {
            mPresenter.getFlowList(pro_id, filterGroupId, 1, accountType,
                    0, initStartEndTime[0], initStartEndTime[2], budgetType, cuid, beuid,
                    is_note, set_tpl, set_del, true);
        } else if (selectStatus == 2) {
            // Modify mode hides the filter bar and loads with account type "1" in place of the
            // filter's types.
            viewBinding.layoutFilter.setVisibility(View.GONE);
            mPresenter.getFlowList(pro_id, filterGroupId, 1, "1",
                    0, initStartEndTime[0], initStartEndTime[2], budgetType, cuid, beuid,
                    is_note, set_tpl, set_del, true);
        }
    }

    /**
     * Leaves the current mode, resets its flag to 0, hides checkboxes and reloads with the
     * filter's own account type; in normal mode only the title and bottom bar are reset.
     */
    private void clickMoreCancel() {
        viewBinding.titleLayout.rightTitle.setText(R.string.more);
        viewBinding.reaModeBottom.setVisibility(View.GONE);

        if (selectStatus == 1) {
            selectStatus = 0;
            set_del = 0;
            accountAdapter.setShowCB(false);
            mPresenter.getFlowList(pro_id, filterGroupId, 1, accountType,
                    0, initStartEndTime[0], initStartEndTime[2], budgetType, cuid, beuid,
                    is_note, set_tpl, set_del, true);
        } else if (selectStatus == 2) {
            selectStatus = 0;
            set_tpl = 0;
            viewBinding.layoutFilter.setVisibility(View.VISIBLE);
            accountAdapter.setShowCB(false);
            mPresenter.getFlowList(pro_id, filterGroupId, 1, accountType,
                    0, initStartEndTime[0], initStartEndTime[2], budgetType, cuid, beuid,
                    is_note, set_tpl, set_del, true);
        }
    }


    @Override
    public void closeDrawer() {
        // Called by the drawer through OnDrawerOperationListener.
        viewBinding.drawer.closeDrawers();
    }

    /**
     * A null or empty list clears the group filter; otherwise the group ids are joined by
     * IntConverter. selectedWorkers and selectedRecords below follow the same rule with uids and
     * StringConverter.
     */
    private void selectedGroup(List<LaborGroupInfo> groupInfos, boolean selectAllGroup) {
        if (groupInfos == null || groupInfos.isEmpty()) {
            filterGroupId = null;
        } else {
            List<Integer> ids = new ArrayList<>();
            for (LaborGroupInfo info : groupInfos) {
                ids.add(info.getGroup_id());
            }
            filterGroupId = intConverter.convertToDatabaseValue(ids);
        }
    }

    private void selectedWorkers(List<JgjAddrList> workers, boolean selectAllWorkers) {
        if (workers == null || workers.isEmpty()) {
            beuid = null;
        } else {
            List<String> ids = new ArrayList<>();
            for (JgjAddrList worker : workers) {
                ids.add(worker.getUid());
            }
            beuid = stringConverter.convertToDatabaseValue(ids);
        }
    }

    private void selectedRecords(List<JgjAddrList> records, boolean selectAllRecords) {
        if (records == null || records.isEmpty()) {
            cuid = null;
        } else {
            List<String> ids = new ArrayList<>();
            for (JgjAddrList record : records) {
                ids.add(record.getUid());
            }
            cuid = stringConverter.convertToDatabaseValue(ids);
        }
    }

    /**
     * Applies a filter from the drawer or from the launching intent. The option's times are used
     * only when it holds all four entries, so a shorter array keeps the current range. After the
     * reload and label updates, search is left true whatever searchButtonType decided, so an empty
     * result reads as a search with no match.
     */
    @Override
    public void confirmOptions(FlowOption flowOption) {
        searchOption = flowOption;
        selectedGroup(flowOption.getGroupInfos(), searchOption.isSelectAllGroup());
        selectedWorkers(flowOption.getWorkers(), searchOption.isSelectAllWorkers());
        selectedRecords(flowOption.getRecords(), searchOption.isSelectAllRecords());
        if (searchOption.getTimes() != null && searchOption.getTimes().length == 4) {
            initStartEndTime = searchOption.getTimes();
        }
        is_note = searchOption.getIs_note();
        accountType = intConverter.convertToDatabaseValue(searchOption.getAccountType());
        budgetType = intConverter.convertToDatabaseValue(searchOption.getBudgetType());
        mPresenter.getFlowList(pro_id, filterGroupId, 1, accountType,
                0, initStartEndTime[0], initStartEndTime[2],
                budgetType, cuid, beuid, is_note, set_tpl, set_del, true);

        String text = mPresenter.showOptions(searchOption);
        viewBinding.condition.setText(text);
        viewBinding.startTime.setText(getTimeHtml("开始时间：", initStartEndTime[0], initStartEndTime[1]));
        viewBinding.endTime.setText(getTimeHtml("截止时间：", initStartEndTime[2], initStartEndTime[3]));
        //根据日期显示模式
        showDateMode(initStartEndTime[0], initStartEndTime[2]);
        searchButtonType();
        //标记是否筛选中
        search = true;
    }

    /**
     * 搜索按钮状态
     */
    private void searchButtonType() {
        // The filter counts as active when the condition text is non-empty or the range differs
        // from the presenter's default; for example, moving the navigator to another month marks
        // the filter button as checked.
        String[] times = mPresenter.initStartEndTime();
        boolean time = !(times[0].equals(initStartEndTime[0]) && times[2].equals(initStartEndTime[2]));
        boolean text = !TextUtils.isEmpty(viewBinding.condition.getText());

        if (!text && !time) {
            search = false;
            //未发现筛选
            viewBinding.filterBtn.setChecked(false);
            viewBinding.line.setVisibility(View.GONE);
            viewBinding.condition.setVisibility(View.GONE);
        } else {
            //显示
            viewBinding.filterBtn.setChecked(true);
            //是否搜索中
            search = true;
            viewBinding.line.setVisibility(text ? View.VISIBLE : View.GONE);
            viewBinding.condition.setVisibility(text ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * On opening, the drawer's extra pages are closed without animation and the current option is
     * loaded into it; on closing, its input is cleared, the keyboard is hidden and the filter
     * button state is recomputed.
     */
    private DrawerLayout.SimpleDrawerListener mSimpleDrawerListener = new DrawerLayout.SimpleDrawerListener() {
        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
            drawerView.setEnabled(true);
            drawerView.setClickable(true);
            viewBinding.rightSlideDrawer.goneMultiPageNoAnim();
            viewBinding.rightSlideDrawer.setFlowOptions(searchOption);
        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {
            super.onDrawerClosed(drawerView);
            viewBinding.rightSlideDrawer.clearEditTextAndCloseKeyBoard();
            searchButtonType();
        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flow_account;
    }

    @Override
    protected boolean useViewBinding() {
        return true;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In a selection mode a tap toggles the row and adjusts selectSize by one; otherwise it
        // opens the record detail, with pro_id parsed as an int.
        AccountList item = accountAdapter.getItem(position);
        if (item == null) return;
        if (accountAdapter.isShowCB()) {
            item.setSelect(!item.isSelect());
            if (item.isSelect()) {
                selectSize++;
            } else {
                selectSize--;
            }
            boolean isSelectAll = selectSize == accountAdapter.getData().size();
            checkIsSelectAll(isSelectAll);
            // Adapter item positions exclude the header, so the header count is added to reach the
            // view position.
            accountAdapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
        } else {
            //点到流水账详情
            ActionStartUtils.actionStartActForAccountDetail(this, String.valueOf(item.getBill_id()), Integer.parseInt(item.getPro_id()));
        }

    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        AccountList item = accountAdapter.getItem(position);
        if (item != null) {
            // Only stores the row for the context menu; returning false leaves the long click
            // unconsumed.
            bill_id = String.valueOf(item.getBill_id());
            single_delete_position = position;
        }
        return false;
    }

    @Override
    public boolean onContextItemSelected(@NonNull MenuItem item) {
        // Menu item 1 modifies and item 2 deletes the long-pressed bill; a row with privilege_role
        // 1 refuses both.
        AccountList accountList = accountAdapter.getItem(single_delete_position);
        switch (item.getItemId()) {
            case 1://修改
                if (accountList != null && accountList.getPrivilege_role() == 1) {
                    CommonMethod.makeNoticeShort(this, "你没有操作的权限哦~", false);
                } else {
                    ActionStartUtils.actionStartActForAccountModify(this, bill_id, pro_id);
                }
                break;
            case 2://删除
                if (accountList != null && accountList.getPrivilege_role() == 1) {
                    CommonMethod.makeNoticeShort(this, "你没有操作的权限哦~", false);
                } else {
                    DialogOnlyTitle dialogOnlyTitle = new DialogOnlyTitle(FlowAccountActivity.this, new DiaLogTitleListener() {
                        @Override
                        public void clickAccess(int flag) {
                            // Deletes the single bill saved by the long click, not the batch
                            // selection.
                            mPresenter.deleteWorkDayRecord(pro_id, bill_id);
                        }
                    }, -1, getString(R.string.delete_account_tips));
                    dialogOnlyTitle.setConfirmBtnName(getString(R.string.confirm_delete));
                    dialogOnlyTitle.show();
                }
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void deleteSuccess() {
        CommonMethod.makeNoticeLong(getApplicationContext(), getString(R.string.delete_success), true);
        // Leaving the mode reloads page 1 without the deleted rows; the account is then refreshed
        // through AccountUtil.flushAccount.
        clickMoreCancel();
        //刷新账户信息
        AccountUtil.flushAccount(null);
    }

    @Override
    public void modifyTplSuccess() {
        //刷新账户信息
        AccountUtil.flushAccount(null);
        clickMoreCancel();
        CommonMethod.makeNoticeShort(this, "工资标准修改成功！", true);
    }

    @Override
    public void downloadSuccess(String path, String title) {
        ExcelDownLoadedActivity.actionStart(this, path, title);
    }

    /**
     * Reloads page 1 with all current filters and mode flags when a "flush_account" broadcast
     * arrives.
     */
    class MessageBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("flush_account".equals(action))
                mPresenter.getFlowList(pro_id, filterGroupId, 1, accountType,
                        0, initStartEndTime[0], initStartEndTime[2], budgetType, cuid, beuid,
                        is_note, set_tpl, set_del, true);
        }

    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("flush_account");
        // receiver and registerLocal come from the base activity.
        receiver = new MessageBroadcast();
        registerLocal(receiver, intentFilter);
    }
}
