/* Part of the stand-in for the college's servers (see CampusServer): the reference data of stubs/campus-data.json. */
package stubs.campus;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

public final class Data {

    private final Map<String, Object> root;

    private Data(Map<String, Object> root) {
        this.root = root;
    }

    /** Reads the file named by -Dcampus.data, else stubs/campus-data.json under the working folder. */
    static Data load() throws IOException {
        File file = new File(System.getProperty("campus.data", "stubs/campus-data.json"));
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Data(new Gson().<Map<String, Object>>fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType()));
    }

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) root.get(key);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> map(String key) {
        return (Map<String, Object>) root.get(key);
    }

    /** The student whose "username" is given, or null. */
    public Map<String, Object> student(String username) {
        for (Map<String, Object> student : list("students")) {
            if (username.equals(student.get("username"))) {
                return student;
            }
        }
        return null;
    }

    /** The student whose "id" (the app's uid) is given, or null. */
    public Map<String, Object> studentById(String id) {
        for (Map<String, Object> student : list("students")) {
            if (id.equals(student.get("id"))) {
                return student;
            }
        }
        return null;
    }
}
