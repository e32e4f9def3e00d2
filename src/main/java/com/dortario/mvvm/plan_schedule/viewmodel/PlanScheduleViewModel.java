/*
 * Builds the calendar's day cells, tracks the selected cell and the month title, and fetches plans
 * over the network. initToDay must run first: it fills calendarList, publishes it with no plan
 * dates, selects today, then loads today's plans and the plan dates of today's month. The view
 * reports visible ranges through setPlanTimePage, which indexes the same calendarList and
 * republishes it with the dates returned. loadPlan fetches one page of plans for a chosen cell.
 * Every request carries the group's class_type and group_id when they are set, and results come
 * back through the LiveData fields.
 */
package com.dortario.mvvm.plan_schedule.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.dortario.constance.GlobalVariable;
import com.dortario.mvvm.plan_schedule.bean.CalendarBean;
import com.dortario.mvvm.plan_schedule.bean.PlanScheduleListBean;
import com.dortario.network.HttpFactory;
import com.dortario.network.NetWorkRequest;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 计划排程: the calendar's day cells (from a year before to a year after today), the month shown
 * in the title, the days of the shown cells that hold plans, and the plans of the selected day a
 * page at a time.
 */
public class PlanScheduleViewModel extends BaseViewModel {
    /**
     * Rows per page of a day's plans; the page number itself is the base class's current page,
     * which loadPlan reads.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Cells span this many months on each side of today's month, with whole months at both ends.
     */
    private static final int MONTHS_AROUND_TODAY = 12;

    public final MutableLiveData<Boolean> showLoadDialog = new MutableLiveData<>();
    /** The month shown, e.g. "2026年12月". */
    public final MutableLiveData<String> currCalendarTitleBean = new MutableLiveData<>();
    /** The day cells, and the dates (yyyy-MM-dd) of the shown cells that hold plans. */
    public final MutableLiveData<Pair<List<CalendarBean>, List<String>>> calendarLiveData = new MutableLiveData<>();
    /**
     * Index into the cell list of the selected cell; initToDay sets it to today's index.
     */
    public final MutableLiveData<Integer> currSelectCalendarIndex = new MutableLiveData<>();
    /** One page of the selected day's plans; null when the request failed. */
    public final MutableLiveData<List<PlanScheduleListBean.ItemScheduleBean>> planListLiveData = new MutableLiveData<>();

    /** One plan's detail; null when the request failed. */
    public final MutableLiveData<PlanScheduleListBean.ItemScheduleBean> scheduleDetailLiveData = new MutableLiveData<>();
    /** True once a plan was saved or deleted. */
    public final MutableLiveData<Boolean> scheduleChangedLiveData = new MutableLiveData<>();

    /**
     * The single cell list, used as the first member of every calendarLiveData pair.
     * setPlanTimePage indexes it with the positions the view reports, so the view's cells and this
     * list must stay the same.
     */
    private final List<CalendarBean> calendarList = new ArrayList<>();

    /**
     * Retrofit endpoints: the GETs send their parameters as a query, and the save and delete POSTs
     * send them as form fields.
     */
    interface Api {
        @GET(NetWorkRequest.GET_SCHEDULE_MANAGE_LIST)
        Observable<BaseResponse<List<PlanScheduleListBean.ItemScheduleBean>>> getPlanList(@QueryMap ParamHashMap params);

        @GET(NetWorkRequest.SCHEDULE_CALENDAR_STAT)
        Observable<BaseResponse<List<String>>> getPlanDays(@QueryMap ParamHashMap params);

        @GET(NetWorkRequest.GET_SCHEDULE_PLAN_DETAIL)
        Observable<BaseResponse<PlanScheduleListBean.ItemScheduleBean>> getPlanDetail(@QueryMap ParamHashMap params);

        @FormUrlEncoded
        @POST(NetWorkRequest.ADD_MODIFY_SCHEDULE_MANAGE)
        Observable<BaseResponse<Object>> savePlan(@FieldMap ParamHashMap params);

        @FormUrlEncoded
        @POST(NetWorkRequest.DELETE_SCHEDULE_PLAN)
        Observable<BaseResponse<Object>> deletePlan(@FieldMap ParamHashMap params);
    }

    public PlanScheduleViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Drops entries whose value is null, so a group id or class type that is not set is left out
     * of the parameters.
     */
    private static ParamHashMap groupParams() {
        ParamHashMap params = new ParamHashMap().add("class_type", GlobalVariable.getClassType()).add("group_id", GlobalVariable.getGroupId());
        params.values().removeAll(Collections.singleton(null));
        return params;
    }

    /**
     * Gives yyyy-MM-dd for cells made by cell(), since month and day there are zero-padded; plan
     * requests and the plan-day list use this format.
     */
    private static String date(CalendarBean bean) {
        return bean.getYear() + "-" + bean.getMonth() + "-" + bean.getDay();
    }

    private static CalendarBean cell(Calendar calendar) {
        CalendarBean bean = new CalendarBean();
        bean.setYear(String.valueOf(calendar.get(Calendar.YEAR)));
        // Calendar.MONTH counts from 0, so one is added, and %02d pads to two digits: a MONTH of 2
        // gives "03", and a day of 7 gives "07".
        bean.setMonth(String.format(Locale.CHINA, "%02d", calendar.get(Calendar.MONTH) + 1));
        bean.setDay(String.format(Locale.CHINA, "%02d", calendar.get(Calendar.DAY_OF_MONTH)));
        return bean;
    }

    /**
     * Builds the day cells, from the first day of the month a year ago to the last day of the
     * month a year ahead, selects today and loads today's plans and the days of its month that hold plans.
     */
    public void initToDay() {
        Calendar today = Calendar.getInstance();
        // Both bounds are clones of today and keep its clock time, so on the last day the two
        // compare equal and the loop below includes it.
        Calendar day = (Calendar) today.clone();
        // Going back twelve months and then to day 1 means that, from the 15th of a month, the
        // first cell is the 1st of that month a year earlier.
        day.add(Calendar.MONTH, -MONTHS_AROUND_TODAY);
        day.set(Calendar.DAY_OF_MONTH, 1);
        Calendar end = (Calendar) today.clone();
        end.add(Calendar.MONTH, MONTHS_AROUND_TODAY);
        // getActualMaximum gives the length of that particular month (28 to 31), so the range ends
        // on its last day.
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendarList.clear();
        // Stays 0 only if today is never met, which the range built around today rules out.
        int todayIndex = 0;
        while (!day.after(end)) {
            // Year plus day of year identifies a calendar day regardless of clock time, which
            // comparing the Calendar objects would also weigh.
            if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                todayIndex = calendarList.size();
            }
            calendarList.add(cell(day));
            // Adding one DAY_OF_MONTH rolls over into the next month and year as needed.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Published with no plan dates first so the grid shows at once; setPlanTimePage below
        // fills in the dates when its request returns.
        calendarLiveData.setValue(new Pair<>(calendarList, new ArrayList<>()));
        currSelectCalendarIndex.setValue(todayIndex);
        CalendarBean selected = calendarList.get(todayIndex);
        currCalendarTitleBean.setValue(selected.getYear() + "年" + selected.getMonth() + "月");
        // Page 1 is set before loadPlan, which reads the current page.
        setCurrentPage(1);
        loadPlan(true, selected);
        // the days of today's month that hold plans
        int firstOfMonth = todayIndex - today.get(Calendar.DAY_OF_MONTH) + 1;
        // Today's month starts (day of month minus one) cells before today. With today the 15th at
        // index 380 in a 30-day month, this covers cells 366 to 395.
        setPlanTimePage(firstOfMonth, firstOfMonth + today.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
    }

    /**
     * Loads the current page of the plans of the given day.
     */
    public void loadPlan(boolean showLoading, CalendarBean calendarBean) {
        // A null cell, as getSelectCalendarBean returns when nothing is selected, loads nothing.
        if (calendarBean == null) {
            return;
        }
        if (showLoading) {
            showLoadDialog.setValue(true);
        }
        // The page number comes from the base class, so callers set it before a first or refreshed
        // load.
        HttpFactory.get().createApi(Api.class)
                .getPlanList(groupParams().add("date", date(calendarBean)).add("page", getCurrentPage()).add("pagesize", PAGE_SIZE))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<PlanScheduleListBean.ItemScheduleBean>>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<List<PlanScheduleListBean.ItemScheduleBean>> response) {
                        showLoadDialog.setValue(false);
                        // The server's list is handed on as is; a failure sends null so observers
                        // can tell it apart from an empty page.
                        planListLiveData.setValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        showLoadDialog.setValue(false);
                        planListLiveData.setValue(null);
                    }
                });
    }

    /**
     * The calendar shows cells firstShowPosition to lastShowPosition: the title takes the month
     * of the middle one, and the days among them that hold plans are loaded.
     */
    public void setPlanTimePage(int firstShowPosition, int lastShowPosition) {
        // Rejects ranges the list cannot index, including the -1 a grid reports when nothing is
        // laid out, before any title change or request.
        if (firstShowPosition < 0 || lastShowPosition < firstShowPosition || lastShowPosition >= calendarList.size()) {
            return;
        }
        // The middle cell names the month, since a screen can start late in one month and end
        // early in the next; cells 366 to 407 give cell 386.
        CalendarBean middle = calendarList.get((firstShowPosition + lastShowPosition) / 2);
        currCalendarTitleBean.setValue(middle.getYear() + "年" + middle.getMonth() + "月");
        HttpFactory.get().createApi(Api.class)
                .getPlanDays(groupParams()
                        .add("start_date", date(calendarList.get(firstShowPosition)))
                        .add("end_date", date(calendarList.get(lastShowPosition))))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<List<String>>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<List<String>> response) {
                        // The same cell list is republished with the new dates, replacing the
                        // previous range's dates, so only the reported range keeps dots; a null
                        // result clears all dots.
                        calendarLiveData.setValue(new Pair<>(calendarList,
                                response.getResult() == null ? new ArrayList<>() : response.getResult()));
                    }
                });
    }

    public void loadScheduleDetail(String id) {
        HttpFactory.get().createApi(Api.class)
                .getPlanDetail(groupParams().add("id", id))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<PlanScheduleListBean.ItemScheduleBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<PlanScheduleListBean.ItemScheduleBean> response) {
                        scheduleDetailLiveData.setValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable t) {
                        scheduleDetailLiveData.setValue(null);
                    }
                });
    }

    /**
     * Adds a plan (id null) or changes the plan with that id.
     */
    public void saveSchedule(String id, String date, String time, String content) {
        ParamHashMap params = groupParams().add("date", date).add("time", time).add("content", content);
        if (id != null) {
            params.add("id", id);
        }
        HttpFactory.get().createApi(Api.class)
                .savePlan(params)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // Only success sets the flag, so after a failed save observers see no
                        // change.
                        scheduleChangedLiveData.setValue(true);
                    }
                });
    }

    public void deleteSchedule(String id) {
        HttpFactory.get().createApi(Api.class)
                .deletePlan(groupParams().add("id", id))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        // The same signal as a save, so one observer handles both.
                        scheduleChangedLiveData.setValue(true);
                    }
                });
    }
}
