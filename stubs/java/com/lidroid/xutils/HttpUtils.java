// Stand-in for com.lidroid.xutils (xUtils 2.x): only the members this app calls.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a request through okhttp3: POST as a form, or multipart when a file was added; GET
 * with the params in the query. The callback runs on the main thread; a status that is not
 * 2xx goes to onFailure.
 */
public class HttpUtils {
    private static OkHttpClient client;

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    public void send(HttpRequest.HttpMethod method, String url, RequestParams params,
                     final RequestCallBack<String> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = buildRequest(method, url, params != null ? params : new RequestParams());
        } catch (final RuntimeException e) {
            fail(main, callBack, new HttpException(e));
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(main, callBack, new HttpException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // The status code is only put into the message text here, while xUtils's
                        // HttpException also carries it as an exception code that callers can read
                        // back.
                        fail(main, callBack, new HttpException(response.code() + " " + response.message()));
                        return;
                    }
                    final String body = response.body() == null ? "" : response.body().string();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callBack != null) {
                                callBack.onSuccess(new ResponseInfo<String>(body));
                            }
                        }
                    });
                } catch (IOException e) {
                    fail(main, callBack, new HttpException(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static Request buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params) {
        if (method == HttpRequest.HttpMethod.GET) {
            HttpUrl parsed = HttpUrl.parse(url);
            if (parsed == null) {
                throw new IllegalArgumentException("unexpected url: " + url);
            }
            HttpUrl.Builder b = parsed.newBuilder();
            for (String[] p : params.getBodyParams()) {
                b.addQueryParameter(p[0], p[1]);
            }
            return new Request.Builder().url(b.build()).get().build();
        }
        RequestBody body;
        if (params.getFileParams().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] p : params.getBodyParams()) {
                form.add(orEmpty(p[0]), orEmpty(p[1]));
            }
            body = form.build();
        } else {
            MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params.getBodyParams()) {
                multi.addFormDataPart(orEmpty(p[0]), orEmpty(p[1]));
            }
            for (Map.Entry<String, File> f : params.getFileParams().entrySet()) {
                File file = f.getValue();
                String type = URLConnection.guessContentTypeFromName(file.getName());
                multi.addFormDataPart(orEmpty(f.getKey()), file.getName(), RequestBody.create(
                        MediaType.parse(type != null ? type : "application/octet-stream"), file));
            }
            body = multi.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    private static void fail(Handler main, final RequestCallBack<String> callBack, final HttpException e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onFailure(e, e.getMessage());
                }
            }
        });
    }
}
