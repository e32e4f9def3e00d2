package com.dortario.mvvm.blacklist.bean;

import java.io.Serializable;

public class FiltrateDataResult implements Serializable {
}
