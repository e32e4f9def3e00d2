/*
 * Serializable row of a multi-type detail list. itemType, required by MultiItemEntity, tells a
 * multi-type adapter which layout to use. The other fields are optional payloads: left and right
 * titles, an approval node with its first user, images, PDFs, a paid amount and two display flags.
 */
package com.dortario.mvvm.payment_request.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.torlanex.library.base.bean.ImageBean;
import com.dortario.common.Pdf;
import java.io.Serializable;
import java.util.List;

public class PaymentRequestDetailListBean implements Serializable, MultiItemEntity {
    private ApprovalRecordUser firstUser;
    private List<ImageBean> imageItems;
    private int itemType;
    private String leftTitle;
    private PaymentRequestDetailBean.PaymentProgressBean paymentProgressBean;
    private List<Pdf> pdfs;
    private String rightTitle;
    /**
     * hideLine has no accessors, so it is written and read directly.
     */
    public boolean hideLine;
    public String payedMoney;

    /**
     * payedMoney is public and also has this getter, but there is no setter.
     */
    public String getPayedMoney() {
        return payedMoney;
    }
    /**
     * Public like hideLine, and likewise without accessors.
     */
    public boolean showUser;

    public ApprovalRecordUser getFirstUser() {
        return firstUser;
    }

    public void setFirstUser(ApprovalRecordUser firstUser) {
        this.firstUser = firstUser;
    }

    public List<ImageBean> getImageItems() {
        return imageItems;
    }

    public void setImageItems(List<ImageBean> imageItems) {
        this.imageItems = imageItems;
    }

    /**
     * Stays 0 until setItemType is called, so a row built without it reports type 0.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLeftTitle() {
        return leftTitle;
    }

    public void setLeftTitle(String leftTitle) {
        this.leftTitle = leftTitle;
    }

    public PaymentRequestDetailBean.PaymentProgressBean getPaymentProgressBean() {
        return paymentProgressBean;
    }

    public void setPaymentProgressBean(PaymentRequestDetailBean.PaymentProgressBean paymentProgressBean) {
        this.paymentProgressBean = paymentProgressBean;
    }

    public List<Pdf> getPdfs() {
        return pdfs;
    }

    public void setPdfs(List<Pdf> pdfs) {
        this.pdfs = pdfs;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public void setRightTitle(String rightTitle) {
        this.rightTitle = rightTitle;
    }
}
