// Stand-in for com.lidroid.xutils (xUtils 2.x): only the members this app calls.
package com.lidroid.xutils.http.client;

public final class HttpRequest {
    private HttpRequest() {
    }

    /**
     * Only GET and POST here; xUtils also lists PUT, DELETE, HEAD and others.
     */
    public enum HttpMethod {
        GET, POST
    }
}
