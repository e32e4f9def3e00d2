package com.dortario.mvvm.unitinfo.bean;

import java.io.Serializable;

public class UnitInvoiceInfoBean implements Serializable {
}
