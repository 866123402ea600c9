/* Part of the stand-in for the college's servers (see CampusServer): leave requests, daily/weekly/monthly reports, day-student (走读) applications. */
package stubs.campus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QingjiaActs {

    public static void register(final CampusServer server) {
        // Personal leave has no form in the app: its records are reference data ("qingjia_geren" in the data file).
        List<Map<String, Object>> seeded = server.data.list("qingjia_geren");
        for (Map<String, Object> record : seeded == null ? new ArrayList<Map<String, Object>>() : seeded) {
            Map<String, Object> copy = new LinkedHashMap<>(record);
            copy.put("pro_id", "qingjia_geren");
            copy.putIfAbsent("verified", new ArrayList<Map<String, Object>>());
            server.store.put(copy);
        }

        // The forms: their fields and attach[i] -> a record of the kind; {"error":0,"message":"添加成功"}
        form(server, "qingjia_jiti_form_stu", "qingjia_jiti", false,
                "uid", "reason", "start_time", "end_time", "owner", "phone", "guider");
        form(server, "qingjia_jieduan_form_stu", "qingjia_jieduan", true,
                "uid", "reason", "start_time", "end_time", "owner", "owner_phone", "self_phone", "place");
        form(server, "extern_form_stu", "extern", true, "uid", "type", "addr", "sqsjc", "sqsjz", "long", "mobile");
        form(server, "submit_day_form", "submit_day", false, "uid", "date", "done", "rest", "assist");
        form(server, "submit_week_form", "submit_week", false, "uid", "weekth", "done", "summary", "plan");
        form(server, "submit_month_form", "submit_month", false, "uid", "month", "done", "summary", "plan");

        // My requests: {"data":{"pro_id":kind,"list":[record + "pstate"]}}, opened with VerifDetail(id, pro_id)
        mine(server, "qingjia_geren_my_stu", "qingjia_geren");
        mine(server, "qingjia_jiti_my_stu", "qingjia_jiti");
        mine(server, "qingjia_jieduan_my_stu", "qingjia_jieduan");
        mine(server, "extern_my_stu", "extern");
        // 我的请假列表 (the portal's view): every leave request of the student, {"data":[record + "pstate"]}
        server.act("qingjia_list_stu", request -> {
            request.require("uid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String kind : new String[]{"qingjia_geren", "qingjia_jiti", "qingjia_jieduan"}) {
                rows.addAll(rows(server, kind, request.param("uid")));
            }
            return CampusServer.ok("", rows);
        });

        // My reports: {"data":[record]}, with "sendto" as the recipient's name
        reports(server, "submit_day_my", "submit_day");
        reports(server, "submit_week_my", "submit_week");
        reports(server, "submit_month_my", "submit_month");
        // the weeks a weekly report can be for: {"data":[{"val"}]}
        server.act("submit_week_option", request -> CampusServer.ok("", server.data.list("report_weeks")));
    }

    /** A form act; named adds the student's name ("xm") that the detail shows but the form does not send. */
    private static void form(final CampusServer server, String act, final String kind, final boolean named, final String... required) {
        server.act(act, request -> {
            request.require(required);
            Map<String, Object> record = server.store.add(kind, request);
            if (named) {
                Map<String, Object> student = server.data.studentById(request.param("uid"));
                record.put("xm", student == null ? "" : student.get("realname"));
            }
            return CampusServer.ok("添加成功", null);
        });
    }

    private static void mine(final CampusServer server, String act, final String kind) {
        server.act(act, request -> {
            request.require("uid");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("pro_id", kind);
            data.put("list", rows(server, kind, request.param("uid")));
            return CampusServer.ok("", data);
        });
    }

    /** The student's records of a kind, newest first, each with its approval state as "pstate". */
    private static List<Map<String, Object>> rows(CampusServer server, String kind, String uid) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> record : server.store.list(kind, uid)) {
            Map<String, Object> row = new LinkedHashMap<>(record);
            row.put("pstate", record.get("state"));
            rows.add(row);
        }
        return rows;
    }

    private static void reports(final CampusServer server, String act, final String kind) {
        server.act(act, request -> {
            request.require("uid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> record : server.store.list(kind, request.param("uid"))) {
                Map<String, Object> row = new LinkedHashMap<>(record);
                for (Map<String, Object> user : server.data.list("sendto")) {
                    if (user.get("id").equals(record.get("sendto"))) {
                        row.put("sendto", user.get("name"));
                    }
                }
                rows.add(row);
            }
            return CampusServer.ok("", rows);
        });
    }
}
