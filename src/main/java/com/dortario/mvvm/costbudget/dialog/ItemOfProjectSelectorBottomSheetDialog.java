/*
 * Shows a bottom sheet that lists one kind of project item, fetched from the server 20 at a time.
 * It lets the user pick one entry, or switch to edit mode to rename or delete entries, and offers
 * a button to add new ones. customizeUi builds the list, the edit/normal toggle and the
 * pull-to-refresh handlers, and customizeLogic starts the first page load. Each of the three
 * request kinds (list, create/modify, delete) keeps its own Disposable. Starting a request of a
 * kind disposes the previous one of that kind, and onDestroy disposes all three. Server changes
 * are copied into the adapter's list locally instead of reloading, and each outcome is passed to
 * OnEventListener together with this dialog.
 */
package com.dortario.mvvm.costbudget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.rx.ProgressPrinter;
import com.base.rx.RxTransformerRepo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dortario.mvvm.costbudget.adapter.ItemOfProjectForDialogAdapter;
import com.dortario.mvvm.costbudget.bean.dto.ItemOfProjectDto;
import com.dortario.mvvm.costbudget.bean.dto.RespCreateItemDto;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.dortario.util.CommonMethod;
import com.dialog.CommonDialogClickListener;
import com.dialog.bottom.BottomSheetDialogFragmentSnake;
import com.dialog.center.SimpleCenterInputDialogFragment;
import com.google.gson.JsonElement;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.DialogSnakeBinding;
import com.torlanex.jgj.corporate.databinding.LayoutItemOfProjectSelectorForDialogBinding;
import com.torlanex.library.base.dialog.CommentDialog;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.ResponseHandler;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Objects;

/**
 * 分项名称选择界面
 */
public class ItemOfProjectSelectorBottomSheetDialog extends BottomSheetDialogFragmentSnake {


    /**
     * Chooses which kind is listed. PID_ITEM gives the 分项 wording and any other value the 子项
     * wording. The value is also sent with the list and create/modify requests and stamped on
     * items inserted locally.
     */
    private int mPid;
    /**
     * mClassType and mGroupId are passed unchanged to all three API calls.
     */
    private String mClassType;
    private String mGroupId;
    private boolean mExcludeUse;

    private LayoutItemOfProjectSelectorForDialogBinding mBusinessBinding;
    /**
     * Kept in step with the adapter's edit mode by changeToModeNormal and changeToModeEdit. It
     * only decides what the end button does next.
     */
    private boolean mIsEditMode = false;
    private ItemOfProjectForDialogAdapter mItemAdapter;

    /**
     * mPage is the 1-based number of the next page to request. A refresh resets it to 1, and it is
     * incremented only after a non-null result. After pages 1 and 2 have loaded it holds 3.
     */
    private static final int PAGE_SIZE = 20;
    private int mPage;

    /**
     * One Disposable per request kind, so a repeated tap or refresh cancels the earlier call of
     * the same kind.
     */
    private Disposable mDisposableOfGetItemOfProject;
    private Disposable mDisposableOfCreateOrModifyItem;

    /**
     * Entry to mark selected as pages arrive, matched on both id and pid. Taps on the list update
     * it, and tapping the already-selected entry sets it to null.
     */
    @Nullable
    private ItemOfProjectDto mDefaultSelected;
    private OnEventListener mOnEventListener;

    /**
     * The values are stored in fields, not in fragment arguments, so a dialog the system
     * re-creates has none of them and closes itself. mExcludeUse is sent to the server as 1 or 0.
     */
    public static ItemOfProjectSelectorBottomSheetDialog create(
            int pid, String classType, String groupId, boolean isExcludeUse, @Nullable ItemOfProjectDto defaultSelected,
            OnEventListener onEventListener
    ) {
        ItemOfProjectSelectorBottomSheetDialog dialog = new ItemOfProjectSelectorBottomSheetDialog();
        dialog.mPid = pid;
        dialog.mClassType = classType;
        dialog.mGroupId = groupId;
        dialog.mExcludeUse = isExcludeUse;
        dialog.mDefaultSelected = defaultSelected;
        dialog.mOnEventListener = onEventListener;
        return dialog;
    }


    /**
     * 往 rootInflateView 中填充选择列表内容
     *
     * @param rootBinding     Dialog绑定的View。
     * @param rootInflateView 用于填充内容的View。
     * @param rootInflater    rootInflateView 的LayoutInflater。
     */
    @Override
    protected void customizeUi(DialogSnakeBinding rootBinding, @NonNull FrameLayout rootInflateView, LayoutInflater rootInflater) {
        setCanceledOnTouchOutside(true);
        rootBinding.tvTitleInSnake.setText(String.format("选择%s", getPidDisplay()));
        rootBinding.tvStartInSnake.setText("关闭");
        // Inflated with attachToRoot true, so the content becomes a child of rootInflateView.
        mBusinessBinding = LayoutItemOfProjectSelectorForDialogBinding.inflate(rootInflater, rootInflateView, true);
        mBusinessBinding.tvAddChild.setText(String.format("添加%s名称", getPidDisplay()));
        mBusinessBinding.rv.setLayoutManager(new LinearLayoutManager(rootInflater.getContext(), RecyclerView.VERTICAL, false));
        mItemAdapter = new ItemOfProjectForDialogAdapter();
        mBusinessBinding.rv.setAdapter(mItemAdapter);
        mBusinessBinding.defaultDesc.setText(mPid == PID_ITEM ? "暂无分项名称哦~" : "暂无子项名称哦~");
        // All four overridden callbacks run the same count check. notifyDataSetChanged,
        // notifyItemChanged, notifyItemInserted and notifyItemRemoved therefore all switch between
        // the edit button (when rows exist) and the empty placeholder (when none do).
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
        // Must run after mItemAdapter and mBusinessBinding are assigned, because it touches both.
        changeToModeNormal(rootBinding);
        mItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap does not select; the row's modify and delete buttons are used
                // instead.
                if (mItemAdapter.isEditModel()) return;
                ItemOfProjectDto item = mItemAdapter.getItem(position);
                ItemOfProjectDto itemSelected = mItemAdapter.getItemSelected();
                // Tapping the currently selected entry reports null, which acts as a deselect. If
                // id 7 is selected and id 7 is tapped, the listener gets null and mDefaultSelected
                // becomes null. The adapter's own selection is not changed here.
                if (item != null && itemSelected != null && Objects.equals(item.id, itemSelected.id)) {
                    item = null;
                }
                mDefaultSelected = item;
                if (mOnEventListener != null) {
                    mOnEventListener.onItemSelected(ItemOfProjectSelectorBottomSheetDialog.this, item);
                }
            }
        });
        mItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                final ItemOfProjectDto item = mItemAdapter.getItem(position);
                // A null item means the position has no data entry, so the click is dropped.
                if (item == null) return;
                if (id == R.id.bt_modify) {
                    onModifyItemClick(item);
                } else if (id == R.id.bt_delete) {
                    onDeleteITemClick(item);
                }
            }
        });
        mBusinessBinding.srl.setEnableRefresh(true);
        // Load-more stays off until a response returns a full page.
        mBusinessBinding.srl.setEnableLoadMore(false);
        mBusinessBinding.srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadItemFromRemote(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadItemFromRemote(true);
            }
        });
        rootBinding.tvStartInSnake.setOnClickListener(v -> {
            dismiss();
        });
        rootBinding.tvEndInSnake.setOnClickListener(v -> {
            if (mIsEditMode) {
                changeToModeNormal(rootBinding);
            } else {
                changeToModeEdit(rootBinding);
            }
        });
        mBusinessBinding.btCreateItem.setOnClickListener(v -> {
            onCreateItemClick();
        });
        // Hidden until the adapter observer sees at least one row.
        mRootBinding.tvEndInSnake.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A re-created dialog has none of the fields set by create, so it closes and returns
        // before super.onViewCreated runs.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void customizeLogic(Context context) {
        // refresh is true, so the first request asks for page 1.
        loadItemFromRemote(true);
    }

    /**
     * 取消未完成的网络请求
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

    /**
     * Normal mode shows the create button and turns off the adapter's edit mode. The end button's
     * label then offers to enter edit mode.
     */
    private void changeToModeNormal(DialogSnakeBinding rootBinding) {
        mIsEditMode = false;
        rootBinding.tvEndInSnake.setText("编辑");
        mBusinessBinding.btCreateItem.setVisibility(View.VISIBLE);
        mItemAdapter.setEditMode(mIsEditMode);
    }

    /**
     * Edit mode hides the create button, so adding and editing never overlap.
     */
    private void changeToModeEdit(DialogSnakeBinding rootBinding) {
        mIsEditMode = true;
        rootBinding.tvEndInSnake.setText("取消");
        mBusinessBinding.btCreateItem.setVisibility(View.GONE);
        mItemAdapter.setEditMode(mIsEditMode);
    }

    private String getPidDisplay() {
        return mPid == PID_ITEM ? "分项" : "子项";
    }

    /**
     * Finds the entry with this id, renames it in place, notifies that row and returns its index.
     * When no entry matches, as after a create, it prepends a new unselected entry with this
     * dialog's pid and returns 0. For example, id 12 at index 3 is renamed and 3 is returned; an
     * absent id 40 is inserted at the top and 0 is returned.
     */
    private int updateItemOfProjectToList(int id, @NonNull String newName) {
        for (int i = 0; i < mItemAdapter.getData().size(); i++) {
            ItemOfProjectDto item = mItemAdapter.getData().get(i);
            if (Objects.equals(id, item.id)) {
                item.name = newName;
                mItemAdapter.notifyItemChanged(i);
                return i;
            }
        }
        ItemOfProjectDto newItem = new ItemOfProjectDto();
        newItem.name = newName;
        newItem.id = id;
        newItem.pid = mPid;
        newItem.setSelected(false);
        mItemAdapter.getData().add(0, newItem);
        mItemAdapter.notifyItemInserted(0);
        return 0;
    }

    /**
     * Removes the first entry with this id from the adapter's list and notifies the removal. The
     * listener hears of the delete only if an entry was found. If the list is empty afterwards,
     * the whole sheet is dismissed.
     */
    private void deleteItemOfProjectFromList(int id) {
        ItemOfProjectDto foundInAdapter = null;
        for (int i = 0; i < mItemAdapter.getData().size(); i++) {
            ItemOfProjectDto item = mItemAdapter.getData().get(i);
            if (Objects.equals(id, item.id)) {
                foundInAdapter = item;
                mItemAdapter.getData().remove(i);
                mItemAdapter.notifyItemRemoved(i);
                break;
            }
        }
        if (mOnEventListener != null && foundInAdapter != null) {
            mOnEventListener.onItemDeleted(this, foundInAdapter);
        }
        if (mItemAdapter.getItemCount() <= 0) {
            dismiss();
        }
    }

    private void onCreateItemClick() {
        new SimpleCenterInputDialogFragment.Builder()
                .setTitleText(String.format("添加%s", getPidDisplay()))
                .setInputHint(String.format("请输入%s名称", getPidDisplay()))
                .setInputMaxLength(50)
                .setPositiveButtonClickListener(new CommonDialogClickListener<SimpleCenterInputDialogFragment>() {
                    @Override
                    public void onClick(SimpleCenterInputDialogFragment dialog, View clickedView) {
                        final String inputText = dialog.getInputText();
                        // Empty or whitespace-only input shows a notice and returns before
                        // dismiss, so the input dialog stays open.
                        if (TextUtils.isEmpty(inputText) || inputText.trim().isEmpty()) {
                            CommonMethod.makeNoticeShort(String.format("请输入%s名称", getPidDisplay()), false);
                            return;
                        }
                        // A null id selects create; it is sent to the server as an empty string.
                        createOrModifyItem(inputText, null);
                        dialog.dismiss();
                    }
                })
                .build()
                .show(getChildFragmentManager(), SimpleCenterInputDialogFragment.class.toString());
    }

    private void onModifyItemClick(@NonNull ItemOfProjectDto item) {
        new SimpleCenterInputDialogFragment.Builder()
                .setTitleText(String.format("修改%s", getPidDisplay()))
                .setInputHint(String.format("请输入%s名称", getPidDisplay()))
                .setInputMaxLength(50)
                .setInputText(item.name)
                .setPositiveButtonClickListener(new CommonDialogClickListener<SimpleCenterInputDialogFragment>() {
                    @Override
                    public void onClick(SimpleCenterInputDialogFragment dialog, View clickedView) {
                        final String inputText = dialog.getInputText();
                        if (inputText == null || inputText.trim().isEmpty()) {
                            CommonMethod.makeNoticeShort(String.format("请输入%s名称", getPidDisplay()), false);
                            return;
                        }
                        // If the name is unchanged, no request is sent, but the input dialog still
                        // closes.
                        if (!TextUtils.isEmpty(inputText) && !Objects.equals(inputText, item.name)) {
                            createOrModifyItem(inputText, item.id);
                        }
                        dialog.dismiss();
                    }
                })
                .build()
                .show(getChildFragmentManager(), SimpleCenterInputDialogFragment.class.toString());
    }

    private void onDeleteITemClick(@NonNull final ItemOfProjectDto item) {
        // Only the right button deletes; the left button's handler is empty.
        CommentDialog dialog = new CommentDialog.Builder(getContext())
                .setTitleText("温馨提示")
                .setContentText(String.format("确定删除%s %s 吗", getPidDisplay(), item.name))
                .setContentGravity(Gravity.CENTER)
                .setTipsVisibility(false)
                .setLeftText("取消")
                .setRightText("确定")
                .setRightButtonTextColor(com.torlanex.useri.R.color.scaffold_primary)
                .build();
        dialog.setOnMultipleButtonClickListener(new CommentDialog.OnMultipleButtonClickListener() {
            @Override
            public void onLeftButtonClick(View view) {

            }

            @Override
            public void onRightButtonClick(View view) {
                deleteItem(item.id);
            }
        });
        dialog.show();
    }

    /**
     * A refresh sets mPage to 1 but clears the list only when a result arrives, so a failed
     * refresh leaves the old rows. The previous list request is disposed first, so an older page
     * cannot land after a newer one. doFinally closes whichever indicator, refresh or load-more,
     * this call stands for.
     */
    private void loadItemFromRemote(boolean refresh) {
        if (refresh) {
            mPage = 1;
        }
        if (mDisposableOfGetItemOfProject != null) {
            mDisposableOfGetItemOfProject.dispose();
        }
        mDisposableOfGetItemOfProject = HttpFactory.get()
                .createApi(ApiService.class)
                .getItemOfProject(mClassType, mGroupId, mPid, mExcludeUse ? 1 : 0, mPage, PAGE_SIZE)
                .compose(Transformer.schedulersMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (refresh) {
                            mBusinessBinding.srl.finishRefresh();
                        } else {
                            mBusinessBinding.srl.finishLoadMore();
                        }
                    }
                })
                .subscribe(new Consumer<BaseResponse<List<ItemOfProjectDto>>>() {
                    @Override
                    public void accept(BaseResponse<List<ItemOfProjectDto>> resp) throws Exception {
                        // With a null result nothing changes, and mPage is not advanced.
                        if (resp.getResult() == null) return;
                        if (refresh) {
                            mItemAdapter.getData().clear();
                        }
                        // Load-more is enabled only when the page came back full. 20 rows turns it
                        // on; 13 rows turns it off.
                        mBusinessBinding.srl.setEnableLoadMore(resp.getResult().size() >= PAGE_SIZE);
                        // Only rows on the newly received page are checked. A row is marked
                        // selected when both id and pid equal the default selection.
                        if (mDefaultSelected != null && resp.getResult() != null) {
                            for (ItemOfProjectDto item : resp.getResult()) {
                                if (item != null) {
                                    if (Objects.equals(item.id, mDefaultSelected.id) &&
                                            Objects.equals(item.pid, mDefaultSelected.pid)) {
                                        item.setSelected(true);
                                    }
                                }
                            }
                        }
                        mItemAdapter.getData().addAll(resp.getResult());
                        // The full-set notification reaches the observer's onChanged, which
                        // updates the edit button and placeholder.
                        mItemAdapter.notifyDataSetChanged();
                        mPage++;
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the list and page number stay as they were. doFinally still
                        // stops the spinner.
                    }
                });
    }

    /**
     * A null itemId creates an entry and any other value renames that entry. The fail-info printer
     * and progress printer are composed in. Only a response carrying a result with a typeId
     * updates the list, shows the success notice, posts that notice on the "sub_child_info_change"
     * event bus key, and selects the entry in the adapter. The listener then gets onItemInserted
     * for a create or onItemChanged for a rename.
     */
    private void createOrModifyItem(@NonNull final String itemName, @Nullable final Integer itemId) {
        if (mDisposableOfCreateOrModifyItem != null) {
            mDisposableOfCreateOrModifyItem.dispose();
        }
        mDisposableOfCreateOrModifyItem = HttpFactory.get()
                .createApi(ApiService.class)
                .createOrModifyItemOfProject(mClassType, mGroupId, mPid, itemId == null ? "" : String.valueOf(itemId), itemName)
                .compose(Transformer.schedulersMain())
                .compose(RxTransformerRepo.simpleRespFailInfoPrinter(this))
                .compose(new ProgressPrinter<>(getContext(), this))
                .subscribe(new Consumer<BaseResponse<RespCreateItemDto>>() {
                    @Override
                    public void accept(BaseResponse<RespCreateItemDto> resp) throws Exception {
                        if (resp.getResult() != null && resp.getResult().typeId != null) {
                            // The list is updated before getItem(pos) is read, so pos points at
                            // the entry just written or inserted.
                            final int pos = updateItemOfProjectToList(resp.getResult().typeId, itemName);
                            final String tipMsg = itemId == null ? "添加成功" : "修改成功";
                            CommonMethod.makeNoticeShort(tipMsg, false);
                            LiveEventBus.get("sub_child_info_change").post(tipMsg);
                            mItemAdapter.setItemSelected(mItemAdapter.getItem(pos));
                            if (mOnEventListener != null) {
                                if (itemId == null) {
                                    mOnEventListener.onItemInserted(
                                            ItemOfProjectSelectorBottomSheetDialog.this, mItemAdapter.getItem(pos)
                                    );
                                } else {
                                    mOnEventListener.onItemChanged(
                                            ItemOfProjectSelectorBottomSheetDialog.this, mItemAdapter.getItem(pos)
                                    );
                                }
                            }
                        }
                    }
                }, throwable -> {
                    // The fail printer above has shown the error.
                });
    }


    private Disposable mDisposableOfDeleteItem;

    /**
     * deleteItem sends the id as a string. An exception from the ResponseHandler in doOnNext ends
     * the stream through the error consumer, so the local removal below never runs for a refused
     * delete.
     */
    private void deleteItem(int id) {
        if (mDisposableOfDeleteItem != null) {
            mDisposableOfDeleteItem.dispose();
        }
        mDisposableOfDeleteItem = HttpFactory.get()
                .createApi(ApiService.class)
                .deleteItemOfProject(mClassType, mGroupId, String.valueOf(id))
                .compose(Transformer.schedulersMain())
                .compose(RxTransformerRepo.simpleRespFailInfoPrinter(this))
                .compose(new ProgressPrinter<>(getContext(), this))
                .doOnNext(new ResponseHandler<>())
                .subscribe(new Consumer<BaseResponse<JsonElement>>() {
                    @Override
                    public void accept(BaseResponse<JsonElement> resp) throws Exception {
                        // The row is removed locally only after the server call succeeds.
                        deleteItemOfProjectFromList(id);
                    }
                }, throwable -> {
                    // The fail printer above has shown the error or the server's refusal.
                });
    }

    public OnEventListener getOnEventListener() {
        return mOnEventListener;
    }

    /**
     * OnEventListener callbacks pass this dialog and the affected entry. onItemSelected receives
     * null when the selected entry is tapped again, and onItemDeleted fires only when the id was
     * found in the list.
     */
    public interface OnEventListener {
        void onItemInserted(ItemOfProjectSelectorBottomSheetDialog dialog, ItemOfProjectDto itemOfProject);

        void onItemChanged(ItemOfProjectSelectorBottomSheetDialog dialog, ItemOfProjectDto itemOfProject);

        void onItemSelected(ItemOfProjectSelectorBottomSheetDialog dialog, ItemOfProjectDto itemOfProject);

        void onItemDeleted(ItemOfProjectSelectorBottomSheetDialog dialog, ItemOfProjectDto itemOfProject);
    }

    /**
     * The pid value that switches every label to the 分项 wording.
     */
    public static final int PID_ITEM = 0;
}
