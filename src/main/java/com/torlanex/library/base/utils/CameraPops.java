package com.torlanex.library.base.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.jz.common.selector.ImageSelector;

import java.util.ArrayList;

/**
 * Picture steps: opens the system's image picker (PickActivity) for request code 2; the caller's
 * onActivityResult gets RESULT_OK and the chosen pictures' local paths under "select_result".
 */
public class CameraPops {
    /** The request code the callers' onActivityResult waits for. */
    public static final int REQUEST_CODE = 2;

    /** Picks up to max pictures, the already selected ones counted. */
    public static void multiSelector(android.app.Activity activity, java.util.ArrayList<java.lang.String> selected, int max, boolean arg3) {
        int left = max - (selected == null ? 0 : selected.size());
        if (left > 0) {
            activity.startActivityForResult(new Intent(activity, PickActivity.class).putExtra("max", left), REQUEST_CODE);
        }
    }

    /** Picks one picture. */
    public static void singleSelector(android.app.Activity activity, Object arg1, boolean arg2) {
        multiSelector(activity, null, 1, arg2);
    }

    /** Opens the system's picker and answers with the chosen pictures copied into the cache. */
    public static class PickActivity extends ComponentActivity {
        private final ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), uris -> {
            ArrayList<String> paths = new ArrayList<>();
            int max = getIntent().getIntExtra("max", 1);
            for (Uri uri : uris) {
                if (paths.size() >= max) {
                    break;
                }
                String path = ImageSelector.copyToCache(this, uri);
                if (path != null) {
                    paths.add(path);
                }
            }
            setResult(paths.isEmpty() ? Activity.RESULT_CANCELED : Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
            finish();
        });

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                picker.launch("image/*");
            }
        }
    }
}
