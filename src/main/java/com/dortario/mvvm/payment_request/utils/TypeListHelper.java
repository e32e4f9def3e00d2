/*
 * Drives three linked pickers (payment type, sub-item and child item) whose lists and selections
 * live in BaseTypeSubChildViewModel LiveData. The constructor subscribes to every list and
 * selection stream. List observers refill the local lists in place and open a picker that was
 * waiting for data, as flagged by showDialog. Each show method either requests data and defers
 * itself, or builds a CompanyTypeSelectEditDialog over the shared list, whose edit, delete and add
 * callbacks open input or confirm dialogs that call the view model. After a successful change, the
 * isTagChangeSuccess observer reloads whichever pickers are still held, and choosing a different
 * sub-item resets the child list and child selection.
 */
package com.dortario.mvvm.payment_request.utils;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.mvvm.costbudget.bean.dto.FeeItemInfoForAddedDto;
import com.dortario.mvvm.payment_request.bean.SubOptionBean;
import com.dortario.mvvm.payment_request.viewmodel.BaseTypeSubChildViewModel;
import com.dortario.mvvm.unitinfo.adapter.SelectEditAdapter;
import com.dortario.mvvm.unitinfo.dialog.CompanyTypeSelectEditDialog;
import com.dortario.util.CommonMethod;
import com.dortario.util.Utils;
import com.dortario.widget.AppSearchEdittextView;
import com.torlanex.library.base.dialog.CommonInputDialog;
import com.torlanex.scaffold.inputFilter.CNInputFilter;
import com.jz.common.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TypeListHelper {

    /**
     * Each picker reference is set when its dialog is built and cleared by close() only if the
     * dialog is still added, so a non-null value marks a picker that change-success reloads should
     * refresh.
     */
    private CompanyTypeSelectEditDialog<FeeItemInfoForAddedDto> dialogSelectType = null;
    private CompanyTypeSelectEditDialog<SubOptionBean> dialogSubSelectType = null;
    private CompanyTypeSelectEditDialog<SubOptionBean> dialogChildSelectType = null;
    /**
     * These lists are handed to the dialogs by reference, so observers mutate them in place and
     * then call notifyDataSetChanged instead of passing a new list.
     */
    private final List<FeeItemInfoForAddedDto> tagList = new ArrayList<>();
    private final List<SubOptionBean> tagSubOptionList = new ArrayList<>();
    private final List<SubOptionBean> tagChildOptionList = new ArrayList<>();
    private BaseTypeSubChildViewModel mViewModel;
    private Context context;
    private FragmentManager fragmentManager;
    private Disposable disposable;
    private Dialog inputDialog = null;
    //付款类型
    private String idType = "";
    //分项
    private String idSubType = "";
    //子项
    private String idChildType = "";
    /**
     * Page 1 makes the list observers replace the list; any higher page appends to it.
     */
    private int pageSub = 1;
    private int pageChild = 1;
    /**
     * Written by the search box's posted runnable and read by observers, requests and the no-data
     * hint.
     */
    private volatile String searchKey = "";
    /**
     * -1 means no picker is waiting; 1, 2 or 3 marks the type, sub-item or child picker to open
     * when its list next arrives.
     */
    private volatile int showDialog = -1;

    public TypeListHelper(Context context, LifecycleOwner lifecycleOwner, FragmentManager fragmentManager, BaseTypeSubChildViewModel viewModel) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        mViewModel = viewModel;
        // The type list arrives whole with no paging, so it is replaced and the picker is told
        // there is no more data.
        mViewModel.typeListLiveData.observe(lifecycleOwner, list -> {
            tagList.clear();
            tagList.addAll(list);
            if (dialogSelectType != null) {
                dialogSelectType.notifyDataSetChanged();
                dialogSelectType.setNotMoreData(true);
            }
            // The deferred show runs before the flag is reset, so inside that call showDialog
            // still equals 1 and it does not request again.
            if (showDialog == 1) {
                showTypeListDialog();
                showDialog = -1;
            }

        });
        // Selection observers mark the bean selected and keep its id; a null selection clears the
        // id to an empty string.
        mViewModel.typeSelectLiveData.observe(lifecycleOwner, dto -> {
            if (dto != null) {
                dto.setSelected(true);
                idType = dto.getTypeId();
            } else {
                idType = "";
            }
        });
        //分项
        mViewModel.typeSubOptionListLiveData.observe(lifecycleOwner, list -> {
            if (pageSub == 1) {
                tagSubOptionList.clear();
            }
            tagSubOptionList.addAll(list);
            if (dialogSubSelectType != null) {
                dialogSubSelectType.notifyDataSetChanged();
                // A full page (size equal to PAGE_SIZE) leaves load-more on; any shorter page ends
                // paging.
                dialogSubSelectType.setNotMoreData(list.size() >= BaseTypeSubChildViewModel.PAGE_SIZE ? false : true);
            }
            if (showDialog == 2) {
                showTypeListSubOptionDialog();
                showDialog = -1;
            }
        });
        mViewModel.typeSubOptionSelectLiveData.observe(lifecycleOwner, bean -> {
            // The previous id is kept so that selecting the same sub-item again does not wipe the
            // chosen child.
            String idSubTypePri = idSubType;
            if (bean != null) {
                bean.setSelected(true);
                idSubType = bean.getTypeId();
            } else {
                idSubType = "";
            }
            // With no sub-item, the child list is emptied and the child selection cleared, both by
            // postValue, so the observers apply them later on the main thread.
            if (TextUtils.isEmpty(idSubType)) {
                pageChild = 1;
                mViewModel.typeChildOptionListLiveData.postValue(new ArrayList<>());
                mViewModel.typeChildOptionSelectLiveData.postValue(null);
            } else if (!TextUtils.equals(idSubTypePri, idSubType)) {
                pageChild = 1;
                mViewModel.getChildOptionItem(1, searchKey, idSubType, true);
                mViewModel.typeChildOptionSelectLiveData.postValue(null);
            }

        });
        //子项
        mViewModel.typeChildOptionListLiveData.observe(lifecycleOwner, list -> {
            if (pageChild == 1) {
                tagChildOptionList.clear();
            }
            tagChildOptionList.addAll(list);
            if (dialogChildSelectType != null) {
                dialogChildSelectType.notifyDataSetChanged();
                dialogChildSelectType.setNotMoreData(list.size() >= BaseTypeSubChildViewModel.PAGE_SIZE ? false : true);
            }
            if (showDialog == 3) {
                showTypeListChildOptionDialog();
                showDialog = -1;
            }
        });
        mViewModel.typeChildOptionSelectLiveData.observe(lifecycleOwner, bean -> {
            if (bean != null) {
                bean.setSelected(true);
                idChildType = bean.getTypeId();
            } else {
                idChildType = "";
            }
        });

        // After an add, edit or delete succeeds, the open input dialog is cancelled, paging
        // restarts and only pickers that still have a reference are refetched.
        mViewModel.isTagChangeSuccess.observe(lifecycleOwner, value -> {
            if (value != null && value) {
                if (inputDialog != null && inputDialog.isShowing()) {
                    inputDialog.cancel();
                }
                inputDialog = null;
                pageSub = 1;
                pageChild = 1;
                if (dialogSelectType != null) {
                    mViewModel.getFeeItem(searchKey);
                }
                if (dialogSubSelectType != null) {
                    mViewModel.getSubOptionItem(pageSub, searchKey, true);
                }

                if (dialogChildSelectType != null) {
                    mViewModel.getChildOptionItem(pageChild, searchKey, idSubType, true);
                }


            }
        });
        // The flag is reset to false so that LiveData, which replays its last value to new
        // observers, does not close the pickers again.
        mViewModel.isTagChangeSuccessClose.observe(lifecycleOwner, value -> {
            if (value != null && value) {
                close();
                mViewModel.isTagChangeSuccessClose.setValue(false);
            }
        });
    }

    //    分项
    public void showTypeListSubOptionDialog() {
        // Read as (empty list and no pending request for this picker) or (a search is active):
        // fetch page 1 unfiltered and reopen from the observer. Example: first call with an empty
        // list fetches and sets showDialog to 2; if the reply is empty, the observer calls back
        // in, this test fails, and the next branch opens the add dialog.
        if (tagSubOptionList.isEmpty() && showDialog != 2 || !TextUtils.isEmpty(searchKey)) {
            pageSub = 1;
            searchKey = "";
            mViewModel.getSubOptionItem(pageSub, searchKey, true);
            showDialog = 2;
            return;
        }
        // No sub-items exist even after loading, so the user goes straight to adding one.
        if (tagSubOptionList.isEmpty()) {
            inputDialog = showEditAndInputDialog(context, null, 2, null);
            return;
        }
        // Selection flags are recomputed from idSubType because the same bean objects persist
        // across openings.
        for (SubOptionBean bean : tagSubOptionList) {
            bean.setSelected(TextUtils.equals(bean.getTypeId(), idSubType));
        }

        (dialogSubSelectType = new CompanyTypeSelectEditDialog<>("选择分项", "", tagSubOptionList, new SelectEditAdapter.ClickListener<SubOptionBean>() {

            @Override
            public void onEdit(SubOptionBean subOptionBean) {
                // Default entries cannot be edited or deleted; the callback ignores them.
                if (subOptionBean.isDefault()) {
                    return;
                }
                inputDialog = showEditAndInputDialog(context, subOptionBean.getTag_type_name(), 2, subOptionBean.getTypeId());
            }

            @Override
            public void onDeleted(SubOptionBean subOptionBean) {
                if (subOptionBean.isDefault()) {
                    return;
                }
                inputDialog = deletedTip(2, subOptionBean.getTypeId(), "确定删除分项 ", subOptionBean.getTag_type_name());
            }

            @Override
            public void onAdd() {
                inputDialog = showEditAndInputDialog(context, null, 2, null);
            }

            // Posting the selection triggers the sub-item selection observer; close() then
            // dismisses every open picker.
            @Override
            public void onSelect(SubOptionBean subOptionBean) {
                mViewModel.typeSubOptionSelectLiveData.postValue(subOptionBean);
                TypeListHelper.this.close();
            }
        })).setMaxSize(Integer.MAX_VALUE);
        dialogSubSelectType.setTypeName("添加分项");
        dialogSubSelectType.setNotMoreData(tagSubOptionList.size() >= BaseTypeSubChildViewModel.PAGE_SIZE ? false : true);
        // Load-more increments pageSub before requesting, so the observer appends the next page.
        dialogSubSelectType.setListener(layout -> {
            mViewModel.getSubOptionItem(++pageSub, searchKey, false);

        });
        // A new search restarts at page 1, so the observer replaces the list with the filtered
        // results.
        dialogSubSelectType.addSearchShow(getAppSearchEdittextView(context, "请输入分项查找", () -> {
            pageSub = 1;
            mViewModel.getSubOptionItem(pageSub, searchKey, false);
        }));
        dialogSubSelectType.show(fragmentManager, "CompanyInformation");


    }

    //    子项
    public void showTypeListChildOptionDialog() {
        // Same deferral as the sub-item picker, with showDialog set to 3; children are always
        // requested for the current idSubType.
        if (tagChildOptionList.isEmpty() && showDialog != 3 || !TextUtils.isEmpty(searchKey)) {
            pageChild = 1;
            searchKey = "";
            mViewModel.getChildOptionItem(pageChild, searchKey, idSubType, true);
            showDialog = 3;
            return;
        }
        if (tagChildOptionList.isEmpty()) {
            inputDialog = showEditAndInputDialog(context, null, 3, null);
            return;
        }
        // Flags follow idChildType, which the sub-item observer clears whenever the parent
        // changes.
        for (SubOptionBean bean : tagChildOptionList) {
            bean.setSelected(TextUtils.equals(bean.getTypeId(), idChildType));
        }
        (dialogChildSelectType = new CompanyTypeSelectEditDialog<>("选择子项", "", tagChildOptionList, new SelectEditAdapter.ClickListener<SubOptionBean>() {

            @Override
            public void onEdit(SubOptionBean subOptionBean) {
                if (subOptionBean.isDefault()) {
                    return;
                }
                inputDialog = showEditAndInputDialog(context, subOptionBean.getTag_type_name(), 3, subOptionBean.getTypeId());
            }

            @Override
            public void onDeleted(SubOptionBean subOptionBean) {
                if (subOptionBean.isDefault()) {
                    return;
                }
                inputDialog = deletedTip(3, subOptionBean.getTypeId(), "确定删除子项 ", subOptionBean.getTag_type_name());
            }

            @Override
            public void onAdd() {
                inputDialog = showEditAndInputDialog(context, null, 3, null);
            }

            // Posting the selection sets idChildType through its observer; close() dismisses every
            // open picker.
            @Override
            public void onSelect(SubOptionBean subOptionBean) {
                mViewModel.typeChildOptionSelectLiveData.postValue(subOptionBean);
                TypeListHelper.this.close();
            }
        })).setMaxSize(Integer.MAX_VALUE);
        dialogChildSelectType.setTypeName("添加子项");
        dialogChildSelectType.setNotMoreData(tagChildOptionList.size() >= BaseTypeSubChildViewModel.PAGE_SIZE ? false : true);
        dialogChildSelectType.setListener(layout -> {
            // Each load-more page is requested for the current parent, idSubType.
            mViewModel.getChildOptionItem(++pageChild, searchKey, idSubType, false);
        });
        dialogChildSelectType.addSearchShow(getAppSearchEdittextView(context, "请输入子项查找", () -> {
            pageChild = 1;
            mViewModel.getChildOptionItem(pageChild, searchKey, idSubType, false);
        }));
        dialogChildSelectType.show(fragmentManager, "CompanyInformation");


    }

    //    付款类型
    public void showTypeListDialog() {
        // The type picker's source is the view model's tagAllList; it is copied into tagList on
        // every opening, so earlier search results do not persist.
        if (mViewModel.tagAllList.isEmpty() && showDialog != 1 || !TextUtils.isEmpty(searchKey)) {
            searchKey = "";
            mViewModel.getFeeItem(searchKey);
            showDialog = 1;
            return;
        }
        tagList.clear();
        tagList.addAll(mViewModel.tagAllList);
        // Selection flags are recomputed against idType on every opening.
        for (FeeItemInfoForAddedDto dto : tagList) {
            dto.setSelected(TextUtils.equals(dto.getTypeId(), idType));
        }
        (dialogSelectType = new CompanyTypeSelectEditDialog<>("选择付款类型", "", tagList, new SelectEditAdapter.ClickListener<FeeItemInfoForAddedDto>() {
            @Override
            public void onEdit(FeeItemInfoForAddedDto subOptionBean) {
                if (subOptionBean.isDefault()) {
                    return;
                }
                inputDialog = showEditAndInputDialog(context, subOptionBean.getTag_type_name(), 1, subOptionBean.getTypeId());

            }

            @Override
            public void onDeleted(FeeItemInfoForAddedDto subOptionBean) {
                if (subOptionBean.isDefault()) {
                    return;
                }
                inputDialog = deletedTip(1, subOptionBean.getTypeId(), "确定删除付款类型 ", subOptionBean.getTag_type_name());
            }

            @Override
            public void onAdd() {
                inputDialog = showEditAndInputDialog(context, null, 1, null);
            }

            // Only this picker is dismissed, not through close(), so dialogSelectType keeps its
            // reference afterwards.
            @Override
            public void onSelect(FeeItemInfoForAddedDto subOptionBean) {
                mViewModel.typeSelectLiveData.postValue(subOptionBean);
                if (dialogSelectType != null) {
                    dialogSelectType.dismiss();
                }
            }

        })).setMaxSize(99);
        dialogSelectType.setNotMoreData(true);
        dialogSelectType.setTypeName("添加付款类型");
        // Type search goes through searchFeeItemInfo; its results come back through
        // typeListLiveData, which replaces tagList.
        AppSearchEdittextView inputLayout = getAppSearchEdittextView(context, "请输入费用名称搜索", () -> {
            mViewModel.searchFeeItemInfo(searchKey);
        });
        dialogSelectType.addSearchShow(inputLayout);
        dialogSelectType.setSearchContent(s -> {
            return searchKey;
        });
        // The empty-list text depends on whether a search is active, telling "no data" apart from
        // "no match".
        dialogSelectType.setNoDataHint(s -> {
            if (TextUtils.isEmpty(searchKey)) {
                return "暂无数据~";
            } else {
                return "未搜索到匹配的费用类型";
            }
        });
        dialogSelectType.show(fragmentManager, "CompanyInformation");

    }

    public String getIdType() {
        return idType;
    }

    public String getIdSubType() {
        return idSubType;
    }

    public String getIdChildType() {
        return idChildType;
    }

    /**
     * Builds a search box that debounces input: every edit cancels the pending search and reposts
     * it 100 ms later. Example: typing two letters within 100 ms removes the first posted
     * runnable, so one search runs with both letters. The runnable copies the text into searchKey
     * before running the caller's action.
     */
    private AppSearchEdittextView getAppSearchEdittextView(Context context, String hint, Runnable runnable) {
        AppSearchEdittextView inputLayout = new AppSearchEdittextView(context);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height sized to content.
        inputLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        inputLayout.setHint(hint);
        inputLayout.setBackgroundResource(R.color.scaffold_surface_top_light);
        Runnable runnableSearch = () -> {
            searchKey = inputLayout.getEditTextValue();
            runnable.run();

        };
        inputLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // debounce: search only after input pauses
                inputLayout.removeCallbacks(runnableSearch);
                inputLayout.postDelayed(runnableSearch, 100);
            }
        });

        return inputLayout;

    }

    /**
     * type picks the level (1 type, 2 sub-item, 3 child item); a null subTypeName means add, and a
     * non-null one means edit of the entry with id.
     */
    private CommonInputDialog showEditAndInputDialog(Context context, String subTypeName, int type, String id) {
        CommonInputDialog commonInputDialog = new CommonInputDialog(context) {

            @Override
            public String getTitle() {
                //1:付款类型，2分项 3子项
                if (type == 1) {
                    return subTypeName != null ? "修改付款类型" : "添加付款类型";
                } else if (type == 2) {
                    return subTypeName != null ? "修改分项" : "添加分项";
                } else if (type == 3) {
                    return subTypeName != null ? "修改子项" : "添加子项";
                }
                return "";
            }

            @Override
            public String getHint() {
                if (type == 1) {
                    return "请输入付款类型";
                } else if (type == 2) {
                    return "请输入分项名称";
                } else if (type == 3) {
                    return "请输入子项名称";
                }
                return "";


            }

            @Override
            public String getInputDefault() {
                return subTypeName;
            }

            @Override
            public boolean yesClick(EditText inputEt) {
                Editable editable = inputEt.getText();
                // Input is trimmed, so blank text shows the hint as a notice and sends no request.
                String content = editable.toString().trim();
                if (TextUtils.isEmpty(content)) {
                    CommonMethod.makeNoticeShort(getContext(), getHint(), false);
                    return false;
                }
                //1:付款类型，2分项 3子项
                if (type == 1) {

                    if (subTypeName != null) {
                        mViewModel.editAndAddAllType(id, content);
                    } else {
                        mViewModel.editAndAddAllType(null, content);
                    }

                } else if (type == 2) {
                    // Sub-items are created or modified with parent 0; the id is passed only when
                    // editing.
                    mViewModel.createOrModifyItem(content, subTypeName != null ? id : null, 0);
                } else if (type == 3) {
                    // Child items use idSubType as their parent, and it must be numeric text here,
                    // since Integer.parseInt throws NumberFormatException otherwise; an empty
                    // idSubType sends 0.
                    mViewModel.createOrModifyItem(content, subTypeName != null ? id : null, TextUtils.isEmpty(idSubType) ? 0 : Integer.parseInt(idSubType));

                }
                // Returns false after sending a request, as for blank input; the
                // isTagChangeSuccess observer cancels inputDialog when the change succeeds.
                return false;
            }

            @Override
            public InputFilter[] getInputFilter() {
                // Payment type names are capped at 20 characters and also pass CNInputFilter;
                // sub-item and child names are capped at 50.
                if (type == 1) {
                    return new InputFilter[]{new InputFilter.LengthFilter(20), new CNInputFilter()};
                } else {
                    return new InputFilter[]{new InputFilter.LengthFilter(50)};
                }

            }
        };

        commonInputDialog.show();
        return commonInputDialog;
    }

    /**
     * Asks for delete confirmation. The right button routes type 2 to deleteItem with 0, type 3 to
     * deleteItem with 1, and any other type to deleteAllType; the left button does nothing.
     */
    private DialogLeftRightBtnConfirm deletedTip(int type, String id, String content1, String content2) {

        DialogLeftRightBtnConfirm leftRightBtnConfirm = new DialogLeftRightBtnConfirm(context, "温馨提示", "", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
            @Override
            public void clickRightBtnCallBack() {
                if (type == 2) {
                    mViewModel.deleteItem(id, 0);
                } else if (type == 3) {
                    mViewModel.deleteItem(id, 1);
                } else {
                    mViewModel.deleteAllType(id);
                }
            }

            @Override
            public void clickLeftBtnCallBack() {

            }
        });
        leftRightBtnConfirm.setSomeFixedParam0425();
        // The message is three HTML fragments: the prompt and trailing question in the 666666
        // helper color, and the entry name in #333333 between them.
        leftRightBtnConfirm.setHtmlContent(Utils.getHtmlColor666666(content1) + Utils.getHtml("#333333", content2) + Utils.getHtmlColor666666(" 吗？"));
        leftRightBtnConfirm.show();
        return leftRightBtnConfirm;


    }

    /**
     * Tears down dialogs and drops context, fragment manager and view model; idType becomes null
     * rather than empty, so getIdType returns null afterwards.
     */
    public void destroy() {
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        inputDialog = null;
        close();
        idType = null;
        fragmentManager = null;
        context = null;
        mViewModel = null;
    }

    /**
     * Dismisses and clears only pickers still added; a reference to a dialog that is no longer
     * added stays set.
     */
    public void close() {
        if (dialogSelectType != null && dialogSelectType.isAdded()) {
            dialogSelectType.dismiss();
            dialogSelectType = null;
        }
        if (dialogSubSelectType != null && dialogSubSelectType.isAdded()) {
            dialogSubSelectType.dismiss();
            dialogSubSelectType = null;
        }
        if (dialogChildSelectType != null && dialogChildSelectType.isAdded()) {
            dialogChildSelectType.dismiss();
            dialogChildSelectType = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

}
