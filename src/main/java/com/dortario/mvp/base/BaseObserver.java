package com.dortario.mvp.base;

public class BaseObserver<T> {

}
