package com.dortario.listener;

public interface PullRefreshCallBack {
}
