/*
 * Backs a set of selectable group tags. A selected tag gets a filled background and white text,
 * and an unselected one gets an outlined background with dark text. A tag named 更多 gets a
 * down-arrow on its right. The last tag, when named 自定义, gets an add icon on its left that
 * replaces the right-hand drawable. Views are recycled through the binding kept in each view's
 * tag, and updateList replaces the data and refreshes.
 */
package com.torlanex.telephonebook.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dortario.util.DensityUtils;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ItemTelephoneBookTagBinding;
import com.torlanex.telephonebook.bean.SelectGroupBean;
import com.jz.basic.tools.DisplayUtils;

import java.util.List;

public class TelephoneBookTagAdapter extends BaseAdapter {
    private Activity context;
    private List<SelectGroupBean> list;
    private LayoutInflater inflater;

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /**
     * Stored and returned through isExpand and setExpand; getView does not read it.
     */
    private boolean expand;


    public TelephoneBookTagAdapter(Activity context, List<SelectGroupBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no tags are shown.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemTelephoneBookTagBinding binding;
        if (convertView == null) {
            // The binding is kept as the view's tag so a recycled view is rebound without
            // inflating again.
            binding = ItemTelephoneBookTagBinding.inflate(context.getLayoutInflater());
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (ItemTelephoneBookTagBinding) convertView.getTag();
        }

        SelectGroupBean bean = list.get(position);
        if (bean != null) {
            // Selection is read from each SelectGroupBean, so callers change it on the bean and
            // refresh to repaint.
            if (bean.isSelect()) {
                binding.rootLayout.setBackgroundResource(R.drawable.bg_eb4e4e_16radius);
                binding.txtTagName.setTextColor(Color.parseColor("#ffffff"));
            } else {
                binding.rootLayout.setBackgroundResource(R.drawable.draw_sk_eb4e4e_16radius);
                binding.txtTagName.setTextColor(Color.parseColor("#333333"));
            }
            binding.txtTagName.setText(bean.getCat_name());
        }
        // The drawables are set on every bind, and cleared for ordinary tags, because a recycled
        // view may still carry the arrow or add icon of another tag. This check and the one below
        // call equals on the name, so each tag needs a non-null name.
        if (bean.getCat_name().equals("更多")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.arrow_double_black_down);
            // setCompoundDrawables draws nothing for a drawable without bounds, so the arrow is
            // given its own intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.txtTagName.setCompoundDrawablePadding(DensityUtils.dp2px(context, 3));
            binding.txtTagName.setCompoundDrawables(null, null, drawable, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.drawable.arrow_double_black_down);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.txtTagName.setCompoundDrawablePadding(DensityUtils.dp2px(context, 3));
            binding.txtTagName.setCompoundDrawables(null, null, null, null);
        }
        // Only the final position can show the add icon, so a 自定义 tag elsewhere shows plain text.
        // It runs after the branch above, so its left icon replaces the drawables already cleared
        // there.
        if (position == list.size() - 1 && bean.getCat_name().equals("自定义")) {
            Drawable drawable = context.getResources().getDrawable(R.drawable.img_telephone_book_add_tag);
            // The add icon is drawn as a fixed 14dp square, whatever the image's own size.
            drawable.setBounds(0, 0, DisplayUtils.dp2px(binding.getRoot().getContext(), 14), DisplayUtils.dp2px(binding.getRoot().getContext(), 14));
            binding.txtTagName.setCompoundDrawablePadding(DensityUtils.dp2px(context, 3));
            binding.txtTagName.setCompoundDrawables(drawable, null, null, null);
        }

        return convertView;
    }


    public void updateList(List<SelectGroupBean> list) {
        this.list = list;
        // Takes the new list by reference and redraws every visible tag.
        notifyDataSetChanged();
    }

    public List<SelectGroupBean> getList() {
        return list;
    }
}
