package com.dortario.util.report;

import com.dortario.activity.X5WebViewActivity;
import com.dortario.common.ChatUserInfo;
import com.dortario.network.NetWorkRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The members chosen to be reported, kept while the report page (type=selectUser) is open.
 */
public class ChooseReportMemberUtil {
    private static final List<ChatUserInfo> memberList = new ArrayList<>();

    /** Opens the report page with the given person as the one chosen, the page being about their uid. */
    public static void skipToReportH5(ChatUserInfo chatUserInfo, android.app.Activity activity) {
        memberList.clear();
        memberList.add(chatUserInfo);
        X5WebViewActivity.actionStart(activity, NetWorkRequest.REPORT, chatUserInfo.getUid());
    }

    public static void clearMemberList() {
        memberList.clear();
    }
}
