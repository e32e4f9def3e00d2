package com.dortario.fragment;

public class BaseFragment extends androidx.fragment.app.Fragment {

}
