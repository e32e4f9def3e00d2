/*
 * Renders a vertical list of FunctionModelGroup sections. Each section is either a data-report
 * entry or a 5-column grid of functions built by HomeProFunctionChildAdapter. In editor mode,
 * sections also get up/down arrows that swap adjacent groups and their sort values, and a grid of
 * discarded functions when canEditor is set. Outside editor mode only used functions appear. The
 * adapter is the callback for its child adapters: clickCallBack files each toggled function into
 * the used or discarded map by id and rebinds everything. The host reads back getDatas and both
 * maps, and arrow moves set EditorHomeProActivity.isChange.
 */
package com.dortario.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.EditorHomeProActivity;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.home.FunctionModelGroup;
import com.dortario.common.home.FunctionModelList;
import com.dortario.common.home.FunctionSpecialModel;
import com.dortario.dialog.DialogCreateOrUpdatePro;
import com.dortario.util.AppPermissionDialogUtil;
import com.dortario.util.common.CompanyAuthInfoUtil;
import com.dortario.widget.GridSpacingItemDecoration;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.Utils;
import com.jz.basic.tools.DisplayUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class HomeProFunctionAdapter extends RecyclerView.Adapter<HomeProFunctionAdapter.ViewHolder> implements HomeProFunctionChildAdapter.ClickCallBackHomeProFunction {
    private FragmentActivity activity;
    private FunctionSpecialModel specialModel;
    private List<FunctionModelGroup> datas;
    /**
     * Fixed at construction. The ViewHolder constructor also reads it, so the discard views are
     * only looked up and set up in editor mode.
     */
    private boolean isEditorFunction;
    /**
     * Both maps are keyed by function id and created lazily on the first toggle. After each
     * clickCallBack a given id sits in at most one of them.
     */
    private HashMap<Integer, FunctionModelList> editorUseingMap, editorDiscardMap;
    /**
     * Controls whether the used-functions notice appears and whether the discard grid can show at
     * all.
     */
    private boolean canEditor;
    /**
     * Given to each used-functions child adapter and told the direction of each arrow move.
     */
    private EditorHomeProActivity.LongTouchDragListener listener;
    /**
     * May be null; a null value or an empty group id sends report taps to the create-project
     * dialog.
     */
    private GroupDiscussionInfo groupDiscussionInfo;

    /**
     * Does not refresh the list; the new model reaches child adapters only when rows are bound
     * again, because they are created during binding.
     */
    public void setSpecialModel(FunctionSpecialModel specialModel) {
        this.specialModel = specialModel;
    }

    public HomeProFunctionAdapter(FragmentActivity activity, FunctionSpecialModel specialModel, List<FunctionModelGroup> datas, boolean isEditorFunction, boolean canEditor, GroupDiscussionInfo groupDiscussionInfo) {
        this.activity = activity;
        this.specialModel = specialModel;
        this.datas = datas;
        this.isEditorFunction = isEditorFunction;
        this.canEditor = canEditor;
        this.groupDiscussionInfo = groupDiscussionInfo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pro_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final FunctionModelGroup functionModelGroup = datas.get(position);
        // A report group turns the row into a report entry and hides the function section.
        if (functionModelGroup.getIs_show_report() == 1) {
            holder.layoutDataReport.setVisibility(View.VISIBLE);
            holder.layoutRootView.setVisibility(View.VISIBLE);
            holder.layoutDataReport.setOnClickListener(view -> {
                // Taps pass through checks in order: login, then payment status (only when group
                // info exists), then whether a project exists. The first check that fails stops
                // the tap.
                if (!AppPermissionDialogUtil.accessLogin(activity, 3)) {
                    return;
                }
                if (null != groupDiscussionInfo && !CompanyAuthInfoUtil.checkPaymentStatus(activity, groupDiscussionInfo.getCompany_auth_info())) {
                    return;
                }

                if (null == groupDiscussionInfo || TextUtils.isEmpty(groupDiscussionInfo.getGroup_id())) {
                    new DialogCreateOrUpdatePro(activity).show();
                    return;
                }
                if (groupDiscussionInfo != null) {
                    String group_id = groupDiscussionInfo.getGroup_id();
                    String class_type = groupDiscussionInfo.getClass_type();
                    String creater_uid = groupDiscussionInfo.getCreater_uid();
                    String pro_id = groupDiscussionInfo.getPro_id();
                    // Only the group name is encoded with Utils.encodeName; the other values are
                    // appended to the query as they are.
                    String group_name = Utils.encodeName(groupDiscussionInfo.getGroup_name());
                    ARouter.getInstance().build("/open/webview")
                            .withString("web_url", "jgjview/project-report-new?group_id=" + group_id + "&class_type=" + class_type + "&creater_uid=" + creater_uid + "&pro_id=" + pro_id + "&group_name=" + group_name)
                            .withSerializable("group_info", groupDiscussionInfo)
                            .navigation();
                }
            });
            // Company projects get the summary-report label, and all others get the project
            // data-report label.
            holder.txtReport.setText(groupDiscussionInfo != null && "company".equals(groupDiscussionInfo.getClass_type()) ? "企业项目汇总报表" : "项目数据报表");
            holder.layoutItem.setVisibility(View.GONE);
        } else {
            holder.layoutItem.setVisibility(View.VISIBLE);
            if (isEditorFunction) {
                // The used grid is shown only when the group has used functions. A new child
                // adapter is built on every bind and receives the drag listener.
                if (null != functionModelGroup.getUse_function() && !functionModelGroup.getUse_function().isEmpty()) {
                    holder.txtUseingFunctionNotice.setVisibility(canEditor ? View.VISIBLE : View.GONE);
                    holder.useingRecyclerView.setVisibility(View.VISIBLE);
                    HomeProFunctionChildAdapter childAdapter = new HomeProFunctionChildAdapter(activity, specialModel, functionModelGroup, functionModelGroup.getUse_function(), groupDiscussionInfo, isEditorFunction, canEditor, this);
                    childAdapter.setDragListener(listener);
                    holder.useingRecyclerView.setAdapter(childAdapter);
                    holder.viewEditorDiverLine.setVisibility(View.VISIBLE);
                } else {
                    holder.txtUseingFunctionNotice.setVisibility(View.GONE);
                    holder.useingRecyclerView.setVisibility(View.GONE);
                    holder.viewEditorDiverLine.setVisibility(View.GONE);
                }

                // This branch runs after the used branch and can hide viewEditorDiverLine again,
                // so the line stays visible only when both grids are shown.
                if (!canEditor || null == functionModelGroup.getDiscard_function() || functionModelGroup.getDiscard_function().isEmpty()) {
                    holder.txtDiscardFunctionNotice.setVisibility(View.GONE);
                    holder.discardRecyclerView.setVisibility(View.GONE);
                    holder.viewEditorDiverLine.setVisibility(View.GONE);
                } else {
                    holder.txtDiscardFunctionNotice.setVisibility(View.VISIBLE);
                    holder.discardRecyclerView.setVisibility(View.VISIBLE);
                    holder.discardRecyclerView.setAdapter(new HomeProFunctionChildAdapter(activity, specialModel, functionModelGroup, functionModelGroup.getDiscard_function(), groupDiscussionInfo, isEditorFunction, canEditor, this));
                }
                // INVISIBLE keeps the divider's space under the last section, while other sections
                // show it.
                holder.viewEditorDiver.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

                // Decides which arrows appear. With 3 groups, position 0 gets only down, position
                // 2 gets only up and position 1 gets both; a single group gets neither.
                int itemCount = getItemCount();
                if (itemCount == 1) {
                    holder.imgDownFun.setVisibility(View.GONE);
                    holder.imgUpFun.setVisibility(View.GONE);
                } else if (position == 0) {
                    holder.imgDownFun.setVisibility(View.VISIBLE);
                    holder.imgUpFun.setVisibility(View.GONE);
                } else if (position == itemCount - 1) {
                    holder.imgUpFun.setVisibility(View.VISIBLE);
                    holder.imgDownFun.setVisibility(View.GONE);
                } else {
                    holder.imgDownFun.setVisibility(View.VISIBLE);
                    holder.imgUpFun.setVisibility(View.VISIBLE);
                }
                // The local named listener shadows the field. Inside the lambda, this still means
                // the adapter, so this.listener is the drag listener field.
                View.OnClickListener listener = view -> {
                    // Each move swaps the two sort values and then the two list slots. For
                    // example, with A at index 1 (sort 5) and B at index 2 (sort 7), down on A
                    // gives A sort 7 at index 2 and B sort 5 at index 1. The captured position is
                    // the bind-time index, and each swap relies on notifyDataSetChanged to rebind
                    // rows with fresh listeners.
                    int targetSort = functionModelGroup.getSort();
                    EditorHomeProActivity.isChange = true;
                    if (view.getId() == R.id.img_down_fun) {
                        int target = position + 1;
                        if (target >= getItemCount()) {
                            return;
                        }
                        FunctionModelGroup targetObj = datas.get(target);
                        functionModelGroup.setSort(targetObj.getSort());
                        targetObj.setSort(targetSort);
                        datas.set(target, functionModelGroup);
                        datas.set(position, targetObj);
                        notifyDataSetChanged();
                        if (this.listener != null) {
                            // false reports a downward move, and the up branch reports true.
                            this.listener.upDownMove(false);
                        }
                    } else if (view.getId() == R.id.img_up_fun) {
                        int target = position - 1;
                        if (target < 0) {
                            return;
                        }
                        FunctionModelGroup targetObj = datas.get(target);
                        functionModelGroup.setSort(targetObj.getSort());
                        targetObj.setSort(targetSort);
                        datas.set(target, functionModelGroup);
                        datas.set(position, targetObj);
                        notifyDataSetChanged();
                        if (this.listener != null) {
                            this.listener.upDownMove(true);
                        }
                    }
                };
                holder.imgUpFun.setOnClickListener(listener);
                holder.imgDownFun.setOnClickListener(listener);
            } else {
                // Outside editor mode there are no arrows, and a group with id -1 gets the
                // color_349DEA text color.
                holder.imgDownFun.setVisibility(View.GONE);
                holder.imgUpFun.setVisibility(View.GONE);
                holder.txtFunctionName.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), functionModelGroup.getId() == -1 ? R.color.color_349DEA : com.torlanex.workerimpl.R.color.color_333333));
                holder.txtFunctionName.setVisibility((null == functionModelGroup.getUse_function() || functionModelGroup.getUse_function().isEmpty()) ? View.GONE : View.VISIBLE);
                // The whole section copies the title's visibility, so a group with no used
                // functions collapses completely.
                holder.layoutRootView.setVisibility(holder.txtFunctionName.getVisibility());
                holder.txtUseingFunctionNotice.setVisibility(View.GONE);
                holder.useingRecyclerView.setVisibility(View.VISIBLE);
                HomeProFunctionChildAdapter childAdapter = new HomeProFunctionChildAdapter(activity, specialModel, functionModelGroup, functionModelGroup.getUse_function(), groupDiscussionInfo, isEditorFunction, canEditor, this);
                holder.useingRecyclerView.setAdapter(childAdapter);

                // The divider keeps its space under the last section and takes no space elsewhere.
                holder.viewEditorDiver.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.GONE);
                holder.viewEditorDiverLine.setVisibility(View.GONE);
            }
            // The name is written only when the title is visible.
            if (holder.txtFunctionName.getVisibility() == View.VISIBLE) {
                holder.txtFunctionName.setText(functionModelGroup.getName());
            }
            // Resets the report entry on recycled rows that were report rows before.
            holder.layoutDataReport.setVisibility(View.GONE);
        }
        // Rows get a top padding of 20dp, except the first row when it is a report entry, which
        // sits flush at the top.
        holder.layoutRootView.setPadding(0, (position == 0 && holder.layoutDataReport.getVisibility() == View.VISIBLE) ? 0 : DisplayUtils.dp2px(holder.itemView.getContext(), 20), 0, 0);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return (datas == null || datas.isEmpty()) ? 0 : datas.size();
    }

    @Override
    public void clickCallBack(FunctionModelGroup menu, FunctionModelList functionModelList) {
        if (functionModelList.getIs_active() == 1) {
            if (null == editorUseingMap) {
                editorUseingMap = new HashMap<>();
            }
            editorUseingMap.put(functionModelList.getId(), functionModelList);
            if (null != editorDiscardMap) {
                editorDiscardMap.remove(functionModelList.getId());
            }

            Collections.sort(menu.getUse_function(), (o1, o2) -> o1.getSort() - o2.getSort());
        } else {
            if (null == editorDiscardMap) {
                editorDiscardMap = new HashMap<>();
            }
            editorDiscardMap.put(functionModelList.getId(), functionModelList);
            if (null != editorUseingMap) {
                editorUseingMap.remove(functionModelList.getId());
            }
        }
        // A full refresh makes every section build new child adapters on its next bind.
        notifyDataSetChanged();
    }


    /**
     * An inner class because its constructor reads isEditorFunction and calls initRecycleView on
     * the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtFunctionName;
        View layoutItem;
        TextView txtUseingFunctionNotice;
        RecyclerView useingRecyclerView;
        View layoutRootView;
        View viewEditorDiver, viewEditorDiverLine;
        ImageView imgDownFun, imgUpFun;
        View layoutDataReport;
        TextView txtReport;

        TextView txtDiscardFunctionNotice;
        RecyclerView discardRecyclerView;

        public ViewHolder(View view) {
            super(view);
            txtFunctionName = view.findViewById(R.id.txt_function_name);
            layoutItem = view.findViewById(R.id.layout_item);
            txtUseingFunctionNotice = view.findViewById(R.id.txt_useing_function_notice);
            useingRecyclerView = view.findViewById(R.id.useing_recycler_view);
            layoutRootView = view.findViewById(R.id.layout_root);
            viewEditorDiver = view.findViewById(R.id.view_editor_diver);
            viewEditorDiverLine = view.findViewById(R.id.view_editor_diver_line);
            imgDownFun = view.findViewById(R.id.img_down_fun);
            imgUpFun = view.findViewById(R.id.img_up_fun);
            layoutDataReport = view.findViewById(R.id.layout_data_report);
            txtReport = view.findViewById(R.id.txt_report);
            // The used grid is always set up. The discard fields stay null outside editor mode,
            // and onBindViewHolder only touches them under isEditorFunction.
            initRecycleView(useingRecyclerView);
            if (isEditorFunction) {
                txtDiscardFunctionNotice = view.findViewById(R.id.txt_discard_function_notice);
                discardRecyclerView = view.findViewById(R.id.discard_recycler_view);
                initRecycleView(discardRecyclerView);
            }
        }
    }

    /**
     * Keeps the given list object itself, so arrow swaps edit the caller's list directly.
     */
    public void updateList(List<FunctionModelGroup> list) {
        this.datas = list;
        notifyDataSetChanged();
    }

    /**
     * Returns null until the first toggle creates the map.
     */
    public HashMap<Integer, FunctionModelList> getEditorUseingMap() {
        return editorUseingMap;
    }

    public HashMap<Integer, FunctionModelList> getEditorDiscardMap() {
        return editorDiscardMap;
    }

    public void setGroupDiscussionInfo(GroupDiscussionInfo groupDiscussionInfo) {
        this.groupDiscussionInfo = groupDiscussionInfo;
    }

    public List<FunctionModelGroup> getDatas() {
        return datas;
    }

    public void setListener(EditorHomeProActivity.LongTouchDragListener listener) {
        this.listener = listener;
    }

    /**
     * Each grid is a vertical 5-column GridLayoutManager. The decoration gets spanCount - 1, which
     * is 4, and 0dp spacing, and it is added once per grid because the holder constructor is the
     * only caller.
     */
    public void initRecycleView(RecyclerView recyclerView) {
        int spanCount = 5;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, spanCount);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount - 1, DisplayUtils.dp2px(recyclerView.getContext(), 0), false));
        recyclerView.setLayoutManager(gridLayoutManager);
    }
}
