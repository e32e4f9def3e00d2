package com.dortario.common;

public class BaseNetNewBean {
}
