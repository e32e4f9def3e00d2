/*
 * Lets the user pick materials from a paged list, either one at a time (single mode, handed back
 * through setResult with code 296) or several together with ones chosen earlier, capped at 20 and
 * posted over EventBus as type 3. The view model delivers each page through materialListLD, whose
 * observer resets dataList or searchList on page 1 according to isSearch before passing the page
 * to the refresh layout. Deleting a row goes through a confirm dialog that stores deleteMaterial
 * and deletePosition before calling the view model, so the deleteMaterialLD observer knows which
 * row and list entries to drop. Edit mode hides the bottom buttons and switches the adapter to
 * show the row actions.
 */
package com.dortario.mvvm.materialpurchase.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dortario.common.MaterialList;
import com.dortario.constance.GlobalVariable;
import com.dortario.dialog.CommentDialog;
import com.dortario.mvvm.costbudget.TextChangedWatcher;
import com.dortario.mvvm.materialpurchase.adapter.AdapterChooseMaterial;
import com.dortario.mvvm.materialpurchase.bean.MaterialDataBean;
import com.dortario.mvvm.materialpurchase.eventbus.EventBusAddMaterialPurchase;
import com.dortario.mvvm.materialpurchase.viewmodel.ChooseMaterialViewModel;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.AppTextUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.KeyBoardUtils;
import com.torlanex.jgj.corporate.databinding.ActivityChooseMaterialBinding;
import com.torlanex.jgj.corporate.databinding.EmptyViewLayoutWeightBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.common.R;
import com.jz.common.bean.BaseEventBusBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择材料
 */
public class ChooseMaterialActivity extends BaseActivity<ActivityChooseMaterialBinding, ChooseMaterialViewModel> {
    private AdapterChooseMaterial adapter;
    /**
     * The adapter is bound to one of these two lists at a time; cancelSearch rebinds dataList
     * without refetching it, so dataList must be kept current while a search is shown.
     */
    private final ArrayList<MaterialDataBean> dataList = new ArrayList<>();  //非搜索情况下的页面数据
    private final ArrayList<MaterialDataBean> searchList = new ArrayList<>(); //搜索情况下的页面数据
    private int form_type; //1:预警加入材料
    private boolean isSingle; //是否单选
    /**
     * Read from the "array" intent extra and may be null; in single mode its first element is
     * treated as the material currently chosen by the caller.
     */
    private List<Integer> materialIdList; //已选过的材料ID
    private MaterialList.Detail select; //单选时返回的材料
    private final ArrayList<MaterialDataBean> selectedList = new ArrayList<>(); //选择的数据
    private boolean isSearch; //在搜索状态
    private String keyWord; //搜索的关键字，刷新时使用
    private boolean isEdit; //在列表编辑状态
    /**
     * Added to selectedList's size when checking the 20-material cap; stays 0 when no "array"
     * extra was passed.
     */
    private int materialIdNum;  //选择过的材料数量
    /**
     * Set only when a delete is confirmed in the dialog, and read by the deleteMaterialLD observer
     * and by onFinish.
     */
    private MaterialDataBean deleteMaterial; //要删除的材料
    private int deletePosition; //要删除材料在列表中的位置
    private NavigationRightTitleBinding bindingNavigation; //导航栏绑定对象
    private EmptyViewLayoutWeightBinding bindingEmptyView; //空布局绑定对象

    @Override
    protected void preActive() {
        // Registration is paired with unregister in onDestroy. The init order matters:
        // initRecyclerView reads form_type, isSingle and materialIdList set by initData, and
        // initSmartRefreshLayout needs the adapter that initRecyclerView creates.
        EventBus.getDefault().register(this);
        initData();
        initView();
        initRecyclerView();
        initSmartRefreshLayout();
        initSearchEditText();
    }

    @Override
    protected void subscribeObserver() {
        mViewModel.materialListLD.observe(this, list -> {
            // An empty or null first page empties whichever list is active and shows the empty
            // layout; for example, a search with no matches clears searchList and the empty view
            // reads "未搜索到相关材料哦~" because isSearch is true.
            if (mViewBinding.refreshLayout.getPageNum() == 1 && (list == null || list.size() == 0)) {
                changeLayout(false);
                (isSearch ? searchList : dataList).clear();
                adapter.setNewData(isSearch ? searchList : dataList);
            } else if (list != null && list.size() > 0) {
                changeLayout(true);
                // Only page 1 clears and rebinds the active list, so a refresh replaces the old
                // rows while later pages leave them in place.
                if (mViewBinding.refreshLayout.getPageNum() == 1) {
                    if (isSearch) {
                        searchList.clear();
                        adapter.setNewData(searchList);
                    } else {
                        dataList.clear();
                        adapter.setNewData(dataList);
                    }
                }
            }
            // Runs in every branch, including a null or empty list, so the refresh layout always
            // ends its refresh or load-more state.
            mViewBinding.refreshLayout.loadDataFinish(list);
        });
        mViewModel.deleteMaterialLD.observe(this, result -> {
            // Guards against a delete result arriving before any delete was confirmed here.
            if (deleteMaterial != null) {
                // deletePosition is the adapter position captured when the row's delete button was
                // tapped.
                adapter.remove(deletePosition);
                removeMaterialFromList(deleteMaterial, selectedList);
                changeBottomConfirmStatus();
                // cancelSearch shows dataList again without refetching, so during a search the
                // deleted material is also removed from dataList here.
                if (isSearch) {
                    removeMaterialFromList(deleteMaterial, dataList);
                }
                // Once the list is empty, edit mode is left and the title is reset to "编辑", so the
                // screen is not stuck editing with no rows.
                if (adapter.getData().size() == 0) {
                    changeLayout(false);
                    if (isEdit) {
                        isEdit = false;
                        adapter.setEdit(false);
                        bindingNavigation.rightTitle.setText("编辑");
                    }
                }
                // The type-5 event carries the deleted material to other subscribers.
                EventBus.getDefault().post(new EventBusAddMaterialPurchase(5, deleteMaterial));
            }
        });

    }

    @Override
    protected void dataObserve() {
        getMaterialList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFinish(View view) {
        // In single mode, if the deleted material is the caller's first preselected ID, an empty
        // intent is returned with 296; otherwise a material updated by a type-4 event is returned.
        // If neither holds, no result is set here.
        if (isSingle && deleteMaterial != null && materialIdList != null && materialIdList.size() > 0 && materialIdList.get(0) == deleteMaterial.getId()) {
            setResult(296, new Intent());
        } else if (isSingle && select != null) {
            Intent intent = new Intent();
            intent.putExtra("BEAN", select);
            setResult(296, intent);
        }
        super.onFinish(view);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEventBus(BaseEventBusBean baseEventBusBean) {
        // Scrolls to the top before autoRefresh so the reloaded first page is shown from its
        // start.
        if (baseEventBusBean.getType().equals("refresh_choose_material_list")) {
            mViewBinding.recyclerView.scrollToPosition(0);
            mViewBinding.refreshLayout.autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dealEventBus(EventBusAddMaterialPurchase eventBusMaterialPurchase) {
        // Only a type-4 event in single mode whose material matches the first preselected ID
        // updates select, which onFinish then returns.
        if (eventBusMaterialPurchase != null && eventBusMaterialPurchase.getType() == 4 && isSingle && eventBusMaterialPurchase.getMaterialData() != null) {
            if (materialIdList != null && materialIdList.size() > 0 && materialIdList.get(0) == eventBusMaterialPurchase.getMaterialData().getId()) {
                select = getOldMaterialClass(eventBusMaterialPurchase.getMaterialData());
            }
        }
    }

    private void initData() {
        materialIdList = getIntent().getIntegerArrayListExtra("array");
        form_type = getIntent().getIntExtra("int_parameter", 0);
        isSingle = getIntent().getBooleanExtra("BOOLEAN", false);
        if (materialIdList != null) {
            materialIdNum = materialIdList.size();
        }
    }

    private void initView() {
        // Both bindings are bound to the activity root, so the title bar and empty-view widgets
        // are looked up inside this activity's layout.
        bindingNavigation = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        bindingEmptyView = EmptyViewLayoutWeightBinding.bind(mViewBinding.getRoot());
        bindingNavigation.title.setText("材料名称");
        bindingNavigation.rightTitle.setText("编辑");
        // Single mode swaps the multi-select confirm bar for the one-button bar.
        if (isSingle) {
            mViewBinding.llBottom.setVisibility(View.GONE);
            mViewBinding.bottomOneButton.setVisibility(View.VISIBLE);
        }
        bindingNavigation.rightTitle.setOnClickListener(this);
        mViewBinding.tvAddMaterial.setOnClickListener(this);
        mViewBinding.tvConfirm.setOnClickListener(this);
        bindingEmptyView.flButton.setOnClickListener(this);
        mViewBinding.bottomOneButton.setOnClickListener(this);
    }

    private void initRecyclerView() {
        adapter = new AdapterChooseMaterial();
        // form_type 1 (adding warning materials) turns on the adapter's exists filter.
        adapter.setFilterExists(form_type == 1);
        adapter.setMaterialIdList(materialIdList);
        adapter.setSelectedList(selectedList);
        adapter.setSingle(isSingle);
        adapter.setNewData(dataList);
        mViewBinding.recyclerView.setAdapter(adapter);
        // Clicks are dispatched by the child view's id; a null item at the position is ignored.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MaterialDataBean data = this.adapter.getItem(position);
            if (data == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.ll_parent:
                    if (isSingle) {
                        //加入预警材料时，不能选择已存在的
                        if (form_type == 1 && data.getIs_exists_early_warning() == 1) {
                            return;
                        }
                        // Single mode returns at once with the row converted to
                        // MaterialList.Detail and result code 296.
                        Intent intent = new Intent();
                        intent.putExtra("BEAN", getOldMaterialClass(data));
                        setResult(296, intent);
                        finish();
                    } else {
                        //已经加入的不能选择
                        if (data.isAdd()) {
                            return;
                        }
                        if (data.isSelected()) {
                            data.setSelected(false);
                            removeMaterialFromList(data, selectedList);
                        } else {
                            // The cap counts earlier choices plus current ones; for example, 18
                            // preselected IDs plus 2 selected rows gives 20, so selecting a third
                            // row shows the notice and is refused.
                            if (materialIdNum + selectedList.size() == 20) {
                                CommonMethod.makeNoticeLong(this, "最多可选择20个材料", false);
                                return;
                            }
                            data.setSelected(true);
                            selectedList.add(data);
                        }
                        // Refreshes the whole list so the row's selected state is redrawn.
                        this.adapter.notifyDataSetChanged();
                        changeBottomConfirmStatus();
                    }
                    break;
                case com.torlanex.jgj.corporate.R.id.tv_modify:
                    // Opens the edit screen with true and the row's id, name, standard, model and
                    // unit packed into a Detail.
                    MaterialList.Detail detail = new MaterialList.Detail(data.getId(), data.getMaterial_name(), data.getStandard(), data.getModel(), data.getUnit());
                    ActionStartUtils.actionStartEditMaterialActivity(this, true, GlobalVariable.getCurrentInfo(), detail);
                    break;
                case com.torlanex.jgj.corporate.R.id.tv_delete:
                    deleteMaterial(data, position);
                    break;
                default:
                    break;
            }
        });
    }

    private void initSmartRefreshLayout() {
        mViewBinding.refreshLayout.setBaseQuickAdapter(adapter);
        // Refresh and load-more share getMaterialList, which takes the page number from the
        // refresh layout, so the layout decides which page is fetched.
        mViewBinding.refreshLayout.setOnRefreshListener(layout -> getMaterialList());
        mViewBinding.refreshLayout.setOnLoadMoreListener(layout -> getMaterialList());
    }

    private void initSearchEditText() {
        mViewBinding.searchLayout.setBgColor(com.torlanex.workerimpl.R.color.white);
        // Search input is limited to 20 characters.
        mViewBinding.searchLayout.clearEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        mViewBinding.searchLayout.clearEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mViewBinding.searchLayout.setHint("请输入材料名称查找");
        mViewBinding.searchLayout.setListener(this::cancelSearch);
        mViewBinding.searchLayout.addTextChangedListener(new TextChangedWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                //在输入时，为空时相当于取消搜索
                if (TextUtils.isEmpty(editable.toString())) {
                    cancelSearch();
                }
            }
        });
        mViewBinding.searchLayout.clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty search is consumed without fetching, so the list is left as it is.
                    String string = AppTextUtils.getEditText(mViewBinding.searchLayout.clearEditText);
                    if (TextUtils.isEmpty(string)) {
                        return true;
                    }
                    // keyWord is kept so load-more pages of the same search use it too.
                    keyWord = string;
                    isSearch = true;
                    mViewBinding.recyclerView.scrollToPosition(0);
                    // autoRefresh triggers the refresh listener, which fetches with the new
                    // keyword.
                    mViewBinding.refreshLayout.autoRefresh();
                    KeyBoardUtils.closeKeyboard(mViewBinding.searchLayout.clearEditText, ChooseMaterialActivity.this);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * The confirm button is enabled only with a selection and shows its count, e.g. 3 selected
     * gives "确定(3)".
     */
    private void changeBottomConfirmStatus() {
        if (selectedList.size() > 0) {
            mViewBinding.tvConfirm.setEnabled(true);
            mViewBinding.tvConfirm.setSelected(true);
            mViewBinding.tvConfirm.setText("确定(" + selectedList.size() + ")");
        } else {
            mViewBinding.tvConfirm.setEnabled(false);
            mViewBinding.tvConfirm.setSelected(false);
            mViewBinding.tvConfirm.setText("确定");
        }
    }

    private void cancelSearch() {
        // Clearing keyWord makes the next fetch unfiltered; the empty or list layout is chosen
        // from what dataList already holds.
        isSearch = false;
        keyWord = null;
        searchList.clear();
        adapter.setNewData(dataList);
        if (dataList.size() > 0) {
            changeLayout(true);
        } else {
            changeLayout(false);
        }
    }

    private void changeLayout(boolean isShowList) {
        if (isShowList) {
            bindingEmptyView.llParent.setVisibility(View.GONE);
            mViewBinding.refreshLayout.setVisibility(View.VISIBLE);
            bindingNavigation.rightTitle.setVisibility(View.VISIBLE);
            // While editing, the bottom bars stay hidden even when the list is shown.
            if (!isEdit) {
                if (isSingle) {
                    mViewBinding.bottomOneButton.setVisibility(View.VISIBLE);
                } else {
                    mViewBinding.llBottom.setVisibility(View.VISIBLE);
                }
            }
        } else {
            bindingEmptyView.llParent.setVisibility(View.VISIBLE);
            mViewBinding.refreshLayout.setVisibility(View.GONE);
            mViewBinding.llBottom.setVisibility(View.GONE);
            mViewBinding.bottomOneButton.setVisibility(View.GONE);
            bindingNavigation.rightTitle.setVisibility(View.GONE);
            // With no search results the add button is hidden and only the no-results text
            // appears.
            if (isSearch) {
                bindingEmptyView.flButton.setVisibility(View.GONE);
                bindingEmptyView.defaultDesc.setText("未搜索到相关材料哦~");
            } else {
                bindingEmptyView.flButton.setVisibility(View.VISIBLE);
                bindingEmptyView.tvButton.setText("添加材料名称");
                bindingEmptyView.defaultDesc.setText("暂无材料哦~");
            }
        }
    }

    private void getMaterialList() {
        // keyWord is null when not searching, so the view model fetches the unfiltered list.
        mViewModel.getMaterialList(keyWord, form_type, mViewBinding.refreshLayout.getPageNum());
    }

    private void removeMaterialFromList(MaterialDataBean deleteMaterial, ArrayList<MaterialDataBean> materialList) {
        // Removal goes through the iterator so entries can be removed while looping, and it
        // matches by id rather than by reference, removing every entry with that id.
        Iterator<MaterialDataBean> iterator = materialList.iterator();
        while (iterator.hasNext()) {
            MaterialDataBean item = iterator.next();
            if (item.getId() == deleteMaterial.getId()) {
                iterator.remove();
            }
        }
    }

    private void deleteMaterial(MaterialDataBean bean, int position) {
        // The left button does nothing; only the right button starts the delete.
        CommentDialog dialog = new CommentDialog.Builder(this)
                .setSingleButton(false)
                .setCloseable(false)
                .setContentVisibility(false)
                .setRightButtonTextColor(com.torlanex.useri.R.color.scaffold_primary)
                .setTipsText("删除材料会同步删除与该材料有关的出入库记录及库存记录，且数据不可恢复，确定删除“" + bean.getMaterial_name() + "”？")
                .build();
        dialog.show();
        dialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {

            }

            @Override
            public void onRightButtonClick(View view) {
                // State is stored before the request so the deleteMaterialLD observer can remove
                // the right row and entries.
                deleteMaterial = bean;
                deletePosition = position;
                mViewModel.deleteMaterial(bean.getId());
            }
        });
    }

    /**
     * Copies the five shown fields (id, name, standard, model, unit) into the Detail type used for
     * results and events.
     */
    private MaterialList.Detail getOldMaterialClass(MaterialDataBean materialBean) {
        MaterialList.Detail detail = new MaterialList.Detail();
        detail.setId(materialBean.getId());
        detail.setMaterial_name(materialBean.getMaterial_name());
        detail.setStandard(materialBean.getStandard());
        detail.setModel(materialBean.getModel());
        detail.setUnit(materialBean.getUnit());
        return detail;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.torlanex.workerimpl.R.id.right_title:
                // Toggling edit mode flips the title between "编辑" and "取消" and shows or hides the
                // bottom bar matching the selection mode.
                if (isEdit) {
                    isEdit = false;
                    bindingNavigation.rightTitle.setText("编辑");
                    if (isSingle) {
                        mViewBinding.bottomOneButton.setVisibility(View.VISIBLE);
                    } else {
                        mViewBinding.llBottom.setVisibility(View.VISIBLE);
                    }
                } else {
                    isEdit = true;
                    bindingNavigation.rightTitle.setText("取消");
                    mViewBinding.llBottom.setVisibility(View.GONE);
                    mViewBinding.bottomOneButton.setVisibility(View.GONE);
                }
                adapter.setEdit(isEdit);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_confirm:
                // Does nothing with no selection; otherwise the selected list goes out as a type-3
                // event and the screen closes.
                if (selectedList.size() == 0) {
                    return;
                }
                EventBus.getDefault().post(new EventBusAddMaterialPurchase(3, selectedList));
                finish();
                break;
            // The add link, the empty-view button and fl_bottom all open the edit screen in add
            // mode with no detail.
            case com.torlanex.jgj.corporate.R.id.tv_add_material:
            case com.torlanex.jgj.corporate.R.id.fl_button:
            case com.torlanex.jgj.corporate.R.id.fl_bottom:
                ActionStartUtils.actionStartEditMaterialActivity(this, false, GlobalVariable.getCurrentInfo(), null);
                break;
            default:
                break;
        }
    }
}
