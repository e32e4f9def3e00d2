/*
 * Drives a company or group management screen. It sends mute, pin, quit, delete, creator-transfer
 * and logo requests, and loads company settings, base info and member lists, publishing each
 * result to a LiveData the UI observes. Most calls are registered with addDisposable under a
 * string key so the base class holds the subscription. getCompanyListMember zips base info with
 * the member list, syncs the local group chat record and the chat user cache, sets isManager, then
 * posts both values. logo and authStatusText only read values that earlier loads posted, so they
 * return defaults until companySettingIm or getCompanyListMember has delivered.
 */
package com.dortario.mvvm.company.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.application.UclientApplication;
import com.dortario.common.BaseNetNewBean;
import com.dortario.common.GroupDiscussionInfo;
import com.dortario.common.GroupManager;
import com.dortario.common.GroupMemberInfo;
import com.dortario.mvvm.projectset.beans.VideoShareBean;
import com.dortario.network.ApiService;
import com.dortario.network.HttpFactory;
import com.dortario.util.GroupMessageUtil;
import com.dortario.util.ThreadPoolManager;
import com.dortario.util.Utils;
import com.torlanex.library.core.base.BaseResponse;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.library.core.common.Transformer;
import com.torlanex.library.core.exception.ParamException;
import com.torlanex.library.core.observer.DataObserver;
import com.torlanex.messageimpl.bean.po.ChatUserInfoPo;
import com.torlanex.messageimpl.manager.ChatUserInfoManager;
import com.torlanex.scaffold.keel.consumer.SystemErrorConsumer;
import com.torlanex.scaffold.keel.processor.UnaidedTipsProcessor;
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer;
import com.jz.basic.keel.error.BusinessCode10042Exception;
import com.jz.common.cloudstorage.OssDir;
import com.jz.common.repo.CommonCallServiceRepository;
import com.jz.common.repo.ImageRepository;
import com.jz.common.utils.JsonBodyBuilder;
import com.jz.common.utils.LogPrintUtils;
import com.jz.common.utils.WorkspacePermissionUtils;
import com.jz.workspace.bean.CompanyUserNumBean;
import com.jz.workspace.bean.resp.CompanyInfoBean;
import com.jz.workspace.repo.CompanyRepository;
import com.jz.workspace.repo.WorkSpaceRepository;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CompanyManagerViewModel extends BaseViewModel {

    /**
     * These private LiveData fields start null and are created by their getters on first use, so
     * read them through the getters.
     */
    private MutableLiveData<Boolean> quitCompanyData;
    private MutableLiveData<Boolean> deleteCompanyData;
    private MutableLiveData<GroupManager> companySettingData;
    private MutableLiveData<Integer> disturbedData;
    private MutableLiveData<Integer> stickData;
    private MutableLiveData<VideoShareBean> videoShareData;
    private MutableLiveData<Object> uploadLogoData;
    /**
     * Public but null until getUserListData is first called, so read it through that getter.
     */
    public MutableLiveData<List<GroupMemberInfo>> userListData;

    public MutableLiveData<CompanyUserNumBean> authInfoLD = new MutableLiveData<>();
    public MutableLiveData<CompanyInfoBean.BaseInfo> companyInfoBase = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> transfersRoleLiveData = new MutableLiveData<>();

    /**
     * Holds the BusinessCode10042Exception from a failed quit, and is set to null on success or
     * any other failure, so observers can tell that error apart from the rest.
     */
    public MutableLiveData<BusinessCode10042Exception> errorLiveData = new MutableLiveData<>();

    /**
     * Avatar list for the group; while it is still null, the zip in getCompanyListMember always
     * rewrites the local group record.
     */
    public List<String> membersHeadPic = null;
    /**
     * Written from the zip subscriber, which has no observeOn and so may run off the main thread.
     * It is only ever set to true here and never reset.
     */
    public volatile boolean isManager = false;

    public CompanyManagerViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Shared by the settings, member and info loaders; transfersRole builds its own local instance
     * instead.
     */
    public WorkSpaceRepository repository = new WorkSpaceRepository();
    /**
     * 公司消息免打扰
     */
    public void requestDisturbedData(String eid, String classTypes, int isDisturbed) {
        // A classTypes of exactly "company" selects the company endpoint, and any other value
        // selects the group one. On success the requested isDisturbed value is posted, not a value
        // from the response; on failure disturbedData keeps its old value.
        ApiService apiService = HttpFactory.get().createApi(ApiService.class);
        Observable<BaseResponse<BaseNetNewBean>> observable;
        if ("company".equals(classTypes)) {
            observable = apiService.companyUpdateDisturbed(eid, classTypes, isDisturbed);
        } else {
            observable = apiService.groupUpdateDisturbed(eid, classTypes, isDisturbed);
        }
        observable.compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<BaseNetNewBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<BaseNetNewBean> baseResponse) {
                        getDisturbedData().setValue(isDisturbed);
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {

                    }
                });
    }

    /**
     * 公司聊天置顶
     */
    public void requestStickData(String eid, String classTypes, int isStick) {
        // Same endpoint choice as requestDisturbedData; on success the requested isStick is
        // posted, and a failure leaves stickData unchanged.
        ApiService apiService = HttpFactory.get().createApi(ApiService.class);
        Observable<BaseResponse<BaseNetNewBean>> observable;
        if ("company".equals(classTypes)) {
            observable = apiService.companyUpdateStick(eid, classTypes, isStick);
        } else {
            observable = apiService.groupUpdateStick(eid, classTypes, isStick);
        }
        observable.compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<BaseNetNewBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<BaseNetNewBean> baseResponse) {
                        getStickData().setValue(isStick);
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {

                    }
                });
    }

    public void getShareUrl() {
        HttpFactory.get().createApi(ApiService.class).getShareUrl()
                .compose(Transformer.schedulersMain())
                .subscribe(new DataObserver<VideoShareBean>(this, true) {
                    @Override
                    protected void onSuccess(BaseResponse<VideoShareBean> baseResponse) {
                        // Posts the response result as is, which may be null.
                        getVideoShareData().setValue(baseResponse.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {

                    }
                });
    }

    /**
     * 退出公司，失败时要让界面值保持之前状态
     */
    public void requestQuitCompany(String eid, String classTypes) {
        // On success, quitCompanyData becomes true and errorLiveData is cleared. A
        // BusinessCode10042Exception only sets errorLiveData and leaves quitCompanyData untouched,
        // so the screen keeps its previous state. Any other error shows a tip and posts false.
        addDisposable("getCompanyMember", new CompanyRepository().leaveCompany(eid, classTypes)
                .compose(new LoadingCountProcessTransformer<>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> {
                            getQuitCompanyData().setValue(true);
                            errorLiveData.postValue(null);
                        },
                        e -> {
                            LogPrintUtils.e(e);
                            if (e instanceof BusinessCode10042Exception) {
                                errorLiveData.postValue((BusinessCode10042Exception) e);
                            } else {
                                errorLiveData.postValue(null);
                                //退出公司失败要 提醒用户
                                showTips(UnaidedTipsProcessor.msgTipsPacked(e));
                                getQuitCompanyData().setValue(false);
                            }
                        }));
    }

    public void transfersRole(String eid, String classTypes, long oldC, long newC) {
        // This local repository hides the shared field of the same name.
        WorkSpaceRepository repository = new WorkSpaceRepository();
        JsonBodyBuilder builder = JsonBodyBuilder.create();
        // Both ids are sent in a JSON body with old_creator_id and new_creator_id.
        builder.add("old_creator_id", oldC);
        builder.add("new_creator_id", newC);
        addDisposable("transfersRole" + this, repository.transfersRole(eid, classTypes, builder.build())
                .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> {
                    // Only a response msg of exactly "success" counts as success; any other msg,
                    // and any error, posts false.
                    if (root.msg.equals("success")) {
                        transfersRoleLiveData.postValue(true);
                    } else {
                        transfersRoleLiveData.postValue(false);
                    }
                }, e -> {
                    transfersRoleLiveData.postValue(false);
                }));
    }

    /**
     * 删除公司
     */
    public void requestDeleteCompany(String eid, String classTypes) {
        addDisposable("requestDeleteCompany" + this, new CompanyRepository().deleteCompany(eid, classTypes)
                .compose(new LoadingCountProcessTransformer<>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> getDeleteCompanyData().postValue(true),
                        new SystemErrorConsumer(this) {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                super.accept(throwable);
                                getDeleteCompanyData().postValue(false);
                            }
                        }));
    }

    public void modifyCompanyLogo(String eid, String classTypes, List<String> photos) {
        // With no photos nothing is uploaded and no LiveData changes.
        if (photos == null || photos.isEmpty()) {
            return;
        }
        // Images go to the enterprise logo directory for this eid. The flatMap takes only the
        // first uploaded result, get(0), as the new logo, so any further photos are ignored.
        ImageRepository imageRepository = new ImageRepository(getApplication(), "public", OssDir.getEnterpriseLogo(eid));
        addDisposable("modifyCompanyLogo" + this, imageRepository.uploadImageCallBack(photos)
                .flatMap(objectRespRoot -> new CompanyRepository().modifyCompanyLogo(eid, classTypes, objectRespRoot.get(0)))
                .compose(new LoadingCountProcessTransformer<>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(root -> getUploadLogoData().setValue(root.data),
                        new SystemErrorConsumer(this)));
    }

    /**
     * 是否有组织架构查看权限
     */
    public boolean userShowP(String eid, String classTypes) {
        // Maps eid and classTypes to the id used for permissions, then checks the
        // organization-structure_read permission; getCompanyListMember uses this to decide whether
        // to fetch members at all.
        String id = CommonCallServiceRepository.getEid(eid, classTypes);
        return WorkspacePermissionUtils.getPermissionForEid(id, "organization-structure_read");
    }

    public void companySettingIm(String eid, String classTypes) {
        // Starts two independent requests. The first loads IM settings, and its map step updates
        // the local group record only when the server's mute or pin flag differs from the local
        // one. Its observer receives null as owner, unlike the other DataObservers here.
        HttpFactory.get().createApi(ApiService.class)
                .companySettingIm(eid, classTypes)
                .subscribeOn(Schedulers.io())
                .compose(Transformer.schedulersMain())
                .compose(new LoadingCountProcessTransformer<>(this))
                .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                .map(groupManagerRespRoot -> {
                    //更新本地数据库
                    GroupDiscussionInfo chatInfo = GroupMessageUtil.getLocalSingleGroupChatInfo(eid, classTypes,false);
                    // With no local chat record, or no result from the server, the local data is
                    // left alone.
                    if (chatInfo != null && groupManagerRespRoot.getResult() != null) {
                        GroupManager groupManager = groupManagerRespRoot.getResult();
                        if (chatInfo.getIs_no_disturbed() != groupManager.getIs_no_disturbed() ||
                                chatInfo.getIs_sticked() != groupManager.getIs_sticked()) {
                            GroupMessageUtil.modityLocalTeamGroupInfo(
                                    getApplication(),
                                    groupManager.getIs_sticked() + "",
                                    null,
                                    groupManager.getIs_no_disturbed() + "", eid, classTypes,
                                    null,
                                    null, null, null, 0, null, null, null, null,null);
                        }
                    }
                    return groupManagerRespRoot;
                })
                .subscribe(new DataObserver<GroupManager>(null, true) {
                    @Override
                    protected void onSuccess(BaseResponse<GroupManager> groupManagerRespRoot) {
                        getCompanySettingData().setValue(groupManagerRespRoot.getResult());
                    }

                    @Override
                    protected void onFailure(Throwable throwable) {
                        // Error code 200010 means the user no longer belongs to the group, so the
                        // local chat list entry is removed asynchronously; every failure then
                        // posts null settings.
                        if (throwable instanceof ParamException) {
                            ParamException excp = (ParamException) throwable;
                            if (excp.getErrorCode() == 200010) { //您不属于该群,本地关闭公司
                                ThreadPoolManager.getInstance().deleteChatListGroupInfoAsync(eid, classTypes);
                            }
                        }
                        getCompanySettingData().setValue(null);
                    }
                });
        // The second request reloads the member list with refresh set to true. Errors before
        // onErrorReturn become an empty list, and postValue is used because the result is not
        // moved to the main thread. The error consumer clears companyInfoBase rather than the
        // member list.
        addDisposable("getCompanyListMember"+this, repository.getCompanyListMember(eid,classTypes,true).subscribeOn(Schedulers.io())
                .map(userBeans -> Utils.map(userBeans, it -> {
                    return GroupMemberInfo.createGroupMemberInfo(it,classTypes);
                })).onErrorReturn(throwable -> new ArrayList<>())
                .compose(new LoadingCountProcessTransformer<>(this))
                .compose(SystemExceptionTipsProcessTransformer.createCom(this))
                .subscribe(groupMemberInfos ->getUserListData().postValue(groupMemberInfos),new SystemErrorConsumer(this){
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        companyInfoBase.postValue(null);
                    }
                }));
    }

    private void getCompanyMemberSize(String eid, String classTypes) {
        // Member count request whose result, or null on error, goes to authInfoLD.
        addDisposable("getCompanyMember" + this, repository.getCompanyMember(eid, classTypes)
                .compose(new LoadingCountProcessTransformer<>(this))
                .subscribe(respRoot -> authInfoLD.postValue(respRoot.data)
                        , (e) -> authInfoLD.postValue(null)));
    }

    public void getCompanyListMember(String eid, String classTypes,boolean refreshMember) {
        // The member-count request runs on its own, in parallel with the zip below.
        getCompanyMemberSize(eid, classTypes);
        //基础信息
        Observable<CompanyInfoBean.BaseInfo> infoObservable = repository.getCompanyInfo(eid, classTypes)
                .compose(new LoadingCountProcessTransformer<>(this))
                .map(root -> root.data).subscribeOn(Schedulers.io());
        Observable<List<GroupMemberInfo>> userObservable;
        // Without the organization-structure read permission, no member request is made and an
        // empty list stands in, so memberSize stays 0.
        if (userShowP(eid, classTypes)) {
            //成员信息
            userObservable = repository.getCompanyListMember(eid, classTypes,refreshMember)
                    .compose(new LoadingCountProcessTransformer<>(this))
                    .map(userBeans -> Utils.map(userBeans, it -> {
                        return GroupMemberInfo.createGroupMemberInfo(it,classTypes);
                    })).onErrorReturn(throwable -> new ArrayList())
                    .subscribeOn(Schedulers.io());
        } else {
            userObservable = Observable.just(new ArrayList<>());
        }

        // The zip function runs on whichever io thread emits last and does local database writes
        // there.
        addDisposable("getCompanyListMember"+this,Observable.zip(infoObservable, userObservable, (baseInfo, groupMemberInfos) -> {
            GroupDiscussionInfo info = GroupMessageUtil.getLocalSingleGroupChatInfo(eid, classTypes,false);

            int memberSize = 0;
            if (groupMemberInfos != null && !groupMemberInfos.isEmpty()) {
                memberSize = groupMemberInfos.size();
            }
            // Without a local chat record, nothing is cached or written and updateChatUserInfo is
            // skipped.
            if (info == null) {
                return new Pair<CompanyInfoBean.BaseInfo, List<GroupMemberInfo>>(baseInfo, groupMemberInfos);
            }
            // For example, local members_num "5", five fetched members, the same name and logo,
            // and a filled cache means only the avatars are reread from the local record. A change
            // in count, name or logo, or an empty cache, recomputes the avatars and rewrites the
            // record.
            if (TextUtils.equals(info.getMembers_num(),String.valueOf(memberSize)) &&
                    TextUtils.equals(info.getGroup_name(),baseInfo.getName())
                    &&TextUtils.equals(info.getLogo(),baseInfo.getLogo()) && membersHeadPic != null){
                membersHeadPic = info.getMembers_head_pic();
            } else {
                membersHeadPic = GroupMemberInfo.getGroupMemberPics(groupMemberInfos);
                GroupMessageUtil.modityLocalTeamGroupInfo(getApplication(), null,
                        baseInfo.getName(), null,
                        eid, classTypes, null,
                        null, membersHeadPic,
                        String.valueOf(memberSize),
                        0, null,
                        null, null, null,baseInfo.getLogo());
            }
            updateChatUserInfo(classTypes, eid, groupMemberInfos);
            return new Pair<CompanyInfoBean.BaseInfo, List<GroupMemberInfo>>(baseInfo, groupMemberInfos);
        }).subscribe(groupMemberInfos -> {
            // The current user counts as manager only with non-empty labels, a matching uid and
            // is_creater equal to 1.
            GroupMemberInfo info = Utils.find(groupMemberInfos.second, it -> {
                return it.getLabels() != null && !it.getLabels().isEmpty() && UclientApplication.getUid().equals(it.getUid()) && it.getIs_creater() == 1;
            });
            //判断是访客还是负责人
            if (info  != null){
                isManager = true;
            }
            getUserListData().postValue(groupMemberInfos.second);
            companyInfoBase.postValue(groupMemberInfos.first);
        },new SystemErrorConsumer(this){
            @Override
            public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                companyInfoBase.postValue(null);
                authInfoLD.postValue(null);
                getUserListData().postValue(new ArrayList<>());
            }
        }));
    }


    /**
     * Only delegates to companySettingIm, which also reloads the member list.
     */
    public void getGroupInfo(String eid, String classTypes) {

        companySettingIm(eid, classTypes);
    }


    /**
     * Returns an empty string until base info has been posted, and the raw getLogo value after
     * that.
     */
    public String logo() {
        CompanyInfoBean.BaseInfo baseInfo = companyInfoBase.getValue();
        String logoText = "";
        if (baseInfo != null) {
            logoText = baseInfo.getLogo();
        }
        return logoText;
    }

    /**
     * Prefers group_state from the IM settings: 3 is certified, 2 is failed, 11 is pending, and
     * any other value stays uncertified. Without settings it uses base-info auth_status, where the
     * codes differ: 1 is pending, 2 is certified, 3 is failed. For example, with no settings and
     * auth_status 2, it returns 已认证. It returns an empty string only when both sources are
     * missing.
     */
    public String authStatusText() {
        String authText = "未认证";
        GroupManager groupManager = getCompanySettingData().getValue();
        CompanyInfoBean.BaseInfo baseInfo = companyInfoBase.getValue();

        if (groupManager != null) {
            if (groupManager.getGroup_state() == 3) {
                authText = "已认证";
            } else if (groupManager.getGroup_state() == 2) {
                authText = "审核失败";
            } else if (groupManager.getGroup_state() == 11) {
                authText = "待审核";
            }

        } else {
            if (baseInfo == null) {
                return "";
            }
            Integer status = baseInfo.getAuth_status();
            //待审核
            if (Objects.equals(status, 1)) {
                authText = "待审核";
            } else if (Objects.equals(status, 2)) {
                authText = "已认证";
            } else if (Objects.equals(status, 3)) {
                authText = "审核失败";
            }
        }
        return authText;
    }

    @Override
    protected void subscribeEvent() {

    }

    /**
     * This getter and the ones after it create their LiveData on first call and return the same
     * instance from then on.
     */
    public MutableLiveData<Boolean> getQuitCompanyData() {
        if (quitCompanyData == null) {
            quitCompanyData = new MutableLiveData<>();
        }
        return quitCompanyData;
    }

    public MutableLiveData<Boolean> getDeleteCompanyData() {
        if (deleteCompanyData == null) {
            deleteCompanyData = new MutableLiveData<>();
        }
        return deleteCompanyData;
    }

    public MutableLiveData<GroupManager> getCompanySettingData() {
        if (companySettingData == null) {
            companySettingData = new MutableLiveData<>();
        }
        return companySettingData;
    }

    public MutableLiveData<Integer> getDisturbedData() {
        if (disturbedData == null) {
            disturbedData = new MutableLiveData<>();
        }
        return disturbedData;
    }

    public MutableLiveData<Integer> getStickData() {
        if (stickData == null) {
            stickData = new MutableLiveData<>();
        }
        return stickData;
    }

    public MutableLiveData<VideoShareBean> getVideoShareData() {
        if (videoShareData == null) {
            videoShareData = new MutableLiveData<>();
        }
        return videoShareData;
    }

    public MutableLiveData<Object> getUploadLogoData() {
        if (uploadLogoData == null) {
            uploadLogoData = new MutableLiveData<>();
        }
        return uploadLogoData;
    }

    public MutableLiveData<List<GroupMemberInfo>> getUserListData() {
        if (userListData == null) {
            userListData = new MutableLiveData<>();
        }
        return userListData;
    }

    /**
     * Builds one ChatUserInfoPo per non-null member, keyed by member uid, group id and the current
     * user, and hands the whole list to ChatUserInfoManager in one call. groupId and every member
     * uid must parse as long; any exception aborts the whole update silently, so nothing is
     * written.
     */
    private void updateChatUserInfo(String classType, String groupId, List<GroupMemberInfo> memberInfoList) {
        if (memberInfoList == null) {
            return;
        }
        try {
            long groupIdInt = Long.parseLong(groupId);
            long currentUid = UclientApplication.getUidInteger();
            List<ChatUserInfoPo> chatUserInfoPoList = new ArrayList<>();
            for (GroupMemberInfo memberInfo : memberInfoList) {
                if (memberInfo == null) {
                    continue;
                }
                ChatUserInfoPo chatUserInfoPo = new ChatUserInfoPo();
                chatUserInfoPo.uid = Long.parseLong(memberInfo.getUid());
                chatUserInfoPo.groupId = groupIdInt;
                chatUserInfoPo.ownId = currentUid;
                chatUserInfoPo.classType = classType;
                chatUserInfoPo.headPic = memberInfo.getHead_pic();
                // Only an is_active of 1 counts as active; null or any other value gives false.
                chatUserInfoPo.isActive = Objects.equals(memberInfo.getIs_active(), 1);
                chatUserInfoPo.name = memberInfo.chatName;
                chatUserInfoPoList.add(chatUserInfoPo);
            }
            ChatUserInfoManager.getInstance().updateChatUserInfo(getApplication(), chatUserInfoPoList);
        } catch (Exception ignored) {
        }
    }
}
