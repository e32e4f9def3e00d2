/*
 * Backs the attendance-group screens. It builds fixed option lists (attendance types, weekdays,
 * sign-in ways), loads, shows and deletes attendance groups, and sends create or edit requests
 * whose schedule, overtime and location rules are packed into JSON objects. It also tracks which
 * members are picked in project and member pickers. Each request reads class type, group id and
 * project id through getters that prefer values from the setters and fall back to groupIdBean, so
 * initGroupIdClassType should run before any load. Results reach the UI through the public
 * LiveData fields. Member selection lives in the lists returned by CompanyMemberUtil; every
 * selection method rewrites those lists in place and keeps each project's selected flag and
 * selectCount in line with its members' flags.
 */
package com.dortario.mvvm.statistics.viewmodel;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.amap.api.services.core.PoiItem;
import com.dortario.common.GroupMemberInfo;
import com.dortario.mvvm.company.util.CompanyMemberUtil;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.mvvm.statistics.bean.AttendanceAddressBean;
import com.dortario.mvvm.statistics.bean.AttendanceBean;
import com.dortario.mvvm.statistics.bean.AttendanceFailMembersBean;
import com.dortario.mvvm.statistics.bean.AttendanceGroupInfoBean;
import com.dortario.mvvm.statistics.bean.AttendanceGroupListBean;
import com.dortario.mvvm.statistics.bean.AttendanceTimeBean;
import com.dortario.mvvm.statistics.bean.AttendanceTypeBean;
import com.dortario.mvvm.statistics.bean.CommonItemBean;
import com.dortario.mvvm.statistics.bean.CompanyGroupLaboursBean;
import com.dortario.mvvm.statistics.bean.ProjectListBean;
import com.dortario.mvvm.statistics.bean.ProjectWithMemberDto;
import com.dortario.mvvm.statistics.bean.StatisticsBean;
import com.dortario.mvvm.statistics.repo.CompanyRepository;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.dortario.network.SignApiService;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;
import com.torlanex.scaffold.keel.bean.PagedListResult;
import com.jz.sign.bean.AttendanceConditionsBean;
import com.jz.sign.bean.OverTimeRulesBean;
import com.jz.sign.bean.SpecialDateBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignInViewModel extends BaseViewModel {
    /**
     * Holds the subscription of the latest loadAttendanceGroupList call. That call is the only
     * place that sets it, and it disposes the previous one before starting a new request.
     */
    private Disposable disposable;

    /**
     * Attendance groups from loadAttendanceGroupList; null is posted when the request fails.
     */
    public MutableLiveData<List<AttendanceBean>> listLiveData = new MutableLiveData<>();
    /**
     * Written by both loadAttendanceGroupList (its info part) and getCollectIndexData, so
     * whichever response arrives last is the value observers keep.
     */
    public MutableLiveData<StatisticsBean> summaryData = new MutableLiveData<>();
    public MutableLiveData<List<AttendanceTypeBean>> typeLiveData = new MutableLiveData<>();
    public MutableLiveData<List<CommonItemBean>> weekDayLiveData = new MutableLiveData<>();
    public MutableLiveData<List<CommonItemBean>> signInWayLiveData = new MutableLiveData<>();
    /**
     * Shared by addAttendanceGroupRemoveUser and addAndEditAttendanceGroup. An add or edit posts
     * true only when the server reports no failed members or labour groups.
     */
    public MutableLiveData<Boolean> isSuccess = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSuccessDel = new MutableLiveData<>();
    /**
     * Receives the add/edit result when some members or labour groups could not be saved;
     * isSuccess is not posted in that case.
     */
    public MutableLiveData<AttendanceFailMembersBean> failMemberLiveData = new MutableLiveData<>();
    public MutableLiveData<AttendanceGroupInfoBean> detailBeanData = new MutableLiveData<>();
    public MutableLiveData<List<ProjectListBean>> proListLiveData = new MutableLiveData<>();

    public SignInViewModel(Application application) {
        super(application);
    }


    /**
     * Sign-in way codes. In signWay, 0 expands into the watermark (2) and face (1) items, and 4
     * yields the direct item; addAndEditAttendanceGroup sends 0 back when both camera ways are
     * picked.
     */
    public static final int sign_way_ALL = 0;
    public static final int sign_way_FACE = 1;
    public static final int SIGN_WAY_WATERMARK = 2;
    public static final int SIGN_WAY_NONE = 4;

    /**
     * Reads from groupIdBean only, so setGroupId or setClassType does not affect it.
     */
    public String getCompanyId() {
        return groupIdBean.getCompanyId();
    }

    public String getGroupName(){
        return groupIdBean.getGroupName();
    }

    /**
     * Uses the effective class type, so a value from setClassType wins over the one taken from the
     * intent.
     */
    public boolean  isCompany(){
        return "company".equals(getClassType());
    }

    /**
     * Loads the bundle into groupIdBean and then copies class type and group id into the override
     * fields. Unlike the Intent overload, this one does not check for null.
     */
    public void  initGroupIdClassType(Bundle intent){
         groupIdBean.initIntentData(intent);
         setClassType(groupIdBean.getClassType());
         setGroupId(groupIdBean.getGroupId());
    }
    public void  initGroupIdClassType(Intent intent){
        if(null != intent) {
             groupIdBean.initIntentData(intent);
            setClassType(groupIdBean.getClassType());
            setGroupId(groupIdBean.getGroupId());
        }
    }

    /**
     * Filled by initGroupIdClassType; the getters below fall back to it when the matching override
     * field is null or empty.
     */
    private final GroupIdBean groupIdBean=new GroupIdBean();

    public GroupIdBean getGroupIdBean() {
        return groupIdBean;
    }

    /**
     * An empty override counts as unset, so setClassType("") falls back to the intent value
     * instead of clearing it.
     */
    public String getClassType() {
        if(!TextUtils.isEmpty(classType))
            return   classType;
        return  groupIdBean.getClassType();
    }
    public String getGroupId() {
        if(!TextUtils.isEmpty(groupId))
            return   groupId;
        return  groupIdBean.getGroupId();
    }
    public String getProId() {
        if(!TextUtils.isEmpty(proId))
            return   proId;
        return  groupIdBean.getProId();
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    private String groupId;

    private String classType;

    private String proId;


    /**
     * When a list is already loaded, setting the same list again notifies observers and keeps the
     * existing bean objects. Rebuilding would create new beans.
     */
    public void loadAttendanceTypeList(){
        if (typeLiveData != null && typeLiveData.getValue() != null && typeLiveData.getValue() != null) {
            typeLiveData.setValue(typeLiveData.getValue());
            return;
        }
        List<AttendanceTypeBean> list = new ArrayList<>();
        // Type "1" is the fixed-schedule kind. Type "2" is the one addAndEditAttendanceGroup
        // treats as a single start time without the full schedule.
        AttendanceTypeBean bean=new AttendanceTypeBean("1",
                "固定时间上下班",
                "考勤组成员按照相同固定时间进行上下班\n" +
                        "签到",
                "办公室人员、项目管理人员",false);
        list.add(bean);
        bean=new AttendanceTypeBean("2",
                "不固定时间上下班",
                "上下班时间不固定、允许一天内有多次下班；",
                "计时工、点工、劳务人员",false);
        list.add(bean);

        if (typeLiveData != null) {
            typeLiveData.setValue(list);
        }
    }

    /**
     * Builds seven weekday items with types 1 to 7. Like the type list, a loaded list is re-sent
     * rather than rebuilt.
     */
    public void loadAttendanceDayList(){
        if (weekDayLiveData != null && weekDayLiveData.getValue() != null && weekDayLiveData.getValue() != null) {
            weekDayLiveData.setValue(weekDayLiveData.getValue());
            return;
        }
        List<CommonItemBean> list = new ArrayList<>();
        list.add(loadWeekDay(1));
        list.add(loadWeekDay(2));
        list.add(loadWeekDay(3));
        list.add(loadWeekDay(4));
        list.add(loadWeekDay(5));
        list.add(loadWeekDay(6));
        list.add(loadWeekDay(7));

        if (weekDayLiveData != null) {
            weekDayLiveData.setValue(list);
        }
    }

    /**
     * Parses the key and delegates to the int overload. A null or non-numeric key prints the stack
     * trace and returns the empty placeholder item ("", 0).
     */
    public CommonItemBean loadWeekDay(String key){
        try{
           return loadWeekDay(Integer.valueOf(key));
        }catch (Exception e){
            e.printStackTrace();
            return new CommonItemBean("", 0);
        }

    }
    /**
     * Keys 1 to 7 map to a weekday label whose type equals the key. Any other key, for example 9,
     * gives the placeholder ("", 0).
     */
    public CommonItemBean loadWeekDay(int key){
        if (key == 1) {
            return new CommonItemBean("星期一", 1);
        }
        if (key == 2) {
            return new CommonItemBean("星期二", 2);
        }

        if (key == 3)
            return new CommonItemBean("星期三", 3);
        if (key == 4)
            return new CommonItemBean("星期四", 4);

        if (key == 5)
            return new CommonItemBean("星期五", 5);

        if (key == 6)
            return new CommonItemBean("星期六", 6);

        if (key == 7)
            return new CommonItemBean("星期日", 7);
        return new CommonItemBean("", 0);
    }

    /**
     * signWay("0") yields watermark(2) and face(1), and signWay("4") adds direct(4), so the list
     * holds three items in that order.
     */
    public void loadSignInWayList(){
        if (signInWayLiveData != null && signInWayLiveData.getValue() != null) {
            signInWayLiveData.setValue(signInWayLiveData.getValue());
            return;
        }
        if (signInWayLiveData != null) {
            List<CommonItemBean> list = new ArrayList<>();
            list.addAll(signWay(String.valueOf(sign_way_ALL)));
            list.addAll(signWay(String.valueOf(SIGN_WAY_NONE)));

            signInWayLiveData.setValue(list);
        }
    }
    /**
     * Turns a stored sign-way code into picker items. "0" expands to two entries, and a code not
     * matched here, such as "3" or null, returns an empty list.
     */
    public List<CommonItemBean> signWay(String sign_way) {

        List<CommonItemBean> list = new ArrayList<>();
        if (String.valueOf(SIGN_WAY_NONE).equals(sign_way)) {
            CommonItemBean itemBean = new CommonItemBean("直接签到", SIGN_WAY_NONE);
            list.add(itemBean);
        } else if (String.valueOf(sign_way_ALL).equals(sign_way)) {
            CommonItemBean itemBean = new CommonItemBean("水印相机", SIGN_WAY_WATERMARK);
            list.add(itemBean);
            CommonItemBean itemBean2 = new CommonItemBean("人脸识别", sign_way_FACE);
            list.add(itemBean2);


        } else if (String.valueOf(sign_way_FACE).equals(sign_way)) {
            CommonItemBean itemBean = new CommonItemBean("人脸识别", sign_way_FACE);
            list.add(itemBean);
        } else if (String.valueOf(SIGN_WAY_WATERMARK).equals(sign_way)) {
            CommonItemBean itemBean = new CommonItemBean("水印相机", SIGN_WAY_WATERMARK);
            list.add(itemBean);
        }
        return list;
    }
    /**
     * Loads with no groups preselected.
     */
    public void loadAttendanceGroupList(boolean loading){
        loadAttendanceGroupList(loading,null);
    }

    /**
     * group_ids_last is a comma-separated list of attendance group ids to mark as selected in the
     * result.
     */
    public void loadAttendanceGroupList(boolean loading,String group_ids_last){
        // Cancels the earlier in-flight load so its response no longer reaches the LiveData fields
        // after a newer request starts.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The parameters are built inside fromCallable, so the getters are read when the chain is
        // subscribed rather than when it is assembled.
        Observable.fromCallable(() -> {
                    ParamHashMap map = new ParamHashMap();
                    map.add("class_type", getClassType());
                    map.add("group_id", getGroupId());
                    return map;
                }).flatMap(map -> HttpFactory.get()
                        .createApi(ApiService.class).loadAttendanceGroupList(map))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseResponse<AttendanceGroupListBean>>() {
                    @Override
                    public void accept(BaseResponse<AttendanceGroupListBean> response) throws Exception {
                        // Runs only when preselected ids were given. Each group is then set
                        // explicitly, so groups not in the list end up unselected.
                        if (response != null && response.getResult() != null && response.getResult().getList() != null
                                && !TextUtils.isEmpty(group_ids_last)) {
                            try {
                                List<AttendanceBean> list = response.getResult().getList();
                                // Matching is exact string comparison. For example, "3,7" marks
                                // ids "3" and "7", while "3, 7" would look for " 7" with a leading
                                // space.
                                List<String> strings = Arrays.asList(group_ids_last.split(","));

                                for (AttendanceBean attendanceBean : list) {
                                    attendanceBean.setSelected(strings.contains(attendanceBean.getId()));
                                }
                            }catch (Exception e ){
                                e.printStackTrace();
                            }
                        }

                    }
                }).doOnSubscribe(disposable1 -> disposable = disposable1)
                .subscribe(new DataObserver<AttendanceGroupListBean>(this,loading) {
                    @Override
                    protected void onSuccess(BaseResponse<AttendanceGroupListBean> response) {
                        // The observer runs on an io thread, so postValue is used instead of
                        // setValue.
                        listLiveData.postValue(response.getResult().getList());
                        summaryData.postValue(response.getResult().getInfo());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        listLiveData.postValue(null);
                        summaryData.postValue(null);

                    }
                });
    }


    /**
     * Fetches the statistics summary alone into summaryData; null is posted on failure.
     */
    public void  getCollectIndexData(boolean loading){
        HttpFactory.get().createApi(ApiService.class)
                .getAttendanceStatistics(getGroupId(), getClassType())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DataObserver<StatisticsBean>(this,loading) {
                    @Override
                    protected void onSuccess(BaseResponse<StatisticsBean> response) {
                        summaryData.postValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        summaryData.postValue(null);

                    }
                });
    }



    /**
     * Observed on the main thread, so setValue is used directly; the loading indicator is always
     * shown.
     */
    public  void loadDetailHttp(String id){
        ParamHashMap map = new ParamHashMap();
        map.put("class_type",getClassType());
        map.put("group_id", getGroupId());
        map.put("id", id);
        HttpFactory.get().createApi(SignApiService.class).getAttendanceGroupInfo(map)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<AttendanceGroupInfoBean>(this,true) {
                    @Override
                    protected void onSuccess(BaseResponse<AttendanceGroupInfoBean> response) {
                        detailBeanData.setValue(response.getResult());
                    }
                    @Override
                    protected void onFailure(Throwable t) {
                        detailBeanData.setValue(null);

                    }
                });

    }


    /**
     * Reports the delete outcome as a boolean in isSuccessDel.
     */
    public   void  delAttendanceGroup(String id){

        ParamHashMap map = new ParamHashMap();
        map.put("class_type", getClassType());
        map.put("group_id", getGroupId());
        map.put("id",id);
        HttpFactory.get().createApi(SignApiService.class)
                .delAttendanceGroup(map)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DataObserver<Object>(this,true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        isSuccessDel.postValue(true);
                    }
                    @Override
                    protected void onFailure(Throwable t) {
                        isSuccessDel.postValue(false);

                    }
                });



    }


    /**
     * Adds the given users and labour groups to the attendance group identified by attendanceId.
     */
    public void addAttendanceGroupRemoveUser(List<GroupMemberInfo> list,List<CompanyGroupLaboursBean> labouList,String attendanceId) {
        HashMap<String, Object> param = new HashMap<>();
        try {
            param.put("class_type", getClassType());
            param.put("group_id", getGroupId());
            param.put("attendance_group_id", attendanceId);


            // A key is added only when its list is non-empty, so empty or null lists send no
            // labor_group_ids or uids key at all.
            if (labouList != null && !labouList.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < labouList.size(); i++) {
                    CompanyGroupLaboursBean item = labouList.get(i);
                    jsonArray.put(item.getGroup_id());
                }
                param.put("labor_group_ids",jsonArray);
            }
            if (list != null && !list.isEmpty()) {
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; i < list.size(); i++) {
                    GroupMemberInfo item = list.get(i);
                    jsonArray.put(item.getUid());
                }
                param.put("uids",jsonArray);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpFactory.get().createApi(SignApiService.class)
                .addAttendanceGroupRemoveUser(param)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DataObserver<Object>(this,true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {

                        // Toasts the default success text before posting true.
                        showToastUI("保存成功");
                        isSuccess.postValue(true);
                    }
                    @Override
                    protected void onFailure(Throwable t) {

                        isSuccess.postValue(false);
                    }
                });


    }



    /**
     * id selects edit versus add, and labor_group_ids is a comma-separated string. The remaining
     * beans describe the schedule, special dates, address and overtime rules.
     */
    public void addAndEditAttendanceGroup(final String id,String labor_group_ids,List<GroupMemberInfo> list,
                                          String attendance_group_name, AttendanceTypeBean typeBean,
                                          AttendanceTimeBean timeBean,
                                          List<SpecialDateBean> need_sign_date,
                                          List<SpecialDateBean> not_required_sign_date,
                                          List<String> need_sign_date_del,
                                          List<String> not_required_sign_date_del,
                                          AttendanceAddressBean attendanceAddressBean,
                                          OverTimeRulesBean overTimeRulesBean,
                                          AttendanceConditionsBean conditionsBean) {
        HashMap<String, Object> param = new HashMap<>();
        try {
            param.put("class_type", getClassType());
            param.put("group_id", getGroupId());

            // id is sent only when non-empty. Note that the endpoint choice below also treats "0"
            // as add, so an id of "0" is sent to the add endpoint.
            if (!TextUtils.isEmpty(id)) {
                param.put("id", id);
            }
            // With no labour group ids, the type is "1" for company and "2" otherwise; any labour
            // group ids give "3".
            String attendanceGroupType;
            if(TextUtils.isEmpty(labor_group_ids)){
                if(isCompany())
                    attendanceGroupType="1";
                else  attendanceGroupType="2";
            } else{
                attendanceGroupType="3";
            }

            param.put("attendance_group_type", attendanceGroupType);
            param.put("attendance_group_name", attendance_group_name);
            param.put("sign_time_type", typeBean.getType());
            // The make-up sign-in settings are sent only when a conditions bean is given.
            if (conditionsBean != null) {
                param.put("replenish_switch", conditionsBean.getReplenish_switch());
                param.put("replenish_num", conditionsBean.getReplenish_num());
            }
            if (overTimeRulesBean != null) {
                // Workday overtime carries after_work_calculate; the non-workday rule below sends
                // only status, min_overtime and overtime_step.
                if (overTimeRulesBean.getWorkday_overtime_rule() != null) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("status", overTimeRulesBean.getWorkday_overtime_rule().getStatus());
                    jsonObject1.put("min_overtime", overTimeRulesBean.getWorkday_overtime_rule().getMin_overtime());
                    jsonObject1.put("after_work_calculate", overTimeRulesBean.getWorkday_overtime_rule().getAfter_work_calculate());
                    jsonObject1.put("overtime_step", overTimeRulesBean.getWorkday_overtime_rule().getOvertime_step());
                    param.put("workday_overtime", jsonObject1);
                }

                if (overTimeRulesBean.getNon_workday_overtime_rule() != null) {
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("status", overTimeRulesBean.getNon_workday_overtime_rule().getStatus());
                    jsonObject1.put("min_overtime", overTimeRulesBean.getNon_workday_overtime_rule().getMin_overtime());
                    jsonObject1.put("overtime_step", overTimeRulesBean.getNon_workday_overtime_rule().getOvertime_step());
                    param.put("non_workday_overtime", jsonObject1);
                }

            }

            // An empty scope or "0" means no range limit, and outwork is then forced to "0". For
            // example, a scope of "300" gives range_limit "1", sign_range "300" and the bean's
            // outwork. A null attendanceAddressBean or typeBean throws into the outer catch,
            // leaving the remaining keys unset.
            if (TextUtils.isEmpty(attendanceAddressBean.getScopeSign()) || TextUtils.equals(attendanceAddressBean.getScopeSign(), "0")) {
                param.put("range_limit", "0");
                param.put("outwork", "0");
            } else {
                param.put("range_limit", "1");
                param.put("sign_range", attendanceAddressBean.getScopeSign());
                param.put("outwork", attendanceAddressBean.getOutwork());
            }
            if (attendanceAddressBean.getList() != null && !attendanceAddressBean.getList().isEmpty()) {
                // Two selected ways are sent as 0, meaning both; one selected way sends its own
                // type. For example, [face] gives 1.
                param.put("sign_way", attendanceAddressBean.getList().size() == 2 ? 0 : attendanceAddressBean.getList().get(0).getType());
            }
            // Collects the schedule into the sign_time object. The inner try catches only
            // JSONException, so partial content is still attached.
            JSONObject jsonObjectTime = new JSONObject();


            try {
                JSONArray jsonArray3 = new JSONArray();

                // Sends the selected weekday types. For example, Monday and Wednesday give [1,3].
                List<CommonItemBean> weekBeans = timeBean.getListSelectWeek();
                for (CommonItemBean item : weekBeans) {
                    jsonArray3.put(item.getType());
                }
                // A schedule id is present only for an existing schedule, and is sent so the entry
                // is addressed by that id.
                if (!TextUtils.isEmpty(timeBean.getId())) {
                    jsonObjectTime.put("id", timeBean.getId());
                }
                jsonObjectTime.put("week",jsonArray3);
                // Type "2" sends only the weekdays and one start time; every other type sends the
                // full fixed schedule, reminders and special-date changes.
                if ("2".equals(typeBean.getType())) {
                    jsonObjectTime.put("work_start_time",timeBean.getWorkNewTimeSign());
                } else {
                    jsonObjectTime.put("work_start_time",timeBean.getWorkTime());
                    jsonObjectTime.put("work_end_time",timeBean.getWorkOffTime());
                    jsonObjectTime.put("rest_start_time",timeBean.getRestStartTime());
                    jsonObjectTime.put("rest_end_time",timeBean.getRestEndTime());

                    jsonObjectTime.put("early_sign_time",timeBean.getWorkTimeBeforeOldPage());
                    jsonObjectTime.put("late_sign_time",timeBean.getWorkTimeAfterOldPage());
                    jsonObjectTime.put("remind_switch",timeBean.getRemind_switch());
                    jsonObjectTime.put("start_before_time_remind",timeBean.getStart_before_time_remind());
                    jsonObjectTime.put("end_after_time_remind",timeBean.getEnd_after_time_remind());
                    jsonObjectTime.put("special_holiday_switch",timeBean.getSpecial_holiday_switch());

                    // A null list omits the key while an empty list sends []; each date becomes an
                    // object with time and reason.
                    if (need_sign_date != null) {
                        JSONArray jsonArray2 = new JSONArray();
                        for (SpecialDateBean bean : need_sign_date) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("time",bean.getTime());
                            jsonObject1.put("reason",bean.getReason());
                            jsonArray2.put(jsonObject1);
                        }
                        jsonObjectTime.put("need_sign_date",jsonArray2);
                    }

                    if (not_required_sign_date != null) {
                        JSONArray jsonArray2 = new JSONArray();
                        for (SpecialDateBean bean : not_required_sign_date) {
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("time", bean.getTime());
                            jsonObject1.put("reason", bean.getReason());
                            jsonArray2.put(jsonObject1);
                        }
                        jsonObjectTime.put("not_required_sign_date", jsonArray2);
                    }


                    // Ids of special dates to delete, sent as plain string arrays next to the
                    // additions.
                    if (need_sign_date_del != null) {
                        JSONArray listIds = new JSONArray();
                        for (String item : need_sign_date_del) {
                            listIds.put(item);

                        }
                        jsonObjectTime.put("need_sign_date_del", listIds);
                    }
                    if (not_required_sign_date_del != null) {
                        JSONArray listIds2 = new JSONArray();
                        for (String item : not_required_sign_date_del) {
                            listIds2.put(item);
                        }
                        jsonObjectTime.put("not_required_sign_date_del", listIds2);
                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Attached even if building it stopped partway on a JSONException.
            param.put("sign_time", jsonObjectTime);

            // Each location sends addr from the snippet, location from the title, and coordinates
            // as strings. The scope is repeated as signin_range for every entry.
            JSONArray jsonArray = new JSONArray();
            try {

                List<PoiItem> addressBeans = attendanceAddressBean.getListAddress();

                for (PoiItem item : addressBeans) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("addr", item.getSnippet());
                    jsonObject.put("location", item.getTitle());
                    jsonObject.put("lng", String.valueOf(item.getLatLonPoint().getLongitude()));
                    jsonObject.put("lat", String.valueOf(item.getLatLonPoint().getLatitude()));

                    jsonObject.put("signin_range", attendanceAddressBean.getScopeSign());
                    // Only PoiItemIdBean entries carry an existing id; plain PoiItem entries are
                    // sent without one.
                    if (item instanceof AttendanceAddressBean.PoiItemIdBean) {
                        jsonObject.put("id", ((AttendanceAddressBean.PoiItemIdBean) item).getId());
                    }
                    jsonArray.put(jsonObject);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            param.put("sign_location",jsonArray);

            // Labour group ids take precedence over members. For example, "12,15" gives
            // labor_group_ids ["12","15"] and no uids; with neither, both keys are left out.
            JSONArray jsonArray1 = new JSONArray();
            if (labor_group_ids != null && !TextUtils.isEmpty(labor_group_ids)) {
                String[] labour = labor_group_ids.split(",");
                for (int i = 0; i < labour.length; i++) {
                    jsonArray1.put(labour[i]);
                }
                param.put("labor_group_ids",jsonArray1);
            } else if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    GroupMemberInfo item = list.get(i);
                    jsonArray1.put(item.getUid());
                }
                param.put("uids",jsonArray1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        Observable<BaseResponse<AttendanceFailMembersBean>> flowable;
        SignApiService apiService = HttpFactory.get().createApi(SignApiService.class);
        // A non-empty id other than "0" edits; anything else adds. Both endpoints return the same
        // fail-members result.
        if (!TextUtils.isEmpty(id) && !TextUtils.equals(id, "0")) {
            flowable = apiService.editAttendanceGroup(param);
        } else {
            flowable = apiService.addAttendanceGroup(param);
        }

        flowable
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<AttendanceFailMembersBean>(this,true) {
                    @Override
                    protected void onSuccess(BaseResponse<AttendanceFailMembersBean> response) {
                        String msg = response.getResult().getFail_msg();
                        // A partial failure is any non-empty fail_members or fail_labor_groups
                        // list in the result.
                        boolean b = (response.getResult().getFail_members() != null && !response.getResult().getFail_members().isEmpty()) ||
                                (response.getResult().getFail_labor_groups() != null && !response.getResult().getFail_labor_groups().isEmpty());

                        if (b) {
                            // The request id is stamped on the result so the observer knows which
                            // group the failure list belongs to.
                            if (!TextUtils.isEmpty(id)) {
                                response.getResult().setId(id);
                            }
                            if (!TextUtils.isEmpty(msg))
                                showToastUI(msg);
                            failMemberLiveData.postValue(response.getResult());
                        } else {
                            // A server message, when present, replaces the default success toast.
                            if(!TextUtils.isEmpty(msg))
                                showToastUI(msg);
                            else   showToastUI("保存成功");

                            isSuccess.postValue(true);
                        }
                    }
                    @Override
                    protected void onFailure(Throwable t) {
                        // Any request error posts false; partial failures never reach this path.
                        isSuccess.postValue(false);
                    }
                });


    }


    /**
     * Builds the project member picker. selectUid is a comma-separated list of uids to mark as
     * already chosen.
     */
    public  void  loadProjectList(String selectUid){
        new CompanyRepository().getProjectsWithMembers(getClassType(), getGroupId())
                .map(resp -> {
                    List<ProjectListBean> list = new ArrayList<>();

                    PagedListResult<ProjectWithMemberDto.Project> page = resp.data;
                    List<ProjectWithMemberDto.Project> projects =
                            page == null ? null : page.list;

                    if (projects == null) {
                        projects = new ArrayList<>();
                    }

                    for (ProjectWithMemberDto.Project pro : projects) {
                        ProjectListBean projectListBean = new ProjectListBean();
                        // Each project becomes a ProjectListBean whose group id is the project id.
                        // Its members are copied into fresh GroupMemberInfo objects that start
                        // unselected.
                        projectListBean.setGroupId(String.valueOf(pro.id));
                        projectListBean.setGroupName(pro.name);
                        projectListBean.setMembers(new ArrayList<>());
                        List<ProjectWithMemberDto.Member> members = pro.members;
                        if (members == null) {
                            members = new ArrayList<>();
                        }
                        for (ProjectWithMemberDto.Member member : members) {
                            GroupMemberInfo groupMemberInfo = new GroupMemberInfo();
                            groupMemberInfo.setUid(String.valueOf(member.uid));
                            groupMemberInfo.setTelephone(member.phone);
                            groupMemberInfo.setReal_name(member.name);
                            groupMemberInfo.setHead_pic(member.avatar);
                            groupMemberInfo.setSelected(false);
                            projectListBean.getMembers().add(groupMemberInfo);
                        }
                        projectListBean.setMembersNum(projectListBean.getMembers().size());
                        list.add(projectListBean);

                    }

                    BaseResponse<ProjectListBean> baseResponse = new BaseResponse<>();
                    baseResponse.setCode(resp.code);
                    baseResponse.setMsg(resp.msg);
                    // The wrapper's own group id is the current group id, and the project beans go
                    // in its list.
                    ProjectListBean requireAttendanceProjectUserBean=new ProjectListBean();
                    requireAttendanceProjectUserBean.setGroupId(getGroupId());
                    requireAttendanceProjectUserBean.setList(list);
                    baseResponse.setResult(requireAttendanceProjectUserBean);
                    return baseResponse;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(response -> {
                    if (response != null && response.getResult() != null && response.getResult().getList() != null) {
                        List<ProjectListBean> list = response.getResult().getList();
                        List<GroupMemberInfo>  selectedList=new ArrayList<>();
                        List<GroupMemberInfo>  memberList=new ArrayList<>();
                        for (ProjectListBean proListBean :list) {
                            List<GroupMemberInfo> members = proListBean.getMembers();
                            if (members != null && !members.isEmpty()) {
                                for (GroupMemberInfo member : members) {
                                    // For each member whose uid appears in selectUid, the member
                                    // is flagged and its project's selectCount is incremented. The
                                    // selected list skips entries equal under
                                    // GroupMemberInfo.equals.
                                    if (!TextUtils.isEmpty(selectUid) && !TextUtils.isEmpty(member.getUid()) && Arrays.asList(selectUid.split(",")).contains(member.getUid())) {
                                        member.setSelected(true);
                                        if(!selectedList.contains(member))
                                            selectedList.add(member);
                                        proListBean.getSelectCount().getAndIncrement();
                                    }
                                    if (!memberList.contains(member)) {
                                        memberList.add(member);
                                    }
                                }
                                // A project is selected only when every member is. For example, 2
                                // of 3 members matched gives selectCount 2 and selected false.
                                proListBean.setSelected(proListBean.getSelectCount().get() == members.size());
                            }
                        }
                        // The shared lists are cleared and refilled in place, so anything holding
                        // those list objects sees the new content.
                        getSelectedList().clear();
                        getSelectedList().addAll(selectedList);
                        getAllMemberList().clear();
                        getAllMemberList().addAll(memberList);

                    }
                })
                .subscribe(new DataObserver<ProjectListBean>(this,true) {
                    @Override
                    protected void onSuccess(BaseResponse<ProjectListBean> response) {

                        if (response != null && response.getResult() != null)
                            proListLiveData.postValue(response.getResult().getList());
                        else {
                            proListLiveData.postValue(new ArrayList<ProjectListBean>());
                        }

                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        proListLiveData.postValue(new ArrayList<ProjectListBean>());
                    }
                });

    }

    /**
     * Unselects every member and every non-empty project and resets their counts. With no project
     * list loaded, it only clears the shared selected list.
     */
    public void cancelAllChoose() {
        List<ProjectListBean> proList = proListLiveData.getValue();
        if (proList == null) {
            getSelectedList().clear();
            return;
        }
        for (ProjectListBean proItem : proList) {
            List<GroupMemberInfo> members = proItem.getMembers();
            if (members != null && !members.isEmpty()) {
                for (GroupMemberInfo member : members) {
                    member.setSelected(false);
                }
                proItem.setSelected(false);
                proItem.getSelectCount().set(0);
            }
        }
        getSelectedList().clear();
        // setValue re-notifies observers with the same mutated list, so this must run on the main
        // thread.
        proListLiveData.setValue(proList);
    }

    /**
     * Marks every member and every non-empty project selected, with each count set to its member
     * total. Both shared lists are rebuilt from what was walked.
     */
    public void allChoose() {
        List<ProjectListBean> proList = proListLiveData.getValue();
        if (proList == null) {
            return;
        }
        List<GroupMemberInfo>  selectedList=new ArrayList<>();
        List<GroupMemberInfo>  memberList=new ArrayList<>();

        for (ProjectListBean proItem: proList) {
            List<GroupMemberInfo> members = proItem.getMembers();
            if (members != null && !members.isEmpty()) {
                for (GroupMemberInfo member : members) {
                    member.setSelected(true);
                    if(!selectedList.contains(member))
                        selectedList.add(member);
                    if(!memberList.contains(member))
                        memberList.add(member);
                }
                proItem.setSelected(true);
                proItem.getSelectCount().set(members.size());
            }
        }
        getSelectedList().clear();
        getSelectedList().addAll(selectedList);
        getAllMemberList().clear();
        getAllMemberList().addAll(memberList);
        proListLiveData.setValue(proList);
    }

    /**
     * Unselects every copy of the user, matched by uid, across all projects.
     */
    public void removeItemUser(GroupMemberInfo item) {
        List<ProjectListBean> proList = proListLiveData.getValue();
        if (proList == null || item == null) {
            return;
        }
        addDisposable("removeItemUser", Observable.just(proList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<List<ProjectListBean>>() {
                    @Override
                    public void accept(List<ProjectListBean> list) throws Exception {
                        if (list != null && !list.isEmpty()) {
                            for (ProjectListBean proItem: list) {
                                List<GroupMemberInfo> members = proItem.getMembers();
                                if (members != null && !members.isEmpty()) {
                                    for (GroupMemberInfo member : members) {
                                        if (TextUtils.equals(item.getUid(), member.getUid())) {
                                            // Only a member that was selected decrements the
                                            // count, so a repeated removal does not push
                                            // selectCount down twice. Its project cannot stay
                                            // fully selected, so the flag is cleared.
                                            if (member.isSelected()) {
                                                member.setSelected(false);
                                                proItem.getSelectCount().getAndDecrement();
                                                proItem.setSelected(false);
                                            }
                                        }
                                    }
                                }
                            }
                            // Removal from the shared list uses equals on the passed item, not the
                            // uid match used above.
                            if(getSelectedList().indexOf(item)!=-1)
                                getSelectedList().remove(item);

                        }
                    }
                }).subscribe(new Consumer<List<ProjectListBean>>() {
                    @Override
                    public void accept(List<ProjectListBean> list) throws Exception {
                        proListLiveData.postValue(list);
                    }
                }));
    }

    /**
     * Selects every copy of the user, matched by uid, across all projects, then adds it to the
     * shared list if absent.
     */
    public void addItemUser(GroupMemberInfo item) {
        List<ProjectListBean> proList = proListLiveData.getValue();
        if (proList == null || item == null) {
            return;
        }

        addDisposable("addItemUser", Observable.just(proList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<List<ProjectListBean>>() {
                    @Override
                    public void accept(List<ProjectListBean> list) throws Exception {
                        if (list != null && !list.isEmpty()) {
                            for (ProjectListBean proItem : list) {
                                List<GroupMemberInfo> members = proItem.getMembers();
                                if (members != null && !members.isEmpty()) {
                                    for (GroupMemberInfo member : members) {
                                        if (TextUtils.equals(item.getUid(), member.getUid())) {
                                            if (!member.isSelected()) {
                                                member.setSelected(true);
                                                proItem.getSelectCount().getAndIncrement();
                                            }
                                        }
                                    }
                                    // Recomputed for every non-empty project, so one whose last
                                    // missing member was just added becomes selected.
                                    proItem.setSelected(proItem.getSelectCount().get() == members.size());
                                }
                            }
                            if(!getSelectedList().contains(item))
                                getSelectedList().add(item);
                        }
                    }
                }).subscribe(new Consumer<List<ProjectListBean>>() {
                    @Override
                    public void accept(List<ProjectListBean> list) throws Exception {
                        proListLiveData.postValue(list);
                    }
                }));
    }

    /**
     * Toggles a whole project, then mirrors the change onto equal members in other projects and
     * rebuilds the shared selected list.
     */
    public void changeItemProject(ProjectListBean item) {
        List<ProjectListBean> proList = proListLiveData.getValue();
        if (proList == null) {
            return;
        }
        if (item.isSelected()) {
            item.setSelected(false);
            // The toggled project's count is set directly: 0 when deselecting, or its member total
            // when selecting.
            item.getSelectCount().set(0);
        } else {
            item.setSelected(true);
            item.getSelectCount().set(item.getMembers() == null ? 0 : item.getMembers().size());
        }
        List<GroupMemberInfo> proMembers = item.getMembers();
        if (proMembers == null || proMembers.isEmpty()) {
            // A project without members only flips its own flag; neither the shared list nor the
            // LiveData is updated.
            return;
        }
        if (item.getMembers() != null && !item.getMembers().isEmpty()) {
            for (GroupMemberInfo member : item.getMembers()) {
                member.setSelected(item.isSelected());
            }
        }
        List<GroupMemberInfo>  selectedList=getSelectedList();
        List<GroupMemberInfo>  newSelected=new ArrayList<>();
        for (ProjectListBean proItem : proList) {
            List<GroupMemberInfo> members = proItem.getMembers();
            if (members != null && !members.isEmpty()) {
                for (GroupMemberInfo member :members) {
                    // Members equal to one in the toggled project follow its new state, and the
                    // owning project's count moves only when the flag actually changes. For the
                    // toggled project itself, the flags were already set above, so its count stays
                    // as assigned. For example, if A is selected with u1 and u2, and project B
                    // holds an unselected u2, then B's count rises by one.
                    if (proMembers.contains(member)) {
                        boolean targetSelected = item.isSelected();
                        boolean select = member.isSelected();
                        member.setSelected(targetSelected);
                        if (targetSelected != select) {
                            if (select) {
                                proItem.setSelected(false);
                                proItem.getSelectCount().getAndDecrement();
                            } else {
                                proItem.getSelectCount().getAndIncrement();
                            }
                        }
                    }
                    // A member of a project still flagged selected is kept selected. Deselection
                    // clears the project flag first, so that member is not re-selected here.
                    member.setSelected(proItem.isSelected() || member.isSelected());
                    if(member.isSelected()){
                        if(!newSelected.contains(member))
                            newSelected.add(member);
                    }

                }
                // The project flag is rederived from the count. For example, if B has 2 members
                // and both are now selected, B becomes selected.
                proItem.setSelected(proItem.getSelectCount().get() == members.size());
            }
        }
        selectedList.clear();
        selectedList.addAll(newSelected);
        proListLiveData.setValue(proList);
    }


    /**
     * Joins the uids of selected members with commas. For example, u1 selected, u2 not and u3
     * selected gives "u1,u3"; null members give "".
     */
    public String getSelectUid(ProjectListBean targetPro){
        StringBuilder stringBuilder=new StringBuilder();
        if(targetPro.getMembers()==null)return  "";
        for (GroupMemberInfo member :targetPro.getMembers()) {
            if(member.isSelected()){
                if(stringBuilder.length()>0)
                    stringBuilder.append(",");
                stringBuilder.append(member.getUid());
            }
        }
        return  stringBuilder.toString();
    }

    /**
     * Every selection method here mutates the list returned by CompanyMemberUtil in place rather
     * than replacing it.
     */
    public List<GroupMemberInfo> getSelectedList(){
        return CompanyMemberUtil.getSelectedList();
    }
    public List<GroupMemberInfo> getAllMemberList(){
        return CompanyMemberUtil.getAllMemberList();
    }


    /**
     * Members for the member picker posted by loadProMemberList; an empty list is posted on
     * failure or when the result is missing.
     */
    public  MutableLiveData<List<GroupMemberInfo>> proMembersLiveData=new MutableLiveData<>();
    /**
     * A non-null proMemberWithResp skips the network. The list is wrapped in a made-up response
     * with code 0, and its objects are flagged in place.
     */
    public void loadProMemberList(String selectUids,int needSelectUser,List<GroupMemberInfo> proMemberWithResp){

        Observable<BaseResponse<List<GroupMemberInfo>>> observable;
        if(proMemberWithResp!=null){
            observable=  Observable.fromCallable(()->{
                BaseResponse<List<GroupMemberInfo>> response=new BaseResponse();
                response.setCode(0);
                response.setMsg("success");
                response.setResult(proMemberWithResp);
                return  response;
            });
        }else   observable=HttpFactory.get().createApi(ApiService.class).getProMemberList(getGroupId(),getClassType());

        observable
                .compose(Transformer.schedulersMain())
                .doOnNext(new Consumer<BaseResponse<List<GroupMemberInfo>>>() {
                    @Override
                    public void accept(BaseResponse<List<GroupMemberInfo>> response) throws Exception {
                        if (response != null && response.getResult() != null) {
                            List<GroupMemberInfo> bean=response.getResult();
                            // With needSelectUser 1, earlier selections are kept and extended; any
                            // other value starts empty. For example, prior [a] plus selectUids "b"
                            // gives [a,b] with 1 and [b] with 0.
                            List<GroupMemberInfo>  selectedList=needSelectUser==1?new ArrayList<>(getSelectedList()):new ArrayList<>();
                            List<GroupMemberInfo>  memberList=needSelectUser==1?new ArrayList<>(getAllMemberList()):new ArrayList<>();

                            List<String> uidsLitst=new ArrayList<>();
                            if(!TextUtils.isEmpty(selectUids))
                                uidsLitst=Arrays.asList(selectUids.split(","));

                            for (GroupMemberInfo resultListBean:bean) {
                                // Members with an empty uid are never marked selected, but they
                                // are still added to the all-member list.
                                if(!TextUtils.isEmpty(resultListBean.getUid())&&uidsLitst.contains(resultListBean.getUid())){
                                    resultListBean.setSelected(true);
                                    if(!selectedList.contains(resultListBean))
                                        selectedList.add(resultListBean);
                                }
                                if(!memberList.contains(resultListBean))
                                    memberList.add(resultListBean);
                            }
                            getSelectedList().clear();
                            getSelectedList().addAll(selectedList);
                            getAllMemberList().clear();
                            getAllMemberList().addAll(memberList);
                        }
                    }
                })
                .subscribe(new DataObserver<List<GroupMemberInfo>>(this,true) {
                    @Override
                    protected void onSuccess(BaseResponse<List<GroupMemberInfo>> response) {
                        if(response!=null&&response.getResult()!=null)
                            proMembersLiveData.postValue(response.getResult());
                        else
                            proMembersLiveData.postValue(new ArrayList<>());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        proMembersLiveData.postValue(new ArrayList<>());
                    }
                });



    }


    /**
     * Left empty; this view model subscribes to no events.
     */
    @Override
    protected void subscribeEvent() {

    }
}
