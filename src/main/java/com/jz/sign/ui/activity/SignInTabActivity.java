/*
 * Hosts two tabs in one container, a sign-in page (SignInFragment) and a record page
 * (CompanyTeamUserInfoFragment), switching by hiding and showing fragments. onCreate reads the
 * LaborGroupInfo from the "BEAN1" extra and finishes if it or its class_type is missing, then
 * builds or restores both fragments, gives them the intent extras plus the group, "type" and the
 * user's uid, and shows the saved or first tab. isHaveAttendance and attendanceId are exposed as a
 * public field and a setter and are read by onTabClicked before the record tab opens. Camera and
 * location results are forwarded to SignInFragment in onActivityResult.
 */
package com.jz.sign.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torlanex.library.base.utils.CameraPops;
import com.torlanex.scaffold.keel.ui.activity.ArchActivity;
import com.torlanex.scaffold.keel.ui.fragment.ArchFragment;
import com.torlanex.scaffold.popup.toast.PowerfulToast;
import com.torlanex.signimpl.R;
import com.torlanex.signimpl.databinding.SignInActivityTabBinding;
import com.jz.common.i.IUserInfoProvider;
import com.jz.sign.bean.LaborGroupInfo;
import com.jz.sign.ui.fragment.CompanyTeamUserInfoFragment;
import com.jz.sign.ui.fragment.SignInFragment;
import com.jz.sign.viewmodel.SignInManageModel;

import java.util.List;

/**
 * 签到/我的签到记录 分类
 */
@Route(path = "/sign_impl/sign_in_tab")
public class SignInTabActivity extends ArchActivity<SignInManageModel> {
  /**
   * Index into fragments, tags and mTabs: 0 is sign-in, 1 the record tab. It is saved under
   * "position" so a recreated activity reopens the same tab.
   */
  public int currentTabIndex = 0;
  /**
   * Fragment管理数组
   */
  private Fragment[] fragments;
  /**
   * Parallel to fragments: each tag names its fragment both in the FragmentManager and in the
   * saved-state Bundle.
   */
  private String[] tags = {"tag", "tag1"};
  /**
   * Gate for the record tab: while false, tapping that tab only shows a toast and nothing
   * switches.
   */
  public boolean isHaveAttendance = false;
  /** The name of the group's attendance group, once the sign-in rules are loaded. */
  public String attendanceName;
  private RelativeLayout[] mTabs;
  ArchFragment signInFragment = null;
  ArchFragment mySignInRecordFragment = null;
  private LaborGroupInfo laborGroupInfo;
  private String attendanceId;
  private SignInActivityTabBinding mViewBinding;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mViewBinding = SignInActivityTabBinding.inflate(getLayoutInflater());
    setContentView(mViewBinding.getRoot());
    initData();
    initFragments(savedInstanceState);
  }
  
  @Override
  protected SignInManageModel createViewModel() {
    return new ViewModelProvider(this).get(SignInManageModel.class);
  }
  
  private void initData() {
    mTabs = new RelativeLayout[2];
    mTabs[0] = mViewBinding.signInLayout;
    mTabs[1] = mViewBinding.mySignInRecordLayout;
    laborGroupInfo = (LaborGroupInfo) getIntent().getSerializableExtra("BEAN1");
    // The group must arrive as a Serializable "BEAN1" extra with a non-empty class_type; otherwise
    // a toast is shown and the activity finishes.
    if (laborGroupInfo == null || TextUtils.isEmpty(laborGroupInfo.class_type)) {
      PowerfulToast.instance().showShortToast(this, "班组信息不能为空", -2);
      finish();
      return;
    }
    mViewBinding.titleLayout.setOnNavbarLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        VdsAgent.onClick(this, v);
        finish();
      }
    });
    mViewBinding.titleLayout.setNavbarRightText("设置");
    // The right-hand "设置" action opens the automatic sign-in settings route through ARouter.
    mViewBinding.titleLayout.setOnNavbarRightClickListener(v -> {
      VdsAgent.lambdaOnClick(v);
      ARouter.getInstance().build("/sign_impl/sign_in_auto_setting").navigation();
    });
  }
  
  public void setAttendanceId(String attendanceId) {
    this.attendanceId = attendanceId;
  }
  
  private void initFragments(Bundle savedInstanceState) {
    // 如果被干掉
    if ((savedInstanceState != null)) {
      // After recreation the FragmentManager has already restored the fragments, so they are
      // fetched back by tag rather than duplicated; a new instance is made only when a tag was not
      // in the saved Bundle.
      currentTabIndex = savedInstanceState.getInt("position", 0);
      signInFragment = (ArchFragment) getSupportFragmentManager().
          getFragment(savedInstanceState, tags[0]);
      mySignInRecordFragment = (ArchFragment) getSupportFragmentManager().
          getFragment(savedInstanceState, tags[1]);
    }
    if (signInFragment == null) {
      signInFragment = new SignInFragment();
    }
    if (mySignInRecordFragment == null) {
      mySignInRecordFragment = new CompanyTeamUserInfoFragment();
    }
    Bundle bundle;
    // One Bundle is shared by both fragments. setArguments keeps the Bundle object, so the uid
    // added after the first call is visible in the sign-in fragment's arguments as well.
    bundle = new Bundle();
    if (getIntent().getExtras() != null) {
      bundle.putAll(getIntent().getExtras());
    }
    bundle.putSerializable("BEAN1", laborGroupInfo);
    bundle.putString("type", getIntent().getStringExtra("type"));
    signInFragment.setArguments(bundle);
    bundle.putString("uid",
        ARouter.getInstance().navigation(IUserInfoProvider.class).getUid(this));
    mySignInRecordFragment.setArguments(bundle);
    
    fragments = new Fragment[]{
        signInFragment,
        mySignInRecordFragment
    };
    // 添加显示当前fragment
    onTabClicked(mTabs[currentTabIndex]);
  }
  
  public void onTabClicked(View view) {
    int index = 0;
    int viewId = view.getId();
    // 签到
    if (viewId != R.id.sign_in_layout && viewId == R.id.my_sign_in_record_layout) {
      // 我的签到记录
      // 判断是否有考勤组
      if (!isHaveAttendance) {
        PowerfulToast.instance().showShortToast(this, "请联系管理员分配考勤组后开始签到考勤", -2);
        return;
      }
      CompanyTeamUserInfoFragment companyTeamUserInfoFragment =
          (CompanyTeamUserInfoFragment) mySignInRecordFragment;
      // The attendance id is pushed each time the tab opens, so a value set later through
      // setAttendanceId still reaches the fragment.
      companyTeamUserInfoFragment.setAttendanceId(attendanceId);
      index = 1;
    }
    mViewBinding.titleLayout.setNavbarTitleText(index == 0 ? "签到" : "我的签到记录");
    FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
    /**
     * 隐藏掉所有的Fragment
     */
    hideAllFragments(trx);
    // A fragment is added only when it is neither added nor found under its tag, which keeps a
    // restored fragment from being added twice to R.id.fragments.
    if (fragments[index] != null && !fragments[index].isAdded()
        && getSupportFragmentManager().findFragmentByTag(tags[index]) == null) {
      // trx.add runs as an argument before the call, so the add always happens here; VdsAgent only
      // records it.
      VdsAgent.onFragmentTransactionAdd(trx, R.id.fragments, fragments[index], tags[index],
          trx.add(R.id.fragments, fragments[index], tags[index]));
    }
    FragmentTransaction showTrx = trx.show(fragments[index]);
    VdsAgent.onFragmentShow(trx, fragments[index], showTrx);
    // commitAllowingStateLoss lets the switch go through even after state has been saved, and
    // executePendingTransactions applies it at once, so isAdded reads true on the next call.
    showTrx.commitAllowingStateLoss();
    getSupportFragmentManager().executePendingTransactions();
    /**
     * 把图片设置为选中的状态
     */
    setBottomSelectedStatus(index);
    // Entering the record tab from the sign-in tab asks the view model to refresh; reselecting the
    // record tab, or restoring onto it, does not.
    if (currentTabIndex != index && index == 1) {
      mViewModel.postRefreshData();
    }
    currentTabIndex = index;
  }
  
  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // 保存在 Fragment
    if (fragments != null && fragments.length > 0) {
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      int i = 0;
      for (Fragment fragment : fragments) {
        if (fragment != null) {
          if (fragment.isAdded()) {
            if (supportFragmentManager.findFragmentByTag(tags[i]) != null) {
              supportFragmentManager.putFragment(outState, tags[i], fragment);
            }
          }
        }
        i++;
      }
    }
    outState.putInt("position", currentTabIndex);
  }
  
  /**
   * Each added fragment makes the loop hide fragments[currentTabIndex], the tab being left, so
   * that is the fragment hidden; onTabClicked then shows the chosen one.
   */
  private void hideAllFragments(FragmentTransaction fragmentTransaction) {
    /**
     * 隐藏到所有的Fragment
     */
    for (Fragment fragment : fragments) {
      if (fragment != null) {
        if (fragment.isAdded()) {
          fragmentTransaction.hide(fragments[currentTabIndex]);
        }
      }
    }
    if (currentTabIndex != -1) {
      // Clears the selected state of the old tab's child views; setBottomSelectedStatus then sets
      // it on the new tab's children.
      RelativeLayout viewGroup = mTabs[currentTabIndex];
      int childCount = viewGroup.getChildCount();
      for (int i = 0; i < childCount; i++) {
        viewGroup.getChildAt(i).setSelected(false);
      }
    }
  }
  
  private void setBottomSelectedStatus(int index) {
    RelativeLayout viewGroup = mTabs[index];
    int childCount = viewGroup.getChildCount();
    for (int i = 0; i < childCount; i++) {
      viewGroup.getChildAt(i).setSelected(true);
    }
  }
  
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Picked images come back as the "select_result" list under CameraPops.REQUEST_CODE; a missing
    // or empty list is ignored, otherwise the paths go to SignInFragment.
    if (requestCode == CameraPops.REQUEST_CODE&&resultCode == Activity.RESULT_OK) {
      List<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
      if(stringArrayListExtra==null||stringArrayListExtra.size()==0) return;
      if (signInFragment instanceof SignInFragment){
        ((SignInFragment)signInFragment).setImageItems(stringArrayListExtra);
      }
    } else  if (requestCode == 0) {
      if (signInFragment instanceof SignInFragment){
        ((SignInFragment)signInFragment).reLocate(true);
      }
    }
  }
}
