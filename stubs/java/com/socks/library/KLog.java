// Stand-in for com.socks.library.KLog 1.6 (ZhaoKaiQiang): only the members this app calls.
package com.socks.library;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/** Writes to android.util.Log; never throws on null or on text that is not JSON. */
public final class KLog {
    private static final String DEFAULT_TAG = "KLog";
    private static final int CHUNK = 3000; // logcat cuts longer lines

    private KLog() {
    }

    public static void d(Object msg) {
        print(Log.DEBUG, null, String.valueOf(msg));
    }

    public static void d(String tag, Object... objs) {
        print(Log.DEBUG, tag, join(objs));
    }

    public static void e(Object msg) {
        print(Log.ERROR, null, String.valueOf(msg));
    }

    public static void e(String tag, Object... objs) {
        print(Log.ERROR, tag, join(objs));
    }

    /** Pretty-prints the text when it parses as a JSON object or array, else logs it as it is. */
    public static void json(String tag, String json) {
        String msg;
        if (json == null || json.trim().length() == 0) {
            msg = "Empty/Null json content";
        } else {
            String s = json.trim();
            try {
                if (s.startsWith("{")) {
                    msg = new JSONObject(s).toString(4);
                } else if (s.startsWith("[")) {
                    msg = new JSONArray(s).toString(4);
                } else {
                    msg = json;
                }
            } catch (Exception e) {
                msg = json;
            }
        }
        print(Log.DEBUG, tag, msg);
    }

    private static String join(Object[] objs) {
        if (objs == null) {
            return "null";
        }
        if (objs.length == 1) {
            return String.valueOf(objs[0]);
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < objs.length; i++) {
            sb.append("Param[").append(i).append("] = ").append(String.valueOf(objs[i])).append('\n');
        }
        return sb.toString();
    }

    /**
     * Adds no caller file, line or method ahead of the text, which KLog prints with each message.
     */
    private static void print(int priority, String tag, String msg) {
        String t = (tag == null || tag.length() == 0) ? DEFAULT_TAG : tag;
        try {
            for (int i = 0; i < msg.length() || i == 0; i += CHUNK) {
                Log.println(priority, t, msg.substring(i, Math.min(msg.length(), i + CHUNK)));
            }
        } catch (RuntimeException ignored) {
            // logging must never break the caller
        }
    }
}
