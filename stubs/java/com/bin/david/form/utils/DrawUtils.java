// Stand-in for com.bin.david:SmartTable 2.x (huangyanbin): only the members this app calls.
package com.bin.david.form.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/** Draws text centred in a rectangle with the paint as it is set (size, colour). */
public final class DrawUtils {
    private DrawUtils() {
    }

    public static void drawSingleText(Canvas c, Paint paint, Rect rect, String text) {
        drawMultiText(c, paint, rect, new String[]{text});
    }

    /** One line per string, the block centred vertically, each line centred horizontally. */
    public static void drawMultiText(Canvas c, Paint paint, Rect rect, String[] texts) {
        if (texts == null || texts.length == 0) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float top = rect.centerY() - lineHeight * texts.length / 2f;
        Paint.Align align = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                c.drawText(texts[i], rect.centerX(), top + lineHeight * i - fm.ascent, paint);
            }
        }
        paint.setTextAlign(align);
    }
}
