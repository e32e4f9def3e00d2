/*
 * Shows a list of CityInfoMode entries as rows of one layout, each with a name, a selection image
 * and a divider line, styled by the entry's select flag. showMenuChildType and allType are fixed
 * at construction and decide per row whether the divider and the selection image show.
 * isMulitipart chooses checkboxes instead of a highlighted background for selected rows.
 * styleAccountActivation switches selected rows to a translucent background with a tick and
 * redraws the list.
 */
package com.dortario.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortario.common.CityInfoMode;
import com.dortario.util.Utils;
import com.hcs.library_base.R;

import java.util.List;

public class FindWorkCityAdapter extends BaseAdapter {
    private Context context;
    private List<CityInfoMode> provinceList;
    private int showMenuChildType;
    private int allType;
    private boolean isMulitipart;
    /**
     * Both colour fields treat 0 as "use the default": white for the background and
     * scaffold_primary for the text.
     */
    private int selectBg;
    private int selectTxtColor;
    private boolean styleAccountActivation;

    @Override
    public int getCount() {
        return provinceList == null ? 0 : provinceList.size();
    }

    public FindWorkCityAdapter(Context context, List<CityInfoMode> provinceList, int showMenuChildType
            , int allType, boolean isMulitipart) {
        this.context = context;
        this.provinceList = provinceList;
        this.showMenuChildType = showMenuChildType;
        this.allType = allType;
        this.isMulitipart = isMulitipart;
    }

    public FindWorkCityAdapter(Context context, List<CityInfoMode> provinceList, int showMenuChildType
            , int allType, boolean isMulitipart, int select_bg, int selectTxtColor) {
        this(context, provinceList, showMenuChildType, allType, isMulitipart);
        this.selectBg = select_bg;
        this.selectTxtColor = selectTxtColor;
    }

    public void setProvinceList(List<CityInfoMode> provinceList) {
        this.provinceList = provinceList;
        notifyDataSetChanged();
    }

    /**
     * The tick icon is set only when a ViewHolder is created, so rows already inflated keep the
     * image they had.
     */
    public void styleAccountActivation() {
        selectBg = R.color.translucent;
        styleAccountActivation = true;
        notifyDataSetChanged();
    }

    @Override
    public CityInfoMode getItem(int position) {
        return provinceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(com.torlanex.jgj.corporate.R.layout.item_filter_work_type_multipart, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final CityInfoMode mode = getItem(position);
        holder.tvContent.setText(mode.getCity_name());
        // Selected rows take selectTxtColor, or scaffold_primary when it is 0, and unselected rows
        // are black.
        holder.tvContent.setTextColor(context.getResources().getColor(mode.isSelect() ? selectTxtColor == 0 ?
                com.torlanex.useri.R.color.scaffold_primary : selectTxtColor : com.torlanex.workerimpl.R.color.black));
        holder.tvContent.getPaint().setFakeBoldText(mode.isSelect());
        // Only single-choice lists highlight the background. Setting null otherwise clears the
        // highlight that a recycled row may still carry.
        if (mode.isSelect() && !isMulitipart) {
            Utils.setBackGround(view, context.getResources().getDrawable(selectBg == 0 ? com.torlanex.workerimpl.R.color.white : selectBg));
        } else {
            Utils.setBackGround(view, null);
        }
        // Type 1 hides the divider and draws the image only when allType is 1, and type 2 shows
        // the divider and draws the image only when allType is 2. Type 3 always draws both. Any
        // other value leaves the line and the image as the recycled view had them.
        switch (showMenuChildType) {
            case 1:
                holder.line.setVisibility(View.GONE);
                if (allType == 1) {
                    showLastSelect(holder, mode);
                } else {
                    showSelect(holder);
                }
                break;
            case 2:
                holder.line.setVisibility(View.VISIBLE);
                if (allType == 2) {
                    showLastSelect(holder, mode);
                } else {
                    showSelect(holder);
                }
                break;
            case 3:
                holder.line.setVisibility(View.VISIBLE);
                showLastSelect(holder, mode);
                break;
        }
        return view;
    }

    /**
     * Multi-choice always shows a checked or unchecked box. Otherwise, in account-activation
     * style, only selected rows show the tick, and with neither flag the visibility is left
     * unchanged.
     */
    private void showLastSelect(FindWorkCityAdapter.ViewHolder holder, CityInfoMode mode) {
        if (isMulitipart) {
            holder.imgIsSelect.setVisibility(View.VISIBLE);
            holder.imgIsSelect.setImageResource(mode.isSelect() ? com.jz.common.R.drawable.scaffold_ic_checkbox_rect_checked_enable_24dp :
                    com.jz.common.R.drawable.scaffold_ic_checkbox_rect_unchecked_enable_24dp);
        } else if (styleAccountActivation) {
            holder.imgIsSelect.setVisibility(mode.isSelect() ? View.VISIBLE : View.GONE);
        }
    }

    private void showSelect(FindWorkCityAdapter.ViewHolder holder) {
        holder.imgIsSelect.setVisibility(View.GONE);
    }


    public List<CityInfoMode> getProvinceList() {
        return provinceList;
    }

    class ViewHolder {
        TextView tvContent;
        ImageView imgIsSelect;
        View line;

        public ViewHolder(View view) {
            tvContent = view.findViewById(com.jz.common.R.id.tv_content);
            imgIsSelect = view.findViewById(com.jz.mqtt.R.id.image);
            line = view.findViewById(com.jz.common.R.id.line);
            // Reads the adapter's flags at the moment the holder is built.
            if (isMulitipart || styleAccountActivation) {
                imgIsSelect.setImageResource(com.torlanex.jgj.corporate.R.drawable.icon_gou_city);
            }
            // The red marker in the shared item layout is hidden for every row.
            view.findViewById(com.torlanex.workerimpl.R.id.view_red_item).setVisibility(View.GONE);
        }
    }
}
