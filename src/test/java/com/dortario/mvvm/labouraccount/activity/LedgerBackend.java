package com.dortario.mvvm.labouraccount.activity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The backend of the labour account (ledger) screens: a path starting with a key of {@link #replies} gets
 * that reply, any other an empty result; every request is recorded.
 */
class LedgerBackend extends Dispatcher {
    final Map<String, String> replies = new ConcurrentHashMap<>();
    private final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    /** The first request whose path starts so, waiting up to 5 s for it; null if none came. */
    RecordedRequest request(String pathStart) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            for (RecordedRequest request : requests) {
                if (request.getPath().startsWith(pathStart)) {
                    return request;
                }
            }
            Thread.sleep(20);
        }
        return null;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        for (Map.Entry<String, String> reply : replies.entrySet()) {
            if (request.getPath().startsWith(reply.getKey())) {
                return new MockResponse().setBody(reply.getValue());
            }
        }
        return new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"result\":null}");
    }
}
