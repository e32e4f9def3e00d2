/*
 * Shows a second-level work type picker for the side filter panel. initView sets the title, wires
 * the back view and sets up workTypeView. When the picker reports its chosen work types, they are
 * stored in the selected data of oneLevelView, and oneLevelView is asked to close this panel along
 * with its type code. Back closes it the same way without storing anything. resetWorkTypeView
 * clears the picker's selection.
 */
package com.dortario.functionmodule.widget.personfiltrate.secondlevel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dortario.functionmodule.widget.personfiltrate.SideFiltrateView;
import com.torlanex.jgj.corporate.databinding.FiltrateLevel2WorkTypeViewBinding;
import com.torlanex.workerimpl.R;

public class FiltrateLevel2WorkTypeView extends RelativeLayout implements View.OnClickListener {

    private FiltrateLevel2WorkTypeViewBinding binding;
    private int type;
    private SideFiltrateView oneLevelView;

    public FiltrateLevel2WorkTypeView(@NonNull Context context, SideFiltrateView oneLevelView, int type) {
        super(context);
        this.oneLevelView = oneLevelView;
        this.type = type;
        initView(context);
    }

    private void initView(Context context) {
        binding = FiltrateLevel2WorkTypeViewBinding.inflate(LayoutInflater.from(context),this,true);
        binding.layoutTitle.tvTitle.setText("选择工种");
        binding.layoutTitle.tvBack.setOnClickListener(this);

        //初始化工种列表
        binding.workTypeView.init(false, false, true, R.color.color_f1f1f1, com.torlanex.useri.R.color.scaffold_primary, 2, true,
                data -> {
                    //获取所有选中的工种
                    oneLevelView.getSelectedData().setWorkType(data);
                    // The selection is stored before closing, so the first-level view already
                    // holds it when it handles the close.
                    oneLevelView.closeSecondLevel(this,type);
                });
        binding.workTypeView.setRecordLastSelected(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_back) oneLevelView.closeSecondLevel(this,type);
    }

    public void resetWorkTypeView(){
        binding.workTypeView.clearSelectStatus();
    }

}
