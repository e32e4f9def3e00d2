/*
 * Adapts the parent city picker to the calls of the stick areas. isCheckBox chooses multi select,
 * and picks are read and seeded through the parent's shared selectList.
 */
package com.dortario.work.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.dortario.common.CityInfoMode;
import com.dortario.listener.GetSelectPositionListener;

import java.util.List;

/**
 * The city picker of the stick (置顶) areas: the same province and city lists, check boxes when
 * isCheckBox is set.
 */
public class StickSelectCityView extends FindWorkSelectCityView {

    public StickSelectCityView(Context context) {
        super(context);
    }

    public StickSelectCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(boolean isCheckBox, boolean showConfirm, boolean showCity, int multipartMaxSelectedCount,
                     boolean hasOpenLocationPermission, boolean showCommonlyUse, int startAreaLevel, int endAreaLevel,
                     GetSelectPositionListener listener) {
        // Forwards its arguments to the parent's listener init with false as favoritesLocation;
        // the area levels are not passed on.
        init(isCheckBox, showConfirm, showCity, multipartMaxSelectedCount, hasOpenLocationPermission, false, showCommonlyUse, listener);
    }

    public List<CityInfoMode> getSelectList() {
        return getMultipartSelectList();
    }

    public void setDefaultValue(String[] selectCodes) {
        // Seeds the picks under the cap set by init.
        setDefaultValue(selectCodes, multipartMaxSelectedCount);
    }
}
