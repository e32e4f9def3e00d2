/*
 * Keeps the state of one labour team screen and runs its server calls, each of which hands its
 * result to the screen through one of the public LiveData fields. The project context comes from
 * the launching Intent via initGroupIdClassType, and the person and team come from setUid and
 * setLabourGroupId; all three must be set before the calls that read them, or those parameters go
 * out empty or null. Personal info, member list and foreman calls go through CommonHttpRequest
 * with token-bearing RequestParams. Common members, adding and operating on members go through the
 * nested Retrofit Api as Rx observables. getAllUserList needs no network and returns a fresh
 * LiveData already holding the merged list.
 */
package com.dortario.mvvm.laborteam.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dortario.common.JgjAddrList;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.observer.DataObserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * A labour team (劳务班组) of a project: its members, adding and removing them, its foreman, and a
 * member's personal information.
 */
public class LaborTeamViewModel extends BaseViewModel {
    /** The member's personal information. */
    public final MutableLiveData<JgjAddrList> personalInfoLiveData = new MutableLiveData<>();
    /** Whether the personal information was saved. */
    public final MutableLiveData<Boolean> isSuccess = new MutableLiveData<>();
    /** The team's members. */
    public final MutableLiveData<List<JgjAddrList>> labourMemberLiveData = new MutableLiveData<>();
    /** The people the group often works with (常选人员), to add to the team. */
    public final MutableLiveData<List<JgjAddrList>> commonMemberLiveData = new MutableLiveData<>();
    /** The member added; null when the server gave none back. */
    public final MutableLiveData<JgjAddrList> addMemberLiveData = new MutableLiveData<>();
    /** The members the operation was done for. */
    public final MutableLiveData<List<JgjAddrList>> operateUserLiveData = new MutableLiveData<>();
    /** 1 when the foreman was set or unset. */
    public final MutableLiveData<Integer> tagSuccessLiveData = new MutableLiveData<>();

    /**
     * Filled only by initGroupIdClassType; its project id, group id and class type feed the
     * parameters of every request below.
     */
    private final GroupIdBean groupIdBean = new GroupIdBean();
    /**
     * Read by getPersonalInfo and modifyPersonalInfo; tagForeman takes its own uid argument
     * instead of this field.
     */
    private String uid;
    /**
     * Sent as group_id by the CommonHttpRequest calls and as labour_group_id by the Retrofit
     * calls, so it is null in all of them until setLabourGroupId runs.
     */
    private String labourGroupId;

    public LaborTeamViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Must run before any request, because each one reads the project or group values that
     * groupIdBean takes from the intent here.
     */
    public void initGroupIdClassType(Intent intent) {
        groupIdBean.initIntentData(intent);
    }

    public GroupIdBean getGroupIdBean() {
        return groupIdBean;
    }

    public String getGroupId() {
        return groupIdBean.getGroupId();
    }

    public String getClassType() {
        return groupIdBean.getClassType();
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setLabourGroupId(String labourGroupId) {
        this.labourGroupId = labourGroupId;
    }

    /** The member's details in the project, posted and read as HttpUtils.getPersonDetail does. */
    public void getPersonalInfo() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getApplication());
        params.addBodyParameter("pro_id", groupIdBean.getProId());
        params.addBodyParameter("uid", uid);
        // OBJECT mode parses the reply into a single JgjAddrList; only onSuccess is overridden
        // here, so a failed call posts nothing to personalInfoLiveData.
        CommonHttpRequest.commonRequest(getApplication(), NetWorkRequest.GET_LOBAR_MEMBERS_INFO, JgjAddrList.class, CommonHttpRequest.OBJECT,
                params, false, new CommonHttpRequest.CommonRequestCallBack<JgjAddrList>() {
                    @Override
                    public void onSuccess(JgjAddrList member) {
                        personalInfoLiveData.setValue(member);
                    }
                });
    }

    public void modifyPersonalInfo(String realName, String idCardNum, String cardNum, String bankName,
                                   String openAccountBank, String contactName, String contactPhone) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getApplication());
        params.addBodyParameter("pro_id", groupIdBean.getProId());
        params.addBodyParameter("uid", uid);
        params.addBodyParameter("real_name", realName);
        params.addBodyParameter("id_card", idCardNum);
        params.addBodyParameter("card_num", cardNum);
        params.addBodyParameter("bank_name", bankName);
        params.addBodyParameter("open_account_bank", openAccountBank);
        params.addBodyParameter("contact_name", contactName);
        params.addBodyParameter("contact_phone", contactPhone);
        // Every field is sent as given, empty strings included, and only the server decides what
        // is valid. The result is posted as true or false so the screen can tell failure from
        // success.
        CommonHttpRequest.commonRequest(getApplication(), NetWorkRequest.MODIFY_LABOR_MEMBERS_INFO, Object.class, CommonHttpRequest.OBJECT,
                params, false, new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        isSuccess.setValue(true);
                    }

                    @Override
                    public void onFailure(HttpException e, String msg) {
                        isSuccess.setValue(false);
                    }
                });
    }

    /** The team's workers, posted as the project's labour drawer posts them. */
    public void loadLabourGroupMember() {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getApplication());
        params.addBodyParameter("pro_id", groupIdBean.getProId());
        params.addBodyParameter("group_id", labourGroupId);
        // group_id here is the labour team id, not the project group id, while class_type still
        // comes from the intent.
        params.addBodyParameter("class_type", getClassType());
        // LIST mode parses the reply into a List of JgjAddrList rather than one object.
        CommonHttpRequest.commonRequest(getApplication(), NetWorkRequest.GET_LABOR_MEMBER_LIST, JgjAddrList.class, CommonHttpRequest.LIST,
                params, false, new CommonHttpRequest.CommonRequestCallBack<List<JgjAddrList>>() {
                    @Override
                    public void onSuccess(List<JgjAddrList> members) {
                        labourMemberLiveData.setValue(members);
                    }
                });
    }

    public void loadCommonMember() {
        // Unlike loadLabourGroupMember, this sends the project group id as group_id and the team
        // id separately as labour_group_id.
        HttpFactory.get().createApi(Api.class)
                .getCommonMember(getGroupId(), getClassType(), labourGroupId)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<JgjAddrList>>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<List<JgjAddrList>> response) {
                        // The result is posted as the server gave it, so observers must allow for
                        // a null list.
                        commonMemberLiveData.setValue(response.getResult());
                    }
                });
    }

    /** Adds a person to the team by name and phone number. */
    public void addUser(String realName, String telephone) {
        // The arguments reach the Api in a different order from this method's own, since
        // Api.addUser takes telephone before real_name.
        HttpFactory.get().createApi(Api.class)
                .addUser(getGroupId(), getClassType(), labourGroupId, telephone, realName)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<JgjAddrList>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<JgjAddrList> response) {
                        addMemberLiveData.setValue(response.getResult());
                    }
                });
    }

    /**
     * Sends the members, as their uids joined by commas, with the operation code (the screen that
     * adds team members sends "0").
     */
    public void operateUser(List<JgjAddrList> members, String operate) {
        // Builds the uids field: for members with uids 12, 34 and 56 it becomes "12,34,56",
        // because a comma is added before every uid but the first. An empty list sends an empty
        // string.
        StringBuilder uids = new StringBuilder();
        for (JgjAddrList member : members) {
            if (uids.length() > 0) {
                uids.append(",");
            }
            uids.append(member.getUid());
        }
        HttpFactory.get().createApi(Api.class)
                .operateUser(getGroupId(), getClassType(), labourGroupId, uids.toString(), operate)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // Posts the same list that was sent rather than anything from the reply,
                        // so observers learn which members the operation covered.
                        operateUserLiveData.setValue(members);
                    }
                });
    }

    /**
     * Makes the member the team's foreman (status 1) or no longer (status 0, sent as is_active 0),
     * posted as the foreman screen (TagLaborForemanActivity) posts it.
     */
    public void tagForeman(int status, String uid) {
        // Only status 0 adds is_active=0; any other status sends no is_active and so makes the
        // member foreman. classType is always "laborGroup" here, whatever the intent carried, and
        // uid is the argument, not the field.
        RequestParams params = RequestParamsToken.getExpandRequestParams(getApplication());
        params.addBodyParameter("group_id", labourGroupId);
        params.addBodyParameter("classType", "laborGroup");
        params.addBodyParameter("pro_id", groupIdBean.getProId());
        params.addBodyParameter("uid", uid);
        if (status == 0) {
            params.addBodyParameter("is_active", "0");
        }
        // The URL here is the IP_ADDRESS_NEW base joined to the path, while the other
        // CommonHttpRequest calls in this class pass their constant alone.
        CommonHttpRequest.commonRequest(getApplication(), NetWorkRequest.IP_ADDRESS_NEW + NetWorkRequest.SET_TEAM_LEADER, Object.class,
                CommonHttpRequest.OBJECT, params, false, new CommonHttpRequest.CommonRequestCallBack<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // The same value 1 is posted for setting and for unsetting, so observers
                        // cannot tell from it which one happened.
                        tagSuccessLiveData.setValue(1);
                    }
                });
    }

    /**
     * The people of both lists, each once (by uid, else by phone number), in the order given.
     */
    public LiveData<List<JgjAddrList>> getAllUserList(List<?> first, List<?> second) {
        // LinkedHashMap keeps first-insertion order. Example: first [A uid 1, B no uid, phone 138]
        // and second [C uid 1, D no uid, phone 138] give [A, B], since C and D repeat existing
        // keys.
        Map<String, JgjAddrList> users = new LinkedHashMap<>();
        addUsers(users, first);
        addUsers(users, second);
        // A new LiveData is made on every call and filled at once; it is not any of the fields
        // above, so their observers never see this list.
        MutableLiveData<List<JgjAddrList>> liveData = new MutableLiveData<>();
        liveData.setValue(new ArrayList<>(users.values()));
        return liveData;
    }

    /**
     * A null list adds nothing. Every element is cast to JgjAddrList, so the lists must hold only
     * that type.
     */
    private void addUsers(Map<String, JgjAddrList> users, List<?> list) {
        if (list == null) {
            return;
        }
        for (Object item : list) {
            JgjAddrList user = (JgjAddrList) item;
            // The uid is the key when present; otherwise the telephone is, so people without a uid
            // still merge when their phone numbers match.
            String key = !TextUtils.isEmpty(user.getUid()) ? user.getUid() : user.getTelephone();
            if (TextUtils.isEmpty(key)) {
                // With neither uid nor phone, the key is tied to this object's identity, so such a
                // person is kept rather than merged with others who also lack both.
                key = "@" + System.identityHashCode(user);
            }
            // The first entry for a key wins, so a person in both lists keeps the object from the
            // first list.
            if (!users.containsKey(key)) {
                users.put(key, user);
            }
        }
    }

    /**
     * Retrofit interface built by HttpFactory for the three Rx calls: the GET sends its values as
     * query parameters, and the POSTs send theirs as form-encoded fields.
     */
    interface Api {
        @GET(com.dortario.network.NetWorkRequest.GET_WORKER_RECORD_LIST)
        Observable<BaseResponse<List<JgjAddrList>>> getCommonMember(@Query("group_id") String groupId, @Query("class_type") String classType,
                                                                  @Query("labour_group_id") String labourGroupId);

        @FormUrlEncoded
        @POST(com.dortario.network.NetWorkRequest.OPERATE_LABOR_MEMBER)
        Observable<BaseResponse<JgjAddrList>> addUser(@Field("group_id") String groupId, @Field("class_type") String classType,
                                                    @Field("labour_group_id") String labourGroupId, @Field("telephone") String telephone,
                                                    @Field("real_name") String realName);

        /**
         * This path is written out as a literal, while the other two methods take theirs from
         * NetWorkRequest constants.
         */
        @FormUrlEncoded
        @POST("labour-group/operate-member")
        Observable<BaseResponse<Object>> operateUser(@Field("group_id") String groupId, @Field("class_type") String classType,
                                                   @Field("labour_group_id") String labourGroupId, @Field("uids") String uids,
                                                   @Field("operate") String operate);
    }
}
