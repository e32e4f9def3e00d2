/*
 * Binds the user's published recruitment projects to ListView rows, showing title, rating,
 * description, status buttons and badges, pin state, exposure count, and a one-time pin prompt.
 * getView reuses rows through JobViewHolder and attaches click handlers that hand the project's
 * pid to optional listeners or open other screens through ActionStartUtils and ARouter. All rows
 * share some adapter state: maxWidth is measured once and reused, isShowStickPrompt latches after
 * the prompt is first shown, and most click handlers reset is_new_project to 0. addObject puts a
 * converted WorkInfoList at the top, scrolls there and animates the new row.
 */
package com.dortario.work.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.application.UclientApplication;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.AppTextUtils;
import com.dortario.util.Utils;
import com.dortario.util.job.PublishRecruitTools;
import com.dortario.widget.StarBar;
import com.dortario.work.bean.MyPublishRecruitBean;
import com.dortario.work.bean.WorkInfo;
import com.dortario.work.bean.WorkInfoList;
import com.dortario.work.bean.WorkUserInfo;
import com.torlanex.jgj.corporate.R;

import java.util.List;

@Deprecated
public class MyPublishRecruitAdapter extends BaseAdapter {

    /**
     * Must be an Activity, because the click handlers cast it to Activity to start screens.
     */
    private Context context;
    /**
     * Held by reference and changed in place by addObject, so the caller's list has to be mutable;
     * getCount reports 0 for a null list.
     */
    private List<MyPublishRecruitBean.ProjectListBean> list;
    private OnUpdateFullListener onUpdateFullListener;
    private OnUpdateResumeListenter onUpdateResumeListenter;
    private OnModifyInfoListener modifyInfoListener;
    private String refresh;
    private OnDelListener onDelListener;
    private OnCancelStickListener onCancelStickListener;
    /**
     * Set to true the first time the pin prompt is shown and never cleared here, so the prompt
     * shows at most once for each adapter instance.
     */
    private boolean isShowStickPrompt;
    /**
     * The caller sets this with setIs_new_project; a value of 1 allows the pin prompt on row 0,
     * and most click handlers reset it to 0.
     */
    private int is_new_project;
    /**
     * -1 means not yet measured; once measured it holds the title row width minus the
     * quick-recruit tag's width and margins, shared by all rows.
     */
    private int maxWidth = -1;

    public MyPublishRecruitAdapter(Context context, List<MyPublishRecruitBean.ProjectListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public MyPublishRecruitBean.ProjectListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final JobViewHolder holder;
        // A new row is inflated only when there is no recycled view; its holder is stored as the
        // view tag so later binds skip the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_publish_recruit, null);
            holder = new JobViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (JobViewHolder) convertView.getTag();
        }
        MyPublishRecruitBean.ProjectListBean item = list.get(position);
        // Captured here for the pin click handler, which therefore acts on the pin state at bind
        // time, not at click time.
        final MyPublishRecruitBean.ProjectListBean.StickInfoBean stick_info = list.get(position).getStick_info();
        holder.tv_recruit_name.setLayerPaint(AppTextUtils.getTextPaint(holder.tv_recruit_name));
        holder.tv_recruit_name.setText(item.getPro_title());
        holder.ratingBar.setIntegerMark(false);
        // Float.parseFloat throws if approval_integral is null or not numeric, so a bad value
        // fails the whole bind.
        holder.ratingBar.setStarMark(Float.parseFloat(item.getApproval_integral()));
        holder.tv_score.setText(item.getApproval_integral() + "分");
        holder.tv_recruit_info.setText(item.getPro_description());
        // A flag outside 1–4 matches no case and sets none of these views, so a recycled row keeps
        // the previous item's tv_modify, tv_recruit_status and iv_full state.
        int notice_flag = item.getNotice_flag();
        switch (notice_flag) {
            case 1:  //人满
                holder.tv_modify.setVisibility(View.VISIBLE);
                holder.tv_recruit_status.setVisibility(View.VISIBLE);
                holder.tv_recruit_status.setText("已招满");
                holder.iv_full.setVisibility(View.GONE);
                break;
            case 3:  //下架
                holder.tv_modify.setVisibility(View.VISIBLE);
                holder.tv_recruit_status.setVisibility(View.VISIBLE);
                holder.tv_recruit_status.setText("重新发布");
                holder.iv_full.setVisibility(View.VISIBLE);
                holder.iv_full.setImageResource(R.drawable.find_work_shelves);
                break;
            case 4:  //已过期
                holder.tv_modify.setVisibility(View.VISIBLE);
                holder.tv_recruit_status.setVisibility(View.VISIBLE);
                holder.tv_recruit_status.setText("重新发布");
                holder.iv_full.setVisibility(View.VISIBLE);
                holder.iv_full.setImageResource(R.drawable.find_work_expired);
                break;
            case 2:
                holder.tv_modify.setVisibility(View.VISIBLE);
                holder.tv_recruit_status.setVisibility(View.VISIBLE);
                holder.tv_recruit_status.setText("重新发布");
                holder.iv_full.setVisibility(View.VISIBLE);
                holder.iv_full.setImageResource(R.drawable.icon_recruit_full);
                break;
        }

        // Stick status 1 is the pinned case: the status image shows and the label becomes the
        // cancel-pin text; img_sticky is hidden in both branches.
        if (list.get(position).getStick_info() != null && list.get(position).getStick_info().getStick_status() == 1) {
            holder.imgStickyStatus.setVisibility(View.VISIBLE);
            holder.img_sticky.setVisibility(View.GONE);
            holder.txt_sticky.setText("取消置顶");
        } else {
            holder.imgStickyStatus.setVisibility(View.GONE);
            holder.img_sticky.setVisibility(View.GONE);
            holder.txt_sticky.setText(R.string.want_sticky);
        }

        // Every bind sets visibility in both directions, so a recycled row never keeps another
        // item's state; the same applies to the blocks below.
        if (item.getIs_show_integral() == 1) {
            holder.ll_recognition.setVisibility(View.VISIBLE);
        } else {
            holder.ll_recognition.setVisibility(View.GONE);
        }
        if (item.getIs_accurate_job() == 1) {
            // For accurate jobs the title width is capped so the quick-recruit tag fits beside it;
            // the first such row measures after layout and later rows reuse maxWidth.
            final JobViewHolder finalHolder = holder;
            //正好 maxWidth 为 -1 的时候，避免导致重复测量
            if (maxWidth == -1) {
                //计算文本最大的宽度
                holder.txt_quick_recruit.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself on its first callback, so later layout
                        // passes don't measure again.
                        finalHolder.txt_quick_recruit.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) finalHolder.txt_quick_recruit.getLayoutParams();
                        int wayTagWidth = finalHolder.txt_quick_recruit.getMeasuredWidth() + params.getMarginEnd() + params.getMarginStart();
                        // Example: ll_title 600px wide and a tag of 120px with 8px margins on each
                        // side gives 600 − 136 = 464px for the title.
                        maxWidth = finalHolder.ll_title.getMeasuredWidth() - wayTagWidth;
                        finalHolder.tv_recruit_name.setMaxWidth(maxWidth);
                    }
                });
            } else {
                holder.tv_recruit_name.setMaxWidth(maxWidth);
            }
            holder.txt_quick_recruit.setVisibility(View.VISIBLE);
            holder.tvFitPerson.setVisibility(View.VISIBLE);
            // In the under-review branch below, txtUnread stays visible as set here; otherwise it
            // is recomputed from the stored precise pids.
            holder.txtUnread.setVisibility(View.VISIBLE);
        } else {
            // Clears any cap a recycled accurate-job row left on the title.
            holder.tv_recruit_name.setMaxWidth(Integer.MAX_VALUE);
            holder.txt_quick_recruit.setVisibility(View.GONE);
            holder.tvFitPerson.setVisibility(View.GONE);
            holder.txtUnread.setVisibility(View.INVISIBLE);
        }
        holder.tv_exposure.setText("曝光次数：" + item.getExposure_num() + "次");
        // A pid found by constainsUnCensor gets the review badge, and the bottom action group,
        // divider and exposure count are hidden.
        if (PublishRecruitTools.constainsUnCensor(String.valueOf(item.getPid()))) {
            holder.iv_review.setVisibility(View.VISIBLE);
            holder.view_bottom.setVisibility(View.GONE);
            holder.view_line.setVisibility(View.GONE);
            holder.tv_exposure.setVisibility(View.GONE);
        } else {
            holder.iv_review.setVisibility(View.GONE);
            holder.view_bottom.setVisibility(View.VISIBLE);
            holder.view_line.setVisibility(View.VISIBLE);
            if (item.getIs_accurate_job() == 1) {
                // The unread badge shows only if the stored list holds the key "uid_pid", e.g. uid
                // 7 and pid 42 give "7_42".
                List<String> preciseDatas = Utils.getPrecisePidData(context);
                if (preciseDatas != null) {
                    if (!preciseDatas.isEmpty() && preciseDatas.contains(UclientApplication.getUid() + "_" + item.getPid())) {
                        holder.txtUnread.setVisibility(View.VISIBLE);
                    } else {
                        holder.txtUnread.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.txtUnread.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.txtUnread.setVisibility(View.INVISIBLE);
            }
            holder.tv_exposure.setVisibility(View.VISIBLE);
        }
        // 列表置顶
        if (position == 0
                && is_new_project == 1
                && !isShowStickPrompt
                && holder.txt_sticky.getText().toString().equals(context.getString(R.string.want_sticky))
                && !PublishRecruitTools.constainsUnCensor(String.valueOf(item.getPid()))) {
            // The prompt needs all of these: row 0, is_new_project equal to 1, not yet shown, the
            // label still the want_sticky text set above (so the item isn't pinned), and the item
            // not under review.
            holder.rl_sticky.setVisibility(View.VISIBLE);
            holder.space_sticky.setVisibility(View.VISIBLE);
            // Latches during binding, so even a rebind of row 0 won't show the prompt again.
            isShowStickPrompt = true;
        } else {
            // Hidden explicitly so a recycled row 0 view doesn't carry the prompt to another
            // position.
            holder.rl_sticky.setVisibility(View.GONE);
            holder.space_sticky.setVisibility(View.GONE);
        }
        final JobViewHolder finalHolder = holder;
        holder.tvFitPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes whether the unread badge is showing, then deletes the "uid_pid" key, so
                // the next bind hides the badge.
                ActionStartUtils.actionStartToPreciseFitPerson((Activity) context, finalHolder.txtUnread.getVisibility() == View.VISIBLE, false, item.getPid() + "");
                Utils.removePrecisePid(context, UclientApplication.getUid() + "_" + item.getPid());
            }
        });
        holder.tv_recruit_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time. The code is 0 only when the flag is neither 3 nor 4 and
                // is_full_tag is 1; e.g. flag 1 with full tag 1 gives 0, and flag 3 gives 1.
                int notice_flag = item.getNotice_flag();

                if (!(notice_flag == 4)
                        && !(notice_flag == 3)
                    && item.getIs_full_tag() == 1) {
                    if (onUpdateFullListener != null) {
                        // is_new_project is reset only when a listener is set, and the same holds
                        // for the modify handler.
                        is_new_project = 0;
                        onUpdateFullListener.onUpdateStatus(0, item.getPid(), position);
                    }
                } else {
                    if (onUpdateFullListener != null) {
                        is_new_project = 0;
                        onUpdateFullListener.onUpdateStatus(1, item.getPid(), position);
                    }
                }
            }
        });

        holder.tv_modify.setOnClickListener(view -> {
            if (modifyInfoListener != null) {
                is_new_project = 0;
                modifyInfoListener.modifyInfoListener(position, item.getPid());
            }
        });
        holder.ll_sticky.setOnClickListener(view -> {
            finalHolder.rl_sticky.setVisibility(View.GONE); // 隐藏置顶提醒
            finalHolder.space_sticky.setVisibility(View.GONE);
            //置顶
            if ((stick_info != null && stick_info.getStick_status() == 1)) {
                if (onCancelStickListener != null) {
                    onCancelStickListener.cancelStick(item.getPid());
                }
            } else {
                is_new_project = 0;
                // is_new_project is reset only in this branch, not when cancelling a pin.
                ActionStartUtils.actionStartToStick((Activity) context, 1, item.getPid() + "", item.getCity_code(), item.getCity_code_name());
            }
        });

        holder.relativeLayout.setOnClickListener(view -> {
            is_new_project = 0;
            Bundle bundle = new Bundle();
            // The detail screen gets the pid as a string plus this row's position under
            // update_item_position, and is started with request code 1 so the result comes back to
            // the hosting Activity.
            bundle.putString("pid", String.valueOf(item.getPid()));
            bundle.putInt("update_item_position", position);
            ARouter.getInstance()
                    .build("/work/find_work_detail")
                    .with(bundle)
                    .navigation((Activity) context, 1);
        });
        holder.tv_del.setOnClickListener(view -> {
            // Reset even when no delete listener is set.
            is_new_project = 0;
            if (onDelListener != null) {
                //删除招工
                onDelListener.doDelListener(item.getPid());
            }
        });

        //最后一个item底部间距
        if (position == getCount() - 1) {
            // Only the last row shows the bottom space; every other row hides it so recycled views
            // stay correct.
            holder.space.setVisibility(View.VISIBLE);
        } else {
            holder.space.setVisibility(View.GONE);
        }
        return convertView;
    }

    public void setOnUpdateFullListener(OnUpdateFullListener onUpdateFullListener) {
        this.onUpdateFullListener = onUpdateFullListener;
    }

    /**
     * Caches the row's child views; tv_content and relativeLayout take their ids from the R
     * classes of other modules.
     */
    static class JobViewHolder {
        View ll_title;
        TextView tv_recruit_name;
        TextView tv_salary;
        StarBar ratingBar;
        TextView tv_score;
        TextView tv_recruit_info;
        TextView tv_modify;
        TextView tv_recruit_status;
        TextView tv_update;
        ImageView iv_full;
        View rl_sticky;
        Space space_sticky;
        TextView tv_content;
        ConstraintLayout relativeLayout;
        LinearLayout ll_recognition;
        TextView tv_del;
        TextView txt_sticky;
        ImageView img_sticky;
        View ll_sticky;
        ImageView imgStickyStatus;
        TextView txt_quick_recruit;
        ImageView iv_review;
        TextView tvFitPerson;
        TextView txtUnread;
        Group view_bottom;
        View view_line;
        View space;
        TextView tv_exposure;

        public JobViewHolder(View view) {
            ll_title = view.findViewById(R.id.ll_title);
            tv_recruit_name = view.findViewById(R.id.tv_recruit_name);
            tv_salary = view.findViewById(R.id.tv_salary);
            ratingBar = view.findViewById(R.id.ratingBar);
            tv_score = view.findViewById(R.id.tv_score);
            tv_recruit_info = view.findViewById(R.id.tv_recruit_info);
            tv_modify = view.findViewById(R.id.tv_modify);
            tv_recruit_status = view.findViewById(R.id.tv_recruit_status);
            tv_update = view.findViewById(R.id.tv_update);
            iv_full = view.findViewById(R.id.iv_full);
            rl_sticky = view.findViewById(R.id.rl_sticky);
            space_sticky = view.findViewById(R.id.space_rl_sticky);
            tv_content = view.findViewById(com.jz.common.R.id.tv_content);
            relativeLayout = view.findViewById(com.jz.mqtt.R.id.layout);
            ll_recognition = view.findViewById(R.id.ll_recognition);
            tv_del = view.findViewById(R.id.tv_del);
            txt_sticky = view.findViewById(R.id.txt_sticky);
            img_sticky = view.findViewById(R.id.img_sticky);
            ll_sticky = view.findViewById(R.id.ll_sticky);
            imgStickyStatus = view.findViewById(R.id.img_sticky_status);
            txt_quick_recruit = view.findViewById(R.id.txt_quick_recruit);
            iv_review = view.findViewById(R.id.iv_review);
            tvFitPerson = view.findViewById(R.id.tv_fit_person);
            txtUnread = view.findViewById(R.id.txt_unread);
            view_bottom = view.findViewById(R.id.rl_bottom);
            view_line = view.findViewById(R.id.view_line);
            space = view.findViewById(R.id.space);
            tv_exposure = view.findViewById(R.id.tv_exposure);
        }
    }

    /**
     * code is 0 or 1 as chosen in the tv_recruit_status click handler; position is the clicked
     * row.
     */
    public interface OnUpdateFullListener {
        void onUpdateStatus(int code, int pid, int position);
    }

    public interface OnUpdateResumeListenter {
        void updateResume(int pid);
    }

    public interface OnModifyInfoListener {
        void modifyInfoListener(int position, int pid);
    }

    public void setOnUpdateResumeListenter(OnUpdateResumeListenter onUpdateResumeListenter) {
        this.onUpdateResumeListenter = onUpdateResumeListenter;
    }

    public void setModifyInfoListener(OnModifyInfoListener modifyInfoListener) {
        this.modifyInfoListener = modifyInfoListener;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }

    public interface OnDelListener {
        void doDelListener(int pid);
    }

    public void setOnDelListener(OnDelListener onDelListener) {
        this.onDelListener = onDelListener;
    }

    public interface OnCancelStickListener {
        void cancelStick(int pid);
    }

    public void setOnCancelStickListener(OnCancelStickListener onCancelStickListener) {
        this.onCancelStickListener = onCancelStickListener;
    }

    /**
     * A null object inserts nothing, but the list still scrolls to the top and the animation is
     * still scheduled; new Handler() uses the calling thread's Looper, so this must run on a
     * thread that has one, such as the main thread.
     */
    public void addObject(WorkInfoList object, ListView listView) {
        if (object != null) {
            list.add(0, convertBean(object));
            notifyDataSetChanged();
        }
        // Scrolls to the top so that, when the animation runs, the first data row is on screen as
        // a child.
        listView.setSelection(0);

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // Child index headerViewsCount skips header views, so this is the first data row, the
            // one just inserted.
            View view = listView.getChildAt(listView.getHeaderViewsCount());
            if (view != null) {
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.listview_insert_animation));
            }
        }, 200);
    }

    /**
     * Copies the WorkInfoList fields a row needs into a ProjectListBean; Integer.parseInt throws
     * if pid or uid isn't a plain integer string.
     */
    private MyPublishRecruitBean.ProjectListBean convertBean(WorkInfoList workInfoList) {
        MyPublishRecruitBean.ProjectListBean bean = new MyPublishRecruitBean.ProjectListBean();
        WorkInfo workInfo = workInfoList.getWork_info();
        WorkUserInfo userInfo = workInfoList.getUser_info();
        if (workInfo != null) {
            bean.setPid(Integer.parseInt(workInfo.getPid()));
            bean.setApproval_integral(String.valueOf(workInfo.getApproval_integral()));
            bean.setPro_title(workInfo.getPro_title());
            bean.setPro_description(workInfo.getPro_description());
            // Fixed to 1, so the new row renders with the case-1 status views whatever the source
            // data says.
            bean.setNotice_flag(1);
            bean.setIs_full_tag(workInfo.getIs_full_tag());
            bean.setIs_show_integral(workInfo.getIs_show_integral());
            bean.setCity_code(workInfoList.getWork_info().getCity_code());
            bean.setCity_code_name(workInfoList.getWork_info().getCity_code_name());
        }
        if (userInfo != null) {
            bean.setUid(Integer.parseInt(userInfo.getUid()));
        }
        return bean;

    }

    /**
     * Call before rows are bound; a value of 1 allows the one-time pin prompt on row 0.
     */
    public void setIs_new_project(int is_new_project) {
        this.is_new_project = is_new_project;
    }
}
