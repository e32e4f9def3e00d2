/*
 * Shows one watermarked image full screen and lets the user save or share it. onCreate inflates
 * the binding, initView wires the back, save and share views to onClick, and initData builds
 * picUrl from the "picUrl" intent extra and loads it into the image view. Save hands picUrl to
 * LoadImageUtil.saveUrlPic; share downloads the image as a file through Glide, copies it with
 * SavaPicDialog.saveExternalDirectory, has the copy scanned and opens the system share chooser.
 */
package com.jz.sign.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.ImmersionBar;
import com.torlanex.scaffold.keel.ui.activity.ArchActivity;
import com.torlanex.scaffold.popup.toast.PowerfulToast;
import com.torlanex.signimpl.R;
import com.torlanex.signimpl.databinding.SignInActivityLookWaterPicBinding;
import com.jz.common.utils.ImageLoaderUtils;
import com.jz.common.utils.OpenFileUtil;
import com.jz.sign.dialog.SavaPicDialog;
import com.jz.sign.utils.LoadImageUtil;
import com.jz.sign.viewmodel.SignInManageModel;

import java.io.File;

/**
 * 查看水印照片的界面
 */
@Route(path = "/sign_impl/look_water_pic")
public class LookWaterPicActivity extends ArchActivity<SignInManageModel> implements View.OnClickListener {
  private SignInActivityLookWaterPicBinding mViewBinding;
  private String picUrl;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mViewBinding = SignInActivityLookWaterPicBinding.inflate(getLayoutInflater());
    setContentView(mViewBinding.getRoot());
    initView();
    initData();
  }
  
  @Override
  public ImmersionBar createImmersionBar() {
    return ImmersionBar.with(this)
        .transparentStatusBar()
        .statusBarDarkFont(true)
        .navigationBarColor(R.color.scaffold_ffffffff)
        .navigationBarDarkIcon(true);
  }
  
  private void initView() {
    ImmersionBar.with(this)
        .titleBar(findViewById(R.id.cl_br))
        .init();
    mViewBinding.tvBack.setOnClickListener(this);
    mViewBinding.waterSaveLinear.setOnClickListener(this);
    mViewBinding.waterShareLinear.setOnClickListener(this);
  }
  
  private void initData() {
    // 先判断下URL 有没有http
    if (getIntent().getStringExtra("picUrl") != null) {
      if (getIntent().getStringExtra("picUrl").contains("http")) {
        picUrl = getIntent().getStringExtra("picUrl");
      } else {
        picUrl = "https://cdn.example/" + getIntent().getStringExtra("picUrl");
      }
    }
    ImageLoaderUtils.loadGlideUrlForImage(this, picUrl,
        mViewBinding.lookWaterPic);
  }
  
  @Override
  protected SignInManageModel createViewModel() {
    return new ViewModelProvider(this).get(SignInManageModel.class);
  }
  
  @Override
  public void onClick(View v) {
    // Reports the click to the analytics agent before branching on the view id.
    VdsAgent.onClick(this, v);
    if (v.getId() == R.id.water_save_linear) {
      LoadImageUtil.saveUrlPic(this, picUrl);
      
    } else if (v.getId() == R.id.water_share_linear) {
      saveUrlPic(this, picUrl);
      
    } else if (v.getId() == R.id.tv_back) {
      // 点击返回 关闭
      finish();
    }
  }
  
  /**
   * The download is asynchronous, so the return statement yields the array's current value, which
   * is still null while the load is pending. The one-element array lets the anonymous callback
   * write the file, since captured locals must be effectively final.
   */
  private File saveUrlPic(final Context context, String url) {
    final File[] imageFileByGlide = new File[1];
    Glide.with(context)
        .asFile()
        .load(url)
        .into(new CustomTarget<File>() {
          // Runs once Glide has the image as a local file; the copy from saveExternalDirectory is
          // scanned and then shared, while a null copy shows a failure toast instead.
          @Override
          public void onResourceReady(File resource, Transition<? super File> transition) {
            // 缓存图片，返回值为缓存路径
            imageFileByGlide[0] = SavaPicDialog.saveExternalDirectory(resource);
            //扫描文件
            if (imageFileByGlide[0] != null) {
              SavaPicDialog.sanFile(context, imageFileByGlide[0]);
            }
            if (imageFileByGlide[0] != null) {
              //启动系统分享控件
              Intent intentShareFile = OpenFileUtil.getPicFileIntent(imageFileByGlide[0]);
              startActivity(Intent.createChooser(intentShareFile, "图片分享"));
            } else {
              PowerfulToast.instance().showShortToast(LookWaterPicActivity.this, "图片文件获取失败", -2);
            }
          }
          
          // The target holds no view or drawable, so there is nothing to release when the load is
          // cleared.
          @Override
          public void onLoadCleared(Drawable placeholder) {
          }
          
          // On failure neither the share sheet nor a toast appears; only the base CustomTarget
          // handling runs.
          @Override
          public void onLoadFailed(Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
          }
        });
    return imageFileByGlide[0];
  }
}
