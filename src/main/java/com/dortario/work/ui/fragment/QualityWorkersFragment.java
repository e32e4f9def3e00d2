/*
 * Shows a paged, pull-to-refresh list of quality workers. The hosting QualityServiceActivity
 * supplies the filters: work type, city, level and sort. autoRefresh resets to page 1 and requests
 * with a progress dialog, while pull gestures request without one. Every response passes through
 * setAdapter. The first response creates the adapter and attaches the empty-state layout. Later
 * responses replace the list on page 1 and append to it on any other page. The ad flag is read
 * from the charge-module config before the first request is sent, and it is fixed once the adapter
 * exists.
 */
package com.dortario.work.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortario.activity.BaseActivity;
import com.dortario.common.ChargeModuleConfigBean;
import com.dortario.fragment.BaseFragment;
import com.dortario.listener.PullRefreshCallBack;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.ScreenUtils;
import com.dortario.util.Utils;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.widget.PageListView;
import com.dortario.work.adapter.QualityServiceAdAdapter;
import com.dortario.work.bean.QualityServiceBean;
import com.dortario.work.ui.activity.QualityServiceActivity;
import com.dortario.work.utils.WorkUtil;
import com.torlanex.jgj.corporate.R;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

public class QualityWorkersFragment extends BaseFragment {

    private SwipeRefreshLayout mSwipeLayout;
    private ImageView imgScrollToTop;
    private PageListView pageListView;
    private boolean refresh;
    /**
     * Passed to the adapter only when it is first built, so a change after the first response has
     * no effect on the list shown.
     */
    private boolean showAd;
    private int scrrenHeight = 0;

    /**
     * Stays null until the first successful response, and setAdapter uses that null to choose
     * between creating the adapter and updating it.
     */
    private QualityServiceAdAdapter adapter;

    @Override
    public void initFragmentData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_quality_service, container, false);
        mSwipeLayout = rootView.findViewById(R.id.swipeLayout);
        pageListView = rootView.findViewById(R.id.listview);
        imgScrollToTop = rootView.findViewById(R.id.img_scroll_to_top);
        // The empty-state layout is configured here, before any response can attach it as the
        // list's empty view in setAdapter.
        initDefaultLayout(rootView);
        return rootView;
    }

    private void initDefaultLayout(View rootView) {
        ImageView img_default = rootView.findViewById(R.id.defaultImg);
        LinearLayout.LayoutParams imgLp = (LinearLayout.LayoutParams) img_default.getLayoutParams();
        // Clearing the top margin together with the centre gravity set below keeps the empty-state
        // image vertically centred in the list area.
        imgLp.topMargin = 0;
        img_default.setLayoutParams(imgLp);
        TextView tv_default = rootView.findViewById(R.id.defaultDesc);
        tv_default.setText("没有搜索到符合条件的优质工人");
        Button btn_default = rootView.findViewById(com.jz.common.R.id.defaultBtn);
        btn_default.setText(R.string.publish_recruit);
        btn_default.setVisibility(View.VISIBLE);
        // The empty-state button lets the user publish a recruitment when no worker matches the
        // filters.
        btn_default.setOnClickListener((view) -> {
            ActionStartUtils.actionStartPublishRecruit(getActivity(), false, false);
        });
        LinearLayout layout_default = rootView.findViewById(com.torlanex.signimpl.R.id.defaultLayout);
        layout_default.setGravity(Gravity.CENTER);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.initView();
        ChargeModuleConfigBean bean = Utils.getChargeModelConfigData(baseActivity);
        // Ads are enabled only when the config exists and its clear-ad switch is exactly 1; a
        // missing config leaves showAd false.
        if (null != bean && bean.getCharge_clear_ad_switch() == 1) {
            showAd = true;
        }
        // Runs after initView, because the pull callbacks and list views must be wired before the
        // first request completes.
        autoRefresh();
    }

    private void initView() {
        scrrenHeight = ScreenUtils.getScreenHeight(baseActivity);
        imgScrollToTop.setOnClickListener(v -> scrollToTop());
        // Casts the host to BaseActivity, so this fragment must be attached to a subclass of it.
        pageListView.setPullUpToRefreshView(((BaseActivity)baseActivity).loadMoreDataView());
        pageListView.setPullDownToRefreshView(mSwipeLayout);
        pageListView.openlBottomTips();
        pageListView.setPullRefreshCallBack(new PullRefreshCallBack() {
            @Override
            public void callBackPullUpToRefresh(int p) {
                // Both pull directions send the request without a dialog and take the page number
                // from pageListView's own paging state.
                getGoodLabourList(false);
                refresh = false;
            }

            @Override
            public void callBackPullDownToRefresh(int p) {
                getGoodLabourList(false);
                refresh = true;
            }
        });

        pageListView.setScrollListener((firstVisibleItem, visibleItemCount, totalItemCount, scrollState) -> {
            //至顶按钮的处理
            imgScrollToTop.setVisibility((firstVisibleItem > scrrenHeight) ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * 回到顶部
     */
    private void scrollToTop() {
        // Selecting position 0 is skipped while there is no adapter or it is empty.
        if (adapter != null && adapter.getCount() > 0) {
            pageListView.setSelection(0);
        }
    }

    private void getGoodLabourList(boolean hasDialog) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(baseActivity);
        // The page number is the list view's current page, so autoRefresh must set it to 1 before
        // requesting a fresh list.
        params.addBodyParameter("pg", pageListView.getPageNum()+"");
        params.addBodyParameter("pagesize", 20 + "");
        // The host must be a QualityServiceActivity, or this cast throws; all filter values are
        // read from it on every request.
        QualityServiceActivity activity = (QualityServiceActivity) baseActivity;
        if(!TextUtils.isEmpty(activity.getSelectWorkId())){
            params.addBodyParameter("work_type", activity.getSelectWorkId());
        }
        // A city code of "0" is treated like an empty one, so no city filter is sent.
        if(!TextUtils.isEmpty(activity.getSelectCityCode()) && !"0".equals(activity.getSelectCityCode())){
            params.addBodyParameter("city_code", activity.getSelectCityCode());
        }
        // A level of 0 means no level filter, so the parameter is omitted.
        if(activity.getSelectedWorkTypeLevel() != 0){
            params.addBodyParameter("work_level", activity.getSelectedWorkTypeLevel()+"");
        }
        params.addBodyParameter("sort", String.valueOf(activity.getSort()));
        params.addBodyParameter("list_type", "1");
        CommonHttpRequest.commonRequest(baseActivity, "https://napi.service.example/worker/good-labour-list",
                QualityServiceBean.class, CommonHttpRequest.OBJECT, params, hasDialog,
                new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        QualityServiceBean bean = (QualityServiceBean) object;
                        if(null != bean){
                             setAdapter(bean.getList());
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String errMsg) {
                        // On a network failure the list view shows its error state and the adapter
                        // keeps its current contents.
                        pageListView.loadDataNetError();
                    }
                });
    }

    private void setAdapter(List<QualityServiceBean.ListBean> list){
        PageListView pageListView = this.pageListView;
        WorkUtil.checkBrowseQualityUids(list);
        if(null == adapter){
            adapter = new QualityServiceAdAdapter(baseActivity, list, 3, showAd);
            // getView() must still be non-null when the first response arrives, because the
            // empty-state layout is looked up from it.
            pageListView.setEmptyView(getView().findViewById(com.torlanex.signimpl.R.id.defaultLayout));
            pageListView.setAdapter(adapter);
        }else{
            // Page 1 means a refresh, so the list is replaced; any other page is appended. For
            // example, a pull-up on page 2 adds its 20 rows after the first 20.
            if(pageListView.getPageNum() == 1){
                adapter.updateList(list);
            }else {
                adapter.addList(list);
            }
        }
        // Hands the page back to the list view so it can finish the refresh or load-more state and
        // update its paging.
        pageListView.loadDataFinish(list);
    }

    public static QualityWorkersFragment newInstance() {
        return new QualityWorkersFragment();
    }

    public void autoRefresh() {
        // Posting to the swipe layout defers the work until the view is attached. The spinner
        // shows, the list jumps to the top and a dialog request fetches page 1.
        mSwipeLayout.post(() -> {
            pageListView.setPageNum(1);
            mSwipeLayout.setRefreshing(true);
            scrollToTop();
            getGoodLabourList(true);
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
