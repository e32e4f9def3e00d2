/*
 * Adapts a list of work-day records for an Android list view and picks one of three row layouts
 * for each record. Records with bill type 1 get the third layout. Other records with account type
 * 3, 4 or 8 get the second layout, and the rest get the first. getView inflates or reuses a row
 * and caches its widgets in a ViewHolder built for that row type. bindData then fills the shared
 * parts (project line, checkbox, remark, date header, amount) and dispatches on account type to a
 * per-type filler. Date headers compare each record with the one before it, so list order matters.
 * The list reference is shared with callers, and updateList or addList change it and then refresh.
 */
package com.dortario.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.activity.WeekCalendarActivity;
import com.dortario.common.JgjWorkDayRecord;
import com.dortario.util.AccountUtil;
import com.dortario.util.DateUtil;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

public class RecordWorkAdapter extends android.widget.BaseAdapter {
    private Context context;
    private List<JgjWorkDayRecord> list;
    /**
     * Read only while binding; the setter does not refresh, so rows already on screen keep their
     * old checkbox state until the caller triggers a redraw.
     */
    private boolean isShowCheckBoxBtn;
    private boolean isShowDate;
    private boolean isShowRemark;


    public void setShowCheckBoxBtn(boolean showCheckBoxBtn) {
        isShowCheckBoxBtn = showCheckBoxBtn;
    }


    /**
     * Keeps the caller's list reference rather than a copy, so later addList calls append into
     * that same list; a null list is reported as zero rows by getCount.
     */
    public RecordWorkAdapter(Context context, List<JgjWorkDayRecord> data, boolean isShowDate, boolean isShowRemark) {
        this.context = context;
        this.list = data;
        this.isShowDate = isShowDate;
        this.isShowRemark = isShowRemark;
    }

    /**
     * Returned values must stay within 0..getViewTypeCount()-1 so that BaseAdapter only hands
     * getView a recycled row of the same type; bill type 1 wins over account type, so a
     * bill-type-1 record of account type 8 still gets type 2.
     */
    @Override
    public int getItemViewType(int position) {
        JgjWorkDayRecord record = getItem(position);
        if (record.getBill_type() == 1) {//为别人记工
            return 2;
        } else {//自己记工
            int account_type = record.getAccounts_type();
            if (account_type == 3 || account_type == 4 || account_type == 8) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public JgjWorkDayRecord getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        int type = getItemViewType(position);
        // A recycled convertView already carries a ViewHolder of the matching type, so inflation
        // and view lookups happen only for fresh rows.
        if (convertView == null) {
            switch (type) {
                case 0:
                    convertView = LayoutInflater.from(context).
                            inflate(R.layout.item_main_evertime_record_account1, null);
                    holder = new ViewHolder(convertView, type);
                    break;
                case 1:
                    convertView = LayoutInflater.from(context).
                            inflate(R.layout.item_main_evertime_record_account2, null);
                    holder = new ViewHolder(convertView, type);
                    break;
                case 2:
                    convertView = LayoutInflater.from(context).
                            inflate(R.layout.item_main_evertime_record_account3, null);
                    holder = new ViewHolder(convertView, type);
                    break;
                default:
                    convertView = LayoutInflater.from(context).
                            inflate(R.layout.item_main_evertime_record_account3, null);
                    holder = new ViewHolder(convertView, type);
                    break;
            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        //绑定数据
        bindData(holder, position, type);
        // Only inside WeekCalendarActivity is the bottom background toggled, shown on the last row
        // and hidden elsewhere; in other hosts it keeps whatever the layout declares.
        if (context instanceof WeekCalendarActivity) {
            holder.viewLastBg.setVisibility(position == getCount() - 1 ? View.VISIBLE : View.GONE);
        }
        return convertView;
    }

    /**
     * Fills the fields common to every row type, then hands type-specific widgets to one filler
     * chosen by account type; each widget touched must exist in the holder for this row's type.
     */
    private void bindData(ViewHolder holder, int position, int type) {
        JgjWorkDayRecord record = getItem(position);
        if (record.getLabor_info() != null) {//给谁记工有信息
            // The type 2 holder never looks up txtBeRecordName, so it is null there and must not
            // be written.
            if (type != 2) {
                holder.txtBeRecordName.setText(record.getLabor_info().getReal_name());
            }
        }
        if (record.getGroup_info() != null && record.getUser_info() != null) {//谁在记工所在项目
            if (type == 2) {
                // The Utils helpers return HTML fragments, so the text is parsed with
                // Html.fromHtml instead of being set as plain text.
                String str = Utils.getHtmlColor666666(record.getUser_info().getReal_name() + " 在 ")
                        + Utils.getHtmlColor000000(record.getGroup_info().getGroup_name());
                holder.txtPro.setText(Html.fromHtml(str));
            } else {//自己记工所在项目
                holder.txtPro.setText(String.format(context.getString(R.string.str_formate),
                        record.getUser_info().getReal_name() + " 在 " + record.getGroup_info().getGroup_name()));
            }
        }
        // Both branches set visibility and image because the row may be recycled from one with a
        // different selection state.
        if (isShowCheckBoxBtn) {
            holder.imgCheckBoxBtn.setVisibility(View.VISIBLE);
            if (record.isIs_select()) {
                holder.imgCheckBoxBtn.setImageResource(com.jz.common.R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp);
            } else {
                holder.imgCheckBoxBtn.setImageResource(com.jz.common.R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp);
            }
        } else {
            holder.imgCheckBoxBtn.setVisibility(View.GONE);
        }
        // A remark is shown only when remarks are enabled and the record has a comment whose id is
        // non-zero; the image marker appears only when that comment has a non-empty image list.
        if (isShowRemark && record.getComment_info() != null &&
                record.getComment_info().getComment_id() != 0) {
            if (record.getComment_info() != null && record.getComment_info().getComment_id() != 0) {
                holder.txtNotes.setVisibility(View.VISIBLE);
                holder.txtNotesImg.setVisibility(record.getComment_info().getImgs() != null &&
                        !record.getComment_info().getImgs().isEmpty() ? View.VISIBLE : View.GONE);
                holder.viewNotesBackground.setVisibility(View.VISIBLE);
                holder.txtNotes.setText(record.getComment_info().getText());
            }
        } else {
            holder.txtNotes.setVisibility(View.GONE);
            holder.txtNotesImg.setVisibility(View.GONE);
            holder.viewNotesBackground.setVisibility(View.GONE);
        }

        // The header shows on row 0 and on any row whose work date is empty or differs from the
        // previous record's; for work dates A, A, B it is shown on rows 0 and 2 only.
        // txtRecordCount always mirrors the header's visibility.
        if (isShowDate) {
            if (position != 0) {
                holder.txtMonthCalendarDate.setVisibility(TextUtils.isEmpty(record.getWork_date()) ||
                        !record.getWork_date().equals(getItem(position - 1).getWork_date())
                        ? View.VISIBLE : View.GONE);
                holder.txtRecordCount.setVisibility(holder.txtMonthCalendarDate.getVisibility());
            } else {
                holder.txtRecordCount.setVisibility(View.VISIBLE);
                holder.txtMonthCalendarDate.setVisibility(View.VISIBLE);
            }
            if (holder.txtMonthCalendarDate.getVisibility() == View.VISIBLE) {
                String sDay = record.getWork_date();
                // Expects an eight-character date: the first four characters are the year, the
                // next two the month, and the last two the day; Integer.parseInt throws if these
                // are not digits. When the length check fails, the header keeps the text of the
                // recycled row.
                if (!TextUtils.isEmpty(sDay) && sDay.length() == 8) {
                    int year = Integer.parseInt(sDay.substring(0, 4));
                    int month = Integer.parseInt(sDay.substring(4, 6));
                    String strMonth = DateUtil.getStringDay(month);
                    // strDay holds the same characters as sDay, so day is simply the last two
                    // characters of the work date.
                    String strDay = String.valueOf(record.getWork_date());
                    String day = strDay.substring(strDay.length() - 2);
                    String date = year + "年" + strMonth + "月" + day + "日";
                    String lunarDate = DateUtil.getLunarDateShowTodayText(year, month, Integer.parseInt(day));
                    holder.txtMonthCalendarDate.setText(String.format("%s%s", date, lunarDate));
                }
            }
        } else {
            holder.txtMonthCalendarDate.setVisibility(View.GONE);
            holder.txtRecordCount.setVisibility(View.GONE);
        }
        // Account types outside 1, 3, 4, 5 and 8 match no case, so their description and
        // type-specific widgets are left as the recycled row had them.
        switch (record.getAccounts_type()) {
            case 8:
                initConstactor(holder, record);
                break;
            case 3:
                initBorrow(holder, record);
                break;
            case 4:
                initBalance(holder, record);
                break;
            case 5:
            case 1:
                initLittleAndConstratorDayWork(holder, record);
                break;
        }
        // Account types 3 and 4 use the borrow colour for the amount, and every other type uses
        // the primary colour.
        holder.txtTotalMoney.setTextColor(ContextCompat.getColor(context, record.getAccounts_type() == 3 || record.getAccounts_type() == 4
                ? R.color.borrow_color : com.torlanex.useri.R.color.scaffold_primary));
        holder.txtTotalMoney.setText(AccountUtil.getAccountAmount(record.getAmounts()));
    }


    /**
     * 小时工点工
     */

    private void initLittleAndConstratorDayWork(ViewHolder holder, JgjWorkDayRecord record) {
        // Bill type 1 rows use the type 2 holder, which has no morning, afternoon or overtime
        // views, so this branch touches only the description, quantity and person-count views.
        if (record.getBill_type() == 1) {
            // Account type 1 selects the hourly-work label; the other account type routed here (5)
            // selects the contract-work label.
            holder.txtDesc.setText(record.getAccounts_type() == 1 ? R.string.record_hour_work : R.string.record_constractor_work);
            holder.txtQualityUnits.setVisibility(View.GONE);
            setPersonNum(holder, record);
        } else {
            holder.txtDesc.setText(record.getAccounts_type() == 1 ? R.string.record_hour_work_for_him :
                    R.string.record_constractor_work_for_him);
            // Bill method 1 shows one whole-day figure on the morning line under the "work" label
            // and hides the afternoon line; any other method splits morning and afternoon, and
            // each label and value pair is hidden when its text is empty.
            if (record.getBill_method() == 1) {
                String sb = AccountUtil.getWholeDayText(context, record);
                if (TextUtils.isEmpty(sb)) {
                    holder.txtAmRecordWork.setVisibility(View.GONE);
                    holder.txtAmHourRecord.setVisibility(View.GONE);
                } else {
                    holder.txtAmRecordWork.setVisibility(View.VISIBLE);
                    holder.txtAmHourRecord.setVisibility(View.VISIBLE);
                    holder.txtAmHourRecord.setText(R.string.work_colon);
                    holder.txtAmRecordWork.setText(sb);
                }
                holder.txtPmRecordWork.setVisibility(View.GONE);
                holder.txtPmHourRecord.setVisibility(View.GONE);
            } else {
                String am = AccountUtil.getAmText(context, record);
                String pm = AccountUtil.getPmText(context, record);
                if (TextUtils.isEmpty(am)) {
                    holder.txtAmHourRecord.setVisibility(View.GONE);
                    holder.txtAmRecordWork.setVisibility(View.GONE);
                } else {
                    holder.txtAmHourRecord.setVisibility(View.VISIBLE);
                    holder.txtAmRecordWork.setVisibility(View.VISIBLE);
                    holder.txtAmHourRecord.setText(R.string.morning_colon);
                    holder.txtAmRecordWork.setText(am);
                }
                if (TextUtils.isEmpty(pm)) {
                    holder.txtPmHourRecord.setVisibility(View.GONE);
                    holder.txtPmRecordWork.setVisibility(View.GONE);
                } else {
                    holder.txtPmHourRecord.setVisibility(View.VISIBLE);
                    holder.txtPmRecordWork.setVisibility(View.VISIBLE);
                    holder.txtPmHourRecord.setText(R.string.afternoon_colon);
                    holder.txtPmRecordWork.setText(pm);
                }
            }
            // Only the overtime value text is set; the label view's text comes from the layout,
            // and the pair is hidden together when the text is empty.
            String overTimeStr = AccountUtil.getOverTimeText(context, record);
            if (TextUtils.isEmpty(overTimeStr)) {
                holder.txtOvertimeWork.setVisibility(View.GONE);
                holder.txtOvertimeHourRecord.setVisibility(View.GONE);
            } else {
                holder.txtOvertimeWork.setVisibility(View.VISIBLE);
                holder.txtOvertimeHourRecord.setVisibility(View.VISIBLE);
                holder.txtOvertimeWork.setText(overTimeStr);
            }
        }
    }

    /**
     * A count of zero hides the field; otherwise the count with a 人 suffix is wrapped by the
     * str_formate pattern.
     */
    private void setPersonNum(ViewHolder holder, JgjWorkDayRecord record) {
        if (record.getPerson_num() == 0) {
            holder.txtPersonNum.setVisibility(View.GONE);
        } else {
            holder.txtPersonNum.setVisibility(View.VISIBLE);
            holder.txtPersonNum.setText(String.format(context.getString(R.string.str_formate),
                    record.getPerson_num() + "人"));
        }
    }

    /**
     * 包工
     */
    private void initConstactor(ViewHolder holder, JgjWorkDayRecord record) {
        // Only the exact spellings "0", "0.0", "0.00" and "0.000" hide the quantity; an empty
        // value or a form such as "0.0000" still shows the quantity joined with its units.
        if (!TextUtils.isEmpty(record.getQuantities()) && ("0.000".equals(record.getQuantities()) || "0.00".equals(record.getQuantities()) || "0.0".equals(record.getQuantities()) || "0".equals(record.getQuantities()))) {
            holder.txtQualityUnits.setVisibility(View.GONE);
        } else {
            holder.txtQualityUnits.setVisibility(View.VISIBLE);
            holder.txtQualityUnits.setText(String.format(context.getString(R.string.str_formate),
                    record.getQuantities() + record.getUnits()));
        }
        // The person count exists only in the type 2 layout, which is the layout bill type 1
        // records get.
        if (1 == record.getBill_type()) {//为别人记工
            holder.txtDesc.setText(R.string.record_constractor_work);
            setPersonNum(holder, record);
        } else {
            holder.txtDesc.setText(R.string.record_constractor_work_for_him);
        }
    }

    /**
     * 预借
     */
    private void initBorrow(ViewHolder holder, JgjWorkDayRecord record) {
        // Bill type 1 rows also show the person count; quantity units are always hidden for borrow
        // records.
        if (1 == record.getBill_type()) {//为别人记工
            holder.txtDesc.setText(R.string.record_borrow_work);
            setPersonNum(holder, record);
        } else {
            holder.txtDesc.setText(R.string.record_borrow_work_for_him);
        }
        holder.txtQualityUnits.setVisibility(View.GONE);
    }

    /**
     * 结算
     */
    private void initBalance(ViewHolder holder, JgjWorkDayRecord record) {
        // Mirrors initBorrow, with the balance labels: bill type 1 adds the person count and
        // quantity units stay hidden.
        if (1 == record.getBill_type()) {//为别人记工
            holder.txtDesc.setText(R.string.record_balance_work);
            setPersonNum(holder, record);
        } else {
            holder.txtDesc.setText(R.string.record_balance_work_for_him);
        }
        holder.txtQualityUnits.setVisibility(View.GONE);
    }

    /**
     * update list data
     */
    public void updateList(ArrayList<JgjWorkDayRecord> tidList) {
        this.list = tidList;
        notifyDataSetChanged();
    }

    public void addList(List<JgjWorkDayRecord> tidList) {
        // Null or empty input returns early, with no redraw; otherwise items are appended in place
        // to the current backing list, which may belong to the caller.
        if (tidList == null || tidList.size() == 0) return;
        list.addAll(tidList);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it appear only after the adapter is
     * told to refresh.
     */
    public List<JgjWorkDayRecord> getList() {
        return list;
    }

    /**
     * Caches the widget lookups of one inflated row; fields not found for its type stay null, and
     * bindData relies on the type-to-layout pairing from getItemViewType to avoid them.
     */
    class ViewHolder {
        private TextView txtPro;
        private TextView txtDesc;

        private TextView txtQualityUnits;
        private TextView txtTotalMoney;
        private TextView txtPersonNum;
        private TextView txtMonthCalendarDate;
        private TextView txtRecordCount;
        private TextView txtBeRecordName;
        private TextView txtAmHourRecord;
        private View txtOvertimeHourRecord;
        private TextView txtPmHourRecord;
        private TextView txtAmRecordWork;
        private TextView txtPmRecordWork;
        private TextView txtOvertimeWork;
        private ImageView imgCheckBoxBtn;
        private TextView txtNotesImg;
        private TextView txtNotes;
        private View viewNotesBackground;
        private View viewDirver;
        private View viewLastBg;

        public ViewHolder(View convertView, int type) {
            // The checkbox id comes from a different module's R class than the other views.
            imgCheckBoxBtn = (ImageView) convertView.findViewById(com.torlanex.workerimpl.R.id.img_select);
            txtPro = (TextView) convertView.findViewById(R.id.txt_pro);
            txtDesc = (TextView) convertView.findViewById(R.id.txt_pro_desc);
            txtMonthCalendarDate = (TextView) convertView.findViewById(R.id.txt_month_calendar_date);
            txtRecordCount = (TextView) convertView.findViewById(R.id.txt_record_count);
            txtNotes = (TextView) convertView.findViewById(R.id.txt_notes);
            viewNotesBackground = convertView.findViewById(R.id.view_notes_background);
            txtNotesImg = (TextView) convertView.findViewById(R.id.txt_notes_img);
            viewDirver = convertView.findViewById(R.id.view_dirver);
            txtTotalMoney = (TextView) convertView.findViewById(R.id.txt_total_money);
            viewLastBg = convertView.findViewById(R.id.view_last_bg);
            // Type 0 adds the name and the morning, afternoon and overtime views. Type 1 adds the
            // name and quantity units. Type 2 adds the person count and quantity units. Any other
            // type gets only the common views.
            switch (type) {
                case 0:
                    txtBeRecordName = (TextView) convertView.findViewById(R.id.txt_be_record_name);
                    txtAmHourRecord = (TextView) convertView.findViewById(R.id.txt_am_hour_record);
                    txtOvertimeHourRecord = convertView.findViewById(R.id.txt_overtime_hour_record);
                    txtPmHourRecord = (TextView) convertView.findViewById(R.id.txt_pm_hour_record);
                    txtAmRecordWork = (TextView) convertView.findViewById(R.id.txt_am_record_work);
                    txtPmRecordWork = (TextView) convertView.findViewById(R.id.txt_pm_record_work);
                    txtOvertimeWork = (TextView) convertView.findViewById(R.id.txt_overtime_work);
                    break;
                case 1:
                    txtBeRecordName = (TextView) convertView.findViewById(R.id.txt_be_record_name);
                    txtQualityUnits = (TextView) convertView.findViewById(R.id.txt_quality_units);
                    break;
                case 2:
                    txtPersonNum = (TextView) convertView.findViewById(R.id.txt_person_num);
                    txtQualityUnits = (TextView) convertView.findViewById(R.id.txt_quality_units);
                    break;
            }
        }

    }
}
