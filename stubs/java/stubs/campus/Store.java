/* Part of the stand-in for the college's servers (see CampusServer): what the app posts, kept in memory. */
package stubs.campus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {

    private final AtomicInteger ids = new AtomicInteger(100);
    private final List<Map<String, Object>> records = Collections.synchronizedList(new ArrayList<Map<String, Object>>());
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /**
     * A new record of a kind from a form: every field but token and act, a new "id", the poster's "uid",
     * "pro_id" = kind, "addtime" (yyyy-MM-dd HH:mm:ss), "state" "0", no opinions ("verified"), and the
     * uploaded files kept and listed in "attach" (comma-separated names under /uploads/).
     */
    public Map<String, Object> add(String kind, Request request) {
        Map<String, Object> record = new LinkedHashMap<>();
        for (Map.Entry<String, String> field : request.params.entrySet()) {
            if (!field.getKey().equals("token") && !field.getKey().equals("act")) {
                record.put(field.getKey(), field.getValue());
            }
        }
        record.put("id", newId());
        record.put("uid", request.param("uid").isEmpty() ? request.param("user_id") : request.param("uid"));
        record.put("pro_id", kind);
        record.put("addtime", now());
        record.put("state", "0");
        record.put("verified", new ArrayList<Map<String, Object>>());
        List<String> names = new ArrayList<>();
        for (Request.Upload upload : request.files) {
            names.add(keep(upload));
        }
        record.put("attach", String.join(",", names));
        records.add(record);
        return record;
    }

    /** A whole record of reference data (seeded from the data file), kept like a posted one. */
    public void put(Map<String, Object> record) {
        records.add(record);
    }

    /** Keeps an uploaded file under a new name, served at /uploads/<name>; returns the name. */
    public String keep(Request.Upload upload) {
        String name = newId() + "_" + upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, upload.bytes);
        return name;
    }

    public byte[] upload(String name) {
        return uploads.get(name);
    }

    /** The records of a kind posted by uid (all of the kind when uid is null), newest first. */
    public List<Map<String, Object>> list(String kind, String uid) {
        List<Map<String, Object>> found = new ArrayList<>();
        synchronized (records) {
            for (Map<String, Object> record : records) {
                if (kind.equals(record.get("pro_id")) && (uid == null || uid.equals(record.get("uid")))) {
                    found.add(0, record);
                }
            }
        }
        return found;
    }

    public Map<String, Object> get(String id) {
        synchronized (records) {
            for (Map<String, Object> record : records) {
                if (id.equals(record.get("id"))) {
                    return record;
                }
            }
        }
        return null;
    }

    /** What an approver does (tests call it; the student app cannot): an opinion, and the record's new state. */
    @SuppressWarnings("unchecked")
    public void verify(String id, String who, String opinion, String state) {
        Map<String, Object> record = get(id);
        Map<String, Object> verified = new LinkedHashMap<>();
        verified.put("realname", who);
        verified.put("opinion", opinion);
        verified.put("addtime", now());
        verified.put("state", state);
        ((List<Map<String, Object>>) record.get("verified")).add(verified);
        record.put("state", state);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
