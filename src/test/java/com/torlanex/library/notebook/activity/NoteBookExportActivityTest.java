/*
 * Checks that the export screen, started with a file path and file name in its intent extras,
 * shows its title and the file name, and that the open button hands the file to a chooser as an
 * Excel view intent on a content URI from the app's file provider.
 */
package com.torlanex.library.notebook.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.hcs.library_notebook.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class NoteBookExportActivityTest {

    @Test
    public void showsTheExportAndOpensTheFileInAnotherApp() throws Exception {
        // The file has to exist so the path passed as "download_path" names a real file.
        // createNewFile returns false when an earlier run left the file behind, so exists() keeps
        // the assertion true in that case.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "记事本导出.xls");
        assertTrue(file.createNewFile() || file.exists());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteBookExportActivity.class);
        intent.putExtra("download_path", file.getAbsolutePath());
        intent.putExtra("file_name", "记事本导出.xls");
        NoteBookExportActivity activity = Robolectric.buildActivity(NoteBookExportActivity.class, intent).setup().get();

        assertEquals("导出", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("记事本导出.xls", ((TextView) activity.findViewById(R.id.file_name)).getText().toString());

        activity.findViewById(R.id.download_and_open).performClick();

        // The chooser wraps the real view intent under EXTRA_INTENT. The asserted scheme and
        // authority show the file is shared as a content URI through the provider, not as a raw
        // file path.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/vnd.ms-excel", open.getType());
        assertEquals("content", open.getData().getScheme());
        assertEquals("com.torlanex.jgj.corporate.fileprovider", open.getData().getAuthority());
    }
}
