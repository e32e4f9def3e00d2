package com.dortario.listener;

public interface HttpRequestListener<T> {
}
