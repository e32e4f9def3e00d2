package com.dortario.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.common.ChatUserInfo;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.DBMsgUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.jz.workspace.repo.WorkSpaceRepository;
import com.lidroid.xutils.http.RequestParams;
import com.torlanex.library.core.base.BaseViewModel;

/**
 * 个人资料：one person's profile as seen from a group, and whether the current company has bought
 * the service that lets the user chat with people outside it.
 */
public class UserProfileViewModel extends BaseViewModel {
    private final MutableLiveData<ChatUserInfo> chatUserInfoMutableLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> paymentCheckLiveData = new MutableLiveData<>();

    public UserProfileViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<ChatUserInfo> getChatUserInfoMutableLiveData() {
        return chatUserInfoMutableLiveData;
    }

    public MutableLiveData<Boolean> getPaymentCheckLiveData() {
        return paymentCheckLiveData;
    }

    /** Loads the profile of uid as seen from the group (and company) the page was opened for. */
    public void getUserProfile(String uid, String classType, String groupId, String companyId) {
        RequestParams params = RequestParamsToken.getExpandRequestParams(getApplication());
        params.addBodyParameter("uid", uid);
        if (!TextUtils.isEmpty(classType)) {
            params.addBodyParameter("class_type", classType);
        }
        if (!TextUtils.isEmpty(groupId)) {
            params.addBodyParameter("group_id", groupId);
        }
        if (!TextUtils.isEmpty(companyId)) {
            params.addBodyParameter("company_id", companyId);
        }
        CommonHttpRequest.commonRequest(getApplication(), NetWorkRequest.GET_CHAT_MEMBER_INFO, ChatUserInfo.class, CommonHttpRequest.OBJECT,
                params, false, new CommonHttpRequest.CommonRequestCallBack<ChatUserInfo>() {
                    @Override
                    public void onSuccess(ChatUserInfo chatUserInfo) {
                        chatUserInfoMutableLiveData.setValue(chatUserInfo);
                    }
                });
    }

    /** Asks whether the current company has bought the chat service; a failed request counts as not bought. */
    public void getPaymentCheck() {
        addDisposable("getPaymentCheck", new WorkSpaceRepository().getPaymentCheck()
                .subscribe(paymentCheckLiveData::postValue, throwable -> paymentCheckLiveData.postValue(false)));
    }

    /** Keeps the person's shown name (remark, else real name) in the local message store of the group. */
    public void updateChatUserInfo(String classType, String groupId, ChatUserInfo chatUserInfo) {
        String name = TextUtils.isEmpty(chatUserInfo.getComment_name()) ? chatUserInfo.getReal_name() : chatUserInfo.getComment_name();
        DBMsgUtil.getInstance().updateNickName(groupId, classType, name, chatUserInfo.uid, getApplication());
    }
}
