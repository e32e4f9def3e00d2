/*
 * Binds company summaries to rows of a company picker list. Each row shows the company name, with
 * every literal match of the current search text coloured in the primary colour, plus a role
 * badge, trial or purchase info with an expiry date, and the creator's name. A row whose group id
 * equals the global group id or belong-company id is treated as the current company: it gets a
 * tick and a different background, and it shows no divider, nor does the row above it.
 * setSearchContent redraws every row with the new highlight. Row taps go through a fast-click
 * guard to the AdapterView-style listener set by setOnItemClickListener.
 */
package com.dortario.fragment.home.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.dortario.constance.GlobalVariable;
import com.dortario.util.FastClickUtil;
import com.torlanex.jgj.corporate.databinding.ItemHomeFunctionCompanyPopwindowListBinding;
import com.torlanex.scaffold.adapter.CommonViewBindingAdapter;
import com.torlanex.scaffold.jgjui.layout.JGJUITextView;
import com.torlanex.useri.R;
import com.jz.basic.recyclerview.viewholder.ViewBindingHolder;
import com.jz.basic.tools.date.DateUtils;
import com.jz.workspace.bean.resp.CompanySummaryResp;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CompanySelectListAdapter extends CommonViewBindingAdapter<CompanySummaryResp.Company, ItemHomeFunctionCompanyPopwindowListBinding> {

    /**
     * A null or empty value turns highlighting off; change it through setSearchContent so the list
     * is redrawn.
     */
    private String searchContent;
    /**
     * It is called with a null parent view and an id of 0, so listeners can rely only on the
     * clicked view and the position.
     */
    private AdapterView.OnItemClickListener onItemClickListener;
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CompanySelectListAdapter(List<CompanySummaryResp.Company> orientationItemAlarmBeans) {
        super(orientationItemAlarmBeans);
    }

    @Override
    public ViewBindingHolder<ItemHomeFunctionCompanyPopwindowListBinding> onCreateViewBindingHolder(ViewGroup parent, int viewType) {
        return new ViewBindingHolder<>(ItemHomeFunctionCompanyPopwindowListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void handleViewData(ViewBindingHolder<ItemHomeFunctionCompanyPopwindowListBinding> holder, CompanySummaryResp.Company resp) {
        Context context = holder.viewBinding.getRoot().getContext();
        // Read at bind time and captured by the click lambda below, so a tap reports the position
        // this row had when it was last bound.
        int layoutPosition = holder.getLayoutPosition();
        String companyName = resp.getName();
        if (!TextUtils.isEmpty(searchContent)) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(companyName);
            // 搜索内容按字面匹配
            Pattern pattern = Pattern.compile(Pattern.quote(searchContent));
            Matcher matcher = pattern.matcher(companyName);
            int start = 0;
            int end = 0;
            while (matcher.find()) {
                start = matcher.start();
                end = matcher.end();
                spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.scaffold_primary)), start,
                        end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.viewBinding.tvCompanyName.setText(spannableStringBuilder);
        } else {
            holder.viewBinding.tvCompanyName.setText(companyName);
        }
        // Default badge colours are set on every bind because holders are recycled; role 1 then
        // overrides them, and without this reset a reused row would keep role 1's colours.
        holder.viewBinding.tvIdentity.setBorderColor(ContextCompat.getColor(context, R.color.scaffold_primary));
        holder.viewBinding.tvIdentity.setTextColor(ContextCompat.getColor(context, R.color.scaffold_primary));
        String identityText = "";
        Integer roleId = resp.getRole();
        // A null role, or any value outside 1 to 6, leaves the text empty, which hides the badge
        // below.
        if (roleId != null) {
            switch (resp.getRole()) {
                case 1:
                    holder.viewBinding.tvIdentity.setBorderColor(ContextCompat.getColor(context, com.jz.common.R.color.scaffold_table_a50));
                    holder.viewBinding.tvIdentity.setTextColor(ContextCompat.getColor(context, com.jz.common.R.color.scaffold_table));
                    identityText = "我加入的";
                    break;
                case 2:
                    identityText = "我创建的";
                    break;
                case 3:
                    identityText = "我是管理员之一";
                    break;
                case 4:
                    identityText = "数据来源人";
                    break;
                case 5:
                    identityText = "管理员兼数据来源人";
                    break;
                case 6:
                    identityText = "记工员";
                    break;
            }
        }
        JGJUITextView tvIdentity = holder.viewBinding.tvIdentity;
        tvIdentity.setVisibility(TextUtils.isEmpty(identityText) ? View.GONE : View.VISIBLE);
        holder.viewBinding.tvIdentity.setText(identityText);
        CompanySummaryResp.AuthInfo authInfo = resp.getAuth();
        // Both lines are hidden first so recycled rows don't keep old text. Only status 0 (trial
        // days) and status 2 (bought days) show them; any other status, or a null auth, leaves
        // them hidden.
        holder.viewBinding.tvBuyTime.setVisibility(View.GONE);
        holder.viewBinding.tvBuyDate.setVisibility(View.GONE);
        if (authInfo != null) {
            if (Objects.equals(authInfo.getStatus(),0)) {
                holder.viewBinding.tvBuyTime.setText("试用期(" + authInfo.getFreeDay() + "天)");
                // The expiry time is passed as a string, treated as a seconds timestamp and shown
                // as yyyy/MM/dd.
                String expireTimeString = DateUtils.formatSecondsTimestampString(String.valueOf(authInfo.getExpireTime()), "yyyy/MM/dd");
                holder.viewBinding.tvBuyDate.setText(String.format("有效期至：%s", expireTimeString));
                holder.viewBinding.tvBuyTime.setVisibility(View.VISIBLE);
                holder.viewBinding.tvBuyDate.setVisibility(View.VISIBLE);
            } else if (Objects.equals(authInfo.getStatus(),2)) {
                holder.viewBinding.tvBuyTime.setText("已购买(" + authInfo.getBuyDay() + "天)");
                String expireTimeString = DateUtils.formatSecondsTimestampString(String.valueOf(authInfo.getExpireTime()), "yyyy/MM/dd");
                holder.viewBinding.tvBuyDate.setText(String.format("有效期至：%s", expireTimeString));
                holder.viewBinding.tvBuyTime.setVisibility(View.VISIBLE);
                holder.viewBinding.tvBuyDate.setVisibility(View.VISIBLE);
            }
        }
        String creatName = "";
        if (resp.getCreatorUserInfo() != null) {
            creatName = resp.getCreatorUserInfo().getName();
        }
        // Without creator info the label still shows, followed by an empty name.
        holder.viewBinding.tvCompanyCreateUser.setText("创建者：" + creatName);
        // The group id is turned into a string to compare with the global ids, so a null group id
        // is compared as "null".
        if (TextUtils.equals(GlobalVariable.getGroupId(), String.valueOf(resp.getGroupId())) ||
                TextUtils.equals(GlobalVariable.getBelongCompanyId(), String.valueOf(resp.getGroupId()))) {
            //当前登录的企业
            holder.viewBinding.ivSelect.setVisibility(View.VISIBLE);
            holder.viewBinding.getRoot().setBackgroundResource(com.jz.common.R.drawable.common_bg_surface_bottom_light_r8);
        } else {
            holder.viewBinding.ivSelect.setVisibility(View.GONE);
            holder.viewBinding.getRoot().setBackgroundResource(com.jz.common.R.drawable.common_select_bg_surface_top_bottom_light_r8);
        }
        // The divider is hidden with INVISIBLE, which keeps its space, for the last row, the
        // current company row and the row right before it. For example, with four rows and the
        // current company at index 2, rows 1, 2 and 3 hide it and only row 0 shows it.
        if (layoutPosition == getItemCount() - 1 || holder.viewBinding.ivSelect.getVisibility() == View.VISIBLE || getNextGroupIdSelect(layoutPosition)) {
            holder.viewBinding.viewLine.setVisibility(View.INVISIBLE);
        } else {
            holder.viewBinding.viewLine.setVisibility(View.VISIBLE);
        }
        holder.viewBinding.getRoot().setOnClickListener(v -> {
            // Taps that fall within the guard's window for this key are dropped before the
            // listener runs.
            if (FastClickUtil.isSafeFastDoubleClick("CompanySelectListAdapter")) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, v, layoutPosition, 0L);
                }
            }

        });

    }


    /**
     * Applies the same current-company test to the following row; getItemOrNull gives null past
     * the end, which counts as not selected.
     */
    private boolean getNextGroupIdSelect(int position){
        CompanySummaryResp.Company nextCompany = getItemOrNull(position+1);
        if (nextCompany == null) {
            return false;
        }
        return TextUtils.equals(GlobalVariable.getGroupId(), String.valueOf(nextCompany.getGroupId())) ||
                TextUtils.equals(GlobalVariable.getBelongCompanyId(), String.valueOf(nextCompany.getGroupId()));
    }
}
