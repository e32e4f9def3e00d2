package com.dortario.viewmodel;

public class ConvrSettingViewModel extends androidx.lifecycle.ViewModel {
}
