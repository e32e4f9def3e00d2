/*
 * Binds contact records of job seekers into an AdapterView, one row per record. getView reuses a
 * cached holder and fills the avatar, status, name, expected location and introduction from the
 * record's optional user_info. It fills the badges, contact time and work type from the record
 * itself. Delete taps go to an optional listener, while call and detail taps are handled here and
 * are ignored when user_info is absent. The list is held by reference and changed through
 * updateList and addList.
 */
package com.dortario.work.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortario.activity.X5WebViewActivity;
import com.dortario.util.NameUtil;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.dortario.work.bean.ContactRecordRecruitBean;
import com.dortario.work.utils.AuthDialogUtils;
import com.dortario.work.utils.FindWorkCallPhoneUtils;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * @description: 联系记录招工适配器
 */
public class ContactRecordRecruitAdapter extends BaseAdapter {

    /**
     * Cast to Activity in the badge, call and detail handlers, so it must be an Activity when
     * those clicks fire.
     */
    private Context context;
    private List<ContactRecordRecruitBean.ListBean> list;
    private OnDeleteListener onDeleteListener;


    public ContactRecordRecruitAdapter(Context context, List<ContactRecordRecruitBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0; the delete callback identifies rows by position.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final RecruitViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_record_recruit, null);
            holder = new RecruitViewHolder(convertView);
            // Caches the holder in the tag so recycled views skip findViewById.
            convertView.setTag(holder);
        } else {
            holder = (RecruitViewHolder) convertView.getTag();
        }
        final ContactRecordRecruitBean.ListBean listBean = list.get(position);
        final ContactRecordRecruitBean.ListBean.UserInfoBean userInfoBean = listBean.getUser_info();
        // user_info may be null. In that case only the avatar, status, name, address and intro
        // views are cleared; the badges, time and work type below come from the list item itself.
        if (userInfoBean != null) {
            // Passes 0 as the last argument for every row.
            holder.roundeImage.setView(userInfoBean.getHead_pic(),
                    userInfoBean.getReal_name(), 0);
            // Wraps the work status in square brackets, e.g. status "S" shows as "[S]".
            holder.tv_find_status.setText("[" + userInfoBean.getWork_status() + "]");
            holder.tv_name.setText(NameUtil.setName(userInfoBean.getReal_name()));
            // The labelled address is shown only when it is non-empty; otherwise the view is
            // hidden so a recycled row shows nothing stale.
            if (!TextUtils.isEmpty(userInfoBean.getExpect_addr_str())) {
                holder.tv_expect_addr.setVisibility(View.VISIBLE);
                holder.tv_expect_addr.setText("期望工作地：" + userInfoBean.getExpect_addr_str());
            } else {
                holder.tv_expect_addr.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(userInfoBean.getIntroduce())) {
                holder.tv_introduce.setVisibility(View.GONE);
            } else {
                holder.tv_introduce.setVisibility(View.VISIBLE);
                holder.tv_introduce.setText("自我介绍：" + userInfoBean.getIntroduce());
            }

        } else {
            // Resets every user-derived view, so a recycled row cannot keep the previous person's
            // data.
            holder.roundeImage.setView(null, null, 0);
            holder.tv_find_status.setText("");
            holder.tv_name.setText("");
            holder.tv_expect_addr.setVisibility(View.GONE);
            holder.tv_introduce.setVisibility(View.GONE);
        }
        holder.iv_real_name.setVisibility(listBean.getIs_verified() == 1 ? View.VISIBLE : View.GONE);
        holder.iv_commando_team.setVisibility(listBean.getIs_commando() == 1 ? View.VISIBLE : View.GONE);
        // The personal-auth badge needs is_auth 1 and is_company_auth 0, so it never shows
        // alongside the company badge.
        holder.iv_authenticated.setVisibility(listBean.getIs_auth() == 1 && listBean.getIs_company_auth() == 0 ? View.VISIBLE : View.GONE);
        holder.iv_company_auth.setVisibility(listBean.getIs_company_auth() == 1 ? View.VISIBLE : View.GONE);

        holder.iv_real_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthDialogUtils.showVerifiedDialog((Activity) context);
            }
        });
        holder.iv_authenticated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthDialogUtils.showAuthDialog((Activity) context, 1);
            }
        });
        holder.iv_commando_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthDialogUtils.showAuthDialog((Activity) context, 2);
            }
        });
        //公司认证
        holder.iv_company_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the record's uid, so this works even when user_info is null.
                String url = "https://nm.company.example/my/comInfo?id=" + (listBean.getUid());
                X5WebViewActivity.actionStart((Activity) context, url);
            }
        });


        // Set for every row, including those without user_info.
        holder.tv_time.setText("联系时间：" + listBean.getLast_contact_time());
        if (!TextUtils.isEmpty(listBean.getWork_type_desc())) {
            holder.tv_work_type.setVisibility(View.VISIBLE);
            holder.tv_work_type.setText(listBean.getWork_type_desc());
        } else {
            holder.tv_work_type.setVisibility(View.GONE);
        }
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteListener != null) {
                    // Passes the record's uid rather than user_info's, so deletion still works
                    // when user_info is null.
                    onDeleteListener.ondelete(listBean.getUid(), position);
                }
            }
        });
        holder.tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without user_info there is no uid to call, so the tap is ignored.
                if (userInfoBean == null) {
                    return;
                }
                // Passes an empty pid, a false report flag, 1 where the job adapter passes 0, no
                // success callback, and the record's collect flag; this adapter hears nothing back
                // from the call.
                FindWorkCallPhoneUtils.callPhone((Activity) context, "", String.valueOf(userInfoBean.getUid()),
                        null, false, null, 1, null, null, listBean.getIs_collect());

            }
        });

        //求职详情
        holder.ll_work_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userInfoBean == null) {
                    return;
                }
                // role_type comes from the record and uid from user_info, e.g. role_type 2 and uid
                // 15 end the address with "?role_type=2&uid=15".
                String url = "https://h5.jobsite.example/job/userinfo?"
                        + "role_type=" + listBean.getRole_type()
                        + "&uid=" + userInfoBean.getUid();
                X5WebViewActivity.actionStart((Activity) context, url);
            }
        });


        return convertView;
    }

    public interface OnDeleteListener {
        void ondelete(int uid, int position);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        // Handlers read this field at click time, so setting it after rows are drawn still takes
        // effect.
        this.onDeleteListener = onDeleteListener;
    }


    public void updateList(List<ContactRecordRecruitBean.ListBean> list) {
        // Stores the reference without copying and redraws; null shows an empty list.
        this.list = list;
        notifyDataSetChanged();
    }

    public void addList(List<ContactRecordRecruitBean.ListBean> list) {
        // Appends into the current list, which must be non-null and support addAll; a null
        // argument is ignored and causes no redraw.
        if (list != null) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public List<ContactRecordRecruitBean.ListBean> getList() {
        // Returns the live list, not a copy.
        return list;
    }

    static class RecruitViewHolder {

        RoundeImageHashCodeTextLayout roundeImage;

        TextView tv_name, tv_find_status, tv_work_type, tv_expect_addr, tv_introduce, tv_delete, tv_time, tv_contact;

        ImageView iv_authenticated, iv_real_name, iv_commando_team, iv_company_auth;


        LinearLayout ll_work_info;

        public RecruitViewHolder(View v) {
            roundeImage = v.findViewById(R.id.riv_head);
            tv_name = v.findViewById(R.id.tv_name);
            tv_find_status = v.findViewById(R.id.tv_find_status);
            iv_authenticated = v.findViewById(R.id.iv_authenticated);
            iv_real_name = v.findViewById(R.id.iv_real_name);
            tv_work_type = v.findViewById(R.id.tv_work_type);
            tv_expect_addr = v.findViewById(R.id.tv_expect_addr);
            tv_introduce = v.findViewById(R.id.tv_introduce);
            tv_delete = v.findViewById(R.id.tv_delete);
            tv_time = v.findViewById(R.id.tv_time);
            tv_contact = v.findViewById(R.id.tv_contact);
            ll_work_info = v.findViewById(R.id.ll_work_info);
            iv_commando_team = v.findViewById(R.id.iv_commando_team);
            iv_company_auth = v.findViewById(R.id.iv_company_auth);
        }
    }
}
