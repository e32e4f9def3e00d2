/*
 * Lists added fee items as rows with an input for each item's unit price, and writes the typed
 * value straight back into that item's price field. convert binds the item into the view holder,
 * fills in the name and the price, and registers the name view for child clicks. When a filter is
 * set, every occurrence of the filter text in the name is colored. Each holder keeps one text
 * watcher for its whole life and points it at whichever item it currently shows.
 */
package com.dortario.mvvm.costbudget.adapter;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.application.UclientApplication;
import com.dortario.mvvm.costbudget.bean.dto.FeeItemInfoForAddedDto;
import com.dortario.util.Utils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ItemFeeItemInputBinding;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeeItemAddedAdapter extends BaseQuickAdapter<FeeItemInfoForAddedDto, FeeItemAddedAdapter.FeeItemAddedViewHolder> {

    private String filterValue;

    public FeeItemAddedAdapter() {
        super(R.layout.item_fee_item_input);
    }

    @Override
    protected void convert(FeeItemAddedViewHolder helper, FeeItemInfoForAddedDto item) {
        // Must come before etUnitPrice.setText below: setting the text fires the watcher, and a
        // recycled holder would otherwise write this item's price into the item it showed before.
        helper.holdData(item);
        if (!TextUtils.isEmpty(filterValue)) {
            // Pattern.quote makes the filter match literally, so a filter such as "1.5" does not
            // treat the dot as any character.
            Pattern pattern = Pattern.compile(Pattern.quote(filterValue));
            if (!TextUtils.isEmpty(item.typeName)) {
                SpannableStringBuilder style = new SpannableStringBuilder(item.typeName);
                Matcher matcher = pattern.matcher(item.typeName);
                while (matcher.find()) {
                    //将关键字高亮显示
                    style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(UclientApplication.getInstance(), com.torlanex.useri.R.color.scaffold_primary)), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                helper.binding.tvNameOfItem.setText(style);
            } else {
                helper.binding.tvNameOfItem.setText(item.typeName);
            }
        } else {
            // Without a filter the name ends in a full-width colon; the highlighted and plain
            // forms above have none.
            helper.binding.tvNameOfItem.setText(String.format("%s：", item.typeName));
        }
        helper.binding.etUnitPrice.setText(Utils.m4PackSafeEmpty(item.price));
        helper.addOnClickListener(helper.binding.tvNameOfItem.getId());
    }

    static class FeeItemAddedViewHolder extends BaseViewHolder {

        private final ItemFeeItemInputBinding binding;
        private FeeItemInfoForAddedDto mFeeItem;

        public FeeItemAddedViewHolder(View itemView) {
            super(itemView);
            binding = ItemFeeItemInputBinding.bind(itemView);
            // The watcher is added here, once per holder, so rebinding a recycled holder never
            // stacks extra watchers.
            Utils.setEditTextDecimalNumberLength(binding.etUnitPrice, 7, 4);
            binding.etUnitPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (mFeeItem == null) return;
                        // Clearing the field sets price to null rather than zero.
                        if (TextUtils.isEmpty(s)) {
                            mFeeItem.price = null;
                        } else {
                            // "12.5" stores 12.5, but text that is not a number, such as a lone
                            // ".", throws here and is swallowed, leaving the previous price in
                            // place.
                            mFeeItem.price = Double.parseDouble(s.toString());
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        }

        public void holdData(FeeItemInfoForAddedDto item) {
            mFeeItem = item;
        }
    }

    public void setFilterValue(String filterValue) {
        this.filterValue=filterValue;
    }
}
