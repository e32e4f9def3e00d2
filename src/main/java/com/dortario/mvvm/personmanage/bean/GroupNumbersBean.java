package com.dortario.mvvm.personmanage.bean;

import java.io.Serializable;

public class GroupNumbersBean implements Serializable {
}
