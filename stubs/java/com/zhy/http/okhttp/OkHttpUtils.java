// Stand-in for com.zhy:okhttputils 2.6: only the members this app calls.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

public class OkHttpUtils {
    private static OkHttpClient client;

    /** The one OkHttpClient shared by every request of this stand-in. */
    public static synchronized OkHttpClient getOkHttpClient() {
        // okhttputils sends to the URL's own scheme; here an https URL goes out as plain http.
        if (client == null) {
            // https URLs too go to the server stand-in, which the JVM's HTTP proxy reaches over plain HTTP
            client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(chain.request().url().newBuilder().scheme("http").build()).build())).build();
        }
        return client;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }
}
