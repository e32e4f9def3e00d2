/*
 * Serializable alert setting for one material, with public fields. The threshold is a boxed
 * Double, so it can be null.
 */
package com.dortario.mvvm.materialmanage.bean;

import java.io.Serializable;
import java.util.List;

public class MaterialAlertDetailDto implements Serializable {
    public int earlyWarningId;
    public Double earlyWarningNum;
    public int earlyWarningStatus;
    public String materialName;
    public String model;
    public List<PersonInfoForReceiverDto> receiveUserList;
    public String standard;
    public String unit;
}
