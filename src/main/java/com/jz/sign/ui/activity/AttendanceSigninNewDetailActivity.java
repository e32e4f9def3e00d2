/*
 * Shows the details of one attendance sign-in: time, address, a map marker, a watermark photo,
 * remark photos, who signed on someone's behalf, and a link to the movement track. onCreate reads
 * the group info and sign-in id from the intent, asks SignInManageModel for the detail, and fills
 * the views in initData each time the model's LiveData emits. The AMap map view and the Transferee
 * image viewer belong to this activity, so lifecycle callbacks are forwarded to the map view and
 * the viewer is destroyed with the screen. When the "show_track_dialog" extra is true, location
 * permission is requested and, if granted, GdTrackUtil starts tracking with the current group's
 * ids.
 */
package com.jz.sign.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.hitomi.tilibrary.transfer.Transferee;
import com.torlanex.scaffold.keel.ui.activity.ArchActivity;
import com.torlanex.scaffold.popup.toast.PowerfulToast;
import com.torlanex.signimpl.R;
import com.torlanex.signimpl.databinding.SignInLayoutSignAttendanceDetailBinding;
import com.jz.basic.tools.permissionx.XPermissionUtils;
import com.jz.basic.tools.permissionx.bean.PermissionBean;
import com.jz.basic.tools.permissionx.listener.PermissionResultListener;
import com.jz.common.utils.ImageLoaderUtils;
import com.jz.common.utils.WorkspacePermissionUtils;
import com.jz.sign.adapter.CheckHistoryImageAdapter;
import com.jz.sign.bean.LaborGroupInfo;
import com.jz.sign.bean.SignInDetailBean;
import com.jz.sign.interfaceutils.OnSquaredImageRemoveClick;
import com.jz.sign.utils.LoadImageUtil;
import com.jz.sign.utils.SignClientUtil;
import com.jz.sign.utils.gd.GdTrackUtil;
import com.jz.sign.viewmodel.SignInManageModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AttendanceSigninNewDetailActivity extends ArchActivity<SignInManageModel> implements OnSquaredImageRemoveClick {

    /**
     * Map taken from the binding's map view in initMap; initData later moves its camera and adds
     * the sign-in marker to it.
     */
    protected AMap              aMap;

    /**
     * Full-screen image viewer used when a remark photo is tapped; released in onDestroy.
     */
    protected Transferee        transferee;
    private SignInLayoutSignAttendanceDetailBinding mViewBinding;
    private AttendanceSigninNewDetailActivity    mActivity;
    /**
     * Group info read from the "BEAN1" extra in getSignDetail; the tracking start, the detail
     * request and the track page route all take their ids from it.
     */
    private LaborGroupInfo laborGroupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = SignInLayoutSignAttendanceDetailBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        // The map view needs the saved state passed to its own onCreate before the map is fetched
        // in initMap.
        mViewBinding.amapView.onCreate(savedInstanceState);
        initView();
        initMap();
        getSignDetail();
        // getSignDetail closes the screen when the group is missing; nothing below may run then.
        if (isFinishing()) return;
        subscribeObserver();
        // Defaults to false, so tracking only starts when the caller explicitly asks for it.
        boolean show_track_dialog = getIntent().getBooleanExtra("show_track_dialog", false);
        showTrackDialog(show_track_dialog);
    }


    /**
     * Fetches the map only once, turns off the zoom buttons and rotation, and zooms to level 16 so
     * the marker placed later is shown at street scale.
     */
    public void initMap() {
        if (aMap == null) {
            aMap = mViewBinding.amapView.getMap();
        }
        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(false);
        mUiSettings.setRotateGesturesEnabled(false);//旋转屏蔽
        aMap.animateCamera(CameraUpdateFactory.zoomTo(16));


    }

    public void initView() {
        mActivity = this;
        mViewBinding.titleLayout.setNavbarTitleText(R.string.sign_in_detail);
        transferee = Transferee.getDefault(this);
        mViewBinding.titleLayout.setOnNavbarLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Does nothing unless is_open is true; laborGroupInfo is non-null here because onCreate
     * returns before this call when the screen is finishing.
     */
    private void showTrackDialog(boolean is_open) {
        if (is_open) {
            // Tracking starts only from the granted callback, so a denial leaves it off and shows
            // a toast instead.
            PermissionBean person = XPermissionUtils.getInstance().getLocationInfo();
            XPermissionUtils.getInstance().getLoactionPermission(AttendanceSigninNewDetailActivity.this, person, new PermissionResultListener() {
                @Override
                public void GrantedPermission() {
                    //添加监控
                    GdTrackUtil.getInstance(getApplicationContext())
                            .startTrack(
                                    laborGroupInfo.getGroup_id(),                 //当前班组id
                                    laborGroupInfo.getClass_type(),               //当前班组类型
                                    laborGroupInfo.getPro_id(),                  //当前项目id
                                    getIntent().getStringExtra("AttendanceId"),   //考勤id
                                    laborGroupInfo.getCompany_id(),
                                    WorkspacePermissionUtils.INSTANCE.getUid());

                }

                @Override
                public void DeniedPermission() {
                    PowerfulToast.instance().showShortToast(AttendanceSigninNewDetailActivity.this, "请开启定位权限后使用", -1);
                }
            });
        }
    }

    public void getSignDetail() {
        // A missing "sign_in_id" extra falls back to 0, so the request is sent with the id "0".
        String sign_in_id = String.valueOf(getIntent().getIntExtra("sign_in_id", 0));
        laborGroupInfo = (LaborGroupInfo) getIntent().getSerializableExtra("BEAN1");
        // The screen needs both the group info and its class type, because the detail request and
        // the track page depend on them.
        if (laborGroupInfo == null || TextUtils.isEmpty(laborGroupInfo.class_type)) {
            PowerfulToast.instance().showShortToast(AttendanceSigninNewDetailActivity.this, "班组信息不能为空", -2);
            finish();
            return;
        }
        // The result arrives asynchronously through getSignInDetailData, which subscribeObserver
        // binds to initData.
        mViewModel.getSignInDetail(sign_in_id, laborGroupInfo.getClass_type(), laborGroupInfo.getGroup_id());
    }

    public void subscribeObserver() {
        mViewModel.getSignInDetailData().observe(this, bean -> {
            initData(bean);
        });
    }

    /**
     * Fills every section from one detail bean; a bean without sign_info leaves the layout
     * untouched.
     */
    public void initData(final SignInDetailBean bean) {
        if (bean.getSign_info() == null) return;
        mViewBinding.tvTime.setText(getTimeStartStr(bean.getSign_info().getSign_time()));
        mViewBinding.tvAddress.setText(bean.getSign_info().getSign_addr() + bean.getSign_info().getSign_addr_detail());
        if (!TextUtils.isEmpty(bean.getSign_info().getCoordinate())) {
            mViewBinding.amapView.setVisibility(View.VISIBLE);
            // The coordinate string is read as longitude first, then latitude: coordinate[1]
            // becomes the LatLng latitude, so "116.4,39.9" places the marker at latitude 39.9,
            // longitude 116.4.
            String[] coordinate = bean.getSign_info().getCoordinate().split(",");
            double lat = Double.parseDouble(coordinate[0]);
            double lng = Double.parseDouble(coordinate[1]);
            addMarker(lng, lat);
            LatLng cameraPosition = new LatLng(lng, lat);
            aMap.animateCamera(CameraUpdateFactory.newLatLng(cameraPosition));
            // Gestures are disabled after centring, so the map stays a fixed preview of the
            // sign-in spot.
            aMap.getUiSettings().setAllGesturesEnabled(false);
        } else {
            mViewBinding.amapView.setVisibility(View.GONE);
        }
        // The track button is shown only when has_trace is exactly 1.
        if (bean.getHas_trace() == 1) {
            mViewBinding.lookTracks.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.lookTracks.setVisibility(View.GONE);
        }
        //水印
        if (!TextUtils.isEmpty(bean.getSign_info().getWater_mark_pic())) {
            mViewBinding.waterImageLinear.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadGlideUrlForImage(this, bean.getSign_info().getWater_mark_pic(), mViewBinding.waterImage);
            // Tapping the watermark opens the dedicated viewer page with the same picture URL.
            mViewBinding.waterImage.setOnClickListener(view -> {
                ARouter.getInstance().build("/sign_impl/look_water_pic").withString("picUrl", bean.getSign_info().getWater_mark_pic()).navigation(AttendanceSigninNewDetailActivity.this);
            });
        } else {
            mViewBinding.waterImageLinear.setVisibility(View.GONE);
        }
        // Out-of-office sign-ins (outwork 1) get the "(外勤)" suffix; any sign_type other than
        // SIGN_START is labelled as an end-of-work sign-in.
        if (bean.getSign_info().getOutwork() == 1) {
            mViewBinding.tvSignType.setText(bean.getSign_info().getSign_type() == SignClientUtil.SIGN_START ? "上班签到 (外勤)" : "下班签到 (外勤)");
        } else {
            mViewBinding.tvSignType.setText(bean.getSign_info().getSign_type() == SignClientUtil.SIGN_START ? "上班签到" : "下班签到");
        }
        // The on-behalf row appears only when an agent with a non-empty real name is present.
        if (bean.getAgent_user_info() == null || TextUtils.isEmpty(bean.getAgent_user_info().getReal_name())) {
            mViewBinding.helpSignInLinear.setVisibility(View.GONE);
        } else {
            mViewBinding.helpSignInLinear.setVisibility(View.VISIBLE);
            mViewBinding.tvHelpSignInName.setText("班组长" + bean.getAgent_user_info().getReal_name() + "代签到");
        }
        //备注
        mViewBinding.reaEdmark.setVisibility(TextUtils.isEmpty(bean.getSign_info().getRemark()) && (bean.getSign_info().getImage_list() == null || bean.getSign_info().getImage_list().size() <= 0) ? View.GONE : View.VISIBLE);
        mViewBinding.txtRemark.setText(bean.getSign_info().getRemark());
        mViewBinding.reaPhotos.setVisibility(bean.getSign_info().getImage_list() == null || bean.getSign_info().getImage_list().size() <= 0 ? View.GONE : View.VISIBLE);
        if (bean.getSign_info().getImage_list() != null && bean.getSign_info().getImage_list().size() > 0) {

            final CheckHistoryImageAdapter nineGridAdapter = new CheckHistoryImageAdapter(mActivity, bean.getSign_info().getImage_list());
            mViewBinding.nglImages.setAdapter(nineGridAdapter);
            mViewBinding.nglImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // The list is rebuilt on each tap, so the viewer opens at the tapped position
                    // with the full set of network image URLs.
                    List<String> imageList = LoadImageUtil.initialize().getImageNetWorkList(bean.getSign_info().getImage_list());
                    LoadImageUtil.initialize().loadGridViewImage(mActivity, transferee, position, imageList, mViewBinding.nglImages, R.id.image, false);
                }
            });
        }
        mViewBinding.lookTracks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/sign_impl/newtrack")
                        .withString("class_type", laborGroupInfo.getClass_type())
                        .withString("group_id", laborGroupInfo.getGroup_id())
                        .withString("company_id", laborGroupInfo.getCompany_id())
                        .withString("uid", getIntent().getStringExtra("uid"))
                        .withString("AttendanceId", getIntent().getStringExtra("AttendanceId")) //考勤id
                        .withString("date_time", getTimeStartStr(bean.getBelong_sign_time()).substring(0, 11))
                        .withString("pro_id", laborGroupInfo.getPro_id())
                        .withString("type", getIntent().getStringExtra("type"))
                        .navigation();
            }
        });
    }

    /**
     * The input is in seconds and is multiplied by 1000 for Date; the pattern uses the device's
     * default time zone, and "--:--" is returned if formatting throws.
     */
    public String getTimeStartStr(long time) {
        String timeStr = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        try {
            Date d = new Date(time * 1000L);
            timeStr = format.format(d);
        } catch (Exception e) {
            timeStr = "--:--";
        }
        return timeStr;
    }

    /**
     * 地图添加Marker的方法
     */
    public void addMarker(double lng, double lat) {
        // The marker uses the same swapped-order LatLng as the camera in initData, so both point
        // at the same spot.
        aMap.addMarker(new MarkerOptions()
                .position(new LatLng(lng, lat))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.sign_in_icon_gcoding))));
    }

    @Override
    protected SignInManageModel createViewModel() {
        // The model is scoped to this activity, so a configuration change gets the same instance
        // and its LiveData back.
        return new ViewModelProvider(this).get(SignInManageModel.class);
    }


    @Override
    public void remove(int p) {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view keeps its own state in the bundle alongside the activity's.
        mViewBinding.amapView.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The map view does not follow the activity lifecycle on its own, so resume, pause and
        // destroy are each passed on to it.
        mViewBinding.amapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mViewBinding.amapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The viewer is created in initView, which runs before getSignDetail can finish the
        // screen, but the check still covers a destroy without it.
        if (transferee != null) {
            transferee.destroy();
        }
        mViewBinding.amapView.onDestroy();
    }
}
