package com.torlanex.library.base.fragment;

public class BaseFragment extends androidx.fragment.app.Fragment {

}
