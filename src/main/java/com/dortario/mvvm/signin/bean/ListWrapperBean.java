package com.dortario.mvvm.signin.bean;

import java.io.Serializable;

public class ListWrapperBean implements Serializable {
}
