/*
 * Binds SelectTypeBean rows in a BaseQuickAdapter list, tinting each literal occurrence of the
 * current search text in a row's name and switching rows between a pick mode and an edit mode. The
 * edit flag and the filter value are plain fields read during binding, so callers set them and
 * then refresh the list for the change to show. In edit mode each row shows modify and delete
 * buttons, and their taps go to the registered ClickListener. Outside edit mode the buttons are
 * gone and the selected flag can show instead.
 */
package com.dortario.mvvm.unitinfo.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlanex.jgj.corporate.R;
import com.torlanex.scaffold.popup.bottomsheet.selecttype.bean.SelectTypeBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectEditAdapter<T extends SelectTypeBean> extends BaseQuickAdapter<T, BaseViewHolder> {
    /**
     * Read on every bind, so a change reaches only rows bound after it, usually after the caller
     * refreshes the list.
     */
    boolean statusEdit;

    public SelectEditAdapter(@Nullable List<T> data) {
        super(R.layout.item_of_project_in_dialog, data);
    }


    public void setStatusEdit(boolean edit) {
        statusEdit = edit;
    }

    private String filterValue;

    /**
     * An empty or null value turns highlighting off for rows bound afterwards.
     */
    public void setFilterValue(String searchValue) {
        filterValue = searchValue;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, final T item) {
        TextView tvBtn = helper.getView(R.id.tv_name_of_item);

        if (!TextUtils.isEmpty(filterValue) && !TextUtils.isEmpty(item.getTag_type_name())) {
            // the search text is matched literally, not as a regular expression
            Pattern compile = Pattern.compile(Pattern.quote(filterValue));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getTag_type_name());
            Matcher matcher = compile.matcher(item.getTag_type_name());
            // Each non-overlapping match gets its own span; for filter "ab" and name "abcab" the
            // spans cover offsets 0 to 2 and 3 to 5.
            while (matcher.find()) {
                spannableStringBuilder.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(mContext, com.torlanex.useri.R.color.scaffold_primary)),
                        matcher.start(),
                        matcher.end(),
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            tvBtn.setText(spannableStringBuilder);
        } else {
            // Text is set on both branches, which replaces any highlighted text left on a recycled
            // view.
            tvBtn.setText(item.getTag_type_name());
        }
        Button tvModify = helper.getView(R.id.bt_modify);
        Button tvDelete = helper.getView(R.id.bt_delete);
        tvModify.setVisibility(statusEdit ? View.VISIBLE : View.GONE);
        tvDelete.setVisibility(statusEdit ? View.VISIBLE : View.GONE);
        // The selected flag gets the true case only for a selected item outside edit mode; in edit
        // mode every row takes the false case, whatever its selection.
        if (!statusEdit && item.isSelected()) {
            helper.setGone(R.id.iv_flag_selected, true);
        } else {
            helper.setGone(R.id.iv_flag_selected, false);
        }
        // Default items get a lower-emphasis text colour and a different outline than other items;
        // only the look changes, and both buttons stay clickable either way.
        if (item.isDefault()) {
            tvModify.setTextColor(ContextCompat.getColor(mContext, com.torlanex.useri.R.color.scaffold_text_low_dark));
            tvModify.setBackgroundResource(R.drawable.draw_999999_0_5dp_3radius);
            tvDelete.setTextColor(ContextCompat.getColor(mContext, com.torlanex.useri.R.color.scaffold_text_low_dark));
            tvDelete.setBackgroundResource(R.drawable.draw_999999_0_5dp_3radius);
        } else {
            tvModify.setTextColor(ContextCompat.getColor(mContext, com.jz.common.R.color.scaffold_text_high_dark));
            tvModify.setBackgroundResource(R.drawable.draw_666_0_5dp_3radius);
            tvDelete.setTextColor(ContextCompat.getColor(mContext, com.jz.common.R.color.scaffold_text_high_dark));
            tvDelete.setBackgroundResource(R.drawable.draw_666_0_5dp_3radius);
        }
        // Listeners are reattached on each bind so a recycled row reports the item it now shows;
        // taps are dropped while no listener is set.
        helper.getView(R.id.bt_modify).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SelectEditAdapter.this.clickListener != null) {
                    SelectEditAdapter.this.clickListener.onEdit(item);
                }
            }
        });
        helper.getView(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (SelectEditAdapter.this.clickListener != null) {
                    SelectEditAdapter.this.clickListener.onDeleted(item);
                }
            }
        });
    }

    private ClickListener<T> clickListener;

    public void setLickListener(ClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callbacks for the list's actions; this adapter calls onEdit and onDeleted from the row
     * buttons.
     */
    public interface ClickListener<T extends SelectTypeBean> {
        void onAdd();

        void onEdit(T bean);

        void onDeleted(T bean);

        void onSelect(T bean);
    }
}
