package com.torlanex.library.photozoom;

public class PViewPager {
    public int getCurrentItem() {
        return 0;
    }
    public void setCurrentItem(int arg0) {
    }
    public void addOnPageChangeListener(androidx.viewpager.widget.ViewPager.OnPageChangeListener arg0) {
    }
}
