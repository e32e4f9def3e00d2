/*
 * Lets the user pick a project item or sub-item within one class type and group. select first asks
 * the server for the first page of items under pid. An empty result, or a response that fails JSON
 * parsing, opens an input dialog for creating one; any other successful result opens a
 * bottom-sheet selector. Events from the sheet are forwarded to the caller's OnEventListener with
 * this selector as source, and a successful create is reported as onItemInserted. Requests started
 * by one select call go into the CompositeDisposable it returns, so disposing it cancels them.
 */
package com.dortario.mvvm.costbudget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.base.rx.ProgressPrinter;
import com.base.rx.ResponseFailInfoPrinter;
import com.base.rx.ResponseSuccessInfoPrinter;
import com.dortario.mvvm.costbudget.bean.dto.ItemOfProjectDto;
import com.dortario.mvvm.costbudget.bean.dto.RespCreateItemDto;
import com.dortario.mvvm.costbudget.dialog.ItemOfProjectSelectorBottomSheetDialog;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.dortario.util.CommonMethod;
import com.dialog.CommonDialogClickListener;
import com.dialog.center.SimpleCenterInputDialogFragment;
import com.google.gson.JsonSyntaxException;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.Transformer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ItemSelector {
    /**
     * pid 0 is the only value getPidDisplay treats as the top level; every other pid gets the
     * sub-item label in dialog titles and hints.
     */
    public static final int PID_ITEM = 0; //分项pid

    /**
     * Only page 1 is ever requested here, so this size just bounds the check for whether any item
     * exists.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Together with mGroupId, passed unchanged to every API call and to the sheet, scoping which
     * items are listed and created.
     */
    private final String mClassType;
    private final String mGroupId;

    /**
     * Remembers the sheet last shown so a later select or clearUi can dismiss it; only one is
     * kept.
     */
    private ItemOfProjectSelectorBottomSheetDialog mItemOfProjectSelectorBottomSheetDialog;

    private final Context mActivity;
    private final FragmentManager mFragmentManager;

    public ItemSelector(Context activity, FragmentManager fragmentManager, String classType, String groupId) {
        this.mActivity = activity;
        this.mFragmentManager = fragmentManager;
        this.mClassType = classType;
        this.mGroupId = groupId;
    }

    /**
     * Returns at once; the query, and any create request the user triggers later, are added to the
     * returned container. If it is already disposed when a request is added, RxJava disposes that
     * request immediately.
     */
    public CompositeDisposable select(int pid, boolean returnSon, ItemOfProjectDto defaultItem, final OnEventListener l) {
        final CompositeDisposable ret = new CompositeDisposable();
        checkItemEmpty(ret, pid, returnSon, defaultItem, l);
        return ret;
    }


    /**
     * Maps returnSon to 1 or 0 and requests page 1 with PAGE_SIZE, on the io scheduler, with the
     * result handled on the main thread.
     */
    private void checkItemEmpty(final CompositeDisposable compositeDisposable, final int pid, final boolean returnSon, final ItemOfProjectDto defaultItem, final OnEventListener l) {
        //判断是否有分项，如果没有分项提示录入
        compositeDisposable.add(HttpFactory.get()
                .createApi(ApiService.class)
                .getItemOfProject(mClassType, mGroupId, pid, returnSon ? 1 : 0, 1, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ProgressPrinter<>(mActivity, null))
                .compose(new ResponseFailInfoPrinter<>())
                .subscribe(new Consumer<BaseResponse<List<ItemOfProjectDto>>>() {
                    @Override
                    public void accept(BaseResponse<List<ItemOfProjectDto>> response) throws Exception {
                        // A non-zero code opens neither dialog.
                        if (response.getCode() == 0) {
                            // The create dialog receives only pid; returnSon and defaultItem are
                            // not carried into the create path.
                            if (response.getResult() == null || response.getResult().isEmpty()) {
                                showCreateItemDialog(compositeDisposable, pid, l);
                                return;
                            }

                            showSelectorDialog(pid, returnSon, defaultItem, l);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Any other error, such as a network failure, is swallowed here and shows
                        // no dialog.
                        if (throwable instanceof JsonSyntaxException) {
                            //解析失败时按无数据处理，提示录入
                            showCreateItemDialog(compositeDisposable, pid, l);
                        }
                    }
                }));
    }

    private void showCreateItemDialog(final CompositeDisposable compositeDisposable, final int pid, final OnEventListener l) {
        new SimpleCenterInputDialogFragment.Builder()
                .setTitleText(String.format("添加%s", getPidDisplay(pid)))
                .setInputHint(String.format("请输入%s名称", getPidDisplay(pid)))
                .setInputMaxLength(50)
                .setPositiveButtonClickListener(new CommonDialogClickListener<SimpleCenterInputDialogFragment>() {
                    @Override
                    public void onClick(SimpleCenterInputDialogFragment dialog, View view) {
                        String inputText = dialog.getInputText();
                        // isEmpty covers null and "", and trim covers whitespace-only text such as
                        // "   ". The dialog then stays open with a notice. Text that passes is
                        // sent untrimmed.
                        if (TextUtils.isEmpty(inputText) || inputText.trim().isEmpty()) {
                            CommonMethod.makeNoticeShort(String.format("请输入%s名称", getPidDisplay(pid)), false);
                            return;
                        }

                        // The create request joins the same container select returned, then the
                        // input dialog is closed without waiting for the result.
                        createOrModifyItem(compositeDisposable, inputText, pid, l);
                        dialog.dismiss();
                    }
                })
                .build()
                .show(mFragmentManager, SimpleCenterInputDialogFragment.class.toString());
    }

    private void showSelectorDialog(int pid, boolean returnSon, ItemOfProjectDto defaultItem, final OnEventListener l) {
        // Dismissing before replacing the field keeps a repeated select from stacking two sheets.
        if (mItemOfProjectSelectorBottomSheetDialog != null) {
            mItemOfProjectSelectorBottomSheetDialog.dismiss();
        }

        // Every callback checks l for null, because select accepts a null listener and the sheet
        // still works without one.
        mItemOfProjectSelectorBottomSheetDialog = ItemOfProjectSelectorBottomSheetDialog.create(pid, mClassType, mGroupId, returnSon, defaultItem, new ItemOfProjectSelectorBottomSheetDialog.OnEventListener() {
            @Override
            public void onItemSelected(ItemOfProjectSelectorBottomSheetDialog dialog, ItemOfProjectDto itemOfProjectDto) {
                if (l != null) {
                    l.onItemSelected(ItemSelector.this, itemOfProjectDto);
                }
            }

            @Override
            public void onItemInserted(ItemOfProjectSelectorBottomSheetDialog dialog, ItemOfProjectDto addItem) {

                if (l != null) {
                    l.onItemInserted(ItemSelector.this, addItem);
                }
            }

            @Override
            public void onItemChanged(ItemOfProjectSelectorBottomSheetDialog dialog, ItemOfProjectDto postion) {
                if (l != null) {
                    l.onItemChanged(ItemSelector.this, postion);
                }
            }

            @Override
            public void onItemDeleted(ItemOfProjectSelectorBottomSheetDialog dialog, ItemOfProjectDto item) {
                if (l != null) {
                    l.onItemDeleted(ItemSelector.this, item);
                }
            }
        });

        // The class name string is used as the fragment tag.
        mItemOfProjectSelectorBottomSheetDialog.show(mFragmentManager, ItemOfProjectSelectorBottomSheetDialog.class.toString());
    }

    private void createOrModifyItem(CompositeDisposable compositeDisposable, final String inputText, final int pid, final OnEventListener l) {
        // Passes null in the fourth argument and the typed name as the last. ProgressPrinter is
        // composed after the response printers, unlike the list query where it comes first.
        compositeDisposable.add(HttpFactory.get()
                .createApi(ApiService.class)
                .createOrModifyItemOfProject(mClassType, mGroupId, pid, null, inputText)
                .compose(Transformer.schedulersMain())
                .compose(new ResponseFailInfoPrinter<>())
                .compose(new ResponseSuccessInfoPrinter<>(null, false, "添加成功"))
                .compose(new ProgressPrinter<>(mActivity, null))
                .subscribe(new Consumer<BaseResponse<RespCreateItemDto>>() {
                    @Override
                    public void accept(BaseResponse<RespCreateItemDto> response) throws Exception {
                        if (response.getCode() == 0) {
                            // A success code with a null result ends without any listener call.
                            if (response.getResult() == null) {
                                return;
                            }

                            // The new item is built locally rather than reread: name is the typed
                            // text, pid is the one the dialog was opened for, and id is the typeId
                            // from the response. Other fields keep their defaults.
                            final ItemOfProjectDto newItem = new ItemOfProjectDto();
                            newItem.name = inputText;
                            newItem.pid = pid;
                            newItem.id = response.getResult().typeId;

                            if (l != null) {
                                l.onItemInserted(ItemSelector.this, newItem);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed create ends without a callback.
                    }
                }));
    }


    /**
     * Only dismisses the sheet. The field keeps its reference, no request is disposed, and an open
     * input dialog is not affected.
     */
    public void clearUi() {
        if (mItemOfProjectSelectorBottomSheetDialog != null) {
            mItemOfProjectSelectorBottomSheetDialog.dismiss();
        }
    }

    /**
     * For example, pid 0 yields "分项" and pid 7 yields "子项"; both strings are inserted into the
     * title and hint formats.
     */
    private String getPidDisplay(int pid) {
        if (pid == PID_ITEM) {
            return "分项";
        }

        return "子项";
    }

    /**
     * onItemInserted can come either from the sheet or from a create made in the input dialog; the
     * other three come only from the sheet.
     */
    public interface OnEventListener {
        void onItemSelected(ItemSelector itemSelector, ItemOfProjectDto itemOfProjectDto);

        void onItemInserted(ItemSelector itemSelector, ItemOfProjectDto itemOfProjectDto);

        void onItemChanged(ItemSelector itemSelector, ItemOfProjectDto itemOfProjectDto);

        void onItemDeleted(ItemSelector itemSelector, ItemOfProjectDto itemOfProjectDto);
    }
}
