/*
 * Lets the user pick or create a position for one class type and group id. select() first asks the
 * server for the first page of positions: a non-empty list opens the picker bottom sheet, while a
 * null result, an empty list or a JSON parse failure opens a name-input dialog whose confirm
 * button posts a create request. All requests go into the CompositeDisposable returned by
 * select(), which the caller owns and disposes. The bottom sheet is kept in a field so a later
 * select() or clearUi() can dismiss it. Picker events and newly created items reach the caller's
 * OnEventListener with this selector as the source.
 */
package com.dortario.mvvm.personmanage.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.base.rx.ProgressPrinter;
import com.base.rx.ResponseFailInfoPrinter;
import com.base.rx.ResponseSuccessInfoPrinter;
import com.dortario.mvvm.costbudget.bean.dto.ItemOfProjectDto;
import com.dortario.mvvm.costbudget.bean.dto.RespPostItemDto;
import com.dortario.mvvm.costbudget.dialog.ItemOfProjectSelectorBottomSheetDialog;
import com.dortario.mvvm.personmanage.bean.PositionListBeanResult;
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

/**
 * 职位选择器
 */
public class PositionItemSelector {

    /**
     * Only page 1 is requested, so this size just bounds the emptiness probe; a single returned
     * item is enough to open the picker.
     */
    private static final int PAGE_SIZE = 20;

    private final Context mActivity;
    private final String mClassType, mGroupId;
    /**
     * The most recently shown picker, replaced on each showSelectorDialog call and left set after
     * dismissal.
     */
    private PositionItemSelectorBottomSheet mPositionItemSelectorBottomSheet;
    private final FragmentManager mFragmentManager;

    public PositionItemSelector(
            Context mActivity,
            FragmentManager mFragmentManager,
            String classType,
            String groupId) {
        this.mActivity = mActivity;
        this.mFragmentManager = mFragmentManager;
        this.mClassType = classType;
        this.mGroupId = groupId;
    }

    /**
     * Each call makes a new container, so disposing it cancels this call's check request and any
     * create request started from its input dialog. It does not close dialogs that are already
     * showing.
     */
    public CompositeDisposable select(ItemOfProjectDto defaultSelected, OnEventListener onEventListener) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        checkItemEmpty(compositeDisposable, defaultSelected, onEventListener);
        return compositeDisposable;
    }

    /**
     * The probe subscribes on the io scheduler and delivers on the main thread, because both
     * branches below show fragments.
     */
    private void checkItemEmpty(CompositeDisposable compositeDisposable, ItemOfProjectDto defaultSelected, OnEventListener onEventListener) {
        compositeDisposable.add(HttpFactory
                .get()
                .createApi(ApiService.class)
                .getItemOfPosition(mClassType, mGroupId, 1, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new ProgressPrinter<>(mActivity, null))
                .compose(new ResponseFailInfoPrinter<>())
                .subscribe(new Consumer<BaseResponse<PositionListBeanResult>>() {
                    @Override
                    public void accept(BaseResponse<PositionListBeanResult> result) throws Exception {
                        // A non-zero code opens neither dialog, so the user sees no picker and no
                        // create prompt.
                        if (result.getCode() == 0) {
                            // Both a missing result and an empty list are treated as no positions,
                            // so the user is sent straight to creating the first one.
                            if (result.getResult() == null || result.getResult().getList().isEmpty()) {
                                //查询到数据为空，进入创建数据界面
                                showCreateItemDialog(compositeDisposable, onEventListener);
                            } else {
                                showSelectorDialog(defaultSelected, onEventListener);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable result) throws Exception {
                        // A parse failure is read as "no data" and handled like an empty list. Any
                        // other error, such as a network failure, opens nothing.
                        if (result instanceof JsonSyntaxException){
                            //查询到数据为空，进入创建数据界面
                            showCreateItemDialog(compositeDisposable, onEventListener);
                        }
                    }
                })
        );
    }

    private void showCreateItemDialog(CompositeDisposable compositeDisposable, OnEventListener onEventListener) {
        // The title, hint and notice strings are user-facing Chinese text, and the input is capped
        // at 20 characters.
        new SimpleCenterInputDialogFragment.Builder()
                .setTitleText("添加职位")
                .setInputHint("请输入职位名称")
                .setInputMaxLength(20)
                .setPositiveButtonClickListener(new CommonDialogClickListener<SimpleCenterInputDialogFragment>() {
                    @Override
                    public void onClick(SimpleCenterInputDialogFragment fragment, View view) {
                        String inputText = fragment.getInputText();
                        // Blank or whitespace-only input shows a notice and keeps the dialog open.
                        // Otherwise the untrimmed text is sent, so "  Sales " goes to the server
                        // with its spaces.
                        if (TextUtils.isEmpty(inputText)
                                || inputText.trim().isEmpty()) {
                            CommonMethod.makeNoticeShort("请输入职位名称", false);
                        } else {
                            // The create request joins the same container that select() returned,
                            // so the caller's dispose also cancels it.
                            createOrModifyItem(compositeDisposable, inputText, onEventListener);
                            fragment.dismiss();
                        }
                    }
                })
                .build()
                .show(mFragmentManager, SimpleCenterInputDialogFragment.class.toString());
    }

    private void showSelectorDialog(ItemOfProjectDto defaultSelected, OnEventListener onEventListener) {
        // Dismissing the previous picker before creating a new one keeps at most one picker from
        // this selector on screen.
        if (mPositionItemSelectorBottomSheet != null) {
            mPositionItemSelectorBottomSheet.dismiss();
        }
        // The sheet receives the class type and group id rather than the probe's list, and
        // defaultSelected is passed through unchanged.
        mPositionItemSelectorBottomSheet = PositionItemSelectorBottomSheet.create(
                mClassType,
                mGroupId,
                defaultSelected,
                new PositionItemSelectorBottomSheet.OnEventListener() {
                    @Override
                    public void onItemSelected(PositionItemSelectorBottomSheet dialog, ItemOfProjectDto selectItem) {
                        // A null listener is allowed, and each event is then dropped; the other
                        // three callbacks follow the same pattern.
                        if (onEventListener != null) {
                            onEventListener.onItemSelected(PositionItemSelector.this, selectItem);
                        }
                    }

                    @Override
                    public void onItemInserted(PositionItemSelectorBottomSheet dialog, ItemOfProjectDto itemDto) {
                        if (onEventListener != null) {
                            onEventListener.onItemInserted(PositionItemSelector.this, itemDto);
                        }
                    }

                    @Override
                    public void onItemChanged(PositionItemSelectorBottomSheet dialog, ItemOfProjectDto itemDto) {
                        if (onEventListener != null) {
                            onEventListener.onItemChanged(PositionItemSelector.this, itemDto);
                        }
                    }

                    @Override
                    public void onItemDeleted(PositionItemSelectorBottomSheet dialog, ItemOfProjectDto itemDto) {
                        if (onEventListener != null) {
                            onEventListener.onItemDeleted(PositionItemSelector.this, itemDto);
                        }
                    }
                });
        mPositionItemSelectorBottomSheet.show(mFragmentManager, ItemOfProjectSelectorBottomSheetDialog.class.toString());
    }

    private void createOrModifyItem(CompositeDisposable compositeDisposable, String name, OnEventListener onEventListener) {
        // The new name goes to createOrModifyPosition with null as the third argument, under the
        // same class type and group id as the probe.
        compositeDisposable.add(HttpFactory
                .get()
                .createApi(ApiService.class)
                .createOrModifyPosition(mClassType, mGroupId, null, name)
                .compose(Transformer.schedulersMain())
                .compose(new ResponseFailInfoPrinter<>())
                .compose(new ResponseSuccessInfoPrinter<>(null, false, "添加成功"))
                .compose(new ProgressPrinter<>(mActivity, null))
                .subscribe(new Consumer<BaseResponse<RespPostItemDto>>() {
                    @Override
                    public void accept(BaseResponse<RespPostItemDto> respPostItemDtoBaseResponse) throws Exception {
                        // An event fires only when the code is 0 and a result is present. The item
                        // is then built locally from the entered name and the returned id, since
                        // the response supplies only the id.
                        if (respPostItemDtoBaseResponse.getCode() == 0
                                && respPostItemDtoBaseResponse.getResult() != null) {
                            ItemOfProjectDto dto = new ItemOfProjectDto();
                            dto.name = name;
                            dto.id = respPostItemDtoBaseResponse.getResult().id;
                            if (onEventListener != null) {
                                onEventListener.onItemInserted(PositionItemSelector.this, dto);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed create request opens nothing and raises no event.
                    }
                })
        );
    }

    /**
     * Each callback receives the PositionItemSelector itself as its first argument, not the bottom
     * sheet that raised the event.
     */
    public interface OnEventListener {
        void onItemSelected(PositionItemSelector dialog, ItemOfProjectDto selectItem);

        void onItemInserted(PositionItemSelector dialog, ItemOfProjectDto itemDto);

        void onItemChanged(PositionItemSelector dialog, ItemOfProjectDto itemDto);

        void onItemDeleted(PositionItemSelector dialog, ItemOfProjectDto itemDto);
    }

    /**
     * This closes only the picker. The input dialog and any running requests are left alone, and
     * the field still points at the sheet afterwards.
     */
    public void clearUi() {
        if (mPositionItemSelectorBottomSheet != null) {
            mPositionItemSelectorBottomSheet.dismiss();
        }
    }
}
