/*
 * Shows a team's or company's QR card: the group name, "共N人", and a QR code for the share URL. The
 * code is generated with QRCodeUtil into a fixed file in the app's files directory, then decoded
 * from that file into the ImageView.
 */
package com.dortario.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dortario.util.DensityUtils;
import com.google.zxing.client.android.scanner.QRCodeUtil;
import com.jz.workspace.bean.Share;
import com.torlanex.jgj.corporate.R;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * 班组、企业的二维码名片，二维码内容为分享链接
 */
public class TeamGroupQrCodeActivity extends BaseActivity {

    public static void actionStart(Activity activity, String groupName, String groupId, String classType,
                                   List<String> headPics, Share shareInfo, int membersNum) {
        // Same as the full form with a null logo.
        actionStart(activity, groupName, groupId, classType, headPics, shareInfo, membersNum, null);
    }

    public static void actionStart(Activity activity, String groupName, String groupId, String classType,
                                   List<String> headPics, Share shareInfo, int membersNum, String logo) {
        Intent intent = new Intent(activity, TeamGroupQrCodeActivity.class);
        intent.putExtra("group_name", groupName);
        intent.putExtra("group_id", groupId);
        intent.putExtra("class_type", classType);
        // The cast throws ClassCastException unless the list object itself implements
        // Serializable, as ArrayList does.
        intent.putExtra("GROUP_HEAD_IMAGE", (Serializable) headPics);
        intent.putExtra("BEAN", shareInfo);
        intent.putExtra("number_count", membersNum);
        intent.putExtra("logo", logo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.features_activity_team_group_qr_code);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_qr_group_name)).setText(intent.getStringExtra("group_name"));
        ((TextView) findViewById(R.id.tv_qr_member_num)).setText("共" + intent.getIntExtra("number_count", 0) + "人");
        Share share = (Share) intent.getSerializableExtra("BEAN");
        // Without a share URL, the name and count still show but no QR image is drawn.
        if (share == null || share.getUrl() == null) {
            return;
        }
        // A fixed name, so each opening overwrites the previous image.
        String savePath = new File(getFilesDir(), "team_qr_temp_pic.jpg").getAbsolutePath();
        // Square side of 274dp; at density 3 that is about 822 px.
        int size = DensityUtils.dp2px(this, 274);
        // The file is decoded only when createQRImage reports success; otherwise the image view
        // stays empty.
        if (QRCodeUtil.createQRImage(share.getUrl(), size, size, null, savePath)) {
            ((ImageView) findViewById(R.id.img_qr_code)).setImageBitmap(BitmapFactory.decodeFile(savePath));
        }
    }
}
