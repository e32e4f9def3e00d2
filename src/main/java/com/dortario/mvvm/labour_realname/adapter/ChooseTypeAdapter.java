/*
 * Renders a selectable list where each row shows a description, and only chosen rows show a check
 * icon and primary-coloured text. Tapping a row first calls setChoosePosition, which moves the
 * selection to the items matching the tapped item's type and id and redraws the list. The tapped
 * item is then passed to the listener set through setOnClick, so setOnClick must be called before
 * any row is tapped.
 */
package com.dortario.mvvm.labour_realname.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.mvvm.labour_realname.bean.ChooseTypeBean;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.widget.AppPaintTextView;

import java.util.List;

public class ChooseTypeAdapter extends BaseQuickAdapter<ChooseTypeBean, BaseViewHolder> {

    private ItemOnClick onClick;

    public ChooseTypeAdapter(List<ChooseTypeBean> list) {
        super(R.layout.choose_popwindow_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChooseTypeBean item) {
        AppPaintTextView nameTxt = helper.getView(com.jz.common.R.id.tv_name);
        nameTxt.setText(item.getDescribe());
        // Both branches set visibility and colour explicitly, because a recycled row view still
        // holds the previous item's state.
        if (item.isChoose()) {
            View imgSelect = helper.getView(com.torlanex.workerimpl.R.id.img_select);
            imgSelect.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(imgSelect, View.VISIBLE);
            nameTxt.setTextColor(mContext.getResources().getColor(com.torlanex.useri.R.color.scaffold_primary));
        } else {
            View imgSelect = helper.getView(com.torlanex.workerimpl.R.id.img_select);
            imgSelect.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(imgSelect, View.GONE);
            nameTxt.setTextColor(mContext.getResources().getColor(com.torlanex.workerimpl.R.color.color_333333));
        }

        helper.getView(R.id.choose_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setChoosePosition(item.getType(),item.getId());
                onClick.sendClickEvent(item);
            }
        });

    }

    public void setOnClick(ItemOnClick onClick){
        this.onClick = onClick;
    }

    public interface ItemOnClick {
        void sendClickEvent(ChooseTypeBean bean);
    }

    /**
     * Clears every flag, then flags each item whose type equals pos and whose id equals id; with
     * items (1,"a") and (1,"b"), tapping (1,"b") leaves only that item chosen, and duplicates of a
     * type and id pair would all be chosen.
     */
    public void setChoosePosition(int pos, String id){
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setChoose(false);
            if (mData.get(i).getType() == pos){
                if (id.equals(mData.get(i).getId()))
                    mData.get(i).setChoose(true);
            }
        }
        notifyDataSetChanged();
    }
}
