/*
 * Checks that Glide, set up from the app's modules, finds SchemeModelLoader among the loaders for
 * a text avatar link built by SchemeLoaderConstants.
 */
package com.jz.basic.extension.glide;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.ModelLoader;
import com.jz.basic.extension.glide.loader.SchemeModelLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SchemeGlideModuleTest {

    @After
    public void tearDown() {
        // Glide is a process-wide singleton; tearing it down makes the next Glide.get build a
        // fresh registry instead of reusing this one.
        Glide.tearDown();
    }

    /** The manifest module puts SchemeModelLoader in Glide's registry, so text avatars load. */
    @Test
    public void glideLoadsTextAvatarLinksThroughSchemeModelLoader() {
        Context context = RuntimeEnvironment.getApplication();
        Uri link = SchemeLoaderConstants.buildTextProfilePictureLink("张三", null, null);
        List<ModelLoader<Uri, ?>> loaders = Glide.get(context).getRegistry().getModelLoaders(link);
        boolean found = false;
        // Passes if any loader for the link is a SchemeModelLoader; other loaders may also be
        // registered for Uri models.
        for (ModelLoader<Uri, ?> loader : loaders) {
            if (loader instanceof SchemeModelLoader) found = true;
        }
        assertTrue(found);
    }
}
