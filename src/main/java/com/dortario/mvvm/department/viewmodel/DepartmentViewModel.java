/*
 * Holds one LiveData per department request and fills it from a call run through
 * Transformer.schedulersMain and a DataObserver bound to this view model. Every request sends
 * class_type and group_id. No onFailure is overridden here, so a failed request leaves these
 * LiveData unchanged. The list and members calls post non-null values, delete posts the bean it
 * was given, and save, whether it created or renamed, posts only the name.
 */
package com.dortario.mvvm.department.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.mvvm.company.bean.CompanyMemberBean;
import com.dortario.mvvm.company.bean.CompanyMemberResult;
import com.dortario.network.HttpFactory;
import com.jz.basic.network.ApiManager;
import com.jz.workspace.net.NApiOfWorkSpace;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The company's departments (部门管理): the department tree, the tree with its members, and
 * deleting a department.
 */
public class DepartmentViewModel extends BaseViewModel {
    /** The department tree; an empty list when there are no departments. */
    public final MutableLiveData<List<CompanyMemberBean>> departmentLiveData = new MutableLiveData<>();
    /** The department tree with the members of each department. */
    public final MutableLiveData<CompanyMemberResult> membersLiveData = new MutableLiveData<>();
    /** The department deleted. */
    public final MutableLiveData<CompanyMemberBean> deleteDepartmentLiveData = new MutableLiveData<>();
    /** The name saved, after a department is created or renamed. */
    public final MutableLiveData<String> saveDepartmentLiveData = new MutableLiveData<>();

    public DepartmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Subscribes with false as the DataObserver flag, the same argument that
     * InvoiceModuleViewModel passes as showLoading, while the other calls here pass true.
     */
    public void getDepartmentList(String classType, String groupId) {
        HttpFactory.get().createApi(Api.class)
                .getDepartmentList(classType, groupId)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<CompanyMemberBean>>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<List<CompanyMemberBean>> response) {
                        // A null result becomes an empty list, so observers can show "no
                        // departments" without a null check.
                        departmentLiveData.setValue(response.getResult() == null ? new ArrayList<>() : response.getResult());
                    }
                });
    }

    /**
     * This call alone goes through ApiManager's NApiOfWorkSpace service, and
     * CompanyMemberResult.of converts each response before it reaches the observer.
     */
    public void getMembers(String classType, String groupId) {
        Map<String, String> map = new HashMap<>();
        map.put("class_type", classType);
        map.put("group_id", groupId);
        ApiManager.getAnnotationApiService(NApiOfWorkSpace.class).personManageTemp(map)
                .map(CompanyMemberResult::of)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<CompanyMemberResult>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<CompanyMemberResult> response) {
                        // Both levels are filled in: a missing result becomes a new
                        // CompanyMemberResult and a missing list becomes an empty one, so
                        // observers can iterate getList() directly.
                        CompanyMemberResult result = response.getResult() == null ? new CompanyMemberResult() : response.getResult();
                        if (result.getList() == null) {
                            result.setList(new ArrayList<>());
                        }
                        membersLiveData.setValue(result);
                    }
                });
    }

    /**
     * bean must be non-null: its department_id is sent, and the same instance is posted on
     * success, so an observer can match the row that was removed.
     */
    public void deleteDepartment(String classType, String groupId, CompanyMemberBean bean) {
        HttpFactory.get().createApi(Api.class)
                .deleteDepartment(classType, groupId, bean.getDepartment_id())
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        deleteDepartmentLiveData.setValue(bean);
                    }
                });
    }

    /**
     * Creates a department under parent (the top level when parent is null), or renames the
     * department departmentId when it is not empty.
     */
    public void saveDepartment(String classType, String groupId, CompanyMemberBean parent, String departmentId, String name) {
        Api api = HttpFactory.get().createApi(Api.class);
        // A null or empty departmentId means create: a parent with department_id 5 and name
        // "Sales" sends pid=5, and a null parent sends pid=0. Any other id renames that
        // department.
        Observable<BaseResponse<Object>> observable = departmentId == null || departmentId.isEmpty()
                ? api.addDepartment(classType, groupId, parent == null ? 0 : parent.getDepartment_id(), name)
                : api.editDepartment(classType, groupId, departmentId, name);
        observable.compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // Posts the name passed in, not anything from the response body.
                        saveDepartmentLiveData.setValue(name);
                    }
                });
    }

    /**
     * Built anew on each call by HttpFactory.createApi. Paths come from NetWorkRequest constants,
     * except delete's inline path.
     */
    interface Api {
        @GET(com.dortario.network.NetWorkRequest.GET_DEPARTMENT_LIST)
        Observable<BaseResponse<List<CompanyMemberBean>>> getDepartmentList(@Query("class_type") String classType, @Query("group_id") String groupId);

        @FormUrlEncoded
        @POST("department/delete")
        Observable<BaseResponse<Object>> deleteDepartment(@Field("class_type") String classType, @Field("group_id") String groupId,
                                                        @Field("department_id") int departmentId);

        @FormUrlEncoded
        @POST(com.dortario.network.NetWorkRequest.CREATE_DEPARTMENT)
        Observable<BaseResponse<Object>> addDepartment(@Field("class_type") String classType, @Field("group_id") String groupId,
                                                     @Field("pid") int parentId, @Field("department_name") String name);

        /**
         * Same endpoint as addDepartment; the two differ in sending department_id (a String here)
         * instead of pid.
         */
        @FormUrlEncoded
        @POST(com.dortario.network.NetWorkRequest.CREATE_DEPARTMENT)
        Observable<BaseResponse<Object>> editDepartment(@Field("class_type") String classType, @Field("group_id") String groupId,
                                                      @Field("department_id") String departmentId, @Field("department_name") String name);
    }
}
