package com.evrinix.zsrzstu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.campus.CampusServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the server stand-in, a logged-in student, and waiting for requests to answer. */
public final class TestSupport {

    public static final String USER = "20230101";
    public static final String PASSWORD = "123456";

    private TestSupport() {
    }

    public static CampusServer server() {
        return CampusServer.start();
    }

    /**
     * Logs the demo student in and writes the "info" preferences as LoginActivity does after login_stu
     * answers.
     */
    public static void login() throws Exception {
        server();
        Request request = new Request.Builder().url("http://api.campus.example/rzapp.mh.php?act=login_stu")
                .post(new FormBody.Builder().add("token", MyApplication.getToken()).add("user", USER).add("pwd", PASSWORD).build())
                .build();
        JSONObject data;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            data = new JSONObject(response.body().string()).getJSONObject("data");
        }
        JSONObject xueji = data.getJSONObject("xueji");
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("info", Context.MODE_PRIVATE).edit();
        editor.putString("id", data.getString("id")).putString("uid", data.getString("xtbg_id"))
                .putString("cid", data.getString("idcard")).putString("name", data.getString("realname"))
                .putString("user", data.getString("username")).putString("depart", data.getString("depart"))
                .putString("username", USER).putString("password2", PASSWORD)
                .putString("xm", xueji.getString("xm")).putString("ksh", xueji.getString("ksh"))
                .putString("xh", xueji.getString("xh")).putString("bjmc", xueji.getString("bjmc"))
                .putString("xymc", xueji.getString("xymc")).putString("zymc", xueji.getString("zymc"))
                .putString("nj", xueji.getString("dqszj")).putString("xb", xueji.getString("xbmc"))
                .putBoolean("checked", false).commit();
    }

    /** Runs the main looper until the stand-in has answered nothing new for a while and the callbacks have run. */
    public static void settle() throws InterruptedException {
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 300) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            int now = server().served();
            if (now != seen) {
                seen = now;
                quietSince = System.currentTimeMillis();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void await(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }
}
