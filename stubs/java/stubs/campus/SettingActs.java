/* Part of the stand-in for the college's servers (see CampusServer): password, feedback, books, articles, face photos, the user guide. */
package stubs.campus;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public final class SettingActs {

    /** The codes pwd_forget_send_stu sent, by username (the student reads them on the phone; tests read them here). */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    /** The face photo kept for each 学号 (or 考生号), a name under /uploadFiles/. */
    private static final Map<String, String> FACES = new ConcurrentHashMap<>();

    public static String sentCode(String username) {
        return CODES.get(username);
    }

    public static void register(final CampusServer server) {
        // uid, oldpwd, newpwd: the password login_stu accepts from now on
        server.act("xgmima_stu", request -> {
            request.require("uid", "oldpwd", "newpwd");
            Map<String, Object> student = server.data.studentById(request.param("uid"));
            if (student == null) {
                return CampusServer.error("用户不存在");
            }
            if (!request.param("oldpwd").equals(student.get("password"))) {
                return CampusServer.error("原密码错误");
            }
            student.put("password", request.param("newpwd"));
            return CampusServer.ok("修改成功", null);
        });
        // user, idcard: a 6-digit code for pwd_forget_reset_stu
        server.act("pwd_forget_send_stu", request -> {
            request.require("user", "idcard");
            Map<String, Object> student = server.data.student(request.param("user"));
            if (student == null || !request.param("idcard").equals(student.get("idcard"))) {
                return CampusServer.error("学号与身份证号不符");
            }
            CODES.put(request.param("user"), String.format("%06d", new Random().nextInt(1000000)));
            return CampusServer.ok("验证码已发送", null);
        });
        // user, code, pwd: the code must be the one sent; it is used up
        server.act("pwd_forget_reset_stu", request -> {
            request.require("user", "code", "pwd");
            Map<String, Object> student = server.data.student(request.param("user"));
            if (student == null || !request.param("code").equals(CODES.get(request.param("user")))) {
                return CampusServer.error("验证码错误");
            }
            CODES.remove(request.param("user"));
            student.put("password", request.param("pwd"));
            return CampusServer.ok("密码已重置，请重新登录", null);
        });
        // uid, name, content: kept as a record of kind "liuyan"
        server.act("liuyan_stu", request -> {
            request.require("uid", "content");
            server.store.add("liuyan", request);
            return CampusServer.ok("提交成功", null);
        });
        // uid -> {"data":[{title,author,lend_date,return_date}]} from "lends"
        server.act("lend_detail_stu", request -> {
            request.require("uid");
            List<Map<String, Object>> books = new ArrayList<>();
            for (Map<String, Object> lend : server.data.list("lends")) {
                if (request.param("uid").equals(lend.get("uid"))) {
                    books.add(lend);
                }
            }
            return CampusServer.ok("", books);
        });
        // id -> {"data":{id,title,adduser,addtime,wenhao,attach,content}} from "articles"
        server.act("wzxq", request -> {
            request.require("id");
            for (Map<String, Object> article : server.data.list("articles")) {
                if (request.param("id").equals(article.get("id"))) {
                    return CampusServer.ok("", article);
                }
            }
            return CampusServer.error("文章不存在");
        });
        // JSON {xm,xh,ksh,...} -> {"code":0,"msg":<file under /uploadFiles/>,"data":true}, or code 1 when none
        server.path("/banpai-face-info/is-exist", request -> {
            Map<?, ?> student = new Gson().fromJson(request.body, Map.class);
            Object xh = student.get("xh");
            String name = FACES.get(String.valueOf(xh == null || "".equals(xh) ? student.get("ksh") : xh));
            return face(name == null ? 1 : 0, name == null ? "照片未采集" : name, name != null);
        });
        // /upload-picture/<xh or ksh>, multipart: sfzh, source, multipartFile
        server.path("/banpai-face-info/upload-picture/", request -> {
            String number = request.path.substring(request.path.lastIndexOf('/') + 1);
            Request.Upload photo = null;
            for (Request.Upload upload : request.files) {
                if ("multipartFile".equals(upload.field) && upload.bytes.length > 0) {
                    photo = upload;
                }
            }
            if (number.isEmpty() || request.param("sfzh").isEmpty() || photo == null) {
                return face(1, "请上传照片", false);
            }
            FACES.put(number, server.store.keep(photo));
            return face(0, "上传成功", true);
        });
        // 我的 → 使用指南 downloads the user guide, a document kept beside the data file
        server.path("/app/readme-stu.doc", request -> server.data.file("readme-stu.doc"));
    }

    private static Map<String, Object> face(int code, String msg, boolean data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }
}
