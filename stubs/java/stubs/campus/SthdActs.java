/* Part of the stand-in for the college's servers (see CampusServer): clubs, club activities, sports and culture activities. */
package stubs.campus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SthdActs {

    /** Record kinds (pro_id): club applications, club activities, sports and culture activities, enrolments. */
    static final String ORG = "org";
    static final String ORG_ACTIVITY = "org_activity";
    static final String ACTIVITY = "activity";
    static final String ENROLL = "enroll";

    public static void register(final CampusServer server) {
        // reference data: {"data":[{id,name}]} and {"data":{"user":[{id,realname}]}} (GET, no token)
        server.act("getDeparts", request -> CampusServer.ok("", server.data.list("departs")));
        server.openAct("org_guider", request -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user", server.data.list("guiders"));
            return CampusServer.ok("", data);
        });

        // 社团: uid, title, stlx, phone, guider (teacher id), academic_id (dept id), depart, desc, attach
        server.act("org_form", request -> {
            request.require("uid", "title", "stlx", "phone", "guider", "academic_id");
            server.store.add(ORG, request);
            return CampusServer.ok("添加成功", null);
        });
        // {"data":{"pro_id","list":[{id,title,guider (name),phone,pstate,depart}]}}; org_my_ok: approved ones only
        server.act("org_my", request -> {
            request.require("uid");
            return clubs(server, request.param("uid"), false);
        });
        server.act("org_my_ok", request -> {
            request.require("uid");
            return clubs(server, request.param("uid"), true);
        });

        // 社团活动: uid, title, place, cont, guider (text), duration, jb, org_id (a club), start_date, academic_id, attach[i]
        server.act("org_activity_form", request -> {
            request.require("uid", "title", "place", "cont", "guider", "start_date", "academic_id");
            Map<String, Object> club = server.store.get(request.param("org_id"));
            club = club != null && ORG.equals(club.get("pro_id")) ? club : null;
            Map<String, Object> record = server.store.add(ORG_ACTIVITY, request);
            record.put("org_title", club == null ? "" : club.get("title"));
            record.put("phone", club == null ? "" : club.get("phone"));
            record.put("depart", name(server.data.list("departs"), "name", request.param("academic_id")));
            return CampusServer.ok("添加成功", null);
        });
        // the list of the club screen: the organising club's phone, the department's name
        server.act("org_activity_my", request -> {
            request.require("uid");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> record : server.store.list(ORG_ACTIVITY, request.param("uid"))) {
                list.add(row(record, "title", "guider", "phone", "depart"));
            }
            return listOf(ORG_ACTIVITY, list);
        });

        // 文体活动: uid, title, cont, jzrq (yyyy-MM-dd HH:mm), hdrq, guider (teacher id), depart, place, attach
        server.act("activity_form_stu", request -> {
            request.require("uid", "title", "cont", "jzrq", "hdrq", "guider");
            server.store.add(ACTIVITY, request);
            return CampusServer.ok("添加成功", null);
        });
        // {"data":{"pro_id","list":[{id,title,hdrq,place,pstate,guider (name)}]}}
        server.act("activity_my_stu", request -> {
            request.require("uid");
            return activities(server, request.param("uid"), false);
        });
        // the accounts of my approved activities, in the same shape
        server.act("activity_account_my", request -> {
            request.require("uid");
            return activities(server, request.param("uid"), true);
        });

        // open for enrolment: the college's activities and the approved proposals, with this student's
        // enrolment state (null: not enrolled; "1" 审核中, "8" 拒绝, else 通过) and jzrq as yyyy-MM-dd HH:mm:ss
        server.act("activity_enroll_list", request -> {
            request.require("uid");
            List<Map<String, Object>> open = new ArrayList<>();
            for (Map<String, Object> activity : server.data.list("wthd_activities")) {
                open.add(new LinkedHashMap<>(activity));
            }
            for (Map<String, Object> record : server.store.list(ACTIVITY, null)) {
                if ("1".equals(record.get("state"))) {
                    Map<String, Object> activity = row(record, "title", "place");
                    String jzrq = (String) record.get("jzrq");
                    activity.put("jzrq", jzrq.length() == 16 ? jzrq + ":00" : jzrq);
                    open.add(activity);
                }
            }
            for (Map<String, Object> activity : open) {
                activity.put("state", null);
                for (Map<String, Object> enrolment : server.store.list(ENROLL, request.param("uid"))) {
                    if (enrolment.get("aid").equals(activity.get("id"))) {
                        activity.put("state", enrolment.get("state"));
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", open);
            return CampusServer.ok("", data);
        });
        // uid, aid, self_phone, qq_num, wx_num -> an enrolment awaiting review ("1")
        server.act("activity_enroll_do", request -> {
            request.require("uid", "aid", "self_phone", "qq_num", "wx_num");
            server.store.add(ENROLL, request).put("state", "1");
            return CampusServer.ok("报名成功", null);
        });
    }

    private static Map<String, Object> clubs(CampusServer server, String uid, boolean approved) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : server.store.list(ORG, uid)) {
            if (!approved || "1".equals(record.get("state"))) {
                Map<String, Object> club = row(record, "title", "phone", "depart");
                club.put("guider", name(server.data.list("guiders"), "realname", (String) record.get("guider")));
                list.add(club);
            }
        }
        return listOf(ORG, list);
    }

    private static Map<String, Object> activities(CampusServer server, String uid, boolean approved) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> record : server.store.list(ACTIVITY, uid)) {
            if (!approved || "1".equals(record.get("state"))) {
                Map<String, Object> activity = row(record, "title", "hdrq", "place");
                activity.put("guider", name(server.data.list("guiders"), "realname", (String) record.get("guider")));
                list.add(activity);
            }
        }
        return listOf(ACTIVITY, list);
    }

    /** id, the named fields, and the state as "pstate". */
    private static Map<String, Object> row(Map<String, Object> record, String... fields) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", record.get("id"));
        for (String field : fields) {
            row.put(field, record.get(field));
        }
        row.put("pstate", record.get("state"));
        return row;
    }

    private static Map<String, Object> listOf(String kind, List<Map<String, Object>> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pro_id", kind);
        data.put("list", list);
        return CampusServer.ok("", data);
    }

    /** The given field of the reference entry with this id, or "" when there is none. */
    private static Object name(List<Map<String, Object>> entries, String field, String id) {
        for (Map<String, Object> entry : entries) {
            if (entry.get("id").equals(id)) {
                return entry.get(field);
            }
        }
        return "";
    }
}
