/*
 * Shows a small 3x3 picture of which pad points a stroke used. setPath copies the point indexes
 * into one flag per cell and repaints. onDraw lays out nine cells in the top-left square of the
 * view and draws the selected or unselected drawable in each. Only membership is kept, not the
 * order of the path.
 */
package com.evrinix.zsrzstu.lock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.evrinix.zsrzstu.R;

import java.util.List;

/**
 * 手势密码盘上方的 3x3 小图，标出刚画的轨迹经过的点
 */
public class IndicatorLockView extends View {
    /**
     * One flag per index 0-8; an index outside that range would throw in setPath.
     */
    private final boolean[] selected = new boolean[9];
    private Drawable indicatorSelected;
    private Drawable indicatorUnselected;

    public IndicatorLockView(Context context) {
        this(context, null);
    }

    public IndicatorLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorLockView);
        indicatorSelected = a.getDrawable(R.styleable.IndicatorLockView_indicator_selected);
        indicatorUnselected = a.getDrawable(R.styleable.IndicatorLockView_indicator_unselected);
        a.recycle();
        // Missing attributes fall back to the same resources ExpandLockView uses as its defaults.
        if (indicatorSelected == null) {
            indicatorSelected = ContextCompat.getDrawable(context, R.drawable.lock_point_selected);
        }
        if (indicatorUnselected == null) {
            indicatorUnselected = ContextCompat.getDrawable(context, R.drawable.lock_point_unselected);
        }
    }

    /**
     * 标出轨迹经过的点（复制序号，轨迹之后被清空也不影响）
     */
    public void setPath(List<Point> path) {
        // Cleared first so a shorter path does not keep marks from an earlier one.
        for (int i = 0; i < 9; i++) {
            selected[i] = false;
        }
        for (Point p : path) {
            selected[p.getIndex()] = true;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Unlike ExpandLockView there is no centring offset, so in a non-square view the grid sits
        // at the top left. Example: 90x120 gives cell 30, centres at 15, 45 and 75, and radius 9.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        int r = (int) (cell * 0.3f);
        for (int i = 0; i < 9; i++) {
            int cx = (int) (cell * (i % 3 + 0.5f));
            int cy = (int) (cell * (i / 3 + 0.5f));
            Drawable d = selected[i] ? indicatorSelected : indicatorUnselected;
            d.setBounds(cx - r, cy - r, cx + r, cy + r);
            d.draw(canvas);
        }
    }
}
