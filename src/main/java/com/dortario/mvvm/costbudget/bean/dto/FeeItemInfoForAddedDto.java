package com.dortario.mvvm.costbudget.bean.dto;

import java.io.Serializable;

public class FeeItemInfoForAddedDto implements Serializable {
    public String price;
    public String typeId;
    public String typeName;
}
