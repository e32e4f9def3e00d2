/*
 * Bottom sheet that offers two chat apps for an exported spreadsheet. The constructor inflates the
 * share layout, hides its save-photo row, title and divider, and fills a two-column grid with the
 * two options. show() places the sheet at the bottom and dims the activity to half alpha, and the
 * dismiss listener sets the alpha back to 1. Choosing an option calls shareTo with that app's
 * package and then closes the sheet.
 */
package com.dortario.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.dortario.adapter.ShareMenuAdapter;
import com.dortario.common.ChatManagerItem;
import com.dortario.util.BackGroundUtil;
import com.dortario.util.CommonMethod;
import com.torlanex.jgj.corporate.R;

import java.util.ArrayList;

/**
 * 导出的表格发送到微信或QQ：底部弹出两个选项，选中后把文件地址交给对应的应用。
 */
public class ShareExcelDialog extends PopupWindow {
    private final Activity activity;
    /** 文件的下载地址 */
    private final String fileUrl;
    /** 文件的 MIME 类型 */
    private final String mimeType;

    public ShareExcelDialog(Activity activity, String fileUrl, String mimeType) {
        super(activity);
        this.activity = activity;
        this.fileUrl = fileUrl;
        this.mimeType = mimeType;
        View popView = LayoutInflater.from(activity).inflate(R.layout.share_layout, null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.ActionSheetDialogAnimation);
        setOutsideTouchable(true);
        setFocusable(true);
        // An explicit background goes with setOutsideTouchable and setFocusable so that outside
        // taps and the back key close the sheet.
        setBackgroundDrawable(new BitmapDrawable());
        setOnDismissListener(() -> BackGroundUtil.backgroundAlpha(activity, 1f));
        popView.findViewById(R.id.tv_savephoto_to_album).setVisibility(View.GONE);
        popView.findViewById(R.id.tv_title).setVisibility(View.GONE);
        popView.findViewById(R.id.driver).setVisibility(View.GONE);
        popView.findViewById(R.id.tv_calcel).setOnClickListener(v -> dismiss());
        // Tapping the root view also closes the sheet, as Cancel does.
        popView.findViewById(R.id.rootView).setOnClickListener(v -> dismiss());
        ArrayList<ChatManagerItem> list = new ArrayList<>();
        list.add(new ChatManagerItem("微信好友", 4, activity.getResources().getDrawable(R.drawable.umeng_socialize_wechat)));
        list.add(new ChatManagerItem("QQ好友", 3, activity.getResources().getDrawable(R.drawable.umeng_socialize_qq_on)));
        GridView gvItem = popView.findViewById(R.id.gridView);
        gvItem.setNumColumns(2);
        gvItem.setAdapter(new ShareMenuAdapter(activity, list));
        gvItem.setOnItemClickListener((parent, view, position, id) -> {
            // The item's menu type picks the app, not its position: 4 is the first option and any
            // other value is the second.
            if (list.get(position).getMenuType() == 4) {
                shareTo("com.tencent.mm", "微信");
            } else {
                shareTo("com.tencent.mobileqq", "QQ");
            }
            dismiss();
        });
    }

    public void show() {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        BackGroundUtil.backgroundAlpha(activity, 0.5f);
    }

    /**
     * Hands the file's address to the chosen app; the app itself does the sending.
     */
    private void shareTo(String packageName, String appName) {
        // setPackage limits the send to that one app, and the intent carries only the file address
        // as plain text, not the file.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(packageName);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, fileUrl);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            CommonMethod.makeNoticeLong(activity, "检查到您手机没有安装" + appName + "，请安装后使用该功能", false);
        }
    }
}
