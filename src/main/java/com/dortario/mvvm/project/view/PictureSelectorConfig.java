package com.dortario.mvvm.project.view;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

/**
 * Opens PictureSelector's gallery for images; the picked list comes back through the launcher.
 */
public class PictureSelectorConfig {

    /**
     * @param maxSelectNum how many more images may be picked
     */
    public static void initPictureSelector(Context context, int maxSelectNum, ActivityResultLauncher<Intent> launcher) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(maxSelectNum)
                .forResult(launcher);
    }
}
