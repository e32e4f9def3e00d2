package com.dortario.mvp.presenter;

import android.text.TextUtils;

import com.dortario.common.FlowAccountInfo;
import com.dortario.common.FlowOption;
import com.dortario.common.JgjAddrList;
import com.dortario.common.LaborGroupInfo;
import com.dortario.common.SingleSelected;
import com.dortario.mvp.base.BasePresenter;
import com.dortario.mvp.contract.FlowAccountContract;
import com.dortario.mvp.model.ExportFile;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.DateUtil;
import com.dortario.util.request.CommonHttpRequest;
import com.jz.workspace.repo.DataExportRepository;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The account flow of a project: its pages under the screen's filter, batch delete, batch change of
 * the hourly wage standard and the export of the flow. The filter of the last list request is kept
 * for the next pages and the export.
 */
public class FlowAccountPresenter extends BasePresenter<FlowAccountContract.View> {
    /** Account types by the number the server uses, as the filter names them. */
    private static final String[][] ACCOUNT_TYPES = {{"1", "点工"}, {"5", "包工记工天"}, {"8", "包工记工量"}, {"3", "借支"}, {"4", "结算"}};

    private String pro_id, group_id, accounts_type, start_time, end_time, budget_type, cuid, beuid;
    private int is_download, is_note, set_tpl, set_del;

    /**
     * The default range: the first day of this month to today, as [start, its day text, end, its
     * day text].
     */
    public String[] initStartEndTime() {
        int year = DateUtil.getYear();
        int month = DateUtil.getMonth();
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String yearMonth = year + "-" + DateUtil.getStringDay(month) + "-";
        return new String[]{yearMonth + "01", DateUtil.getLunarDateShowTodayText(year, month, 1),
                yearMonth + DateUtil.getStringDay(day), DateUtil.getLunarDateShowTodayText(year, month, day)};
    }

    public void getFlowList(String pro_id, String group_id, int page, String accounts_type, int is_download,
                            String start_time, String end_time, String budget_type, String cuid, String beuid,
                            int is_note, int set_tpl, int set_del, boolean showLoading) {
        this.pro_id = pro_id;
        this.group_id = group_id;
        this.page = page;
        this.accounts_type = accounts_type;
        this.is_download = is_download;
        this.start_time = start_time;
        this.end_time = end_time;
        this.budget_type = budget_type;
        this.cuid = cuid;
        this.beuid = beuid;
        this.is_note = is_note;
        this.set_tpl = set_tpl;
        this.set_del = set_del;
        RequestParams params = flowParams();
        params.addBodyParameter("pg", String.valueOf(page));
        request(NetWorkRequest.FLOW_ACCOUNT, FlowAccountInfo.class, CommonHttpRequest.OBJECT, params, showLoading, true,
                new CommonHttpRequest.CommonRequestCallBack<FlowAccountInfo>() {
                    @Override
                    public void onSuccess(FlowAccountInfo info) {
                        if (info == null) {
                            info = new FlowAccountInfo();
                        }
                        if (info.getList() == null) {
                            info.setList(new ArrayList<>());
                        }
                        for (FlowAccountInfo.AccountList accountList : info.getList()) {
                            accountList.setItemType(itemType(accountList));
                        }
                        if (FlowAccountPresenter.this.page == 1 && info.getList().isEmpty()) {
                            mView.showEmptyView();
                        } else {
                            mView.showFlowList(info);
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        if (page > 1 && FlowAccountPresenter.this.page == page) {
                            FlowAccountPresenter.this.page = page - 1;
                        }
                        mView.complete();
                    }
                });
    }

    /**
     * The row layout of a record, as the work record list picks it: 3 for a record kept for a
     * whole group (bill_type 1), 2 for a worker's borrowing, settlement or quantity record (account
     * types 3, 4, 8), 1 for a worker's hours.
     */
    private static int itemType(FlowAccountInfo.AccountList accountList) {
        if (accountList.getBill_type() == 1) {
            return 3;
        }
        int accountsType = accountList.getAccounts_type();
        return accountsType == 3 || accountsType == 4 || accountsType == 8 ? 2 : 1;
    }

    public void refresh() {
        getFlowList(pro_id, group_id, 1, accounts_type, is_download, start_time, end_time, budget_type, cuid, beuid,
                is_note, set_tpl, set_del, false);
    }

    public void loadMore() {
        getFlowList(pro_id, group_id, page + 1, accounts_type, is_download, start_time, end_time, budget_type, cuid, beuid,
                is_note, set_tpl, set_del, false);
    }

    /** Exports the flow under the filter of the last list request. */
    public void downLoad(int is_download) {
        RequestParams params = flowParams();
        params.addBodyParameter("is_download", String.valueOf(is_download));
        request(NetWorkRequest.FLOW_ACCOUNT, ExportFile.class, CommonHttpRequest.OBJECT, params, true, true,
                new CommonHttpRequest.CommonRequestCallBack<ExportFile>() {
                    @Override
                    public void onSuccess(ExportFile file) {
                        if (file != null && !TextUtils.isEmpty(file.url)) {
                            // Downloads the sheet into the export folder and hands on its local path.
                            new DataExportRepository().downloadExportFile(file.file_name, file.url)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(path -> mView.downloadSuccess(path, file.file_name), Throwable::printStackTrace);
                        }
                    }
                });
    }

    /** Deletes the records; bill_id is one id or several joined by commas. */
    public void deleteWorkDayRecord(String pro_id, String bill_id) {
        RequestParams params = params();
        params.addBodyParameter("pro_id", pro_id);
        params.addBodyParameter("bill_id", bill_id);
        request(NetWorkRequest.DEL_WORKDAY_RECORD, Object.class, CommonHttpRequest.OBJECT, params, true, true,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        mView.deleteSuccess();
                    }
                });
    }

    /** Sets the hourly wage standard (amounts) of the records, whose ids are joined by commas. */
    public void modifyAmounts(String pro_id, String amounts, String bill_id) {
        RequestParams params = params();
        params.addBodyParameter("pro_id", pro_id);
        params.addBodyParameter("amounts", amounts);
        params.addBodyParameter("bill_id", bill_id);
        request(NetWorkRequest.SET_WORKDAY_TPL, Object.class, CommonHttpRequest.OBJECT, params, true, true,
                new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        mView.modifyTplSuccess();
                    }
                });
    }

    /** The options behind the title's "more" button: download, batch delete, batch wage change. */
    public List<SingleSelected> getMoreOptions() {
        List<SingleSelected> options = new ArrayList<>();
        options.add(new SingleSelected("下载", false, false, "1"));
        options.add(new SingleSelected("批量删除", false, false, "2"));
        options.add(new SingleSelected("批量修改点工工资标准", false, false, "3"));
        return options;
    }

    /** The filter as the line shown above the list; empty when nothing but the range is chosen. */
    public String showOptions(FlowOption option) {
        List<String> parts = new ArrayList<>();
        if (option.getGroupInfos() != null) {
            for (LaborGroupInfo info : option.getGroupInfos()) {
                addPart(parts, info.getGroup_name());
            }
        }
        if (option.getWorkers() != null) {
            for (JgjAddrList worker : option.getWorkers()) {
                addPart(parts, worker.getReal_name());
            }
        }
        if (option.getRecords() != null) {
            for (JgjAddrList record : option.getRecords()) {
                addPart(parts, record.getReal_name());
            }
        }
        if (option.getAccountType() != null) {
            for (Integer type : option.getAccountType()) {
                for (String[] accountType : ACCOUNT_TYPES) {
                    if (accountType[0].equals(String.valueOf(type))) {
                        addPart(parts, accountType[1]);
                    }
                }
            }
        }
        if (option.getIs_note() == 1) {
            parts.add("有备注");
        }
        return TextUtils.join("、", parts);
    }

    private static void addPart(List<String> parts, String part) {
        if (!TextUtils.isEmpty(part)) {
            parts.add(part);
        }
    }

    /** The filter of the last list request; values not chosen are left out. */
    private RequestParams flowParams() {
        RequestParams params = params();
        add(params, "pro_id", pro_id);
        add(params, "group_id", group_id);
        add(params, "accounts_type", accounts_type);
        add(params, "start_time", start_time);
        add(params, "end_time", end_time);
        add(params, "budget_type", budget_type);
        add(params, "cuid", cuid);
        add(params, "beuid", beuid);
        params.addBodyParameter("is_note", String.valueOf(is_note));
        params.addBodyParameter("set_tpl", String.valueOf(set_tpl));
        params.addBodyParameter("set_del", String.valueOf(set_del));
        return params;
    }

    private static void add(RequestParams params, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.addBodyParameter(key, value);
        }
    }
}
