package com.dortario.viewmodel;

public class UserProfileViewModel extends androidx.lifecycle.ViewModel {
}
