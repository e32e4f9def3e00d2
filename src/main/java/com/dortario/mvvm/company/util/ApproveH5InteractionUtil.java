package com.dortario.mvvm.company.util;

import com.dortario.common.GroupMemberInfo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;

import java.util.List;

/**
 * Hands the members picked for an approval back to the approval web page, as a JSON array posted
 * on LiveEventBus under CHOOSE_MEMBER_TO_H5 for the page's bridge to pass on.
 */
public class ApproveH5InteractionUtil {
    public static final String CHOOSE_MEMBER_TO_H5 = "approve_choose_member_to_h5";

    private ApproveH5InteractionUtil() {
    }

    public static void chooseMemberToH5(List<GroupMemberInfo> members) {
        JsonArray array = new JsonArray();
        if (members != null) {
            for (GroupMemberInfo member : members) {
                JsonObject item = new JsonObject();
                item.addProperty("uid", member.getUid());
                item.addProperty("real_name", member.getReal_name());
                item.addProperty("head_pic", member.getHead_pic());
                item.addProperty("telephone", member.getTelephone());
                array.add(item);
            }
        }
        LiveEventBus.get(CHOOSE_MEMBER_TO_H5).post(array.toString());
    }
}
