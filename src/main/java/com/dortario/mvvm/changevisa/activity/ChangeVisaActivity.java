/*
 * Runs the change-visa screen without a view model. One Retrofit Api built at construction and one
 * CompositeDisposable owned by the activity carry every request, and onDestroy disposes them all.
 * The intent's group_id and class_type go with each call. loadList rebuilds its query from the
 * drawer's current selection, and it serves the first load, the drawer's reset and confirm, and
 * any successful delete or save. showDetail and showAdd open dialogs whose buttons send the delete
 * and add requests.
 */
package com.dortario.mvvm.changevisa.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortario.activity.BaseActivity;
import com.dortario.common.Contract;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.mvvm.changevisa.bean.ChangeVisaBean;
import com.dortario.mvvm.changevisa.widget.ChangeVisaFiltrateView;
import com.dortario.mvvm.changevisa.widget.FiltrateViewChooseChangeType;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.CommonMethod;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityChangeVisaBinding;
import com.torlanex.jgj.corporate.databinding.DialogChangeVisaAddBinding;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.scaffold.popup.bottomsheet.ListCloseableTitleBottomSheetDialog;
import com.torlanex.scaffold.popup.dialog.EditDoubleContainedButtonWctDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 变更签证：项目或企业的签证与合同变更（GET_CHANGEVISA），右侧抽屉 ChangeVisaFiltrateView 筛选；
 * 点一条看详情（GET_CHANGEVISA_DETAILS）并可删除，新增时从合同（GET_CHANGEVISA_CONTRACT_LIST）中选一份后保存。
 */
@Route(path = "/mvvm/changevisa/change_visa")
public class ChangeVisaActivity extends BaseActivity {
    /**
     * Holds every subscription; disposing it in onDestroy drops responses that would otherwise
     * reach this finished activity's views and dialogs.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built during field initialization, before onCreate runs, and shared by every request below.
     */
    private final Api api = HttpFactory.get().createApi(Api.class);
    private String groupId, classType;
    private DrawerLayout drawerLayout;
    private ChangeVisaFiltrateView filtrateView;
    private BaseQuickAdapter<ChangeVisaBean, BaseViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        groupId = getIntent().getStringExtra("group_id");
        classType = getIntent().getStringExtra("class_type");
        ActivityChangeVisaBinding binding = ActivityChangeVisaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleLayout.title.setText("变更签证");
        binding.titleLayout.txtEditor.setText("新增");
        // Contracts are fetched first; the add dialog opens only once they have arrived.
        binding.titleLayout.txtEditor.setOnClickListener(v -> loadContractsAndAdd());
        binding.titleLayout.rightTitle.setText("筛选");
        // filtrateView is assigned further down in onCreate, but this lambda reads it only when
        // the title is tapped.
        binding.titleLayout.rightTitle.setOnClickListener(v -> filtrateView.openDrawerLayout());
        RecyclerView list = binding.rvList;
        list.setLayoutManager(new LinearLayoutManager(this));
        // An anonymous adapter on the platform's one-line layout; each row shows the bean's
        // describe() text.
        adapter = new BaseQuickAdapter<ChangeVisaBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, ChangeVisaBean item) {
                helper.setText(android.R.id.text1, item.describe());
            }
        };
        // The detail is fetched fresh by the row's id rather than built from the row's bean.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> showDetail(adapter.getItem(position).id));
        list.setAdapter(adapter);

        drawerLayout = binding.drawerLayout;
        filtrateView = binding.filtrateView;
        filtrateView.setDrawerLayout(drawerLayout);
        // Only an exact class_type of "company" puts the filter in company mode.
        filtrateView.setCompany("company".equals(classType));
        filtrateView.setOnClickListener(new ChangeVisaFiltrateView.OnClickListener() {
            @Override
            public void onClickBack() {
                drawerLayout.closeDrawers();
            }

            // Reset reloads with whatever getSelectedData now returns and leaves the drawer open,
            // unlike confirm.
            @Override
            public void onClickReset() {
                loadList();
            }

            @Override
            public void onClickConfirm() {
                drawerLayout.closeDrawers();
                loadList();
            }
        });
        // The first load uses the drawer's initial selection.
        loadList();
    }

    private void loadList() {
        ChangeVisaFiltrateView.SelectedData data = filtrateView.getSelectedData();
        // A new map on each call means filters cleared in the drawer drop out of the next query.
        Map<String, Object> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("class_type", classType);
        if (data.getProjectData() != null) params.put("pro_id", data.getProjectData().getPro_id());
        if (data.getStatusData() != null) params.put("type", data.getStatusData().getStatus());
        // 0 means no filter for change type and visa info type, so their keys are omitted; a
        // change type of 2 adds change_type=2.
        if (data.getChangeType() != 0) params.put("change_type", data.getChangeType());
        if (data.getVisaInfoType() != 0) params.put("visa_info_type", data.getVisaInfoType());
        if (data.getStartTime() != null) params.put("start_time", data.getStartTime());
        if (data.getEndTime() != null) params.put("end_time", data.getEndTime());
        // A success replaces the whole list; there is no paging, and a null result shows an empty
        // list.
        disposables.add(api.getChangeVisaList(params).compose(Transformer.schedulersMain())
                .subscribe(response -> adapter.setNewData(response.getResult() == null ? new ArrayList<>() : response.getResult()),
                        throwable -> {
                            // A failure empties the list, so rows from an earlier filter do not
                            // stay on screen under a new one.
                            adapter.setNewData(new ArrayList<>());
                            CommonMethod.makeNoticeShort("获取列表失败", false);
                        }));
    }

    private void showDetail(String id) {
        disposables.add(api.getChangeVisaDetail(groupId, classType, id).compose(Transformer.schedulersMain())
                .subscribe(response -> {
                    // A null detail opens no dialog and shows no message.
                    if (response.getResult() == null) return;
                    DialogLeftRightBtnConfirm dialog = new DialogLeftRightBtnConfirm(this, "签证详情", response.getResult().describe(),
                            new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                                @Override
                                public void clickRightBtnCallBack() {
                                    // The right button deletes the entry whose id showDetail was
                                    // called with.
                                    disposables.add(api.deleteChangeVisa(groupId, classType, id)
                                            .compose(Transformer.schedulersMain())
                                            .subscribe(deleted -> {
                                                // Any code other than 0 shows the server's message
                                                // and leaves the list unchanged.
                                                if (deleted.getCode() != 0) {
                                                    CommonMethod.makeNoticeShort(deleted.getMsg(), false);
                                                    return;
                                                }
                                                CommonMethod.makeNoticeShort("删除成功", true);
                                                // Reloads with the drawer's current filter so the
                                                // deleted entry disappears.
                                                loadList();
                                            }, throwable -> CommonMethod.makeNoticeShort("删除失败", false)));
                                }

                                @Override
                                public void clickLeftBtnCallBack() {
                                }
                            });
                    dialog.setSomeFixedParam0425();
                    dialog.setLeftBtnText("关闭");
                    dialog.setRightBtnText("删除");
                    dialog.show();
                }, throwable -> CommonMethod.makeNoticeShort("获取详情失败", false)));
    }

    private void loadContractsAndAdd() {
        disposables.add(api.getContractList(groupId, classType).compose(Transformer.schedulersMain())
                .subscribe(response -> showAdd(response.getResult() == null ? new ArrayList<>() : response.getResult()),
                        throwable -> CommonMethod.makeNoticeShort("获取合同失败", false)));
    }

    private void showAdd(List<Contract> contracts) {
        // Single-element arrays let the click lambdas below store the chosen contract and types,
        // since captured locals must be effectively final.
        final Contract[] chosen = new Contract[1];
        // types[0] comes from the chooser built with 0 and is sent as change_type; types[1] comes
        // from the one built with 1 and is sent as visa_info_type. Both stay 0 until a pick is
        // made.
        final int[] types = new int[2];
        DialogChangeVisaAddBinding form = DialogChangeVisaAddBinding.inflate(getLayoutInflater());
        // Tapping the contract row opens a bottom sheet that names each loaded contract; the sheet
        // opens even when the list is empty.
        form.tvContract.setOnClickListener(v -> new ListCloseableTitleBottomSheetDialog.Builder<Contract, ListCloseableTitleBottomSheetDialog<Contract>>(
                () -> new ListCloseableTitleBottomSheetDialog<Contract>(this))
                .setList(contracts)
                .setOnItemName((position, item) -> item.getContractName())
                .setOnClickItem((position, item) -> {
                    chosen[0] = item;
                    form.tvContract.setText(item.getContractName());
                    // The click callback is a Kotlin function type, hence the Unit return.
                    return Unit.INSTANCE;
                })
                .build().show());
        RadioGroup type = form.rgType;
        form.llChangeTypes.addView(new FiltrateViewChooseChangeType(this, 0, chosenType -> types[0] = chosenType));
        form.llChangeTypes.addView(new FiltrateViewChooseChangeType(this, 1, chosenType -> types[1] = chosenType));
        EditDoubleContainedButtonWctDialog dialog = new EditDoubleContainedButtonWctDialog(this);
        // the form stands above the dialog's own input, which takes the amount
        ((ViewGroup) dialog.etContent.getParent()).addView(form.getRoot(), 0);
        // The amount goes in the dialog's own input, not in the inflated form.
        EditText amount = dialog.etContent;
        // Only decimal digits can be typed, and the text is sent as a trimmed string without being
        // parsed.
        amount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        new EditDoubleContainedButtonWctDialog.Builder<EditDoubleContainedButtonWctDialog>(() -> dialog).setHint("请输入金额")
                .setTitleText("新增签证").setCloseButtonVisible(false)
                .setBottomStartBtText("取消").setBottomEndBtText("保存")
                .setOnDialogViewClickListener((popup, v) -> {
                    // Any other view dismisses the popup; save keeps it open until the server
                    // confirms.
                    if (v.getId() != R.id.bt_bottom_end) {
                        popup.dismissPopup();
                        return;
                    }
                    if (chosen[0] == null) {
                        CommonMethod.makeNoticeShort("请选择合同", false);
                        return;
                    }
                    // An amount made only of spaces counts as empty after trim.
                    if (TextUtils.isEmpty(amount.getText().toString().trim())) {
                        CommonMethod.makeNoticeShort("请输入金额", false);
                        return;
                    }
                    // The position of the checked radio button, plus one: the second button gives
                    // 2. With none checked, the id is -1, findViewById gives null, indexOfChild
                    // gives -1, and visaType is 0.
                    int visaType = type.indexOfChild(type.findViewById(type.getCheckedRadioButtonId())) + 1;
                    // Sends the contract's id, visaType as type, types[0] as change_type, the
                    // trimmed amount, and types[1] as visa_info_type.
                    disposables.add(api.addChangeVisa(groupId, classType, chosen[0].getId(), visaType, types[0],
                                    amount.getText().toString().trim(), types[1]).compose(Transformer.schedulersMain())
                            .subscribe(saved -> {
                                if (saved.getCode() != 0) {
                                    CommonMethod.makeNoticeShort(saved.getMsg(), false);
                                    return;
                                }
                                CommonMethod.makeNoticeShort("保存成功", true);
                                // The dialog closes only on code 0; on an error code or failure it
                                // stays open with the entered values.
                                dialog.dismiss();
                                loadList();
                            }, throwable -> CommonMethod.makeNoticeShort("保存失败", false)));
                })
                .build().show();
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy, so no pending response runs on a destroyed activity.
        disposables.dispose();
        super.onDestroy();
    }

    interface Api {
        /**
         * The query is exactly the map loadList builds, so the parameters sent are whatever keys
         * that map holds.
         */
        @GET(NetWorkRequest.GET_CHANGEVISA)
        Observable<BaseResponse<List<ChangeVisaBean>>> getChangeVisaList(@QueryMap Map<String, Object> params);

        @GET(NetWorkRequest.GET_CHANGEVISA_DETAILS)
        Observable<BaseResponse<ChangeVisaBean>> getChangeVisaDetail(@Query("group_id") String groupId, @Query("class_type") String classType,
                                                                  @Query("id") String id);

        @FormUrlEncoded
        @POST(NetWorkRequest.CHANGEVISA_DETAILS_DELETE)
        Observable<BaseResponse<Object>> deleteChangeVisa(@Field("group_id") String groupId, @Field("class_type") String classType,
                                                        @Field("id") String id);

        @GET(NetWorkRequest.GET_CHANGEVISA_CONTRACT_LIST)
        Observable<BaseResponse<List<Contract>>> getContractList(@Query("group_id") String groupId, @Query("class_type") String classType);

        /**
         * The five filter-like fields are all required here: the ints are primitives, so 0 is sent
         * whenever nothing was chosen.
         */
        @FormUrlEncoded
        @POST(NetWorkRequest.ADD_CHANGEVISA_DETAILS)
        Observable<BaseResponse<Object>> addChangeVisa(@Field("group_id") String groupId, @Field("class_type") String classType,
                                                     @Field("contract_id") String contractId, @Field("type") int type,
                                                     @Field("change_type") int changeType, @Field("amount") String amount,
                                                     @Field("visa_info_type") int visaInfoType);
    }
}
