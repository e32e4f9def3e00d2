package com.torlanex.library.notebook.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hcs.library_notebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NoteBookExportActivityTest {
    @Test
    public void showsTheExportedFileByTheNameItsCallerGives() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        NoteBookExportActivity.actionStart(caller, "/sdcard/Download/记事本.xlsx", "记事本.xlsx");
        Intent intent = shadowOf(caller).getNextStartedActivity();

        NoteBookExportActivity activity = Robolectric.buildActivity(NoteBookExportActivity.class, intent).setup().get();
        assertEquals("导出", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("记事本.xlsx", ((TextView) activity.findViewById(R.id.file_name)).getText().toString());
    }
}
