/*
 * Shows a paged list of quality labour teams, filtered by the work type, city, level and sort held
 * by the host QualityServiceActivity. onActivityCreated wires the list, reads the charge config
 * once to decide whether ads are shown, then triggers autoRefresh. getGoodLabourList builds the
 * request from the activity's current filters and hands the result to setAdapter, which creates,
 * replaces or extends the adapter. A scroll-to-top button appears once the list has scrolled more
 * than one screen height.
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

/**
 * @describe:优质劳务
 */

public class QualityCommandoFragment extends BaseFragment {
    private SwipeRefreshLayout mSwipeLayout;
    private PageListView pageListView;
    private QualityServiceAdAdapter adapter;
    private ImageView imgScrollToTop;
    /**
     * Screen height captured in initView; it is the scroll distance past which the scroll-to-top
     * button shows.
     */
    private int scrrenHeight = 0;
    /**
     * refresh is recorded by the pull callbacks. showAd is fixed before the first load because it
     * is passed only to the adapter's constructor.
     */
    private boolean refresh, showAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quality_service, container, false);
        mSwipeLayout = view.findViewById(R.id.swipeLayout);
        pageListView = view.findViewById(R.id.listview);
        imgScrollToTop = view.findViewById(R.id.img_scroll_to_top);
        initDefaultLayout(view);
        return view;
    }

    /**
     * Adjusts the shared empty placeholder with no top margin, search-specific text and a visible
     * publish button. setAdapter later sets this same layout as the list's empty view.
     */
    private void initDefaultLayout(View view) {
        ImageView defaultImg = view.findViewById(R.id.defaultImg);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) defaultImg.getLayoutParams();
        params.topMargin = 0;
        defaultImg.setLayoutParams(params);

        TextView textView = view.findViewById(R.id.defaultDesc);
        textView.setText("没有搜索到符合条件的优质突击队");
        Button button = view.findViewById(com.jz.common.R.id.defaultBtn);
        button.setText(R.string.publish_recruit);
        button.setVisibility(View.VISIBLE);
        // The button opens the recruitment publishing flow from the empty state.
        button.setOnClickListener(v -> ActionStartUtils.actionStartPublishRecruit(getActivity(), false, false));

        LinearLayout layout = view.findViewById(com.torlanex.signimpl.R.id.defaultLayout);
        layout.setGravity(Gravity.CENTER);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // Read before autoRefresh so the flag is settled before the adapter exists. The flag is
        // only ever set to true, never back.
        ChargeModuleConfigBean config = Utils.getChargeModelConfigData(baseActivity);
        if (config != null && config.getCharge_clear_ad_switch() == 1) {//开关打开
            showAd = true;
        }
        autoRefresh();
    }

    @Override
    public void initFragmentData() {

    }

    private void initView() {
        // 获取屏幕高度
        scrrenHeight = ScreenUtils.getScreenHeight(baseActivity);
        imgScrollToTop.setOnClickListener(v -> scrollToTop());
        pageListView.setPullUpToRefreshView(((BaseActivity) baseActivity).loadMoreDataView());
        pageListView.setPullDownToRefreshView(mSwipeLayout);
        pageListView.openlBottomTips();
        // Pull callbacks request without a progress indicator; only autoRefresh passes true.
        pageListView.setPullRefreshCallBack(new PullRefreshCallBack() {
            @Override
            public void callBackPullUpToRefresh(int pageNum) {
                getGoodLabourList(false);
                refresh = false;
            }

            @Override
            public void callBackPullDownToRefresh(int pageNum) {
                getGoodLabourList(false);
                refresh = true;
            }
        });
        // For example, with a screen height of 1920, the button shows once scrollY exceeds 1920
        // and hides again below that.
        pageListView.setScrollListener((scrollY, firstVisibleItem, visibleItemCount, totalItemCount) -> imgScrollToTop.setVisibility(scrollY > (scrrenHeight) ? View.VISIBLE : View.GONE));
    }


    private void scrollToTop() {
        // Guards setSelection when there is no data; autoRefresh calls this before anything has
        // loaded.
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        pageListView.setSelection(0);
    }

    private void getGoodLabourList(boolean isLoadProgess) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(baseActivity);
        params.addBodyParameter("pg", "" + pageListView.getPageNum());
        params.addBodyParameter("pagesize", "20");
        // The host must be a QualityServiceActivity. Filters are read at request time, so calling
        // autoRefresh after changing them applies the new selection.
        QualityServiceActivity activity = (QualityServiceActivity) baseActivity;
        if (!TextUtils.isEmpty(activity.getSelectWorkId())) {
            params.addBodyParameter("work_type", activity.getSelectWorkId());
        }
        // An empty city code or "0" leaves the city parameter out, so no city filter is sent.
        if (!TextUtils.isEmpty(activity.getSelectCityCode()) && !"0".equals(activity.getSelectCityCode())) {
            params.addBodyParameter("city_code", activity.getSelectCityCode());
        }
        // Level 0 counts as unselected, and the parameter is omitted.
        if (activity.getSelectedWorkTypeLevel() != 0) {
            params.addBodyParameter("work_level", "" + activity.getSelectedWorkTypeLevel());
        }
        params.addBodyParameter("sort", String.valueOf(activity.getSort()));
        params.addBodyParameter("list_type", "3");

        CommonHttpRequest.commonRequest(baseActivity, "https://api.example/worker/good-labour-list", QualityServiceBean.class,
                CommonHttpRequest.OBJECT, params, isLoadProgess, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        QualityServiceBean result = (QualityServiceBean) object;
                        if (result == null) {
                            return;
                        }
                        setAdapter(result.getList());
                    }

                    @Override
                    public void onFailure(HttpException e, String errorMsg) {
                        // Failures only mark the list's error state; unlike successes they do not
                        // touch the placeholder or the adapter.
                        pageListView.loadDataNetError();
                    }
                });
    }

    private void setAdapter(List<QualityServiceBean.ListBean> list) {
        PageListView listView = pageListView;
        // Each page goes through WorkUtil.checkBrowseQualityUids before the adapter sees it.
        WorkUtil.checkBrowseQualityUids(list);
        if (adapter == null) {
            adapter = new QualityServiceAdAdapter(baseActivity, list, 1, showAd);
            // getView is non-null here because requests start only after onActivityCreated. The
            // empty view is the layout prepared by initDefaultLayout.
            listView.setEmptyView(getView().findViewById(com.torlanex.signimpl.R.id.defaultLayout));
            listView.setAdapter(adapter);
        } else if (listView.getPageNum() == 1) {
            adapter.updateList(list);
        } else {
            adapter.addList(list);
        }
        listView.loadDataFinish(list);
    }

    public void autoRefresh() {
        // Resets to page 1 and scrolls up so the next result replaces the list and the user sees
        // it from the top.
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
