/* Part of the stand-in for the college's servers (see CampusServer): courses and timetable, grades, mailboxes, rewards and punishments, lectures. */
package stubs.campus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CourseActs {

    private static final String[] HOMEWORK = {"title", "content", "content_stu", "remark", "score", "addtime", "adduname"};
    private static final String[] LETTER = {"sender_name", "sender_addr", "sender_tel", "mail_title", "mail_type", "mail_content"};

    public static void register(final CampusServer server) {
        // my courses of every term: {"data":[{"id","xueqi","kcmc","teacher"}]}
        server.act("my_course_stu2", request -> {
            request.require("uid");
            return CampusServer.ok("", courses(server, request.param("uid"), null, null));
        });
        // the classes of one of my courses (course_id, xueqi ""= any): same shape
        server.act("course_kecheng_stu", request -> {
            request.require("uid", "course_id");
            return CampusServer.ok("", courses(server, request.param("uid"), request.param("course_id"), request.param("xueqi")));
        });

        // uid, date (yyyy-MM-dd, "" = today) -> the teaching week of the date and that week's classes:
        // {"weekth":"5","data":[{"kcmc","room","jcz","stimezc"}]}; data null when the date is outside the term
        server.act("kebiao_stu_new", request -> {
            request.require("uid");
            Map<String, Object> term = server.data.map("course_term");
            String date = request.param("date").isEmpty()
                    ? new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) : request.param("date");
            long days;
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                format.setLenient(false);
                days = (format.parse(date).getTime() - format.parse((String) term.get("start")).getTime()) / 86400000L;
            } catch (ParseException e) {
                return CampusServer.error("日期格式不对：" + date);
            }
            int week = (int) Math.floorDiv(days, 7L) + 1;
            if (days < 0 || week > Integer.parseInt((String) term.get("weeks"))) {
                return CampusServer.error(date + " 不在本学期（" + term.get("xueqi") + "）的教学周内");
            }
            List<Map<String, Object>> classes = new ArrayList<>();
            for (Map<String, Object> course : courses(server, request.param("uid"), null, (String) term.get("xueqi"))) {
                for (Map<String, Object> slot : server.data.list("kebiao")) {
                    String[] weeks = ((String) slot.get("weeks")).split("-");
                    if (course.get("id").equals(slot.get("course_id"))
                            && week >= Integer.parseInt(weeks[0]) && week <= Integer.parseInt(weeks[1])) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("kcmc", course.get("kcmc"));
                        row.put("room", slot.get("room"));
                        row.put("jcz", slot.get("jcz"));
                        row.put("stimezc", slot.get("weeks") + "周");
                        classes.add(row);
                    }
                }
            }
            Map<String, Object> answer = CampusServer.ok("", classes);
            answer.put("weekth", String.valueOf(week));
            return answer;
        });

        // my grades: {"data":[{"xueqi","kcmc","kcxz","xf","cj"}]}
        server.act("cxcj_stu", request -> {
            request.require("uid");
            return CampusServer.ok("", mine(server, "grades", request.param("uid"), null, "xueqi", "kcmc", "kcxz", "xf", "cj"));
        });
        // my sign-ins and the questions I was asked in one course: {"data":[{"title","addtime","state"}]}
        server.act("lession_present_stu2", request -> {
            request.require("uid", "course_id");
            return CampusServer.ok("", mine(server, "course_presents", request.param("uid"), request.param("course_id"), "title", "addtime", "state"));
        });
        server.act("tiwen_stu2", request -> {
            request.require("uid", "course_id");
            return CampusServer.ok("", mine(server, "course_questions", request.param("uid"), request.param("course_id"), "title", "addtime", "state"));
        });
        // my homework of one course: {"data":[{"title","content","content_stu","remark","score","addtime","adduname"}]}
        server.act("course_zuoye_stu", request -> {
            request.require("uid", "course_id");
            return CampusServer.ok("", mine(server, "course_homework", request.param("uid"), request.param("course_id"), HOMEWORK));
        });
        // the discussion of one course, newest first: the posts made here, then the others; same shape
        server.act("course_forum_stu", request -> {
            request.require("course_id");
            List<Map<String, Object>> posts = new ArrayList<>();
            for (Map<String, Object> post : server.store.list("course_forum", null)) {
                if (request.param("course_id").equals(post.get("course_id"))) {
                    posts.add(pick(post, HOMEWORK));
                }
            }
            posts.addAll(mine(server, "course_forum", null, request.param("course_id"), HOMEWORK));
            return CampusServer.ok("", posts);
        });
        // uid, title, content, course_id -> a new post signed with the student's name
        server.act("kechengtaolun_tijiao_stu", request -> {
            request.require("uid", "title", "content", "course_id");
            Map<String, Object> student = server.data.studentById(request.param("uid"));
            Map<String, Object> post = server.store.add("course_forum", request);
            post.put("adduname", student == null ? "" : student.get("realname"));
            post.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
            return CampusServer.ok("发表成功", null);
        });

        // my rewards {"data":[{"jldj_id","addtime"}]} and punishments {"data":[{"cfdj_id","addtime"}]}
        server.act("award_stu", request -> {
            request.require("uid");
            return CampusServer.ok("", mine(server, "awards", request.param("uid"), null, "jldj_id", "addtime"));
        });
        server.act("punish_stu", request -> {
            request.require("uid");
            return CampusServer.ok("", mine(server, "punishments", request.param("uid"), null, "cfdj_id", "addtime"));
        });

        mailbox(server, "secmail");
        mailbox(server, "mayormail");
        lectures(server);
    }

    /**
     * kind_submit (the letter's fields and a passphrase "secret"), kind_list (every letter, public:
     * {"data":[{"id","mail_title","mail_type","addtime"}]}) and kind_detail (id + secret -> the letter).
     */
    private static void mailbox(final CampusServer server, final String kind) {
        server.act(kind + "_submit", request -> {
            request.require("mail_title", "mail_content", "secret");
            Map<String, Object> letter = server.store.add(kind, request);
            letter.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
            return CampusServer.ok("提交成功", null);
        });
        server.act(kind + "_list", request -> {
            List<Map<String, Object>> letters = new ArrayList<>();
            for (Map<String, Object> letter : server.store.list(kind, null)) {
                letters.add(pick(letter, "id", "mail_title", "mail_type", "addtime"));
            }
            return CampusServer.ok("", letters);
        });
        server.act(kind + "_detail", request -> {
            request.require("id");
            Map<String, Object> letter = server.store.get(request.param("id"));
            if (letter == null || !kind.equals(letter.get("pro_id"))) {
                return CampusServer.error("信件不存在");
            }
            if (!request.param("secret").equals(letter.get("secret"))) {
                return CampusServer.error("查看口令错误");
            }
            return CampusServer.ok("", pick(letter, LETTER));
        });
    }

    /**
     * The lecture site (no act, no token; bare JSON arrays): reportinfo.php (every lecture), minereport.php
     * (idcard -> the lectures I enrolled in), choicereport.php (role, idcard, report_id, tag 1 enrol / 2 withdraw).
     */
    private static void lectures(final CampusServer server) {
        final Set<String> enrolled = ConcurrentHashMap.newKeySet();
        server.path("/reportinfo.php", request -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Map<String, Object> report : server.data.list("reports")) {
                all.add(lecture(report, enrolled));
            }
            return all;
        });
        server.path("/minereport.php", request -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> report : server.data.list("reports")) {
                if (enrolled.contains(request.param("idcard") + "/" + report.get("id"))) {
                    mine.add(lecture(report, enrolled));
                }
            }
            return mine;
        });
        server.path("/choicereport.php", request -> {
            request.require("idcard", "report_id", "tag");
            Map<String, Object> report = null;
            for (Map<String, Object> candidate : server.data.list("reports")) {
                if (request.param("report_id").equals(candidate.get("id"))) {
                    report = candidate;
                }
            }
            if (report == null) {
                return CampusServer.error("报告会不存在");
            }
            String key = request.param("idcard") + "/" + report.get("id");
            if (request.param("tag").equals("2")) {
                return enrolled.remove(key) ? CampusServer.ok("退选成功", null) : CampusServer.error("没有报名该报告会");
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            if (now.compareTo((String) report.get("enro_etime")) > 0 || now.compareTo((String) report.get("enro_stime")) < 0) {
                return CampusServer.error("不在报名时间内");
            }
            if (enrolled.contains(key)) {
                return CampusServer.error("已经报过名了");
            }
            if (Integer.parseInt((String) lecture(report, enrolled).get("enroll_num")) >= Integer.parseInt((String) report.get("stu_num"))) {
                return CampusServer.error("名额已满");
            }
            enrolled.add(key);
            return CampusServer.ok("报名成功", null);
        });
    }

    /** A lecture with its enroll_num counting the enrolments made here. */
    private static Map<String, Object> lecture(Map<String, Object> report, Set<String> enrolled) {
        int count = Integer.parseInt((String) report.get("enroll_num"));
        for (String key : enrolled) {
            if (key.endsWith("/" + report.get("id"))) {
                count++;
            }
        }
        Map<String, Object> lecture = new LinkedHashMap<>(report);
        lecture.put("enroll_num", String.valueOf(count));
        return lecture;
    }

    /** The courses uid takes, optionally only course id and term xueqi (null or "" = any). */
    private static List<Map<String, Object>> courses(CampusServer server, String uid, String id, String xueqi) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> course : server.data.list("courses")) {
            if (Arrays.asList(((String) course.get("students")).split(",")).contains(uid)
                    && (id == null || id.isEmpty() || id.equals(course.get("id")))
                    && (xueqi == null || xueqi.isEmpty() || xueqi.equals(course.get("xueqi")))) {
                found.add(pick(course, "id", "xueqi", "kcmc", "teacher"));
            }
        }
        return found;
    }

    /** The rows of a data list that belong to uid and to course_id (null = any), with the named fields ("" when absent). */
    private static List<Map<String, Object>> mine(CampusServer server, String key, String uid, String courseId, String... fields) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : server.data.list(key)) {
            if ((uid == null || uid.equals(row.get("uid"))) && (courseId == null || courseId.equals(row.get("course_id")))) {
                found.add(pick(row, fields));
            }
        }
        return found;
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... fields) {
        Map<String, Object> picked = new LinkedHashMap<>();
        for (String field : fields) {
            picked.put(field, from.get(field) == null ? "" : from.get(field));
        }
        return picked;
    }
}
