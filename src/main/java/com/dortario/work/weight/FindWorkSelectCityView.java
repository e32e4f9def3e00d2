/*
 * Puts a province list and a city list side by side. The init overloads each store one listener
 * and then call initList, which builds both adapters from CityDataUtil and opens the first
 * province. The shared selectList holds the picks. Whenever a province is shown, each city's
 * select flag is worked out again from that list, so picks survive moving between provinces.
 * setDefaultValue may be called before init: it then only fills selectList, and the marks appear
 * when init shows the first province. styleAccountActivation needs init to have run first.
 */
package com.dortario.work.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dortario.common.CityInfoMode;
import com.dortario.listener.GetSelectPositionListener;
import com.dortario.util.CommonMethod;
import com.dortario.work.adapter.FindWorkCityAdapter;
import com.dortario.work.utils.CityDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker: provinces on the left, the picked province's cities on the right. Single select
 * reports the tapped city at once; multi select keeps up to the maximum and is read with
 * getMultipartSelectList.
 */
public class FindWorkSelectCityView extends LinearLayout {
    protected ListView provinceListView;
    protected ListView cityListView;
    protected FindWorkCityAdapter provinceAdapter;
    protected FindWorkCityAdapter cityAdapter;
    protected boolean isMultipart;
    protected int multipartMaxSelectedCount;
    /**
     * Only the first init overload sets this listener; it receives single-select picks.
     */
    private GetSelectPositionListener listener;
    /**
     * Only the second init overload sets this listener; it also receives single-select picks.
     */
    private SelectCityListener selectCityListener;
    /** The cities picked so far, across provinces. */
    private final List<CityInfoMode> selectList = new ArrayList<>();

    /** A city picked in single-select mode. */
    public interface SelectCityListener {
        void selectCity(CityInfoMode city);
    }

    public FindWorkSelectCityView(Context context) {
        this(context, null);
    }

    public FindWorkSelectCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        provinceListView = new ListView(context);
        cityListView = new ListView(context);
        // Both lists have zero width with weights 1 and 2, so provinces take one third of the row
        // and cities two thirds.
        addView(provinceListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(cityListView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 2));
    }

    public void init(boolean isMultipart, boolean showConfirm, boolean showCity, int multipartMaxSelectedCount,
                     boolean buildLocation, boolean favoritesLocation, boolean commonlyUseLocation,
                     GetSelectPositionListener listener) {
        // Builds the lists with 0 passed as both the select background and the select text colour.
        this.listener = listener;
        initList(isMultipart, multipartMaxSelectedCount, 0, 0);
    }

    public void init(boolean isMultipart, boolean showConfirm, boolean showCity, int multipartMaxSelectedCount,
                     boolean buildLocation, boolean favoritesLocation, boolean commonlyUseLocation,
                     int selectTxtColor, int selectBg, SelectCityListener selectCityListener) {
        this.selectCityListener = selectCityListener;
        initList(isMultipart, multipartMaxSelectedCount, selectBg, selectTxtColor);
    }

    /**
     * Both adapters are replaced on every call, but selectList is kept, so picks made before a
     * second init stay marked.
     */
    private void initList(boolean isMultipart, int multipartMaxSelectedCount, int selectBg, int selectTxtColor) {
        this.isMultipart = isMultipart;
        this.multipartMaxSelectedCount = multipartMaxSelectedCount;
        List<CityInfoMode> provinces = CityDataUtil.getProvinces();
        provinceAdapter = new FindWorkCityAdapter(getContext(), provinces, 1, 0, false, selectBg, selectTxtColor);
        // The city adapter starts empty; showProvince fills it.
        cityAdapter = new FindWorkCityAdapter(getContext(), new ArrayList<>(), 2, 2, isMultipart, selectBg, selectTxtColor);
        provinceListView.setAdapter(provinceAdapter);
        cityListView.setAdapter(cityAdapter);
        // Each tap on a province rebuilds the city column from that province's code.
        provinceListView.setOnItemClickListener((parent, view, position, id) -> showProvince(provinceAdapter.getItem(position).getCity_code()));
        cityListView.setOnItemClickListener((parent, view, position, id) -> clickCity(cityAdapter.getItem(position)));
        // Opens the first province so the city column is filled at start; with no provinces, both
        // lists stay empty.
        if (!provinces.isEmpty()) {
            showProvince(provinces.get(0).getCity_code());
        }
    }

    /** Marks the province picked and lists its cities, with the ones already picked marked. */
    private void showProvince(String provinceCode) {
        // Only the province whose code matches is marked, and all others are unmarked.
        for (CityInfoMode province : provinceAdapter.getProvinceList()) {
            province.setSelect(province.getCity_code().equals(provinceCode));
        }
        provinceAdapter.notifyDataSetChanged();
        List<CityInfoMode> cities = CityDataUtil.getCities(provinceCode);
        // Marks are worked out from selectList by code, so a city picked while another province
        // was open shows as picked here.
        for (CityInfoMode city : cities) {
            city.setSelect(indexOfSelect(city.getCity_code()) >= 0);
        }
        cityAdapter.setProvinceList(cities);
    }

    private void clickCity(CityInfoMode city) {
        // Matches by code, not by object, so a city picked from an earlier listing is still found.
        int index = indexOfSelect(city.getCity_code());
        if (isMultipart) {
            // A picked city is unpicked when tapped. Otherwise it is added unless the cap is
            // reached: with a cap of 3 and 3 picked, a fourth tap only shows the notice and
            // changes nothing.
            if (index >= 0) {
                selectList.remove(index);
                city.setSelect(false);
            } else if (selectList.size() >= multipartMaxSelectedCount) {
                CommonMethod.makeNoticeShort(getContext(), "最多只能选择" + multipartMaxSelectedCount + "个城市", false);
                return;
            } else {
                selectList.add(city);
                city.setSelect(true);
            }
            cityAdapter.notifyDataSetChanged();
            return;
        }
        // In single select, the tap replaces any earlier pick, marks only this city, and then
        // calls whichever listeners are set, both if both were set.
        selectList.clear();
        selectList.add(city);
        for (CityInfoMode mode : cityAdapter.getProvinceList()) {
            // Compares by reference, which works because the tapped item comes from this same
            // list.
            mode.setSelect(mode == city);
        }
        cityAdapter.notifyDataSetChanged();
        if (listener != null) {
            listener.getSelectObject(city);
        }
        if (selectCityListener != null) {
            selectCityListener.selectCity(city);
        }
    }

    /**
     * Returns the position in selectList of the city with this code, or -1 if that city is not
     * picked.
     */
    private int indexOfSelect(String cityCode) {
        for (int i = 0; i < selectList.size(); i++) {
            if (selectList.get(i).getCity_code().equals(cityCode)) {
                return i;
            }
        }
        return -1;
    }

    public List<CityInfoMode> getMultipartSelectList() {
        // Returns a copy, so a caller can change it without touching the view's picks.
        return new ArrayList<>(selectList);
    }

    /** Marks the cities of the comma-separated codes as picked and shows the first one's province. */
    public void setDefaultValue(String selectCodes, boolean showSelectProvince) {
        // Keeps the cap that is current now.
        setDefaultValue(selectCodes, showSelectProvince, multipartMaxSelectedCount);
    }

    public void setDefaultValue(String selectCodes, boolean showSelectProvince, int multipartMaxSelectedCount) {
        // Null or empty text means no picks; otherwise each comma-separated piece is one city
        // code.
        setDefaultValue(selectCodes == null || selectCodes.isEmpty() ? null : selectCodes.split(","), multipartMaxSelectedCount);
    }

    public void setDefaultValue(String[] selectCodes, int multipartMaxSelectedCount) {
        // The given cap replaces the old one, even when the call only clears.
        this.multipartMaxSelectedCount = multipartMaxSelectedCount;
        selectList.clear();
        if (selectCodes != null) {
            for (String code : selectCodes) {
                // Each code's cities are found through its province. A code that matches no city
                // is skipped, and picks past the cap are dropped: with a cap of 2 and three valid
                // codes, only the first two are kept.
                for (CityInfoMode city : CityDataUtil.getCities(CityDataUtil.getProvinceCode(code))) {
                    if (city.getCity_code().equals(code) && selectList.size() < multipartMaxSelectedCount) {
                        city.setSelect(true);
                        selectList.add(city);
                    }
                }
            }
        }
        // Before init there is no province adapter, so only selectList is filled.
        if (provinceAdapter != null) {
            // Shows the province of the first pick, or the first province when nothing is picked.
            showProvince(selectList.isEmpty() ? provinceAdapter.getItem(0).getCity_code()
                    : CityDataUtil.getProvinceCode(selectList.get(0).getCity_code()));
        }
    }

    public void clearSelectStatus() {
        // Clears every pick and goes back to the first province, keeping the current cap.
        setDefaultValue((String[]) null, multipartMaxSelectedCount);
    }

    public void styleAccountActivation() {
        // Call only after init, because both adapters must exist.
        provinceAdapter.styleAccountActivation();
        cityAdapter.styleAccountActivation();
    }
}
