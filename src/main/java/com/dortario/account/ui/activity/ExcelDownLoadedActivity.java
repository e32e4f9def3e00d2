/*
 * Shows the name of a downloaded spreadsheet and lets the user share the file or open it.
 * actionStart packs the path, name and optional title into intent extras and starts this screen
 * for a result. initView reads the extras back when the screen is created. onClick builds a File
 * from the stored path on each tap.
 */
package com.dortario.account.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dortario.activity.BaseActivity;
import com.dortario.util.account.DownloadAccountDataUtil;
import com.torlanex.jgj.corporate.R;
import com.torlanex.library.base.utils.ShareUtil;

import java.io.File;

public class ExcelDownLoadedActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passes a null title, so initView falls back to the default download title string.
     */
    public static void actionStart(Activity activity, String downloadPath,String fileName) {
        actionStart(activity, downloadPath,fileName,null);
    }
    public static void actionStart(Activity activity, String downloadPath,String fileName, String title) {
        Intent intent = new Intent(activity, ExcelDownLoadedActivity.class);
        intent.putExtra("download_path", downloadPath);
        intent.putExtra("file_name", fileName);
        intent.putExtra("title_name", title);
        // Started for a result with request code 1, so the caller's onActivityResult can match it.
        activity.startActivityForResult(intent,1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_excel);
        initView();
    }

    private void initView() {
        String title = getIntent().getStringExtra("title_name");
        // A null or empty title, including the one from the two-argument overload, shows
        // R.string.download instead.
        if (!TextUtils.isEmpty(title)) {
            setTitle(findViewById(com.jz.mqtt.R.id.title), title);
        } else {
            setTextTitle(R.string.download);
        }
        //文件名
        TextView textView = findViewById(R.id.file_name);
        String fileName = getIntent().getStringExtra("file_name");
        textView.setText(fileName);
        // The download-complete step runs only when the name contains one of three fixed keywords;
        // a null name skips it.
        if(fileName!=null&&(fileName.contains("记工流水") ||   fileName.contains("记工统计")
                || fileName.contains("考勤表") )){
            DownloadAccountDataUtil.downloadComplete(this, fileName);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_friend:
                // Both actions build a new File from the download_path extra at click time rather
                // than keeping one.
                ShareUtil.shareWechatFriend(this, new File(getIntent().getStringExtra("download_path")));
                break;
            case R.id.download_and_open:
                ShareUtil.openExcelFile(new File(getIntent().getStringExtra("download_path")), this);
                break;
        }
    }
}
