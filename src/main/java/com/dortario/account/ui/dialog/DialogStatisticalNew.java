/*
 * Shows a read-only summary of work records between two times: the start and end labels, then five
 * stacked rows for hour-based work, attendance-based work, contract work, expenses and
 * settlements. fillData reads the five sub-records from the passed info and substitutes a
 * zero-filled record for any that is null. generateView then inflates one row per record in that
 * fixed order, and bindChildData fills each row according to the record's accounts type. The close
 * icon dismisses the dialog.
 */
package com.dortario.account.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.common.StatisticsWorkDayRecordInfo;
import com.dortario.util.AccountUtil;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;

import java.text.MessageFormat;

/**
 * Built entirely in the constructor; it has no setters, so new data means a new dialog.
 */
public class DialogStatisticalNew extends Dialog implements View.OnClickListener {

    /**
     * Kept for the AccountUtil formatting calls in bindChildData, which take the activity rather
     * than the dialog context.
     */
    private Activity activity;

    /**
     * The layout must be set before fillData, because fillData and generateView look up views in
     * it.
     */
    public void createLayout(StatisticsWorkDayRecordInfo info, String startTime, String endTime) {
        setContentView(R.layout.dialog_statistical_new);
        fillData(info, startTime, endTime);
        findViewById(com.torlanex.workerimpl.R.id.img_close).setOnClickListener(this);
    }

    /**
     * 填充数据
     *
     * @param startTime 开始时间
     * @param endTime   截至时间
     */
    private void fillData(StatisticsWorkDayRecordInfo statistics_map, final String startTime, final String
            endTime) {
        TextView txtStartTime = findViewById(R.id.start_time_value_text);
        TextView txtEndTime = findViewById(R.id.end_time_value_text);
        txtStartTime.setText(Html.fromHtml(Utils.getHtmlColor666666("开始时间：") + Utils.getHtmlColor000000(startTime)));
        txtEndTime.setText(Html.fromHtml(Utils.getHtmlColor666666("截止时间：") + Utils.getHtmlColor000000(endTime)));


        // statistics_map must be non-null; only its five sub-records may be missing.
        StatisticsWorkDayRecordInfo work_type = statistics_map.getWork_type();
        StatisticsWorkDayRecordInfo attendance_type = statistics_map.getAttendance_type();
        StatisticsWorkDayRecordInfo contract_type = statistics_map.getContract_type();
        StatisticsWorkDayRecordInfo expend_type = statistics_map.getExpend_type();
        StatisticsWorkDayRecordInfo balance_type = statistics_map.getBalance_type();
        //按工作日，项目点工统计
        if (work_type == null) {
            work_type = new StatisticsWorkDayRecordInfo();
            work_type.setAccounts_type(1);
            work_type.setManhour("0");
            work_type.setOvertime("0");
            work_type.setWorking_hours("0");
            work_type.setOvertime_hours("0");
            work_type.setAmounts("0.00");
        }
        //按考勤点工统计
        if (attendance_type == null) {
            // Zero-filled record with accounts type 5, matching the attendance branch in
            // bindChildData.
            attendance_type = new StatisticsWorkDayRecordInfo();
            attendance_type.setAccounts_type(5);
            attendance_type.setManhour("0");
            attendance_type.setOvertime("0");
            attendance_type.setWorking_hours("0");
            attendance_type.setOvertime_hours("0");
            attendance_type.setAmounts("0.00");
        }
        //按劳务包工统计
        if (contract_type == null) {
            // Contract, expense and settlement defaults only need an amount, since their branches
            // read the amount and total and no hour fields.
            contract_type = new StatisticsWorkDayRecordInfo();
            contract_type.setAccounts_type(8);
            contract_type.setAmounts("0.00");
        }
        //按支出统计
        if (expend_type == null) {
            // Accounts type 3 routes this default to the expense branch.
            expend_type = new StatisticsWorkDayRecordInfo();
            expend_type.setAccounts_type(3);
            expend_type.setAmounts("0.00");
        }
        //按结算统计
        if (balance_type == null) {
            // Accounts type 4 routes this default to the settlement branch.
            balance_type = new StatisticsWorkDayRecordInfo();
            balance_type.setAccounts_type(4);
            balance_type.setAmounts("0.00");
        }
        // Every argument here is non-null, whether it came from the server data or from a default
        // above.
        generateView(work_type, attendance_type, contract_type, expend_type, balance_type);
    }

    /**
     * 创建子view
     */
    private void generateView(StatisticsWorkDayRecordInfo work_type,
                              StatisticsWorkDayRecordInfo attendance_type,
                              StatisticsWorkDayRecordInfo contract_type,
                              StatisticsWorkDayRecordInfo expend_type,
                              StatisticsWorkDayRecordInfo balance_type
    ) {
        // All rows are added to view_root below whatever the layout already holds.
        ViewGroup viewGroup = findViewById(R.id.view_root);
        // The loop and switch fix the row order at 0 hour-based, 1 attendance, 2 contract, 3
        // expense, 4 settlement; each index builds exactly one row.
        for (int i = 0; i < 5; i++) {
            switch (i) {
                case 0:
                    // The first two rows use the item layout with hour fields; the last three use
                    // the layout with a bill count.
                    View project_item = getAccountView(R.layout.item_child_statistics);
                    bindChildData(project_item, work_type);
                    viewGroup.addView(project_item);
                    break;
                case 1:
                    View attendance_item = getAccountView(R.layout.item_child_statistics);
                    bindChildData(attendance_item, attendance_type);
                    viewGroup.addView(attendance_item);
                    break;
                case 2:
                    View contract_item = getAccountView(R.layout.item_child_bill_num_statistics);
                    bindChildData(contract_item, contract_type);
                    viewGroup.addView(contract_item);
                    break;
                case 3:
                    View expend_item = getAccountView(R.layout.item_child_bill_num_statistics);
                    bindChildData(expend_item, expend_type);
                    viewGroup.addView(expend_item);
                    break;
                case 4:
                    View balance_item = getAccountView(R.layout.item_child_bill_num_statistics);
                    bindChildData(balance_item, balance_type);
                    viewGroup.addView(balance_item);
                    break;
            }
        }
    }

    private View getAccountView(int layoutRes) {
        // Inflating with a null parent ignores the item root's own layout attributes, so each row
        // takes the parent's default layout params when it is added.
        return LayoutInflater.from(getContext()).inflate(layoutRes, null);
    }


    /**
     * The branch is picked by the record's accounts type, not by its position; a type outside 1,
     * 3, 4, 5 and 8 gets only its amount and a hidden icon.
     */
    private View bindChildData(View itemView, StatisticsWorkDayRecordInfo account) {
        TextView txtAmounts = itemView.findViewById(R.id.txt_amounts);
        TextView txtAccountTypeDesc = itemView.findViewById(R.id.txt_account_type_desc);
        TextView txtAccountTypeName = itemView.findViewById(R.id.txt_account_type_name);
        // The click arrow is hidden on every row because rows in this summary are not clickable.
        itemView.findViewById(R.id.img_click_icon).setVisibility(View.GONE);
        // The amount string is shown as given, for example "0.00" for a defaulted record.
        txtAmounts.setText(account.getAmounts());
        TextView txtDesc1;
        TextView txtDesc2;
        TextView txtDesc3;
        TextView txtDesc1Value;
        TextView txtDesc2Value;
        TextView txtDesc3Value;
        switch (account.getAccounts_type()) {
            case 1:
                txtDesc1 = itemView.findViewById(R.id.txt_desc1);
                txtDesc2 = itemView.findViewById(R.id.txt_desc2);
                txtDesc3 = itemView.findViewById(R.id.txt_desc3);
                txtDesc1Value = itemView.findViewById(R.id.txt_desc1_value);
                txtDesc2Value = itemView.findViewById(R.id.txt_desc2_value);
                txtDesc3Value = itemView.findViewById(R.id.txt_desc3_value);
                // The hour-based row shows only two label and value pairs, so the third pair is
                // hidden.
                txtDesc3.setVisibility(View.GONE);
                txtDesc3Value.setVisibility(View.GONE);
                txtDesc1.setText("上班:");
                txtDesc2.setText("加班:");

                // The working-hours line and the overtime line below use the same formatter and
                // differ only in the fourth flag and in which hour and count fields they pass.
                txtDesc1Value.setText(AccountUtil.getRecordTypeForManhour(activity, false, true, true, account
                        .getWorking_hours(), account.getManhour()));
                txtDesc2Value.setText(AccountUtil.getRecordTypeForManhour(activity, false, true, false, account
                        .getOvertime_hours(), account.getOvertime()));

                txtAccountTypeName.setText(R.string.pricemode_hour);
                txtAccountTypeDesc.setVisibility(View.GONE);
                txtAmounts.setTextColor(ContextCompat.getColor(getContext().getApplicationContext(),
                        com.torlanex.useri.R.color.scaffold_primary));
                break;
            // Contract row: the bill-count view is looked up here because only the bill-count
            // layout has it.
            case 8:
                TextView txtBillNum = itemView.findViewById(R.id.txt_bill_num);
                // The total is placed in the message pattern before the unit, so a total of 3
                // shows as 3笔.
                txtBillNum.setText(MessageFormat.format("{0}笔", account.getTotal()));
                txtAccountTypeName.setText(R.string.contract);
                txtAccountTypeDesc.setText(R.string.contract_num_unit);
                txtAccountTypeDesc.setVisibility(View.VISIBLE);
                txtAmounts.setTextColor(ContextCompat.getColor(getContext().getApplicationContext(),
                        com.torlanex.useri.R.color.scaffold_primary));
                break;
            case 3://支出
                // Reuses the txtBillNum variable declared in case 8, which is in scope across the
                // switch; it is reassigned before use.
                txtBillNum = itemView.findViewById(R.id.txt_bill_num);
                txtBillNum.setText(MessageFormat.format("{0}笔", account.getTotal()));
                txtAccountTypeName.setText(R.string.borrow);
                txtAccountTypeDesc.setVisibility(View.GONE);
                txtAmounts.setTextColor(ContextCompat.getColor(getContext().getApplicationContext(),
                        R.color.borrow_color));
                break;
            // Settlement uses the same bill-count layout and color as expenses, with its own name
            // string.
            case 4:
                txtBillNum = itemView.findViewById(R.id.txt_bill_num);
                txtBillNum.setText(MessageFormat.format("{0}笔", account.getTotal()));
                txtAccountTypeName.setText(R.string.settlement);
                txtAccountTypeDesc.setVisibility(View.GONE);
                txtAmounts.setTextColor(ContextCompat.getColor(getContext().getApplicationContext(),
                        R.color.borrow_color));
                break;
            // The attendance row fills its two pairs like the hour-based row; the third pair ends
            // hidden.
            case 5:
                txtDesc1 = itemView.findViewById(R.id.txt_desc1);
                txtDesc2 = itemView.findViewById(R.id.txt_desc2);
                txtDesc3 = itemView.findViewById(R.id.txt_desc3);
                txtDesc1Value = itemView.findViewById(R.id.txt_desc1_value);
                txtDesc2Value = itemView.findViewById(R.id.txt_desc2_value);
                txtDesc3Value = itemView.findViewById(R.id.txt_desc3_value);
                txtDesc3.setVisibility(View.VISIBLE);
                txtDesc3Value.setVisibility(View.VISIBLE);
                txtDesc1.setText("上班:");
                txtDesc2.setText("加班:");
                txtDesc3.setVisibility(View.GONE);
                txtDesc3Value.setVisibility(View.GONE);

                txtDesc1Value.setText(AccountUtil.getRecordTypeForManhour(activity, false, true, true, account
                        .getWorking_hours(), account.getManhour()));
                txtDesc2Value.setText(AccountUtil.getRecordTypeForManhour(activity, false, true, false, account
                        .getOvertime_hours(), account.getOvertime()));
                // The attendance row uses the contract name string with the day-unit description
                // shown.
                txtAccountTypeName.setText(R.string.contract);
                txtAccountTypeDesc.setText(R.string.contract_day_unit);
                txtAccountTypeDesc.setVisibility(View.VISIBLE);
                txtAmounts.setTextColor(ContextCompat.getColor(getContext(), com.torlanex.useri.R.color.scaffold_primary));
                break;
        }
        return itemView;
    }

    @Override
    public void onClick(View v) {

        // Only the close icon is wired to this listener, so any click here closes the dialog.
        dismiss();
    }

    /**
     * The activity is stored before createLayout, because bindChildData needs it while the rows
     * are built.
     */
    public DialogStatisticalNew(Activity ctx, StatisticsWorkDayRecordInfo statistics_map, String startTime, String
            endTime) {
        super(ctx, com.torlanex.workerimpl.R.style.Custom_Progress);
        activity = ctx;
        createLayout(statistics_map, startTime, endTime);
        commendAttribute(true);
    }

    /**
     * true allows the back key and an outside tap to close the summary; false blocks both.
     */
    public void commendAttribute(boolean isCancel) {
        setCanceledOnTouchOutside(isCancel);
        setCancelable(isCancel);
    }
}
