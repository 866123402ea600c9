// Stand-in for com.zhy:okhttputils 2.6: only the members this app calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/** Hands the response body over as text. */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        // A null body gives "" here; okhttputils calls body().string() without a check.
        return response.body() == null ? "" : response.body().string();
    }
}
