/*
 * Builds and starts form POST requests to the repair, activity and seat-booking endpoints through
 * OkHttpUtils. Each method fixes the endpoint, logs it with KLog, adds form fields, builds a
 * RequestCall, executes it with the caller's StringCallback and returns the call. Responses reach
 * the caller only through that callback. The returned RequestCall refers to a request that has
 * already started. Every method except the three repair calls and seatOrder adds the token read
 * from MyApplication at call time.
 */
package com.evrinix.zsrzstu.utils;

import android.support.annotation.NonNull;

import com.socks.library.KLog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;
import com.evrinix.zsrzstu.MyApplication;

import java.util.Map;

public class NetUtils {

    /**
     * 维修添加
     * @param uid
     * @param id
     * @param done
     * @param stringCallback
     */
    public static RequestCall repairAdd(@NonNull String uid, String id, String done, StringCallback stringCallback) {
        // String.format gets no arguments and the text holds no format specifier, so the URL
        // passes through unchanged; the act query value selects the server action, while the other
        // fields travel in the form body.
        String url = String.format("http://repair.school.example/rzapp.xs.php?act=baoxiu_add");
        KLog.d("repairConfirm", url);
        // @NonNull on uid only informs tooling and nothing checks it at runtime; id and done carry
        // no annotation at all.
        RequestCall build = OkHttpUtils
                .post()
                .addParams("uid", uid)
                .addParams("id",id)
                .addParams("done",done)
                .url(url)
                .build();
        // execute runs before the return, so the request is already under way when the caller
        // receives the RequestCall.
        build.execute(stringCallback);
        return build;
    }


    /**
     * 维修列表
     * @param uid
     * @param id
     * @param done
     * @param stringCallback
     */
    public static RequestCall repairList(@NonNull String uid, String id, String done, StringCallback stringCallback) {
        // Sends the same body fields as repairAdd and differs only in the act value, so a change
        // to the shared fields has to be made in all three repair methods.
        String url = String.format("http://repair.school.example/rzapp.xs.php?act=baoxiu_my");
        KLog.d("repairConfirm", url);
        RequestCall build = OkHttpUtils
                .post()
                .addParams("uid", uid)
                .addParams("id",id)
                .addParams("done",done)
                .url(url)
                .build();
        build.execute(stringCallback);
        return build;
    }

    /**
     * 维修评价
     * @param uid
     * @param id
     * @param done
     * @param stringCallback
     */
    public static RequestCall repairReview(@NonNull String uid, String id, String done, StringCallback stringCallback) {
        String url = String.format("http://repair.school.example/rzapp.xs.php?act=baoxiu_pingjia");
        // Also logs under the repairConfirm tag, so filtering by tag cannot tell the three repair
        // calls apart; only the printed URL differs.
        KLog.d("repairConfirm", url);
        RequestCall build = OkHttpUtils
                .post()
                .addParams("uid", uid)
                .addParams("id",id)
                .addParams("done",done)
                .url(url)
                .build();
        build.execute(stringCallback);
        return build;
    }

    // ===================== 活动 ==============================

    public static RequestCall getActivities(@NonNull String uid, @NonNull String typeId, StringCallback stringCallback) {
        String url = String.format("http://portal.school.example/kshpt/backend/json/huodong.json.php?act=huodong_list");
        KLog.d("getActivities", url);
        RequestCall build = OkHttpUtils
                .post()
                .addParams("token", MyApplication.getToken())
                .addParams("uid", uid)
                .addParams("type_id", typeId)
                .addParams("isstu","1")
                .url(url)
                .build();
        build.execute(stringCallback);
        return build;
    }

    public static RequestCall getMyActivities(@NonNull String uid,String typeId, StringCallback stringCallback) {
        String url = String.format("http://portal.school.example/kshpt/backend/json/huodong.json.php?act=my_huodong");
        KLog.d("getMyActivities", url);
        RequestCall build = OkHttpUtils
                .post()
                .addParams("token", MyApplication.getToken())
                .addParams("type_id",typeId)
                .addParams("uid", uid)
                .url(url)
                .build();
        build.execute(stringCallback);
        return build;
    }

    /**
     * The user goes out as user_id rather than uid as in the other calls, with the activity as
     * activity_id.
     */
    public static RequestCall joinActivity(@NonNull String activityId, @NonNull String userId, StringCallback stringCallback) {
        String url = String.format("http://portal.school.example/kshpt/backend/json/huodong.json.php?act=huodong_canjia");
        KLog.d("joinActivity", url);
        RequestCall build = OkHttpUtils
                .post()
                .addParams("token", MyApplication.getToken())
                .addParams("activity_id", activityId)
                .addParams("user_id", userId)
                .addParams("isstu","1")
                .url(url)
                .build();
        build.execute(stringCallback);
        return build;
    }

    /**
     * The caller supplies the full endpoint, so the target server and action are decided outside
     * this class; only token and aid are added.
     */
    public static RequestCall toSignInActivity(@NonNull String url, @NonNull String aid, StringCallback stringCallback) {
        KLog.d("toSignInActivity", url);
        RequestCall build = OkHttpUtils
                .post()
                .addParams("token", MyApplication.getToken())
                .addParams("aid", aid)
                .url(url)
                .build();
        build.execute(stringCallback);
        return build;
    }


    //====================== 座位预约 ==============================

    public static RequestCall getRoomList(@NonNull String pid, StringCallback stringCallback) {
        String url = String.format("http://portal.school.example/kshpt/backend/json/zuowei.json.php?act=room_list");
        KLog.d("getRoomList", url);
        RequestCall build = OkHttpUtils
                .post()
                .addParams("token", MyApplication.getToken())
                .addParams("pid", pid)
                .url(url)
                .build();
        build.execute(stringCallback);
        return build;
    }


    /**
     * Start and end times pass through unchecked, so the caller must already format them the way
     * the server expects.
     */
    public static RequestCall getRoomSeatList(@NonNull String roomId, @NonNull String startTime, @NonNull String endTime, StringCallback stringCallback) {
        String url = String.format("http://portal.school.example/kshpt/backend/json/zuowei.json.php?act=room_buju");
        KLog.d("getRoomSeatList", url);
        RequestCall build = OkHttpUtils
                .post()
                .addParams("token", MyApplication.getToken())
                .addParams("rid", roomId)
                .addParams("starttime", startTime)
                .addParams("endtime", endTime)
                .url(url)
                .build();
        build.execute(stringCallback);
        return build;
    }


    /**
     * @param map 预约参数
     * @param stringCallback
     * @return
     */
    public static RequestCall seatOrder(@NonNull Map<String, String> map, StringCallback stringCallback) {
        // Every form field comes from the caller's map and nothing is added here, so a map without
        // a token sends no token.
        String url = String.format("http://portal.school.example/kshpt/backend/json/zuowei.json.php?act=zuowei_yuyue");
        KLog.d("seatOrder", url);
        RequestCall build = OkHttpUtils
                .post()
                .params(map)
                .url(url)
                .build();
        build.execute(stringCallback);
        return build;
    }

    /**
     * Sends only token and uid; jdSeat posts the identical body to a different act.
     */
    public static RequestCall mySeat(@NonNull String uid, StringCallback stringCallback) {
        String url = String.format("http://portal.school.example/kshpt/backend/json/zuowei.json.php?act=my_zuowei");
        KLog.d("mySeat", url);
        RequestCall build = OkHttpUtils
                .post()
                .addParams("token", MyApplication.getToken())
                .addParams("uid", uid)
                .url(url)
                .build();
        build.execute(stringCallback);
        return build;
    }

    public static RequestCall jdSeat(@NonNull String uid, StringCallback stringCallback) {
        String url = String.format("http://portal.school.example/kshpt/backend/json/zuowei.json.php?act=zuowei_jiandu_list");
        // Logs under the mySeat tag that mySeat also uses, so the two requests differ in the log
        // only by the printed URL.
        KLog.d("mySeat", url);
        RequestCall build = OkHttpUtils
                .post()
                .addParams("token", MyApplication.getToken())
                .addParams("uid", uid)
                .url(url)
                .build();
        build.execute(stringCallback);
        return build;
    }

    /**
     * 修改座位状态
     * @param id
     * @param type
     * @param stringCallback
     * @return
     */
    public static RequestCall changeSeatType(@NonNull String id, String type, StringCallback stringCallback) {
        // type has no @NonNull mark and no check; changeSeatZanLi posts the same id and type body
        // to a different act.
        String url = String.format("http://portal.school.example/kshpt/backend/json/zuowei.json.php?act=zuowei_type");
        KLog.d("changeSeatType", url);
        RequestCall build = OkHttpUtils
                .post()
                .addParams("token", MyApplication.getToken())
                .addParams("id", id)
                .addParams("type", type)
                .url(url)
                .build();
        build.execute(stringCallback);
        return build;
    }

    /**
     * 座位暂离
     * @param id
     * @param type
     * @param stringCallback
     * @return
     */
    public static RequestCall changeSeatZanLi(@NonNull String id, String type, StringCallback stringCallback) {
        String url = String.format("http://portal.school.example/kshpt/backend/json/zuowei.json.php?act=zuowei_zanli");
        KLog.d("changeSeatZanLi", url);
        RequestCall build = OkHttpUtils
                .post()
                .addParams("token", MyApplication.getToken())
                .addParams("id", id)
                .addParams("type", type)
                .url(url)
                .build();
        build.execute(stringCallback);
        return build;
    }
}
