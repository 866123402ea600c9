/* Part of the stand-in for the college's servers (see CampusServer): the reference data of stubs/campus-data.json and the files beside it. */
package stubs.campus;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class Data {

    private final Map<String, Object> root;
    private final File folder;

    private Data(Map<String, Object> root, File folder) {
        this.root = root;
        this.folder = folder;
    }

    /**
     * Reads the file named by -Dcampus.data, else stubs/campus-data.json under the working folder, and moves its
     * dates on by the whole weeks from the day they are written for ("dates_written_for") to today.
     */
    static Data load() throws IOException {
        File file = new File(System.getProperty("campus.data", "stubs/campus-data.json"));
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        Map<String, Object> root = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        shift(root, ChronoUnit.WEEKS.between(LocalDate.parse((String) root.remove("dates_written_for")), LocalDate.now()));
        return new Data(root, file.getAbsoluteFile().getParentFile());
    }

    /**
     * Moves every date of a value on by the weeks given: "yyyy-MM-dd" strings, alone or with a time after them
     * (the time stays), and times in seconds since 1970 (ten digits); other values, such as terms, stay.
     */
    @SuppressWarnings("unchecked")
    private static Object shift(Object value, long weeks) {
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                entry.setValue(shift(entry.getValue(), weeks));
            }
        } else if (value instanceof List) {
            for (ListIterator<Object> items = ((List<Object>) value).listIterator(); items.hasNext(); ) {
                items.set(shift(items.next(), weeks));
            }
        } else if (value instanceof String && ((String) value).matches("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}(:\\d{2})?)?")) {
            String date = (String) value;
            return LocalDate.parse(date.substring(0, 10)).plusWeeks(weeks) + date.substring(10);
        } else if (value instanceof String && ((String) value).matches("\\d{10}")) {
            return String.valueOf(Long.parseLong((String) value) + weeks * 7 * 86400);
        }
        return value;
    }

    /** The bytes of a file kept beside the data file. */
    public byte[] file(String name) throws IOException {
        return Files.readAllBytes(new File(folder, name).toPath());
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
