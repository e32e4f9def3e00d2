/*
 * Binds work-record entries to one of three row layouts, chosen by each item's view type. convert
 * fills the parts every row shares: recorded person, recorder and group, optional checkbox, note
 * preview, a date header and the total amount. It then hands off by accounts type to an init
 * helper that sets the description, person count, quantity and morning/afternoon/overtime lines.
 * The isShowCB flag is read on every bind, and the date header depends on the previous item, so a
 * row's look is not independent of its neighbour.
 */
package com.dortario.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.FlowAccountInfo;
import com.dortario.util.AccountUtil;
import com.dortario.util.DateUtil;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;

import java.util.List;

public class FlowAccountAdapter extends BaseMultiItemQuickAdapter<FlowAccountInfo.AccountList, FlowAccountAdapter.ViewHolder> {

    /**
     * Used to resolve string and color resources while binding rows.
     */
    private Context context;
    //是否显示选择按钮
    private boolean isShowCB;

    /**
     * Registers layouts for item types 1, 2 and 3 only; these are the only types the adapter gets
     * layouts for from this constructor.
     */
    public FlowAccountAdapter(Context context, List<FlowAccountInfo.AccountList> listData) {
        super(listData);
        this.context = context;
        addItemType(1, R.layout.item_main_evertime_record_account1);
        addItemType(2, R.layout.item_main_evertime_record_account2);
        addItemType(3, R.layout.item_main_evertime_record_account3);
    }

    @Override
    protected void convert(ViewHolder holder, FlowAccountInfo.AccountList info) {
        // Converts the holder's layout position into an index in the data list by removing header
        // rows, so it can be compared with getItem(position - 1) for the date header.
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        /**被记录的人*/
        if (null != info.getLabor_info() && holder.getItemViewType() != 3)
            holder.txtBeRecordName.setText(info.getLabor_info().getReal_name());
        /**记录人*/
        if (null != info.getGroup_info() && null != info.getUser_info()) {
            // Type 3 rows render the recorder name and the group name in two HTML colors; other
            // types pass the combined text through the str_formate pattern. Both need group and
            // user info, otherwise the line keeps the text the recycled view already had.
            if (holder.getItemViewType() == 3) {
                holder.txtPro.setText(Html.fromHtml(Utils.getHtmlColor666666(info.getUser_info().getReal_name() + " 在 ") + Utils.getHtmlColor000000(info.getGroup_info().getGroup_name())));
            } else
                holder.txtPro.setText(String.format(context.getString(R.string.str_formate), info.getUser_info().getReal_name() + " 在 " + info.getGroup_info().getGroup_name()));
        }

        /**是否显示选择按钮*/
        if (isShowCB) {
            // The checkbox image follows the item's own select flag, so selection is held in the
            // data list and survives view recycling.
            holder.imgCheckBoxBtn.setVisibility(View.VISIBLE);
            holder.imgCheckBoxBtn.setImageResource(info.isSelect() ? com.jz.common.R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp : com.jz.common.R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp);
        } else {
            holder.imgCheckBoxBtn.setVisibility(View.GONE);
        }
        /**备注展示*/
        if (null == info.getComment_info() || info.getComment_info().getComment_id() == 0) {
            // A missing comment or a comment id of 0 both mean no note, and the text, image marker
            // and background are hidden together.
            holder.txtNotes.setVisibility(View.GONE);
            holder.txtNotesImg.setVisibility(View.GONE);
            holder.viewNotesBackground.setVisibility(View.GONE);
        } else {
            if (null != info.getComment_info() && info.getComment_info().getComment_id() != 0) {
                holder.txtNotes.setVisibility(View.VISIBLE);
                // The image marker shows only when the note has a non-empty image list.
                holder.txtNotesImg.setVisibility(null != info.getComment_info().getImgs() && !info.getComment_info().getImgs().isEmpty() ? View.VISIBLE : View.GONE);
                holder.viewNotesBackground.setVisibility(View.VISIBLE);
                holder.txtNotes.setText(info.getComment_info().getText());
            }
        }
        /**日期*/
        if (position != 0) {
            // A date header appears when the work date is empty or differs from the previous
            // item's, so consecutive items with the same date share one header.
            holder.txtMonthCalendarDate.setVisibility(TextUtils.isEmpty(info.getWork_date())
                    || !info.getWork_date().equals(getItem(position - 1).getWork_date())
                    ? View.VISIBLE : View.GONE);
            // The record count is shown and hidden together with the date header.
            holder.txtRecordCount.setVisibility(holder.txtMonthCalendarDate.getVisibility());
        } else {
            // The first data row always opens a date group.
            holder.txtRecordCount.setVisibility(View.VISIBLE);
            holder.txtMonthCalendarDate.setVisibility(View.VISIBLE);
        }
        if (holder.txtMonthCalendarDate.getVisibility() == View.VISIBLE) {
            String workDate = info.getWork_date();
            // Only 8-character dates are parsed; for any other length the header stays visible but
            // keeps the text it last had.
            if (!TextUtils.isEmpty(workDate) && workDate.length() == 8) {
                // Characters 0–3 give the year, 4–5 the month and the last two the day; a month
                // field of 05 parses to the int 5.
                int year = Integer.parseInt(workDate.substring(0, 4));
                int month = Integer.parseInt(workDate.substring(4, 6));
                String day = String.valueOf(info.getWork_date());
                day = day.substring(day.length() - 2);
                // The month is padded back to two digits, so 5 becomes 05, while the day is used
                // as the raw two characters; the lunar text from DateUtil is appended directly
                // after.
                String date = year + "年" + (month < 10 ? ("0" + month) : (month)) + "月" + day + "日";
                String lunarDate = DateUtil.getLunarDateShowTodayText(year, month, Integer.parseInt(day));
                holder.txtMonthCalendarDate.setText(String.format("%s%s", date, lunarDate));
            }
        }
        /**子项 */
        switch (info.getAccounts_type()) {
            // Types 1 and 5 share the day-work helper, 3 goes to initBorrow, 4 to initBalance and
            // 8 to initConstactor; any other type leaves the description and work lines as the
            // recycled view had them.
            case 1:
                initLittleAndConstratorDayWork(holder, info);
                break;
            case 3:
                initBorrow(holder, info);
                break;
            case 4:
                initBalance(holder, info);
                break;
            case 5:
                initLittleAndConstratorDayWork(holder, info);
                break;
            case 8:
                initConstactor(holder, info);
                break;
            default:
                break;
        }

        // Accounts types 3 and 4 draw the amount in the borrow color; every other type uses the
        // primary color.
        holder.txtTotalMoney.setTextColor(ContextCompat.getColor(context, info.getAccounts_type() == 3 || info.getAccounts_type() == 4 ? R.color.borrow_color : com.torlanex.useri.R.color.scaffold_primary));
        holder.txtTotalMoney.setText(AccountUtil.getAccountAmount(info.getAmounts()));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For the three registered types a context-menu listener is installed on the parent list,
        // not the row, and each creation replaces it with an identical one. Callers tell the two
        // entries apart by item id 1 and 2.
        if (viewType == 1 || viewType == 2 || viewType == 3) {
            parent.setOnCreateContextMenuListener(new View.OnCreateContextMenuListener() {
                @Override
                public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
                    menu.add(0, 1, 0, "修改");
                    menu.add(1, 2, 1, "删除");
                }
            });
        }

        // Building the holder from the layout registered for the type is left to the base adapter.
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * 包工包料和点工的显示
     */
    private void initLittleAndConstratorDayWork(ViewHolder holder, FlowAccountInfo.AccountList info) {
        // bill_type 1 shows only the description and person count; any other bill type shows
        // detailed work lines instead. In both branches accounts type 1 picks the hour-work text
        // and anything else, here type 5, the contractor text.
        if (info.getBill_type() == 1) {
            holder.txtDesc.setText(info.getAccounts_type() == 1 ? R.string.record_hour_work : R.string.record_constractor_work);
            holder.txtQualityUnits.setVisibility(View.GONE);
            setPersonNum(holder, info);
        } else {
            holder.txtDesc.setText(info.getAccounts_type() == 1 ? R.string.record_hour_work_for_him : R.string.record_constractor_work_for_him);
            holder.txtQualityUnits.setVisibility(View.GONE);
            // bill_method 1 puts a single whole-day line in the morning slot with the work label
            // and hides the afternoon slot; any other method splits into morning and afternoon
            // lines.
            if (info.getBill_method() == 1) {//全天
                String text = AccountUtil.getWholeDayText(context, info);
                if (TextUtils.isEmpty(text)) {
                    holder.txtAmRecordWork.setVisibility(View.GONE);
                    holder.txtAmHourRecord.setVisibility(View.GONE);
                } else {
                    holder.txtAmRecordWork.setVisibility(View.VISIBLE);
                    holder.txtAmHourRecord.setVisibility(View.VISIBLE);
                    holder.txtAmHourRecord.setText(R.string.work_colon);
                    holder.txtAmRecordWork.setText(text);
                }
                holder.txtPmRecordWork.setVisibility(View.GONE);
                holder.txtPmHourRecord.setVisibility(View.GONE);
            } else {//上下午
                String amText = AccountUtil.getAmText(context, info);
                String pmText = AccountUtil.getPmText(context, info);
                // Each half-day label and value are shown or hidden together, based only on
                // whether AccountUtil returned empty text.
                if (TextUtils.isEmpty(amText)) {
                    holder.txtAmHourRecord.setVisibility(View.GONE);
                    holder.txtAmRecordWork.setVisibility(View.GONE);
                } else {
                    holder.txtAmHourRecord.setVisibility(View.VISIBLE);
                    holder.txtAmRecordWork.setVisibility(View.VISIBLE);
                    holder.txtAmHourRecord.setText(R.string.morning_colon);
                    holder.txtAmRecordWork.setText(amText);
                }
                if (TextUtils.isEmpty(pmText)) {
                    holder.txtPmHourRecord.setVisibility(View.GONE);
                    holder.txtPmRecordWork.setVisibility(View.GONE);
                } else {
                    holder.txtPmHourRecord.setVisibility(View.VISIBLE);
                    holder.txtPmRecordWork.setVisibility(View.VISIBLE);
                    holder.txtPmHourRecord.setText(R.string.afternoon_colon);
                    holder.txtPmRecordWork.setText(pmText);
                }
            }
            // Overtime is checked after either branch; only its value text is set, while the label
            // keeps the text its layout gives it.
            String overTimeText = AccountUtil.getOverTimeText(context, info);
            if (TextUtils.isEmpty(overTimeText)) {
                holder.txtOvertimeWork.setVisibility(View.GONE);
                holder.txtOvertimeHourRecord.setVisibility(View.GONE);
            } else {
                holder.txtOvertimeWork.setVisibility(View.VISIBLE);
                holder.txtOvertimeHourRecord.setVisibility(View.VISIBLE);
                holder.txtOvertimeWork.setText(overTimeText);
            }
        }
    }

    /**
     * 设置人数显示
     */
    private void setPersonNum(ViewHolder holder, FlowAccountInfo.AccountList info) {
        // A person count of 0 hides the field; otherwise a count of 3 shows as "3人" through the
        // str_formate pattern.
        if (info.getPerson_num() == 0)
            holder.txtPersonNum.setVisibility(View.GONE);
        else {
            holder.txtPersonNum.setVisibility(View.VISIBLE);
            holder.txtPersonNum.setText(String.format(context.getString(R.string.str_formate), info.getPerson_num() + "人"));
        }
    }

    /**
     * 包工记录的显示，工程量为零时隐藏
     */
    private void initConstactor(ViewHolder holder, FlowAccountInfo.AccountList info) {
        // Quantities spelled exactly 0, 0.0, 0.00 or 0.000 hide the field. Any other text is shown
        // with the units appended, e.g. 12.5 with m³ gives 12.5m³. An empty value also falls
        // through to the shown branch.
        if (!TextUtils.isEmpty(info.getQuantities()) && ("0.000".equals(info.getQuantities()) || "0.00".equals(info.getQuantities()) || "0.0".equals(info.getQuantities()) || "0".equals(info.getQuantities()))) {
            holder.txtQualityUnits.setVisibility(View.GONE);
        } else {
            holder.txtQualityUnits.setVisibility(View.VISIBLE);
            holder.txtQualityUnits.setText(String.format(context.getString(R.string.str_formate), info.getQuantities() + info.getUnits()));
        }
        // Only bill_type 1 adds the person count; the description string differs by bill type.
        if (1 == info.getBill_type()) {
            holder.txtDesc.setText(R.string.record_constractor_work);
            setPersonNum(holder, info);
        } else {
            holder.txtDesc.setText(R.string.record_constractor_work_for_him);
        }
    }

    /**
     * 借支
     */
    private void initBorrow(ViewHolder holder, FlowAccountInfo.AccountList info) {
        if (1 == info.getBill_type()) {
            holder.txtDesc.setText(R.string.record_borrow_work);
            setPersonNum(holder, info);
        } else {
            holder.txtDesc.setText(R.string.record_borrow_work_for_him);
        }
        // Borrow rows never show the quantity field, whatever their bill type.
        holder.txtQualityUnits.setVisibility(View.GONE);
    }

    /**
     * 结算
     */
    private void initBalance(ViewHolder holder, FlowAccountInfo.AccountList info) {
        if (1 == info.getBill_type()) {
            holder.txtDesc.setText(R.string.record_balance_work);
            setPersonNum(holder, info);
        } else {
            holder.txtDesc.setText(R.string.record_balance_work_for_him);
        }
        // Balance rows likewise never show the quantity field.
        holder.txtQualityUnits.setVisibility(View.GONE);
    }

    public boolean isShowCB() {
        return isShowCB;
    }

    /**
     * Only stores the flag; checkbox visibility changes when rows are next bound, so the adapter
     * has to be notified after toggling.
     */
    public void setShowCB(boolean showCB) {
        isShowCB = showCB;
    }

    /**
     * Caches every row view once per inflation so convert does no lookups; the checkbox id comes
     * from a different module's R class than the other views.
     */
    static class ViewHolder extends BaseViewHolder {
        private AppCompatImageView imgCheckBoxBtn;//选择按钮
        private TextView txtPro;//项目
        private TextView txtDesc;//描述
        private TextView txtMonthCalendarDate;//月份日期
        private TextView txtRecordCount;//月份记录数量
        private TextView txtNotes;//备注
        private View viewNotesBackground;//备注背景图
        private TextView txtNotesImg;//备注图片
        private TextView txtBeRecordName;//被记录的人的名字
        private TextView txtAmHourRecord;//上午记录
        /**
         * Typed as a plain View because only its visibility is changed.
         */
        private View txtOvertimeHourRecord;//加班记录
        private TextView txtPmHourRecord;//下午记录
        private TextView txtAmRecordWork;//上午记录上班
        private TextView txtPmRecordWork;//下午记录上班
        private TextView txtOvertimeWork;//加班上班
        private TextView txtPersonNum;//工作人数
        private TextView txtQualityUnits;//单位工程量
        private TextView txtTotalMoney;//总金额

        public ViewHolder(View itemView) {
            super(itemView);
            imgCheckBoxBtn = itemView.findViewById(com.torlanex.workerimpl.R.id.img_select);
            txtPro = itemView.findViewById(R.id.txt_pro);
            txtDesc = itemView.findViewById(R.id.txt_pro_desc);
            txtMonthCalendarDate = itemView.findViewById(R.id.txt_month_calendar_date);
            txtRecordCount = itemView.findViewById(R.id.txt_record_count);
            txtNotes = itemView.findViewById(R.id.txt_notes);
            viewNotesBackground = itemView.findViewById(R.id.view_notes_background);
            txtNotesImg = itemView.findViewById(R.id.txt_notes_img);
            txtBeRecordName = itemView.findViewById(R.id.txt_be_record_name);
            txtAmHourRecord = itemView.findViewById(R.id.txt_am_hour_record);
            txtOvertimeHourRecord = itemView.findViewById(R.id.txt_overtime_hour_record);
            txtPmHourRecord = itemView.findViewById(R.id.txt_pm_hour_record);
            txtAmRecordWork = itemView.findViewById(R.id.txt_am_record_work);
            txtPmRecordWork = itemView.findViewById(R.id.txt_pm_record_work);
            txtOvertimeWork = itemView.findViewById(R.id.txt_overtime_work);
            txtPersonNum = itemView.findViewById(R.id.txt_person_num);
            txtQualityUnits = itemView.findViewById(R.id.txt_quality_units);
            txtTotalMoney = itemView.findViewById(R.id.txt_total_money);
        }
    }
}
