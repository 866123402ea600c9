// Stand-in for com.bin.david:SmartTable 2.x (huangyanbin): only the members this app calls.
package com.bin.david.form.data.style;

import android.graphics.Color;
import android.graphics.Paint;

/** Width (px) and colour of grid lines. */
public class LineStyle {
    private final float width = 2f;
    private final int color = Color.parseColor("#dedede");

    public void fillPaint(Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        paint.setColor(color);
    }
}
