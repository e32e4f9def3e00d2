package com.dortario.mvvm.materialmanage.bean;

import java.io.Serializable;

/**
 * Serializable pair of a receiver's real name and uid.
 */
public class PersonInfoForReceiverDto implements Serializable {
    public String realName;
    public String uid;
}
