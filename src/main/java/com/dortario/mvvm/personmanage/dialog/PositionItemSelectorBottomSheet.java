/*
 * Shows a bottom sheet that lists positions for one class type and group. The user can pick a
 * position, and can also add, rename or delete positions through the server. On show, the first
 * page is loaded. Refresh reloads page 1, and load-more fetches the next page of PAGE_SIZE rows.
 * In edit mode, row clicks are ignored and the modify and delete buttons are used instead. Each
 * server change is then mirrored into the adapter's own list, and the caller is told through
 * OnEventListener. The three Disposable fields each hold at most one request in flight, and
 * onDestroy disposes all three.
 */
package com.dortario.mvvm.personmanage.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.rx.ProgressPrinter;
import com.base.rx.RxTransformerRepo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.mvvm.costbudget.adapter.ItemOfProjectForDialogAdapter;
import com.dortario.mvvm.costbudget.bean.dto.ItemOfProjectDto;
import com.dortario.mvvm.costbudget.bean.dto.RespPostItemDto;
import com.dortario.mvvm.personmanage.bean.PositionListBeanResult;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.dortario.util.CommonMethod;
import com.dialog.CommonDialogClickListener;
import com.dialog.bottom.BottomSheetDialogFragmentSnake;
import com.dialog.center.SimpleCenterInputDialogFragment;
import com.google.gson.JsonElement;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.DialogSnakeBinding;
import com.torlanex.jgj.corporate.databinding.LayoutItemOfProjectSelectorForDialogBinding;
import com.torlanex.library.base.dialog.CommentDialog;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.Transformer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public class PositionItemSelectorBottomSheet extends BottomSheetDialogFragmentSnake {

    /**
     * Page size sent to the server. A response with fewer rows than this is taken as the last
     * page.
     */
    private static final int PAGE_SIZE = 20;
    private LayoutItemOfProjectSelectorForDialogBinding mBusinessBinding;
    private ItemOfProjectForDialogAdapter mItemAdapter;
    /**
     * Mirrors the adapter's edit flag. It is flipped only by changeToModeNormal and
     * changeToModeEdit, so the toggle button and the adapter stay in step.
     */
    private boolean mIsEditMode = false;
    /**
     * Next page number to request. It is reset to 1 on refresh and increased only after a
     * successful load. For example, a refresh requests page 1 and leaves it at 2, so the next
     * load-more asks for page 2.
     */
    private int mPage;
    /**
     * Row whose id gets marked selected when pages arrive. Selection is matched by id, not by
     * object identity.
     */
    private ItemOfProjectDto mDefaultSelected;
    private OnEventListener mOnEventListener;
    private Disposable mDisposableOfGetItemOfProject;
    private Disposable mDisposableOfCreateOrModifyItem;
    private Disposable mDisposableOfDeleteItem;
    private String mClassType;
    private String mGroupId;

    /**
     * Sets the fields directly on the new instance. They must be in place before the sheet is
     * shown, because the first load in customizeLogic reads mClassType and mGroupId.
     */
    public static PositionItemSelectorBottomSheet create(String classType, String groupId, ItemOfProjectDto defaultSelected, OnEventListener onEventListener) {
        PositionItemSelectorBottomSheet fragment = new PositionItemSelectorBottomSheet();
        fragment.mClassType = classType;
        fragment.mGroupId = groupId;
        fragment.mDefaultSelected = defaultSelected;
        fragment.mOnEventListener = onEventListener;
        return fragment;
    }

    @Override
    protected void customizeUi(DialogSnakeBinding rootBinding, FrameLayout container, LayoutInflater inflater) {
        setCanceledOnTouchOutside(true);
        rootBinding.tvTitleInSnake.setText("选择职位");
        rootBinding.tvStartInSnake.setText("关闭");
        mBusinessBinding = LayoutItemOfProjectSelectorForDialogBinding.inflate(inflater, container, true);
        mBusinessBinding.tvAddChild.setText("添加职位名称");
        mBusinessBinding.rv.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.VERTICAL, false));
        mItemAdapter = new ItemOfProjectForDialogAdapter();
        mBusinessBinding.rv.setAdapter(mItemAdapter);

        mBusinessBinding.defaultDesc.setText("暂无职位名称哦~");

        // Keeps the empty view and the edit toggle in step with the row count on every kind of
        // adapter change. The toggle is visible only while at least one row exists, and the empty
        // view only while none do.
        mItemAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mRootBinding.tvEndInSnake.setVisibility(mItemAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                mBusinessBinding.llEmpty.setVisibility(mItemAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                mRootBinding.tvEndInSnake.setVisibility(mItemAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                mBusinessBinding.llEmpty.setVisibility(mItemAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mRootBinding.tvEndInSnake.setVisibility(mItemAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                mBusinessBinding.llEmpty.setVisibility(mItemAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mRootBinding.tvEndInSnake.setVisibility(mItemAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
                mBusinessBinding.llEmpty.setVisibility(mItemAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        // Starts in normal mode so the create button is visible and the adapter is not in edit
        // mode before any data arrives.
        changeToModeNormal(rootBinding);

        mItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // While editing, rows react only to their modify and delete buttons, not to
                // selection.
                if (mItemAdapter.isEditModel()) {
                    return;
                }
                ItemOfProjectDto itemOfProjectDto = mItemAdapter.getItem(position);
                if (itemOfProjectDto == null) {
                    return;
                }

                // Clicking the row that is already selected, compared by id, does nothing, so the
                // listener is not told twice about the same choice.
                if (mItemAdapter.getItemSelected() != null && Objects.equals(mItemAdapter.getItemSelected().id, itemOfProjectDto.id)) {
                    return;
                }

                mItemAdapter.setItemSelected(itemOfProjectDto);
                // Stored so that a later reload keeps this row marked as selected.
                mDefaultSelected = itemOfProjectDto;
                if (mOnEventListener != null) {
                    mOnEventListener.onItemSelected(PositionItemSelectorBottomSheet.this, itemOfProjectDto);
                }
            }
        });

        mItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                ItemOfProjectDto itemOfProjectDto = mItemAdapter.getItem(position);
                if (itemOfProjectDto == null) {
                    return;
                }

                // Only the modify and delete buttons are handled. Other child views with a click
                // listener are ignored here.
                if (viewId == R.id.bt_modify) {
                    onModifyItemClick(itemOfProjectDto);
                } else if (viewId == R.id.bt_delete) {

                    onDeleteITemClick(itemOfProjectDto);
                }
            }
        });

        mBusinessBinding.srl.setEnableRefresh(true);
        // Load-more stays off until a response returns a full page; see loadItemFromRemote.
        mBusinessBinding.srl.setEnableLoadMore(false);

        mBusinessBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadItemFromRemote(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadItemFromRemote(true);
            }
        });

        rootBinding.tvStartInSnake.setOnClickListener(v->{
            dismiss();
        });

        // The same button toggles between modes, and its label is set by the mode methods.
        rootBinding.tvEndInSnake.setOnClickListener(v->{
            if (mIsEditMode) {
                changeToModeNormal(rootBinding);
            } else {
                changeToModeEdit(rootBinding);
            }
        });

        mBusinessBinding.btCreateItem.setOnClickListener(v->{
            onCreateItemClick();
        });

        // Hidden at first because the list is empty until the first response. The data observer
        // shows it again once rows exist.
        mRootBinding.tvEndInSnake.setVisibility(View.GONE);
    }

    @Override
    protected void customizeLogic(Context context) {
        loadItemFromRemote(true);
    }

    /**
     * Disposes each pending request so its callbacks do not touch the bindings or the adapter
     * after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        if (mDisposableOfGetItemOfProject != null) {
            mDisposableOfGetItemOfProject.dispose();
        }
        if (mDisposableOfCreateOrModifyItem != null) {
            mDisposableOfCreateOrModifyItem.dispose();
        }

        if (mDisposableOfDeleteItem != null) {
            mDisposableOfDeleteItem.dispose();
        }
        super.onDestroy();
    }

    private void changeToModeNormal(DialogSnakeBinding rootBinding) {
        mIsEditMode = false;
        rootBinding.tvEndInSnake.setText("编辑");
        mBusinessBinding.btCreateItem.setVisibility(View.VISIBLE);
        mItemAdapter.setEditMode(mIsEditMode);
    }

    private void changeToModeEdit(DialogSnakeBinding rootBinding) {
        mIsEditMode = true;
        rootBinding.tvEndInSnake.setText("取消");
        mBusinessBinding.btCreateItem.setVisibility(View.GONE);
        mItemAdapter.setEditMode(mIsEditMode);
    }

    /**
     * Applies a create or rename result to the local list. If a row with this id exists, its name
     * is replaced in place and its index is returned. Otherwise a new, unselected row is inserted
     * at the top and 0 is returned. For example, id 7 found at index 3 is renamed and 3 is
     * returned, while an unknown id 42 becomes row 0.
     */
    private int updateItemOfProjectToList(int id, String name) {
        for (int i = 0; i < mItemAdapter.getData().size(); i++) {
            ItemOfProjectDto itemOfProjectDto = mItemAdapter.getData().get(i);
            if (Objects.equals(id, itemOfProjectDto.id)) {
                itemOfProjectDto.name = name;
                mItemAdapter.notifyItemChanged(i);
                return i;
            }
        }

        ItemOfProjectDto itemOfProjectDto = new ItemOfProjectDto();
        itemOfProjectDto.name = name;
        itemOfProjectDto.id = id;
        itemOfProjectDto.setSelected(false);
        mItemAdapter.getData().add(0, itemOfProjectDto);
        mItemAdapter.notifyItemInserted(0);
        return 0;
    }

    /**
     * Removes the first row with this id. The listener hears of the deletion only if such a row
     * was found.
     */
    private void deleteItemOfProjectFromList(int id) {
        ItemOfProjectDto itemOfProjectDto=null;
        for (int i = 0; i < mItemAdapter.getData().size(); i++) {
            ItemOfProjectDto candidate = mItemAdapter.getData().get(i);
            if (Objects.equals(id, candidate.id)) {
                itemOfProjectDto = candidate;
                mItemAdapter.getData().remove(i);
                mItemAdapter.notifyItemRemoved(i);
                break;
            }
        }

        if (mOnEventListener != null && itemOfProjectDto!=null) {
            mOnEventListener.onItemDeleted(this, itemOfProjectDto);
        }

        // An empty list closes the whole sheet, including when the last row has just been deleted.
        if (mItemAdapter.getItemCount()<=0) {
            dismiss();
        }
    }

    /**
     * Opens an input dialog for a new position name, limited to 20 characters.
     */
    private void onCreateItemClick() {
        new SimpleCenterInputDialogFragment.Builder()
                .setTitleText("添加职位")
                .setInputHint("请输入职位名称")
                .setInputMaxLength(20)
                .setPositiveButtonClickListener(new CommonDialogClickListener<SimpleCenterInputDialogFragment>() {
                    @Override
                    public void onClick(SimpleCenterInputDialogFragment dialog, View clickView) {
                        String content = dialog.getInputText();
                        // Blank or whitespace-only input shows a notice and leaves the input
                        // dialog open. Nothing is sent.
                        if (TextUtils.isEmpty(content) || content.trim().isEmpty()) {
                            CommonMethod.makeNoticeShort("请输入职位名称", false);
                            return;
                        }

                        // A null id tells createOrModifyItem and the server that this is a create.
                        createOrModifyItem(content, null, dialog);
                    }
                })
                .build()
                .show(getChildFragmentManager(), SimpleCenterInputDialogFragment.class.toString());
    }

    /**
     * Same input dialog as for create, but pre-filled with the current name. It passes the row's
     * id so the server renames that row.
     */
    private void onModifyItemClick(ItemOfProjectDto itemOfProjectDto) {
        new SimpleCenterInputDialogFragment.Builder()
                .setTitleText("修改职位名称")
                .setInputHint("请输入职位名称")
                .setInputMaxLength(20)
                .setInputText(itemOfProjectDto.name)
                .setPositiveButtonClickListener(new CommonDialogClickListener<SimpleCenterInputDialogFragment>() {
                    @Override
                    public void onClick(SimpleCenterInputDialogFragment dialog, View clickView) {
                        String content = dialog.getInputText();
                        if (TextUtils.isEmpty(content) || content.trim().isEmpty()) {
                            CommonMethod.makeNoticeShort("请输入职位名称", false);
                            return;
                        }

                        createOrModifyItem(content, itemOfProjectDto.id, dialog);
                    }
                })
                .build()
                .show(getChildFragmentManager(), SimpleCenterInputDialogFragment.class.toString());
    }

    /**
     * Asks for confirmation, with the position name in the message, before deleting. The left
     * button has an empty handler, and only the right button sends the delete request.
     */
    private void onDeleteITemClick(ItemOfProjectDto itemOfProjectDto) {
        CommentDialog dialog = new CommentDialog.Builder(getContext())
                .setTitleText("温馨提示")
                .setContentText(String.format("确定删除职位 %s 吗", itemOfProjectDto.name))
                .setContentGravity(Gravity.CENTER)
                .setTipsVisibility(false)
                .setLeftText("取消")
                .setRightText("确定")
                .setRightButtonTextColor(com.torlanex.useri.R.color.scaffold_primary)
                .build();

        dialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {

            }

            @Override
            public void onRightButtonClick(View v) {
                deleteItem(itemOfProjectDto.id);
            }
        });

        dialog.show();
    }

    /**
     * Loads one page. Pass true to restart at page 1 and replace the rows, or false to append the
     * next page.
     */
    private void loadItemFromRemote(boolean isFirst) {
        if (isFirst) {
            mPage = 1;
        }
        // Drops any earlier load so only the newest response can change the list. For example,
        // pulling to refresh during a load-more cancels the load-more.
        if (mDisposableOfGetItemOfProject!=null) {
            mDisposableOfGetItemOfProject.dispose();
        }
        mDisposableOfGetItemOfProject = HttpFactory.get().createApi(ApiService.class)
                .getItemOfPosition(mClassType, mGroupId, mPage, PAGE_SIZE)
                .compose(Transformer.schedulersMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Closes whichever indicator matches this request, on success, error or
                        // completion alike.
                        if (isFirst) {
                            mBusinessBinding.srl.finishRefresh();
                        } else {
                            mBusinessBinding.srl.finishLoadMore();
                        }
                    }
                })
                .subscribe(new Consumer<BaseResponse<PositionListBeanResult>>() {
                    @Override
                    public void accept(BaseResponse<PositionListBeanResult> response) throws Exception {
                        // A response with no result leaves the current rows in place, even on
                        // refresh.
                        if (response.getResult()==null) {
                            return;
                        }
                        if (isFirst) {
                            // The old rows are cleared only once the new page has arrived, so a
                            // failed refresh keeps the previous list visible.
                            mItemAdapter.getData().clear();
                        }

                        // For example, 20 rows returned enables load-more, while 13 rows disables
                        // it, since no further page is expected.
                        mBusinessBinding.srl.setEnableLoadMore(response.getResult().getList().size() >= PAGE_SIZE);

                        // Marks the default row as selected when it appears in this page, so the
                        // selection survives reloads and paging.
                        if (mDefaultSelected != null && response.getResult() != null) {
                            for (ItemOfProjectDto itemOfProjectDto : response.getResult().getList()) {
                                if (itemOfProjectDto!=null && Objects.equals(itemOfProjectDto.id, mDefaultSelected.id)) {
                                    itemOfProjectDto.setSelected(true);
                                }
                            }
                        }
                        mItemAdapter.getData().addAll(response.getResult().getList());
                        mItemAdapter.notifyDataSetChanged();
                        // Increased only on success, so a failed load-more retries the same page.
                        mPage++;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed load keeps the rows already shown. The spinner is still
                        // closed by doFinally.
                    }
                });
    }

    /**
     * Sends a create when id is null, or a rename of that id otherwise. The input dialog is passed
     * in so it can be closed only after the server accepts the change.
     */
    private void createOrModifyItem(String content, Integer id, SimpleCenterInputDialogFragment dialog) {
        // Replaces any earlier create or rename request still in flight with this one.
        if (mDisposableOfCreateOrModifyItem != null) {
            mDisposableOfCreateOrModifyItem.dispose();
        }

        mDisposableOfCreateOrModifyItem = HttpFactory.get().createApi(ApiService.class)
                .createOrModifyPosition(mClassType, mGroupId, id, content)
                .compose(Transformer.schedulersMain())
                .compose(RxTransformerRepo.simpleRespFailInfoPrinter(this))
                .compose(new ProgressPrinter<BaseResponse<RespPostItemDto>>(getContext(), this))
                .subscribe(new Consumer<BaseResponse<RespPostItemDto>>() {
                    @Override
                    public void accept(BaseResponse<RespPostItemDto> response) throws Exception {
                        // A non-zero code or an empty result leaves the input dialog open so the
                        // user can edit and try again.
                        if (response.getCode() != 0 || response.getResult() == null) {
                            return;
                        }

                        dialog.dismiss();
                        // Without an id in the response the dialog is closed but the list is not
                        // changed.
                        if (response.getResult().id != null) {
                            int position = updateItemOfProjectToList(response.getResult().id, content);
                            CommonMethod.makeNoticeShort(id == null ? "添加成功" : "修改成功", true);

                            // The created or renamed row becomes the selected one, using the index
                            // returned by updateItemOfProjectToList.
                            mItemAdapter.setItemSelected(mItemAdapter.getItem(position));
                            if (mOnEventListener != null) {
                                // The original id argument, not the returned id, decides which
                                // callback is used. For example, a create with id null that
                                // returns id 42 triggers onItemInserted.
                                if (id == null) {
                                    mOnEventListener.onItemInserted(PositionItemSelectorBottomSheet.this,
                                            mItemAdapter.getItem(position));
                                } else {
                                    mOnEventListener.onItemChanged(PositionItemSelectorBottomSheet.this,
                                            mItemAdapter.getItem(position));
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The input dialog stays open; simpleRespFailInfoPrinter shows the error.
                    }
                });
    }

    /**
     * 设置默认选中的项目
     */
    public void setDefaultSelected(ItemOfProjectDto defaultSelected) {
        // Takes effect only when rows are next loaded. It does not change the adapter's current
        // selection.
        mDefaultSelected = defaultSelected;
    }

    /**
     * Deletes the position on the server, then removes it from the local list on success.
     */
    private void deleteItem(int id) {
        // Replaces any earlier delete request still in flight with this one.
        if (mDisposableOfDeleteItem != null) {
            mDisposableOfDeleteItem.dispose();
        }

        mDisposableOfDeleteItem = HttpFactory.get().createApi(ApiService.class)
                .deleteCompanyPosition(mClassType, mGroupId, id)
                .compose(Transformer.schedulersMain())
                .compose(RxTransformerRepo.simpleRespFailInfoPrinter(this))
                .compose(new ProgressPrinter<BaseResponse<JsonElement>>(getContext(), this))
                .subscribe(new Consumer<BaseResponse<JsonElement>>() {
                    @Override
                    public void accept(BaseResponse<JsonElement> response) throws Exception {
                        // Both a zero code and a non-null result are needed before the row is
                        // removed. Otherwise the list is left as it was.
                        if (response.getCode() != 0 || response.getResult() == null) {
                            return;
                        }
                        CommonMethod.makeNoticeShort("删除成功", true);
                        // Removing the row may also dismiss the sheet if it was the last one.
                        deleteItemOfProjectFromList(id);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The row stays; simpleRespFailInfoPrinter shows the error.
                    }
                });
    }

    public OnEventListener getOnEventListener() {
        return mOnEventListener;
    }

    /**
     * Callbacks for the caller. Each one passes this sheet and the affected row, which already
     * holds the server's id and the current name.
     */
    public interface OnEventListener {
        void onItemSelected(PositionItemSelectorBottomSheet dialog, ItemOfProjectDto itemOfProjectDto);
        void onItemDeleted(PositionItemSelectorBottomSheet dialog, ItemOfProjectDto itemOfProjectDto);
        void onItemInserted(PositionItemSelectorBottomSheet dialog, ItemOfProjectDto itemOfProjectDto);
        void onItemChanged(PositionItemSelectorBottomSheet dialog, ItemOfProjectDto itemOfProjectDto);
    }
}
