// Stand-in for com.lidroid.xutils (xUtils 2.x): only the members this app calls.
package com.lidroid.xutils.exception;

/**
 * Carries no status code, unlike the xUtils class (getExceptionCode).
 */
public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
