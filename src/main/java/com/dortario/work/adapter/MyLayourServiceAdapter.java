/*
 * Turns a list of MyLayourServiceBean.ListBean records into rows for an AdapterView, inflating
 * item_my_layour_service once per new row and caching a ServiceViewHolder in the view's tag so
 * recycled rows skip the findViewById lookups. getView fills profile text and badge icons from
 * each record's user_info. It also wires click handlers that open verification dialogs, open a web
 * page in X5WebViewActivity, start a phone-call flow, or notify the registered
 * OnCancelCollectionListener. The list given to the constructor or to updateList is the adapter's
 * live data: addList appends to it in place, and getList returns that same reference. Every click
 * handler casts the Context to Activity, so the adapter must be built with an Activity.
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
import com.dortario.work.bean.MyLayourServiceBean;
import com.dortario.work.utils.AuthDialogUtils;
import com.dortario.work.utils.FindWorkCallPhoneUtils;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class MyLayourServiceAdapter extends BaseAdapter {


    /**
     * Backing rows. It may be null, which getCount reports as zero rows, but getItem and getView
     * index it directly.
     */
    private List<MyLayourServiceBean.ListBean> list;
    private Context context;
    /**
     * Optional; while it is null, taps on tv_cancel do nothing.
     */
    private OnCancelCollectionListener cancelCollectionListener;


    public MyLayourServiceAdapter(Context context, List<MyLayourServiceBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so item ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ServiceViewHolder viewHolder;
        if (convertView == null) {
            view=LayoutInflater.from(context).inflate(R.layout.item_my_layour_service, null);
            viewHolder=new ServiceViewHolder(view);
            // The holder is stored in the tag so the else branch can get it back when this row
            // view is reused.
            view.setTag(viewHolder);
        }else {
            view=convertView;
            viewHolder= (ServiceViewHolder) view.getTag();
        }
        // Position indexes straight into list, so list must not shrink without notifying or this
        // throws.
        MyLayourServiceBean.ListBean listBean=list.get(position);
        MyLayourServiceBean.ListBean.UserInfoBean userInfoBean= listBean.getUser_info();
        // When user_info is missing, the else branch blanks every profile field so a recycled row
        // does not keep the previous record's text.
        if (userInfoBean != null) {
            viewHolder.roundeImage.setView(userInfoBean.getHead_pic(), userInfoBean.getReal_name(), 0);
            viewHolder.tv_name.setText(NameUtil.setName(userInfoBean.getReal_name()));
            viewHolder.tv_find_status.setText("[" + userInfoBean.getWork_status() + "]");

            // An empty or null introduce hides the line; the explicit GONE is needed because a
            // reused view may have been made visible earlier.
            if (!TextUtils.isEmpty(userInfoBean.getIntroduce())) {
                viewHolder.tv_introduce.setVisibility(View.VISIBLE);
                viewHolder.tv_introduce.setText("自我介绍：" + userInfoBean.getIntroduce());
            }else {
                viewHolder.tv_introduce.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(userInfoBean.getExpect_addr_str())) {
                viewHolder.tv_expect_addr.setVisibility(View.VISIBLE);
                viewHolder.tv_expect_addr.setText("期望工作地：" + userInfoBean.getExpect_addr_str());
            }else {
                viewHolder.tv_expect_addr.setVisibility(View.GONE);
            }
        } else {
            viewHolder.roundeImage.setView("", "", 0);
            viewHolder.tv_name.setText("");
            viewHolder.tv_find_status.setText("");
            viewHolder.tv_introduce.setVisibility(View.GONE);
            viewHolder.tv_expect_addr.setVisibility(View.GONE);
        }

        // Each badge shows only when its flag is exactly 1. The company badge takes precedence:
        // with is_auth 1 and is_company_auth 1, only iv_company_auth shows; with is_auth 1 and
        // is_company_auth 0, only iv_authenticated shows.
        viewHolder.iv_real_name.setVisibility(listBean.getIs_verified() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.iv_commando_team.setVisibility(listBean.getIs_commando() == 1 ? View.VISIBLE : View.GONE);
        viewHolder.iv_authenticated.setVisibility(listBean.getIs_auth() == 1 && listBean.getIs_company_auth() == 0 ? View.VISIBLE : View.GONE);
        viewHolder.iv_company_auth.setVisibility(listBean.getIs_company_auth() == 1 ? View.VISIBLE : View.GONE);


        // Listeners are reassigned on every bind because they capture listBean and position, and a
        // recycled view must act on its current record.
        viewHolder.iv_real_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthDialogUtils.showVerifiedDialog((Activity) context);
            }
        });
        viewHolder.iv_authenticated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Argument 1 selects the dialog for the authenticated badge; the commando badge
                // below passes 2.
                AuthDialogUtils.showAuthDialog((Activity) context, 1);
            }
        });
        viewHolder.iv_commando_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AuthDialogUtils.showAuthDialog((Activity) context, 2);
            }
        });

        viewHolder.iv_company_auth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company page is keyed by the record's own uid, not the user_info uid.
                String url = "https://nm.corp-app.example/my/comInfo?id="+listBean.getUid();
                X5WebViewActivity.actionStart((Activity) context, url);
            }
        });

        if (!TextUtils.isEmpty(listBean.getWork_type_desc())) {
            viewHolder.tv_work_type.setVisibility(View.VISIBLE);
            viewHolder.tv_work_type.setText(listBean.getWork_type_desc());
        }else {
            viewHolder.tv_work_type.setVisibility(View.GONE);
        }


        viewHolder.iv_commando_team.setVisibility(listBean.getIs_commando() == 1 ? View.VISIBLE : View.GONE);

        viewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelCollectionListener != null) {
                    // Position is the row index at bind time, so the listener can remove that row
                    // from the list.
                    cancelCollectionListener.onCancel(listBean.getUid(),listBean.getRole_type(),position);
                }
            }
        });
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row without user_info ignores taps; the profile URL uses the user_info uid
                // together with the record's role_type.
                if (userInfoBean == null) {
                    return;
                }
                String url = "https://h5.jobs-site.example/job/userinfo?" +
                        "role_type=" + listBean.getRole_type() +
                        "&search=true&uid=" + userInfoBean.getUid();
                X5WebViewActivity.actionStart((Activity) context, url);
            }
        });
        viewHolder.tv_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfoBean == null) {
                    return;
                }
                // The call flow gets the user_info uid as a string and the record's is_collect
                // flag.
                FindWorkCallPhoneUtils.callPhone((Activity) context, "",
                        String.valueOf(userInfoBean.getUid()), null, false,
                        null, 1, null, null, listBean.getIs_collect());
            }
        });
        return view;
    }

    public void setCancelCollectionListener(OnCancelCollectionListener cancelCollectionListener) {
        this.cancelCollectionListener = cancelCollectionListener;
    }

    public interface OnCancelCollectionListener{
        void onCancel(int uid, int role_type, int position);
    }

    /**
     * Swaps in the new reference, which may be null, and redraws.
     */
    public void updateList(List<MyLayourServiceBean.ListBean> list) {
        this.list=list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the current list in place. A null argument is ignored, but the current list
     * must be non-null and support addAll.
     */
    public void addList(List<MyLayourServiceBean.ListBean> list) {
        if (list != null) {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live reference; callers that change it must call notifyDataSetChanged
     * themselves.
     */
    public List<MyLayourServiceBean.ListBean> getList() {
        return list;
    }

    static class ServiceViewHolder{
        RoundeImageHashCodeTextLayout roundeImage;
        TextView tv_name;
        TextView tv_find_status;
        TextView tv_contact;
        ImageView iv_authenticated;
        ImageView iv_real_name;
        TextView tv_work_type;
        TextView tv_expect_addr;
        ImageView iv_commando_team;
        TextView tv_introduce;
        TextView tv_cancel;
        ImageView iv_company_auth;
        LinearLayout linearLayout;

        public ServiceViewHolder(View view) {
            roundeImage= view.findViewById(R.id.riv_head);
            tv_name= view.findViewById(R.id.tv_name);
            tv_find_status=view.findViewById(R.id.tv_find_status);
            tv_contact=view.findViewById(R.id.tv_contact);
            iv_authenticated=view.findViewById(R.id.iv_authenticated);
            iv_real_name= view.findViewById(R.id.iv_real_name);
            tv_work_type=view.findViewById(R.id.tv_work_type);
            tv_expect_addr=view.findViewById(R.id.tv_expect_addr);
            iv_commando_team= view.findViewById(R.id.iv_commando_team);
            tv_introduce=view.findViewById(R.id.tv_introduce);
            tv_cancel=view.findViewById(R.id.tv_cancel);
            // R.id.layout is the row container that opens the profile page.
            linearLayout= view.findViewById(R.id.layout);
            iv_company_auth= view.findViewById(R.id.iv_company_auth);
        }
    }
}
