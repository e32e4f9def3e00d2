package com.dortario.mvvm.contract.bean;

import java.io.Serializable;

public class ContactInfo implements Serializable {
}
