package com.torlanex.library.base;

public class BaseViewModel extends androidx.lifecycle.ViewModel {
    public BaseViewModel(android.app.Application arg0) {
    }
}
