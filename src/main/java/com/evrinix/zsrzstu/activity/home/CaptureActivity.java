/*
 * Picks an image from the gallery and decodes a QR code from it, returning the outcome as an
 * activity result. onCreate starts the picker at once, and onActivityResult turns the returned Uri
 * into a file path with pathOf. The decode callback, or any earlier failure, ends the activity
 * through finishWith.
 */
package com.evrinix.zsrzstu.activity.home;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.evrinix.zsrzstu.activity.BaseActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫二维码：从图片中识别（相机取景是设备的部分），结果放在 "result_type"（1 成功 / 2 失败）和 "result_string"
 */
public class CaptureActivity extends BaseActivity {

    private static final int PICK_IMAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pick, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can deliver null data, so the path is looked up only when an intent
        // came back.
        String path = data == null ? null : pathOf(data.getData());
        if (resultCode != RESULT_OK || path == null) {
            finishWith(CodeUtils.RESULT_FAIL, "");
            return;
        }
        CodeUtils.analyzeBitmap(path, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                finishWith(CodeUtils.RESULT_SUCCESS, result);
            }

            @Override
            public void onAnalyzeFailed() {
                finishWith(CodeUtils.RESULT_FAIL, "");
            }
        });
    }

    private String pathOf(Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries the path; other Uris, such as media content Uris, are
        // resolved through the DATA column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // An empty cursor yields null, which the caller reports as a failed scan; the finally
            // closes the cursor on every path.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    private void finishWith(int type, String text) {
        Intent result = new Intent();
        result.putExtra(CodeUtils.RESULT_TYPE, type);
        result.putExtra(CodeUtils.RESULT_STRING, text);
        // The result code is RESULT_OK even for failures; the caller must read the type extra to
        // tell success from failure.
        setResult(RESULT_OK, result);
        finish();
    }
}
