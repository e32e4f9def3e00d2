/*
 * Renders calendar day cells from a list of Cell objects as an abstract BaseAdapter. getView
 * inflates the given layout only when no recycled view is passed in, caches its child views in a
 * ViewHolder kept as the view's tag, then calls bindCommonData. That method sets the day number,
 * record icons, work/contract/rest labels, background and date colours, and a click listener that
 * forwards to the supplied OnItemClickListener. It then calls the subclass's bindDifferentData
 * last, so subclasses can override anything set before it. updateList swaps the backing list and
 * asks the list view to redraw.
 */
package com.dortario.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.common.CalendarDetail;
import com.dortario.common.CalendarState;
import com.dortario.common.Cell;
import com.dortario.util.AccountUtil;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;
import java.util.List;

public abstract class CalendarDataAapter extends android.widget.BaseAdapter {

    private Context context;
    /**
     * May be null, in which case getCount reports 0 cells; getItem and bindCommonData read it
     * without a null check, so they rely on only being called for positions below getCount.
     */
    private ArrayList<Cell> list;

    /**
     * Layout inflated for every cell; it must contain every id the ViewHolder looks up, because
     * bindCommonData uses those views without null checks.
     */
    private int layoutId;

    /**
     * May be null; clicks are then ignored.
     */
    private AdapterView.OnItemClickListener onItemClickListener;

    //是否显示被背景覆盖
    private boolean isShowBackground;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * after the next notifyDataSetChanged.
     */
    public CalendarDataAapter(Context context, ArrayList<Cell> list, int layoutId, boolean isShowBackground, AdapterView.OnItemClickListener onItemClickListener) {
        this.list = list;
        this.context = context;
        this.layoutId = layoutId;
        this.isShowBackground = isShowBackground;
        this.onItemClickListener = onItemClickListener;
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
        // The position doubles as the id, and the click listener passes the same value for both.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        View view;
        // Reuses a recycled view and its cached holder when possible, so every field
        // bindCommonData touches must be set on each bind or stale state from another day leaks
        // through.
        if (convertView == null) {
            // Inflating with a null parent means the root's layout_* attributes are not applied.
            view = LayoutInflater.from(context).inflate(layoutId, null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }
        bindCommonData(viewHolder, position, view);
        return view;
    }

    /**
     * 公共的data
     *
     * @param holder
     */
    public void bindCommonData(ViewHolder holder, final int position, final View view) {

        // A null entry hides the whole cell and skips all binding, including bindDifferentData.
        Cell cell = list.get(position);
        if (cell == null) {
            view.setVisibility(View.GONE);
            return;
        }

        // Needed because a recycled view may have been hidden by a previous null cell.
        view.setVisibility(View.VISIBLE);

        holder.txtDate.setText(String.valueOf(cell.date.getDayOfMonth()));

        // These three flags, set by the branch below, later drive the account icon, the background
        // choice and the date colour.
        boolean isShowWork = false;//是否显示上班
        boolean isShowContract = false;//是否显示合同
        boolean isShowRest = false;//是否显示休息
        CalendarDetail recordAccount = cell.recordAccount;
        if (recordAccount != null) {

            // The lunar date is shown only for days with no record.
            holder.txtLunarCalendar.setVisibility(View.GONE);

            //借支的记录
            holder.imgRecordBorrowIcon.setVisibility(recordAccount.getIs_borrow() > 0 ? View.VISIBLE : View.GONE);
            //结算的记录
            holder.imgRecordBalanceIcon.setVisibility(recordAccount.getIs_balance() > 0 ? View.VISIBLE : View.GONE);
            //备注
            holder.imgRecordCommentIcon.setVisibility(recordAccount.getIs_notes() > 0 ? View.VISIBLE : View.GONE);
            //是否有团队人数
            if (recordAccount.getPerson_num() != 0) {
                holder.txtPersonNum.setVisibility(View.VISIBLE);
                // For example, a person count of 5 becomes "5人", which is then passed through the
                // str_formate format string.
                holder.txtPersonNum.setText(String.format(context.getString(R.string.str_formate), recordAccount.getPerson_num() + "人"));
            } else {
                holder.txtPersonNum.setVisibility(View.GONE);
            }
            //判断是否为上班
            if (recordAccount.getIs_record() > 0) {
                // The branches are checked in order, so a work record wins over contract, and
                // contract over rest; only the first positive flag is displayed.
                isShowWork = true;

                holder.txtRest.setVisibility(View.GONE);

                String record_type = AccountUtil.getRecordTypeForManhour(context, false, true, true, recordAccount.getWorking_hours(), recordAccount.getManhour());
                // Normal-time text is shown only when working hours is non-empty and not the
                // string "0"; otherwise it goes INVISIBLE so the row keeps its height.
                if (!TextUtils.isEmpty(recordAccount.getWorking_hours()) && !"0".equals(recordAccount.getWorking_hours())) {
                    holder.txtNormalTime.setVisibility(View.VISIBLE);
                    holder.txtNormalTime.setText(record_type);
                } else {
                    holder.txtNormalTime.setVisibility(View.INVISIBLE);
                }

                if (!TextUtils.isEmpty(recordAccount.getOvertime_hours()) && !"0".equals(recordAccount.getOvertime_hours())) {
                    // The same helper is called again for overtime with the third flag false, and
                    // the result replaces record_type.
                    record_type = AccountUtil.getRecordTypeForManhour(context, false, true, false, recordAccount.getOvertime_hours(), recordAccount.getOvertime());
                    holder.txtOverTime.setVisibility(View.VISIBLE);
                    holder.txtOverTime.setText(record_type);
                } else {
                    holder.txtOverTime.setVisibility(View.INVISIBLE);
                }

                holder.txtConstractor.setVisibility(View.GONE);

            } else if (recordAccount.getIs_contract() > 0) {//判断是否为包工头
                isShowContract = true;
                isShowRest = false;

                holder.txtRest.setVisibility(View.GONE);

                holder.txtConstractor.setVisibility(View.VISIBLE);
                holder.txtNormalTime.setVisibility(View.INVISIBLE);
                holder.txtOverTime.setVisibility(View.INVISIBLE);

            } else if (recordAccount.getIs_rest() > 0) {//判断是否为休息
                isShowRest = true;
                isShowContract = false;
                holder.txtRest.setVisibility(View.VISIBLE);
                holder.txtConstractor.setVisibility(View.GONE);
                holder.txtNormalTime.setVisibility(View.INVISIBLE);
                holder.txtOverTime.setVisibility(View.INVISIBLE);
            } else {
                // A record with none of the three flags hides all status labels.
                holder.txtRest.setVisibility(View.GONE);
                holder.txtNormalTime.setVisibility(View.INVISIBLE);
                holder.txtOverTime.setVisibility(View.INVISIBLE);
                holder.txtConstractor.setVisibility(View.GONE);
            }

            //记录，借支，结算
            holder.imgRecordAccountIcon.setVisibility((!isShowWork && !isShowContract && (isShowRest || holder.imgRecordBalanceIcon.getVisibility() == View.VISIBLE || holder.imgRecordBorrowIcon.getVisibility() == View.VISIBLE)) ? View.GONE : View.VISIBLE);

            // The account icon set just above is hidden only when there is neither work nor
            // contract and the day is a rest day or already shows a borrow or balance icon;
            // because it reads those icons' visibility, they must be set before it. For the
            // background, the same condition as the date colour picks the green drawable only for
            // a rest-only day and the orange one otherwise, including records with no flag set.
            if (isShowBackground) {
                Utils.setBackGround(holder.layoutCellData, isShowContract || !isShowRest ? context.getResources().getDrawable(R.drawable.bg_fff2ea_sk_ff6600_3_radius) : context.getResources().getDrawable(R.drawable.bg_e8fef2_sk_15a153_3_radius));
            } else {
                Utils.setBackGround(holder.layoutCellData, isShowContract || !isShowRest ? context.getResources().getDrawable(R.drawable.sk_ff6600_3_radius) : context.getResources().getDrawable(R.drawable.sk_15a153_3_radius));
            }

        } else {
            //没记账的时候隐藏其他的icon
            holder.imgRecordAccountIcon.setVisibility(View.GONE);
            // With no record, the lunar text takes the place of the record icons and labels, all
            // of which are reset below.
            holder.txtLunarCalendar.setVisibility(View.VISIBLE);
            holder.txtLunarCalendar.setText(cell.lunarCalendar);

            holder.imgRecordCommentIcon.setVisibility(View.GONE);
            holder.imgRecordBorrowIcon.setVisibility(View.GONE);
            holder.imgRecordBalanceIcon.setVisibility(View.GONE);
            holder.txtConstractor.setVisibility(View.GONE);
            holder.txtRest.setVisibility(View.GONE);
            holder.txtPersonNum.setVisibility(View.INVISIBLE);
            holder.txtNormalTime.setVisibility(View.INVISIBLE);
            holder.txtOverTime.setVisibility(View.INVISIBLE);

            // Days without a record use a white selector background regardless of
            // isShowBackground.
            Utils.setBackGround(holder.layoutCellData, context.getResources().getDrawable(R.drawable.calendar_selector_white_fdf0f0));
        }

        //设置当前或者是已经过去的时间
        if (cell.state == CalendarState.UNREACH_DAY || cell.date.getMillis() > System.currentTimeMillis()) {
            // Days marked UNREACH_DAY or whose time lies after now are greyed out and never show
            // the today tag.
            holder.txtDate.setTextColor(ContextCompat.getColor(context.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
            holder.txtLunarCalendar.setTextColor(ContextCompat.getColor(context.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
            holder.txtTodayTag.setVisibility(View.GONE);
        } else {
            if (recordAccount != null) {
                // A recorded past day takes one colour for rest-only days and another otherwise,
                // using the same condition as the background.
                holder.txtDate.setTextColor(ContextCompat.getColor(context.getApplicationContext(), isShowContract || !isShowRest ? com.jz.common.R.color.scaffold_topaz : com.torlanex.useri.R.color.scaffold_primary));
                holder.txtTodayTag.setVisibility(View.GONE);
            } else {
                holder.txtDate.setTextColor(ContextCompat.getColor(context.getApplicationContext(), com.torlanex.workerimpl.R.color.color_333333));
                holder.txtLunarCalendar.setTextColor(ContextCompat.getColor(context.getApplicationContext(), com.hcs.library_base.R.color.color_999999));
                // The today tag appears only on the current day when it has no record.
                holder.txtTodayTag.setVisibility(cell.state == CalendarState.TODAY ? View.VISIBLE : View.GONE);
            }
        }

        // The listener is reattached on every bind, so a recycled view reports its current
        // position; the parent argument is passed as null.
        view.setOnClickListener(view1 -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(null, view, position, position);
            }
        });

        //返回绑定不同的数据
        bindDifferentData(holder, position, view, cell);
    }

    /**
     * Package-private, so only subclasses in this package can implement it; it receives the same
     * holder, view and non-null cell used above.
     */
    abstract void bindDifferentData(ViewHolder holder, int position, View view, Cell cell);

    public List<Cell> getList() {
        return list;
    }

    /**
     * Replaces the list reference and immediately refreshes, unlike assigning the list directly.
     */
    public void updateList(ArrayList<Cell> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class, so each holder belongs to an adapter instance; subclasses reach its
     * package-visible fields in bindDifferentData.
     */
    class ViewHolder {

        View layoutCellData;
        // 记账图标
        ImageView imgRecordAccountIcon;
        // 日期
        TextView txtDate;
        // 农历日历
        TextView txtLunarCalendar;
        // 今日标签
        TextView txtTodayTag;
        // 借支记录图标
        ImageView imgRecordBorrowIcon;
        // 结算记录图标
        ImageView imgRecordBalanceIcon;
        // 备注图标
        ImageView imgRecordCommentIcon;

        //正常
        TextView txtNormalTime;

        //加班
        TextView txtOverTime;

        //合同
        TextView txtConstractor;

        //休息
        TextView txtRest;
        // 团队人数
        TextView txtPersonNum;
        //箭头
        ImageView imgYellowTopArrow;

        /**
         * Runs once per inflated view; the lookups are then reused across every later bind of that
         * view.
         */
        public ViewHolder(View view) {
            layoutCellData = view.findViewById(R.id.layout_cell_data);
            imgRecordAccountIcon = (ImageView) view.findViewById(R.id.img_record_account_icon);
            txtDate = (TextView) view.findViewById(R.id.txt_date);
            txtLunarCalendar = (TextView) view.findViewById(R.id.txt_lunar_calendar);
            txtTodayTag = (TextView) view.findViewById(R.id.txt_today_tag);
            imgRecordBorrowIcon = (ImageView) view.findViewById(R.id.img_record_borrow_icon);
            imgRecordBalanceIcon = (ImageView) view.findViewById(R.id.img_record_balance_icon);
            imgRecordCommentIcon = (ImageView) view.findViewById(R.id.img_record_comment_icon);
            txtNormalTime = (TextView) view.findViewById(R.id.txt_normal_time);
            txtOverTime = (TextView) view.findViewById(R.id.txt_over_time);
            txtConstractor = (TextView) view.findViewById(R.id.txt_constractor);
            txtRest = (TextView) view.findViewById(R.id.txt_rest);
            txtPersonNum = (TextView) view.findViewById(R.id.txt_person_num);
            imgYellowTopArrow = (ImageView) view.findViewById(R.id.img_yellow_top_arrow);
        }
    }
}
