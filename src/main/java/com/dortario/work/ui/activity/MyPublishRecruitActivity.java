/*
 * Shows the signed-in user's own published recruitment posts as a paged list with pull-to-refresh,
 * and lets them change a post's status, refresh, edit, delete or unpin it. A refresh or load-more
 * gesture sets page and isFulsh and calls getData, whose result goes to setValues, which either
 * replaces mList and builds a new adapter or appends to mList. Adapter callbacks lead to network
 * calls that mostly end by reloading page 1. The broadcast receiver, onResume and onActivityResult
 * also trigger reloads. Taps and the back key clear the server-side refresh tag through
 * cleanRefreshTag.
 */
package com.dortario.work.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.BaseActivity;
import com.dortario.activity.X5WebViewActivity;
import com.dortario.common.BaseNetNewBean;
import com.dortario.common.ChatManagerItem;
import com.dortario.db.datacenter.dataoperations.DBFactory;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.popwindow.CommonBlackPopWindow;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.BuyKaiGongDouUtil;
import com.dortario.util.CommonMethod;
import com.dortario.util.NetWorkUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.SPUtils;
import com.dortario.util.Utils;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.work.bean.MyPublishRecruitBean;
import com.dortario.work.bean.MyWorkTypeBean;
import com.dortario.work.bean.WorkInfo;
import com.dortario.work.bean.WorkInfoList;
import com.dortario.work.bean.WorkTemplate;
import com.google.gson.Gson;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.LUtils;
import com.jz.basic.tools.DisplayUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我发布的招工信息列表页
 */
@Route(path = "/worker/recruitment-list")
@Deprecated
public class MyPublishRecruitActivity extends BaseActivity implements View.OnClickListener, BuyKaiGongDouUtil.OperateSuccessListener {
    private TextView tv_default, txt_unread, tv_prompt;
    private LinearLayout layout_default;
    private ImageView iv_publish, iv_help;
    private View layoutPublishDetail, layoutPublishBtn;
    private SmartRefreshLayout refreshLayout;
    private ListView listView;
    /**
     * All rows loaded so far across pages. A page-1 load swaps in the server's list object, a
     * later page appends to it, and the adapter is built on this same list.
     */
    private List<MyPublishRecruitBean.ProjectListBean> mList;
    private MyPublishRecruitAdapter adapter;
    /**
     * Set from the "BEAN" intent extra; when non-null, the first page-1 load animates the top data
     * row.
     */
    private WorkInfoList workInfoList;
    private WorkTemplate workTemplate;
    private WorkTemplate.RefershFontListDataBean refershFontListDataBean;
    /**
     * One-based page number sent as "pg". Load-more raises it before the request, and failure or
     * an empty page lowers it again.
     */
    private int page = 1;
    /**
     * Passed to the adapter as a highlight flag; set to 1 when a new post is inserted locally and
     * cleared on the next touch release.
     */
    private int is_new_project;
    private int modify_position;
    /**
     * Touch-down and touch-up Y positions; dispatchTouchEvent compares them against a 20-pixel
     * threshold to tell swipes from taps.
     */
    float y1 = 0, y2 = 0;
    /**
     * Sticky flag: set once any loaded row has is_show_refresh_tag == 1 and reset only after a
     * successful clear that does not close the page.
     */
    private boolean isShowRefresh;
    /**
     * Read by cleanRefreshTag's success callback so a late response does not trigger a reload
     * after onDestroy.
     */
    private boolean isDestroy;
    /**
     * Lets the insert animation run only on the first page-1 layout; the layout listener clears
     * it.
     */
    private boolean isFirstEnter = true;
    /**
     * When 1, the right-title click shows a two-item popup menu; otherwise it opens the viewers
     * screen directly.
     */
    private int is_buy_stick;
    private int unread_num;
    private List<String> stringList;
    /**
     * Announcement lines from the cached template, joined with newlines; the list header is added
     * only when this text is non-empty.
     */
    private StringBuilder stringBuilder;
    private View headView;
    /**
     * Refresh-button text from the cached template, passed to each new adapter.
     */
    private String refresh;

    @Override
    protected void onResume() {
        super.onResume();
        //发布成功后，刷新页面
        if (isRefreshList){
            isRefreshList=false;
            // Resetting page to 1 is enough here: getData's success sets isFulsh back to true for
            // page 1, so the list is replaced even if the last gesture was load-more.
            page = 1;
            getData();
        }
    }
    //修改信息后 判断是否要刷新页面
    boolean isRefreshList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_publish_recruit);
        // Views and the initial auto-refresh are set up before the receiver is registered, so a
        // broadcast cannot reach getData before refreshLayout and listView exist.
        initView();
        registerReceiver();
    }

    private void initView() {
        workInfoList = (WorkInfoList) getIntent().getSerializableExtra("BEAN");
        txt_unread = findViewById(R.id.txt_unread);
        layout_default = findViewById(R.id.layout_default);
        tv_default = findViewById(com.torlanex.workerimpl.R.id.tv_default);
        iv_publish = findViewById(R.id.iv_publish);
        iv_help = findViewById(R.id.iv_help);
        listView = findViewById(com.torlanex.workerimpl.R.id.listView);
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        // Refresh sets isFulsh so setValues replaces the list; load-more clears it so setValues
        // appends.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isFulsh = true;
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isFulsh = false;
                // Raised before the request; getData's offline branch and onFailure undo it when
                // isFulsh is false, so a failed page is requested again next time.
                page++;
                getData();
            }
        });
        iv_publish.setOnClickListener(this);
        layoutPublishDetail = findViewById(R.id.layout_publish_detail);
        layoutPublishBtn = findViewById(R.id.layout_publish_btn);

        findViewById(R.id.layout_publish_recruit).setOnClickListener(this);
        findViewById(R.id.layout_publish_work).setOnClickListener(this);
        findViewById(R.id.img_publish_close).setOnClickListener(this);
        iv_help.setOnClickListener(this);
        layoutPublishDetail.setOnClickListener(this);
        // Reads the same extra into a local. When a post was just published, its is_new_project
        // seeds the adapter highlight and may open the pin prompt.
        WorkInfoList workInfoList = (WorkInfoList) getIntent().getSerializableExtra("BEAN");
        if (workInfoList != null) {
            is_new_project = workInfoList.getIs_new_project();
            showStickDialog(workInfoList);
        }
        // The template comes from SharedPreferences key "work_refresh_data" in the "jlongg" store,
        // saved as JSON; an empty string leaves workTemplate null and skips this block.
        String data = (String) SPUtils.get(getApplicationContext(), "work_refresh_data", "", "jlongg");
        if (!TextUtils.isEmpty(data)) {
            workTemplate = new Gson().fromJson(data, WorkTemplate.class);
        }
        if (workTemplate != null) {
            refershFontListDataBean = workTemplate.getRefersh_font_list_data();
            stringList = workTemplate.getSelf_recruit_announcement();
            if (stringList != null && stringList.size() > 0) {
                stringBuilder = new StringBuilder();
                // Joins the lines with a newline between them but none at the end; for example
                // ["a","b","c"] becomes "a\nb\nc".
                for (int j = 0; j < stringList.size(); j++) {
                    if (j != stringList.size() - 1) {
                        stringBuilder.append(stringList.get(j) + "\n");
                    } else
                        stringBuilder.append(stringList.get(j));
                }
            }
            // Both show-tag flags are reset to 0 and saved back to the cache, so the next read of
            // the cached template sees them cleared.
            WorkTemplate.RefreshDataBean refreshDataBean = workTemplate.getRefresh_data();
            if (refreshDataBean != null) {
                if (refreshDataBean.getIs_show_refresh_tag() == 1) {
                    refreshDataBean.setIs_show_refresh_tag(0);
                }
                if (refreshDataBean.getIs_show_work_refresh_tag() == 1) {
                    refreshDataBean.setIs_show_work_refresh_tag(0);
                }
                workTemplate.setRefresh_data(refreshDataBean);
            }
            if (refershFontListDataBean != null) {
                refresh = refershFontListDataBean.getInner_recruit_refresh();
            }
            SPUtils.put(this, "work_refresh_data", new Gson().toJson(workTemplate), "jlongg");
        }
        // Starts the refresh animation and fires onRefresh, which performs the first page-1 load.
        refreshLayout.autoRefresh();
    }

    private void showStickDialog(WorkInfoList workInfoList) {
        // The prompt appears only when the post was merged into an existing similar one
        // (pub_to_update == 1); the left button just closes it.
        if (workInfoList != null && workInfoList.getPub_to_update() == 1) {
            DialogLeftRightBtnConfirm dialogToTop = new DialogLeftRightBtnConfirm(this, null, "存在相似招工信息，已为你成功刷新，置顶招工信息可更快找到合适的工人", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                @Override
                public void clickRightBtnCallBack() {
                    WorkInfo workInfo = workInfoList.getWork_info();
                    if (workInfo != null) {
                        // The pin screen needs the post id and city code from work_info; without
                        // work_info, the right button does nothing.
                        ActionStartUtils.actionStartToStick(MyPublishRecruitActivity.this, 1, workInfo.getPid() + "", workInfo.getCity_code(), workInfo.getCity_code_name());
                    }
                }

                @Override
                public void clickLeftBtnCallBack() {

                }
            });
            dialogToTop.setRightBtnText("去置顶");
            dialogToTop.show();
        }
    }

    private void registerReceiver() {
        // Each of the three actions is handled in MessageBroadcast; the receiver is kept in the
        // receiver field.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("modify_recruit_status");
        intentFilter.addAction("refresh_fit_person_unread");
        intentFilter.addAction("update_find_job");
        receiver = new MessageBroadcast();
        registerLocal(receiver, intentFilter);
    }

    private void initHeadView() {
        // Inflates a new header on each call but attaches it only when there is announcement text.
        // Callers check getHeaderViewsCount() == 0 first, so at most one header is attached.
        headView = LayoutInflater.from(this).inflate(R.layout.head_my_publish_recruit, null);
        tv_prompt = headView.findViewById(com.jz.common.R.id.tv_prompt);
        if (stringBuilder != null && !TextUtils.isEmpty(stringBuilder.toString())) {
            tv_prompt.setVisibility(View.VISIBLE);
            tv_prompt.setText(stringBuilder.toString());
            listView.addHeaderView(headView);
        }
    }

    /**
     * True means the next result replaces mList; false means it is appended.
     */
    private boolean isFulsh;

    private void getData() {
        // The offline path keeps any rows already loaded but shows the empty-state panel with the
        // no-network message and drops the header.
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            // Undoes the page++ of a load-more, for example page 3 goes back to 2, so the next
            // load-more asks for page 3 again.
            if (!isFulsh && page > 1) {
                page--;
            }
            // Both spinners are stopped because the caller may have been either the refresh or the
            // load-more gesture.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (listView.getHeaderViewsCount() != 0) {
                listView.removeHeaderView(headView);
            }
            layout_default.setVisibility(View.VISIBLE);
            tv_default.setText(getString(R.string.not_net_prompt_text));
            return;
        }
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        // Pages are 20 rows each; the server result is parsed into MyPublishRecruitBean.
        params.addBodyParameter("pg", String.valueOf(page));
        params.addBodyParameter("pagesize", "20");
        CommonHttpRequest.commonRequest(this, "https://api2.service.example/foreman/self-project-list", MyPublishRecruitBean.class, CommonHttpRequest.OBJECT, params, false, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Forces replace mode for any page-1 result, covering reloads started from
                // onResume, broadcasts or result handlers, which do not set isFulsh themselves.
                if (page == 1) {
                    isFulsh = true;
                }
                MyPublishRecruitBean bean = (MyPublishRecruitBean) result;
                if (bean != null) {
                    is_buy_stick = bean.getIs_buy_stick();
                    unread_num = bean.getRed_num();
                    if (bean.getRed_num() > 0) {
                        txt_unread.setVisibility(View.VISIBLE);
                        // The badge is capped in text: 150 shows "99+" and 7 shows "7".
                        txt_unread.setText(bean.getRed_num() > 99 ? "99+" : String.valueOf(bean.getRed_num()));
                    } else {
                        txt_unread.setVisibility(View.GONE);
                    }
                    setValues(bean.getProject_list());
                }
                LUtils.e("info4---", result);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Only a failed load-more rolls the page back; a failed refresh stays on page 1.
                if (!isFulsh && page > 1) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 刷新和分页数据列表
     *
     * @param list 本次请求返回的数据
     */
    public void setValues(List<MyPublishRecruitBean.ProjectListBean> list) {
        // On page 1, the adapter and all its row callbacks are rebuilt on the new list. On later
        // pages, rows are appended and the existing adapter is notified. The empty state is
        // decided from the combined list.
        if (mList == null)
            mList = new ArrayList<>();
        if (isFulsh) {
            mList = list;
            if (isFirstEnter) {
                // Rows exist only after the ListView lays them out, so the animation waits for a
                // global layout with a non-zero list height.
                listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (listView.getHeight() == 0) {
                            return;
                        }
                        if (workInfoList != null && isFirstEnter) {//新发布的数据
                            // The first data row sits after any header views, so its child index
                            // equals the header count.
                            View view = listView.getChildAt(listView.getHeaderViewsCount());
                            if (view != null) {
                                view.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.listview_insert_animation));
                            }
                        }
                        // The listener removes itself after its first real layout, so later
                        // layouts and reloads do not animate again.
                        isFirstEnter = false;
                        Utils.removeLoadCallBack(listView, this);
                    }
                });
            }
            // A new adapter is built on each page-1 load, so each listener below is registered
            // again every time.
            adapter = new MyPublishRecruitAdapter(this, mList);
            adapter.setIs_new_project(is_new_project);
            adapter.setRefresh(refresh);
            listView.setAdapter(adapter);
            adapter.setOnUpdateFullListener(new MyPublishRecruitAdapter.OnUpdateFullListener() {
                @Override
                public void onUpdateStatus(int status, int pid, int position) {
                    updateRecruitStatus(status, pid, position);
                }
            });
            adapter.setOnUpdateResumeListenter(new MyPublishRecruitAdapter.OnUpdateResumeListenter() {
                @Override
                public void updateResume(int pid) {
                    doUpdateResume(pid, true);
                }
            });
            //修改信息
            adapter.setModifyInfoListener(new MyPublishRecruitAdapter.OnModifyInfoListener() {
                @Override
                public void modifyInfoListener(int position, int pid) {
                    modify_position = position;
                    // Editing opens the completion screen; the edited result returns through
                    // onActivityResult with a row position.
                    getProDetail(pid);
                }
            });
            //删除
            adapter.setOnDelListener(new MyPublishRecruitAdapter.OnDelListener() {
                @Override
                public void doDelListener(int pid) {
                    deletePro(pid);
                }
            });
            //取消置顶
            adapter.setOnCancelStickListener(new MyPublishRecruitAdapter.OnCancelStickListener() {
                @Override
                public void cancelStick(int pid) {
                    showCancelStickDialog(pid);
                }
            });

        } else {
            // Appends the new page to the shared list; the adapter built on that list then redraws
            // through notifyDataSetChanged.
            mList.addAll(list);
            if (adapter == null) {
                adapter = new MyPublishRecruitAdapter(this, mList);
            } else {
                adapter.notifyDataSetChanged();
            }
            // An empty page means nothing more to load; for example an empty page 4 sets page back
            // to 3, so the next load-more asks for 4 again.
            if (list.size() == 0) {
                page--;
            }
        }
        // An empty list shows the "nothing published" message and drops the header; otherwise the
        // header is attached once and the empty panel is hidden.
        if (mList.size() == 0) {
            if (listView.getHeaderViewsCount() != 0) {
                listView.removeHeaderView(headView);
            }
            layout_default.setVisibility(View.VISIBLE);
            tv_default.setText("  你还没有发布招工信息  " + "\n" + "发布后工人会主动联系你哦");
        } else {
            if (listView.getHeaderViewsCount() == 0) {
                initHeadView();
            }
            layout_default.setVisibility(View.GONE);
        }
    }

    private void showCancelStickDialog(int pid) {
        // Only the right button cancels the pin; the left button and the close icon just dismiss
        // the dialog.
        DialogLeftRightBtnConfirm dialogCancelStick = new DialogLeftRightBtnConfirm(this, null, "取消置顶不会退还开工豆" + "\n" + "确定取消置顶吗？", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                cancelStickStatus(pid);
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        dialogCancelStick.setCloseIcon(true);
        dialogCancelStick.setCenterGravity();
        dialogCancelStick.setContentText(15, Color.parseColor("#666666"));
        dialogCancelStick.setLeftBtn(Color.parseColor("#666666"), 18);
        dialogCancelStick.setRightBtnSize(18);
        dialogCancelStick.show();
    }

    /**
     * 取消置顶网络请求
     */
    private void cancelStickStatus(int pid) {
        // Sends stick_way "1", stick_type "job" and the post id as object_id. On success it shows
        // a toast and reloads page 1; a failure is ignored.
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("stick_way", "1");
        params.addBodyParameter("stick_type", "job");
        params.addBodyParameter("object_id", String.valueOf(pid));
        CommonHttpRequest.commonRequest(this, "https://api2.service.example/foreman/operate-stick-info", Object.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                CommonMethod.makeNoticeLong(MyPublishRecruitActivity.this, "取消置顶成功！", true);
                page = 1;
                getData();
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The two publish entries call the same starter with a different last flag and close the
        // panel at once, without the hide animation.
        switch (v.getId()) {
            case R.id.iv_publish://显示发布入口
                showPublishAnimation();
                break;
            case R.id.layout_publish_recruit://跳转到发布招工信息页面
                ActionStartUtils.actionStartPublishRecruit(MyPublishRecruitActivity.this, false, false);
                layoutPublishDetail.setVisibility(View.GONE);
                iv_publish.setVisibility(View.VISIBLE);
                break;
            case R.id.layout_publish_work://跳转到发布工作页面
                ActionStartUtils.actionStartPublishRecruit(MyPublishRecruitActivity.this, false, true);
                layoutPublishDetail.setVisibility(View.GONE);
                iv_publish.setVisibility(View.VISIBLE);
                break;
            case com.torlanex.workerimpl.R.id.right_title:
                if (is_buy_stick == 1) {
                    Resources res = getResources();
                    List<ChatManagerItem> dataList = new ArrayList<>();
                    // Badge text is null when there are no unread items and "99+" above 99,
                    // matching the list badge.
                    ChatManagerItem chatManagerItem1 = new ChatManagerItem("谁看过我", 1, res.getDrawable(R.drawable.img_look_me_white), unread_num == 0 ? null : unread_num > 99 ? "99+" : String.valueOf(unread_num), false);
                    dataList.add(chatManagerItem1);
                    ChatManagerItem chatManagerItem2 = new ChatManagerItem("招工置顶记录", 2, res.getDrawable(R.drawable.icon_sticky_record), null, false);
                    dataList.add(chatManagerItem2);
                    CommonBlackPopWindow commonBlackPopWindow = new CommonBlackPopWindow(this, dataList, position -> {
                        switch (position) {
                            case 1:
                                //谁看过我
                                ARouter.getInstance().build("/recruit/browse/record").navigation(this, 1);
                                unread_num = 0;
                                txt_unread.setVisibility(View.GONE);
                                break;
                            case 2:
                                //置顶记录
                                ARouter.getInstance().build("/top/publish/recruit").navigation(this);
                                break;
                            default:
                                break;
                        }
                    });
                    commonBlackPopWindow.setImgSanJiaoMarginRight(DisplayUtils.dp2px(this, 30));
                    // The popup drops below the right-title view, offset 20 pixels down, with its
                    // arrow 30 dp from the right edge.
                    commonBlackPopWindow.showAsDropDown(findViewById(com.torlanex.workerimpl.R.id.right_title), 0, 20);
                } else {
                    //谁看过我
                    ARouter.getInstance().build("/recruit/browse/record").navigation(this, 1);
                    unread_num = 0;
                    txt_unread.setVisibility(View.GONE);
                }
                break;
            case R.id.img_publish_close:
                hidePublishAnimation();
                break;
            case R.id.iv_help:
                X5WebViewActivity.actionStart(this, "https://help.service.example/help/hpDetail?id=223");
                break;
            default:
                break;
        }
    }

    /**
     * 修改发布的招工信息状态
     */
    private void updateRecruitStatus(int status, int pid, int position) {
        // Posts pid and the new status. When status is 1, it also deletes this row's local
        // work-type entries of type 5 and refreshes the post silently through doUpdateResume.
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("pid", String.valueOf(pid));
        params.addBodyParameter("status", String.valueOf(status));
        CommonHttpRequest.commonRequest(this, "https://api2.service.example/project/update-full-tag", Object.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (status == 1) {
                    try {
                        // position comes from the adapter and indexes mList, so it must still
                        // match the loaded list; any database or index error is swallowed so the
                        // refresh call below still runs.
                        List<MyWorkTypeBean> list = DBFactory.getWorkTypeListDbHelperImpl().queryMyWorkId(mList.get(position).getWork_type());
                        for (MyWorkTypeBean bean : list) {
                            if (bean.getType() == 5) {
                                DBFactory.getWorkTypeListDbHelperImpl().deleteMyWork(bean);
                            }
                        }
                    } catch (Exception e) {

                    }
                    //发布的信息刷新
                    doUpdateResume(pid, false);
                }
                LUtils.e("info5---", result);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event is passed on to super at the end, so list scrolling and clicks behave as
        // usual; this method only watches gestures.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                y1 = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                y2 = ev.getY();
                // For example, down at 500 and up at 460 gives 40 > 20, an upward swipe that hides
                // the publish button; the reverse shows it.
                if (y1 - y2 > 20) {//上滑
                    iv_publish.setVisibility(View.GONE);
                } else if (y2 - y1 > 20) {//下滑
                    iv_publish.setVisibility(View.VISIBLE);
                }

                // A vertical move of 20 pixels or less counts as a tap. A tap while any row
                // carries the refresh tag clears the tag on the server and reloads.
                if (!(Math.abs(y1 - y2) > 20)) {//点击屏幕
                    if (mList != null && mList.size() > 0) {
                        for (MyPublishRecruitBean.ProjectListBean bean : mList) {
                            if (bean.getIs_show_refresh_tag() == 1) {
                                isShowRefresh = true;
                                break;
                            }
                        }
                    }
                    if (isShowRefresh) {
                        cleanRefreshTag(false);
                    }
                }
                // Any touch release removes the new-post highlight from all rows.
                if (adapter != null) {
                    is_new_project = 0;
                    adapter.setIs_new_project(0);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Posts type "1" to clear the refresh tag. With isKey false, success resets isShowRefresh and
     * reloads after 100 ms; failure leaves the flag set, so the next tap tries again.
     */
    private void cleanRefreshTag(boolean isKey) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("type", "1");
        CommonHttpRequest.commonRequest(this, "https://api2.service.example/user/clean-refresh-tag", Object.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                if (isKey) {
                    finish();
                } else {
                    if (!isDestroy) {
                        isShowRefresh = false;
                        refreshLayout.autoRefresh(100);
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if (isKey) {
                    finish();
                }
            }
        });
    }

    /**
     * 显示招工和招活入口动画
     */
    void showPublishAnimation() {
        // The panel is made visible first so the button block can be measured. If it still has no
        // height, the panel just appears without sliding.
        layoutPublishDetail.setVisibility(View.VISIBLE);//开始动画前让发布招工布局可见
        iv_publish.setVisibility(View.GONE);
        final View publishView = layoutPublishBtn;
        if (publishView.getHeight() == 0)
            return;
        int height = publishView.getHeight();
        // Starting one full height lower and animating translationY back to 0 over 300 ms slides
        // the buttons up into place.
        layoutPublishBtn.setTranslationY(height);      //开始让控件向下移动一定距离
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutPublishBtn, "translationY", 0);
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 隐藏招工和招活入口动画
     */
    void hidePublishAnimation() {
        // Before layout, the panel is hidden at once; otherwise the buttons slide down by their
        // own height, and the panel hides and the publish button returns only when the animation
        // ends.
        final View publishView = layoutPublishBtn;
        if (publishView.getHeight() == 0) {
            layoutPublishDetail.setVisibility(View.GONE);
            return;
        }
        int height = publishView.getHeight();
        layoutPublishBtn.setTranslationY(0);
        ObjectAnimator animator = ObjectAnimator.ofFloat(layoutPublishBtn, "translationY", height);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                layoutPublishDetail.setVisibility(View.GONE);
                iv_publish.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Posts the post id to refresh it. The success toast appears only when the user pressed
     * refresh (isClickResume), not for the automatic call from updateRecruitStatus.
     */
    private void doUpdateResume(int pid, boolean isClickResume) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(this);
        params.addBodyParameter("pid", String.valueOf(pid));
        CommonHttpRequest.commonRequest(this, "https://api2.service.example/foreman/pro-refresh", Object.class, CommonHttpRequest.OBJECT, params, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object result) {
                if (isClickResume) {
                    CommonMethod.makeNoticeLong(getApplicationContext(), "刷新成功", true);
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //修改之后主页面刷新
        if (resultCode == 320) {
            WorkInfoList workInfoList = (WorkInfoList) data.getSerializableExtra("BEAN");
            int position = data.getIntExtra("update_item_position", -1);//判断是哪个item的修改
            LUtils.i("update_item_position" + ":" + position);
            // Position -1 means a new post rather than an edited row. A merged post (pub_to_update
            // == 1) reloads page 1; otherwise the returned item is inserted locally with the
            // highlight, but only once an adapter exists.
            if (position == -1) {
                if (workInfoList != null && workInfoList.getPub_to_update() == 1) {//刷新的情况只刷新列表
                    isFulsh = true;
                    page = 1;
                    getData();
                } else {
                    if (adapter != null) {
                        if (listView.getHeaderViewsCount() == 0) {
                            initHeadView();
                        }
                        layout_default.setVisibility(View.GONE);
                        is_new_project = 1;
                        adapter.setIs_new_project(is_new_project);
                        adapter.addObject(workInfoList, listView);
                    }
                }
            } else {
                // An edited existing row is not patched in place; the whole list reloads from page
                // 1.
                isFulsh = true;
                page = 1;
                getData();
            }
        } else if (resultCode == 297) {
            // Results 297 and 295 are passed back to this page's caller together with the data,
            // and the page closes.
            setResult(resultCode, data);
            finish();
        } else if (resultCode == 311) {
            page = 1;
            getData();
        } else if (resultCode == 295) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Set before super so callbacks that arrive later can check it and skip the reload.
        isDestroy = true;
        super.onDestroy();
    }

    /**
     * 跳转到完善招工信息页面
     */
    private void getProDetail(int pid) {
        // The post id is passed as a string; changes come back through onActivityResult.
        ActionStartUtils.actionStartPerfectJob(this, String.valueOf(pid));
    }

    @Override
    public void doSuccess(boolean isFirst, boolean isSecond) {
        // Both flags are ignored; after a successful purchase, the publish-recruit screen always
        // opens with its first flag true.
        ActionStartUtils.actionStartPublishRecruit(MyPublishRecruitActivity.this, true, false);
    }

    @Override
    public void onBackPressed() {
        // Uses the same scan as a tap; because isShowRefresh is sticky, an earlier uncleared tag
        // also sends back-press through the server clear.
        if (mList != null && mList.size() > 0) {
            for (MyPublishRecruitBean.ProjectListBean bean : mList) {
                if (bean.getIs_show_refresh_tag() == 1) {
                    isShowRefresh = true;
                    break;
                }
            }
        }
        if (isShowRefresh) {
            // With isKey true, the page finishes in the request callback, whether it succeeds
            // or fails.
            cleanRefreshTag(true);
        } else {
            // An open publish panel takes the back press and closes with its animation; only
            // otherwise does the page leave normally.
            if (layoutPublishDetail.getVisibility() == View.VISIBLE) {
                hidePublishAnimation();
            } else {
                super.onBackPressed();
            }
        }
    }

    private void deletePro(int pid) {
        // Deletion happens only after the right button is confirmed; the left button just closes
        // the dialog.
        new DialogLeftRightBtnConfirm(this, null, " 确认删除该招工信息？", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                RequestParams params = RequestParamsToken.getExpandRequestParams(getApplicationContext());
                params.addBodyParameter("pid", pid + "");
                CommonHttpRequest.commonRequest(MyPublishRecruitActivity.this, "https://api.service.example/jlforemanwork/sliceproject", BaseNetNewBean.class, CommonHttpRequest.LIST, params, true, new CommonHttpRequest.CommonRequestCallBack() {
                    @Override
                    public void onSuccess(Object result) {
                        // Success reloads through autoRefresh after 100 ms, which fires onRefresh
                        // for page 1; a failure leaves the list unchanged.
                        refreshLayout.autoRefresh(100);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        }).show();
    }

    /**
     * "refresh_fit_person_unread" reloads at once, "modify_recruit_status" defers the reload to
     * onResume, and "update_find_job" only updates the unread badge.
     */
    class MessageBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                // A switch on a null action string throws NullPointerException, which the catch
                // below logs, so such a broadcast is ignored.
                switch (action) {
                    case "refresh_fit_person_unread":
                        page = 1;
                        getData();
                        break;
                    case "modify_recruit_status":
                        //回到页面时再刷新数据
                        isRefreshList=true;
                        break;
                    case "update_find_job":
                        // A missing extra counts as 0 and hides the badge; counts above 99 show
                        // "99+".
                        unread_num = intent.getIntExtra("unread_num", 0);
                        if (unread_num > 0) {
                            txt_unread.setVisibility(View.VISIBLE);
                            txt_unread.setText(unread_num > 99 ? "99+" : String.valueOf(unread_num));
                        } else {
                            txt_unread.setVisibility(View.GONE);
                        }
                        break;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
