/*
 * Shows contact search results as single rows, each with an avatar, the member's name and the
 * member's phone. Callers set the search key through setKey or the public mKey field before the
 * list binds. When the key is empty the name and phone are shown as they are; otherwise both go
 * through Utils.setSelectedFontChangeColor with the primary color, and the styled result is set as
 * the text.
 */
package com.dortario.contact.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.common.GroupMemberInfo;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.CellContactSearchResultBinding;
import com.torlanex.library.base.utils.Utils;

public class ContactSearchAdapter extends BaseQuickAdapter<GroupMemberInfo, ContactSearchAdapter.ContactSearchViewHolder> {

    /**
     * Read on every bind, so a new key reaches rows already on screen only after the adapter is
     * notified.
     */
    public String mKey;

    public ContactSearchAdapter() {
        super(R.layout.cell_contact_search_result);
    }

    @Override
    protected void convert(ContactSearchViewHolder helper, GroupMemberInfo item) {
        // The third argument is the row's adapter position at the time of this bind.
        helper.viewBinding.layout.roundImageHashText.setView(item.getHead_pic(), item.getReal_name(), helper.getBindingAdapterPosition());
        if (TextUtils.isEmpty(mKey)) {
            helper.viewBinding.layout.tvMemberName.setText(item.getReal_name());
            helper.viewBinding.layout.tvMemberPhone.setText(item.getTelephone());
        } else {
            // The color is resolved from the view's context on every bind and is applied to both
            // fields.
            helper.viewBinding.layout.tvMemberPhone.setText(Utils.setSelectedFontChangeColor(item.getTelephone(), mKey, ContextCompat.getColor(helper.viewBinding.layout.tvMemberPhone.getContext(), com.torlanex.useri.R.color.scaffold_primary)));
            helper.viewBinding.layout.tvMemberName.setText(Utils.setSelectedFontChangeColor(item.getReal_name(), mKey, ContextCompat.getColor(helper.viewBinding.layout.tvMemberName.getContext(), com.torlanex.useri.R.color.scaffold_primary)));
        }
    }

    public void setKey(String key) {
        mKey = key;
    }

    static class ContactSearchViewHolder extends BaseViewHolder {

        CellContactSearchResultBinding viewBinding;

        public ContactSearchViewHolder(View itemView) {
            super(itemView);
            // Binding once in the holder lets convert reach the row views on each bind without
            // looking them up again.
            viewBinding = CellContactSearchResultBinding.bind(itemView);
        }
    }
}
