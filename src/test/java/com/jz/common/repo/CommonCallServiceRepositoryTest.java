/*
 * Checks how CommonCallServiceRepository gets a group's eid from the go token request. One reply
 * serves repeated lookups and the token from it is kept. A failed reply surfaces the server's
 * message and leaves no eid behind.
 */
package com.jz.common.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.jz.basic.keel.error.BusinessException;
import com.jz.basic.network.MockBackend;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * The eid of a group comes from the go token request and is then reused.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonCallServiceRepositoryTest {

    @Rule public final MockBackend backend = new MockBackend();
    private final MockWebServer server = backend.server;

    @Test
    public void eidIsRequestedOnceAndThenReused() throws Exception {
        // Only this one reply is queued, and getRequestCount later confirms the server saw a
        // single request for both lookups.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"token\":\"go-token\",\"eid\":\"88\",\"permissions\":{}}}"));

        assertEquals("88", CommonCallServiceRepository.getEidForApi("12", "company").blockingFirst());
        assertEquals("88", CommonCallServiceRepository.getEidForApi("12", "company").blockingFirst());
        // getEid answers synchronously from what the earlier lookup stored, and getTokenOfGoLang
        // gives the token from the same reply.
        assertEquals("88", CommonCallServiceRepository.getEid("12", "company"));
        assertEquals("go-token", CommonCallServiceRepository.getTokenOfGoLang());

        // Waits at most one second for the recorded request, and only the path's ending is
        // checked.
        RecordedRequest request = server.takeRequest(1, TimeUnit.SECONDS);
        assertTrue(request.getPath().endsWith("jgb/get-jgb-token-for-golang"));
        String body = request.getBody().readUtf8();
        assertTrue(body, body.contains("group_id=12") && body.contains("class_type=company"));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void failedTokenRequestGivesTheServerMessage() {
        // A non-zero code with a message is expected to become a BusinessException carrying that
        // message.
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"code\":500100,\"msg\":\"无权限\",\"data\":null}"));
        try {
            CommonCallServiceRepository.getEidForApi("13", "team").blockingFirst();
            fail("a failed token request has no eid");
        } catch (BusinessException e) {
            assertEquals("无权限", e.getMsg());
        }
        // After the failure nothing is stored for this group and class, so getEid gives an empty
        // string.
        assertEquals("", CommonCallServiceRepository.getEid("13", "team"));
    }
}
