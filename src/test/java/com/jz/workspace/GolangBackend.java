package com.jz.workspace;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The golang backend of the workspace screens: get-jgb-token-for-golang hands out the token "t" of the
 * enterprise {@code eid} with the given permissions, a path containing a part given to {@link #reply}
 * gets that data, any other path data null; every request is kept in {@link #requests}.
 */
public class GolangBackend extends Dispatcher {
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final String token;
    private final Map<String, String> replies = new LinkedHashMap<>();

    /** @param permissions the members of the permissions object, e.g. {@code "\"enterprise-labor-pool_add\":2"} */
    public GolangBackend(String eid, String permissions) {
        token = "{\"token\":\"t\",\"eid\":\"" + eid + "\",\"permissions\":{" + permissions + "}}";
    }

    public GolangBackend reply(String pathPart, String data) {
        replies.put(pathPart, data);
        return this;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String path = request.getPath();
        if (path.contains("get-jgb-token-for-golang")) {
            return json(token);
        }
        for (Map.Entry<String, String> reply : replies.entrySet()) {
            if (path.contains(reply.getKey())) {
                return json(reply.getValue());
            }
        }
        return json("null");
    }

    private static MockResponse json(String data) {
        return new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
    }
}
