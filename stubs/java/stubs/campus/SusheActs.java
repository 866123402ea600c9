/* Part of the stand-in for the college's servers (see CampusServer): dorm and classroom checks, dorm praise, repairs. */
package stubs.campus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SusheActs {

    public static void register(final CampusServer server) {
        // <kind>_form: the form's fields and attach[i] -> a record; <kind>_my: this student's records,
        // {"data":[{room_title,check_date|praise_date,score,feedback|reason|desc,class_title,admin|teacher,attach,sendto}]}
        checks(server, "dorm_check", "room_title", "check_date", "feedback", "class_title");
        checks(server, "dorm_praise", "room_title", "praise_date", "reason", "class_title");
        checks(server, "room_check", "room_title", "check_date", "desc", "class_title");

        // Both repair systems name the same acts; the path tells them apart:
        // rzapp.xs.php (公寓报修): name, title, phone, content, area, address, photos[i]; score, review
        // rzapp.hqfw.php (在线报修): name, tel, content, addr, bxfl (the category id), fujian[i]; fenshu, pingjiacont
        server.act("baoxiu_add", request -> {
            request.require("uid");
            if (hqfw(request)) {
                request.require("content", "tel");
                Map<String, Object> record = server.store.add("zxbx", request);
                record.put("check", "0");
                record.put("reason", "");
                record.put("fenshu", null);
                record.put("pingjiacont", null);
            } else {
                request.require("title", "content", "area", "address", "phone");
                Map<String, Object> record = server.store.add("gybx", request);
                record.put("adduser", request.param("name"));
                record.put("photos", ((String) record.get("attach")).replace(",", "|"));
                record.put("done", "0");
                record.put("score", "0");
                record.put("review", "");
            }
            return CampusServer.ok("添加成功", null);
        });
        server.act("baoxiu_my", request -> {
            request.require("uid");
            return CampusServer.ok("", server.store.list(hqfw(request) ? "zxbx" : "gybx", request.param("uid")));
        });
        server.act("baoxiu_pingjia", request -> {
            request.require("uid", "id");
            Map<String, Object> record = server.store.get(request.param("id"));
            if (record == null || !(hqfw(request) ? "zxbx" : "gybx").equals(record.get("pro_id"))
                    || !request.param("uid").equals(record.get("uid"))) {
                return CampusServer.error("报修记录不存在");
            }
            if (hqfw(request)) {
                request.require("fenshu");
                record.put("fenshu", request.param("fenshu"));
                record.put("pingjiacont", request.param("pingjiacont"));
            } else {
                request.require("score");
                record.put("score", request.param("score"));
                record.put("review", request.param("review"));
            }
            return CampusServer.ok("评价成功", null);
        });
        // the repair categories: {"data":[{"id","title"}]}
        server.act("baoxiu_type", request -> CampusServer.ok("", server.data.list("baoxiu_type")));
    }

    private static void checks(final CampusServer server, final String kind, final String... required) {
        server.act(kind + "_form", request -> {
            request.require("uid");
            request.require(required);
            server.store.add(kind, request);
            return CampusServer.ok("添加成功", null);
        });
        server.act(kind + "_my", request -> {
            request.require("uid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> record : server.store.list(kind, request.param("uid"))) {
                Map<String, Object> row = new LinkedHashMap<>(record);
                row.put("sendto", recipient(server, (String) record.get("sendto")));
                rows.add(row);
            }
            return CampusServer.ok("", rows);
        });
    }

    /** The cc recipient's name for the id the form sent (the id itself when unknown). */
    private static String recipient(CampusServer server, String id) {
        for (Map<String, Object> one : server.data.list("sendto")) {
            if (one.get("id").equals(id)) {
                return (String) one.get("name");
            }
        }
        return id;
    }

    private static boolean hqfw(Request request) {
        return request.path.contains("hqfw");
    }
}
