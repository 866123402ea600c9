/* Part of the stand-in for the college's servers (see CampusServer): seat booking and supervision, library activities, unread counts. */
package stubs.campus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SeatActs {

    /** Booking states that no longer hold the seat (3 = signed out). */
    private static final List<String> RELEASED = Arrays.asList("3");

    public static void register(final CampusServer server) {
        // floors, sites of a floor, classrooms of a site, areas of a classroom: {"data":[{"id","floor"|"site_name"}]}
        server.act("floor_list", request -> CampusServer.ok("", pick(server.data.list("floors"), null, null, "id", "floor")));
        server.act("dachangdi_list", request -> {
            request.require("id");
            return CampusServer.ok("", pick(server.data.list("sites"), "floor_id", request.param("id"), "id", "site_name"));
        });
        server.act("jiaoshi_list", request -> {
            request.require("id");
            return CampusServer.ok("", pick(server.data.list("classrooms"), "site_id", request.param("id"), "id", "site_name"));
        });
        server.act("quyu_list", request -> {
            request.require("id");
            return CampusServer.ok("", pick(server.data.list("areas"), "room_id", request.param("id"), "id", "site_name"));
        });

        // rid, starttime, endtime ("" = now only) -> every cell of the room in row order:
        // {"id","pai","zuo","type","isseat":1 when booked within the range,"state":"1" when held now}
        server.act("room_buju", request -> {
            request.require("rid");
            String start = request.param("starttime");
            String end = request.param("endtime");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            List<Map<String, Object>> cells = new ArrayList<>();
            for (Map<String, Object> seat : server.data.list("seats")) {
                if (!request.param("rid").equals(seat.get("rid"))) {
                    continue;
                }
                Map<String, Object> cell = new LinkedHashMap<>();
                cell.put("id", seat.get("id"));
                cell.put("pai", seat.get("pai"));
                cell.put("zuo", seat.get("zuo"));
                cell.put("type", seat.get("type"));
                boolean booked = !start.isEmpty() && !end.isEmpty() && clash(server, (String) seat.get("id"), start, end) != null;
                cell.put("isseat", booked ? 1 : 0);
                cell.put("state", clash(server, (String) seat.get("id"), now, now + "~") != null ? "1" : "0");
                cells.add(cell);
            }
            if (cells.isEmpty()) {
                return CampusServer.error("该教室没有座位");
            }
            return CampusServer.ok("", cells);
        });

        // user_id, room_id, seat_id, starttime, endtime (floor_id kept as sent) -> the booking id; a seat
        // already booked for an overlapping time is refused
        server.act("zuowei_yuyue", request -> {
            request.require("user_id", "room_id", "seat_id", "starttime", "endtime");
            Map<String, Object> seat = seat(server, request.param("seat_id"));
            if (seat == null || !request.param("room_id").equals(seat.get("rid"))) {
                return CampusServer.error("座位不存在");
            }
            if (request.param("endtime").compareTo(request.param("starttime")) <= 0) {
                return CampusServer.error("结束时间要晚于开始时间");
            }
            if (clash(server, request.param("seat_id"), request.param("starttime"), request.param("endtime")) != null) {
                return CampusServer.error("该座位在此时间段已被预约");
            }
            return CampusServer.ok("预约成功", server.store.add("zuowei", request).get("id"));
        });

        // uid -> my bookings {"id","room_name","seat_name","starttime","endtime","state"}
        server.act("my_zuowei", request -> {
            request.require("uid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> booking : server.store.list("zuowei", request.param("uid"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", booking.get("id"));
                row.put("room_name", roomName(server, (String) booking.get("room_id")));
                row.put("seat_name", seatName(server, (String) booking.get("seat_id")));
                row.put("starttime", booking.get("starttime"));
                row.put("endtime", booking.get("endtime"));
                row.put("state", booking.get("state"));
                rows.add(row);
            }
            return CampusServer.ok("", rows);
        });

        // id (booking), type -> the booking's new state
        server.act("zuowei_type", request -> {
            request.require("id", "type");
            return setState(server, request.param("id"), request.param("type"), "修改成功");
        });
        // id (booking), type 21 临时有事 / 22 午餐 / 23 晚餐 / 3 签退
        server.act("zuowei_zanli", request -> {
            request.require("id", "type");
            if (!Arrays.asList("21", "22", "23", "3").contains(request.param("type"))) {
                return CampusServer.error("类型不正确");
            }
            return setState(server, request.param("id"), request.param("type"), "成功");
        });

        // multipart room_id, seat_id, user_id, photo[0] -> the report's id; its review state is "state"
        server.act("zuowei_jiandu", request -> {
            request.require("room_id", "seat_id", "user_id");
            Map<String, Object> seat = seat(server, request.param("seat_id"));
            if (seat == null || !request.param("room_id").equals(seat.get("rid"))) {
                return CampusServer.error("座位不存在");
            }
            if (request.files.isEmpty()) {
                return CampusServer.error("请上传照片");
            }
            return CampusServer.ok("提交成功", server.store.add("zuowei_jiandu", request).get("id"));
        });
        // uid -> my reports {"time","name","sh","url"}
        server.act("zuowei_jiandu_list", request -> {
            request.require("uid");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> report : server.store.list("zuowei_jiandu", request.param("uid"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("time", ((String) report.get("addtime")).substring(0, 16));
                row.put("name", roomName(server, (String) report.get("room_id")) + " " + seatName(server, (String) report.get("seat_id")));
                row.put("sh", report.get("state"));
                row.put("url", "http://uploads.campus.example/uploads/" + report.get("attach"));
                rows.add(row);
            }
            return CampusServer.ok("", rows);
        });

        // type_id -> the activities of that category {"id","title","addr","starttime","endtime"}
        server.act("huodong_list", request -> {
            request.require("type_id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> activity : server.data.list("activities")) {
                if (request.param("type_id").equals(activity.get("type_id"))) {
                    rows.add(activityRow(activity, (String) activity.get("id")));
                }
            }
            return CampusServer.ok("", rows);
        });
        // activity_id, user_id -> the sign-up's id; signing up twice is refused
        server.act("huodong_canjia", request -> {
            request.require("activity_id", "user_id");
            if (activity(server, request.param("activity_id")) == null) {
                return CampusServer.error("活动不存在");
            }
            for (Map<String, Object> joined : server.store.list("huodong_canjia", request.param("user_id"))) {
                if (request.param("activity_id").equals(joined.get("activity_id"))) {
                    return CampusServer.error("您已报名该活动");
                }
            }
            return CampusServer.ok("报名成功", server.store.add("huodong_canjia", request).get("id"));
        });
        // uid, type_id (a category, or a group of them, see huodong_groups) -> my sign-ups, "id" = the sign-up
        server.act("my_huodong", request -> {
            request.require("uid");
            List<String> types = types(server, request.param("type_id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> joined : server.store.list("huodong_canjia", request.param("uid"))) {
                Map<String, Object> activity = activity(server, (String) joined.get("activity_id"));
                if (types.contains(activity.get("type_id"))) {
                    rows.add(activityRow(activity, (String) joined.get("id")));
                }
            }
            return CampusServer.ok("", rows);
        });
        // the activity's sign-in QR names this act and the activity's id; aid = the sign-up's id
        server.act("huodong_qiandao", request -> {
            request.require("aid");
            Map<String, Object> joined = server.store.get(request.param("aid"));
            if (joined == null || !"huodong_canjia".equals(joined.get("pro_id"))) {
                return CampusServer.error("您未报名该活动");
            }
            if (!request.param("id").isEmpty() && !request.param("id").equals(joined.get("activity_id"))) {
                return CampusServer.error("不是该活动的签到码");
            }
            if ("1".equals(joined.get("state"))) {
                return CampusServer.error("您已签到");
            }
            joined.put("state", "1");
            return CampusServer.ok("签到成功", joined.get("id"));
        });

        // uid -> the home badges: activities of 活动预约 (1), 信息素养培训 (2), 阅读培养 (group 6) not yet joined
        server.act("msg_count_new_stu", request -> {
            request.require("uid");
            Map<String, Object> counts = new LinkedHashMap<>();
            counts.put("pt_hd", notJoined(server, request.param("uid"), "1"));
            counts.put("xxsy_hd", notJoined(server, request.param("uid"), "2"));
            counts.put("ydpx_hd", notJoined(server, request.param("uid"), "6"));
            return CampusServer.ok("", counts);
        });
    }

    private static List<Map<String, Object>> pick(List<Map<String, Object>> list, String key, String value, String... fields) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> item : list) {
            if (key == null || value.equals(item.get(key))) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String field : fields) {
                    row.put(field, item.get(field));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** A booking of the seat that still holds it and overlaps [start, end), or null. */
    private static Map<String, Object> clash(CampusServer server, String seatId, String start, String end) {
        for (Map<String, Object> booking : server.store.list("zuowei", null)) {
            if (seatId.equals(booking.get("seat_id")) && !RELEASED.contains(booking.get("state"))
                    && ((String) booking.get("starttime")).compareTo(end) < 0 && start.compareTo((String) booking.get("endtime")) < 0) {
                return booking;
            }
        }
        return null;
    }

    private static Map<String, Object> seat(CampusServer server, String id) {
        for (Map<String, Object> seat : server.data.list("seats")) {
            if (id.equals(seat.get("id")) && "e".equals(seat.get("type"))) {
                return seat;
            }
        }
        return null;
    }

    private static String seatName(CampusServer server, String id) {
        Map<String, Object> seat = seat(server, id);
        return seat == null ? "" : seat.get("pai") + "排" + seat.get("zuo") + "座";
    }

    private static String roomName(CampusServer server, String id) {
        for (Map<String, Object> room : server.data.list("classrooms")) {
            if (room.get("id").equals(id)) {
                return (String) room.get("site_name");
            }
        }
        return "";
    }

    private static Map<String, Object> setState(CampusServer server, String id, String state, String message) {
        Map<String, Object> booking = server.store.get(id);
        if (booking == null || !"zuowei".equals(booking.get("pro_id"))) {
            return CampusServer.error("预约不存在");
        }
        booking.put("state", state);
        return CampusServer.ok(message, id);
    }

    private static Map<String, Object> activity(CampusServer server, String id) {
        for (Map<String, Object> activity : server.data.list("activities")) {
            if (activity.get("id").equals(id)) {
                return activity;
            }
        }
        return null;
    }

    private static Map<String, Object> activityRow(Map<String, Object> activity, String id) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("title", activity.get("title"));
        row.put("addr", activity.get("addr"));
        row.put("starttime", activity.get("starttime"));
        row.put("endtime", activity.get("endtime"));
        return row;
    }

    /** The categories a type_id stands for: a group of huodong_groups, else itself. */
    private static List<String> types(CampusServer server, String typeId) {
        Object group = server.data.map("huodong_groups").get(typeId);
        return group == null ? Arrays.asList(typeId) : Arrays.asList(((String) group).split(","));
    }

    private static int notJoined(CampusServer server, String uid, String typeId) {
        List<String> types = types(server, typeId);
        List<Object> joined = new ArrayList<>();
        for (Map<String, Object> record : server.store.list("huodong_canjia", uid)) {
            joined.add(record.get("activity_id"));
        }
        int count = 0;
        for (Map<String, Object> activity : server.data.list("activities")) {
            if (types.contains(activity.get("type_id")) && !joined.contains(activity.get("id"))) {
                count++;
            }
        }
        return count;
    }
}
