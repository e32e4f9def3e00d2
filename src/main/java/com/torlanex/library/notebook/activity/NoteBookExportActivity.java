/*
 * Screen that shows an exported file's name and lets the user share it or open it as a
 * spreadsheet. actionStart passes the file path and display name as intent extras, initView shows
 * the name, and onClick rebuilds a File from the path extra and hands it to ShareUtil according to
 * the tapped view.
 */
package com.torlanex.library.notebook.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.hcs.library_notebook.R;
import com.hcs.library_notebook.databinding.ActivityNoteBookExportBinding;
import com.torlanex.library.base.utils.ShareUtil;
import com.torlanex.library.core.base.BaseActivity;
import com.torlanex.library.notebook.viewmodel.NoteBookExportViewModel;

import java.io.File;
import java.util.Objects;

public class NoteBookExportActivity extends BaseActivity<ActivityNoteBookExportBinding, NoteBookExportViewModel> {


    /**
     * The extra keys must match those read in initView and onClick, and a null downloadPath later
     * makes onClick throw.
     */
    public static void actionStart(Activity activity, String downloadPath, String fileName) {
        Intent intent = new Intent(activity, NoteBookExportActivity.class);
        intent.putExtra("download_path", downloadPath);
        intent.putExtra("file_name", fileName);
        activity.startActivity(intent);
    }

    private String fileName;

    @Override
    protected void preActive() {
        initView();
    }

    private void initView() {
        mViewBinding.layoutTitle.tvTitle.setText("导出");
        fileName = getIntent().getStringExtra("file_name");
        // A missing or empty name leaves the layout's default text unchanged.
        if (!TextUtils.isEmpty(fileName)) {
            mViewBinding.fileName.setText(fileName);
        }
    }

    @Override
    public void onClick(View view) {
        // A missing "download_path" extra throws NullPointerException here, before either button
        // branch runs.
        File file = new File(Objects.requireNonNull(getIntent().getStringExtra("download_path")));
        int id = view.getId();
        if (id == R.id.share_friend) {
            ShareUtil.shareWechatFriend(this, file);
        } else if (id == R.id.download_and_open) {
            ShareUtil.openExcelFile(file, this);
        }
    }

    /**
     * No view-model data is observed, because the screen works only from its intent extras.
     */
    @Override
    protected void dataObserve() {

    }

    @Override
    protected void subscribeObserver() {

    }

}
