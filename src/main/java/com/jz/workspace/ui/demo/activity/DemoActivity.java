/*
 * Screen that wires several entry points for manual use: a referral-user picker, a multi-select
 * role dialog and a field that opens an H5 page. preActive reads the intent through the view
 * model, registers the image loader and attaches the listeners. dataObserve requests remote group
 * info, and subscribeObserver observes the result with a handler that does nothing. mViewBinding
 * is assigned only in getContentView, and preActive dereferences it, so getContentView must
 * already have run.
 */
package com.jz.workspace.ui.demo.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.workspaceimpl.databinding.WorkspaceDemoActivityBinding;
import com.jz.common.i.IUserInfoProvider;
import com.jz.common.manager.ActionStartCommon;
import com.jz.filemanager.common.FileManagerHelper;
import com.jz.filemanager.listener.FileImageLoaderListener;
import com.jz.workspace.base.WorkSpaceBaseActivity;
import com.jz.workspace.ui.companystructure.activity.ChooseReferralUserActivity;
import com.jz.workspace.ui.demo.viewmodel.DemoViewModel;
import com.jz.workspace.ui.dialog.CompanyRoleDialog;

import java.io.File;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(WorkSpaceBaseActivity.class)
public class DemoActivity extends Hilt_DemoActivity<DemoViewModel> {

  private String inputContent;

  private WorkspaceDemoActivityBinding mViewBinding;

  @Override
  protected DemoViewModel createViewModel() {
    return new ViewModelProvider(this).get(DemoViewModel.class);
  }

  @Override
  protected View getContentView() {
    mViewBinding = WorkspaceDemoActivityBinding.inflate(getLayoutInflater());
    return mViewBinding.getRoot();
  }


  @Override
  public void preActive() {
    mViewModel.initGroupIdClassType(getIntent());
    mViewBinding.titleLayout.setOnNavbarLeftClickListener(v -> {
      VdsAgent.lambdaOnClick(v);
      finish();
    });

    // Registers Glide as the image loader on the FileManagerHelper singleton, replacing the loader
    // each time this screen opens.
    FileManagerHelper.getInstance().init(new FileImageLoaderListener() {
      @Override
      public void loadImage(ImageView imageView, File imagePath) {
        Glide.with(imageView.getContext())
            .load(imagePath)
            .into(imageView);
      }
    });

    mViewBinding.infoDialogTip.setOnClickListener(v -> {
      VdsAgent.lambdaOnClick(v);
      Bundle args = createBundleInner();
      // Comma-separated ids the picker must not offer: "1" followed by the current user's uid.
      args.putString("DISABLE_MEMBER_IDS", "1,"+ARouter.getInstance()
          .navigation(IUserInfoProvider.class).getUid(this));
      args.putInt("SHOW_TYPE", 2);
      args.putInt("SELECT_NUM", 1);
      args.putString("SELECT_TITLE", "选择被转交的审批人");
      // The tag includes this activity's toString, which makes it distinct per instance. The
      // request code is 1.
      ChooseReferralUserActivity.startAction("selectChangeApproval"+this,
          DemoActivity.this, args, 1);
    });
    mViewBinding.scaffoldRow2.setOnClickListener(v -> {
      VdsAgent.lambdaOnClick(v);
      // Passes false to setSingleSelect, so the role dialog allows several roles to be picked.
      CompanyRoleDialog dialog = new CompanyRoleDialog(this)
          .initIntentData(createBundleInner())
          .setSingleSelect(false);
      dialog.show();
      // Runs after show so the tracking agent records a dialog that is already visible.
      VdsAgent.showDialog((Dialog) dialog);
    });
    mViewBinding.btnJumpUrl.setOnClickListener(v -> {
      VdsAgent.lambdaOnClick(v);
      String sTrim = mViewBinding.urlTxt.getText().toString().trim();
      // Input that does not start with "http" gets the fixed H5 host prepended, so "page/x"
      // becomes that host plus "page/x". Input starting with "https" also passes this check
      // unchanged.
      if (!sTrim.startsWith("http")){
        sTrim = "https://h5.app.example/" + sTrim;
      }
      ActionStartCommon.startWebH5(sTrim,this);
    });
  }

  @Override
  public void subscribeObserver() {
    mViewModel.liveData.observe(this, groupInfoBean -> {

    });
  }

  @Override
  public void dataObserve() {
    mViewModel.getRemoteGroupInfo();
  }
}
