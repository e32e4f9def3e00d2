package com.dortario.mvvm.changevisa.bean;

/**
 * 一条变更签证：所属合同，类型（1 签证、2 合同变更），追加/减（1 追加、2 追减）及金额，签证资料（1 齐全、2 缺失）。
 */
public class ChangeVisaBean {
    public String id;
    public String contractName;
    public int type;
    public int changeType;
    public String amount;
    public int visaInfoType;

    /** 如 "一号楼施工合同  签证  追加 100  资料齐全" */
    public String describe() {
        return contractName + "  " + (type == 2 ? "合同变更" : "签证") + "  " + (changeType == 2 ? "追减 " : "追加 ") + amount
                + (visaInfoType == 0 ? "" : visaInfoType == 1 ? "  资料齐全" : "  资料缺失");
    }
}
