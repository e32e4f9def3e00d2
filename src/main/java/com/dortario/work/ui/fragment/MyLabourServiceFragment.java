/*
 * Shows the user's collected labour services as a paged list with pull-to-refresh, a per-item
 * cancel and a clear-all action. After the activity is created, initView wires the list's pull
 * callbacks and autoRefresh loads page 1. Every load goes through getMyCollectionRecord into
 * setAdapter, which creates, replaces or extends the adapter. The header with the clear button is
 * added only while the list has items and is removed when it empties. Cancelling one item removes
 * it from the adapter locally. Clearing all reloads the list from page 1.
 */
package com.dortario.work.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dortario.activity.BaseActivity;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.listener.PullRefreshCallBack;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.widget.PageListView;
import com.dortario.work.adapter.MyLayourServiceAdapter;
import com.dortario.work.bean.MyLayourServiceBean;
import com.dortario.work.dialog.DeleteFindJobDialog;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.fragment.BaseFragment;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

/**
 * 收藏的劳务
 */

public class MyLabourServiceFragment extends BaseFragment {

    /**
     * Confirmation text shown by showCancelDialog before a single item is cancelled.
     */
    private String dialogContent = "确定取消收藏该劳务吗？";
    private SwipeRefreshLayout mSwipeLayout;
    private PageListView pageListView;
    private LinearLayout layout_default;
    private TextView tv_default;
    private View headView;
    private TextView tv_title;
    private double uid;
    /**
     * Created lazily on the first successful load; whether it is null tells the first load apart
     * from later ones.
     */
    private MyLayourServiceAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view used later is looked up here, so initView and the request callbacks depend on
        // onCreateView having run first.
        View view = inflater.inflate(R.layout.fragment_my_layour_service, container, false);
        layout_default = view.findViewById(R.id.layout_default);
        tv_default = view.findViewById(com.torlanex.workerimpl.R.id.tv_default);
        mSwipeLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);
        pageListView = view.findViewById(R.id.listview);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pull callbacks are registered before the first fetch, so later pulls reuse the same
        // request path.
        initView();
        autoRefresh();
    }

    @Override
    public void initFragmentData() {

    }

    private void initView() {
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        pageListView.setPullUpToRefreshView(((BaseActivity) getActivity()).loadMoreDataView());
        pageListView.setPullDownToRefreshView(mSwipeLayout);
        pageListView.openlBottomTips();
        // Both pull directions call the same fetch and ignore the pageNum argument; the page is
        // read from pageListView inside getMyCollectionRecord.
        pageListView.setPullRefreshCallBack(new PullRefreshCallBack() {
            @Override
            public void callBackPullUpToRefresh(int pageNum) {
                getMyCollectionRecord();
            }

            @Override
            public void callBackPullDownToRefresh(int pageNum) {
                getMyCollectionRecord();
            }
        });
    }


    private void initHeadView() {
        // Inflated without a parent and attached only through addHeaderView; each call builds a
        // new header and replaces the headView reference used for removal.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_contact_recruit_record, null);
        LinearLayout ll_clear = headView.findViewById(R.id.ll_clear);
        tv_title = headView.findViewById(com.jz.mqtt.R.id.tv_title);
        tv_title.setText("以下是你收藏的劳务");
        ll_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming this dialog is the only path to clearCollection.
                DeleteFindJobDialog dialog = new DeleteFindJobDialog(getActivity(), 6, new DeleteFindJobDialog.OnClearRecordListener() {
                    @Override
                    public void onClearRecord() {
                        clearCollection();
                    }
                });
                dialog.show();
            }
        });
        // setAdapter calls this only when the list has no header views, so at most one header is
        // attached at a time.
        pageListView.addHeaderView(headView);
    }

    private void getMyCollectionRecord() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        // pg is the list's current page, which autoRefresh resets to 1; pages hold 20 entries.
        params.addBodyParameter("pg", "" + pageListView.getPageNum());
        params.addBodyParameter("pagesize", "20");
        params.addBodyParameter("list_type", "1");
        CommonHttpRequest.commonRequest(getActivity(), "https://api.example/worker/collect-record", MyLayourServiceBean.class,
                CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        MyLayourServiceBean result = (MyLayourServiceBean) object;
                        // A null parsed body is ignored, and the list keeps what it already shows.
                        if (result == null) {
                            return;
                        }
                        setAdapter(result.getList());
                    }

                    @Override
                    public void onFailure(HttpException e, String errorMsg) {
                        // The network-error placeholder replaces the list only when nothing is
                        // displayed, meaning a first page with no adapter yet or an adapter with
                        // zero items. Otherwise the existing rows stay and only the list's error
                        // state is signalled.
                        if ((pageListView.getPageNum() == 1 && adapter == null) || (adapter != null && adapter.getCount() == 0)) {
                            if (pageListView.getHeaderViewsCount() != 0) {
                                pageListView.removeHeaderView(headView);
                            }
                            layout_default.setVisibility(View.VISIBLE);
                            tv_default.setVisibility(View.VISIBLE);
                            tv_default.setText("当前网络不稳定，请稍后再试");
                        }
                        pageListView.loadDataNetError();
                    }
                });
    }

    private void setAdapter(List<MyLayourServiceBean.ListBean> list) {
        PageListView listView = pageListView;
        // There are three cases: the first success builds the adapter, a later page-1 load
        // replaces its data, and any other page appends to it.
        if (adapter == null) {
            adapter = new MyLayourServiceAdapter(getActivity(), list);
            // As the AdapterView empty view, layout_default is shown automatically whenever the
            // adapter has no items.
            listView.setEmptyView(layout_default);
            listView.setAdapter(adapter);
            adapter.setCancelCollectionListener(new MyLayourServiceAdapter.OnCancelCollectionListener() {
                @Override
                public void onCancel(int collectObjectId, int roleType, int position) {
                    showCancelDialog(collectObjectId, roleType, position);
                }
            });
        } else if (listView.getPageNum() == 1) {
            adapter.updateList(list);
        } else {
            adapter.addList(list);
        }
        // Checks the merged list, not the new page, so appending an empty page to a non-empty list
        // keeps the header.
        if (adapter.getList().size() == 0) {
            if (pageListView.getHeaderViewsCount() != 0) {
                pageListView.removeHeaderView(headView);
            }
            layout_default.setVisibility(View.VISIBLE);
            tv_default.setText(getString(R.string.my_collection_labour_service_empty));
        } else {
            if (pageListView.getHeaderViewsCount() == 0) {
                // This re-adds the header if an earlier empty state removed it.
                initHeadView();
            }
            layout_default.setVisibility(View.GONE);
        }
        // Only the latest page is passed, so the list can judge from that page's size whether more
        // pages remain.
        listView.loadDataFinish(list);
    }


    private void showCancelDialog(int object_id, int role_type, int position) {
        // No title is given; only the right button leads to cancelCollection, and the left one
        // just closes the dialog.
        DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(getActivity(), null, dialogContent, new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                cancelCollection(object_id, role_type, position);
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        dialog.setRightBtnText("确定");
        dialog.setLeftBtnText("取消");
        dialog.show();
    }

    private void cancelCollection(int object_id, int role_type, int position) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        // The same endpoint handles single cancel and clear-all. Here status is 0, and the item is
        // identified by object_id plus role_type.
        params.addBodyParameter("object_id", String.valueOf(object_id));
        params.addBodyParameter("role_type", String.valueOf(role_type));
        params.addBodyParameter("list_type", "1");
        params.addBodyParameter("status", "0");
        CommonHttpRequest.commonRequest(getActivity(), "https://api.example/user/operate-collect-record", Object.class,
                CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        // The row is removed by the adapter position captured when it was tapped,
                        // instead of reloading. When the last row goes, the header is removed and
                        // the empty text is shown, matching setAdapter's empty branch.
                        if (adapter.getList() != null && adapter.getList().size() > 0) {
                            adapter.getList().remove(position);
                            adapter.notifyDataSetChanged();
                            if (adapter.getList().size() == 0) {
                                if (pageListView.getHeaderViewsCount() != 0) {
                                    pageListView.removeHeaderView(headView);
                                }
                                layout_default.setVisibility(View.VISIBLE);
                                tv_default.setText(getString(R.string.my_collection_labour_service_empty));
                            }
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, String errorMsg) {

                    }
                });
    }

    private void clearCollection() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("list_type", "1");
        // With status -1 and no object_id, the request covers the whole list. On success
        // autoRefresh reloads page 1, and setAdapter then shows the empty state.
        params.addBodyParameter("status", "-1");
        CommonHttpRequest.commonRequest(getActivity(), "https://api.example/user/operate-collect-record", Object.class,
                CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        autoRefresh();
                    }

                    @Override
                    public void onFailure(HttpException e, String errorMsg) {

                    }
                });
    }

    public void autoRefresh() {
        // Posting defers the work until the swipe layout can handle it. Setting page 1 before
        // fetching makes setAdapter take its replace branch.
        mSwipeLayout.post(new Runnable() {
            @Override
            public void run() {
                pageListView.setPageNum(1);
                mSwipeLayout.setRefreshing(true);
                getMyCollectionRecord();
            }
        });
    }
}
