/*
 * Backs the contact page. getContactUser requests the friend list and the new-friend count.
 * setUsers sorts the members by letter and turns them into ContactUserBean groups plus side-bar
 * index letters, which the view observes through the LiveData getters. allUsers is replaced at the
 * end of each setUsers, so searchUser matches only the most recently loaded list.
 * getPositionForSection reads the grouped list that is current at the time of the call, so it
 * answers -1 until the first load has been posted.
 */
package com.dortario.contact.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dortario.application.UclientApplication;
import com.dortario.common.GroupMemberInfo;
import com.dortario.constance.GlobalVariable;
import com.dortario.contact.bean.ContactUserBean;
import com.dortario.network.NetWorkRequest;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.jz.basic.network.ApiManager;
import com.jz.user.net.HApiOfApi;
import com.torlanex.library.core.base.BaseViewModel;
import com.torlanex.scaffold.utils.LetterSortUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

/**
 * 通讯录页：联系人按首字母分组、右侧索引、搜索、新朋友数量
 */
public class FragmentContactViewModel extends BaseViewModel {

    /** true 刷新，false 普通加载，null 已处理 */
    private final MutableLiveData<Boolean> loadLiveData = new MutableLiveData<>();
    /**
     * Grouped list with one ContactUserBean per sort letter, in sorted order.
     * getPositionForSection also searches it.
     */
    private final MutableLiveData<List<ContactUserBean>> listLiveData = new MutableLiveData<>();
    /**
     * First character of each group's letter, in the same order as listLiveData.
     */
    private final MutableLiveData<List<Character>> indexSideBarData = new MutableLiveData<>();
    /**
     * Flat sorted list of every member, which is the same list object kept in allUsers.
     */
    private final MutableLiveData<List<GroupMemberInfo>> listAllUserLivaData = new MutableLiveData<>();
    /**
     * Badge text for new friends.
     */
    private final MutableLiveData<String> friendNewNum = new MutableLiveData<>();
    /**
     * Pairs each search key with its matches so observers know which query a result belongs to.
     */
    private final MutableLiveData<Pair<String, List<GroupMemberInfo>>> searchUserLiveDataNew = new MutableLiveData<>();
    /**
     * Latest sorted members, kept in a plain field so searchUser can read them synchronously on
     * the calling thread.
     */
    private List<GroupMemberInfo> allUsers = new ArrayList<>();

    public FragmentContactViewModel(@NonNull Application application) {
        super(application);
    }

    public static boolean isLogin() {
        return UclientApplication.isLogin();
    }

    /** 当前组织是企业才有组织架构（permission 为权限名） */
    public static boolean hasCompany(String permission) {
        return GlobalVariable.isCompany();
    }

    public static String getCompanyId() {
        return GlobalVariable.getCurrCompanyId();
    }

    /** 联系人；失败时保留已有列表 */
    public void getContactUser(boolean isRefresh) {
        // Only onSuccess is overridden, so setUsers runs just for a parsed list. setUsers
        // publishes with postValue, so it may run on any thread.
        CommonHttpRequest.commonRequest(getApplication(), NetWorkRequest.FRIEND_LIST, GroupMemberInfo.class, CommonHttpRequest.LIST,
                RequestParamsToken.getExpandRequestParams(getApplication()), false, new CommonHttpRequest.CommonRequestCallBack<List<GroupMemberInfo>>() {
                    @Override
                    public void onSuccess(List<GroupMemberInfo> users) {
                        setUsers(users);
                    }
                });
        // Sent right after the list request is issued, not after it completes, so the badge may
        // update before or after the list.
        loadNewFriendNum();
    }

    /** 按首字母分组（“#”在最后），每组一项，并给出索引字母 */
    private void setUsers(List<GroupMemberInfo> users) {
        // Copies the input so sorting never reorders the caller's list. A null response becomes an
        // empty list, which yields no groups and no index letters.
        List<GroupMemberInfo> sorted = users == null ? new ArrayList<>() : new ArrayList<>(users);
        // The setter lambda stores each member's letter. The title callback does nothing, and the
        // last callback answers false for every member. The grouping loop below depends on members
        // with equal letters ending up next to each other in the copy.
        LetterSortUtils.setLetterSort(sorted, GroupMemberInfo::getReal_name, GroupMemberInfo::getSortLetters,
                (user, letter) -> { user.setSortLetters(letter); return kotlin.Unit.INSTANCE; },
                (user, title) -> kotlin.Unit.INSTANCE, user -> false);
        List<ContactUserBean> groups = new ArrayList<>();
        List<Character> indexes = new ArrayList<>();
        for (GroupMemberInfo user : sorted) {
            // Starts a new group whenever the letter differs from the last group's. For example,
            // letters A, A, B, # give groups A(2), B(1), #(1) and indexes A, B, #. If equal
            // letters were not adjacent, the same letter would produce two groups and two index
            // entries.
            if (groups.isEmpty() || !groups.get(groups.size() - 1).getSortLetters().equals(user.getSortLetters())) {
                groups.add(new ContactUserBean(user.getSortLetters(), new ArrayList<>()));
                indexes.add(user.getSortLetters().charAt(0));
            }
            groups.get(groups.size() - 1).getUsers().add(user);
        }
        // Replaced before posting, so a search made after this point sees the new members.
        allUsers = sorted;
        // postValue delivers on the main thread later, so observers may receive these three values
        // in separate dispatches.
        listAllUserLivaData.postValue(sorted);
        indexSideBarData.postValue(indexes);
        listLiveData.postValue(groups);
    }

    /** 字母所在分组的序号，没有时 -1 */
    public int getPositionForSection(String section) {
        // Matches by exact string equality. For example, "B" against groups A, B, # gives 1, and
        // "b" gives -1.
        List<ContactUserBean> groups = listLiveData.getValue();
        if (groups == null) return -1;
        for (int i = 0; i < groups.size(); i++) {
            if (groups.get(i).getSortLetters().equals(section)) return i;
        }
        return -1;
    }

    /** 按名字或电话搜索已加载的联系人；空关键字清空结果 */
    public void searchUser(String key) {
        List<GroupMemberInfo> result = new ArrayList<>();
        // Case-sensitive substring test on name or telephone. Because of the short-circuit OR, a
        // member matching both is added only once, and results keep list order.
        if (!TextUtils.isEmpty(key)) {
            for (GroupMemberInfo user : allUsers) {
                if ((user.getReal_name() != null && user.getReal_name().contains(key))
                        || (user.getTelephone() != null && user.getTelephone().contains(key))) {
                    result.add(user);
                }
            }
        }
        // setValue, unlike postValue, must be called on the main thread.
        searchUserLiveDataNew.setValue(new Pair<>(key, result));
    }

    public void clearSearchLiveData() {
        // Publishes an empty key with an empty list, the same shape searchUser gives for an empty
        // key.
        searchUserLiveDataNew.setValue(new Pair<>("", new ArrayList<>()));
    }

    /** 新朋友数量，0 时为空（不显示角标） */
    public void loadNewFriendNum() {
        // Runs on the io scheduler and posts the count as text. For example, 5 gives "5", and a
        // null or negative count gives "". Errors are ignored, so friendNewNum keeps its last
        // value.
        addDisposable("loadNewFriendNum", ApiManager.getAnnotationApiService(HApiOfApi.class).getNewFriendNum()
                .subscribeOn(Schedulers.io())
                .subscribe(resp -> friendNewNum.postValue(resp.data == null || resp.data <= 0 ? "" : String.valueOf(resp.data)),
                        throwable -> {
                        }));
    }

    public String getClass_type() {
        return GlobalVariable.getClassType();
    }

    public String getGroup_id() {
        return GlobalVariable.getGroupId();
    }

    public String getBelong_company_id() {
        return GlobalVariable.getBelongCompanyId();
    }

    public MutableLiveData<Boolean> getLoadLiveData() {
        return loadLiveData;
    }

    public MutableLiveData<List<ContactUserBean>> getListLiveData() {
        return listLiveData;
    }

    public MutableLiveData<List<Character>> getIndexSideBarData() {
        return indexSideBarData;
    }

    public MutableLiveData<List<GroupMemberInfo>> getListAllUserLivaData() {
        return listAllUserLivaData;
    }

    public MutableLiveData<String> getFriendNewNum() {
        return friendNewNum;
    }

    public MutableLiveData<Pair<String, List<GroupMemberInfo>>> getSearchUserLiveDataNew() {
        return searchUserLiveDataNew;
    }
}
