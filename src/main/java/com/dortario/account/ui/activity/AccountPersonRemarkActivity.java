/*
 * Shows and edits the notes kept on one member: avatar, name, remark text and pictures, phone,
 * wage standard, real-name status and blacklist entry. The member bean comes from the launching
 * intent and is then replaced by a server fetch. Fetch results, child-screen results and a local
 * broadcast all rewrite the shared jgjAddrList field, then redraw the matching views. Most child
 * screens are opened with request code 1, and onActivityResult tells them apart by result code. On
 * leaving, setIntent hands edited fields back to the caller only if some child result set
 * isBackFlush.
 */
package com.dortario.account.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.BaseActivity;
import com.dortario.common.AccountDetailImageAdapter;
import com.dortario.common.JgjAddrList;
import com.dortario.common.JgjWageTemplate;
import com.dortario.dialog.DialogOnlyTitle;
import com.dortario.listener.DiaLogTitleListener;
import com.dortario.listener.HttpRequestListener;
import com.dortario.util.ActionStartUtils;
import com.dortario.util.CommentInfo;
import com.dortario.util.CommonMethod;
import com.dortario.util.HttpUtils;
import com.dortario.util.PhotoUtils;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.Utils;
import com.hitomi.tilibrary.transfer.Transferee;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.ActivityPersonRemarkBinding;
import com.torlanex.jgj.corporate.databinding.NavigationRightTitleBinding;
import com.torlanex.library.base.utils.CameraPops;
import com.torlanex.library.base.utils.LUtils;
import com.torlanex.library.base.utils.LoadImageUtil;
import com.jz.common.utils.CallPhoneUtil;
import com.jz.common.utils.FilePathHelper;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Description:会计-成员备注信息页面
 */
@Route(path = "/account/manage/person/remarkhome")
public class AccountPersonRemarkActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initView and used as the Context inside callbacks and click handlers, so initView
     * must run before any request is made.
     */
    private AccountPersonRemarkActivity mActivity;

    /**
     * Member being shown. It is replaced wholesale by the server response and by some child
     * results, so it may not be the same object the intent carried.
     */
    JgjAddrList jgjAddrList;
    /**
     * Set only after an edit came back from a child screen or the cropper; setIntent returns data
     * to the caller only when this is true.
     */
    boolean isBackFlush;


    /**
     * Target file for the cropped avatar, created fresh with a random name each time a picture is
     * picked; the crop result and the upload success path both read it.
     */
    private File cropFile;
    /**
     * Paths returned by the picture picker; only the first one is offered to the cropper.
     */
    private List<String> mSelected;


    private ActivityPersonRemarkBinding viewBinding;
    private NavigationRightTitleBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = ActivityPersonRemarkBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        binding = NavigationRightTitleBinding.bind(viewBinding.getRoot());
        // Order matters: the bean must be read first, then initView sets mActivity, which the
        // detail request passes as its context.
        getIntentData();
        initView();
        getUserRemark();
        registerReceiver();
    }

    public void getIntentData() {
        jgjAddrList = (JgjAddrList) getIntent().getSerializableExtra("BEAN");
        // A bean without a uid only gets a long notice; the screen still goes on to build and to
        // send the detail request.
        if (jgjAddrList != null && !TextUtils.isEmpty(jgjAddrList.getUid())) {
            LUtils.e("人员备注信息：", jgjAddrList);
        } else {
            CommonMethod.makeNoticeLong(this, "人员信息错误", false);
        }
    }

    public void initView() {
        mActivity = this;
        transferee = Transferee.getDefault(this);

        binding.title.setText(getString(R.string.people_remark_info));
        // Both method references and this reach the same onClick, so every row below is dispatched
        // by view id.
        viewBinding.reaHead.setOnClickListener(this::onClick);
        viewBinding.reaName.setOnClickListener(this::onClick);
        viewBinding.reaRemark.setOnClickListener(this::onClick);
        viewBinding.roundImageHashText.setOnClickListener(this::onClick);
        binding.rightTitle.setOnClickListener(this::onClick);
        viewBinding.reaWage.setOnClickListener(this::onClick);
        viewBinding.reaTel.setOnClickListener(this::onClick);
        viewBinding.txtUploadIdCard.setOnClickListener(this);
        viewBinding.txtLookInfo.setOnClickListener(this);
        viewBinding.txtModifyInfo.setOnClickListener(this);
    }

    public void getUserRemark() {
        // Sends the current bean to the detail request; the listener swaps in the returned bean
        // and redraws.
        HttpUtils.initialize().getPersonDetail(mActivity, jgjAddrList, new HttpRequestListener() {
            @Override
            public void httpSuccess(Object object) {
                //设置数据
                String pro_id = jgjAddrList.getPro_id();
                jgjAddrList = (JgjAddrList) object;
                jgjAddrList.setPro_id(pro_id);

                closeDialog();
                // The wage row is filled before initData because it only needs getLast_tpl.
                setWageStr();
                initData();
            }

            @Override
            public void httpFail() {
                closeDialog();
            }

        });
    }

    /**
     * Redraws every section from jgjAddrList; it is called after a fetch and after a child screen
     * returns a whole new bean.
     */
    public void initData() {
        initHead();
        initRealName();
        initCommentInfo();
        viewBinding.tvTel.setText(!TextUtils.isEmpty(jgjAddrList.getTelephone()) ? jgjAddrList.getTelephone() : "");
        if (jgjAddrList != null) {
            // Verify flag 0 shows only the upload-ID button; any other value shows the view and
            // modify buttons instead.
            if (jgjAddrList.getIs_verify() == 0) {
                viewBinding.txtUploadIdCard.setVisibility(View.VISIBLE);
                viewBinding.txtLookInfo.setVisibility(View.GONE);
                viewBinding.txtModifyInfo.setVisibility(View.GONE);
            } else {
                viewBinding.txtUploadIdCard.setVisibility(View.GONE);
                viewBinding.txtLookInfo.setVisibility(View.VISIBLE);
                viewBinding.txtModifyInfo.setVisibility(View.VISIBLE);
            }
            // The title-bar action shows for any value other than 1; for 1 it becomes INVISIBLE,
            // so it keeps its place in the layout.
            if (jgjAddrList.getIs_black_list_user() != 1) {
                binding.rightTitle.setVisibility(View.VISIBLE);
                binding.rightTitle.setText("加入黑名单");
            } else {
                binding.rightTitle.setVisibility(View.INVISIBLE);
            }
        }
    }


    public void initHead() {
        // With a head picture the round image is shown and the hint asks to modify; without one
        // the image is hidden and the hint asks to add.
        if (!TextUtils.isEmpty(jgjAddrList.getHead_pic())) {
            viewBinding.roundImageHashText.setVisibility(View.VISIBLE);
            viewBinding.roundImageHashText.setView(jgjAddrList.getHead_pic(), "", 0);
            viewBinding.tvHeadRightHint.setHint("修改");
        } else {
            viewBinding.tvHeadRightHint.setHint("添加");
            viewBinding.roundImageHashText.setVisibility(View.GONE);
        }
    }


    public void initRealName() {
        //姓名
        viewBinding.tvName.setText(!TextUtils.isEmpty(jgjAddrList.getReal_name()) ? jgjAddrList.getReal_name() : "");
        // The name is wrapped in a black font tag and parsed with Html.fromHtml, so the name
        // stands out from the label text after it.
        viewBinding.tvGroupRealName.setText(Html.fromHtml("<font color=#000000>" + jgjAddrList.getReal_name() + "</font>" + " 当前的工资标准"));
    }

    public void initCommentInfo() {
        CommentInfo commentInfo = jgjAddrList.getComment_info();
        // With no comment info, the remark text, phone and picture views are left as they were,
        // but the block below still hides the remark area.
        if (commentInfo != null) {
            //名字备注
            viewBinding.tvRemarks.setText(!TextUtils.isEmpty(commentInfo.getComment()) ? commentInfo.getComment() : "");
            viewBinding.tvRemarks.setVisibility(!TextUtils.isEmpty(commentInfo.getComment()) ? View.VISIBLE : View.GONE);
            viewBinding.reaTel.setVisibility(TextUtils.isEmpty(jgjAddrList.getTelephone()) ? View.GONE : View.VISIBLE);
            viewBinding.tvRemarkHint.setHint(!TextUtils.isEmpty(commentInfo.getComment()) ? "修改" : "请输入你要对他备注的内容");

            if (commentInfo.getImgs() != null && commentInfo.getImgs().size() > 0) {
                viewBinding.nglImages.setVisibility(View.VISIBLE);
                viewBinding.nglImages.setAdapter(new AccountDetailImageAdapter(this, commentInfo.getImgs()));
                // A tap opens the image viewer at the tapped position over the full picture list,
                // with the grid as the source view.
                viewBinding.nglImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        List<String> imgs = commentInfo.getImgs();
                        LoadImageUtil.initialize().loadGridViewImage(mActivity, transferee, position, imgs, viewBinding.nglImages, com.jz.mqtt.R.id.image, false);
                    }
                });
            } else {
                viewBinding.nglImages.setVisibility(View.GONE);
            }
        }
        // The divider and remark area are shown when there is remark text, at least one picture,
        // or both.
        if (commentInfo != null && ((commentInfo.getImgs() != null && commentInfo.getImgs().size() != 0) || !TextUtils.isEmpty(commentInfo.getComment()))) {
            viewBinding.view1px.setVisibility(View.VISIBLE);
            viewBinding.linRemark.setVisibility(View.VISIBLE);
        } else {
            viewBinding.view1px.setVisibility(View.GONE);
            viewBinding.linRemark.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the two-line wage summary from the last template of getLast_tpl; a missing bean,
     * template or tpl_info leaves jgjWageTemplate null.
     */
    public void setWageStr() {

        JgjWageTemplate jgjWageTemplate = null;
        if (jgjAddrList != null) {
            if (jgjAddrList.getLast_tpl() != null) {
                viewBinding.tvProName.setText(!TextUtils.isEmpty(jgjAddrList.getLast_tpl().getGroup_name()) ? "所属班组：" + jgjAddrList.getLast_tpl().getGroup_name() : "");
                if (jgjAddrList.getLast_tpl().getTpl_info() != null) {
                    jgjWageTemplate = jgjAddrList.getLast_tpl().getTpl_info();
                }
            }
        }

        StringBuffer wageStr = new StringBuffer();
        // A zero hours-per-workday value counts as having no template and hides the whole wage
        // row.
        if (jgjWageTemplate == null || 0 == jgjWageTemplate.getWork_hours_to_workday()) {
            viewBinding.reaWage.setVisibility(View.GONE);
        } else {

            // NumberFormat drops trailing zeros in the default locale, so 8.0 hours prints as 8
            // and 8.5 stays 8.5.
            wageStr.append("上班：" +
                    NumberFormat.getInstance().format(jgjWageTemplate.getWork_hours_to_workday()) + "小时算1个工 ");
            // The money part is added only when positive, so a template with hours but no rate
            // still shows its first line.
            if (jgjWageTemplate.getWork_money_to_workday() > 0) {
                wageStr.append(Utils.m2(jgjWageTemplate.getWork_money_to_workday()) + "元/个工");
            }
            wageStr.append("\n");
            // Example: overtime_type 1 with 6 overtime hours gives a second line of the by-workday
            // label followed by 6; any other type gives the per-hour label followed by the hourly
            // rate, if there is one.
            if (jgjWageTemplate.getOvertime_type() == 1) {
                wageStr.append("加班：按工天算 ");
                if (jgjWageTemplate.getOvertime_hours_to_workday() > 0) {
                    wageStr.append(NumberFormat.getInstance().format(jgjWageTemplate.getOvertime_hours_to_workday()) + "小时算1个工");
                }
            } else {
                wageStr.append("加班：按小时算 ");
                if (jgjWageTemplate.getOvertime_hour_money() > 0) {
                    wageStr.append(Utils.m2(jgjWageTemplate.getOvertime_hour_money()) + "元/小时");
                }
            }
            viewBinding.tvWage.setText(wageStr.toString());
            // Accounts type 1 picks the hourly icon; any other value picks the lump-sum icon.
            viewBinding.imgHour.setBackground(ContextCompat.getDrawable(
                    mActivity, jgjWageTemplate.getAccounts_type() == 1 ? R.drawable.icon_wage_hour : R.drawable.icon_wage_all));
            viewBinding.reaWage.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Asks for confirmation, then only returns result 105 with the launching intent and closes;
     * the caller is left to act on that code.
     */
    public void deleteMember() {
        DialogOnlyTitle title = new DialogOnlyTitle(mActivity, new DiaLogTitleListener() {
            @Override
            public void clickAccess(int who) {
                Intent intent = getIntent();
                setResult(105, intent);
                finish();
                CommonMethod.makeNoticeLong(mActivity, getString(R.string.delete_success), true);
            }
        }, -1, " 确定删除" + jgjAddrList.getReal_name() + "吗？");
        title.setConfirmBtnName("确定");
        title.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 1 and 80 from a request-1 screen carry a whole new bean; it is used only if
        // it has a uid.
        if (requestCode == 1 && (resultCode == 1 || resultCode == 80)) {
            jgjAddrList = (JgjAddrList) data.getSerializableExtra("BEAN");
            LUtils.e("---onActivityResult----备注---", jgjAddrList);
            if (jgjAddrList != null && !TextUtils.isEmpty(jgjAddrList.getUid())) {
                initData();
                isBackFlush = true;
            }
        } else if (requestCode == CameraPops.REQUEST_CODE && resultCode == RESULT_OK) {
            // The picker puts its paths under the select_result extra.
            mSelected = data.getStringArrayListExtra("select_result");
            if (mSelected != null && mSelected.size() > 0) {
                cropFile = new File(FilePathHelper.INSTANCE.getWXL_DIR() + UUID.randomUUID().toString() + ".jpeg");
                // When canCrop returns false, the picked file is uploaded as it is; otherwise the
                // upload waits for the 304 branch.
                boolean canCrop = PhotoUtils.canCrop(mActivity, mSelected.get(0), cropFile);
                if (!canCrop) {
                    modifyUserInfo(mSelected);
                }
            }
        } else if (requestCode == 304) {
            // Request 304 uploads cropFile from the picker branch, but only once the file exists
            // on disk.
            if (!TextUtils.isEmpty(cropFile.getPath()) && cropFile.exists()) {
                List<String> list = new ArrayList<>();
                list.add(cropFile.getPath());
                modifyUserInfo(list);
                isBackFlush = true;
            }
        } else if (requestCode == 1 && resultCode == 306) {
            String real_name = data.getStringExtra("real_name");
            if (!TextUtils.isEmpty(real_name)) {
                jgjAddrList.setReal_name(real_name);
                initRealName();
                isBackFlush = true;
            }
        } else if (requestCode == 1 && resultCode == 307) {
            //备注修改成功
            CommentInfo commentInfo = (CommentInfo) data.getSerializableExtra("BEAN");
            LUtils.e("onActivityResult:", commentInfo);
            jgjAddrList.setComment_info(commentInfo);
            initCommentInfo();
            isBackFlush = true;
        } else if (requestCode == 321) {//刷新当前页面
            getUserRemark();
        }
    }

    /**
     * Uploads the given image paths as the member's new head picture. The request is built and the
     * images compressed on a worker thread, then the HTTP call is started back on the UI thread.
     */
    public void modifyUserInfo(List<String> mSelected) {
        createCustomDialog();
        new Thread(() -> {
            RequestParams expandRequestParams = RequestParamsToken.getExpandRequestParams(mActivity);
            // is_head set to 1 and the member's uid go with the upload; pro_id falls back to an
            // empty string.
            expandRequestParams.addBodyParameter("is_head", "1");
            expandRequestParams.addBodyParameter("pro_id", !TextUtils.isEmpty(jgjAddrList.getPro_id()) ? jgjAddrList.getPro_id() : "");
            expandRequestParams.addBodyParameter("uid", jgjAddrList.getUid());
            if (mSelected != null && mSelected.size() > 0) {
                RequestParamsToken.compressImageAndUpLoad(expandRequestParams, mSelected, mActivity);
            }
            // Switches back to the UI thread before the request, since its callbacks close the
            // dialog, show a notice and finish the activity.
            runOnUiThread(() -> HttpUtils.initialize().modifyLaborMembersInfo(mActivity, expandRequestParams, new HttpRequestListener() {
                @Override
                public void httpSuccess(Object s) {
                    closeDialog();
                    CommonMethod.makeNoticeLong(mActivity, "头像设置成功", true);
                    Intent intent = new Intent();
                    // Returns result 12 with the path of cropFile as head_pic and closes this
                    // screen, so the caller, not this page, shows the new avatar.
                    intent.putExtra("head_pic", cropFile.getPath());
                    setResult(12, intent);
                    finish();
                }

                @Override
                public void httpFail() {
                    closeDialog();
                }
            }));
        }).start();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rea_head:
                // Opens the picker for a single picture; the result comes back through
                // CameraPops.REQUEST_CODE.
                CameraPops.multiSelector(mActivity, null, 1, true);
                break;
            case R.id.rea_name:
                // Name, remark, wage and the real-name screens all use request code 1, so their
                // answers are told apart only by result code.
                ARouter.getInstance().build("/account/manage/person/remarkhome/name").withSerializable("BEAN", jgjAddrList).navigation(mActivity, 1);
                break;
            case R.id.rea_remark:
                ARouter.getInstance().build("/account/manage/person/remarkhome/set").withSerializable("BEAN", jgjAddrList).navigation(mActivity, 1);
                break;
            case R.id.roundImageHashText:
                LUtils.e("--roundImageHashText----" + jgjAddrList.getHead_pic());
                // Tapping the round image picks a new picture when none is set; otherwise it opens
                // the viewer with one full URL made from a fixed prefix and the stored path.
                if (TextUtils.isEmpty(jgjAddrList.getHead_pic())) {
                    CameraPops.multiSelector(mActivity, null, 1, true);
                } else {
                    List<String> list = new ArrayList<>();
                    list.add("https://cdn.example/" + jgjAddrList.getHead_pic());
                    LoadImageUtil.initialize().loadGridViewImage(mActivity, transferee, 0, list, viewBinding.nglImages, R.id.roundImageHashText, false);
                }
                break;
            // This id comes from another module's R class, since the title bar is bound from a
            // separate layout.
            case com.torlanex.workerimpl.R.id.right_title:
                if (jgjAddrList != null) {
                    ActionStartUtils.actionStartAddBlacklistActivity(this, jgjAddrList.getPro_id(), jgjAddrList);
                }
                break;
            case R.id.rea_wage:
                jgjAddrList.setReal_name(jgjAddrList.getReal_name());
                ARouter.getInstance().build("/account/setwage").withSerializable("BEAN", jgjAddrList)
                        .navigation(mActivity, 1);
                break;
            case R.id.rea_tel://打电话
                CallPhoneUtil.callPhone(mActivity, jgjAddrList.getTelephone());
                break;
            case R.id.txt_upload_id_card:
                Bundle bundle0 = new Bundle();
                // uid and pro_id fall back to empty strings so the next screen never gets null
                // extras.
                bundle0.putString("uid", !TextUtils.isEmpty(jgjAddrList.getUid()) ? jgjAddrList.getUid() : "");
                bundle0.putString("pro_id", !TextUtils.isEmpty(jgjAddrList.getPro_id()) ? jgjAddrList.getPro_id() : "");
                ARouter.getInstance().build("/teach/worker/first/step").with(bundle0).navigation(this , 1);
                break;
            case R.id.txt_look_info:
                ARouter.getInstance().build("/labour/real/name/info")
                        .withString("pro_id", !TextUtils.isEmpty(jgjAddrList.getPro_id()) ? jgjAddrList.getPro_id() : "")
                        .withString("uid", jgjAddrList.getUid())
                        .navigation(this , 1);
                break;
            case R.id.txt_modify_info:
                Bundle bundle = new Bundle();
                bundle.putString("uid", !TextUtils.isEmpty(jgjAddrList.getUid()) ? jgjAddrList.getUid() : "");
                bundle.putString("pro_id", !TextUtils.isEmpty(jgjAddrList.getPro_id()) ? jgjAddrList.getPro_id() : "");
                // Sends type 3 along with the member's uid, pro_id and name to the second step
                // screen.
                bundle.putString("type", "3");
                bundle.putString("real_name", !TextUtils.isEmpty(jgjAddrList.getReal_name()) ? jgjAddrList.getReal_name() : "");
                ARouter.getInstance().build("/mvvm/second/step").with(bundle).navigation(this , 1);
                break;
        }
    }

    /**
     * The back key and the title-bar finish both go through setIntent, which finishes the activity
     * itself instead of calling super.
     */
    @Override
    public void onBackPressed() {
        setIntent();
    }

    @Override
    public void onFinish(View view) {
        setIntent();
    }

    /**
     * Builds the result from the bean in the launching intent, not from jgjAddrList, copying in
     * only the remark text, head picture and real name. It always ends by finishing.
     */
    public void setIntent() {
        if (isBackFlush) {
            JgjAddrList bean = (JgjAddrList) getIntent().getSerializableExtra("BEAN");
            // The remark is read back from the on-screen text view rather than from the bean's
            // comment info.
            bean.setComment(viewBinding.tvRemarks.getText().toString());
            bean.setHead_pic(jgjAddrList.getHead_pic());
            bean.setReal_name(jgjAddrList.getReal_name());
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("BEAN", bean);
            intent.putExtras(bundle);
            setResult(1, intent);
            LUtils.e("----返回刷新--yes-", bean);
        } else {
            LUtils.e("----返回刷新--no-");
        }
        // The binding fields are cleared only after the remark text has been read above.
        viewBinding = null;
        binding = null;
        finish();
    }

    /**
     * Listens locally for the verification-update action so this page can refetch after real-name
     * details change elsewhere.
     */
    public void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("update_labour_verify");
        receiver = new MessageBroadcast();
        registerLocal(receiver, filter);
    }

    /**
     * Refetches the member on the verification-update action; initData then toggles the upload,
     * view and modify buttons to match the new verify flag.
     */
    class MessageBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("update_labour_verify")) {
                getUserRemark();
            }
        }
    }


}
