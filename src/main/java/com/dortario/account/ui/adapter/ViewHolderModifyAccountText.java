/*
 * Binds one read-only row of an account-modification list: the row's item type decides which field
 * of a shared work-day record is shown as a label and a value. The constructor stores the record
 * and a click listener once, so every row this holder binds reads the same record. bindHolder uses
 * the list only to look up the item type at the given position. Each known type sets the label,
 * the value text, a grey value colour and which of two separator views shows, while an unknown
 * type blanks both texts.
 */
package com.dortario.account.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.common.JgjWorkDayRecord;
import com.dortario.common.account.AccountBean;
import com.dortario.util.DataUtils;
import com.dortario.util.DateUtil;
import com.jz.common.R;

import java.util.List;

class ViewHolderModifyAccountText extends AccountRecycleViewHolder {

    private TextView tv_name;
    private TextView tv_content;
    private View view_10px, view_1px;
    private Context context;
    /**
     * Every displayed value comes from this record, and the bound AccountBean supplies only the
     * item type.
     */
    private JgjWorkDayRecord jgjWorkDayRecord;
    private NewAccountModifyAdapter.ItemClickListener itemClickListener;

    public ViewHolderModifyAccountText(Context context, View itemView, JgjWorkDayRecord jgjWorkDayRecord,
                                       NewAccountModifyAdapter.ItemClickListener itemClickListener) {
        super(itemView);
        this.jgjWorkDayRecord = jgjWorkDayRecord;
        this.context = context;
        this.itemClickListener = itemClickListener;
        tv_name = itemView.findViewById(R.id.tv_name);
        tv_content = itemView.findViewById(R.id.tv_content);
        // The separators are looked up through a different R class than the text views, and
        // findViewById returns null for an id missing from the inflated view, which would make the
        // setVisibility calls in bindHolder throw.
        view_10px = itemView.findViewById(com.torlanex.jgj.corporate.R.id.view_10px);
        view_1px = itemView.findViewById(com.torlanex.jgj.corporate.R.id.view_1px);
    }

    @Override
    public void bindHolder(int position, List<AccountBean> datas) {
        AccountBean accountBean = datas.get(position);
        // The thin divider is reset first because the default branch never touches separators, so
        // a holder reused after a project row hid it still shows the divider.
        view_1px.setVisibility(View.VISIBLE);
        switch (accountBean.getItem_type()) {
            case "SELECTED_PROJECT":
                tv_name.setText("班组名称");
                // A missing group object and an empty group name both fall back to a blank value,
                // not a placeholder.
                if (jgjWorkDayRecord.getGroup_info() != null && !TextUtils.isEmpty(jgjWorkDayRecord.getGroup_info().getGroup_name())) {
                    tv_content.setText(jgjWorkDayRecord.getGroup_info().getGroup_name());
                } else {
                    tv_content.setText("");
                }
                tv_content.setTextColor(ContextCompat.getColor(context, com.hcs.library_base.R.color.color_999999));
                // The project row is the only one that hides view_1px and shows view_10px instead.
                view_1px.setVisibility(View.GONE);
                view_10px.setVisibility(View.VISIBLE);
                break;
            case "SELECTED_DATE":
                tv_name.setText("日期");
                tv_content.setText("");
                // Work dates of 100 or less leave the value blank, and larger ones are cut up as a
                // year-month-day string. For an 8-character value the length is 8, so the year is
                // characters 0–3, the month 4–5 and the day 6–7. A longer value still takes its
                // last two characters as the day. parseInt throws NumberFormatException on
                // non-digit input.
                if (Integer.parseInt(jgjWorkDayRecord.getWork_date()) > 100) {
                    int length = String.valueOf(jgjWorkDayRecord.getWork_date()).length();
                    String year = String.valueOf(jgjWorkDayRecord.getWork_date()).substring(0, 4);
                    String month = String.valueOf(jgjWorkDayRecord.getWork_date()).substring(4, 6);
                    String day = String.valueOf(jgjWorkDayRecord.getWork_date()).substring(length - 2, length);
                    // initTime1 is the dash-separated form passed to the today/yesterday check,
                    // and initTime is the displayed form with the year, month and day markers.
                    String initTime1 = year + "-" + month + "-" + day;
                    String initTime = year + "年" + month + "月" + day + "日";
                    String accountLunarDate = DateUtil.getAccountLunarDate(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
                    String today = DataUtils.IsToadyOrYesterday(initTime1);
                    String show_date;
                    // The today/yesterday suffix goes straight after the date only when
                    // IsToadyOrYesterday returns a non-empty string, and the lunar date always
                    // follows after a space.
                    if (!TextUtils.isEmpty(today)) {
                        show_date = initTime + today + " " + accountLunarDate;
                    } else {
                        show_date = initTime + " " + accountLunarDate;
                    }
                    tv_content.setText(show_date);
                }
                tv_content.setTextColor(ContextCompat.getColor(context, com.hcs.library_base.R.color.color_999999));
                view_1px.setVisibility(View.VISIBLE);
                view_10px.setVisibility(View.GONE);
                break;
            case "group_member":
                tv_name.setText("班组成员");
                // Missing labour info or an empty name shows the placeholder 无 instead of a blank
                // value.
                if (jgjWorkDayRecord.getLabor_info() != null && !TextUtils.isEmpty(jgjWorkDayRecord.getLabor_info().getReal_name())) {
                    tv_content.setText(jgjWorkDayRecord.getLabor_info().getReal_name());
                } else {
                    tv_content.setText("无");
                }
                tv_content.setTextColor(ContextCompat.getColor(context, com.hcs.library_base.R.color.color_999999));
                view_1px.setVisibility(View.VISIBLE);
                view_10px.setVisibility(View.GONE);
                break;
            case "ALL_TYPE":
                tv_name.setText("包工类型");
                String s;
                // Only accounts type 5 gets 按天记工, and every other value, 8 included, shows 按量记工.
                if (jgjWorkDayRecord.getAccounts_type() == 5) {
                    s = "按天记工";
                } else {
                    s = "按量记工";
                }
                tv_content.setText(s);
                tv_content.setTextColor(ContextCompat.getColor(context, com.hcs.library_base.R.color.color_999999));
                view_1px.setVisibility(View.VISIBLE);
                view_10px.setVisibility(View.GONE);
                break;
            case "bill_type":
                tv_name.setText("记工方式");
                // Accounts types 5 and 8 wrap the bill-type text in their own prefix, and any
                // other type shows it bare. Bill type 1 selects 记人数, and any other value selects
                // 记具体人员.
                if (jgjWorkDayRecord.getAccounts_type() == 5) {
                    tv_content.setText("按工天记（" + ((jgjWorkDayRecord.getBill_type() == 1) ? "记人数" : "记具体人员") + ")");
                } else if (jgjWorkDayRecord.getAccounts_type() == 8) {
                    tv_content.setText("按工程量记（" + ((jgjWorkDayRecord.getBill_type() == 1) ? "记人数" : "记具体人员") + ")");
                } else {
                    tv_content.setText((jgjWorkDayRecord.getBill_type() == 1) ? "记人数" : "记具体人员");
                }
                tv_content.setTextColor(ContextCompat.getColor(context, com.hcs.library_base.R.color.color_999999));
                view_1px.setVisibility(View.VISIBLE);
                view_10px.setVisibility(View.GONE);
                break;
            default:
                // Unknown item types clear both texts but keep the separator visibility and text
                // colour left by the previous binding.
                tv_name.setText("");
                tv_content.setText("");
                break;
        }
    }
}
