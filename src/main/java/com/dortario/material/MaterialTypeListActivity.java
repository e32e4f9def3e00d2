/*
 * Shows a paged, searchable list of material categories for one group, lets the user pick one, and
 * lets them add, rename or delete categories. initDataAndEvents reads the group and the
 * preselected category id from the intent, builds the search box and the list, then asks the
 * presenter for page 1. The presenter answers through the View callbacks: showTypeList,
 * showEmptyView, complete, editSuccess, addFail, deleteSuccess and deleteFail. The fields oldName
 * and modifyPosition carry state from a dialog or a row click to the later callback. On a row tap
 * and on back, the current choice (possibly null) is returned in the "BEAN1" extra with result
 * code 297.
 */
package com.dortario.material;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.MaterialTypeList;
import com.dortario.dialog.CommentDialog;
import com.dortario.dialog.EditMaterialTypeDialog;
import com.dortario.material.adapter.MaterialTypeAdapter;
import com.dortario.mvp.base.BaseActivity;
import com.dortario.mvp.contract.MaterialTypeListContract;
import com.dortario.mvp.presenter.MaterialTypeListPresenter;
import com.dortario.util.AppTextUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.KeyBoardUtils;
import com.dortario.widget.AppSearchEdittextView;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityMaterialTypeListBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class MaterialTypeListActivity extends BaseActivity<MaterialTypeListPresenter, ActivityMaterialTypeListBinding> implements MaterialTypeListContract.View {
    private MaterialTypeAdapter materialTypeAdapter;
    private GroupDiscussionInfo info;
    /**
     * Taken from the group_info extra and passed unchanged to every presenter call; stays null if
     * that extra is absent.
     */
    private String class_type;
    private String group_id;
    /**
     * Category handed back to the caller. It is set when a loaded page contains type_id or when a
     * row is tapped, and cleared when the row with type_id is deleted.
     */
    private MaterialTypeList.Detail select;
    /**
     * Preselected category id from "material_type_id"; the default 0 means none, so showTypeList
     * marks no row.
     */
    private int type_id;
    /**
     * Only chooses the empty-view text: search-nothing when true, no-category otherwise.
     */
    private boolean isSearch;
    /**
     * True while rows show no edit controls; clickEdit reads it and then flips it.
     */
    private boolean normalStatus=true;//默认显示正常数据
    /**
     * Last name submitted in the dialog, reused by addFail to refill the dialog on retry.
     */
    private String oldName;
    /**
     * Adapter position of the row being renamed; set on a modify click and read by editSuccess.
     */
    private int modifyPosition;
    @Override
    protected boolean useViewBinding() {
        return true;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_material_type_list;
    }
    @Override
    protected MaterialTypeListPresenter createPresenter() {
        return new MaterialTypeListPresenter();
    }

    @Override
    protected void initDataAndEvents() {
        info = (GroupDiscussionInfo) getIntent().getSerializableExtra("group_info");
        if(info!=null){
            class_type=info.getClass_type();
            group_id=info.getGroup_id();
        }
        type_id=getIntent().getIntExtra("material_type_id",0);
        // Both setup calls must run before the request below, because showTypeList writes into
        // materialTypeAdapter.
        initView();
        recyclerview();
        viewBinding.titleLayout.title.setText(R.string.ma_type);
        // First load: no keyword and page 1.
        mPresenter.getMaterialTypeList(class_type,group_id,null,1,true);
        setOnClick(new View[]{viewBinding.titleLayout.txtEditor,viewBinding.addMaterialType});
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.add_material_type) {
            editDialog(null,0);
        } else if (viewId == R.id.txt_editor) {
            clickEdit();
        }
    }

    /**
     * 添加/编辑弹框
     */
    private void editDialog(String name,int category_id) {
        // category_id 0 opens the dialog in add mode; any nonzero id opens it in edit mode with
        // the name prefilled.
        EditMaterialTypeDialog addDialog = new EditMaterialTypeDialog(this, category_id!=0,name);
        addDialog.setOnCreateListener(new EditMaterialTypeDialog.OnCreateListener() {
            @Override
            public void onCreate(String name) {
                // Stored before the empty check, so addFail can refill the dialog with exactly
                // what the user typed.
                oldName=name;
                if (TextUtils.isEmpty(name)) {
                    CommonMethod.makeNoticeShort(MaterialTypeListActivity.this, "请填写分类名称", false);
                    return;
                }
                mPresenter.editMaterialType(class_type,group_id,name,category_id);
                // The dialog closes only after a non-empty name has been sent; an empty name keeps
                // it open and shows a notice.
                addDialog.dismiss();
            }
        });
        addDialog.show();
    }
    @Override
    public void showTypeList(MaterialTypeList result) {
        List<MaterialTypeList.Detail> list=result.getList();
        // Marks every row in this page whose id equals type_id. If several match, select ends up
        // as the last one.
        if(type_id!=0){
            for(MaterialTypeList.Detail temp:list){
                if(type_id==temp.getId()){
                    temp.setSelect(true);
                    select=temp;
                }
            }
        }
        int size=list.size();
        if(mPresenter.getPage()==1){
            viewBinding.titleLayout.txtEditor.setVisibility(View.VISIBLE);
            viewBinding.smartRefresh.setVisibility(View.VISIBLE);
            viewBinding.emptyView.setVisibility(View.GONE);
            viewBinding.smartRefresh.setNoMoreData(false);
            // Fewer than 20 rows means the last page. For example, 20 rows keeps load-more
            // enabled, while 7 rows stops it. Page 1 replaces the data and resets the no-more
            // flag; later pages append.
            if(size<20){
                viewBinding.smartRefresh.finishRefreshWithNoMoreData();
            }else {
                viewBinding.smartRefresh.finishRefresh();
            }
            materialTypeAdapter.replaceData(list);
        }else {
            if(size<20){
                viewBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            }else {
                viewBinding.smartRefresh.finishLoadMore();
            }
            materialTypeAdapter.addData(list);
        }
    }
    @Override
    public void showEmptyView() {
        viewBinding.titleLayout.txtEditor.setVisibility(View.GONE);
        viewBinding.smartRefresh.setVisibility(View.GONE);
        viewBinding.emptyView.setVisibility(View.VISIBLE);
        viewBinding.addMaterialType.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setText(isSearch ? R.string.search_nothing : R.string.no_material_type);
        viewBinding.smartRefresh.finishRefresh();
        viewBinding.smartRefresh.finishLoadMore();
    }

    @Override
    public void complete() {
        viewBinding.smartRefresh.finishRefresh();
        viewBinding.smartRefresh.finishLoadMore();
    }

    @Override
    public void editSuccess(int id, String name) {
        // Id 0 means the request was an add, so the list reloads from page 1 to include the new
        // category. Otherwise only the row at modifyPosition is renamed in place.
        if(id==0){
            mPresenter.getMaterialTypeList(class_type,group_id,null,1,true);
        }else {
            MaterialTypeList.Detail detail=materialTypeAdapter.getItem(modifyPosition);
            if(detail==null){
                return;
            }
            detail.setCat_name(name);
            materialTypeAdapter.notifyItemChanged(modifyPosition);
        }
    }

    @Override
    public void addFail(int id, String reason) {
        // Offers a retry. The right button reopens the dialog with oldName and the same id, so an
        // add stays an add and an edit stays an edit.
        CommentDialog dialog=new CommentDialog.Builder(this)
                        .setSingleButton(false)
                        .setCloseable(false)
                        .setContentVisibility(false)
                        .setRightText("重新编辑")
                        .setRightButtonTextColor(com.torlanex.useri.R.color.scaffold_primary)
                        .setTipsText(AppTextUtils.setTextNonNull(reason)).build();
        dialog.show();
        dialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
            @Override
            public void onRightButtonClick(View view) {
                editDialog(oldName,id);
            }

            @Override
            public void onLeftButtonClick(View view) {

            }
        });
    }

    @Override
    public void deleteSuccess(int schedule) {
        // The row is read before removal so its id can be compared with type_id. select is cleared
        // only when the removed row has that preselected id.
        MaterialTypeList.Detail detail=materialTypeAdapter.getItem(schedule);
        if(detail!=null&&type_id==detail.getId()){
            select=null;
        }
        materialTypeAdapter.remove(schedule);
        // Removing the last remaining row switches to the empty view.
        if(materialTypeAdapter.getData().size()==0){
            showEmptyView();
        }
    }

    @Override
    public void deleteFail(String reason) {
        new CommentDialog.Builder(this).setSingleButton(true).setCloseable(false)
                .setContentVisibility(false).setSingleButtonText(getString(com.hcs.library_base.R.string.confirm))
                .setTipsText(AppTextUtils.setTextNonNull(reason)).build().show();
    }

    /**
     * 点击编辑
     */
    private void clickEdit(){
        // When normalStatus is true this enters edit mode: rows show edit controls, the title text
        // becomes cancel and the add button hides. When false, all of that is reversed. The flip
        // comes last, so every branch reads the old value.
        if(materialTypeAdapter!=null){
            materialTypeAdapter.setShowEdit(normalStatus);
            viewBinding.titleLayout.txtEditor.setText(normalStatus?com.torlanex.workerimpl.R.string.cancel:R.string.update_delete_not_normal);
            materialTypeAdapter.notifyDataSetChanged();
        }
        viewBinding.addMaterialType.setVisibility(normalStatus?View.GONE:View.VISIBLE);
        normalStatus=!normalStatus;
    }
    private void initView() {
        viewBinding.titleLayout.txtEditor.setText(R.string.update_delete_not_normal);
        viewBinding.inputLayout.clearEditText.setHint("请输入材料分类");
        // Search input is capped at 20 characters.
        viewBinding.inputLayout.clearEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        viewBinding.inputLayout.clearEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        viewBinding.inputLayout.setBgColor(com.torlanex.workerimpl.R.color.white);
        viewBinding.inputLayout.setListener(new AppSearchEdittextView.CancelListener() {
            @Override
            public void cancel() {
                // Clearing the search reloads the full list from page 1.
                isSearch = false;
                mPresenter.getMaterialTypeList(class_type,group_id,null,1,true);
            }
        });
        viewBinding.inputLayout.clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = AppTextUtils.getEditText(viewBinding.inputLayout.clearEditText);
                    if (TextUtils.isEmpty(content)) {
                        viewBinding.inputLayout.clearEditText.clearFocus();
                    }
                    // Set even for an empty keyword, which is still sent; an empty result then
                    // shows the search-nothing text.
                    isSearch = true;
                    mPresenter.getMaterialTypeList(class_type,group_id,content,1,true);
                    KeyBoardUtils.closeKeyboard(viewBinding.inputLayout.clearEditText, viewBinding.inputLayout.getContext());
                    return true;
                }
                return false;
            }
        });
    }
    private void recyclerview() {
        materialTypeAdapter=new MaterialTypeAdapter(R.layout.material_type_item);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        viewBinding.recyclerView.setLayoutManager(manager);
        viewBinding.recyclerView.setAdapter(materialTypeAdapter);
        materialTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap returns the row immediately with result code 297 and closes the screen.
                select=materialTypeAdapter.getItem(position);
                Intent intent=new Intent();
                intent.putExtra("BEAN1",select);
                setResult(297,intent);
                finish();
            }
        });
        materialTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.delete) {
                        CommentDialog dialog=new CommentDialog.Builder(MaterialTypeListActivity.this)
                                .setSingleButton(false)
                                .setCloseable(false)
                                .setRightText(getString(com.hcs.library_base.R.string.confirm))
                                .setRightButtonTextColor(com.torlanex.useri.R.color.scaffold_primary)
                                .setContentVisibility(false)
                                .setTipsText("你确定要删除此分类吗？").build();
                        dialog.show();
                        dialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
                            @Override
                            public void onRightButtonClick(View view) {
                                // The row is re-read when the user confirms and skipped if it is
                                // gone. The position goes to the presenter, which hands it back to
                                // deleteSuccess.
                                MaterialTypeList.Detail detail=materialTypeAdapter.getItem(position);
                                if(detail!=null){
                                    mPresenter.deleteMaterialType(class_type,group_id,String.valueOf(detail.getId()),position);
                                }
                            }

                            @Override
                            public void onLeftButtonClick(View view) {

                            }
                        });
                } else if (viewId == R.id.modify) {
                        MaterialTypeList.Detail detail=materialTypeAdapter.getItem(position);
                        if(detail!=null){
                            // Remembered so editSuccess can update this row after the server
                            // confirms.
                            modifyPosition=position;
                            editDialog(detail.getCat_name(),detail.getId());
                        }
                }
            }
        });
        // Pull-to-refresh and load-more are delegated to the presenter's paging; showTypeList
        // reads the resulting page via getPage.
        viewBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refresh();
            }
        });
    }

    @Override
    public void onFinish(View view) {
        // The close button returns the current select, which is null if nothing was preselected or
        // tapped.
        Intent intent=new Intent();
        intent.putExtra("BEAN1",select);
        setResult(297,intent);
        super.onFinish(view);
    }

    @Override
    public void onBackPressed() {
        // Back is routed through onFinish so the result is set before the screen closes.
        onFinish(viewBinding.getRoot());
    }
}
