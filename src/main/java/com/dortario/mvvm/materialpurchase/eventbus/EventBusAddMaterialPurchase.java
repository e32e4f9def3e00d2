/*
 * Carries one EventBus message between the material purchase pickers and the screen that collects
 * their picks. Each constructor fills type plus exactly one payload, so the other payload getters
 * return null. A receiver should check getType first and read only the getter that matches.
 */
package com.dortario.mvvm.materialpurchase.eventbus;

import com.dortario.common.GroupMemberInfo;
import com.dortario.mvvm.contract.bean.ContactInfo;
import com.dortario.mvvm.materialpurchase.bean.MaterialDataBean;

import java.util.List;

/**
 * EventBus message of the material purchase pickers: type 2 carries a picked contact or member,
 * type 3 the picked materials, types 4 and 5 an edited or deleted material.
 */
public class EventBusAddMaterialPurchase {
    /**
     * The type is final. The payload fields have no setters, so every field keeps the value given
     * at construction.
     */
    private final int type;
    private MaterialDataBean materialData;
    private List<MaterialDataBean> materialList;
    private ContactInfo contactInfo;
    private GroupMemberInfo memberInfo;

    /**
     * The four constructors differ only in the payload's type, so a literal null as the second
     * argument will not compile as ambiguous; cast it to pick one.
     */
    public EventBusAddMaterialPurchase(int type, MaterialDataBean materialData) {
        this.type = type;
        this.materialData = materialData;
    }

    public EventBusAddMaterialPurchase(int type, List<MaterialDataBean> materialList) {
        this.type = type;
        this.materialList = materialList;
    }

    public EventBusAddMaterialPurchase(int type, ContactInfo contactInfo) {
        this.type = type;
        this.contactInfo = contactInfo;
    }

    public EventBusAddMaterialPurchase(int type, GroupMemberInfo memberInfo) {
        this.type = type;
        this.memberInfo = memberInfo;
    }

    public int getType() {
        return type;
    }

    public MaterialDataBean getMaterialData() {
        return materialData;
    }

    public List<MaterialDataBean> getMaterialList() {
        return materialList;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public GroupMemberInfo getMemberInfo() {
        return memberInfo;
    }
}
