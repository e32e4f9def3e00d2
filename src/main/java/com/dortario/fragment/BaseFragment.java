package com.dortario.fragment;

import android.app.Activity;
import android.content.Context;

/**
 * Base of the older fragments: the hosting activity as baseActivity (set on attach) and
 * initFragmentData, run the first time the fragment shows.
 */
public class BaseFragment extends com.torlanex.library.base.fragment.BaseFragment {
    protected Activity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        baseActivity = (Activity) context;
    }
}
