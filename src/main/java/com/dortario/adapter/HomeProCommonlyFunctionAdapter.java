/*
 * Shows a list of FunctionModelList entries as removable tiles, each with a name, an icon and a
 * remove badge. Tapping a tile removes its entry from the list, sets
 * EditorHomeProActivity.isChange, refreshes the whole list and hands the removed entry to the
 * callback with a null group. getDatas returns the same list object that was passed to the
 * constructor, so the caller sees every removal.
 */
package com.dortario.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortario.activity.EditorHomeProActivity;
import com.dortario.common.home.FunctionModelList;
import com.torlanex.jgj.corporate.R;
import com.jz.common.utils.CommonImageLoader;

import java.util.List;

public class HomeProCommonlyFunctionAdapter extends RecyclerView.Adapter<HomeProCommonlyFunctionAdapter.ViewHolder> {
    private Activity activity;
    private List<FunctionModelList> datas;
    /**
     * May be null; it is checked before each use.
     */
    private HomeProFunctionChildAdapter.ClickCallBackHomeProFunction callBackFunction;

    public HomeProCommonlyFunctionAdapter(Activity activity, List<FunctionModelList> datas, HomeProFunctionChildAdapter.ClickCallBackHomeProFunction callBackFunction) {
        this.activity = activity;
        this.datas = datas;
        this.callBackFunction = callBackFunction;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commonly_function, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FunctionModelList functionModelList = datas.get(position);
        holder.menuText.setText(functionModelList.getName());
        // The picture path goes through CommonImageLoader.transformRes before Glide loads it, and
        // one fallback drawable serves both while loading and on error.
        Glide.with(activity).load(CommonImageLoader.transformRes(functionModelList.getPic()))
                .placeholder(com.torlanex.workerimpl.R.drawable.icon_message_fail_default)
                .error(com.torlanex.workerimpl.R.drawable.icon_message_fail_default)
                .into(holder.menuIcon);
        // Every tile in this list is in remove mode, so the badge is always shown and the red dot
        // is always hidden. These values are set on each bind so recycled views are reset.
        holder.imgEditor.setVisibility(View.VISIBLE);
        holder.imgEditor.setImageResource(R.drawable.pro_function_commonly_remove);
        holder.redCircle.setVisibility(View.GONE);
        // The position is read from the holder at click time, so a row that is awaiting a
        // rebind after a removal reports no position and is ignored.
        holder.layoutRoot.setOnClickListener(v -> {
            int currentPosition = holder.getAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION || currentPosition >= datas.size()) {
                return;
            }
            // Removes by the current adapter position, then notifyDataSetChanged rebinds every row
            // so later positions shift. For example, removing index 1 of 4 leaves 3 items, and the
            // old index 2 becomes 1.
            FunctionModelList removed = datas.remove(currentPosition);
            // Sets the static change flag before the callback runs.
            EditorHomeProActivity.isChange = true;
            notifyDataSetChanged();
            if (null != callBackFunction) {
                // The group argument is null because this list is not tied to a
                // FunctionModelGroup.
                callBackFunction.clickCallBack(null, removed);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public List<FunctionModelList> getDatas() {
        return datas;
    }

    /**
     * Finds each child view once per inflated row; onBindViewHolder then only fills them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout layoutRoot;
        TextView menuText;
        ImageView menuIcon;
        View redCircle;
        ImageView imgEditor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            menuText = itemView.findViewById(R.id.txt_menu_name);
            menuIcon = itemView.findViewById(R.id.img_menu_icon);
            redCircle = itemView.findViewById(R.id.view_menu_redcircle);
            imgEditor = itemView.findViewById(R.id.img_editor);
        }
    }
}
