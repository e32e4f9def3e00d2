/*
 * Binds contact-record rows into an AdapterView. Each row pairs a work posting with the user who
 * posted it. getView reuses a cached ViewHolder and fills the title, salary, score, description,
 * avatar, badges and times from the row's work_info and user_info. It also rebinds every click
 * handler to the current position. Evaluate, delete, call-success, evaluate-after-call and
 * whole-row taps go to optional listeners set by the host, while badge taps open dialogs or a web
 * page directly. The host owns the list: updateList swaps it, addList appends to it, and each
 * triggers a redraw.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortario.activity.X5WebViewActivity;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.dortario.widget.StarBar;
import com.dortario.work.bean.ContactRecordJobBean;
import com.dortario.work.utils.AuthDialogUtils;
import com.dortario.work.utils.FindWorkCallPhoneUtils;
import com.torlanex.jgj.corporate.R;

import java.util.List;

/**
 * @description: 联系记录工作适配器
 */
public class ContactRecordJobAdapter extends BaseAdapter {

    /**
     * Cast to Activity when dialogs, calls and web pages are opened, so it must be an Activity by
     * the time any of those clicks fire.
     */
    private Context context;
    /**
     * Held by reference and shared with the caller; null gives zero rows, but addList needs it
     * non-null.
     */
    private List<ContactRecordJobBean.ListBean> list;
    /**
     * Every listener is optional and may stay null; each click handler checks for null before
     * forwarding.
     */
    private DeleteRecordListener recordListener;
    private GoEvaListener evaListener;
    private OnCallPhoneListener onCallPhoneListener;
    private OnCallPhoneEvaSuccessListener phoneEvaSuccessListener;
    private OnItemClickListener onItemClickListener;

    public ContactRecordJobAdapter(Context context, List<ContactRecordJobBean.ListBean> list) {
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
        // Every row reports id 0, so the callbacks below identify rows by position instead.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_contact_record_job, null);
            holder = new ViewHolder(convertView);
            // The holder is kept in the view's tag so a recycled view reuses its looked-up
            // children instead of calling findViewById again.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final ContactRecordJobBean.ListBean bean = list.get(position);
        // Both beans are used without null checks, so every row must carry work_info and
        // user_info.
        final ContactRecordJobBean.ListBean.WorkInfoBean workInfoBean = bean.getWork_info();
        final ContactRecordJobBean.ListBean.UserInfoBean userInfoBean = bean.getUser_info();
        holder.tv_title.setText(workInfoBean.getPro_title());
        // The placeholder text appears only when both bounds are empty. Otherwise the parts are
        // joined, e.g. money "200", max "", unit "U", way "W" gives "200～U/W".
        if (TextUtils.isEmpty(workInfoBean.getMoney()) && TextUtils.isEmpty(workInfoBean.getMax_money())) {
            holder.tv_salary.setText(R.string.find_worker_no_money);
        } else {
            holder.tv_salary.setText(workInfoBean.getMoney() + "～" + workInfoBean.getMax_money() + workInfoBean.getMoney_unit() + "/" + workInfoBean.getBalance_way());
        }
        holder.starBar.setIntegerMark(false);
        // The approval score must be a numeric string, because Float.parseFloat throws on null or
        // non-numeric text; the same string is also shown as text.
        holder.starBar.setStarMark(Float.parseFloat(workInfoBean.getApproval_integral()));
        holder.tv_score.setText(workInfoBean.getApproval_integral());
        holder.tv_desc.setText(workInfoBean.getPro_description());
        holder.roundedImageView.setView(userInfoBean.getHead_pic(), userInfoBean.getReal_name(), position);
        holder.tv_name.setText(userInfoBean.getReal_name());
        // Three cases are handled: contacted and not yet evaluated shows the evaluate button and
        // dot; contacted and evaluated shows only the status label; not contacted hides all three.
        // Every branch sets all three views, so a recycled row never keeps a stale state.
        if (workInfoBean.getIs_contact() == 1) {
            if (workInfoBean.getIs_evaluate() == 0) {//是否已评价
                holder.tv_eva.setVisibility(View.VISIBLE);
                holder.view_dot.setVisibility(View.VISIBLE);
                holder.tv_eva_status.setVisibility(View.GONE);
            } else {
                holder.tv_eva.setVisibility(View.GONE);
                holder.view_dot.setVisibility(View.GONE);
                holder.tv_eva_status.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tv_eva.setVisibility(View.GONE);
            holder.view_dot.setVisibility(View.GONE);
            holder.tv_eva_status.setVisibility(View.GONE);
        }
        // Only is_full_tag == 1 shows the contact button; any other value shows the full icon and
        // hides the button.
        if (workInfoBean.getIs_full_tag() == 1) {
            holder.iv_full.setVisibility(View.GONE);
            holder.tv_contact.setVisibility(View.VISIBLE);
        } else {
            holder.iv_full.setVisibility(View.VISIBLE);
            holder.tv_contact.setVisibility(View.GONE);
        }
        // Handlers are re-set on every bind so that a recycled view's closures capture this row's
        // beans and position, not those of the row it showed before.
        holder.tv_eva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (evaListener != null) {
                    // Passes the posting's pid, the user's uid, the posting's collect flag and the
                    // row position.
                    evaListener.doEva(workInfoBean.getPid(), userInfoBean.getUid(), workInfoBean.getIs_collect(), position);
                }
            }
        });
        holder.tv_phone.setText(userInfoBean.getTelephone());
        holder.tv_publish_time.setText(workInfoBean.getCreate_time_nb());
        holder.tv_contact_time.setText("联系时间：" + workInfoBean.getContact_time());
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recordListener != null) {
                    // This adapter does not remove the item itself; it only reports the pid and
                    // position to the listener.
                    recordListener.deleteRecord(workInfoBean.getPid(), position);
                }
            }
        });
        holder.tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the posting pid and user uid as strings, the report flag as a boolean, and
                // the collect flag last. The call-success and evaluate-success callbacks are
                // forwarded with this row's position to the two adapter listeners.
                FindWorkCallPhoneUtils.callPhone((Activity) context, String.valueOf(workInfoBean.getPid()), String.valueOf(userInfoBean.getUid()), null,
                        userInfoBean.getIs_report() == 1, null, 0, null, new FindWorkCallPhoneUtils.CallPhoneSuccessListener() {
                            @Override
                            public void callSuccess(String tip) {
                                //打电话成功
                                if (onCallPhoneListener != null) {
                                    onCallPhoneListener.callPhoneSuccess(position);
                                }
                            }

                            @Override
                            public void evaluateSuccess() {
                                //评价成功
                                if (phoneEvaSuccessListener != null) {
                                    phoneEvaSuccessListener.doEvaSuccessListener(position);
                                }
                            }
                        }, bean.getWork_info().getIs_collect());
            }
        });
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.doItemClick(position);
                }
            }
        });
        // Each badge shows only when its flag is exactly 1. The personal-auth badge also needs
        // is_company_auth == 0, so with is_auth 1 and is_company_auth 1 only the company badge
        // appears.
        holder.iv_real_name.setVisibility(userInfoBean.getVerified() == 1 ? View.VISIBLE : View.GONE);
        holder.iv_commando_team.setVisibility(userInfoBean.getIs_commando() == 1 ? View.VISIBLE : View.GONE);
        holder.iv_authenticated.setVisibility(userInfoBean.getIs_auth() == 1 && userInfoBean.getIs_company_auth() == 0 ? View.VISIBLE : View.GONE);
        holder.iv_company_auth.setVisibility(userInfoBean.getIs_company_auth() == 1 ? View.VISIBLE : View.GONE);

        holder.iv_real_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuthDialogUtils.showVerifiedDialog((Activity) context);
            }
        });
        holder.iv_authenticated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same helper is called with 1 for this badge and with 2 for the commando
                // badge below.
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
                // The company page is addressed by the user's uid, appended as the id query value.
                String url = "https://nm.company.example/my/comInfo?id=" + userInfoBean.getUid();
                X5WebViewActivity.actionStart((Activity) context, url);
            }
        });


        return convertView;
    }

    public interface DeleteRecordListener {
        void deleteRecord(int pid, int position);
    }

    /**
     * Handlers read the listener fields at click time, so a listener set after rows are drawn
     * still receives later clicks.
     */
    public void setRecordListener(DeleteRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public interface GoEvaListener {
        void doEva(int pid, int uid, int is_collect, int position);
    }

    public void setEvaListener(GoEvaListener evaListener) {
        this.evaListener = evaListener;
    }

    public interface OnCallPhoneListener {
        void callPhoneSuccess(int position);
    }

    public void setOnCallPhoneListener(OnCallPhoneListener onCallPhoneListener) {
        this.onCallPhoneListener = onCallPhoneListener;
    }

    public interface OnCallPhoneEvaSuccessListener {
        void doEvaSuccessListener(int position);
    }

    public void setPhoneEvaSuccessListener(OnCallPhoneEvaSuccessListener phoneEvaSuccessListener) {
        this.phoneEvaSuccessListener = phoneEvaSuccessListener;
    }

    public interface OnItemClickListener {
        void doItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the given reference without copying and redraws; null is accepted and shows an empty
     * list.
     */
    public void updateList(List<ContactRecordJobBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list object, which the caller may also hold, so that list must be
     * non-null and support addAll. A null argument is ignored and causes no redraw.
     */
    public void addList(List<ContactRecordJobBean.ListBean> mList) {
        if (mList != null) {
            this.list.addAll(mList);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, not a copy, so changes made through it show after the next redraw.
     */
    public List<ContactRecordJobBean.ListBean> getList() {
        return list;
    }

    /**
     * Caches a row's child views once per inflated view. Some field names differ from their ids,
     * e.g. starBar comes from ratingBar and relativeLayout from layout.
     */
    static class ViewHolder {
        TextView tv_title, tv_salary, tv_score, tv_desc, tv_name, tv_phone, tv_publish_time, tv_delete, tv_contact,
                tv_eva, tv_eva_status, tv_contact_time;
        ImageView iv_full, iv_authenticated, iv_real_name, iv_commando_team, iv_company_auth;
        View view_dot;
        RoundeImageHashCodeTextLayout roundedImageView;
        StarBar starBar;
        RelativeLayout relativeLayout;

        public ViewHolder(View v) {
            tv_title = v.findViewById(R.id.tv_title);
            tv_salary = v.findViewById(R.id.tv_salary);
            starBar = v.findViewById(R.id.ratingBar);
            tv_score = v.findViewById(R.id.tv_score);
            tv_desc = v.findViewById(R.id.tv_desc);
            roundedImageView = v.findViewById(R.id.riv_head);
            tv_name = v.findViewById(R.id.tv_name);
            iv_authenticated = v.findViewById(R.id.iv_authenticated);
            iv_real_name = v.findViewById(R.id.iv_real_name);
            iv_commando_team = v.findViewById(R.id.iv_commando_team);
            iv_company_auth = v.findViewById(R.id.iv_company_auth);
            tv_phone = v.findViewById(R.id.tv_phone);
            tv_publish_time = v.findViewById(R.id.tv_publish_time);
            tv_contact = v.findViewById(R.id.tv_contact);
            tv_delete = v.findViewById(R.id.tv_delete);
            tv_eva = v.findViewById(R.id.tv_eva);
            view_dot = v.findViewById(R.id.view_dot);
            tv_eva_status = v.findViewById(R.id.tv_eva_status);
            tv_contact_time = v.findViewById(R.id.tv_contact_time);
            relativeLayout = v.findViewById(R.id.layout);
            iv_full = v.findViewById(R.id.iv_full);
        }
    }
}
