package com.torlanex.library.base.fragment;

/**
 * Base of the library fragments: initFragmentData runs once, the first time the fragment shows.
 */
public class BaseFragment extends androidx.fragment.app.Fragment {
    private boolean dataInitialized;

    @Override
    public void onResume() {
        super.onResume();
        if (!dataInitialized) {
            dataInitialized = true;
            initFragmentData();
        }
    }

    /** Loads the fragment's data the first time it shows. */
    public void initFragmentData() {
    }
}
