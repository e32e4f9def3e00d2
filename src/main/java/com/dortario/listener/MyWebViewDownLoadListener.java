package com.dortario.listener;

public interface MyWebViewDownLoadListener {
}
