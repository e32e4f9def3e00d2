/*
 * Shows one labor evaluation fetched by the id passed in the launching intent: the rater's avatar
 * and name, group, text, tags, a time-and-rater line and a grid of network images. onCreate reads
 * the extras, wires the views and then calls loadData. loadData fills the screen and caches the
 * response in evaluateInfo and laborEvaluateInfo, which the edit and avatar click handlers later
 * pass to other routes. Delete goes through a confirm dialog and a guest check before the server
 * call, then returns result 9 and closes. Results from the edit screen are passed upward and
 * trigger a reload of the same record.
 */
package com.dortario.account.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dortario.activity.BaseActivity;
import com.dortario.adapter.SquaredImageAdapter;
import com.dortario.application.UclientApplication;
import com.dortario.common.ImageItem;
import com.dortario.common.JgjAddrList;
import com.dortario.common.LaborEvaluate;
import com.dortario.constance.GlobalVariable;
import com.dortario.dialog.common.DialogLeftRightBtnConfirm;
import com.dortario.listener.HttpRequestListener;
import com.dortario.util.CommonMethod;
import com.dortario.util.HttpUtils;
import com.dortario.util.LoadImageUtil;
import com.dortario.util.RequestParamsToken;
import com.dortario.util.request.CommonHttpRequest;
import com.dortario.work.adapter.FindWorkTagAdapter;
import com.hitomi.tilibrary.transfer.Transferee;
import com.torlanex.jgj.corporate.R;
import com.torlanex.jgj.corporate.databinding.LaborEvaluateDetailBinding;
import com.torlanex.library.base.custom.WrapGridview;
import com.torlanex.library.base.utils.CameraPops;
import com.jz.common.utils.UserTools;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

public class LaborEvaluateDetailActivity extends BaseActivity implements View.OnClickListener {

    private LaborEvaluateDetailBinding viewBinding;
    private String proId, groupId;
    /**
     * Backing list for the image grid; initPicAdapter clears and refills it in place, and
     * selectedPhotoPath and the preview read from it.
     */
    private List<ImageItem> imageItems = new ArrayList<>();
    private SquaredImageAdapter adapter;
    private String id;
    /**
     * Last loaded record; null until the first successful load, and sent as BEAN to the edit
     * route.
     */
    private LaborEvaluate evaluateInfo;
    /**
     * Rater info from the last load; the avatar click does nothing while this is null.
     */
    private JgjAddrList laborEvaluateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = LaborEvaluateDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(viewBinding.getRoot());
        transferee = Transferee.getDefault(this);
        initIntentData();
        initView();
        // loadData sends id, so initIntentData must run before it.
        loadData();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        proId = intent.getStringExtra("pro_id");
        groupId = intent.getStringExtra("group_id");
        id = intent.getStringExtra("id");
    }

    private void initView() {
        setTextTitle(R.string.evaluation_detail);
        viewBinding.btnDelete.setOnClickListener(this);
        viewBinding.btnUpdate.setOnClickListener(this);
        viewBinding.viewHashText.setOnClickListener(this);
        transferee = Transferee.getDefault(this);
    }

    private void loadData() {
        // The base params come from RequestParamsToken, and only the evaluation id is added.
        RequestParams expandRequestParams = RequestParamsToken.getExpandRequestParams(this);
        expandRequestParams.addBodyParameter("id", id);
        String url = "https://napi.example/jgb/get-labor-evaluate-info";
        CommonHttpRequest.commonRequest(this, url, LaborEvaluate.class, CommonHttpRequest.OBJECT, expandRequestParams, true, new CommonHttpRequest.CommonRequestCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The response object wraps the record in getInfo(); the rest of the callback
                // reads only that inner object.
                LaborEvaluate info = ((LaborEvaluate) object).getInfo();
                evaluateInfo = info;
                // When labor_info is absent, the header and name keep their current content and
                // laborEvaluateInfo keeps its previous value.
                if (info.getLabor_info() != null) {
                    //设置圆形图片
                    viewBinding.viewHashText.setView(info.getLabor_info().getHead_pic(), info.getLabor_info().getReal_name(), 0);
                    viewBinding.txtRealname.setText(info.getLabor_info().getReal_name());
                    laborEvaluateInfo = info.getLabor_info();
                }
                if (info.getGroup_info() != null) {
                    viewBinding.txtGroupName.setText(String.format(getString(R.string.str_formate), "所属班组：" + info.getGroup_info().getGroup_name()));
                }
                viewBinding.txtEvaluateContent.setText(info.getText());
                // The tag adapter is set only for a non-empty tag list, so an empty one leaves any
                // earlier adapter in place.
                if (info.getTag_info() != null && !info.getTag_info().isEmpty()) {
                    viewBinding.evaluateTag.setAdapter(new FindWorkTagAdapter(LaborEvaluateDetailActivity.this, info.getTag_info(),true));
                }
                if (info.getOperate_log() != null && !info.getOperate_log().isEmpty()) {
                    // Only the first operate-log entry is used: its name goes into the time line
                    // and its uid decides whether the bottom bar stays.
                    LaborEvaluate item = info.getOperate_log().get(0);
                    viewBinding.txtCreateTime.setText(info.getUpdate_time() + "    " + item.getReal_name() + "评价");
                    //权限角色不是2或3，且当前用户不是评价人时，隐藏底部操作栏
                    int privilegeRole = info.getPrivilege_role();
                    // Both hiding checks sit inside the operate-log branch, so with no log
                    // entries, or an entry with an empty uid, the bottom bar keeps its visibility.
                    if (privilegeRole != 2 && privilegeRole != 3) {
                        if (!TextUtils.isEmpty(item.getUid())) {
                            if (!UclientApplication.getUid().equals(item.getUid()))
                                viewBinding.layoutBottom.setVisibility(View.GONE);
                        }
                    }
                    // In company mode the bar is hidden whatever the role.
                    if (GlobalVariable.isCompany())
                        viewBinding.layoutBottom.setVisibility(View.GONE);
                }

                // Called even when imgs is null, so a reload that returns no images empties the
                // grid.
                initPicAdapter(info.getImgs());
            }

            @Override
            public void onFailure(HttpException e, String errorType) {
                // Any load failure closes the screen, including a reload after an edit.
                finish();
            }
        });

    }

    public void initPicAdapter(List<String> imgList) {
        if (imageItems != null && !imageItems.isEmpty())
            imageItems.clear();
        if (imgList != null && !imgList.isEmpty()) {
            for (String imgName : imgList) {
                // Null or empty names are skipped, so ["a", "", "b"] yields two grid cells.
                if (TextUtils.isEmpty(imgName)) continue;
                ImageItem imgItem = new ImageItem();
                imgItem.isNetPicture = true;
                imgItem.imagePath = imgName;
                imageItems.add(imgItem);
            }
        }
        if (adapter == null) {
            WrapGridview wrapGrid = viewBinding.wrapGrid;
            // The adapter is built once with a limit of 9 cells; its remove callback drops the
            // item from imageItems, though the remove icon is hidden just below.
            adapter = new SquaredImageAdapter(this, v -> {
                imageItems.remove(v);
                adapter.notifyDataSetChanged();

            }, imageItems, 9);
            adapter.setShowAddIcon(false);
            adapter.setShowRemoveIcon(false);

            wrapGrid.setAdapter(adapter);

            wrapGrid.setOnItemClickListener((parent, view, position, id) -> {
                // A tap on the position just past the last image is the add slot and opens the
                // picker with the current paths. Any other tap opens a full-screen preview of the
                // tapped position through the shared transferee.
                if (position == imageItems.size()) {//添加图片按钮
                    //图片选择器
                    CameraPops.multiSelector(this, selectedPhotoPath(), 9, true);
                } else {
                    LoadImageUtil loadImageUtil = LoadImageUtil.initialize();
                    List<String> imgList1 = loadImageUtil.getImageList(imageItems);
                    com.torlanex.library.base.utils.LoadImageUtil.initialize().loadGridViewImage(this, transferee, position, imgList1, wrapGrid, com.jz.mqtt.R.id.image, true);
                }
            });

        } else {
            // Later loads reuse the adapter and only refresh its data.
            adapter.updateGridView(imageItems);
            adapter.notifyDataSetChanged();
        }
    }

    public ArrayList<String> selectedPhotoPath() {
        ArrayList<String> list = new ArrayList<>();
        // Paths in grid order, handed to the picker as the already-selected set.
        for (int i = 0, len = imageItems.size(); i < len; i++) {
            list.add(imageItems.get(i).imagePath);
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the dialog's right button deletes; the left callback does nothing.
        if (i == R.id.btn_delete) {
            DialogLeftRightBtnConfirm rightBtnConfirm = new DialogLeftRightBtnConfirm(this, null, "确认删除该条评论吗？", new DialogLeftRightBtnConfirm.LeftRightBtnListener() {
                @Override
                public void clickRightBtnCallBack() {
                    deleteEvaluate();
                }

                @Override
                public void clickLeftBtnCallBack() {

                }
            });
            rightBtnConfirm.setRightBtnText(getString(R.string.confirm_delete));
            rightBtnConfirm.show();
        } else if (i == R.id.btn_update) {
            // Request code 1 pairs with onActivityResult; evaluateInfo is null if the button is
            // pressed before the first load finishes.
            ARouter.getInstance().build("/addlabor/evaluate")
                    .withString("pro_id", getProId())
                    .withString("group_id", getGroupId())
                    .withSerializable("BEAN", evaluateInfo)
                    .navigation(this, 1);
        } else if (i == R.id.view_hash_text) {
            if (laborEvaluateInfo != null) {
                // pro_id is written onto the cached object before it is sent, so the remark screen
                // receives the project.
                laborEvaluateInfo.setPro_id(getProId());
                ARouter.getInstance().build("/account/manage/person/remarkhome").withSerializable("BEAN", laborEvaluateInfo).navigation(this, 1);

            }
        }
    }

    private void deleteEvaluate() {
        // The request runs only for non-guest users; it passes the fixed operation code 2 and the
        // evaluation id, with the other slots left null.
        UserTools.runIfNotGuestOrAlertIfGuest(this, () -> HttpUtils.initialize().operateLaborEvaluate(this, getProId(),
                getGroupId(), null, null, 2, null, id, null,
                true, new HttpRequestListener() {
                    @Override
                    public void httpSuccess(Object object) {
                        CommonMethod.makeNoticeLong(getApplicationContext(), getString(R.string.delete_success), true);
                        // Result 9 tells the caller the record is gone; a failed delete leaves the
                        // screen open with no message.
                        setResult(9);
                        finish();
                    }

                    @Override
                    public void httpFail() {

                    }
                }));
    }

    public String getProId() {
        return proId;
    }

    public String getGroupId() {
        return groupId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 292 is checked before the request code, so any child returning it is forwarded upward
        // with its data and the screen reloads.
        if (resultCode == 292) {
            setResult(resultCode, data);
            loadData();
        } else if (requestCode == 1 && resultCode == 1) {
            // An edit saved through request 1 is reported upward as result 4, the code
            // LaborGroupActivity answers by opening the evaluation list.
            setResult(4);
            loadData();
        }
    }
}
