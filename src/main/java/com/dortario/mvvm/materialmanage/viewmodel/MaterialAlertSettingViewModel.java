/*
 * Reads, saves and deletes one material's stock alert through a Retrofit API with relative paths,
 * posting each outcome to a private LiveData exposed by a getter. Every request goes through
 * HttpFactory and Transformer.schedulersMain and is consumed by a DataObserver with the flag true.
 * Only success paths post: save and delete post true, and nothing posts false, so on failure the
 * observers get no new value beyond whatever DataObserver does by default.
 */
package com.dortario.mvvm.materialmanage.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.materialmanage.bean.MaterialAlertDetailDto;
import com.dortario.network.HttpFactory;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A material's stock alert (材料预警): its setting, saving it and deleting it.
 */
public class MaterialAlertSettingViewModel extends BaseViewModel {
    private final MutableLiveData<MaterialAlertDetailDto> materialAlertDetailLive = new MutableLiveData<>();
    private final MutableLiveData<Boolean> modifyMaterialAlertRespLive = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mDelMaterialAlertRespLive = new MutableLiveData<>();

    public MaterialAlertSettingViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<MaterialAlertDetailDto> getMaterialAlertDetailLive() {
        return materialAlertDetailLive;
    }

    public MutableLiveData<Boolean> getModifyMaterialAlertRespLive() {
        return modifyMaterialAlertRespLive;
    }

    public MutableLiveData<Boolean> getmDelMaterialAlertRespLive() {
        return mDelMaterialAlertRespLive;
    }

    /**
     * Loads the setting for a material id and passes the reply's result straight to
     * materialAlertDetailLive, whatever it holds.
     */
    public void requestMaterialAlertDetail(String classType, String groupId, long materialId) {
        HttpFactory.get().createApi(Api.class)
                .getMaterialAlertDetail(classType, groupId, materialId)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<MaterialAlertDetailDto>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<MaterialAlertDetailDto> response) {
                        materialAlertDetailLive.setValue(response.getResult());
                    }
                });
    }

    /**
     * Saves the alert: the amount (null when it is off and none was entered), on (1) or off (0),
     * and the uids of the people it notifies, joined by commas.
     */
    public void modifyMaterialAlert(String classType, String groupId, long materialId, Double amount, int status, List<String> receivers) {
        // A null receiver list sends an empty receive_uids field, and ["12","30"] sends "12,30".
        // The amount is a boxed Double, and Retrofit leaves a null @Field value out of the form.
        HttpFactory.get().createApi(Api.class)
                .modifyMaterialAlert(classType, groupId, materialId, amount, status,
                        receivers == null ? "" : TextUtils.join(",", receivers))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // Posts true without reading the body, whose result type is Object.
                        modifyMaterialAlertRespLive.setValue(true);
                    }
                });
    }

    /**
     * Deletes by the alert's own id, sent as early_warning_id, not by material id.
     */
    public void deleteMaterialAlert(String classType, String groupId, int alertId) {
        HttpFactory.get().createApi(Api.class)
                .deleteMaterialAlert(classType, groupId, alertId)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        mDelMaterialAlertRespLive.setValue(true);
                    }
                });
    }

    /**
     * Relative paths resolve against the base URL of the Retrofit instance that HttpFactory
     * builds.
     */
    interface Api {
        @GET("material/early-warning-detail")
        Observable<BaseResponse<MaterialAlertDetailDto>> getMaterialAlertDetail(@Query("class_type") String classType, @Query("group_id") String groupId,
                                                                              @Query("material_id") long materialId);

        /**
         * Save and delete post url-encoded form fields, while the detail read sends query
         * parameters.
         */
        @FormUrlEncoded
        @POST("material/early-warning-save")
        Observable<BaseResponse<Object>> modifyMaterialAlert(@Field("class_type") String classType, @Field("group_id") String groupId,
                                                           @Field("material_id") long materialId, @Field("early_warning_num") Double amount,
                                                           @Field("early_warning_status") int status, @Field("receive_uids") String receivers);

        @FormUrlEncoded
        @POST("material/early-warning-delete")
        Observable<BaseResponse<Object>> deleteMaterialAlert(@Field("class_type") String classType, @Field("group_id") String groupId,
                                                           @Field("early_warning_id") int alertId);
    }
}
