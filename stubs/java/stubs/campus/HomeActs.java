/* Part of the stand-in for the college's servers (see CampusServer): headlines, news, banner, seat QR code, SSO link, dorm system login. */
package stubs.campus;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

public final class HomeActs {

    public static void register(final CampusServer server) throws Exception {
        // the article lists of the home page and the news tabs: {"data":[{id,title,addtime}]}, ids from "news"
        for (final String act : new String[]{"tt_tea", "tzgg_tea", "xyxw_tea", "ybdt_tea"}) {
            server.act(act, request -> {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Object id : (List<?>) server.data.map("news").get(act)) {
                    for (Map<String, Object> article : server.data.list("articles")) {
                        if (id.equals(article.get("id"))) {
                            list.add(article);
                        }
                    }
                }
                return CampusServer.ok("", list);
            });
        }
        // the banner: {"data":[{atc_pic}]}; its pictures are served at /jdt/<n>.jpg
        server.act("jdt_tea", request -> CampusServer.ok("", server.data.list("banners")));
        server.path("/jdt/", request -> picture(request.path.hashCode()));

        // SSO link of 教学空间 and the like: action, uid and the password typed at login -> {"data":{"url"}}
        server.act("auth_stu", request -> {
            request.require("action", "uid", "password");
            Map<String, Object> student = server.data.studentById(request.param("uid"));
            Object base = server.data.map("sso").get(request.param("action"));
            if (student == null || !request.param("password").equals(student.get("password"))) {
                return CampusServer.error("用户名或密码错误");
            }
            if (base == null) {
                return CampusServer.error("未知的应用");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("url", base + "?user=" + student.get("username") + "&ticket=" + server.store.newId());
            return CampusServer.ok("", data);
        });

        // a seat's QR code, zuowei.json.php?act=zuowei_saoma&seat_id=<id>, scanned on the home page (the app adds
        // user_id): the id of this student's booking that holds the seat now, for zuowei_zanli
        server.act("zuowei_saoma", request -> {
            request.require("seat_id", "user_id");
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            for (Map<String, Object> booking : server.store.list("zuowei", request.param("user_id"))) {
                if (request.param("seat_id").equals(booking.get("seat_id")) && !"3".equals(booking.get("state"))
                        && ((String) booking.get("starttime")).compareTo(now) <= 0 && now.compareTo((String) booking.get("endtime")) < 0) {
                    return CampusServer.ok("", booking.get("id"));
                }
            }
            return CampusServer.error("您现在没有预约这个座位");
        });

        // the dorm system: a public key (GET), then the id card encrypted with it (JSON post) -> the student's page
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        final KeyPair keys = generator.generateKeyPair();
        server.path("/dmp/secure/publicKey", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("code", 200);
            answer.put("message", "");
            answer.put("result", Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
            return answer;
        });
        server.path("/dmp/m/login/", request -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            String idCard;
            try {
                JsonObject body = new Gson().fromJson(request.body, JsonObject.class);
                idCard = decrypt(keys, body.get("idCard").getAsString());
            } catch (Exception e) {
                idCard = null;
            }
            Map<String, Object> student = null;
            for (Map<String, Object> one : server.data.list("students")) {
                if (one.get("idcard").equals(idCard)) {
                    student = one;
                }
            }
            if (student == null) {
                answer.put("code", 500);
                answer.put("message", "身份证号不存在，请联系宿管中心");
                answer.put("result", null);
                return answer;
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("url", server.data.map("dorm").get("page") + "?idCard=" + idCard);
            answer.put("code", 200);
            answer.put("message", "");
            answer.put("result", result);
            return answer;
        });
    }

    /** RSA without padding, then PKCS#1 v1.5 padding taken off by hand: the app's "RSA" cipher may pad or not. */
    private static String decrypt(KeyPair keys, String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, keys.getPrivate());
        byte[] block = cipher.doFinal(Base64.getMimeDecoder().decode(base64));
        int start = 0;
        if (block.length > 2 && block[0] == 0 && block[1] == 2) {
            start = 2;
            while (block[start] != 0) {
                start++;
            }
            start++;
        } else {
            while (start < block.length && block[start] == 0) {
                start++;
            }
        }
        return new String(Arrays.copyOfRange(block, start, block.length), "UTF-8");
    }

    /** A plain picture for the banner. */
    private static byte[] picture(int seed) throws Exception {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x2196F3 ^ (seed & 0x3F3F3F)));
        g.fillRect(0, 0, 320, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }
}
