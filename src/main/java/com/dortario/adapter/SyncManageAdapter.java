/*
 * Lists sync records of people grouped by sort letter, showing name, phone, a project count and an
 * optional description on each row. getView recycles rows through a ViewHolder and hands binding
 * to bindData. bindData highlights the filter text in name and phone and decides whether the row
 * shows a letter header. The header check pairs getSectionForPosition with getPositionForSection,
 * so only the first row of each section shows its letter.
 */
package com.dortario.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dortario.application.UclientApplication;
import com.dortario.common.SynBill;
import com.dortario.widget.RoundeImageHashCodeTextLayout;
import com.torlanex.jgj.corporate.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SyncManageAdapter extends PersonBaseAdapter {
    private List<SynBill> list;
    private LayoutInflater inflater;
    /**
     * Search text to highlight; when null or empty, the plain name and phone setter inherited from
     * the base adapter is used instead.
     */
    private String filterValue;

    public SyncManageAdapter(Context mContext, List<SynBill> list) {
        this.list = list;
        inflater = LayoutInflater.from(mContext);
    }

    public void updateListView(List<SynBill> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addListView(SynBill item){
        // Adds to the held list object itself and redraws, so the list must not be null here.
        this.list.add(item);
        notifyDataSetChanged();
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SyncManageAdapter.ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_synchronous_bills, null);
            holder = new SyncManageAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SyncManageAdapter.ViewHolder) convertView.getTag();
        }

        bindData(holder, position);
        return convertView;
    }

    private void bindData(SyncManageAdapter.ViewHolder holder, int position) {
        SynBill item = list.get(position);
        // The avatar layout receives the name and position, with no image passed.
        holder.roundImageHashText.setView(null, item.getReal_name(), position);

        // One quoted pattern is reused for both name and phone. Each field is highlighted only when
        // it is non-empty, and set to its plain value otherwise.
        if (!TextUtils.isEmpty(filterValue)){
            // The filter is plain search text, not a regular expression
            Pattern fill_name = Pattern.compile(Pattern.quote(filterValue));
            if (!TextUtils.isEmpty(item.getReal_name())) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder(item.getReal_name());
                String srcName = item.getReal_name();
                Matcher m = fill_name.matcher(srcName);
                while (m.find()) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary)), m.start(), m.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                holder.userName.setText(spannableString);
            } else {
                holder.userName.setText(item.getReal_name());
            }

            if (!TextUtils.isEmpty(item.getTelephone())) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder(item.getTelephone());
                String srcName = item.getTelephone();
                Matcher m = fill_name.matcher(srcName);
                while (m.find()) {
                    spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary)), m.start(), m.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                holder.tel.setText(spannableString);
            } else {
                holder.tel.setText(item.getTelephone());
            }
        }else {
            setTelphoneAndRealName(item.getReal_name(),item.getTelephone(),holder.userName,holder.tel);
        }


        String descript = item.getDescript();
        // The count is drawn in a dark grey followed by a lighter grey unit suffix, built from
        // HTML font tags.
        holder.proNumber.setText(Html.fromHtml("<font color='#333333'>"+item.getSync_pro_num()+"</font><font color='#999999'>个</font>"));

        // An empty description hides the divider and clears the project name, so a recycled row
        // keeps no stale text.
        if (TextUtils.isEmpty(descript)) {
            holder.line.setVisibility(View.GONE);
            holder.proName.setText(null);
        } else {
            holder.line.setVisibility(View.VISIBLE);
            holder.proName.setText(item.getDescript());
        }

        // With sort letters B, B, C, positions 0 and 2 are the first of their sections and show
        // the letter header, while position 1 shows the background view instead.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.catalog.setText(item.getSortLetters());
            holder.catalog.setVisibility(View.VISIBLE);
            holder.background.setVisibility(View.GONE);
        } else {
            holder.background.setVisibility(View.VISIBLE);
            holder.catalog.setVisibility(View.GONE);
        }
    }

    class ViewHolder {
        TextView catalog;
        TextView userName;
        TextView tel;
        TextView proName;
        TextView proNumber;
        View background;
        View line;
        RoundeImageHashCodeTextLayout roundImageHashText;

        /**
         * Looks up all child views once per inflated row; the name and divider ids come from a
         * shared common resource package.
         */
        public ViewHolder(View view) {
            catalog = (TextView) view.findViewById(R.id.catalog);
            background = view.findViewById(R.id.background);
            userName = (TextView) view.findViewById(com.jz.common.R.id.name);
            tel = (TextView) view.findViewById(R.id.telph);
            proName = (TextView) view.findViewById(R.id.pro_name);
            line = view.findViewById(com.jz.common.R.id.line);
            proNumber = (TextView) view.findViewById(R.id.pro_number);
            roundImageHashText = (RoundeImageHashCodeTextLayout) view.findViewById(R.id.roundImageHashText);
        }

    }


    public void setList(List<SynBill> list) {
        // Replaces the data without notifying, so notifyDataSetChanged must follow for the change
        // to appear.
        this.list = list;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter, for example 66 for "B". A null sort
        // letter maps to 1, which no letter matches, so such rows get no header.
        if (list.get(position).getSortLetters()==null){
            return 1;
        }
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Scans from the top and skips rows whose sort letter is null. The first character is
        // upper-cased before the comparison, so a section value matches only that upper-case form.
        // -1 means no row starts with it.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            if (sortStr == null){
                continue;
            }
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    public List<SynBill> getList() {
        return list;
    }

    public void setFilterValue(String currentFilterValue) {
        // Stores the text only; it is applied when rows are next bound.
        this.filterValue=currentFilterValue;
    }
}
