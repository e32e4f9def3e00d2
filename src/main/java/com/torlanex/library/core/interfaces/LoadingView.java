package com.torlanex.library.core.interfaces;

/**
 * A loading indicator that a screen shows while its request runs.
 */
public interface LoadingView {
    void showLoading();

    void hideLoading();
}
