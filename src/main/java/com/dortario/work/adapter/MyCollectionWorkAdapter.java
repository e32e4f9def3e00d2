/*
 * Binds rows of saved job posts, where each item has a work info part and a poster's user info
 * part, and routes row actions to optional listeners. getView reuses a ServiceViewHolder kept in
 * the row's tag. It fills title, salary, rating, description and publish time from the work info,
 * and name, phone, avatar and badges from the user info. It then uses the contact, evaluate and
 * full flags to decide which evaluation and contact controls show. A contact tap builds a Share
 * from the post's share data and passes it to the phone-call helper, whose success callbacks
 * forward the row position to the call and evaluation listeners. Cancel, evaluate and whole-row
 * taps forward ids and the position, while updateList and addList change the data and refresh.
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
import com.dortario.work.bean.MyCollectionWorkBean;
import com.dortario.work.utils.AuthDialogUtils;
import com.dortario.work.utils.FindWorkCallPhoneUtils;
import com.torlanex.jgj.corporate.R;
import com.jz.workspace.bean.Share;

import java.util.List;

public class MyCollectionWorkAdapter extends BaseAdapter {
    /**
     * The listeners below are optional. Each callback site checks for null, so an unset listener
     * makes that tap do nothing.
     */
    private MyCollectionWorkAdapter.OnCancelCollectionListener cancelCollectionListener;
    /**
     * Cast to Activity in the click handlers, so it must be an Activity when those handlers run.
     */
    private Context context;
    /**
     * May be null; getCount then reports zero rows.
     */
    private List<MyCollectionWorkBean.ListBean> list;
    private GoEvaListener goEvaListener;
    private OnCallPhoneListener onCallPhoneListener;
    private OnCallPhoneEvaSuccessListener phoneEvaSuccessListener;
    private OnItemClickListener onItemClickListener;

    public MyCollectionWorkAdapter(Context context, List<MyCollectionWorkBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setCancelCollectionListener(MyCollectionWorkAdapter.OnCancelCollectionListener cancelCollectionListener) {
        this.cancelCollectionListener = cancelCollectionListener;
    }

    public void setGoEvaListener(GoEvaListener goEvaListener) {
        this.goEvaListener = goEvaListener;
    }

    public void setOnCallPhoneListener(OnCallPhoneListener onCallPhoneListener) {
        this.onCallPhoneListener = onCallPhoneListener;
    }

    public void setPhoneEvaSuccessListener(OnCallPhoneEvaSuccessListener phoneEvaSuccessListener) {
        this.phoneEvaSuccessListener = phoneEvaSuccessListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnCancelCollectionListener {
        /**
         * id is the post's pid from the work info.
         */
        void onCancel(int id, int position);
    }

    public interface GoEvaListener {
        /**
         * Receives the post pid, the poster's uid, the post's is_collect flag and the row
         * position.
         */
        void doEva(int pid, int uid, int is_collect, int position);
    }

    public interface OnCallPhoneListener {
        /**
         * Called with the row position after the phone helper reports a successful call.
         */
        void callPhoneSuccess(int position);
    }

    public interface OnCallPhoneEvaSuccessListener {
        /**
         * Called with the row position after the phone helper reports a successful evaluation.
         */
        void doEvaSuccessListener(int position);
    }

    public interface OnItemClickListener {
        /**
         * Called with the row position when the whole row layout is tapped.
         */
        void doItemClick(int position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceViewHolder serviceViewHolder;
        if (convertView == null) {
            // Inflated with a null root; the holder then looks up each child view once per new
            // row.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_collection_work, null);
            serviceViewHolder = new ServiceViewHolder(convertView);
            convertView.setTag(serviceViewHolder);
        } else
            serviceViewHolder = (ServiceViewHolder) convertView.getTag();

        MyCollectionWorkBean.ListBean listBean = list.get(position);
        final MyCollectionWorkBean.ListBean.UserInfoBean userInfoBean = listBean.getUser_info();
        MyCollectionWorkBean.ListBean.WorkInfoBean workInfoBean = listBean.getWork_info();

        // Post text fields are set only when work info is present.
        if (workInfoBean != null) {
            serviceViewHolder.tv_title.setText(workInfoBean.getPro_title());
            serviceViewHolder.starBar.setIntegerMark(false);
            // The approval score string is parsed to a float for the star bar (for example, "4.5"
            // gives 4.5f) and is also shown as text in tv_score.
            serviceViewHolder.starBar.setStarMark(Float.parseFloat(workInfoBean.getApproval_integral()));
            // The placeholder text is used only when both money and max_money are empty. Otherwise
            // the text is "min～max" plus unit, "/" and settlement way; for example, 200, 300, unit
            // u and way w give "200～300u/w".
            if (TextUtils.isEmpty(workInfoBean.getMoney()) && TextUtils.isEmpty(workInfoBean.getMax_money())) {
                serviceViewHolder.tv_salary.setText(R.string.find_worker_no_money);
            } else {
                serviceViewHolder.tv_salary.setText(workInfoBean.getMoney() + "～" + workInfoBean.getMax_money() + workInfoBean.getMoney_unit() + "/" + workInfoBean.getBalance_way());
            }
            serviceViewHolder.tv_score.setText(workInfoBean.getApproval_integral());
            serviceViewHolder.tv_desc.setText(workInfoBean.getPro_description());
            serviceViewHolder.tv_publish_time.setText(workInfoBean.getCreate_time_nb());
        }

        if (userInfoBean != null) {
            serviceViewHolder.roundeImage.setView(userInfoBean.getHead_pic(), userInfoBean.getReal_name(), 0);
            serviceViewHolder.tv_name.setText(userInfoBean.getReal_name());
            serviceViewHolder.tv_phone.setText(userInfoBean.getTelephone());
            // Badge flags here come from the user info, unlike the labour adapter, which reads
            // them from the list item.
            serviceViewHolder.iv_real_name.setVisibility(userInfoBean.getVerified() == 1 ? View.VISIBLE : View.GONE);
            serviceViewHolder.iv_commando_team.setVisibility(userInfoBean.getIs_commando() == 1 ? View.VISIBLE : View.GONE);
            // The personal auth badge shows only while the company badge does not.
            serviceViewHolder.iv_authenticated.setVisibility(userInfoBean.getIs_auth() == 1 && userInfoBean.getIs_company_auth() == 0 ? View.VISIBLE : View.GONE);
            serviceViewHolder.iv_company_auth.setVisibility(userInfoBean.getIs_company_auth() == 1 ? View.VISIBLE : View.GONE);
        }
        // Listeners are set again on each bind so recycled rows act on the current item and
        // position.
        serviceViewHolder.iv_real_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthDialogUtils.showVerifiedDialog((Activity) context);
            }
        });
        serviceViewHolder.iv_authenticated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthDialogUtils.showAuthDialog((Activity) context, 1);
            }
        });
        serviceViewHolder.iv_commando_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The commando badge opens the auth dialog with type 2, while the personal auth
                // badge uses type 1.
                AuthDialogUtils.showAuthDialog((Activity) context, 2);
            }
        });
        serviceViewHolder.iv_company_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The company page opens only when user info exists and uses the poster's uid as
                // the id.
                if (userInfoBean != null)
                    X5WebViewActivity.actionStart((Activity) context, "https://nm.app-host.example/my/comInfo?id=" +userInfoBean.getUid() );
            }
        });
        // Evaluation controls appear only for posts already contacted (is_contact 1). Not yet
        // evaluated shows the evaluate button and dot; already evaluated shows the status label.
        // Anything else hides all three.
        if (workInfoBean != null && workInfoBean.getIs_contact() == 1) {
            if (workInfoBean.getIs_evaluate() == 0) {
                serviceViewHolder.tv_eva.setVisibility(View.VISIBLE);
                serviceViewHolder.view_dot.setVisibility(View.VISIBLE);
                serviceViewHolder.tv_eva_status.setVisibility(View.GONE);
            } else {
                serviceViewHolder.tv_eva.setVisibility(View.GONE);
                serviceViewHolder.view_dot.setVisibility(View.GONE);
                serviceViewHolder.tv_eva_status.setVisibility(View.VISIBLE);
            }
        } else {
            serviceViewHolder.tv_eva.setVisibility(View.GONE);
            serviceViewHolder.view_dot.setVisibility(View.GONE);
            serviceViewHolder.tv_eva_status.setVisibility(View.GONE);
        }

        // is_full_tag 1 shows the contact button and hides the full marker. Any other value, or
        // missing work info, does the reverse.
        if (workInfoBean != null && workInfoBean.getIs_full_tag() == 1) {
            serviceViewHolder.iv_full.setVisibility(View.GONE);
            serviceViewHolder.tv_contact.setVisibility(View.VISIBLE);
        } else {
            serviceViewHolder.iv_full.setVisibility(View.VISIBLE);
            serviceViewHolder.tv_contact.setVisibility(View.GONE);
        }

        serviceViewHolder.tv_eva.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goEvaListener != null && userInfoBean != null) {
                    // The position is the bind-time index, captured by this listener.
                    goEvaListener.doEva(workInfoBean.getPid(), userInfoBean.getUid(), workInfoBean.getIs_collect(), position);
                }
            }
        });

        serviceViewHolder.tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfoBean == null) return;
                // Copies each share field one by one into the workspace Share object that the
                // phone helper takes.
                MyCollectionWorkBean.ListBean.WorkInfoBean.ShareBean shareinfo = workInfoBean.getShare();
                Share share = new Share();
                share.setImgUrl(shareinfo.getImgUrl());
                share.setUrl(shareinfo.getUrl());
                share.setTitle(shareinfo.getTitle());
                share.setDescribe(shareinfo.getDescribe());
                share.setAppId(shareinfo.getAppId());
                share.setPath(shareinfo.getPath());
                // Passes the pid and uid as strings, the report flag as is_report == 1, fixed 0
                // and null values, the share, a callback and is_collect. The callback fires later
                // and reports the position captured at bind.
                FindWorkCallPhoneUtils.callPhone((Activity) context, String.valueOf(workInfoBean.getPid()), String.valueOf(userInfoBean.getUid()), null, workInfoBean.getIs_report() == 1, null, 0, share, new FindWorkCallPhoneUtils.CallPhoneSuccessListener() {
                    @Override
                    public void callSuccess(String phone) {
                        if (onCallPhoneListener != null) onCallPhoneListener.callPhoneSuccess(position);
                    }

                    @Override
                    public void evaluateSuccess() {
                        if (phoneEvaSuccessListener != null)
                            phoneEvaSuccessListener.doEvaSuccessListener(position);
                    }
                }, workInfoBean.getIs_collect());
            }
        });

        serviceViewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelCollectionListener != null && workInfoBean != null) {
                    // Only the post pid and position are sent; nothing happens without work info.
                    cancelCollectionListener.onCancel(workInfoBean.getPid(), position);
                }
            }
        });

        serviceViewHolder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.doItemClick(position);
            }
        });

        return convertView;
    }

    /**
     * Caches view lookups for one inflated row. The ids are resolved through the R classes of
     * several modules, as used in the constructor.
     */
    static class ServiceViewHolder {
        TextView tv_title;
        TextView tv_salary;
        StarBar starBar;
        TextView tv_score;
        TextView tv_desc;
        RoundeImageHashCodeTextLayout roundeImage;
        ImageView iv_authenticated;
        ImageView iv_real_name;
        ImageView iv_commando_team;
        ImageView iv_company_auth;
        TextView tv_phone;
        TextView tv_name;
        TextView tv_publish_time;
        TextView tv_contact;
        TextView tv_cancel;
        TextView tv_eva;
        View view_dot;
        TextView tv_eva_status;
        RelativeLayout relativeLayout;
        ImageView iv_full;

        public ServiceViewHolder(View view) {
            tv_title = view.findViewById(com.jz.mqtt.R.id.tv_title);
            tv_salary = view.findViewById(R.id.tv_salary);
            starBar = view.findViewById(R.id.ratingBar);
            tv_score = view.findViewById(R.id.tv_score);
            tv_desc = view.findViewById(com.jz.mqtt.R.id.tv_desc);
            roundeImage = view.findViewById(com.torlanex.workerimpl.R.id.riv_head);
            iv_authenticated = view.findViewById(R.id.iv_authenticated);
            iv_real_name = view.findViewById(R.id.iv_real_name);
            iv_commando_team = view.findViewById(R.id.iv_commando_team);
            iv_company_auth = view.findViewById(R.id.iv_company_auth);
            tv_phone = view.findViewById(com.torlanex.signimpl.R.id.tv_phone);
            tv_name = view.findViewById(com.jz.common.R.id.tv_name);
            tv_publish_time = view.findViewById(R.id.tv_publish_time);
            tv_contact = view.findViewById(R.id.tv_contact);
            tv_cancel = view.findViewById(com.jz.common.R.id.tv_cancel);
            tv_eva = view.findViewById(R.id.tv_eva);
            view_dot = view.findViewById(R.id.view_dot);
            tv_eva_status = view.findViewById(R.id.tv_eva_status);
            relativeLayout = view.findViewById(com.jz.mqtt.R.id.layout);
            iv_full = view.findViewById(R.id.iv_full);
        }
    }

    /**
     * Keeps the caller's list object itself, so later addList calls append into that same list.
     */
    public void updateList(List<MyCollectionWorkBean.ListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the current list. A null argument is ignored and triggers no refresh.
     */
    public void addList(List<MyCollectionWorkBean.ListBean> list) {
        if (list != null) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live backing list, not a copy; caller changes show only after a refresh.
     */
    public List<MyCollectionWorkBean.ListBean> getList() {
        return list;
    }
}
