/*
 * Shows a paged list of one group's materials and returns a chosen material to the caller. The
 * user can search it by name, and can switch an edit mode that exposes per-row delete and modify
 * buttons. Group identity and a preselected `material_id` come from the launching intent. Every
 * load goes through the presenter, which calls back `showList`, `showEmptyView`, `complete` or
 * `deleteSuccess`. The chosen item is kept in `select` and sent back under result code 296 with
 * extra "BEAN", both when a row is tapped and when the screen is left through `onFinish` or back.
 */
package com.dortario.material;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.MaterialList;
import com.dortario.dialog.CommentDialog;
import com.dortario.material.adapter.MaterialListAdapter;
import com.dortario.mvp.base.BaseActivity;
import com.dortario.mvp.contract.MaterialListContract;
import com.dortario.mvp.presenter.MaterialListPresenter;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.AppTextUtils;
import com.dortario.util.KeyBoardUtils;
import com.dortario.widget.AppSearchEdittextView;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityMaterialListBinding;
import com.torlanex.library.base.utils.LUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * description: 项目管理 材料 详情列表
 */
@Deprecated
public class MaterialListActivity extends BaseActivity<MaterialListPresenter, ActivityMaterialListBinding> implements MaterialListContract.View {
    private String class_type;
    private String group_id;
    /**
     * Id of the material to preselect; 0, the intent default, means none, and `showList` then
     * marks nothing.
     */
    private int material_id;
    private GroupDiscussionInfo info;
    /**
     * True while a non-empty keyword search is the current query; it picks the empty-view text and
     * whether a reload after editing keeps the keyword.
     */
    private boolean isSearch;
    /**
     * True while edit controls are hidden; `clickEdit` reads it before inverting it.
     */
    private boolean normalStatus = true;
    private MaterialListAdapter materialListAdapter;
    /**
     * Material returned to the caller; stays null when nothing was preselected or tapped, and is
     * cleared when the preselected row is deleted.
     */
    private MaterialList.Detail select;

    @Override
    protected MaterialListPresenter createPresenter() {
        return new MaterialListPresenter();
    }

    @Override
    protected void initDataAndEvents() {
        viewBinding.titleLayout.title.setText(R.string.mat_name);
        info = (GroupDiscussionInfo) getIntent().getSerializableExtra("group_info");
        // Without group info, `class_type` and `group_id` stay null and are still passed to every
        // presenter call.
        if (info != null) {
            class_type = info.getClass_type();
            group_id = info.getGroup_id();
        }
        material_id = getIntent().getIntExtra("material_id",0);
        initView();
        recyclerview();
        // Initial load asks for page 1 with no keyword, the same request that cancelling a search
        // repeats.
        mPresenter.getMaterialList(class_type, group_id, null, 1, true);

        // Both views are routed to `onClick` below.
        setOnClick(viewBinding.titleLayout.rightTitle, viewBinding.addMaterial);
    }

    private void initView() {
        viewBinding.titleLayout.rightTitle.setText(R.string.update_delete_not_normal1);
        viewBinding.inputLayout.clearEditText.setHint("请输入材料名称查找");
        // Caps the search keyword at 20 characters.
        viewBinding.inputLayout.clearEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        viewBinding.inputLayout.setBgColor(com.torlanex.workerimpl.R.color.white);
        viewBinding.inputLayout.clearEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Cancelling the search drops the search state and reloads page 1 without a keyword.
        viewBinding.inputLayout.setListener(new AppSearchEdittextView.CancelListener() {
            @Override
            public void cancel() {
                isSearch = false;
                mPresenter.getMaterialList(class_type, group_id, null, 1, true);
            }
        });
        viewBinding.inputLayout.clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String editText = AppTextUtils.getEditText(viewBinding.inputLayout.clearEditText);
                    // A blank keyword still consumes the search action but sends no request, so
                    // the current list stays.
                    if (TextUtils.isEmpty(editText)) return true;
                    isSearch = true;
                    mPresenter.getMaterialList(class_type, group_id, editText, 1, true);
                    KeyBoardUtils.closeKeyboard(viewBinding.inputLayout.clearEditText, MaterialListActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    private void recyclerview() {
        materialListAdapter = new MaterialListAdapter(R.layout.material_list_item);
        materialListAdapter.isUseEmpty(false);
        viewBinding.recyclerView.setAdapter(materialListAdapter);
        materialListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // A tap on a row returns it at once, with the same code 296 and "BEAN" extra that
               // `onFinish` uses.
               select= materialListAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("BEAN", select);
                setResult(296, intent);
                finish();
            }
        });

        materialListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.delete:
                        MaterialList.Detail item = materialListAdapter.getItem(position);
                        // `getItem` can yield null for a stale position, so deletion is only
                        // offered for an existing row.
                        if (item != null) {
                            delete(item.getId(), position);
                        }
                        break;
                    case R.id.modify:
                        // `true` opens the editor for modifying this row, while the add button
                        // passes `false` and no item.
                        ActionStartUtils.actionStartEditMaterialActivity(MaterialListActivity.this, true,
                                info, materialListAdapter.getItem(position));
                        break;
                    default:
                        break;
                }
            }
        });

        // Paging state lives in the presenter, whose `getPage` value `showList` later reads to
        // decide between replacing and appending.
        viewBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.loadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.refresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.torlanex.workerimpl.R.id.right_title:
                clickEdit();
                break;
            case R.id.add_material:
            case R.id.fl_button:
                ActionStartUtils.actionStartEditMaterialActivity(MaterialListActivity.this, false, info, null);
                break;
            default:
                break;
        }
    }

    private void delete(int id, int position) {
        // Deletion first asks for confirmation in a two-button dialog that cannot be dismissed by
        // closing.
        CommentDialog dialog = new CommentDialog.Builder(this)
                .setSingleButton(false)
                .setCloseable(false)
                .setContentVisibility(false)
                .setRightButtonTextColor(com.torlanex.useri.R.color.scaffold_primary)
                .setTipsText("删除材料会同步删除与该材料有关的出入库记录及库存记录，且数据不可恢复，确定删除“材料名称”？")
                .build();
        dialog.show();
        dialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
            @Override
            public void onRightButtonClick(View view) {
                // Only the right button deletes; the position is passed through so `deleteSuccess`
                // removes that same row.
                mPresenter.deleteMaterial(class_type, group_id, String.valueOf(id), position);
            }

            @Override
            public void onLeftButtonClick(View view) {

            }
        });
    }

    /**
     * Toggles edit mode. For example, with `normalStatus` true, rows show edit controls, the title
     * reads cancel, the add button hides and `normalStatus` becomes false; the next tap reverses
     * each step.
     */
    private void clickEdit() {
        if (materialListAdapter != null) {
            materialListAdapter.setShowEdit(normalStatus);
            viewBinding.titleLayout.rightTitle.setText(normalStatus ?
                    com.torlanex.workerimpl.R.string.cancel : R.string.update_delete_not_normal1);
            materialListAdapter.notifyDataSetChanged();
        }
        // Runs even when the adapter is null, so the add button and flag still switch.
        viewBinding.addMaterial.setVisibility(normalStatus ? View.GONE : View.VISIBLE);
        normalStatus = !normalStatus;
    }

    @Override
    public void showList(MaterialList list) {
        List<MaterialList.Detail> listData = list.getList();
        // Rows on every loaded page whose id equals `material_id` are marked and become `select`;
        // with repeated ids the last match wins.
        if (material_id!=0){
            for (MaterialList.Detail detail : listData) {
                if (material_id==detail.getId()){
                    detail.setSelect(true);
                    select=detail;
                }
            }
        }
        // Page size is taken as 20. A page of 7 rows ends paging with no-more-data, while a full
        // page of 20 leaves load-more enabled.
        int size = listData.size();
        if (mPresenter.getPage() == 1) {
            viewBinding.titleLayout.rightTitle.setVisibility(View.VISIBLE);
            viewBinding.addMaterial.setVisibility(View.VISIBLE);
            viewBinding.emptyView.setVisibility(View.GONE);
            // Clears a no-more-data state left by an earlier query before the first page is shown.
            viewBinding.smartRefresh.setNoMoreData(false);
            if (size < 20) viewBinding.smartRefresh.finishRefreshWithNoMoreData();
            else viewBinding.smartRefresh.finishRefresh();
            // Page 1 replaces the list; later pages append to it.
            materialListAdapter.replaceData(listData);
        } else {
            if (size < 20) viewBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            else viewBinding.smartRefresh.finishLoadMore();
            materialListAdapter.addData(listData);
        }
    }

    @Override
    public void showEmptyView() {
        // With nothing to show, the edit toggle and add button are hidden and both refresh
        // indicators are stopped.
        viewBinding.titleLayout.rightTitle.setVisibility(View.GONE);
        viewBinding.emptyView.setVisibility(View.VISIBLE);
        viewBinding.addMaterial.setVisibility(View.GONE);
        viewBinding.emptyView.setDescText(isSearch ? "未搜索到相关材料哦~" : "暂无材料哦~");
        viewBinding.smartRefresh.finishRefresh();
        viewBinding.smartRefresh.finishLoadMore();
        viewBinding.emptyView.setOnClickListener(this);
    }

    @Override
    public void complete() {
        viewBinding.smartRefresh.finishRefresh();
        viewBinding.smartRefresh.finishLoadMore();
    }

    @Override
    public void deleteSuccess(int position) {
        // The item is read before removal so that deleting the preselected material also clears
        // the returned selection.
        MaterialList.Detail item = materialListAdapter.getItem(position);
        if (item!=null){
            if (material_id==item.getId()){
                select=null;
            }
        }
        materialListAdapter.remove(position);
        // Removing the last remaining row switches to the empty view.
        if (materialListAdapter.getData().size() == 0) showEmptyView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode 1 with RESULT_OK reloads. The reload is page 1, keeping the search keyword when a search is active.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            //刷新列表
            String keyword = isSearch ? AppTextUtils.getEditText(viewBinding.inputLayout.clearEditText) : null;
            mPresenter.getMaterialList(class_type, group_id, keyword, 1, true);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_list;
    }
    @Override
    protected boolean useViewBinding() {
        return true;
    }

    @Override
    public void onFinish(View view) {
        LUtils.i("onFinish: select: "+select);
        Intent intent = new Intent();
        // `select` may be null here, and the caller then receives a null "BEAN".
        intent.putExtra("BEAN", select);
        setResult(296, intent);
        super.onFinish(view);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through `onFinish` so that the result is set before the screen closes.
        onFinish(viewBinding.getRoot());
    }
}
