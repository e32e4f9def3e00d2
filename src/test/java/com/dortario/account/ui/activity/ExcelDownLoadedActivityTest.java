/*
 * Checks the screen for a downloaded sheet. Opened with a file path and name, it shows the default
 * title and the file name, and its open button starts a chooser wrapping a view intent for the
 * file.
 */
package com.dortario.account.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.torlanex.jgj.corporate.R;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ExcelDownLoadedActivityTest {

    /** FileProvider keeps each authority's roots for the whole run; an earlier test's cache dir is not this one's. */
    @Before
    public void forgetEarlierFileProviderRoots() throws Exception {
        // sCache is FileProvider's private static map of roots, so it is reached by reflection.
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void showsTheDefaultTitleAndOpensTheDownloadedSheet() throws Exception {
        // An empty file is enough, since only the opening of the file is checked.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "项目记工流水.xls");
        file.createNewFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExcelDownLoadedActivity.class);
        intent.putExtra("download_path", file.getAbsolutePath());
        intent.putExtra("file_name", "项目记工流水.xls");
        ExcelDownLoadedActivity activity = Robolectric.buildActivity(ExcelDownLoadedActivity.class, intent).setup().get();

        assertEquals("下载", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("项目记工流水.xls", ((TextView) activity.findViewById(R.id.file_name)).getText().toString());

        activity.findViewById(R.id.download_and_open).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent open = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Only the suffix is checked, so the test accepts whatever URI form the screen builds.
        assertTrue(open.getData().toString(), open.getData().toString().endsWith(".xls"));
    }
}
