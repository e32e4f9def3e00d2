package com.dortario.mvvm.unitinfo.bean;

import java.io.Serializable;

public class UnitBankBean implements Serializable {
}
