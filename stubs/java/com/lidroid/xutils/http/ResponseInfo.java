// Stand-in for com.lidroid.xutils (xUtils 2.x): only the members this app calls.
package com.lidroid.xutils.http;

/**
 * Holds only the result; the xUtils class also gives the status code and headers.
 */
public class ResponseInfo<T> {
    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
