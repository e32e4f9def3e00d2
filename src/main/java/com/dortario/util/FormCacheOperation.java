package com.dortario.util;

public class FormCacheOperation<T> {

}
