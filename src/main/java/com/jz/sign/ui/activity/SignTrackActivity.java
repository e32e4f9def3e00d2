/*
 * Shows one person's movement trace for a day on an AMap MapView and in a text list. onCreate
 * titles the screen from the "date_time" extra, hands the saved state to the map and calls
 * loadTrack. loadTrack queries NApiOfSign.getTrack with five intent extras. On success, showTrack
 * adds a marker and a row per point in the order received, then moves the camera to the final
 * point.
 */
package com.jz.sign.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.jz.basic.network.ApiManager;
import com.jz.sign.net.NApiOfSign;
import com.jz.sign.ui.bean.TrackPointBean;
import com.jz.sign.utils.SignClientUtil;
import com.torlanex.scaffold.keel.transformer.LoadingCountProcessTransformer;
import com.torlanex.scaffold.keel.transformer.SystemExceptionTipsProcessTransformer;
import com.torlanex.scaffold.keel.ui.activity.ArchActivity;
import com.torlanex.scaffold.keel.viewmodel.ArchAndroidViewModel;
import com.torlanex.scaffold.navbar.ScaffoldNavbarView;
import com.torlanex.signimpl.R;
import com.torlanex.signimpl.databinding.ActivitySignTrackBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 上班轨迹：某人某天（date_time）在考勤组（AttendanceId）的轨迹点，标在地图上并按时间列出。
 */
@Route(path = "/sign_impl/newtrack")
public class SignTrackActivity extends ArchActivity<ArchAndroidViewModel> {

    private MapView mapView;
    private LinearLayout pointList;

    @Override
    protected ArchAndroidViewModel createViewModel() {
        return new ViewModelProvider(this).get(ArchAndroidViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySignTrackBinding binding = ActivitySignTrackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ScaffoldNavbarView titleLayout = binding.titleLayout;
        titleLayout.setNavbarTitleText(getIntent().getStringExtra("date_time") + " 上班轨迹");
        titleLayout.setOnNavbarLeftClickListener(v -> finish());
        mapView = binding.mapView;
        pointList = binding.llPoints;
        // The MapView needs onCreate with the saved state before its map is used; loadTrack comes
        // after it, so the map exists when results arrive.
        mapView.onCreate(savedInstanceState);
        loadTrack();
    }

    private void loadTrack() {
        Map<String, Object> map = new HashMap<>();
        // String.valueOf turns a missing extra into the text "null", so every key is present in
        // the query.
        map.put("class_type", String.valueOf(getIntent().getStringExtra("class_type")));
        map.put("group_id", String.valueOf(getIntent().getStringExtra("group_id")));
        map.put("uid", String.valueOf(getIntent().getStringExtra("uid")));
        map.put("attendance_group_id", String.valueOf(getIntent().getStringExtra("AttendanceId")));
        map.put("date_time", String.valueOf(getIntent().getStringExtra("date_time")));
        // subscribeOn puts the request on an IO thread, and observeOn delivers the result on the
        // main thread, where showTrack touches views.
        mViewModel.addDisposable(ApiManager.getAnnotationApiService(NApiOfSign.class).getTrack(map)
                .subscribeOn(Schedulers.io())
                .compose(new LoadingCountProcessTransformer<>(mViewModel))
                .compose(new SystemExceptionTipsProcessTransformer<>(mViewModel, "", false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // A failed or empty response leaves the map and list untouched; the error
                    // callback does nothing, so a failed request shows no points.
                    if (resp.success() && resp.data != null) {
                        showTrack(resp.data);
                    }
                }, throwable -> {
                }));
    }

    private void showTrack(List<TrackPointBean> points) {
        pointList.removeAllViews();
        for (TrackPointBean point : points) {
            // LatLng takes latitude first.
            LatLng latLng = new LatLng(point.getLat(), point.getLng());
            mapView.getMap().addMarker(new MarkerOptions().position(latLng));
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_text_row, pointList, false);
            // A null address shows as an empty string after the formatted time and two spaces.
            item.setText(SignClientUtil.getDateToString(point.getTime()) + "  " + (point.getAddr() == null ? "" : point.getAddr()));
            pointList.addView(item);
        }
        // With no points, the camera stays where the map placed it.
        if (!points.isEmpty()) {
            // The last point in server order becomes the camera target, e.g. three points centre
            // on the third.
            TrackPointBean last = points.get(points.size() - 1);
            mapView.getMap().animateCamera(CameraUpdateFactory.newLatLng(new LatLng(last.getLat(), last.getLng())));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle override forwards the matching callback to the MapView after super, so
        // the map runs its own resume, pause, save and destroy steps.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
