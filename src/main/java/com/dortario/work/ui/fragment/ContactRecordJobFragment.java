/*
 * Shows the user's job-finding contact records as a paged pull-to-refresh list, and keeps a
 * locally stored red-dot counter in step as records are evaluated, deleted or cleared. Loading
 * starts in onActivityCreated: autoRefresh resets to page 1 and getFindJobRecord requests that
 * page. Its result goes through setAdapter, which creates the adapter and wires its callbacks on
 * the first call, and afterwards either replaces the list or appends a page. The adapter's list is
 * shared state that the row callbacks edit by position before calling notifyDataSetChanged. A
 * header with a clear-all row is added or removed as that list becomes non-empty or empty.
 */
package com.dortario.work.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.BaseActivity;
import com.dortario.common.DiscoverBean;
import com.dortario.listener.PullRefreshCallBack;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.widget.PageListView;
import com.dortario.work.adapter.ContactRecordJobAdapter;
import com.dortario.work.bean.ContactRecordJobBean;
import com.dortario.work.bean.UsableCallNumBean;
import com.dortario.work.dialog.CallEvaluationDialog;
import com.dortario.work.dialog.DeleteFindJobDialog;
import com.dortario.work.utils.HomeTabRedDotUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.fragment.BaseFragment;
import com.torlanex.library.base.utils.LUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.List;

public class ContactRecordJobFragment extends BaseFragment {
    private SwipeRefreshLayout mSwipeLayout;
    /**
     * Holds the current page number that every request sends as "pg", and drives both the pull-up
     * and pull-down refresh callbacks.
     */
    private PageListView pageListView;
    private LinearLayout layout_default;
    private TextView tv_jump, tv_default;
    private ContactRecordJobAdapter adapter;
    /**
     * click_position remembers which row opened the detail screen, so it can be marked evaluated
     * later; -1 means no row is pending.
     */
    private int is_collect, click_position = -1;//默认-1
    /**
     * Built lazily by initHeadView and reused, so removeHeaderView can detach the same instance
     * when the list empties.
     */
    private View headView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only looks views up here; listeners and loading wait for onActivityCreated, when
        // getActivity() is available.
        View view = inflater.inflate(R.layout.fragment_contact_record, container, false);
        layout_default = view.findViewById(R.id.layout_default);
        tv_jump = view.findViewById(R.id.tv_jump);
        tv_default = view.findViewById(com.torlanex.workerimpl.R.id.tv_default);
        mSwipeLayout = view.findViewById(R.id.swipeLayout);
        pageListView = view.findViewById(R.id.listview);
        return view;
    }

    @Override
    public void initFragmentData() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first so the refresh callback and swipe view are wired before
        // autoRefresh triggers the first load.
        initView();
        autoRefresh();
        getContactRecord();
    }

    private void initView() {
        // Casts the host to BaseActivity to borrow its load-more footer, so this fragment only
        // works inside such an activity.
        pageListView.setPullUpToRefreshView(((BaseActivity) getActivity()).loadMoreDataView());
        pageListView.setPullDownToRefreshView(mSwipeLayout);
        pageListView.openlBottomTips();
        // Both pull directions issue the same request; which page is fetched depends only on the
        // page number PageListView holds at that moment.
        pageListView.setPullRefreshCallBack(new PullRefreshCallBack() {
            @Override
            public void callBackPullUpToRefresh(int visibleItemCount) {
                getFindJobRecord();
            }

            @Override
            public void callBackPullDownToRefresh(int firstVisibleItem) {
                getFindJobRecord();
            }
        });
        tv_jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands result code 295 back to the calling activity and closes it, instead of
                // navigating from inside the fragment.
                getActivity().setResult(295);
                getActivity().finish();
            }
        });
    }

    /**
     * Called only when the list has rows and no header is attached yet, so one clear-all header is
     * shown at most.
     */
    private void initHeadView() {
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.head_contact_record, null);
        LinearLayout ll_clear = headView.findViewById(R.id.ll_clear);
        ll_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's confirm callback, not the click itself, starts the server-side
                // clear.
                new DeleteFindJobDialog(getActivity(), 3, new DeleteFindJobDialog.OnClearRecordListener() {
                    @Override
                    public void onClearRecord() {
                        clearRecordData();
                    }
                }).show();
            }
        });
        pageListView.addHeaderView(headView);
    }

    private void getFindJobRecord() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        // Page size is fixed at 20, so page n asks for rows 20*(n-1)+1 through 20*n, assuming the
        // server counts pages from 1.
        params.addBodyParameter("pg", pageListView.getPageNum() + "");
        params.addBodyParameter("pagesize", "20");
        params.addBodyParameter("os", "A");
        CommonHttpRequest.commonRequest(getActivity(), "https://napi.recruit.example/user/find-job-record", ContactRecordJobBean.class, CommonHttpRequest.OBJECT, params, false, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(@Nullable Object obj) {
                ContactRecordJobBean bean = (ContactRecordJobBean) obj;
                if (bean != null) {
                    // A null bean skips setAdapter, so neither the list nor the page-finish state
                    // is updated for that response.
                    setAdapter(bean.getList());
                }
                LUtils.e("info33---", obj);
            }

            @Override
            public void onFailure(HttpException e, @Nullable String message) {
                // With no rows to show, the header is removed and the empty layout switches to the
                // no-network text, with the jump link hidden.
                if ((pageListView.getPageNum() == 1 && adapter == null) || adapter.getCount() == 0) {
                    if (pageListView.getHeaderViewsCount() != 0) {
                        pageListView.removeHeaderView(headView);
                    }
                    layout_default.setVisibility(View.VISIBLE);
                    tv_jump.setVisibility(View.GONE);
                    tv_default.setText(getString(R.string.not_net_prompt_text));
                }
                // Always reports the error to the list so its refresh or load-more indicator can
                // stop.
                pageListView.loadDataNetError();
            }
        });
    }

    /**
     * On the first successful load it creates the adapter. After that, page 1 replaces the rows
     * and any later page appends to them. For example, pages 1 and 2 of 20 rows each leave 40
     * rows, and a later refresh back to page 1 leaves only that page's rows.
     */
    private void setAdapter(List<ContactRecordJobBean.ListBean> list) {
        PageListView listView = pageListView;
        if (adapter == null) {
            adapter = new ContactRecordJobAdapter(getActivity(), list);
            // Registering layout_default as the empty view lets the list show it on its own when
            // the adapter is empty.
            listView.setEmptyView(layout_default);
            listView.setAdapter(adapter);
            adapter.setRecordListener(new ContactRecordJobAdapter.DeleteRecordListener() {
                @Override
                public void deleteRecord(int pid, int position) {
                    // The server delete is sent only after the user confirms; position is captured
                    // here so the same row is removed on success.
                    new DeleteFindJobDialog(getActivity(), 1, pid, new DeleteFindJobDialog.OnDeleteRecordListener() {
                        @Override
                        public void onDeleteRecord(int pid) {
                            deleteRecordData(pid, position);
                        }
                    }).show();
                }
            });
            // Evaluating a row first fetches the remaining call and comment counts, which
            // getCallNum feeds into the evaluation dialog.
            adapter.setEvaListener(new ContactRecordJobAdapter.GoEvaListener() {
                @Override
                public void doEva(int pid, int uid, int is_collect, int position) {
                    getCallNum(pid, uid, is_collect, position);
                }
            });
            adapter.setOnCallPhoneListener(new ContactRecordJobAdapter.OnCallPhoneListener() {
                @Override
                public void callPhoneSuccess(int position) {
                }
            });
            adapter.setPhoneEvaSuccessListener(new ContactRecordJobAdapter.OnCallPhoneEvaSuccessListener() {
                @Override
                public void doEvaSuccessListener(int position) {
                    // Each successful evaluation removes one unread mark. For example, a stored
                    // count of 3 becomes 2, and a count of 0 is left alone so it never goes
                    // negative.
                    DiscoverBean bean = HomeTabRedDotUtils.getLocalFindJobRedData(getActivity());
                    if (bean != null && bean.getIs_red_new() != 0) {
                        bean.setIs_red_new(bean.getIs_red_new() - 1);
                        HomeTabRedDotUtils.putLocalFindJobRedData(getActivity(), bean);

                    }
                    // The non-empty check guards the lookup by position; is_evaluate is
                    // incremented rather than set, so repeated evaluations add up.
                    if (adapter.getList() != null && adapter.getList().size() > 0) {
                        int is_evaluate = adapter.getList().get(position).getWork_info().getIs_evaluate();
                        adapter.getList().get(position).getWork_info().setIs_evaluate(++is_evaluate);
                        adapter.notifyDataSetChanged();
                    }
                }
            });
            adapter.setOnItemClickListener(new ContactRecordJobAdapter.OnItemClickListener() {
                @Override
                public void doItemClick(int position) {
                    // The pid goes as a string and the row index as an int. Request code 1 lets
                    // the host route the detail screen's result back.
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", String.valueOf(adapter.getList().get(position).getWork_info().getPid()));
                    bundle.putInt("update_item_position", position);
                    // Saved for updateClickItemEvaStatus, which runs after returning from the
                    // detail screen.
                    click_position = position;
                    ARouter.getInstance().build("/work/find_work_detail")
                            .with(bundle).navigation(getActivity(), 1);
                }
            });

        } else if (pageListView.getPageNum() == 1) {
            // A fresh first page replaces the old rows, so a pull-down refresh does not duplicate
            // entries.
            adapter.updateList(list);
        } else {
            adapter.addList(list);
        }
        // Runs after every load, keeping the header and the empty prompt in step with the row
        // count, whichever branch filled the adapter.
        if (adapter.getList().size() == 0) {
            if (pageListView.getHeaderViewsCount() != 0) {
                pageListView.removeHeaderView(headView);
            }
            layout_default.setVisibility(View.VISIBLE);
            // This is the no-records text, distinct from the no-network text set on failure, and
            // it shows the jump link back.
            tv_default.setText("你还没有找过活哦～");
            tv_jump.setVisibility(View.VISIBLE);
        } else {
            // Checking the header count keeps a second header from being added on later pages or
            // refreshes.
            if (pageListView.getHeaderViewsCount() == 0) {
                initHeadView();
            }
            layout_default.setVisibility(View.GONE);
        }
        // Passing the raw page list lets PageListView decide, from its size, whether more pages
        // may exist.
        listView.loadDataFinish(list);
    }

    /**
     * Removes one record on the server and then drops it locally by the position captured when the
     * dialog opened.
     */
    private void deleteRecordData(int pid, int position) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("pid", String.valueOf(pid));
        CommonHttpRequest.commonRequest(getActivity(), "https://napi.recruit.example/workday/del-findjob-record", Object.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(@Nullable Object obj) {
                if (adapter.getList() != null && adapter.getList().size() > 0) {
                    // Only an unevaluated record still counts toward the red dot, so only deleting
                    // such a record lowers the counter.
                    if (adapter.getList().get(position).getWork_info().getIs_evaluate() == 0) {
                        DiscoverBean bean = HomeTabRedDotUtils.getLocalFindJobRedData(getActivity());
                        if (bean != null && bean.getIs_red_new() != 0) {
                            bean.setIs_red_new(bean.getIs_red_new() - 1);
                            HomeTabRedDotUtils.putLocalFindJobRedData(getActivity(), bean);

                        }
                    }
                    // Removing from the adapter's own list and then notifying updates the screen
                    // without reloading the page.
                    adapter.getList().remove(position);
                    adapter.notifyDataSetChanged();
                    if (adapter.getList().size() == 0) {
                        if (pageListView.getHeaderViewsCount() != 0) {
                            pageListView.removeHeaderView(headView);
                        }
                        layout_default.setVisibility(View.VISIBLE);
                        tv_default.setText("你还没有找过活哦～");
                        tv_jump.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e, @Nullable String message) {

            }
        });
    }

    /**
     * Clears every record on the server, then resets the red-dot count to zero and reloads from
     * page 1.
     */
    private void clearRecordData() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        CommonHttpRequest.commonRequest(getActivity(), "https://napi.recruit.example/workday/Clear-findjob-record", Object.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(@Nullable Object obj) {
                DiscoverBean bean = HomeTabRedDotUtils.getLocalFindJobRedData(getActivity());
                if (bean != null && bean.getIs_red_new() != 0) {
                    bean.setIs_red_new(0);
                    HomeTabRedDotUtils.putLocalFindJobRedData(getActivity(), bean);
                }
                // Reloading rather than emptying the adapter by hand lets setAdapter apply the
                // normal empty-state logic.
                autoRefresh();
            }

            @Override
            public void onFailure(HttpException e, @Nullable String message) {

            }
        });
    }

    /**
     * Asks the server for the caller's surplus call numbers for this pid and uid before the
     * evaluation dialog may open.
     */
    private void getCallNum(int pid, int uid, int is_collect, int position) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("pid", String.valueOf(pid));
        params.addBodyParameter("uid", String.valueOf(uid));
        CommonHttpRequest.commonRequest(getActivity(), "https://api.recruit.example/recruitmentwxmnp/getsurpluscallnumber", UsableCallNumBean.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(@Nullable Object obj) {
                UsableCallNumBean callNumBean = (UsableCallNumBean) obj;
                if (callNumBean != null) {
                    // The dialog receives need_comment_num cast to int and have_comment_num parsed
                    // from a string, plus the row's is_collect flag.
                    new CallEvaluationDialog(getActivity(), new CallEvaluationDialog.OnSumbitListener() {
                        @Override
                        public void onSubmit() {
                            // Submitting marks the same row evaluated and lowers the red dot by
                            // one, as a successful phone evaluation does.
                            if (adapter.getList() != null && adapter.getList().size() > 0) {
                                int is_evaluate = adapter.getList().get(position).getWork_info().getIs_evaluate();
                                adapter.getList().get(position).getWork_info().setIs_evaluate(++is_evaluate);
                                adapter.notifyDataSetChanged();
                            }
                            DiscoverBean bean = HomeTabRedDotUtils.getLocalFindJobRedData(getActivity());
                            if (bean != null && bean.getIs_red_new() != 0) {
                                bean.setIs_red_new(bean.getIs_red_new() - 1);
                                HomeTabRedDotUtils.putLocalFindJobRedData(getActivity(), bean);

                            }

                        }
                    }, String.valueOf(pid), (int) callNumBean.getNeed_comment_num(), Integer.parseInt(callNumBean.getHave_comment_num()), is_collect).show();
                }
                LUtils.e("object---", obj);
            }

            @Override
            public void onFailure(HttpException e, @Nullable String message) {

            }
        });
    }

    /**
     * Public so the host can call it once the detail screen reports an evaluation; it applies that
     * change to the remembered row.
     */
    public void updateClickItemEvaStatus() {
        // Without a pending tap there is no row to update, so the method returns early.
        if (click_position == -1) {
            return;
        }
        if (adapter.getList() != null && adapter.getList().size() > 0) {
            int is_evaluate = adapter.getList().get(click_position).getWork_info().getIs_evaluate();
            adapter.getList().get(click_position).getWork_info().setIs_evaluate(++is_evaluate);
            adapter.notifyDataSetChanged();
        }
        DiscoverBean bean = HomeTabRedDotUtils.getLocalFindJobRedData(getActivity());
        if (bean != null && bean.getIs_red_new() != 0) {
            bean.setIs_red_new(bean.getIs_red_new() - 1);
            HomeTabRedDotUtils.putLocalFindJobRedData(getActivity(), bean);

        }
        // Resetting to -1 makes a second call without a new tap do nothing.
        click_position = -1;
    }

    /**
     * Posting to the swipe layout defers the work until the view is attached, so the refreshing
     * spinner can be shown.
     */
    public void autoRefresh() {
        mSwipeLayout.post(new Runnable() {
            @Override
            public void run() {
                // Resetting to page 1 makes setAdapter replace the rows rather than append.
                pageListView.setPageNum(1);
                mSwipeLayout.setRefreshing(true);
                getFindJobRecord();
            }
        });
    }

    /**
     * Sends the same paging parameters to a second endpoint; its response is only logged and does
     * not change the list.
     */
    private void getContactRecord() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getActivity());
        params.addBodyParameter("pg", pageListView.getPageNum() + "");
        params.addBodyParameter("pagesize", "20");
        params.addBodyParameter("os", "A");
        CommonHttpRequest.commonRequest(getActivity(), "https://napi.recruit.example/worker/find-helper-record", Object.class, CommonHttpRequest.OBJECT, params, false, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(@Nullable Object obj) {

                LUtils.e("info---", obj);
            }

            @Override
            public void onFailure(HttpException e, @Nullable String message) {
                // Failure handling mirrors getFindJobRecord: with no rows, it shows the no-network
                // prompt and removes the header.
                if ((pageListView.getPageNum() == 1 && adapter == null) || adapter.getCount() == 0) {
                    if (pageListView.getHeaderViewsCount() != 0) {
                        pageListView.removeHeaderView(headView);
                    }
                    layout_default.setVisibility(View.VISIBLE);
                    tv_jump.setVisibility(View.GONE);
                    tv_default.setText(getString(R.string.not_net_prompt_text));
                }
                pageListView.loadDataNetError();
            }
        });
    }
}
