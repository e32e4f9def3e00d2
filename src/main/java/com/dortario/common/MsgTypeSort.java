package com.dortario.common;

public class MsgTypeSort implements java.io.Serializable {
}
