package com.torlanex.lib.network.listener;

public interface CommonRequestCallBack<T> {
}
