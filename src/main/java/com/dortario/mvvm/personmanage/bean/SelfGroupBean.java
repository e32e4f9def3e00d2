package com.dortario.mvvm.personmanage.bean;

import java.io.Serializable;

public class SelfGroupBean implements Serializable {
}
