/*
 * Starts one sign-in location request in onCreate. The listener turns each fix into a PoiItem held
 * in located and writes its snippet into both the editable name and the detail view. sure() builds
 * the returned item from that point plus the typed or located name, and onDestroy releases the
 * location client.
 */
package com.dortario.mvvm.statistics.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.PoiItem;
import com.dortario.util.CommonMethod;
import com.jz.sign.utils.LocationUtils;
import com.torlanex.jgj.corporate.R;

/**
 * Picks an address at the current location. The title comes from the "title" extra; the place
 * name may be edited. The address goes back to the caller as a PoiItem under "BEAN".
 */
public class SetSignAddressActivity extends AppCompatActivity {

    private LocationUtils locationUtils;
    /**
     * The last converted fix. It stays null until a fix arrives, and a failed fix sets it back to
     * null, which makes sure() refuse to return.
     */
    private PoiItem located;
    private EditText etName;
    private TextView tvDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_sign_address);
        ((TextView) findViewById(R.id.set_sign_address_title)).setText(getIntent().getStringExtra("title"));
        etName = findViewById(R.id.set_sign_address_name);
        tvDetail = findViewById(R.id.set_sign_address_detail);
        findViewById(R.id.set_sign_address_sure).setOnClickListener(v -> sure());
        locationUtils = new LocationUtils(this);
        // Each callback overwrites located and both text views, so a later fix replaces any name
        // the user has already typed.
        locationUtils.setListener(aMapLocation -> {
            located = LocationUtils.Companion.conversionToPoiItem(aMapLocation);
            // A null conversion means there is no usable point, so the views keep their earlier
            // text and a hint about location permission is shown.
            if (located == null) {
                CommonMethod.makeNoticeShort(this, "定位失败，请检查定位权限", false);
                return;
            }
            etName.setText(located.getSnippet());
            tvDetail.setText(located.getSnippet());
        });
        // The AMap SignIn purpose is passed so the client is set up for sign-in.
        locationUtils.startLocation(AMapLocationClientOption.AMapLocationPurpose.SignIn);
    }

    /**
     * Only a located address can be returned: its point is the project's coordinate.
     */
    private void sure() {
        // A tap before the first fix only shows a wait hint and keeps the screen open.
        if (located == null) {
            CommonMethod.makeNoticeShort(this, "正在定位，请稍后", false);
            return;
        }
        String name = etName.getText().toString().trim();
        // The trimmed typed name wins unless it is blank. For example, an empty field gives a
        // title and snippet that both equal the located snippet. The poi id is left empty.
        PoiItem poiItem = new PoiItem("", located.getLatLonPoint(), TextUtils.isEmpty(name) ? located.getSnippet() : name, located.getSnippet());
        Intent intent = new Intent();
        intent.putExtra("BEAN", poiItem);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases the location client that onCreate created and started.
        locationUtils.destroy();
        super.onDestroy();
    }
}
