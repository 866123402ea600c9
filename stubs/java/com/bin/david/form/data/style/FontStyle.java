// Stand-in for com.bin.david:SmartTable 2.x (huangyanbin): only the members this app calls.
package com.bin.david.form.data.style;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.bin.david.form.utils.DensityUtils;

/** Text size (px) and colour of a part of the table. */
public class FontStyle {
    private static int defaultTextSize = 28;
    private static final int DEFAULT_TEXT_COLOR = Color.parseColor("#636363");

    private final int textSize;
    private final int textColor;

    public FontStyle(Context context, int sp, int textColor) {
        this.textSize = DensityUtils.sp2px(context, sp);
        this.textColor = textColor;
    }

    /** Sets the text size (px) used where no style is given, e.g. the cells. */
    public static void setDefaultTextSize(int defaultTextSize) {
        FontStyle.defaultTextSize = defaultTextSize;
    }

    /** Sets the paint to the default size and colour. */
    public static void fillDefault(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(defaultTextSize);
        paint.setColor(DEFAULT_TEXT_COLOR);
    }

    public void fillPaint(Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }
}
