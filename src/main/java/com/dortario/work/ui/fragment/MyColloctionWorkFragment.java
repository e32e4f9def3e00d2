/*
 * Shows the user's saved jobs in a paged pull-to-refresh list, loaded 20 at a time from a
 * collect-record endpoint, and lets the user remove one entry, clear them all, open a job's detail
 * screen or start an evaluation. Pull-down, pull-up and autoRefresh all load through
 * getMyCollectionRecord. That method reads the page number kept by PageListView and hands the rows
 * to setAdapter. setAdapter builds the adapter and wires its row callbacks on the first response,
 * then replaces or appends rows depending on whether page 1 was requested. The header with the
 * clear button and the empty-state layout are switched together, so the header appears only while
 * the list has rows. click_position holds the index of the job opened in the detail screen until
 * updateClickItemEvaStatus uses it.
 */
package com.dortario.work.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.BaseActivity;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.listener.PullRefreshCallBack;
import com.dortario.util.CommonMethod;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.widget.PageListView;
import com.dortario.work.adapter.MyCollectionWorkAdapter;
import com.dortario.work.bean.MyCollectionWorkBean;
import com.dortario.work.bean.UsableCallNumBean;
import com.dortario.work.dialog.CallEvaluationDialog;
import com.dortario.work.dialog.DeleteFindJobDialog;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.fragment.BaseFragment;
import com.torlanex.library.base.utils.LUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

/**
 * 我的收藏职位
 */
public class MyColloctionWorkFragment extends BaseFragment {
    private SwipeRefreshLayout mSwipeLayout;
    private MyCollectionWorkAdapter adapter;
    private PageListView pageListView;
    private List<MyCollectionWorkBean.ListBean> mList;
    private int page = 1;
    private LinearLayout layout_default;
    private View headView;
    private TextView tv_title;
    private double uid;
    private TextView tv_default;
    /**
     * Body text of the confirmation that showCancelDialog shows before one saved job is removed.
     */
    private String dialogContent = "确定取消收藏该工作吗？";
    /**
     * Index of the row last opened in the detail screen; -1 means no row is pending, and
     * updateClickItemEvaStatus puts it back to -1 after using it.
     */
    private int click_position = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only looks up views here; listeners and the first load wait for onActivityCreated, where
        // the host activity is cast in initView.
        View rootView = inflater.inflate(R.layout.fragment_my_collection_work, container, false);
        layout_default = rootView.findViewById(R.id.layout_default);
        tv_default = rootView.findViewById(com.torlanex.workerimpl.R.id.tv_default);
        mSwipeLayout = rootView.findViewById(R.id.swipeLayout);
        pageListView = rootView.findViewById(R.id.listview);
        return rootView;
    }

    @Override
    public void initFragmentData() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView wires the pull views and refresh callback before autoRefresh posts the first
        // page-1 load.
        initView();
        autoRefresh();
    }

    private void initView() {
        // Casts the host to BaseActivity to borrow its load-more footer view, so the cast fails
        // with ClassCastException under any other activity.
        pageListView.setPullUpToRefreshView(((BaseActivity) getActivity()).loadMoreDataView());
        pageListView.setPullDownToRefreshView(mSwipeLayout);
        pageListView.openlBottomTips();
        pageListView.setPullRefreshCallBack(new PullRefreshCallBack() {

            // Both directions call the same loader and ignore the page argument; the request reads
            // pageListView.getPageNum() instead.
            @Override
            public void callBackPullUpToRefresh(int page) {
                getMyCollectionRecord();
            }

            @Override
            public void callBackPullDownToRefresh(int page) {
                getMyCollectionRecord();
            }
        });
    }

    private void initHeadView() {
        // A fresh header is inflated each time setAdapter finds no header attached, for example
        // after an empty list removed the previous one.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_contact_record, null);
        LinearLayout ll_clear = headView.findViewById(R.id.ll_clear);
        tv_title = headView.findViewById(com.jz.mqtt.R.id.tv_title);
        tv_title.setText("以下是你收藏的工作");
        ll_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming the dialog opened with type 5 runs clearCollection, which reloads
                // from page 1 on success.
                DeleteFindJobDialog deleteFindJobDialog = new DeleteFindJobDialog(getActivity(), 5, new DeleteFindJobDialog.OnClearRecordListener() {
                    @Override
                    public void onClearRecord() {//清空收藏列表
                        clearCollection();
                    }
                });
                deleteFindJobDialog.show();
            }
        });
        pageListView.addHeaderView(headView);
    }

    /**
     * 我的收藏列表
     */
    private void getMyCollectionRecord() {
        // Requests one page of 20 saved jobs; list_type 2 is the same value that cancelCollection
        // and clearCollection send for this list. After autoRefresh sets page 1, pg is sent as
        // "1".
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("pg", "" + pageListView.getPageNum());
        params.addBodyParameter("pagesize", "" + 20);
        params.addBodyParameter("list_type", "2");
        CommonHttpRequest.commonRequest(getActivity(), "https://napi.jobapp.example/worker/collect-record", MyCollectionWorkBean.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                MyCollectionWorkBean info = (MyCollectionWorkBean) object;
                // A null bean leaves the shown rows unchanged.
                if (info != null) {
                    setAdapter(info.getList());
                }
            }

            @Override
            public void onFailure(HttpException exception, String msg) {
                // The network-error state appears only when nothing is on screen: the first page
                // failed before any adapter existed, or the adapter holds no rows. A failed later
                // page keeps the rows already shown.
                if ((pageListView.getPageNum() == 1 && adapter == null) || (adapter != null && adapter.getCount() == 0)) {
                    if (pageListView.getHeaderViewsCount() != 0) {
                        pageListView.removeHeaderView(headView);
                    }
                    layout_default.setVisibility(View.VISIBLE);
                    tv_default.setVisibility(View.VISIBLE);
                    tv_default.setText("当前网络不稳定，请稍后再试");
                }
                // Reports the error to PageListView whichever branch ran.
                pageListView.loadDataNetError();
            }
        });
    }

    /**
     * Merges one page of results into the list. The first call creates the adapter and attaches
     * each row callback once. Later calls replace the rows when page 1 was requested and append
     * them otherwise: after autoRefresh sets page 1 the rows are replaced, and on page 3 they are
     * appended.
     */
    private void setAdapter(List<MyCollectionWorkBean.ListBean> list) {
        PageListView listView = pageListView;
        if (adapter == null) {
            adapter = new MyCollectionWorkAdapter(getActivity(), list);
            // layout_default is also registered as the list's empty view, alongside the explicit
            // visibility changes below.
            listView.setEmptyView(layout_default);
            listView.setAdapter(adapter);
            adapter.setCancelCollectionListener(new MyCollectionWorkAdapter.OnCancelCollectionListener() {
                @Override
                public void onCancel(int object_id, int position) {
                    showCancelDialog(object_id, position);
                }
            });
//        我要评价入口
            adapter.setGoEvaListener(new MyCollectionWorkAdapter.GoEvaListener() {
                @Override
                public void doEva(int pid, int phone_type, int job_ctn, int position) {
                    getCallNum(pid, phone_type, job_ctn, position);
                }
            });
//        打电话成功后标记为已联系
            adapter.setOnCallPhoneListener(new MyCollectionWorkAdapter.OnCallPhoneListener() {
                @Override
                public void callPhoneSuccess(int position) {
                    // Marks the called job as contacted in place and redraws, without a reload.
                    if (adapter.getList() != null && adapter.getList().size() > 0) {
                        adapter.getList().get(position).getWork_info().setIs_contact(1);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
//        评价成功后通知改变adapter
            adapter.setPhoneEvaSuccessListener(new MyCollectionWorkAdapter.OnCallPhoneEvaSuccessListener() {
                @Override
                public void doEvaSuccessListener(int position) {
                    // Increments is_evaluate by one instead of setting a fixed value, so 0 becomes
                    // 1.
                    if (adapter.getList() != null && adapter.getList().size() > 0) {
                        int state = adapter.getList().get(position).getWork_info().getIs_evaluate();
                        adapter.getList().get(position).getWork_info().setIs_evaluate(state + 1);
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            adapter.setOnItemClickListener(new MyCollectionWorkAdapter.OnItemClickListener() {
                @Override
                public void doItemClick(int position) {

                    Bundle bundle = new Bundle();
                    // pid is sent as a string and the row index as update_item_position; request
                    // code 1 starts the detail screen for a result.
                    bundle.putString("pid", String.valueOf(adapter.getList().get(position).getWork_info().getPid()));
                    bundle.putInt("update_item_position", position);
                    // Remembered so that a later updateClickItemEvaStatus call knows which row to
                    // update.
                    click_position = position;
                    ARouter.getInstance().build("/work/find_work_detail").with(bundle).navigation(getActivity(), 1);

                }
            });

        } else {
            // Page 1 means a fresh load, so the old rows are discarded; any other page is appended
            // to them.
            if (listView.getPageNum() == 1) {
                adapter.updateList(list);
            } else {
                adapter.addList(list);
            }
        }
        // The header and the empty layout are kept in step. An empty list drops the header and
        // shows the saved-jobs empty text. A non-empty list adds the header only if none is
        // attached, so it is never added twice.
        if (adapter.getList().size() == 0) {
            if (pageListView.getHeaderViewsCount() != 0) {
                pageListView.removeHeaderView(headView);
            }
            layout_default.setVisibility(View.VISIBLE);
            tv_default.setText(getString(R.string.my_collection_work_empty));
        } else {
            if (pageListView.getHeaderViewsCount() == 0) {
                initHeadView();
            }
            layout_default.setVisibility(View.GONE);
        }
        // Receives only this page's rows, not the whole adapter list.
        listView.loadDataFinish(list);

    }

    /**
     * Removes one saved job on the server, sending status 0 with its object_id. On success it
     * drops the row at position locally instead of reloading; position is the adapter index
     * captured when the dialog opened.
     */
    private void cancelCollection(final int object_id, final int position) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("object_id", String.valueOf(object_id));
        params.addBodyParameter("list_type", "2");
        params.addBodyParameter("status", "0");
        CommonHttpRequest.commonRequest(getActivity(), "https://napi.jobapp.example/user/operate-collect-record", Object.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                if (adapter.getList() != null && adapter.getList().size() > 0) {
                    adapter.getList().remove(position);
                    adapter.notifyDataSetChanged();
                    CommonMethod.makeNoticeLong(getActivity(), "已取消收藏", true);
                    // Removing the last row switches to the same empty state that setAdapter uses.
                    if (adapter.getList().size() == 0) {
                        if (pageListView.getHeaderViewsCount() != 0) {
                            pageListView.removeHeaderView(headView);
                        }
                        layout_default.setVisibility(View.VISIBLE);
                        tv_default.setText(getString(R.string.my_collection_work_empty));
                    }
                }
            }

            @Override
            public void onFailure(HttpException exception, String msg) {

            }
        });
    }

    /**
     * Only the right button goes on to cancelCollection; the left button's callback does nothing
     * here.
     */
    private void showCancelDialog(int object_id, int position) {
        DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(getActivity(), null, dialogContent, new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                cancelCollection(object_id, position);
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        dialog.setRightBtnText("确定");
        dialog.setLeftBtnText("取消");
        dialog.show();
    }

    /**
     * 清空收藏
     */
    private void clearCollection() {
        // Sends status -1 with no object_id for the whole saved-jobs list. On success the list is
        // reloaded from page 1 rather than emptied locally.
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("list_type", "2");
        params.addBodyParameter("status", "-1");
        CommonHttpRequest.commonRequest(getActivity(), "https://napi.jobapp.example/user/operate-collect-record", Object.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                autoRefresh();
            }

            @Override
            public void onFailure(HttpException exception, String msg) {

            }
        });

    }

    /**
     * Fetches the job's call and comment counts, then opens the evaluation dialog with them.
     * Integer.parseInt on have_comment_num throws NumberFormatException if the server sends a
     * non-numeric string.
     */
    private void getCallNum(int pid, int uid, int jobCtn, int position) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("pid", String.valueOf(pid));
        params.addBodyParameter("uid", String.valueOf(uid));
        CommonHttpRequest.commonRequest(getActivity(), "https://api.jobapp.example/recruitmentwxmnp/getsurpluscallnumber", UsableCallNumBean.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                UsableCallNumBean info = (UsableCallNumBean) object;
                if (info != null) {
                    CallEvaluationDialog dialog = new CallEvaluationDialog(getActivity(), new CallEvaluationDialog.OnSumbitListener() {
                        @Override
                        public void onSubmit() {
                            // Submitting increments the row's is_evaluate the same way
                            // doEvaSuccessListener does.
                            if (adapter.getList() != null && adapter.getList().size() > 0) {
                                int state = adapter.getList().get(position).getWork_info().getIs_evaluate();
                                adapter.getList().get(position).getWork_info().setIs_evaluate(state + 1);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }, String.valueOf(pid), (int) info.getNeed_comment_num(), Integer.parseInt(info.getHave_comment_num()), jobCtn);
                    dialog.show();
                }
                LUtils.e("object---", object);
            }

            @Override
            public void onFailure(HttpException exception, String msg) {

            }
        });
    }


    /**
     * Posted to the swipe layout, so the spinner and the load run on the UI thread after the view
     * is attached. It resets to page 1, so setAdapter replaces the rows instead of appending them.
     */
    public void autoRefresh() {
        mSwipeLayout.post(new Runnable() {
            @Override
            public void run() {
                pageListView.setPageNum(1);
                mSwipeLayout.setRefreshing(true);
                getMyCollectionRecord();
            }
        });
    }

    /**
     * Returns early when no row was opened. Otherwise it increments that row's is_evaluate and
     * clears click_position, so a repeated call does not count twice.
     */
    public void updateClickItemEvaStatus() {
        if(click_position==-1){
            return;
        }
        if (adapter.getList() != null && adapter.getList().size() > 0) {
            int state = adapter.getList().get(click_position).getWork_info().getIs_evaluate();
            adapter.getList().get(click_position).getWork_info().setIs_evaluate(state + 1);
            adapter.notifyDataSetChanged();
        }
        click_position = -1;
    }

}
