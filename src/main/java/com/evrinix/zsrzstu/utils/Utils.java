/*
 * Holds small helpers for screens. They turn second timestamps into readable times, split
 * comma-joined attachment fields, load downscaled images, save bitmaps as JPEG and pick a MIME
 * type from a file extension.
 */
package com.evrinix.zsrzstu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间、附件和图片的小工具
 */
public class Utils {

    /** 秒级时间戳 → yyyy-MM-dd HH:mm；不是数字就原样返回 */
    public static String formatTimeStamp(String time) {
        try {
            // The input is in seconds, hence the ×1000 for Date. Null or non-numeric input throws,
            // and the catch hands back the input unchanged.
            long seconds = Long.parseLong(time.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000));
        } catch (Exception e) {
            return time;
        }
    }

    /** 逗号分隔的附件字段 → 路径数组；空字段没有路径 */
    public static String[] convertStrToArray(String str) {
        if (str == null || str.trim().isEmpty()) {
            return new String[0];
        }
        // Spaces around each comma are dropped, so "a.jpg , b.doc" gives [a.jpg, b.doc]. An empty
        // entry between two commas stays as an empty string.
        return str.trim().split("\\s*,\\s*");
    }

    /** 按 480x800 缩小后读取图片 */
    public static Bitmap getSmallBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // For a 2000×3000 image, 3000/2 ≥ 800 gives 2, then 2000/4 = 500 ≥ 480 gives 4. After
        // that, 375 and 250 end the loop, so the image is decoded at about 500×750.
        while (options.outHeight / (inSampleSize * 2) >= 800 || options.outWidth / (inSampleSize * 2) >= 480) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** 把图片以 JPEG 存到 dir 下的 fileName，目录不存在就建 */
    public static void SaveBMP(String dir, String fileName, Bitmap bitmap) {
        File folder = new File(dir);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** 按扩展名取 MIME 类型，用于打开文件 */
    public static String getType(String path) {
        int dot = path.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "*/*" : type;
    }
}
