package com.dortario.mvvm.statistics.bean;

import java.io.Serializable;

public class SignListBean implements Serializable {
}
