// Stand-in for xUtils 2's HttpRequest (com.lidroid.xutils, not served here): only its HttpMethod
// enum, which callers pass to HttpUtils.send.
package com.lidroid.xutils.http.client;

public final class HttpRequest {

    private HttpRequest() {
    }

    public enum HttpMethod {
        GET, POST, PUT, DELETE, HEAD, PATCH;

        /** Whether a request of this method carries its parameters in a body. */
        public boolean hasBody() {
            return this != GET && this != HEAD;
        }
    }
}
