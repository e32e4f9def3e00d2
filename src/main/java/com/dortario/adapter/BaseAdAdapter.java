package com.dortario.adapter;

public class BaseAdAdapter<T> {

}
