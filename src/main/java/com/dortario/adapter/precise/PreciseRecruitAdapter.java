/*
 * Binds the user's published recruitment projects to list rows. Each row shows the title, an
 * optional star score, the description, a status badge, an exposure count, a review marker, an
 * unread marker and the stick state. All taps in a row go through one click handler. Edit, delete,
 * status and unstick actions go back to PreciseRecruitListener with the project pid and the row
 * position; stick, matched-person and detail actions start other screens directly. The shared list
 * is changed through updateList, addList, addObject and remove. Opening a detail screen records
 * clickPosition so removeClickPosition can drop that row later.
 */
package com.dortario.adapter.precise;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.application.UclientApplication;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.Utils;
import com.dortario.util.job.PublishRecruitTools;
import com.dortario.widget.StarBar;
import com.dortario.work.bean.MyPublishRecruitBean;
import com.dortario.work.bean.WorkInfo;
import com.dortario.work.bean.WorkInfoList;
import com.dortario.work.bean.WorkUserInfo;
import com.torlanex.jgj.corporate.R;
import com.jz.basic.tools.DisplayUtils;

import java.util.List;

/**
 * Description : 精准招工
 */
public class PreciseRecruitAdapter extends BaseAdapter {
    /**
     * Used for inflation, strings and stored pid data, and cast to Activity when starting screens,
     * so taps that navigate need an Activity here.
     */
    private Context context;
    /**
     * Held by reference, so changes made here are visible to the caller's list; getCount treats
     * null as empty.
     */
    private List<MyPublishRecruitBean.ProjectListBean> list;
    /**
     * May be null; row taps then do nothing at all.
     */
    private PreciseRecruitListener listener;
    /**
     * Position of the row last opened into the detail screen; 0 until any such tap.
     */
    private int clickPosition;

    public interface PreciseRecruitListener {
        void delete(int pid, int position);

        void update(int pid, int position);

        /**
         * status is 1 when the row's notice_flag is 2, 3 or 4, and 0 otherwise.
         */
        void updateFillRecruitStatus(int status, int pid, int position);

        void cancelStickStatus(int pid, int position);
    }

    public PreciseRecruitAdapter(Context context, List<MyPublishRecruitBean.ProjectListBean> list, PreciseRecruitListener listener) {
        this.context = context;
        this.list = list;
        this.listener = listener;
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
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is built once per inflated view and kept in its tag; recycled views reuse it,
        // so each bind must reset any visibility it may have changed.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_precise_recruit, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MyPublishRecruitBean.ProjectListBean bean = getItem(position);
        viewHolder.txtProTitle.setText(bean.getPro_title());
        // When is_show_integral is 1, approval_integral is parsed as a float for the stars, e.g.
        // "4.5" gives 4.5 stars and the text "4.5分"; a non-numeric value throws
        // NumberFormatException.
        if (bean.getIs_show_integral() == 1) {
            viewHolder.ratingBar.setStarMark(Float.parseFloat(bean.getApproval_integral()));
            viewHolder.txtScore.setText(String.format(context.getString(R.string.str_formate), bean.getApproval_integral() + "分"));
            viewHolder.txtRegognition.setVisibility(View.VISIBLE);
            viewHolder.ratingBar.setVisibility(View.VISIBLE);
            viewHolder.txtScore.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtRegognition.setVisibility(View.GONE);
            viewHolder.ratingBar.setVisibility(View.GONE);
            viewHolder.txtScore.setVisibility(View.GONE);
        }

        viewHolder.txtDesc.setText(bean.getPro_description());

        // Flag 1 offers the fill-recruit action and hides the badge; flags 2, 3 and 4 offer
        // republishing and show a different badge drawable for each.
        switch (bean.getNotice_flag()) {
            case 1:
                viewHolder.btnRecruitStatus.setText(R.string.fill_recruit);
                viewHolder.imgfillRecruit.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.btnRecruitStatus.setText(R.string.release_publish);
                viewHolder.imgfillRecruit.setVisibility(View.VISIBLE);
                viewHolder.imgfillRecruit.setImageResource(R.drawable.icon_recruit_full);
                break;
            case 3:
                viewHolder.btnRecruitStatus.setText(R.string.release_publish);
                viewHolder.imgfillRecruit.setVisibility(View.VISIBLE);
                viewHolder.imgfillRecruit.setImageResource(R.drawable.find_work_shelves);
                break;
            case 4:
                viewHolder.btnRecruitStatus.setText(R.string.release_publish);
                viewHolder.imgfillRecruit.setVisibility(View.VISIBLE);
                viewHolder.imgfillRecruit.setImageResource(R.drawable.find_work_expired);
                break;
        }

        // E.g. an exposure_num of 12 shows "曝光次数：12次".
        viewHolder.tvExposure.setText("曝光次数：" + bean.getExposure_num() + "次");

        // A pid still pending review hides every action and the exposure count and shows the
        // review marker instead.
        if (PublishRecruitTools.constainsUnCensor(String.valueOf(bean.getPid()))) {
            viewHolder.imgReview.setVisibility(View.VISIBLE);
            viewHolder.btnRecruitStatus.setVisibility(View.GONE);
            viewHolder.btnModify.setVisibility(View.GONE);
            viewHolder.layoutSticky.setVisibility(View.GONE);
            viewHolder.btnModify.setVisibility(View.GONE);
            viewHolder.btnFitPerson.setVisibility(View.GONE);
            viewHolder.txtUnRead.setVisibility(View.GONE);
            viewHolder.tvExposure.setVisibility(View.GONE);
        } else {
            viewHolder.imgReview.setVisibility(View.GONE);
            viewHolder.btnModify.setVisibility(View.GONE);
            viewHolder.btnRecruitStatus.setVisibility(View.VISIBLE);
            viewHolder.layoutSticky.setVisibility(View.VISIBLE);
            viewHolder.btnFitPerson.setVisibility(View.VISIBLE);
            viewHolder.btnModify.setVisibility(View.VISIBLE);
            viewHolder.tvExposure.setVisibility(View.VISIBLE);
            //是否有精准员工未读
            List<String> pidStrs = Utils.getPrecisePidData(context);
            if (pidStrs != null) {
                if (!pidStrs.isEmpty() && pidStrs.contains(UclientApplication.getUid() + "_" + bean.getPid())) {
                    viewHolder.txtUnRead.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.txtUnRead.setVisibility(View.GONE);
                }
            } else {
                viewHolder.txtUnRead.setVisibility(View.GONE);
            }
        }

        //置顶状态
        final MyPublishRecruitBean.ProjectListBean.StickInfoBean stick_info = list.get(position).getStick_info();
        // stick_status 1 marks the project as stuck: the stuck icon is shown and the button text
        // switches to cancel.
        if (null != stick_info && stick_info.getStick_status() == 1) {
            viewHolder.imgIsStick.setVisibility(View.VISIBLE);
            viewHolder.imgSticky.setVisibility(View.GONE);
            viewHolder.txtSticky.setText(R.string.cancel_stick);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.imgIsStick.getLayoutParams();
            // The icon gets a 5dp top margin while viewBackground1 is visible, and 0 otherwise;
            // ViewHolder makes it visible on construction.
            layoutParams.topMargin = viewHolder.viewBackground1.getVisibility() == View.VISIBLE ? DisplayUtils.dp2px(convertView.getContext(), 5) : 0;
            viewHolder.imgIsStick.setLayoutParams(layoutParams);
        } else {
            viewHolder.imgSticky.setVisibility(View.GONE);
            viewHolder.imgIsStick.setVisibility(View.GONE);
            viewHolder.txtSticky.setText(R.string.stick);
        }

        final ViewHolder finalViewHolder = viewHolder;
        // Built anew on each bind, so it captures this bind's bean, position and stick_info rather
        // than reading the list at tap time.
        View.OnClickListener onClickListener = view -> {
            if (listener == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.txt_modify:
                    listener.update(bean.getPid(), position);
                    break;
                case R.id.txt_delete:
                    listener.delete(bean.getPid(), position);
                    break;
                case R.id.layout_sticky:
                    // The stick state read at bind time decides the action: stuck rows call
                    // cancelStickStatus, others open the stick screen with type 1, the pid as text
                    // and the city code and name.
                    if (null != stick_info && stick_info.getStick_status() == 1) {
                        //执行取消置顶
                        listener.cancelStickStatus(bean.getPid(), position);
                    } else {
                        //执行置顶
                        ActionStartUtils.actionStartToStick((Activity) context, 1, bean.getPid() + "", bean.getCity_code(), bean.getCity_code_name());
                    }
                    break;
                case R.id.txt_recruit_status:
                    // E.g. flag 3 gives status 1, and flag 1 gives status 0.
                    int status = bean.getNotice_flag() == 2 || bean.getNotice_flag() == 3 || bean.getNotice_flag() == 4 ? 1 : 0;
                    listener.updateFillRecruitStatus(status, bean.getPid(), position);
                    break;
                case R.id.txt_fit_person:
                    //到达精准匹配员工页面
                    ActionStartUtils.actionStartToPreciseFitPerson((Activity) context, finalViewHolder.txtUnRead.getVisibility() == View.VISIBLE, false, bean.getPid() + "");
                    Utils.removePrecisePid(context, UclientApplication.getUid() + "_" + bean.getPid());
                    break;
                // Reached by taps on the row itself. It saves the position, then opens the detail
                // route with request code 1, passing the pid and the row position.
                default:
                    clickPosition = position;
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", String.valueOf(bean.getPid()));
                    bundle.putInt("update_item_position", position);
                    ARouter.getInstance()
                            .build("/work/find_work_detail")
                            .with(bundle)
                            .navigation((Activity) context, 1);
                    break;
            }
        };
        viewHolder.btnModify.setOnClickListener(onClickListener);
        viewHolder.btnDelete.setOnClickListener(onClickListener);
        viewHolder.btnRecruitStatus.setOnClickListener(onClickListener);
        viewHolder.layoutSticky.setOnClickListener(onClickListener);
        viewHolder.btnFitPerson.setOnClickListener(onClickListener);
        convertView.setOnClickListener(onClickListener);
        return convertView;
    }

    /**
     * Replaces the held reference with the given raw list and redraws.
     */
    public void updateList(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list, which must be non-null and mutable; a null argument is ignored.
     */
    public void addList(List list) {
        if (list != null) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 将新发布的招工插入列表顶部，并播放插入动画
     */
    public void addObject(WorkInfoList infoList, ListView listView) {
        // The converted project goes to index 0 so it shows as the first row.
        if (infoList != null) {
            list.add(0, convertBean(infoList));
            notifyDataSetChanged();
        }

        // Scrolls to the top even when nothing was added. After 200 ms, which leaves time for the
        // new row to be laid out, it animates the first child after the header views, which is row
        // 0 when visible.
        listView.setSelection(0);
        new Handler().postDelayed(() -> {
            View view = listView.getChildAt(listView.getHeaderViewsCount());
            if (view != null) {
                view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.listview_insert_animation));
            }
        }, 200);
    }

    /**
     * Builds a row bean from a fresh post with notice_flag 1, the fill-recruit state. pid and uid
     * are parsed with Integer.parseInt, so non-numeric text throws; a missing work or user part
     * leaves those fields at their defaults.
     */
    private MyPublishRecruitBean.ProjectListBean convertBean(WorkInfoList infoList) {
        MyPublishRecruitBean.ProjectListBean recruitBean = new MyPublishRecruitBean.ProjectListBean();
        WorkInfo workInfo = infoList.getWork_info();
        WorkUserInfo bean = infoList.getUser_info();

        if (workInfo != null) {
            recruitBean.setPid(Integer.parseInt(workInfo.getPid()));
            recruitBean.setApproval_integral(String.valueOf(workInfo.getApproval_integral()));
            recruitBean.setPro_title(workInfo.getPro_title());
            recruitBean.setPro_description(workInfo.getPro_description());
            recruitBean.setNotice_flag(1);
            recruitBean.setIs_full_tag(workInfo.getIs_full_tag());
            recruitBean.setIs_show_integral(workInfo.getIs_show_integral());
        }
        if (bean != null) {
            recruitBean.setUid(Integer.parseInt(bean.getUid()));
        }
        return recruitBean;
    }

    public void remove(int position) {
        // Only indexes from 0 to getCount() - 1 are removed, e.g. 0 to 2 for three rows; anything
        // else is ignored.
        if (position >= 0 && position <= getCount() - 1) {
            list.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * Removes the row last opened into the detail screen; if the list changed since then, that
     * index may point at a different row.
     */
    public void removeClickPosition() {
        remove(clickPosition);
    }

    static
    class ViewHolder {
        /**
         * Looks up each child view once per inflated row. setIntegerMark(false) lets the stars
         * show fractional scores, and viewBackground1 is made visible, which sets the stuck icon's
         * 5dp margin.
         */
        public ViewHolder(View convertView) {
            imgIsStick = convertView.findViewById(R.id.img_is_stick);
            viewBackground1 = convertView.findViewById(R.id.view_background1);
            imgfillRecruit = convertView.findViewById(R.id.img_fill_recruit);
            txtProTitle = convertView.findViewById(R.id.txt_pro_title);
            txtRegognition = convertView.findViewById(R.id.txt_regognition);
            ratingBar = convertView.findViewById(R.id.rating_bar);
            txtScore = convertView.findViewById(R.id.txt_score);
            txtDesc = convertView.findViewById(R.id.txt_desc);
            btnModify = convertView.findViewById(R.id.txt_modify);
            btnDelete = convertView.findViewById(R.id.txt_delete);
            btnRecruitStatus = convertView.findViewById(R.id.txt_recruit_status);
            layoutSticky = convertView.findViewById(R.id.layout_sticky);
            btnFitPerson = convertView.findViewById(R.id.txt_fit_person);
            txtSticky = convertView.findViewById(R.id.txt_sticky);
            imgSticky = convertView.findViewById(R.id.img_sticky);
            imgReview = convertView.findViewById(R.id.img_review);
            txtUnRead = convertView.findViewById(R.id.txt_unread);
            tvExposure = convertView.findViewById(R.id.tv_exposure);

            ratingBar.setIntegerMark(false);
            viewBackground1.setVisibility(View.VISIBLE);
        }

        ImageView imgIsStick;
        View viewBackground1;
        ImageView imgfillRecruit;
        TextView txtProTitle;
        View txtRegognition;
        StarBar ratingBar;
        TextView txtScore;
        TextView txtDesc;
        TextView btnModify;
        TextView btnDelete;
        TextView btnRecruitStatus;
        View layoutSticky;
        TextView btnFitPerson;
        TextView txtSticky;
        ImageView imgSticky;
        ImageView imgReview;
        TextView txtUnRead;
        TextView tvExposure;
    }
}
