package com.dortario.common;

public class Cloud implements java.io.Serializable {
}
