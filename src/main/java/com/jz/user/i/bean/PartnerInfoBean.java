/*
 * Holds a partner status and chooses the partner web page path from it.
 */
package com.jz.user.i.bean;

import android.content.Context;

/**
 * 合伙人信息：partner_status 0、1 已是合伙人
 */
public class PartnerInfoBean {

    private int partner_status;

    public PartnerInfoBean(int partner_status) {
        this.partner_status = partner_status;
    }

    public int getPartner_status() {
        return partner_status;
    }

    /**
     * 合伙人入口的网页：未加入时是加入页，已加入时是收益页
     */
    public static String getPartner_url(Context context, PartnerInfoBean partnerInfoBean) {
        // The context is not read. Statuses 0 and 1 give the income page, while a null bean or any
        // other status, such as 2, gives the join page.
        if (partnerInfoBean == null || (partnerInfoBean.getPartner_status() != 0 && partnerInfoBean.getPartner_status() != 1)) {
            return "jgjview/partner-join";
        }
        return "jgjview/partner-income";
    }
}
