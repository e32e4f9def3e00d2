/*
 * Binds one function group's entries as grid cells and switches between a normal mode and an edit
 * mode. In normal mode a cell shows a red badge and, for one key, a watermark, and a tap opens the
 * function through HomeProFunctionClickListener. In edit mode a tap moves the entry between the
 * group's use and discard lists, flips its is_active flag and removes it from datas, then reports
 * through ClickCallBackHomeProFunction so the caller can redraw. Drag gestures from each
 * DragFullScrollView cell go to an optional LongTouchDragListener. datas is the caller's own list
 * and is changed in place.
 */
package com.dortario.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dortario.activity.EditorHomeProActivity;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelGroup;
import com.dortario.common.home.FunctionModelList;
import com.dortario.common.home.FunctionSpecialModel;
import com.dortario.constance.GlobalVariable;
import com.dortario.event.AppWorkEventUtils;
import com.dortario.fragment.home.activity.HomeWorkAllFunctionActivity;
import com.dortario.listener.HomeProFunctionClickListener;
import com.dortario.widget.DragFullScrollView;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.LUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeProFunctionChildAdapter extends RecyclerView.Adapter<HomeProFunctionChildAdapter.ViewHolder> {
    /**
     * Held by reference, so edit-mode taps shrink the caller's list too, and getItemCount always
     * reports its current size.
     */
    private List<FunctionModelList> datas;
    private FragmentActivity activity;
    private FunctionModelGroup functionModelGroup;
    private FunctionSpecialModel specialModel;
    private GroupDiscussionInfo groupDiscussionInfo;
    //编辑
    private boolean isEditorFunction, canEditor;
    /**
     * Optional; every drag callback checks it for null, so without it drags report nothing while
     * taps still work.
     */
    private EditorHomeProActivity.LongTouchDragListener dragListener;

    //编辑的时候，删除、添加--回调，刷新
    private ClickCallBackHomeProFunction callBackFunction;

    public HomeProFunctionChildAdapter(FragmentActivity activity, FunctionSpecialModel specialModel, FunctionModelGroup functionModelGroup
            , List<FunctionModelList> datas, GroupDiscussionInfo groupDiscussionInfo, boolean isEditorFunction, boolean canEditor, ClickCallBackHomeProFunction callBackFunction) {
        this.activity = activity;
        this.specialModel = specialModel;
        this.datas = datas;
        this.groupDiscussionInfo = groupDiscussionInfo;
        this.functionModelGroup = functionModelGroup;
        this.isEditorFunction = isEditorFunction;
        this.canEditor = canEditor;
        this.callBackFunction = callBackFunction;
    }

    @Override
    public HomeProFunctionChildAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HomeProFunctionChildAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_pro_child, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        FunctionModelList modelList = datas.get(i);
        holder.menuText.setText(modelList.getName());
        // The pic value is appended to a fixed host prefix. One fail icon serves as both
        // placeholder and error image, so a missing or broken picture still shows an icon.
        Glide.with(activity).load("https://images.example/" + modelList.getPic()).placeholder(com.torlanex.workerimpl.R.drawable.icon_message_fail_default).error(com.torlanex.workerimpl.R.drawable.icon_message_fail_default).into(holder.menuIcon);
        // Edit badges need both flags, so editing without permission falls to the normal branch
        // and shows the red badge and watermark instead.
        if (isEditorFunction && canEditor) {
            holder.imgEditor.setVisibility(View.VISIBLE);
            // is_active 1 means the entry is in use, so the badge offers removal; any other value
            // offers adding.
            holder.imgEditor.setImageResource(modelList.getIs_active() == 1 ? R.drawable.pro_function_remove : R.drawable.pro_function_add);
            holder.redCircle.setVisibility(View.GONE);
        } else {
            LUtils.e("bean=", modelList);
            holder.imgEditor.setVisibility(View.GONE);
            holder.redCircle.setVisibility(modelList.getRed_num() > 0 ? View.VISIBLE : View.GONE);
            // The "gn_grqd" entry shows its watermark only while its red count is zero or below.
            // INVISIBLE keeps the view's space in every other row.
            if (TextUtils.equals(modelList.getKey(), "gn_grqd") && modelList.getRed_num() <= 0) {
                holder.tvWaterMark.setVisibility(View.VISIBLE);
            } else {
                holder.tvWaterMark.setVisibility(View.INVISIBLE);
            }
        }
        // Returning false leaves the long press to the view's own handling. Dragging is armed only
        // in edit mode and is disarmed again when a scroll finishes or a click lands.
        holder.layoutRoot.setOnLongClickListener((v) -> {
            holder.layoutRoot.setOpenStartDrag(isEditorFunction);
            return false;
        });
        // Set on every bind, replacing the listener left by the item this holder showed before.
        holder.layoutRoot.setListener(new DragFullScrollView.DragFinishListener() {
            @Override
            public void onScrollFinish(int deltaX, int deltaY, boolean b) {
                holder.layoutRoot.setOpenStartDrag(false);
                if (isEditorFunction && dragListener != null) {
                    LUtils.i("滑动事件处理");
                    // Clearing the listener first makes one finished drag report dragFinish once;
                    // the next bind installs a fresh listener.
                    holder.layoutRoot.setListener(null);
                    dragListener.dragFinish(holder.layoutRoot, functionModelGroup, modelList, i);
                }
            }

            @Override
            public void onScroll(int deltaX, int deltaY) {
                if (dragListener != null) {
                    dragListener.dragScrolling(holder.layoutRoot, deltaX, deltaY);
                }
            }

            @Override
            public void scrollInit(int deltaX, int deltaY) {
                if (dragListener != null) {
                    dragListener.scrollBeforeInit(deltaX, deltaY, holder.layoutRoot, modelList);
                }
            }

            @Override
            public void onClick() {
                // i is the position captured when this row was bound, not a position looked up
                // now.
                if (dragListener != null) {
                    dragListener.onClick(i);
                }
                holder.layoutRoot.setOpenStartDrag(false);
                LUtils.i("点击事件处理");
                if (isEditorFunction) {
                     //编辑
                    if (!canEditor) return;
                    // A row still awaiting its rebind after a removal no longer matches datas.
                    if (i >= datas.size() || datas.get(i) != modelList) return;
                    //添加或删除--全局变量及回调刷新外页面
                    FunctionModelGroup functionModelGroup = HomeProFunctionChildAdapter.this.functionModelGroup;
                    // Example: an entry with is_active 1 becomes 0 and goes into discard_function;
                    // one with 0 becomes 1 and goes into use_function. Either list is created when
                    // it is still null.
                    if (modelList.getIs_active() == 1) {
                        if (functionModelGroup.getDiscard_function() == null) {
                            functionModelGroup.setDiscard_function(new ArrayList<>());
                        }
                        modelList.setIs_active(0);
                        functionModelGroup.getDiscard_function().add(modelList);
                    } else {
                        if (functionModelGroup.getUse_function() == null) {
                            functionModelGroup.setUse_function(new ArrayList<>());
                        }
                        modelList.setIs_active(1);
                        functionModelGroup.getUse_function().add(modelList);
                    }
                    // The row leaves the shared list here, and redrawing is left to whoever
                    // receives the callback.
                    datas.remove(i);
                    if (callBackFunction != null) {
                        // The change flag is set only when a callback exists.
                        EditorHomeProActivity.isChange = true;
                        callBackFunction.clickCallBack(functionModelGroup, modelList);
                    }
                } else {
                    // Outside edit mode the tap opens the function, passing the group id along.
                    new HomeProFunctionClickListener(activity, groupDiscussionInfo, modelList, specialModel, functionModelGroup.getId()).onClick(holder.layoutRoot);
                }
            }
        });
        // Tells the drag view whether this entry is a discarded one, meaning is_active 0.
        holder.layoutRoot.setDiscard(modelList.getIs_active() == 0);

        // On the all-functions screen each key is reported once while it stays in the static set
        // homeAllWorkKey. GlobalVariable.isCompany() picks the company or the project path.
        if (activity instanceof HomeWorkAllFunctionActivity && !AppWorkEventUtils.homeAllWorkKey.contains(modelList.getKey())) {
            AppWorkEventUtils.showWorkTitleCompanyIdButton(GlobalVariable.isCompany() ? "/workspace/function/company" : "/workspace/function/project", modelList.getName(), modelList.getId());
            AppWorkEventUtils.homeAllWorkKey.add(modelList.getKey());
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        DragFullScrollView layoutRoot;
        TextView menuText;
        ImageView menuIcon, imgEditor;
        View redCircle, tvWaterMark;

        public ViewHolder(View view) {
            super(view);
            layoutRoot = view.findViewById(R.id.layout_root);
            menuText = view.findViewById(R.id.txt_menu_name);
            menuIcon = view.findViewById(R.id.img_menu_icon);
            redCircle = view.findViewById(R.id.view_menu_redcircle);
            imgEditor = view.findViewById(R.id.img_editor);
            tvWaterMark = view.findViewById(R.id.tv_water_mark);
        }
    }

    /**
     * The drag callbacks read this field when an event fires, so setting it after rows are bound
     * still takes effect.
     */
    public void setDragListener(EditorHomeProActivity.LongTouchDragListener dragListener) {
        this.dragListener = dragListener;
    }

    /**
     * Fired after an edit-mode tap has moved an entry between the group's lists and removed it
     * from datas.
     */
    public interface ClickCallBackHomeProFunction {
        //编辑的时候，删除、添加--回调，刷新
        void clickCallBack(FunctionModelGroup functionModelGroup, FunctionModelList functionModelList);
    }
}
