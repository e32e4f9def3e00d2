/*
 * Exercises CreateFileFolderDialog in two modes. Type 2, given a folder, renames it; type 1, given
 * the existing folders, creates a new one. A recording listener logs every add and modify call in
 * calls, so an empty list after confirming shows the dialog rejected the input.
 */
package com.torlanex.photo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.Gson;
import com.torlanex.jgj.corporate.R;
import com.torlanex.photo.bean.PhotoTypeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CreateFileFolderDialogTest {
    /**
     * JUnit creates a new instance per test method, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Each call builds its own host activity and shows the dialog at once. The false argument is
     * passed through as shown.
     */
    private CreateFileFolderDialog show(int type, PhotoTypeBean bean, List<PhotoTypeBean> list) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CreateFileFolderDialog dialog = new CreateFileFolderDialog(activity, type, bean, list, false, new CreateFileFolderDialog.OnAddModifyListener() {
            @Override
            public void doAdd(String name) {
                calls.add("add " + name);
            }

            @Override
            public void doModify(int id, String newName) {
                calls.add("modify " + id + " " + newName);
            }
        });
        dialog.show();
        return dialog;
    }

    private static PhotoTypeBean folder(int id, String name) {
        // Builds the bean through Gson so that only id and name are set. The name is concatenated
        // into the JSON unescaped, so it must not contain quotes.
        return new Gson().fromJson("{\"id\":" + id + ",\"name\":\"" + name + "\"}", PhotoTypeBean.class);
    }

    @Test
    public void renamesTheFolderWithTheTrimmedName() {
        CreateFileFolderDialog dialog = show(2, folder(7, "照片"), null);
        EditText name = dialog.findViewById(R.id.et_name);
        assertEquals("照片", name.getText().toString());

        // The surrounding spaces are trimmed before doModify, which therefore gets 7 and "现场照片".
        name.setText(" 现场照片 ");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("[modify 7 现场照片]", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void refusesAOneCharacterOrExistingName() {
        List<PhotoTypeBean> folders = new ArrayList<>();
        folders.add(folder(3, "钢筋"));
        CreateFileFolderDialog dialog = show(1, null, folders);
        EditText name = dialog.findViewById(R.id.et_name);

        // A single character fails the length check. "钢筋" then passes that check but equals folder
        // 3's name, so it fails the duplicate check instead; neither attempt reaches the listener,
        // and the dialog stays open.
        name.setText("钢");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入最少两个字", ShadowToast.getTextOfLatestToast());
        name.setText("钢筋");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("已存在此文件夹", ShadowToast.getTextOfLatestToast());
        assertTrue(calls.isEmpty());
        assertTrue(dialog.isShowing());
    }
}
