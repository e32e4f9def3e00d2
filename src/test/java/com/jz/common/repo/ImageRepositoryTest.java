/*
 * Uploads two temporary picture files through ImageRepository against a mock server that answers
 * the first upload 500 ms late. It checks that the returned remote paths still follow the input
 * order, with the folder prefix and each file's extension.
 */
package com.jz.common.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jz.basic.network.MockBackend;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Uploading several pictures gives their remote paths in the order the pictures were given.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageRepositoryTest {

    @Rule public final MockBackend backend = new MockBackend();

    @Test
    public void remotePathsKeepTheOrderOfThePicturesWhenTheFirstFinishesLast() throws Exception {
        File first = File.createTempFile("first", ".jpg");
        File second = File.createTempFile("second", ".png");
        // Distinct contents let the dispatcher tell the two uploads apart by request body.
        Files.write(first.toPath(), "first".getBytes());
        Files.write(second.toPath(), "second".getBytes());
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse ok = new MockResponse();
                // the first picture's upload answers after the second one's
                return "first".equals(request.getBody().readUtf8()) ? ok.setHeadersDelay(500, TimeUnit.MILLISECONDS) : ok;
            }
        });

        // The five-second timeout bounds blockingFirst, so a stalled upload fails the test instead
        // of hanging it.
        List<String> paths = new ImageRepository(RuntimeEnvironment.getApplication(), "public", "banner")
                .uploadImageCallBack(Arrays.asList(first.getPath(), second.getPath()))
                .timeout(5, TimeUnit.SECONDS).blockingFirst();

        assertEquals(2, paths.size());
        // The first path must keep .jpg and begin with the banner folder passed to the
        // constructor, showing it belongs to the first file although its upload ended last.
        assertTrue(paths.toString(), paths.get(0).startsWith("banner/") && paths.get(0).endsWith(".jpg"));
        assertTrue(paths.toString(), paths.get(1).endsWith(".png"));
    }
}
