/*
 * Loads real-name statistics for a workspace and publishes them through two LiveData fields, one
 * for the totals and one for the current list page. Callers observe both fields and call
 * getStatisticsListData with a page number. Page 1 refreshes both the totals and the list, while
 * later pages refresh only the list. isReadLaborPermission is a separate static lookup that needs
 * no instance.
 */
package com.dortario.mvvm.labour_realname.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer;
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.jz.common.bean.ResultListBean;
import com.jz.common.repo.CommonCallServiceRepository;
import com.jz.common.utils.WorkspacePermissionUtils;
import com.jz.workspace.repo.HrmRepository;
import com.jz.workspace.ui.labor.bean.VerifiedStatistics;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 实名查询—数字统计
 */
public class RealNameStatisticsModel extends BaseViewModel {

    //总及列表
    public MutableLiveData<VerifiedStatistics.TotalBean> statisticsTotalLiveData = new MutableLiveData<>();
    //列表数据
    public MutableLiveData<List<VerifiedStatistics.ListBean>> statisticsListLiveData = new MutableLiveData<>();
    private HrmRepository hrmRepository = new HrmRepository();

    public RealNameStatisticsModel(Application application) {
        super(application);
    }

    @Override
    protected void subscribeEvent() {

    }

    /**
     * Shows the loading indicator by default.
     */
    public void getStatisticsListData(String eid, String uid, int page, String keyword) {
        getStatisticsListData(eid, uid, page, keyword, true);
    }

    /**
     * 列表
     *
     * @param eid
     * @param uid
     * @param page
     * @param keyword
     */
    public void getStatisticsListData(String eid, String uid, int page, String keyword, boolean isShowDialog) {
        // Only the first page fetches totals, so paging further does not reload the summary.
        if (page == 1) {
            addDisposable("getVerifiedStatistics" + this, hrmRepository.getVerifiedStatistics(eid, uid)
                    .compose(new LoadingCountProcessTransformer<>(isShowDialog ? RealNameStatisticsModel.this : null))//替换loading
                    .subscribe(root -> {
                        // postValue lets the result be delivered from any thread, and observers
                        // receive it on the main thread.
                        statisticsTotalLiveData.postValue(root.data);
                    }, new SystemErrorConsumer(this) {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            super.accept(throwable);
                            // After the error consumer's own handling, an empty TotalBean is
                            // posted so observers still receive a value.
                            statisticsTotalLiveData.postValue(new VerifiedStatistics.TotalBean());
                        }
                    }));
        }

        // The list request is issued independently of the totals request and asks for 20 rows per
        // page.
        addDisposable("getVerifiedStatisticsList" + this, hrmRepository.getVerifiedStatisticsList(eid, uid, page, 20, keyword)
                .compose(new LoadingCountProcessTransformer<>(isShowDialog ? RealNameStatisticsModel.this : null))
                .subscribe(root -> {
                    // Casts the data to ResultListBean and posts its list unchanged.
                    statisticsListLiveData.postValue(((ResultListBean) root.data).getList());
                }, new SystemErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        // A failure posts an empty list, so to observers a failed page looks like
                        // a page with no rows.
                        statisticsListLiveData.postValue(new ArrayList<>());
                    }
                }));
    }

    /**
     * 查询权限是否打开
     *
     * @param eid
     * @param uid
     */
    public static boolean isReadLaborPermission(String eid, String uid) {
        // Resolves the effective eid from eid and uid through CommonCallServiceRepository, then
        // checks the labour pool read permission for that eid.
        return WorkspacePermissionUtils.getPermissionForEid(CommonCallServiceRepository.getEid(eid, uid), "enterprise-labor-pool_read");
    }

}
