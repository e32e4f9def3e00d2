/*
 * Exports one category of a group's or project's records for the screen that observes its LiveData
 * fields. startExport first asks the server for the download status; only when that status is 1
 * does it reset the page cursor, clear the matching buffer and send the type to one loader, and
 * otherwise it posts 1 to statusLD. Most loaders fetch pages of 200 rows, add each page to a
 * buffer and request the next page only after the previous one succeeds. When a page is short or
 * has no list, the loader posts the buffer to its LiveData. Leave export instead converts the
 * dates to a range in seconds, goes through DataExportRepository and posts a single string. The
 * setters for proId, groupId and classType must be called before any export, because every request
 * reads those fields.
 */
package com.dortario.mvvm.projectset.viewmodel;

import android.app.Application;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.projectset.beans.ApproveBean;
import com.dortario.mvvm.projectset.beans.CheckQualitySafetyTaskBean;
import com.dortario.mvvm.projectset.beans.CheckQualitySafetyTaskResult;
import com.dortario.mvvm.projectset.beans.DataExportType;
import com.dortario.mvvm.projectset.beans.GroupChargeDownloadInfoResult;
import com.dortario.mvvm.projectset.beans.InformBean;
import com.dortario.mvvm.projectset.beans.LabourEvaluationBean;
import com.dortario.mvvm.projectset.beans.LabourEvaluationResult;
import com.dortario.mvvm.projectset.beans.LabourWorkerBean;
import com.dortario.mvvm.projectset.beans.PenaltyAwardBean;
import com.dortario.mvvm.projectset.beans.PenaltyAwardResult;
import com.dortario.mvvm.projectset.beans.PhoneBookBean;
import com.dortario.mvvm.projectset.beans.PhoneBookResult;
import com.dortario.mvvm.projectset.beans.WorkLogBean;
import com.dortario.mvvm.projectset.beans.WorkLogResult;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.torlanex.library.base.utils.DateUtil;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseV2Response;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;
import com.torlanex.library.core.observer.DataV2Observer;
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer;
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.jz.workspace.repo.DataExportRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * 数据导出ViewModel
 */
public class DataExportViewModel extends BaseViewModel {
    /**
     * These strings are sent as msgType to exportCheckQualitySafety and matched again in
     * dealMsgType to choose the LiveData for the result. Because they are final and set from
     * literals, they are constant expressions, which lets them serve as case labels there.
     */
    private final String CHECK = "inspect";
    private final String QUALITY = "quality";
    private final String SAFETY = "safe";
    /**
     * Only the labour worker, labour evaluation and penalty award requests send proId; the other
     * requests identify the scope with groupId and classType.
     */
    private int proId;
    /**
     * A one-based page cursor that every paged loader shares. It is reset to 1 only in the private
     * status check, before it dispatches, and each loader increments it after a full page.
     */
    private int page = 1;
    /**
     * A page with fewer rows than this ends the loop. For example, 437 rows take three requests
     * (200, 200 and 37) and 437 rows are posted. With exactly 400 rows, a third request returns 0
     * rows, and 0 < 200 ends the loop.
     */
    private int pageSize = 200;
    private int groupId;// 分组id
    /**
     * Sent with most requests. In exportLeave, the value "company" chooses the company leave call,
     * and any other value, null included, chooses the project call.
     */
    private String classType;// 分组类型
    private String groupName;// 分组名称
    private ArrayList<LabourWorkerBean> labourWorkerList = new ArrayList<>();
    /**
     * Each paged loader appends to its own buffer and posts that same list object, not a copy. The
     * dispatch in the status check clears the buffer first, so rows from an earlier export of the
     * same type are not carried over.
     */
    private ArrayList<LabourEvaluationBean> labourEvaluationList = new ArrayList<>();
    private ArrayList<PenaltyAwardBean> penaltyAwardList = new ArrayList<>();
    /**
     * Check, quality, safety and task exports all share this list. Each posts a copy of it.
     */
    private ArrayList<CheckQualitySafetyTaskBean> checkQualitySafetyTaskList = new ArrayList<>();
    private ArrayList<WorkLogBean> workLogList = new ArrayList<>();
    private ArrayList<InformBean> informList = new ArrayList<>();
    private ArrayList<ApproveBean> approveList = new ArrayList<>();
    private ArrayList<PhoneBookBean> phoneBookList = new ArrayList<>();
    //导出文件状态
    public MutableLiveData<GroupChargeDownloadInfoResult> downloadInfoLD = new MutableLiveData<>();
    //劳务人员
    public MutableLiveData<List<LabourWorkerBean>> labourWorkerLD = new MutableLiveData<>();
    //人员评价
    public MutableLiveData<List<LabourEvaluationBean>> labourEvaluationLD = new MutableLiveData<>();
    //奖励处罚
    public MutableLiveData<List<PenaltyAwardBean>> penaltyAwardLD = new MutableLiveData<>();
    //检查
    public MutableLiveData<List<CheckQualitySafetyTaskBean>> checkLD = new MutableLiveData<>();
    //质量
    public MutableLiveData<List<CheckQualitySafetyTaskBean>> qualityLD = new MutableLiveData<>();
    //安全
    public MutableLiveData<List<CheckQualitySafetyTaskBean>> safetyLD = new MutableLiveData<>();
    //任务
    public MutableLiveData<List<CheckQualitySafetyTaskBean>> taskLD = new MutableLiveData<>();
    //工作日志
    public MutableLiveData<List<WorkLogBean>> workLogLD = new MutableLiveData<>();
    //告知
    public MutableLiveData<List<InformBean>> informLD = new MutableLiveData<>();
    //审批
    public MutableLiveData<List<ApproveBean>> approveLD = new MutableLiveData<>();
    //通讯录
    public MutableLiveData<List<PhoneBookBean>> phoneBookLD = new MutableLiveData<>();
    /**
     * Posted only by the status check, and only with the value 1, when the server returns a status
     * other than 1; in that case no loader runs.
     */
    public MutableLiveData<Integer> statusLD = new MutableLiveData<>();

    //请假导出
    private final MutableLiveData<String> mLeaveLive = new MutableLiveData<>();
    /**
     * Holds the running leave-export subscription, so that a new leave export can dispose of the
     * previous one first and only the latest result reaches mLeaveLive.
     */
    private Disposable mLeaveExportDisposable;

    /**
     * Exposes the leave result as read-only LiveData, so observers cannot post to it.
     */
    public LiveData<String> getLeaveLive() {
        return mLeaveLive;
    }

    public DataExportViewModel(Application application) {
        super(application);
    }

    @Override
    protected void subscribeEvent() {

    }

    /**
     * 开始导出数据
     */
    public void startExport(int type, String startTime, String endTime) {
        // Export never starts a loader directly; the status check below decides whether any loader
        // runs.
        getGroupChargeDownloadInfo(type, startTime, endTime);
    }

    /**
     * 获取导出文件的状态
     */
    private void getGroupChargeDownloadInfo(int type, String startTime, String endTime) {
        // Unlike the public polling overload, which passes 1, this call passes null as the third
        // argument.
        HttpFactory.get().createApi(ApiService.class).getGroupChargeDownloadInfo(groupId, classType, null)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<GroupChargeDownloadInfoResult>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<GroupChargeDownloadInfoResult> response) {
                        // If the response, its result or the nested download info is null, nothing
                        // is posted and no loader runs.
                        if (response != null && response.getResult() != null && response.getResult().getGroup_charge_download_info() != null) {
                            if (response.getResult().getGroup_charge_download_info().getStatus() == 1){
                                // The cursor must go back to 1 before any loader runs, because the
                                // previous export left it at its last page.
                                page = 1;
                                switch (type){
                                    // This case clears no buffer, because exportLabourWorker posts
                                    // the response list directly.
                                    case DataExportType.LABOUR_WORKER:
                                        exportLabourWorker();
                                        break;
                                    case DataExportType.LABOUR_EVALUATION:
                                        labourEvaluationList.clear();
                                        exportLabourEvaluation(startTime, endTime);
                                        break;
                                    case DataExportType.PENALTY_AWARD:
                                        penaltyAwardList.clear();
                                        exportPenaltyAward(startTime, endTime);
                                        break;
                                    case DataExportType.CHECK:
                                        // Check, quality, safety and task all fill the same
                                        // buffer, so each of these cases clears it.
                                        checkQualitySafetyTaskList.clear();
                                        exportCheckQualitySafety(startTime, endTime, CHECK);
                                        break;
                                    case DataExportType.QUALITY:
                                        checkQualitySafetyTaskList.clear();
                                        exportCheckQualitySafety(startTime, endTime, QUALITY);
                                        break;
                                    case DataExportType.SAFETY:
                                        checkQualitySafetyTaskList.clear();
                                        exportCheckQualitySafety(startTime, endTime, SAFETY);
                                        break;
                                    case DataExportType.TASK:
                                        checkQualitySafetyTaskList.clear();
                                        exportTask(startTime, endTime);
                                        break;
                                    case DataExportType.WORK_LOG:
                                        workLogList.clear();
                                        // Work log is the only loader that takes its times as
                                        // ints, which DateUtil converts from the date strings.
                                        exportWorkLog(DateUtil.convertTimeToInt(startTime),DateUtil.convertTimeToInt(endTime));
                                        break;
                                    case DataExportType.INFORM:
                                        informList.clear();
                                        exportInform(startTime, endTime);
                                        break;
                                    case DataExportType.APPROVAL:
                                        approveList.clear();
                                        exportApprove(startTime, endTime);
                                        break;
                                    case DataExportType.PHONE_BOOK:
                                        phoneBookList.clear();
                                        exportPhoneBook();
                                        break;
                                    // Leave export neither clears a buffer nor uses the page
                                    // cursor; it parses the date strings itself in
                                    // transTimePeriod.
                                    case DataExportType.LEAVE://请假导出
                                        exportLeave(startTime, endTime);
                                        break;
                                }
                            }else {
                                statusLD.setValue(1);
                            }
                        }
                    }

                    // A failed status request posts nothing, so observers receive neither data nor
                    // statusLD.
                    @Override
                    protected void onFailure(Throwable e) {

                    }
                });
    }

    /**
     * 循环调用获取导出文件的状态，到了一定的状态就弹出提示
     */
    public void getGroupChargeDownloadInfo(boolean isCycle) {
        // Polling variant: it passes 1 as the third argument, posts the whole result to
        // downloadInfoLD and hands isCycle to the observer's second parameter.
        HttpFactory.get().createApi(ApiService.class).getGroupChargeDownloadInfo(groupId, classType, 1)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<GroupChargeDownloadInfoResult>(this, isCycle) {
                    @Override
                    protected void onSuccess(BaseResponse<GroupChargeDownloadInfoResult> response) {
                        if (response != null && response.getResult() != null) {
                            downloadInfoLD.setValue(response.getResult());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * 劳务人员档案
     */
    private void exportLabourWorker() {
        // This loader does not page: one request, with its result list posted as received. A null
        // result posts nothing.
        HttpFactory.get().createApi(ApiService.class).exportLabourWorker(proId, classType)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<LabourWorkerBean>>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<List<LabourWorkerBean>> response) {
                        if (response != null && response.getResult() != null) {
                            labourWorkerLD.setValue(response.getResult());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                    }
                });

    }

    /**
     * 人员评价
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    private void exportLabourEvaluation(String startTime, String endTime) {
        // Paging loop: fetch the current page, append it, and post the buffer if the page is
        // short. Otherwise increment page and call itself with the same dates. Because each new
        // request starts from the previous success, pages arrive in order.
        HttpFactory.get().createApi(ApiService.class).exportLabourEvaluation(proId, page, pageSize, startTime, endTime)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<LabourEvaluationResult>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<LabourEvaluationResult> response) {
                        if (response != null && response.getResult() != null && response.getResult().getList() != null) {
                            labourEvaluationList.addAll(response.getResult().getList());
                            if (response.getResult().getList().size() < pageSize) {
                                labourEvaluationLD.setValue(labourEvaluationList);
                            } else {
                                page++;
                                exportLabourEvaluation(startTime, endTime);
                            }
                        } else {
                            // A missing list ends the loop with whatever has built up so far. On
                            // the first page, that posts an empty list.
                            labourEvaluationLD.setValue(labourEvaluationList);
                        }
                    }

                    // A failure stops the loop and posts nothing. Rows already fetched stay in the
                    // buffer until the next export of this type clears it.
                    @Override
                    protected void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * 奖罚列表
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    private void exportPenaltyAward(String startTime, String endTime) {
        // Same paging loop as exportLabourEvaluation, but against the penalty/award endpoint.
        HttpFactory.get().createApi(ApiService.class).exportPenaltyAward(proId, page, pageSize, startTime, endTime)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<PenaltyAwardResult>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<PenaltyAwardResult> response) {
                        if (response != null && response.getResult() != null && response.getResult().getList() != null) {
                            penaltyAwardList.addAll(response.getResult().getList());
                            if (response.getResult().getList().size() < pageSize) {
                                penaltyAwardLD.setValue(penaltyAwardList);
                            } else {
                                page++;
                                exportPenaltyAward(startTime, endTime);
                            }
                        } else {
                            // Only the missing-list ending calls showLoadingUI(false) here; the
                            // short-page ending posts without it.
                            showLoadingUI(false);
                            penaltyAwardLD.setValue(penaltyAwardList);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * 检查、质量、安全列表
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    private void exportCheckQualitySafety(String startTime, String endTime, String msgType) {
        // msgType picks the category on the server. All three categories collect into the shared
        // buffer, and dealMsgType picks the LiveData at the end.
        HttpFactory.get().createApi(ApiService.class).exportCheckQualitySafety(groupId, classType, msgType, page, pageSize, startTime, endTime)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<CheckQualitySafetyTaskResult>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<CheckQualitySafetyTaskResult> response) {
                        if (response != null && response.getResult() != null && response.getResult().getList() != null) {
                            checkQualitySafetyTaskList.addAll(response.getResult().getList());
                            if (response.getResult().getList().size() < pageSize) {
                                // Both endings go through dealMsgType, which posts a copy for the
                                // msgType this loop was started with.
                                dealMsgType(msgType);
                            } else {
                                page++;
                                exportCheckQualitySafety(startTime, endTime, msgType);
                            }
                        } else {
                            dealMsgType(msgType);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * 任务
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    private void exportTask(String startTime, String endTime) {
        // Tasks use their own endpoint and send no msgType, so the result goes straight to taskLD
        // rather than through dealMsgType.
        HttpFactory.get().createApi(ApiService.class).exportTask(groupId, classType, page, pageSize, startTime, endTime)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<CheckQualitySafetyTaskResult>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<CheckQualitySafetyTaskResult> response) {
                        if (response != null && response.getResult() != null && response.getResult().getList() != null) {
                            checkQualitySafetyTaskList.addAll(response.getResult().getList());
                            if (response.getResult().getList().size() < pageSize) {
                                // The posted value is a copy because the shared buffer is cleared
                                // by the next check, quality, safety or task export; that clearing
                                // then cannot empty a list an observer already holds.
                                taskLD.setValue(new ArrayList<>(checkQualitySafetyTaskList));
                            } else {
                                page++;
                                exportTask(startTime, endTime);
                            }
                        } else {
                            taskLD.setValue(new ArrayList<>(checkQualitySafetyTaskList));
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * 工作日志
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    private void exportWorkLog(int startTime, int endTime) {
        // Times are ints here; the literal 1 is sent between endTime and page.
        HttpFactory.get().createApi(ApiService.class).exportWorkLog(groupId, classType, startTime, endTime, 1, page, pageSize)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<WorkLogResult>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<WorkLogResult> response) {
                        if (response != null && response.getResult() != null && response.getResult().getList() != null) {
                            workLogList.addAll(response.getResult().getList());
                            if (response.getResult().getList().size() < pageSize) {
                                workLogLD.setValue(workLogList);
                            } else {
                                page++;
                                exportWorkLog(startTime, endTime);
                            }
                        } else {
                            workLogLD.setValue(workLogList);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * 告知
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    private void exportInform(String startTime, String endTime) {
        // The result here is a bare list, not a wrapper object, so both the append and the size
        // test use it directly.
        HttpFactory.get().createApi(ApiService.class).exportInform(groupId, classType, page, pageSize, startTime, endTime, 1)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<InformBean>>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<List<InformBean>> response) {
                        if (response != null && response.getResult() != null) {
                            informList.addAll(response.getResult());
                            if (response.getResult().size() < pageSize) {
                                informLD.setValue(informList);
                            } else {
                                page++;
                                exportInform(startTime, endTime);
                            }
                        } else {
                            informLD.setValue(informList);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * 审批
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    private void exportApprove(String startTime, String endTime) {
        // Approvals use DataV2Observer with BaseV2Response, whose rows come from getValues(), and
        // createApi receives its own base address for this call.
        HttpFactory.get().createApi(ApiService.class,"https://api.workspace.example/").exportApprove(groupId, classType, page, pageSize, startTime, endTime)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataV2Observer<List<ApproveBean>>(this, true) {
                    @Override
                    protected void onSuccess(BaseV2Response<List<ApproveBean>> response) {
                        // A null values list ends the loop and posts what has built up so far.
                        if (response != null && response.getValues() != null && response.getValues() != null) {
                            approveList.addAll(response.getValues());
                            if (response.getValues().size() < pageSize) {
                                approveLD.setValue(approveList);
                            } else {
                                page++;
                                exportApprove(startTime, endTime);
                            }
                        } else {
                            approveLD.setValue(approveList);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * 请假导出
     */
    private void exportLeave(String startTime, String endTime) {
        // Disposing the previous subscription stops an older, slower leave request from posting
        // after a newer one.
        if (mLeaveExportDisposable != null) {
            mLeaveExportDisposable.dispose();
        }
        // Gives the range in seconds; if a date fails to parse or the range is reversed, it falls
        // back to the current month so far.
        Pair<Long, Long> pair = transTimePeriod(startTime, endTime);
        // The company call takes groupId once; the project call takes String.valueOf(groupId) for
        // two separate parameters.
        mLeaveExportDisposable = (Objects.equals(classType, "company")
                ? new DataExportRepository().exportCompanyLeave(classType, String.valueOf(groupId), pair.first, pair.second)
                : new DataExportRepository().exportProjectLeave(classType, String.valueOf(groupId), String.valueOf(groupId), pair.first, pair.second))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new LoadingCountProcessTransformer<>(this))
                .subscribe(mLeaveLive::setValue, SystemErrorConsumer.justNetError(this));

    }

    /**
     * 通讯录
     */
    private void exportPhoneBook() {
        // The phone book sends no dates; 1 is passed after pageSize.
        HttpFactory.get().createApi(ApiService.class).exportPhoneBook(groupId, classType, page, pageSize, 1)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<PhoneBookResult>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<PhoneBookResult> response) {
                        if (response != null && response.getResult() != null && response.getResult().getList() != null) {
                            phoneBookList.addAll(response.getResult().getList());
                            if (response.getResult().getList().size() < pageSize) {
                                // The loading UI is turned off only when a short page ends the
                                // loop; the missing-list ending below posts without calling
                                // showLoadingUI.
                                showLoadingUI(false);
                                phoneBookLD.setValue(phoneBookList);
                            } else {
                                page++;
                                exportPhoneBook();
                            }
                        } else {
                            phoneBookLD.setValue(phoneBookList);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * 导出操作完成
     *
     * @param type 导出类型
     */
    public void exportComplete(String type) {
        // Reports the finished export type to the server. The response is ignored, and the
        // observer's second argument is false, unlike the true used by the loaders.
        HttpFactory.get().createApi(ApiService.class).exportComplete(groupId, classType, type)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<Object>>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<List<Object>> response) {

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                    }
                });
    }

    /**
     * Routes a copy of the shared accumulated list by msgType. A value other than the three constants posts
     * nothing.
     */
    private void dealMsgType(String msgType) {
        // A switch on a String compares with equals, so a null msgType would throw here; the only
        // callers pass one of the three constants.
        switch (msgType) {
            case CHECK:
                checkLD.setValue(new ArrayList<>(checkQualitySafetyTaskList));
                break;
            case QUALITY:
                qualityLD.setValue(new ArrayList<>(checkQualitySafetyTaskList));
                break;
            case SAFETY:
                safetyLD.setValue(new ArrayList<>(checkQualitySafetyTaskList));
                break;
        }
    }

    /**
     * proId, groupId and classType are read when each request is built, so they must be set before
     * startExport or getGroupChargeDownloadInfo is called.
     */
    public void setProId(int proId) {
        this.proId = proId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /**
     * 构建时间段（秒），无效时取本月1日0点到今天结束
     */
    private Pair<Long, Long> transTimePeriod(String startTime, String endTime) {
        // -1 asks for the start of the day and 1 for its end, so a start and end on the same day
        // make a span within that day.
        Long startTimes = transTime(startTime, -1);
        Long endTimes = transTime(endTime, 1);
        // Integer division by 1000 drops the milliseconds. For a single day, 00:00:00.000 to
        // 23:59:59.999 becomes a span of 86399 seconds. The fallback below is used if either date
        // fails to parse or the end comes before the start.
        if (startTimes != null && endTimes != null && endTimes >= startTimes) {
            return new Pair<>(startTimes / 1000, endTimes / 1000);
        }

        // The fallback end is today at 23:59:59.999 in the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        long endTime2 = calendar.getTimeInMillis();

        // The same Calendar is then moved to day 1 of the month at midnight, so the fallback
        // covers the current month up to the end of today.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long startTime2 = calendar.getTimeInMillis();

        return new Pair<>(startTime2 / 1000, endTime2 / 1000);
    }

    /**
     * 解析yyyy-MM-dd日期为毫秒；type小于0取当天开始，大于0取当天结束，解析失败返回null
     */
    private Long transTime(String dateStr, int type) {
        // A new SimpleDateFormat is built on each call. Any exception, such as a ParseException
        // for text not in yyyy-MM-dd form, falls to the catch and gives null.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = sdf.parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            // Failures are handled by the catch below, because parse(String) reports failure by
            // throwing.
            if (date == null) {
                return null;
            }
            calendar.setTime(date);
            // With a type of 0, neither branch runs and the parsed time, midnight, is kept.
            if (type < 0) {
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
            } else if (type > 0) {
                calendar.set(Calendar.HOUR_OF_DAY, 23);
                calendar.set(Calendar.MINUTE, 59);
                calendar.set(Calendar.SECOND, 59);
                calendar.set(Calendar.MILLISECOND, 999);
            }
            // The result is in milliseconds; transTimePeriod converts it to seconds.
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            return null;
        }
    }
}
