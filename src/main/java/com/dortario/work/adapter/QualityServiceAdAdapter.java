/*
 * Renders QualityServiceBean.ListBean records as item_quality_service rows on top of
 * BaseAdAdapter; this subclass supplies the holder through createViewHolder, the layout through
 * getResLayoutId, and the binding through bindData. bindQualityServiceData fills name, status,
 * work-type and expected-place tags, nationality, age, badges and project experience. It then
 * attaches one shared click listener to six views and dispatches by view id. Tapping the info area
 * can mark the record as browsed and refresh, then opens a profile page whose query carries role,
 * uid, a dialog preference and optional WeChat settings. Browsed records are redrawn with grey
 * text and half alpha.
 */
package com.dortario.work.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.activity.X5WebViewActivity;
import com.dortario.adapter.BaseAdAdapter;
import com.dortario.application.UclientApplication;
import com.dortario.common.UserInfo;
import com.dortario.util.AppPermissionDialogUtil;
import com.dortario.util.NameUtil;
import com.dortario.util.SPUtils;
import com.dortario.util.Utils;
import com.dortario.widget.IncludeJgjImgRoundeImageHashCodeTextLayout;
import com.dortario.widget.WrapGridview;
import com.dortario.work.bean.QualityServiceBean;
import com.dortario.work.utils.AuthDialogUtils;
import com.dortario.work.utils.FindWorkCallPhoneUtils;
import com.dortario.work.utils.WorkUtil;
import com.dortario.work.weight.ExpectAddrTagView;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.LUtils;

import java.util.List;
import java.util.Map;

public class QualityServiceAdAdapter extends BaseAdAdapter<QualityServiceAdAdapter.QualityServiceViewHolder> {

    // 数据列表
    private List<Object> list;
    /**
     * Kept as an Activity because the dialogs, the login check and the web page launches all take
     * one.
     */
    private Activity context;

    public QualityServiceAdAdapter(Activity context, List list, int type, boolean isItem) {
        // The base class gets the same list and context, plus fixed arguments 3 and true.
        super(list, context, 3, true);
        this.context = context;
        // Same reference that was handed to the base class; getList returns it.
        this.list = list;
    }

    @Override
    public QualityServiceViewHolder createViewHolder(View viewItem) {
        return new QualityServiceViewHolder(viewItem);
    }

    @Override
    public void bindData(QualityServiceViewHolder holder, Object data, int position) {
        // The cast assumes every item reaching bindData is a ListBean; any other type throws
        // ClassCastException.
        bindQualityServiceData(holder, (QualityServiceBean.ListBean) data, position);

    }

    static class QualityServiceViewHolder extends AdViewHolder {
        IncludeJgjImgRoundeImageHashCodeTextLayout roundedImageView;
        TextView txtName, txtExpectationPlace;
        TextView txtFindStatus;
        TextView tv_contact;
        ImageView iv_authenticated;
        ImageView iv_real_name;
        WrapGridview gridView;
        RelativeLayout rl_pro, rl_info;
        TextView tv_pro_name, tv_desc;

        ImageView iv_commando_team;
        ImageView iv_company_auth;

        LinearLayout layout_tag;
        ExpectAddrTagView expectAddrTagView;

        TextView txtNation, txtAge;
        TextView txtActiveStatus;

        ExpectAddrTagView workTypeExprect;
        TextView txtDescForRoler;
        View layoutRoler;

        /**
         * Each id must exist in item_quality_service, otherwise the matching field stays null and
         * binding fails on it.
         */
        public QualityServiceViewHolder(View view) {
            super(view);
            roundedImageView = view.findViewById(R.id.riv_head);
            txtExpectationPlace = view.findViewById(R.id.txt_expectation_place);
            txtName = view.findViewById(R.id.tv_name);
            txtFindStatus = view.findViewById(R.id.tv_find_status);
            tv_contact = view.findViewById(R.id.tv_contact);
            iv_authenticated = view.findViewById(R.id.iv_authenticated);
            iv_real_name = view.findViewById(R.id.iv_real_name);
            tv_pro_name = view.findViewById(R.id.tv_pro_name);
            tv_desc = view.findViewById(R.id.tv_desc);
            gridView = view.findViewById(R.id.gridView);
            rl_info = view.findViewById(R.id.rl_info);
            iv_commando_team = view.findViewById(R.id.iv_commando_team);
            iv_company_auth = view.findViewById(R.id.iv_company_auth);
            rl_pro = view.findViewById(R.id.rl_pro);
            expectAddrTagView = view.findViewById(R.id.tag_view);
            layout_tag = view.findViewById(R.id.layout_tag);
            txtActiveStatus = view.findViewById(R.id.txt_active_status);
            workTypeExprect = view.findViewById(R.id.work_type_exprect);
            txtDescForRoler = view.findViewById(R.id.txt_desc_for_roler);
            expectAddrTagView = view.findViewById(R.id.tag_view);
            layoutRoler = view.findViewById(R.id.layout_roler);
            txtNation = view.findViewById(R.id.tv_nation);
            txtAge = view.findViewById(R.id.tv_age);
        }
    }

    private void bindQualityServiceData(QualityServiceViewHolder holder, QualityServiceBean.ListBean bean, int position) {
        UserInfo userInfo = bean.getUser_info();
        // user_info must be non-null, since it is dereferenced with no check; the row position is
        // passed to setView.
        holder.roundedImageView.setView(userInfo.getHead_pic(), userInfo.getReal_name(), position);
        LUtils.e("head url---https://api.jobs-site.example/" + userInfo.getHead_pic());
        holder.txtName.setText(NameUtil.setName(userInfo.getReal_name()));
        // An empty status clears the text so a recycled row does not show the previous user's
        // status.
        if (!TextUtils.isEmpty(userInfo.getWork_status())) {
            holder.txtFindStatus.setText("[" + userInfo.getWork_status() + "]");
        } else {
            holder.txtFindStatus.setText("");
        }
        List<QualityServiceBean.ListBean.WorkInfoBean> workInfoList = bean.getWork_info();
        // The work-type block hides when work_info is null or empty; otherwise the tags come from
        // that list.
        if (workInfoList == null || bean.getWork_info().isEmpty()) {
            holder.layoutRoler.setVisibility(View.GONE);
        } else {
            holder.layoutRoler.setVisibility(View.VISIBLE);
            holder.txtDescForRoler.setText("工种：");
            holder.workTypeExprect.setAdapter(new ExpectAddrTagAdapter(context, bean.getWork_info()));
            holder.workTypeExprect.setVisibility(View.VISIBLE);
        }

        //期望工作地
        if (TextUtils.isEmpty(userInfo.getExpect_addr_str())) {
            // Visibility is decided by expect_addr_str, but the tags are built from
            // expect_addr_arr.
            holder.layout_tag.setVisibility(View.GONE);
        } else {
            holder.layout_tag.setVisibility(View.VISIBLE);
            ExpectAddrTagAdapter tagAdapter = new ExpectAddrTagAdapter(context);
            tagAdapter.setList(userInfo.getExpect_addr_arr());
            holder.expectAddrTagView.setAdapter(tagAdapter);

        }
        if (!TextUtils.isEmpty(userInfo.getNationality())) {
            holder.txtNation.setVisibility(View.VISIBLE);
            holder.txtNation.setText(userInfo.getNationality());
        } else {
            holder.txtNation.setVisibility(View.GONE);
        }
        // Age 0 means unknown and hides the field; an age of 25 shows as 25 followed by the unit
        // suffix.
        if (userInfo.getAge() == 0) {
            holder.txtAge.setVisibility(View.GONE);
        } else {
            holder.txtAge.setVisibility(View.VISIBLE);
            holder.txtAge.setText(userInfo.getAge() + "岁");

        }

        // These only choose the badge image; whether each badge shows is decided further down.
        if (bean.getIs_auth() == 1) {
            holder.iv_authenticated.setImageResource(R.drawable.is_auth);
        }
        if (bean.getIs_verified() == 1) {
            holder.iv_real_name.setImageResource(R.drawable.icon_real_name);
        }
        if (bean.getIs_commando() == 1) {
            holder.iv_commando_team.setImageResource(R.drawable.is_commando);
        }

        //经验主
        QualityServiceBean.ListBean.ExperienceListBean ex_bean = bean.getExperience_list();
        // The project block needs both an experience entry and a non-empty pro_name. Inside it,
        // the description and image grid each hide on their own when empty.
        if (ex_bean != null) {
            if (!TextUtils.isEmpty(ex_bean.getPro_name())) {
                holder.rl_pro.setVisibility(View.VISIBLE);
                holder.tv_pro_name.setText(ex_bean.getPro_name());
                if (!TextUtils.isEmpty(ex_bean.getPro_desc())) {
                    holder.tv_desc.setVisibility(View.VISIBLE);
                    holder.tv_desc.setText(ex_bean.getPro_desc());
                } else {
                    holder.tv_desc.setVisibility(View.GONE);
                }
                if (ex_bean.getPro_imgs() == null || ex_bean.getPro_imgs().size() <= 0) {
                    holder.gridView.setVisibility(View.GONE);
                } else {
                    holder.gridView.setVisibility(View.VISIBLE);
                    // The uid is parsed with Integer.parseInt, so a non-numeric uid throws
                    // NumberFormatException during binding.
                    QualityServiceGrideAdapter adapter = new QualityServiceGrideAdapter(context, ex_bean.getPro_imgs(), bean.getRole_type(), Integer.parseInt(userInfo.getUid()));
                    holder.gridView.setAdapter(adapter);
                }
            } else {
                holder.rl_pro.setVisibility(View.GONE);
            }
        } else {
            holder.rl_pro.setVisibility(View.GONE);
        }

        // Same badge rule as elsewhere: a flag must be exactly 1, and company auth hides the plain
        // authenticated badge. For example, is_auth 1 with is_company_auth 1 shows only the
        // company icon.
        holder.iv_real_name.setVisibility(bean.getIs_verified() == 1 ? View.VISIBLE : View.GONE);
        holder.iv_commando_team.setVisibility(bean.getIs_commando() == 1 ? View.VISIBLE : View.GONE);
        holder.iv_authenticated.setVisibility(bean.getIs_auth() == 1 && bean.getIs_company_auth() == 0 ? View.VISIBLE : View.GONE);
        holder.iv_company_auth.setVisibility(bean.getIs_company_auth() == 1 ? View.VISIBLE : View.GONE);

        // Built per bind so it captures this row's bean and userInfo; one instance serves every
        // clickable view, told apart by id.
        View.OnClickListener listener = v -> {
            switch (v.getId()) {
                case R.id.iv_authenticated: {
                    AuthDialogUtils.showAuthDialog(context, 1);
                    break;
                }
                case R.id.iv_commando_team: {
                    AuthDialogUtils.showAuthDialog(context, 2);
                    break;
                }
                case R.id.iv_company_auth: {
                    AuthDialogUtils.toCompanyAuth(context, bean.getUid() + "");
                    break;
                }
                case R.id.tv_contact: {
                    // With a token the call starts at once. Without one, accessLogin runs instead;
                    // returning or breaking after it has the same effect, since nothing follows
                    // the switch.
                    if (!TextUtils.isEmpty(UclientApplication.getToken())) {
                        FindWorkCallPhoneUtils.callPhone(context, "",
                                String.valueOf(userInfo.getUid()), null, false,
                                null, 1, null, null, bean.getIs_collect());

                    } else {
                        if (!AppPermissionDialogUtil.accessLogin(context, 1)) {
                            return;
                        }
                    }
                    break;
                }
                case R.id.iv_real_name: {
                    AuthDialogUtils.showVerifiedDialog(context);
                    break;
                }
                case R.id.rl_info: {
                    //设置已查看
                    if (!WorkUtil.checkBrowseUid(userInfo.getUid(), "list")) {
                        bean.setBrowse(true);
                        notifyDataSetChanged();
                    }
                    StringBuilder urlBuilder = new StringBuilder();
                    // The stored call-dialog preference goes into the query as 1 or 0.
                    boolean dialogStatus = SPUtils.getCallPhoneWorkerDialogStatus(context);
                    urlBuilder.append("https://h5.jobs-site.example/job/userinfo?showWorkStatus=1");
                    urlBuilder.append("&role_type=" + bean.getRole_type());
                    urlBuilder.append("&search=true&uid=" + userInfo.getUid());
                    urlBuilder.append("&dialogStatus=" + (dialogStatus ? 1 : 0));

                    // The switch and wechat parameters are appended only when the map exists and
                    // each value is non-empty, so either may be absent from the URL.
                    Map<String, String> wechatMap = Utils.getWechatCountData(context);
                    if (wechatMap != null) {
                        if (!TextUtils.isEmpty(wechatMap.get("switch"))) {
                            urlBuilder.append("&isSwitch=" + wechatMap.get("switch"));
                        }
                        if (!TextUtils.isEmpty(wechatMap.get("wechat"))) {
                            urlBuilder.append("&wechat_account=" + wechatMap.get("wechat"));
                        }
                    }
                    X5WebViewActivity.actionStart(context, urlBuilder.toString());
                }
            }
        };

        // Listeners are set again on each bind so a recycled row acts on the record it now shows.
        holder.tv_contact.setOnClickListener(listener);
        holder.rl_info.setOnClickListener(listener);
        holder.iv_real_name.setOnClickListener(listener);
        holder.iv_authenticated.setOnClickListener(listener);
        holder.iv_commando_team.setOnClickListener(listener);
        holder.iv_company_auth.setOnClickListener(listener);

        // Both branches set every styled view, so a recycled row never keeps greyed styling from a
        // browsed record, and vice versa.
        if (bean.isBrowse()) {
            holder.txtName.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_999999));
            holder.txtNation.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_999999));
            holder.txtAge.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_999999));
            holder.txtActiveStatus.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_999999));
            holder.txtFindStatus.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_999999));
            holder.txtDescForRoler.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_999999));
            holder.txtExpectationPlace.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_999999));

            holder.expectAddrTagView.setAlpha(0.5f);
            holder.workTypeExprect.setAlpha(0.5f);
            holder.rl_pro.setAlpha(0.5f);

        } else {
            holder.txtName.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_333333));
            holder.txtNation.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_333333));
            holder.txtAge.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_333333));
            holder.txtActiveStatus.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_333333));
            // Unbrowsed rows show the find status in the primary colour rather than the plain text
            // colour.
            holder.txtFindStatus.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.scaffold_primary));
            holder.txtDescForRoler.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_333333));
            holder.txtExpectationPlace.setTextColor(ContextCompat.getColor(context.getApplicationContext(), R.color.color_404040));
            holder.expectAddrTagView.setAlpha(1f);
            holder.workTypeExprect.setAlpha(1f);
            holder.rl_pro.setAlpha(1f);
        }


    }

    @Override
    public void updateList(List list) {
        // Delegates unchanged; the data replacement happens in the base class.
        super.updateList(list);
    }

    @Override
    public void addList(List list) {
        super.addList(list);
    }

    public List<Object> getList() {
        return list;
    }

    @Override
    public int getResLayoutId() {
        // The base class uses this layout for each row, so it must contain every id looked up in
        // QualityServiceViewHolder.
        return R.layout.item_quality_service;
    }
}
