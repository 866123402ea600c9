/*
 * Draws a seat grid under a header bar and lets taps pick or unpick seats. A SeatChecker supplies
 * each seat's state and the text shown on picked seats, and it hears every pick and unpick. The
 * view itself only keeps which seats are picked, as keys built from row × column count + column.
 * setData sizes the grid and clears the picks. Nothing is drawn or tappable in the grid until a
 * checker is set.
 */
package com.evrinix.zsrzstu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 座位表：上方讲台，左侧排号，下面 row × column 个格子（行列从 0 开始）。
 * 格子边长取 48dp、按宽和按高能放下的三者中最小的，从 (24dp, 36dp) 起排。
 * 过道不画，已售灰色，已选绿色并写"几排/几座"，可选白底蓝框；点可选的格子选中或取消。
 */
public class SeatTable extends View {

    /**
     * These callbacks are asked while drawing and on taps. checked and unCheck fire only from
     * taps, never from setData or resetSeat.
     */
    public interface SeatChecker {
        boolean isValidSeat(int row, int column);

        boolean isSold(int row, int column);

        void checked(int row, int column);

        void unCheck(int row, int column);

        String[] checkedSeatTxt(int row, int column);
    }

    private static final int FREE = 0xFF2196F3;
    private static final int SOLD = 0xFFBDBDBD;
    private static final int CHECKED = 0xFF4CAF50;

    private int row;
    private int column;
    /**
     * The default means no cap. A new value affects only later taps and does not trim picks
     * already made.
     */
    private int maxSelected = Integer.MAX_VALUE;
    private String screenName = "";
    private SeatChecker seatChecker;
    /** 已选的格子，存 row * column + col */
    private List<Integer> selects = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    private float density;

    public SeatTable(Context context) {
        this(context, null);
    }

    public SeatTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
        invalidate();
    }

    public void setMaxSelected(int maxSelected) {
        this.maxSelected = maxSelected;
    }

    public void setSeatChecker(SeatChecker seatChecker) {
        this.seatChecker = seatChecker;
        invalidate();
    }

    /** 每次查询都会重设：清掉已选 */
    public void setData(int row, int column) {
        this.row = row;
        this.column = column;
        // Keys are built from the column count, so old keys would point at other seats once the
        // count changes.
        selects.clear();
        invalidate();
    }

    /** 取消选中（不回调），让座位可以重选 */
    public void resetSeat(int row, int column) {
        // The key must use the current column count, as clickSeat does. Integer.valueOf makes
        // remove drop the value instead of treating it as an index.
        selects.remove(Integer.valueOf(row * this.column + column));
        invalidate();
    }

    private float left() {
        return 24 * density;
    }

    private float top() {
        return 36 * density;
    }

    private float cell() {
        // Before setData, or with a zero-sized grid, the cell size is 0, and onTouchEvent then
        // ignores every tap.
        if (row <= 0 || column <= 0) {
            return 0;
        }
        // Example with density 3 and 10 columns on a 1080-wide view: (1080 − 72) / 10 = 100.8 px.
        // With height 1500 and 8 rows, (1500 − 108) / 8 = 174 px. The 48dp cap is 144 px, so cells
        // are 100.8 px square.
        float byWidth = (getWidth() - left()) / column;
        float byHeight = (getHeight() - top()) / row;
        return Math.min(48 * density, Math.min(byWidth, byHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextAlign(Paint.Align.CENTER);
        // 讲台
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(SOLD);
        rect.set(getWidth() / 4f, 4 * density, getWidth() * 3 / 4f, 28 * density);
        canvas.drawRoundRect(rect, 4 * density, 4 * density, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(14 * density);
        canvas.drawText(screenName == null ? "" : screenName, getWidth() / 2f, 21 * density, paint);
        // Without a checker, only the header bar and its name are drawn.
        if (seatChecker == null) {
            return;
        }
        float cell = cell();
        float pad = cell / 10;
        for (int r = 0; r < row; r++) {
            float y = top() + r * cell;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.GRAY);
            paint.setTextSize(12 * density);
            // The row number is centred in the left margin and nudged 4dp down. It is drawn even
            // when every seat in that row is invalid.
            canvas.drawText(String.valueOf(r + 1), left() / 2, y + cell / 2 + 4 * density, paint);
            for (int c = 0; c < column; c++) {
                // Invalid cells stay blank but still take up their column, so the seats after them
                // keep their positions.
                if (!seatChecker.isValidSeat(r, c)) {
                    continue;
                }
                float x = left() + c * cell;
                rect.set(x + pad, y + pad, x + cell - pad, y + cell - pad);
                // Picked is checked before sold, so a picked seat stays green even if the checker
                // later reports it as sold.
                if (selects.contains(r * column + c)) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(CHECKED);
                    canvas.drawRect(rect, paint);
                    String[] txt = seatChecker.checkedSeatTxt(r, c);
                    // Null or empty text falls back to numbers counted from 1, so row 0, column 2
                    // reads 1排 and 3座.
                    if (txt == null || txt.length == 0) {
                        txt = new String[]{(r + 1) + "排", (c + 1) + "座"};
                    }
                    paint.setColor(Color.WHITE);
                    paint.setTextSize(cell / 4);
                    for (int i = 0; i < txt.length; i++) {
                        // Lines are spread evenly down the cell. With two lines and a 90 px cell,
                        // the baselines sit at y + 30 + 9 and y + 60 + 9.
                        canvas.drawText(txt[i], x + cell / 2, y + cell * (i + 1) / (txt.length + 1) + cell / 10, paint);
                    }
                } else if (seatChecker.isSold(r, c)) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(SOLD);
                    canvas.drawRect(rect, paint);
                } else {
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(density);
                    paint.setColor(FREE);
                    canvas.drawRect(rect, paint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            float cell = cell();
            if (seatChecker != null && cell > 0 && event.getX() >= left() && event.getY() >= top()) {
                // Offsets are already non-negative here, so truncation acts as floor. A tap 250 px
                // below the grid top with 100 px cells lands in row 2.
                int r = (int) ((event.getY() - top()) / cell);
                int c = (int) ((event.getX() - left()) / cell);
                // Taps to the right of or below the grid give indexes past its end and are
                // dropped.
                if (r < row && c < column) {
                    clickSeat(r, c);
                }
            }
        }
        // Returning true for every event claims the whole gesture, so the UP that picks a seat
        // still arrives.
        return true;
    }

    private void clickSeat(int r, int c) {
        if (!seatChecker.isValidSeat(r, c) || seatChecker.isSold(r, c)) {
            return;
        }
        Integer key = r * column + c;
        if (selects.contains(key)) {
            selects.remove(key);
            seatChecker.unCheck(r, c);
        } else if (selects.size() >= maxSelected) {
            Toast.makeText(getContext(), "最多只能选择" + maxSelected + "个", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selects.add(key);
            seatChecker.checked(r, c);
        }
        invalidate();
    }
}
