/*
 * Shows a group's stock materials by category, with search and paged loading, in one of two modes
 * chosen by the "BOOLEAN" intent extra. In record mode a row opens its stock flow, and the title
 * button downloads a stock flow spreadsheet once storage permissions are granted. In pick mode the
 * user marks up to six materials, entering a quantity for each, and the selection is handed to the
 * stock-out screen. The presenter loads data and reports back through showRecordType,
 * showStockList, showEmptyView and complete. The selected list is shared state: it is re-applied
 * to every loaded page, counted in a badge, edited in a bottom pop-up, and checked before the
 * screen closes.
 */
package com.dortario.material;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.StockList;
import com.dortario.common.StockOutParam;
import com.dortario.common.StockRecordType;
import com.dortario.dialog.CommentDialog;
import com.dortario.dialog.InputStockOutDialog;
import com.dortario.dialog.ShareExcelDialog;
import com.dortario.material.adapter.StockOutListAdapter;
import com.dortario.material.adapter.StockRecordTypeAdapter;
import com.dortario.mvp.base.BaseActivity;
import com.dortario.mvp.contract.StockRecordContract;
import com.dortario.mvp.presenter.StockRecordPresenter;
import com.dortario.popwindow.BottomPopWindow;
import com.dortario.util.AppTextUtils;
import com.dortario.util.CommonMethod;
import com.dortario.util.KeyBoardUtils;
import com.dortario.widget.AppSearchEdittextView;
import com.dortario.widget.DividerItemDecoration;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityStockRecordBinding;
import com.jz.basic.tools.permissionx.listener.PermissionResultListener;
import com.jz.basic.tools.permissionx.XPermissionUtils;
import com.jz.basic.tools.DisplayUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the View of the stock record contract; the base class supplies mPresenter and
 * viewBinding from createPresenter, the layout id and useViewBinding.
 */
public class StockRecordActivity extends BaseActivity<StockRecordPresenter, ActivityStockRecordBinding>
    implements StockRecordContract.View {

    /**
     * Read from the "group_info" extra and passed on unchanged to every screen opened from here.
     */
    private GroupDiscussionInfo info;

    /**
     * true: 库存记录模式（可下载流水），false: 选择出库材料
     */
    private boolean isStock;
    /**
     * 库存类型
     */
    private StockRecordTypeAdapter stockRecordTypeAdapter;
    /**
     * 物料列表
     */
    private StockOutListAdapter stockOutListAdapter;

    /**
     * Both stay null when no group info was passed; they go with every list, category and download
     * request.
     */
    private String class_type;
    private String group_id;
    /**
     * Id of the tapped category; it is null until a category is tapped, so the first list request
     * sends null.
     */
    private String cat_id;
    /**
     * Search text, kept when the category changes so a search stays applied; cleared only by the
     * cancel listener.
     */
    private String key;
    /**
     * Decides which parts of the empty view are shown.
     */
    private boolean isSearch;

    /**
     * Materials picked for stock-out, newest first because additions go to index 0; the item click
     * handler stops adding at 6. It is not cleared after commit, so the picks survive a return to
     * this screen.
     */
    private List<StockList.Stock> selected = new ArrayList<>();

    private StockOutParam stockOutParam;

    @Override
    protected StockRecordPresenter createPresenter() {
        return new StockRecordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_stock_record;
    }

    @Override
    protected boolean useViewBinding() {
        return true;
    }

    @Override
    protected void initDataAndEvents() {
        info = (GroupDiscussionInfo) getIntent().getSerializableExtra("group_info");
        isStock = getIntent().getBooleanExtra("BOOLEAN", false);
        if (null != info) {
            class_type = info.getClass_type();
            group_id = info.getGroup_id();
        }
        // Views and adapters must exist before the loads start, because the presenter's callbacks
        // write into them.
        initView();
        initRecyclerView();
        mPresenter.getStockRecordType(class_type, group_id, 1);
        mPresenter.getStockList(class_type, group_id, cat_id, null, 1, true);
        setOnClick(viewBinding.emptyView.addMaterial, viewBinding.commit, viewBinding.selectedView, viewBinding.titleLayout.rightTitle);
    }

    @Override
    public void onBackPressed() {
        // Back goes through onFinish, so a pending selection asks for confirmation instead of
        // closing at once.
        onFinish(viewBinding.getRoot());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_material) {
            ARouter.getInstance().build("/material/in_record")
                    .withSerializable("group_info", info)
                    .navigation();
        } else if (id == com.jz.common.R.id.commit) {
            commit();
        } else if (id == com.torlanex.workerimpl.R.id.right_title) {
            // The download runs only after storage permissions are granted; denial does nothing. A
            // successful download arrives in stockFlowDownloadSuccess.
            XPermissionUtils.getInstance().getPermission(this, new PermissionResultListener() {
                @Override
                public void GrantedPermission() {
                    if (stockOutListAdapter != null && stockOutListAdapter.getData().size() == 0) {
                        CommonMethod.makeNoticeLong(getApplicationContext(), "没有可下载的数据", false);
                        return;
                    }
                    mPresenter.stockFlowDownload(class_type, group_id, null, null, 1, 1);
                }

                @Override
                public void DeniedPermission() {
                }
            }, XPermissionUtils.getInstance().getExternalStorageInfo(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        } else if (id == R.id.selected_view) {
            selectedPop();
        }
    }

    /**
     * Opens the bottom pop-up that edits the selection; with nothing selected it only shows a
     * notice.
     */
    private void selectedPop() {
        if (selected.isEmpty()) {
            CommonMethod.makeNoticeShort(this, "请选择出库材料", false);
            return;
        }
        BottomPopWindow window = new BottomPopWindow(this, selected);
        window.show();
        window.setOnEditListener(new BottomPopWindow.OnEditListener() {
            @Override
            public void result(List<StockList.Stock> completeNum, boolean isCommit) {
                // The pop-up's list replaces the selection wholesale, and the whole list is
                // redrawn because any row's mark may have changed; if the pop-up asked to commit,
                // commit runs with the new list.
                selected.clear();
                selected.addAll(completeNum);
                showCount(0, true);
                if (isCommit) {
                    commit();
                }
            }

            @Override
            public void delete(StockList.Stock deleteEntity) {
                // Only unmarks the matching row, found with indexOf and so equals; a material not
                // on the loaded pages is skipped. The selected list itself is changed only by
                // result.
                List<StockList.Stock> data = stockOutListAdapter.getData();
                int index = data.indexOf(deleteEntity);
                if (index >= 0) {
                    data.get(index).setSelect(false);
                    stockOutListAdapter.notifyItemChanged(index);
                }
            }
        });
    }

    /**
     * Hands the current selection to the stock-out screen inside a new StockOutParam; an empty
     * selection shows a notice instead.
     */
    private void commit() {
        if (selected.isEmpty()) {
            CommonMethod.makeNoticeShort(this, "请选择出库材料", false);
            return;
        }
        stockOutParam = new StockOutParam();
        stockOutParam.setClass_type(class_type);
        stockOutParam.setGroup_id(group_id);
        stockOutParam.setStock(selected);
        ARouter.getInstance().build("/material/stock_out").withSerializable("group_info", info)
                .withSerializable("BEAN", stockOutParam)
                .navigation();
    }

    @Override
    public void showRecordType(StockRecordType bean) {
        List<StockRecordType.TypeDetail> list = bean.getList();
        // Highlights the first category; the adapter then takes the whole list.
        list.get(0).setSelect(true);
        stockRecordTypeAdapter.replaceData(list);
    }

    @Override
    public void showStockList(StockList bean) {
        viewBinding.smartRefresh.setVisibility(View.VISIBLE);
        viewBinding.emptyView.getRoot().setVisibility(View.GONE);
        List<StockList.Stock> list = bean.getList();
        int size = list.size();
        // Rows from a fresh load do not carry the selection flag, so each one whose id matches a
        // selected material is marked again. The selection holds at most six entries, so the
        // nested loop stays small.
        if (!selected.isEmpty()) {
            for (int i = 0; i < selected.size(); i++) {
                StockList.Stock selectEntity = selected.get(i);
                for (int j = 0; j < list.size(); j++) {
                    StockList.Stock stock = list.get(j);
                    if (selectEntity.getId() == stock.getId()) {
                        stock.setSelect(true);
                    }
                }
            }
        }
        // A page of fewer than 20 rows is treated as the last. For example, 12 rows on page 1
        // replace the list and end paging; 20 rows on page 3 are appended and leave loading more
        // enabled. setNoMoreData(false) clears an earlier end state so a new query can page again.
        if (mPresenter.getPage() == 1) {
            viewBinding.smartRefresh.setNoMoreData(false);
            if (size < 20) {
                viewBinding.smartRefresh.finishRefreshWithNoMoreData();
            } else {
                viewBinding.smartRefresh.finishRefresh();
            }
            stockOutListAdapter.replaceData(list);
        } else {
            if (size < 20) {
                viewBinding.smartRefresh.finishLoadMoreWithNoMoreData();
            } else {
                viewBinding.smartRefresh.finishLoadMore();
            }
            stockOutListAdapter.addData(list);
        }
        // The selection marker on rows is shown only in pick mode, and it is applied again after
        // every load.
        stockOutListAdapter.setShowSelectView(!isStock);
    }

    @Override
    public void showEmptyView() {
        // During a search only the search hint shows; otherwise the text and the add-material
        // button show.
        viewBinding.smartRefresh.setVisibility(View.GONE);
        viewBinding.emptyView.getRoot().setVisibility(View.VISIBLE);
        viewBinding.emptyView.search.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        viewBinding.emptyView.text.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        viewBinding.emptyView.addMaterial.setVisibility(isSearch ? View.GONE : View.VISIBLE);
    }

    @Override
    public void complete() {
        // Ends both indicators, since the caller may have come from either a refresh or a
        // load-more.
        viewBinding.smartRefresh.finishRefresh();
        viewBinding.smartRefresh.finishLoadMore();
    }

    @Override
    public void downloadFail() {

    }

    @Override
    public void stockFlowDownloadSuccess(String fileUrl, String filename) {
        // Opens the share dialog for the downloaded file's URL with a wildcard MIME type.
        final ShareExcelDialog dialog = new ShareExcelDialog(StockRecordActivity.this, fileUrl, "*/*");
        dialog.show();
    }

    private void initView() {
        // The title depends on the mode.
        viewBinding.titleLayout.title.setText(isStock ? R.string.record : R.string.stock_manager);
        viewBinding.inputLayout.clearEditText.setHint("请输入材料名称");
        viewBinding.inputLayout.setBgColor(com.torlanex.workerimpl.R.color.white);
        // Input is capped at 20 characters, and the keyboard shows a search action handled below.
        viewBinding.inputLayout.clearEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        viewBinding.inputLayout.clearEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        viewBinding.inputLayout.setListener(new AppSearchEdittextView.CancelListener() {
            @Override
            public void cancel() {
                // Clearing the search box drops the key and reloads page 1 of the current
                // category.
                isSearch = false;
                key = null;
                mPresenter.getStockList(class_type, group_id, cat_id, null, 1, true);
            }
        });
        viewBinding.inputLayout.clearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty key still runs the search with isSearch set, so an empty result
                    // shows the search hint; focus is dropped first in that case.
                    key = AppTextUtils.getEditText(viewBinding.inputLayout.clearEditText);
                    if (TextUtils.isEmpty(key)) {
                        viewBinding.inputLayout.clearEditText.clearFocus();
                    }
                    isSearch = true;
                    mPresenter.getStockList(class_type, group_id, cat_id, key, 1, true);
                    KeyBoardUtils.closeKeyboard(viewBinding.inputLayout.clearEditText, viewBinding.inputLayout.getContext());
                    return true;
                }
                return false;
            }
        });
        // Record mode turns the right title into a download button with its icon on the left, and
        // hides the bottom selection bar because nothing can be picked.
        if (isStock) {
            viewBinding.titleLayout.rightTitle.setCompoundDrawablePadding(DisplayUtils.dp2px(viewBinding.getRoot().getContext(), 5));
            Drawable drawable = getResources().getDrawable(R.drawable.downloaded_icon);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            viewBinding.titleLayout.rightTitle.setCompoundDrawables(drawable, null, null, null);
            viewBinding.titleLayout.rightTitle.setText(R.string.download);
            viewBinding.bottomSelect.setVisibility(View.GONE);
        }
    }

    private void initRecyclerView() {
        stockRecordTypeAdapter = new StockRecordTypeAdapter(R.layout.right_stock_type_item);
        viewBinding.typeList.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.typeList.setAdapter(stockRecordTypeAdapter);
        stockRecordTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single-choice highlight: exactly the tapped category is marked. Its id becomes
                // cat_id, and page 1 is reloaded with any search key kept.
                List<StockRecordType.TypeDetail> data = stockRecordTypeAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).setSelect(true);
                    } else {
                        data.get(i).setSelect(false);
                    }
                }
                stockRecordTypeAdapter.notifyDataSetChanged();
                cat_id = String.valueOf(data.get(position).getId());
                mPresenter.getStockList(class_type, group_id, cat_id, key, 1, true);
            }
        });
        stockOutListAdapter = new StockOutListAdapter(R.layout.stock_out_type_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        viewBinding.materialList.addItemDecoration(new DividerItemDecoration(this, 1, 0, 10));
        viewBinding.materialList.setLayoutManager(layoutManager);
        viewBinding.materialList.setAdapter(stockOutListAdapter);
        stockOutListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In record mode a tap opens the material's stock flow by id; in pick mode it
                // toggles selection.
                StockList.Stock item = stockOutListAdapter.getData().get(position);
                if (isStock) {
                    //库存流水
                    ARouter.getInstance().build("/material/stock_flow")
                            .withSerializable("group_info", info)
                            .withInt("id", item.getId())
                            .navigation();
                } else {
                    // Unselecting removes the item from the list at once and redraws only its row.
                    if (item.isSelect()) {
                        item.setSelect(false);
                        selected.remove(item);
                        showCount(position, false);
                    } else {
                        // The cap is checked before the quantity dialog opens; with six selected,
                        // a seventh tap only shows a notice.
                        if (selected.size() == 6) {
                            CommonMethod.makeNoticeShort(StockRecordActivity.this, "最多只能选6个", false);
                            return;
                        }
                        InputStockOutDialog dialog = new InputStockOutDialog(StockRecordActivity.this, item);
                        dialog.setInputListener(new InputStockOutDialog.InputListener() {
                            @Override
                            public void getText(String text) {
                                // The item is added only after the dialog returns text. The
                                // quantity is stored only when the item is not already in the
                                // list, which keeps it from being added twice.
                                item.setSelect(true);
                                if (!selected.contains(item)) {
                                    item.setInput_number(text);
                                    selected.add(0, item);
                                }
                                showCount(position, false);
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
        viewBinding.smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Paging state lives in the presenter; results return through showStockList, which
                // reads getPage to choose append or replace.
                mPresenter.loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refresh();
            }
        });
    }

    /**
     * Shows the selection count in the badge, or hides the badge at zero. refresh true redraws
     * every row; false redraws only the row at position.
     */
    private void showCount(int position, boolean refresh) {
        if (selected.size() > 0) {
            viewBinding.unreadCount.setVisibility(View.VISIBLE);
            viewBinding.unreadCount.setText("" + selected.size());
        } else {
            viewBinding.unreadCount.setVisibility(View.GONE);
        }
        if (refresh) {
            stockOutListAdapter.notifyDataSetChanged();
        } else {
            stockOutListAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onFinish(View view) {
        // With nothing selected the base class closes the screen. Otherwise a dialog that cannot
        // be dismissed offers two buttons: left closes without committing, right commits the
        // selection.
        if (selected.isEmpty()) {
            super.onFinish(view);
        } else {
            CommentDialog dialog = new CommentDialog.Builder(this)
                    .setSingleButton(false).setCloseable(false).setContentVisibility(false)
                    .setRightButtonTextColor(com.torlanex.useri.R.color.scaffold_primary).setTipsText("材料已选择是否出库？").build();
            dialog.show();
            dialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
                @Override
                public void onLeftButtonClick(View view) {
                    finish();
                }

                @Override
                public void onRightButtonClick(View view) {
                    commit();
                }
            });
        }
    }
}
