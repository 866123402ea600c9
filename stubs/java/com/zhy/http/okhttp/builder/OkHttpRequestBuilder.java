// Stand-in for com.zhy:okhttputils 2.6: only the members this app calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

/** Common part of the builders; T is the concrete builder, so every call can come in any order. */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public abstract RequestCall build();

    protected void checkUrl() {
        if (url == null) {
            throw new IllegalArgumentException("url can not be null.");
        }
    }

    protected static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
