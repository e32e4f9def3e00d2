/*
 * Shows a work group's invitation QR code and lets the user save it to the gallery or share it.
 * preActive reads the intent extras first, then builds an invitation link and renders it into a QR
 * bitmap on the io thread. The save button asks for storage permission, takes a screenshot of the
 * card layout and writes it as a PNG into DCIM. Both RxJava chains are registered with the view
 * model under string keys so they are disposed with it. isSave makes repeated save taps only show
 * the success notice again.
 */
package com.dortario.mvvm.laborteam.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dortario.application.UclientApplication;
import com.dortario.dialog.CustomShareDialog;
import com.dortario.mvvm.laborteam.viewmodel.LaborTeamViewModel;
import com.dortario.mvvm.receive_payment.bean.GroupIdBean;
import com.dortario.util.AppUtils;
import com.dortario.util.BackGroundUtil;
import com.dortario.util.CommonMethod;
import com.dortario.util.DensityUtils;
import com.google.zxing.client.android.scanner.QRCodeUtil;
import com.torlanex.jgj.corporate.databinding.ActivityLabourGroupQrCodeBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.base.dialog.SavaPicDialog;
import com.jz.basic.tools.permissionx.listener.PermissionResultListener;
import com.jz.basic.tools.permissionx.XPermissionUtils;
import com.torlanex.library.core.base.BaseActivity;
import com.jz.workspace.bean.Share;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.List;

public class LabourGroupQrActivity extends BaseActivity<ActivityLabourGroupQrCodeBinding, LaborTeamViewModel> {

    /**
     * Member count shown in parentheses after the group name; initIntent defaults it to 1 when the
     * extra is absent.
     */
    private int numberCount;

    private Share shareInfo;//分享内容

    /**
     * Becomes true after a successful save, so later taps skip writing another file; a failed save
     * sets it back to false so the user can retry.
     */
    private boolean isSave;

    /**
     * The extra keys here must match the ones initIntent reads. groupIcons is cast to
     * Serializable, so the list passed in must really implement it (ArrayList does), or the cast
     * throws.
     */
    public static void actionStart(Activity activity, String groupId, String groupName, String classType,
                                   List<String> groupIcons, Share shareInfo, int numberCount) {
        Intent intent = new Intent(activity, LabourGroupQrActivity.class);
        intent.putExtras(GroupIdBean.createBundle(groupId, groupName, classType, null));
        intent.putExtra("number_count", numberCount);
        intent.putExtra("GROUP_HEAD_IMAGE", (Serializable) groupIcons);
        intent.putExtra("BEAN", shareInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void preActive() {
        // initIntent must run before createQRCode because the link is built from shareInfo and the
        // view model's class type.
        initIntent();
        createQRCode();
        NavigationRightTitleBinding titleBinding = NavigationRightTitleBinding.bind(mViewBinding.getRoot());
        titleBinding.title.setText("添加二维码");
        setOnClick(mViewBinding.tvSaveLocal, mViewBinding.tvSaveWechat);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mViewBinding.tvSaveLocal) {
            // The image goes to public DCIM storage, so saveLocal runs only from the granted
            // callback; a denial does nothing.
            XPermissionUtils.getInstance().getPermission(this, new PermissionResultListener() {
                @Override
                public void GrantedPermission() {
                    saveLocal();
                }

                @Override
                public void DeniedPermission() {

                }
            }, XPermissionUtils.getInstance().getExternalStorageInfo(), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else if (v == mViewBinding.tvSaveWechat) {
            CustomShareDialog dialog = new CustomShareDialog(this, true, shareInfo, true, false);
            dialog.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // The window is dimmed to half alpha while the share popup is shown.
            BackGroundUtil.backgroundAlpha(LabourGroupQrActivity.this, 0.5f);
        }
    }

    @Override
    protected void dataObserve() {

    }

    @Override
    protected void subscribeObserver() {

    }

    private void saveLocal() {
        // Once a save has succeeded, the screenshot is not taken again.
        if (isSave) {
            CommonMethod.makeNoticeLong(getApplicationContext(), "已保存到手机相册", true);
            return;
        }
        // Before the screenshot, the label is switched to the bare group name without the count.
        // Every exit path of the chain then restores "name(count)" through setGroupName.
        mViewBinding.laborGroupName.setText(mViewModel.getGroupIdBean().getGroupName());
        mViewModel.showLoadingUI(true);
        // The callable is subscribed on the main thread because drawing the view has to happen
        // there. The bitmap then moves to io for the file work and back to main for the UI
        // updates.
        mViewModel.addDisposable("saveLocal", Observable.fromCallable(() -> takeScreenShot(mViewBinding.laborLayout))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(bitmap -> {
                    File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                    if (!appDir.exists()) {
                        appDir.mkdir();
                    }
                    // A millisecond-based name gives each save its own file.
                    String saveFileName = System.currentTimeMillis() + ".png";
                    File file = new File(appDir.getAbsolutePath() + File.separator + saveFileName);
                    if (!file.exists()) {
                        file.delete();
                    }
                    // setGroupName only posts to the label, so calling it from the io thread
                    // defers the text change to the main thread.
                    setGroupName();
                    savePic(bitmap, file);
                    //保存图片进相册中
                    SavaPicDialog.sanFile(LabourGroupQrActivity.this, file);
                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    setGroupName();
                    mViewModel.showLoadingUI(false);
                    CommonMethod.makeNoticeLong(getApplicationContext(), "已保存到手机相册", true);
                    isSave = true;
                }, throwable -> {
                    setGroupName();
                    mViewModel.showLoadingUI(false);
                    CommonMethod.makeNoticeLong(LabourGroupQrActivity.this, "保存失败!", false);
                    isSave = false;
                }));
    }

    private void setGroupName() {
        if (mViewBinding == null) {
            return;
        }
        // Posting instead of setting text lets callers on any thread use this method; for example,
        // group "A" with count 12 shows "A(12)". The null check above covers calls that arrive
        // after the binding is gone.
        mViewBinding.laborGroupName.post(() -> mViewBinding.laborGroupName.setText(
                String.format("%s(%d)", mViewModel.getGroupIdBean().getGroupName(), numberCount)));
    }

    private void initIntent() {
        mViewModel.initGroupIdClassType(getIntent());
        // The view model reads the group identity from the intent first, because the label and the
        // link both depend on it.
        numberCount = getIntent().getIntExtra("number_count", 1);
        shareInfo = (Share) getIntent().getSerializableExtra("BEAN");
        List<String> groupIcons = (List<String>) getIntent().getSerializableExtra("GROUP_HEAD_IMAGE");
        setGroupName();
        mViewBinding.laborMemberIcons.setImagesData2(groupIcons);
        // The default group head is shown only when the icon list is null or empty.
        mViewBinding.imgDefaultGrouphead.setVisibility(groupIcons == null || groupIcons.isEmpty() ? View.VISIBLE : View.GONE);
        mViewBinding.te.setText("分享二维码到微信群\n让工人长按识别，加入项目班组");
    }

    /*根据字串生成二维码图片*/
    public void createQRCode() {
        // The QR image is written to one fixed file in internal storage, overwritten on each call,
        // and decoded back on the main thread. Observable.just evaluates
        // generateScanCodeForGroupTeam immediately on the calling thread; only createQRImage runs
        // on io.
        String savePath = new File(getFilesDir(), "qr_temp_pic.jpg").getAbsolutePath();
        mViewModel.addDisposable("createQRCode", Observable.just(generateScanCodeForGroupTeam())
                .map(s -> {
                    // The 274dp side is converted to pixels; on a device with density 3 the image
                    // is 822×822.
                    int size = DensityUtils.dp2px(this, 274);
                    return QRCodeUtil.createQRImage(s, size, size, null, savePath);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    setGroupName();
                    // createQRImage reports success as a boolean. Both false and an error close
                    // the screen, because without the code it has nothing to show.
                    if (aBoolean) {
                        Bitmap bitmap = BitmapFactory.decodeFile(savePath);
                        mViewBinding.laborQrCode.setImageBitmap(bitmap);
                    } else {
                        CommonMethod.makeNoticeLong(LabourGroupQrActivity.this, "二维码获取失败!", false);
                        finish();
                    }
                }, throwable -> {
                    CommonMethod.makeNoticeLong(LabourGroupQrActivity.this, "二维码获取失败!", false);
                    finish();
                }));
    }

    /*扫一扫进班组*/
    private String generateScanCodeForGroupTeam() {
        // Builds one of two link forms. With a share bean, its URL is used (prefixed with a fixed
        // share host when it lacks "http"), followed by the inviter uid, the time in seconds, the
        // department for the "company" type, the avatar and the app version. Without one, a fixed
        // endpoint gets the inviter, time, class_type and a group or team id. The time makes the
        // content differ on each call.
        StringBuilder contentBuilder = new StringBuilder();
        if (shareInfo != null) {
            contentBuilder.append(shareInfo.getUrl().contains("http") ? shareInfo.getUrl() : "https://share.example/" + shareInfo.getUrl());
            contentBuilder.append("&inviter_uid=");
            contentBuilder.append(UclientApplication.getUid());
            contentBuilder.append("&time=");
            contentBuilder.append(System.currentTimeMillis() / 1000);
            if ("company".equals(mViewModel.getClassType())) {
                contentBuilder.append("&department_id=");
                contentBuilder.append(shareInfo.getProjectId());
            }
            contentBuilder.append("&avatar=");
            contentBuilder.append(UclientApplication.getHeadPic());
            contentBuilder.append("&appVerNum=");
            contentBuilder.append(AppUtils.getVersionName(this));
        } else {
            contentBuilder.append("https://api.example/v2/Qrcode/createQrCode?");
            contentBuilder.append("inviter_uid=");
            contentBuilder.append(UclientApplication.getUid());
            contentBuilder.append("&time=");
            contentBuilder.append(System.currentTimeMillis() / 1000);
            contentBuilder.append("&class_type=");
            contentBuilder.append(mViewModel.getClassType());
            if ("company".equals(mViewModel.getClassType()) && shareInfo != null) {
                contentBuilder.append("&department_id=");
                contentBuilder.append(shareInfo.getProjectId());
            }
            // "team" uses team_id; any other class type, including null, uses group_id. The value
            // comes from the "group_id" intent extra.
            contentBuilder.append("team".equals(mViewModel.getClassType()) ? "&team_id=" : "&group_id=");
            contentBuilder.append(getIntent().getStringExtra("group_id"));
            contentBuilder.append("&appVerNum=");
            contentBuilder.append(AppUtils.getVersionName(this));
        }
        return contentBuilder.toString();
    }

    /* 获取截图工具类 */
    public static Bitmap takeScreenShot(ConstraintLayout view) {
        // The view's measured size is used, so the layout must already have been measured; a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // RGB_565 has no alpha, so the background is filled with light grey first; otherwise
        // transparent areas would turn black.
        canvas.drawColor(Color.parseColor("#f7f8f9"));
        view.draw(canvas);
        return bitmap;
    }

    /*生成图片 保存在指定目录*/
    private static void savePic(Bitmap b, File f) throws Exception {
        // Exceptions propagate to the caller's Rx error handler. The finally block closes the
        // stream only if opening it succeeded.
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            // PNG is lossless, so the quality value of 100 does not change the output.
            b.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
        } finally {
            if (fos != null) {
                fos.close();
            }
        }
    }
}
