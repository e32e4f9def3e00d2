/*
 * Backs the message screens that publish notices, quality-safety items, tasks and work logs, and
 * that load task, project and quality-safety detail. Each publish method turns image paths into
 * files with ObservableUtil.getImagesFiles and packs the non-empty form fields into a map of
 * multipart parts through putRequestBody. It then calls the matching ApiService endpoint with
 * main-thread scheduling and posts the MessageBean to messageLiveData, or the Throwable to
 * exceptionLiveData. Group id, class type and group name are stored as fields and read through
 * getters that fall back to a GroupIdBean when a field is empty. deleteTask, loadTaskDetail and
 * loadProject read those getters, so the group should be set first. billId, msgId and msgType must
 * be set before loadQualitySafeCheckDetail is called.
 */
package com.dortario.message;

import android.app.Application;
import android.text.TextUtils;

import androidx.core.util.Pair;
import androidx.lifecycle.MutableLiveData;

import com.dortario.application.UclientApplication;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.ImageItem;
import com.dortario.common.MessageBean;
import com.dortario.common.MessageEntity;
import com.dortario.common.TaskBean;
import com.dortario.functionmodule.widget.personfiltrate.secondlevel.FiltrateCommonOptionView;
import com.dortario.mvvm.BaseOssUploadViewModel;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.dortario.principal.bean.AddPrincipalBean;
import com.dortario.util.ObservableUtil;
import com.dortario.util.Utils;
import com.torlanex.library.base.utils.StringUtil;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseV2Response;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.exception.ParamException;
import com.torlanex.library.core.http.ParamHashMap;
import com.torlanex.library.core.observer.DataObserver;
import com.torlanex.library.core.observer.DataV2Observer;
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer;
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.jz.common.repo.CommonCallServiceRepository;
import com.jz.workspace.repo.ProjectRepository;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PhotoViewModel extends BaseOssUploadViewModel {

    /**
     * Injected API used by most calls. The work-log calls instead build their own API instance
     * through HttpFactory with a separate base URL.
     */
    private final ApiService service;
    /**
     * Receives the MessageBean result of every publish method, the work-log ones included.
     */
    public MutableLiveData<MessageBean> messageLiveData = new MutableLiveData<>();
    /**
     * Receives failures from the publish and rectification calls. deleteTask and the detail loads
     * never post here.
     */
    public MutableLiveData<Throwable> exceptionLiveData = new MutableLiveData<>();
    /**
     * Set to true when deleteTask or rectificationConfirm succeeds. Set to false when
     * rectification fails, or when deleteTask fails with error code 200006.
     */
    public MutableLiveData<Boolean> isSuccess = new MutableLiveData<>();
    public MutableLiveData<TaskBean> taskDetailLiveData = new MutableLiveData<>();
    /**
     * Receives a new ParamException holding the same code and message when loadTaskDetail fails
     * with error code 200006.
     */
    public MutableLiveData<ParamException> clearData = new MutableLiveData<>();
    /**
     * Project options from loadProject. An empty list is posted on error, so observers always get
     * a value.
     */
    public final MutableLiveData<List<FiltrateCommonOptionView.CommonOptionBean>> proListData = new MutableLiveData<>();
    /**
     * Quality-safety detail from loadQualitySafeCheckDetail. Null is posted whenever that request
     * fails.
     */
    public MutableLiveData<MessageEntity> otherDetailLiveData = new MutableLiveData<>();
    /**
     * Fallback source for group id, class type and group name whenever the matching field below is
     * null or empty.
     */
    private final GroupIdBean groupIdBean = new GroupIdBean();

    /**
     * Created through dependency injection with the application and the API service.
     */
    @Inject
    public PhotoViewModel(Application application, ApiService service) {
        super(application);
        this.service = service;
    }

    /**
     * Set by initGroupIdClassType or by the setters. A null or empty value makes the getters use
     * groupIdBean instead.
     */
    private String groupId;
    private String classType;
    private String groupName;
    private String msgId;
    /**
     * billId, msgType and msgId decide which parameters loadQualitySafeCheckDetail sends.
     */
    private String billId;
    private String msgType;

    /**
     * Left empty: this model registers no event subscriptions.
     */
    @Override
    protected void subscribeEvent() {

    }

    /**
     * A null info leaves the earlier values in place. A non-null info overwrites all three fields,
     * even with null values.
     */
    public void initGroupIdClassType(GroupDiscussionInfo discussionInfo) {
        if (discussionInfo != null) {
            groupId = discussionInfo.getGroup_id();
            classType = discussionInfo.getClass_type();
            groupName = discussionInfo.getGroup_name();
        }
    }

    /**
     * A null or empty classType yields groupIdBean's value, so clearing the field with
     * setClassType("") also falls back.
     */
    public String getClassType() {
        return TextUtils.isEmpty(classType) ? groupIdBean.getClassType() : classType;
    }

    public String getGroupId() {
        return TextUtils.isEmpty(groupId) ? groupIdBean.getGroupId() : groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return TextUtils.isEmpty(groupName) ? groupIdBean.getGroupName() : groupName;
    }

    /**
     * True only when the effective class type is exactly "company". A null class type gives false.
     */
    public boolean isCompany() {
        return "company".equals(getClassType());
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    /**
     * 发布通知
     */
    public void publishNotice(String msgType, String groupId, String classType, String rec_uid, String msg_text, String is_publish_group_msg, List<ImageItem> datas, String robot_key) {
        // A null list becomes empty, so the request is still sent, just with no files.
        datas = datas == null ? new ArrayList<>() : datas;

        // Image items are mapped to their imagePath strings and then to files. The files and the
        // form map travel together in a Pair into service.publishNotice.
        Observable.just(datas)
                .map(imageItems -> Utils.map(imageItems, it -> it.imagePath))
                .flatMap(ObservableUtil::getImagesFiles)
                .map(fileList -> {
                    Map<String, RequestBody> builder = new HashMap<>();
                    // putRequestBody drops null or empty values, so any missing argument is left
                    // out of the form instead of being sent as an empty field.
                    putRequestBody(builder, "msg_type", msgType);
                    putRequestBody(builder, "group_id", groupId);
                    putRequestBody(builder, "class_type", classType);
                    putRequestBody(builder, "rec_uid", rec_uid);
                    putRequestBody(builder, "msg_text", msg_text);
                    // robot_key goes to the server under the resource_file key.
                    putRequestBody(builder, "resource_file", robot_key);
                    putRequestBody(builder, "is_publish_group_msg", is_publish_group_msg);
                    return new Pair<>(fileList, builder);
                })
                .flatMap(it -> service.publishNotice(it.first, it.second))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<MessageBean>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<MessageBean> response) {
                        messageLiveData.postValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        throwable.printStackTrace();
                        // For a ParamException with code 200014, the error message goes to
                        // CommonCallServiceRepository.checkSysBaseConfig with the current top
                        // activity. The throwable is still posted afterwards.
                        if (throwable instanceof ParamException) {
                            ParamException exception = (ParamException) throwable;
                            if (exception.getErrorCode() == 200014) {
                                String errorMessage = exception.getErrorMessage();
                                CommonCallServiceRepository.checkSysBaseConfig(UclientApplication.getInstance().getTopActivity(), errorMessage);
                            }
                        }
                        exceptionLiveData.postValue(throwable);
                    }
                });
    }


    /**
     * 发布质量安全
     */
    public void publishQuality(String msgType, String classType, String groupId
            , String msg_text, String todo_end_time, AddPrincipalBean bean, String is_publish_group_msg, String msg_step, List<ImageItem> datas, String robot_key) {
        // A null list becomes empty, so the request is still sent without images.
        datas = datas == null ? new ArrayList<>() : datas;

        Observable.just(datas)
                .map((List<ImageItem> imageItems) -> Utils.map(imageItems, it -> it.imagePath))
                .flatMap(ObservableUtil::getImagesFiles)
                .map(fileList -> {
                    Map<String, RequestBody> builder = new HashMap<>();
                    putRequestBody(builder, "msg_type", msgType);
                    putRequestBody(builder, "class_type", classType);
                    putRequestBody(builder, "group_id", groupId);
                    putRequestBody(builder, "msg_text", msg_text);
                    putRequestBody(builder, "finish_time", todo_end_time);
                    // With no principal bean, all three principal fields are null and are left out
                    // of the form.
                    putRequestBody(builder, "principal_uid", bean == null ? null : bean.getUid());
                    putRequestBody(builder, "principal_type", bean == null ? null : bean.getClass_type());
                    putRequestBody(builder, "principal_group", bean == null ? null : bean.getGroup_id());
                    putRequestBody(builder, "is_publish_group_msg", is_publish_group_msg);
                    putRequestBody(builder, "msg_step", msg_step);
                    // resource_file is added only when robot_key has text.
                    if (!TextUtils.isEmpty(robot_key)) {
                        putRequestBody(builder, "resource_file", robot_key);
                    }
                    return new Pair<>(fileList, builder);
                })
                .flatMap(it -> service.publishQuality(it.first, it.second))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<MessageBean>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<MessageBean> response) {
                        messageLiveData.postValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        throwable.printStackTrace();
                        // Unlike publishNotice, the throwable is posted before the 200014 config
                        // check runs.
                        exceptionLiveData.postValue(throwable);
                        if (throwable instanceof ParamException) {
                            ParamException exception = (ParamException) throwable;
                            if (exception.getErrorCode() == 200014) {
                                String errorMessage = exception.getErrorMessage();
                                CommonCallServiceRepository.checkSysBaseConfig(UclientApplication.getInstance().getTopActivity(), errorMessage);
                            }
                        }
                    }
                });
    }


    /**
     * 发布任务
     */
    public void publishTask(String group_id, String class_type, String task_content, AddPrincipalBean bean
            , String uids, String task_finish_time, String level, String isPublishGroupMsg, List<String> images, String old_img, String task_type, String taskId, String robot_key) {

        // Here the images are already path strings, so they go straight to getImagesFiles with no
        // ImageItem mapping.
        List<String> task_images = images == null ? new ArrayList<>() : images;
        ObservableUtil.getImagesFiles(task_images)
                .map(fileList -> {
                    Map<String, RequestBody> builder = new HashMap<>();
                    putRequestBody(builder, "group_id", group_id);
                    putRequestBody(builder, "class_type", class_type);
                    putRequestBody(builder, "task_content", task_content);
                    putRequestBody(builder, "principal_uid", bean == null ? null : bean.getUid());
                    putRequestBody(builder, "principal_type", bean == null ? null : bean.getClass_type());
                    putRequestBody(builder, "principal_group", bean == null ? null : bean.getGroup_id());
                    // The key strings must match the endpoint's field names exactly as written.
                    putRequestBody(builder, "priticipant_uids", uids);
                    putRequestBody(builder, "task_finish_time", task_finish_time);
                    putRequestBody(builder, "task_level", level);
                    putRequestBody(builder, "resource_file", robot_key);
                    putRequestBody(builder, "is_publish_group_msg", isPublishGroupMsg);
                    // The optional task_id, team_group_id and old_img fields are added only when
                    // they have text.
                    if (!TextUtils.isEmpty(taskId)) {
                        putRequestBody(builder, "task_id", taskId);
                    }
                    if (!TextUtils.isEmpty(task_type)) {
                        // The task_type argument is sent under the team_group_id key.
                        putRequestBody(builder, "team_group_id", task_type);
                    }
                    if (!TextUtils.isEmpty(old_img)) {
                        putRequestBody(builder, "old_img", old_img);
                    }
                    return new Pair<>(fileList, builder);
                })
                .flatMap(it -> service.publishTask(it.first, it.second))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<MessageBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<MessageBean> response) {
                        messageLiveData.postValue(response.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        throwable.printStackTrace();
                        exceptionLiveData.postValue(throwable);
                        if (throwable instanceof ParamException) {
                            ParamException exception = (ParamException) throwable;
                            if (exception.getErrorCode() == 200014) {
                                String errorMessage = exception.getErrorMessage();
                                CommonCallServiceRepository.checkSysBaseConfig(UclientApplication.getInstance().getTopActivity(), errorMessage);
                            }
                        }
                    }
                });
    }

    /**
     * 编辑工作日志
     */
    public void publishWorkLog(Map<String, RequestBody> builder, List<ImageItem> imageItems) {
        // Splits the images so that only local ones are uploaded. For example, with items a (net),
        // b (local) and c (net), the "images" field becomes "a,c" and only b's file is uploaded.
        imageItems = imageItems == null ? new ArrayList<>() : imageItems;
        List<ImageItem> netImages = new ArrayList<>();
        List<ImageItem> filterList = new ArrayList<>();
        for (ImageItem it : imageItems) {
            if (!it.isNetPicture) {
                filterList.add(it);
            } else {
                netImages.add(it);
            }
        }

        // This writes into the caller's map, which is then sent as the form body of the upload
        // below.
        putRequestBody(builder, "images", StringUtil.joinToString(netImages, ",",
                imageItem -> imageItem.imagePath));

        Observable.just(filterList)
                .map(it -> Utils.map(it, it1 -> it1.imagePath))
                .flatMap(ObservableUtil::getImagesFiles)
                .flatMap(it -> HttpFactory.get().createApi(ApiService.class, "https://api.worklog.example/").publishWorkLog(it, builder))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataV2Observer<MessageBean>(this) {

                    @Override
                    protected void onSuccess(BaseV2Response<MessageBean> response) {
                        messageLiveData.postValue(response.getValues());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {

                        exceptionLiveData.postValue(throwable);
                        if (throwable instanceof ParamException) {
                            ParamException exception = (ParamException) throwable;
                            if (exception.getErrorCode() == 200014) {
                                String errorMessage = exception.getErrorMessage();
                                CommonCallServiceRepository.checkSysBaseConfig(UclientApplication.getInstance().getTopActivity(), errorMessage);
                            }
                        }
                    }
                });
    }

    /**
     * 编辑工作日志不带文件
     */
    public void publishWorkLogNew(Map<String, RequestBody> builder) {
        // Same work-log host, but with no files. The caller supplies the whole form map, and
        // putRequestBody's filtering is not applied to it.
        HttpFactory.get().createApi(ApiService.class, "https://api.worklog.example/").publishWorkLogNew(builder)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataV2Observer<MessageBean>(this) {
                    @Override
                    protected void onSuccess(BaseV2Response<MessageBean> response) {
                        messageLiveData.postValue(response.getValues());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {

                        exceptionLiveData.postValue(throwable);
                        if (throwable instanceof ParamException) {
                            ParamException exception = (ParamException) throwable;
                            if (exception.getErrorCode() == 200014) {
                                String errorMessage = exception.getErrorMessage();
                                CommonCallServiceRepository.checkSysBaseConfig(UclientApplication.getInstance().getTopActivity(), errorMessage);
                            }
                        }
                    }
                });
    }

    public void loadProject() {
        // The tag includes this instance's string, so addDisposable tracks the request per model.
        final String tag_request = "getGroupList" + this;
        //项目信息
        addDisposable(tag_request, new ProjectRepository(getGroupId(), getClassType()).getGroupList(1, Integer.MAX_VALUE)
                .compose(new LoadingCountProcessTransformer<>(this))
                .map(it -> Utils.map(it.data.list, FiltrateCommonOptionView.CommonOptionBean::createForProjectGoBean))
                .subscribe(proListData::postValue, new SystemErrorConsumer(this) {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The base consumer handles the error first. An empty list then replaces
                        // the options, so the UI still gets a value.
                        super.accept(throwable);
                        proListData.postValue(new ArrayList<>());
                    }
                })
        );
    }

    /**
     * 删除任务
     *
     * @param taskId 任务id
     */
    public void deleteTask(String taskId) {
        // disposeSubscribe cancels any earlier deleteTask request still running under the same
        // tag. setHttpTag below returns that tag so the new request is registered under it.
        final String tag_request = "deleteTask" + this.toString();
        disposeSubscribe(tag_request);
        service.deleteTask(getClassType(), getGroupId(), taskId)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        isSuccess.postValue(true);
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        // Only code 200006 posts false. Other failures that reach this method post
                        // nothing to isSuccess.
                        if (throwable instanceof ParamException && ((ParamException) throwable).getErrorCode() == 200006) {
                            isSuccess.postValue(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Code 200006 goes straight to onFailure and bypasses the base error
                        // handling. Every other error goes through super.onError.
                        boolean is200006 = e instanceof ParamException && ((ParamException) e).getErrorCode() == 200006;
                        if (is200006) {
                            onFailure(e);
                        } else {
                            super.onError(e);
                        }
                    }

                    @Override
                    protected String setHttpTag() {
                        return tag_request;
                    }
                });
    }

    /**
     * 根据taskId查询task详情
     *
     * @param taskId 任务id
     */
    public void loadTaskDetail(String taskId) {
        // Uses an API created by HttpFactory rather than the injected service.
        HttpFactory.get().createApi(ApiService.class)
                .getTaskDetail(getClassType(), getGroupId(), taskId)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<TaskBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<TaskBean> response) {
                        // A successful response with a null result posts nothing.
                        if (response != null && response.getResult() != null) {
                            taskDetailLiveData.postValue(response.getResult());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Every error is sent straight to onFailure, so the base class's error
                        // handling does not run here.
                        onFailure(e);
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        if (throwable instanceof ParamException) {
                            ParamException paramException = (ParamException) throwable;
                            // Code 200006 additionally posts a copy of the exception to clearData.
                            // Every failure ends with null on taskDetailLiveData.
                            if (paramException.getErrorCode() == 200006) {
                                int errorCode = paramException.getErrorCode();
                                String errorMessage = paramException.getErrorMessage();
                                clearData.postValue(new ParamException(errorCode, errorMessage));
                            }
                        }
                        taskDetailLiveData.postValue(null);
                    }
                });
    }

    /**
     * 获取质量安全详情
     */
    public void loadQualitySafeCheckDetail() {
        ParamHashMap params = new ParamHashMap();
        // With no billId the detail is looked up by msg_id alone. Otherwise bill_id and msg_type
        // are sent and msgId is ignored.
        if (TextUtils.isEmpty(billId)) {
            params.add("msg_id", msgId);
        } else {
            params.add("bill_id", billId);
            params.add("msg_type", msgType);
        }
        service.getQualitySafeCheckDetail(params)
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<MessageEntity>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<MessageEntity> response) {
                        if (response != null && response.getResult() != null) {
                            otherDetailLiveData.postValue(response.getResult());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error ends with null on otherDetailLiveData, so observers can
                        // treat null as a failed load.
                        otherDetailLiveData.postValue(null);
                        onFailure(e);
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        otherDetailLiveData.postValue(null);
                    }
                });
    }

    /**
     * 整改落实
     */
    public void rectificationConfirm(String msg_id, String bill_id, String reply_text, int is_rect, int statu
            , List<String> datas, String resource_file) {
        // The loading indicator is driven by hand here, and each callback below turns it off
        // again.
        showLoadingUI(true);
        datas = datas == null ? new ArrayList<>() : datas;

        ObservableUtil.getImagesFiles(datas)
                .map(fileList -> {
                    Map<String, RequestBody> builder = new HashMap<>();
                    putRequestBody(builder, "msg_id", msg_id);
                    putRequestBody(builder, "bill_id", bill_id);
                    if (!TextUtils.isEmpty(reply_text)) {
                        putRequestBody(builder, "reply_text", reply_text);
                    }
                    // A negative is_rect is left out of the form. For example, -1 is not sent,
                    // while 0 or 1 is. statu is an int, so it is always sent.
                    if (is_rect >= 0) {
                        putRequestBody(builder, "is_rect", is_rect);
                    }
                    putRequestBody(builder, "statu", statu);
                    if (!TextUtils.isEmpty(resource_file)) {
                        putRequestBody(builder, "resource_file", resource_file);
                    }
                    return new Pair<>(fileList, builder);
                })
                .flatMap(it -> service.rectificationConfirm(it.first, it.second))
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<Object>(this, false) {
                    @Override
                    protected void onSuccess(BaseResponse<Object> response) {
                        showLoadingUI(false);
                        isSuccess.postValue(true);
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        throwable.printStackTrace();
                        isSuccess.postValue(false);
                        showLoadingUI(false);
                        exceptionLiveData.postValue(throwable);
                        if (throwable instanceof ParamException) {
                            ParamException exception = (ParamException) throwable;
                            if (exception.getErrorCode() == 200014) {
                                String errorMessage = exception.getErrorMessage();
                                CommonCallServiceRepository.checkSysBaseConfig(UclientApplication.getInstance().getTopActivity(), errorMessage);
                            }
                        }
                    }
                });
    }



    /**
     * Adds a field only when the value is non-null and its toString is non-empty. That string is
     * wrapped as a multipart/form-data body. For example, the int 0 becomes "0" and is sent, while
     * "" is skipped.
     */
    public void putRequestBody(Map<String, RequestBody> builder, String key, Object value) {
        if (!(value == null || TextUtils.isEmpty(value.toString()))) {
            builder.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), value.toString()));
        }
    }

}
