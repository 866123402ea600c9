/* Part of the stand-in for the college's servers (see CampusServer): login, record details, files, cc recipients. */
package stubs.campus;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BaseActs {

    public static void register(final CampusServer server) {
        // user, pwd -> the Login bean: {"error":0,"data":{id,xtbg_id,idcard,realname,username,depart,xueji:{...}}}
        server.act("login_stu", request -> {
            request.require("user", "pwd");
            Map<String, Object> student = server.data.student(request.param("user"));
            if (student == null || !request.param("pwd").equals(student.get("password"))) {
                return CampusServer.error("用户名或密码错误");
            }
            Map<String, Object> data = new LinkedHashMap<>(student);
            data.remove("password");
            return CampusServer.ok("登录成功", data);
        });
        // id + pro_id -> {"data":{"info":record + "pstate" (its state),"verified":[opinions]}} for any kind of record
        server.act("VerifDetail", request -> {
            request.require("id", "pro_id");
            Map<String, Object> record = server.store.get(request.param("id"));
            if (record == null || !request.param("pro_id").equals(record.get("pro_id"))) {
                return CampusServer.error("记录不存在");
            }
            Map<String, Object> info = new LinkedHashMap<>(record);
            info.put("pstate", record.get("state"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("info", info);
            data.put("verified", record.get("verified"));
            return CampusServer.ok("", data);
        });
        // the cc recipients of the forms: {"data":[{"id","name"}]}
        server.act("sendto_list", request -> {
            request.require("uid");
            return CampusServer.ok("", server.data.list("sendto"));
        });
        CampusServer.Handler file = request -> {
            byte[] bytes = server.store.upload(request.path.substring(request.path.lastIndexOf('/') + 1));
            if (bytes == null) {
                throw new CampusServer.Fail("文件不存在");
            }
            return bytes;
        };
        server.path("/uploads/", file);
        server.path("/uploadFiles/", file);
    }
}
