/*
 * Holds app-wide static helpers and shared static state. Two progress dialogs live in static
 * fields, so one screen can open a dialog and a later call can close it. A click throttle
 * remembers the time of the last call. Switch-based lookups turn server status and type codes into
 * Chinese display labels. Each show method replaces the stored dialog, and the matching dismiss or
 * cancel method closes it and clears the field, so these calls are meant to come in
 * show-then-close pairs.
 */
package com.evrinix.zsrzstu.utils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;

import com.youth.banner.loader.ImageLoader;
import com.evrinix.zsrzstu.R;
import com.evrinix.zsrzstu.dialog.ECProgressDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 工具类
 */
public class ToolUtils {
    public static final String LOADER_FILE = "file:/";

    public static ImageLoader imageLoader;
    public static int versionCode = 1;
    public static String versionName;
    public static final String APPNAME = "xtbg.apk";
    /**
     * Computed once, when the class loads, from the external storage path.
     */
    public static final String BASE_PATH = Environment.getExternalStorageDirectory().getPath() + "/CJPT";
    public static final String ATTACHMENT_PATH = BASE_PATH + "/attachment";
    public static String apkUrl = "";
    @SuppressLint("StaticFieldLeak")
    private static ECProgressDialog mProgressDialog;
    public static Map<String, String> file_path = new HashMap<>();
    public static ProgressDialog progressDialog;
    public static List<String> filePath = new ArrayList<>();


    public static boolean isDownloading = false;
    public static String uid = "";
    public static String token = "";


    /**
     * 显示带动画效果的进度框
     */
    public static void showPostingDialog(Context context) {
        // A second call before dismissal replaces the stored reference, so dismissPostingDialog
        // then closes only the newest dialog.
        mProgressDialog = new ECProgressDialog(context,
                R.string.loading_press);
        mProgressDialog.show();
    }

    /**
     * 关闭带动画效果的进度框
     */
    public static void dismissPostingDialog() {
        // A dialog that exists but is no longer showing keeps its reference, because the field is
        // cleared only after an actual dismiss.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            return;
        }
        mProgressDialog.dismiss();
        mProgressDialog = null;
    }

    public static String getDocumentStatus(String gwzt) {
        String str = "办理";
        // A switch on a String calls hashCode and equals, so a null code throws
        // NullPointerException; any code that matches no case keeps the default label.
        switch (gwzt) {
            case "1":
            case "11":
                str = "审核";
                break;
            case "2":
                str = "批示";
                break;
            case "0":
                str = "拟办";
                break;
            case "3":
            case "6":
                str = "分发";
                break;
            case "33":
                str = "阅示";
                break;
            case "44":
                str = "阅知";
                break;
            case "4":
                str = "审批";
                break;
            case "5":
                str = "确认";
                break;
            // "77" yields the same label as the default, so it behaves like an unknown code.
            case "77":
                str = "办理" ;
                break;
            case "7":
                str = "分办";
                break;
            case "8":
                str = "办结";
                break;
        }
        return str;
    }

    public static String imageTranslateUri(Context con, int id) {
        Resources r = con.getResources();
        String uriString = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                r.getResourcePackageName(id) + "/" +
                r.getResourceTypeName(id) + "/" +
                r.getResourceEntryName(id);
        return Uri.parse(uriString).toString();

    }


    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // Returns true when at least 1000 ms have passed since the previous call; lastClickTime
        // starts at 0, so the first call returns true.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The time is stored on every call, including rejected ones. Taps at 5000, 5600 and 6400
        // ms return true, false, false, because each gap is measured from the previous tap.
        lastClickTime = curClickTime;
        return flag;
    }

    /*****
     * 生成一个随机字符串
     **********/
    public static String getRandomNumber() {
        int one;
        int two;
        one = (int) (Math.random() * 10);
        two = (int) (Math.random() * 10);
        String thr;
        Date date = new Date();
        thr = String.valueOf(date.getTime());
        // one and two are ints, so + adds them before the String is joined: 3 and 4 give "7"
        // followed by the millisecond timestamp.
        return one + two + thr;
    }

    /**
     * 假别 1：事假  2：病假  3：年休假  4：婚假  5：生育护理假  6：产假  7：探亲假  8：工伤假  9：丧假  10：调休
     *
     * @param type
     * @return
     */
    public static String getLeaveType(String type) {
        String str = "事假";
        // Unknown codes fall back to the same label as "1", and a null code throws, as in
        // getDocumentStatus.
        switch (type) {
            case "1":
                str = "事假";
                break;
            case "2":
                str = "病假";
                break;
            case "3":
                str = "年休假";
                break;
            case "4":
                str = "婚假";
                break;
            case "5":
                str = "生育护理假";
                break;
            case "6":
                str = "产假";
                break;
            case "7":
                str = "探亲假";
                break;
            case "8":
                str = "工伤假";
                break;
            case "9":
                str = "丧假";
                break;
            case "10":
                str = "调休";
                break;
        }
        return str;
    }

    /**
     * 缓急
     *
     * @param type
     * @return
     */
    public static String getExigencyType(String type) {
        String str = "正常";
        switch (type) {
            case "1":
                str = "正常";
                break;
            case "2":
                str = "重要";
                break;
            case "3":
                str = "紧急";
                break;

        }
        return str;
    }

    /**
     * 用车类型
     *
     * @param type
     * @return
     */
    public static String getCarType(String type) {
        String str = "中巴车";
        switch (type) {
            case "1":
                str = "中巴车";
                break;
            case "2":
                str = "轿车";
                break;
            case "3":
                str = "商务车";
                break;
        }
        return str;
    }

    /**
     * 审批类型
     *
     * @param type
     * @return
     */
    public static String getFlowType(String type) {
        String str = "审批";
        switch (type) {
            case "0":
                str = "部门负责人审批";
                break;
            case "1":
                str = "分管领导审批";
                break;
            case "2":
                str = "派车";
                break;
            case "3":
                str = "还车";
                break;
        }
        return str;
    }

    /**
     * 返回印章类型
     *
     * @param type
     * @return
     */
    public static String getSealType(String type) {
        String str = "财务章";
        switch (type) {
            case "1":
                str = "财务章";
                break;
            case "2":
                str = "办公室章";
                break;
            case "3":
                str = "领导印章";
                break;

        }
        return str;
    }

    /**
     * 是否有行文类型返回
     *
     * @param type
     * @return
     */
    public static String getMissive(String type) {
        String data = "无";
        // Only "1" changes the result; "2" and every other code give the default.
        switch (type) {

            case "1":
                data = "有";
                break;
            case "2":
                data = "无";
                break;
        }
        return data;
    }

    /**
     * 地点
     *
     * @param carSite
     * @return
     */
    public static String getCarSite(String carSite) {
        String dd = "无";
        switch (carSite) {
            case "1":
                dd = "岚山";
                break;
            case "2":
                dd = "莒县";
                break;
            case "3":
                dd = "五莲";
                break;
            case "4":
                dd = "其他";
                break;
            // Codes outside 1 to 4 keep the default label rather than a place name.
            default:
                break;
        }
        return dd;
    }

    public static void showProgressDialog(Context context, String message) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        // Touches outside the dialog do not close it; the key listener returns false for every
        // key, so back and other keys get the dialog's default handling.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });
        progressDialog.show();

    }

    public static void cancleProgressDialog() {
        // Calls cancel rather than dismiss, and clears the field only while the dialog is showing;
        // a hidden dialog keeps its reference until the next showProgressDialog replaces it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }

    // 将时间转换为时间戳
    public static long getStringToDate(String time) {
        // Parses with the pattern yyyy-MM-dd in the device's default time zone, so the result is
        // midnight local time of that day, in milliseconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Starts as the current time, which is what the method returns when parsing fails, after
        // it prints the stack trace.
        Date date = new Date();
        try {
            date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

}
