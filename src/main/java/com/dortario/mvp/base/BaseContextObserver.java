package com.dortario.mvp.base;

public class BaseContextObserver<T, T1> {

}
