/*
 * Draws a 3x3 gesture pad and runs a small state machine over finished strokes. onSizeChanged lays
 * out nine Points. onTouchEvent selects the points the finger enters, and on release turns the
 * trace into a string of point indexes that finishDraw checks against the current step.
 * setActionMode picks the starting step: set a new password and confirm it, unlock, or check the
 * old password and then draw the new one twice. The password is read and written through SPUtils,
 * results go out through four optional listeners, and wrong entries count toward a lockout that
 * blocks all touches.
 */
package com.evrinix.zsrzstu.lock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evrinix.zsrzstu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码盘（3x3）：设置（画两次）、解锁、修改（先画旧的，再画两次新的）。
 * 密码是点的序号连成的字符串，存在 SPUtils 的 "gesturePw" 里；没设置时是 ""。
 */
public class ExpandLockView extends View {

    /** 设置新密码 */
    public static final int MODE_SET = 0;
    /** 解锁 */
    public static final int MODE_OPEN = 1;
    /** 修改密码 */
    public static final int MODE_CHANGE = 2;

    private static final String KEY_PASSWORD = "gesturePw";
    /**
     * Shortest accepted new password: 4 points, which means 4 characters because each index is a
     * single digit.
     */
    private static final int MIN_POINTS = 4;
    /**
     * Wrong old-password or unlock entries allowed before the pad locks; the count resets on a
     * correct entry or in setActionMode.
     */
    private static final int MAX_FAILURES = 5;

    /**
     * Steps of the state machine: STEP_NEW and STEP_AGAIN set a password, STEP_OLD checks the old
     * one in change mode, and STEP_OPEN checks an unlock attempt.
     */
    private static final int STEP_NEW = 0;
    private static final int STEP_AGAIN = 1;
    private static final int STEP_OLD = 2;
    private static final int STEP_OPEN = 3;

    /**
     * Null until the first onSizeChanged; onDraw and onTouchEvent test points[0] to detect that.
     */
    private final Point[] points = new Point[9];
    /**
     * Selected points in the order they were entered; a point cannot appear twice, because only
     * STATE_NORMAL points are added.
     */
    private final List<Point> pointTrace = new ArrayList<>();
    private Drawable selected1;
    private Drawable selected2;
    private Drawable selected3;
    private Drawable selectedError;
    private Drawable unselected;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int trackColor;
    /**
     * Last finger position for the rubber-band line; -1 means none, which onDraw checks through
     * moveX.
     */
    private float moveX = -1;
    private float moveY = -1;

    private int actionMode = MODE_SET;
    private int step = STEP_NEW;
    /**
     * First drawing of a new password, kept between STEP_NEW and STEP_AGAIN.
     */
    private String firstPassword = "";
    private int failures = 0;
    /**
     * Set after MAX_FAILURES wrong entries; only setActionMode clears it, and while it is set
     * every touch is swallowed.
     */
    private boolean locked = false;
    private boolean showError = false;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL; moves and ups outside a stroke are
     * ignored.
     */
    private boolean drawing = false;

    private OnLockPanelListener onLockPanelListener;
    private OnUpdateMessageListener onUpdateMessageListener;
    private OnFinishDrawPasswordListener onFinishDrawPasswordListener;
    private OnUpdateIndicatorListener onUpdateIndicatorListener;

    /**
     * Posted 1000 ms after an error so the failed trace stays visible briefly; ACTION_DOWN removes
     * it so it cannot wipe a new stroke.
     */
    private final Runnable clearTrace = new Runnable() {
        @Override
        public void run() {
            clearPoints();
        }
    };

    public ExpandLockView(Context context) {
        this(context, null);
    }

    public ExpandLockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each drawable falls back to a bundled resource when its attribute is absent; selected1,
        // selected2 and selected3 share one default.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandLockView);
        selected1 = drawable(a, R.styleable.ExpandLockView_lock_selected1, R.drawable.lock_point_selected);
        selected2 = drawable(a, R.styleable.ExpandLockView_lock_selected2, R.drawable.lock_point_selected);
        selected3 = drawable(a, R.styleable.ExpandLockView_lock_selected3, R.drawable.lock_point_selected);
        selectedError = drawable(a, R.styleable.ExpandLockView_lock_selected_error, R.drawable.lock_point_error);
        unselected = drawable(a, R.styleable.ExpandLockView_lock_unselected, R.drawable.lock_point_unselected);
        trackColor = a.getColor(R.styleable.ExpandLockView_lock_trackColor, ContextCompat.getColor(context, R.color.main_color));
        // Recycled only after every read, since a recycled TypedArray cannot be read again.
        a.recycle();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    private Drawable drawable(TypedArray a, int attr, int defaultRes) {
        Drawable d = a.getDrawable(attr);
        return d != null ? d : ContextCompat.getDrawable(getContext(), defaultRes);
    }

    /**
     * 0 设置，1 解锁，2 修改
     */
    public void setActionMode(int mode) {
        actionMode = mode;
        // Example: MODE_CHANGE starts at STEP_OLD; any value other than MODE_SET or MODE_CHANGE is
        // treated as unlock and starts at STEP_OPEN.
        step = mode == MODE_SET ? STEP_NEW : mode == MODE_CHANGE ? STEP_OLD : STEP_OPEN;
        firstPassword = "";
        // Resetting failures and locked here is the only way out of the locked state.
        failures = 0;
        locked = false;
        clearPoints();
    }

    /**
     * 画错时是否把轨迹标成错误的颜色
     */
    public void setShowError(boolean showError) {
        this.showError = showError;
    }

    public List<Point> getPointTrace() {
        // Returns the live list rather than a copy; its contents change on the next stroke, on
        // success and after an error's delayed clear.
        return pointTrace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Square side: the smaller of width and height, or the width alone when height is
        // unspecified. Example: a 600x900 spec measures 600x600.
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: 600x600 gives cell 200, centres at 100, 300 and 500 on each axis and a hit
        // radius of 60; index i maps to column i%3 and row i/3, so 0-2 is the top row.
        float cell = Math.min(w, h) / 3f;
        // left and top centre the grid when w and h differ.
        float left = (w - cell * 3) / 2;
        float top = (h - cell * 3) / 2;
        for (int i = 0; i < 9; i++) {
            points[i] = new Point(i, left + cell * (i % 3 + 0.5f), top + cell * (i / 3 + 0.5f), cell * 0.3f);
        }
        // Line width scales with the cell, e.g. 12 px for a 200 px cell.
        linePaint.setStrokeWidth(cell * 0.06f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (points[0] == null) {
            return;
        }
        // error() marks either the whole trace or none of it, so the first point alone decides the
        // line colour.
        boolean error = !pointTrace.isEmpty() && pointTrace.get(0).getState() == Point.STATE_ERROR;
        linePaint.setColor(error ? Color.parseColor("#e44d4d") : trackColor);
        for (int i = 1; i < pointTrace.size(); i++) {
            Point a = pointTrace.get(i - 1);
            Point b = pointTrace.get(i);
            canvas.drawLine(a.getCenterX(), a.getCenterY(), b.getCenterX(), b.getCenterY(), linePaint);
        }
        // Rubber-band line from the last selected point to the finger, drawn only during a stroke
        // and once a position is known.
        if (drawing && !pointTrace.isEmpty() && moveX >= 0) {
            Point last = pointTrace.get(pointTrace.size() - 1);
            canvas.drawLine(last.getCenterX(), last.getCenterY(), moveX, moveY, linePaint);
        }
        for (Point p : points) {
            Drawable d;
            if (p.getState() == Point.STATE_ERROR) {
                d = selectedError;
            } else if (p.getState() == Point.STATE_SELECTED) {
                // 起点、终点和中间的点可各用一种图
                int at = pointTrace.indexOf(p);
                // With one selected point, at is 0, so selected2 is used rather than selected3.
                d = at == 0 ? selected2 : at == pointTrace.size() - 1 ? selected3 : selected1;
            } else {
                d = unselected;
            }
            // Icons are drawn at 80% of the hit radius, so the touch area is slightly larger than
            // the icon.
            int r = (int) (p.getRadius() * 0.8f);
            d.setBounds((int) p.getCenterX() - r, (int) p.getCenterY() - r, (int) p.getCenterX() + r, (int) p.getCenterY() + r);
            d.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is still consumed when locked or before layout, so touches on the pad never
        // pass through.
        if (locked || points[0] == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Cancels a pending clearTrace so an earlier error's delayed clear cannot erase
                // the stroke now starting.
                removeCallbacks(clearTrace);
                clearPoints();
                drawing = true;
                touch(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) {
                    touch(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (drawing) {
                    touch(x, y);
                    drawing = false;
                    moveX = -1;
                    if (!pointTrace.isEmpty()) {
                        // A stroke that touched no point is ignored: the step does not change and
                        // no failure is counted.
                        finishDraw(password());
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                clearPoints();
                break;
        }
        // Repaints after every event so the rubber-band line follows the finger.
        invalidate();
        return true;
    }

    private void touch(float x, float y) {
        moveX = x;
        moveY = y;
        for (Point p : points) {
            // At most one point is taken per event, the first untouched point under the finger;
            // points the line passes over without being touched are not added.
            if (p.getState() == Point.STATE_NORMAL && p.isIntersected(x, y)) {
                p.setState(Point.STATE_SELECTED);
                pointTrace.add(p);
                vibration("short");
                updateIndicator();
                break;
            }
        }
    }

    /**
     * Concatenates indexes in stroke order, e.g. down the left column and then along the bottom
     * gives "03678".
     */
    private String password() {
        StringBuilder sb = new StringBuilder();
        for (Point p : pointTrace) {
            sb.append(p.getIndex());
        }
        return sb.toString();
    }

    private void finishDraw(String password) {
        updateIndicator();
        switch (step) {
            case STEP_NEW:
                // Length equals the point count because each index is one digit, so "012" is
                // rejected.
                if (password.length() < MIN_POINTS) {
                    error("密码不能小于4位");
                } else {
                    firstPassword = password;
                    step = STEP_AGAIN;
                    message("再次输入密码");
                    clearPoints();
                }
                break;
            case STEP_AGAIN:
                if (password.equals(firstPassword)) {
                    // After saving, step stays STEP_AGAIN, so a further stroke is compared with
                    // firstPassword again.
                    putPassword(password);
                    message("密码已设置");
                    clearPoints();
                    if (onFinishDrawPasswordListener != null) {
                        onFinishDrawPasswordListener.onSetPassword();
                    }
                } else {
                    // A mismatch discards the first drawing and restarts at STEP_NEW instead of
                    // allowing another confirmation attempt.
                    firstPassword = "";
                    step = STEP_NEW;
                    error("密码不符,重新设置新密码");
                }
                break;
            case STEP_OLD:
                if (password.equals(getPassword())) {
                    failures = 0;
                    // Once the old password matches, the flow continues exactly as in MODE_SET.
                    step = STEP_NEW;
                    message("请输入新密码");
                    clearPoints();
                } else {
                    wrongPassword();
                }
                break;
            // Covers STEP_OPEN, the unlock check.
            default:
                if (password.equals(getPassword())) {
                    failures = 0;
                    message("密码正确");
                    clearPoints();
                    if (onFinishDrawPasswordListener != null) {
                        onFinishDrawPasswordListener.onOpenLock();
                    }
                } else {
                    wrongPassword();
                }
                break;
        }
    }

    private void wrongPassword() {
        failures++;
        // Example: the fifth wrong entry locks the pad, and the fourth shows 1 attempt left (5 -
        // 4).
        if (failures >= MAX_FAILURES) {
            locked = true;
            error("密码盘已锁定");
            if (onLockPanelListener != null) {
                onLockPanelListener.onLockPanel();
            }
        } else {
            error("密码错误,还可尝试" + (MAX_FAILURES - failures) + "次");
        }
    }

    private void error(String message) {
        // Points are marked only when showError is on; otherwise the trace keeps its selected look
        // until clearTrace runs.
        if (showError) {
            for (Point p : pointTrace) {
                p.setState(Point.STATE_ERROR);
            }
        }
        message(message);
        vibration("long");
        invalidate();
        // The trace is wiped 1000 ms later, unless a new ACTION_DOWN removes this callback first.
        postDelayed(clearTrace, 1000);
    }

    private void message(String message) {
        if (onUpdateMessageListener != null) {
            onUpdateMessageListener.onUpdateMessage(message);
        }
    }

    private void vibration(String type) {
        if (onUpdateMessageListener != null) {
            onUpdateMessageListener.vibration(type);
        }
    }

    private void updateIndicator() {
        if (onUpdateIndicatorListener != null) {
            onUpdateIndicatorListener.onUpdateIndicator();
        }
    }

    private void clearPoints() {
        for (Point p : points) {
            if (p != null) {
                p.reset();
            }
        }
        pointTrace.clear();
        // Repaints at once, so the pad shows cleared even when no touch event follows.
        invalidate();
    }

    private String getPassword() {
        // The cast holds because a String default makes SPUtils.get read the key with getString.
        return (String) SPUtils.get(getContext(), KEY_PASSWORD, "");
    }

    private void putPassword(String password) {
        SPUtils.put(getContext(), KEY_PASSWORD, password);
    }

    public void setOnLockPanelListener(OnLockPanelListener listener) {
        onLockPanelListener = listener;
    }

    public void setOnUpdateMessageListener(OnUpdateMessageListener listener) {
        onUpdateMessageListener = listener;
    }

    public void setOnFinishDrawPasswordListener(OnFinishDrawPasswordListener listener) {
        onFinishDrawPasswordListener = listener;
    }

    public void setOnUpdateIndicatorListener(OnUpdateIndicatorListener listener) {
        onUpdateIndicatorListener = listener;
    }

    public interface OnFinishDrawPasswordListener {
        /** 新密码已画两次并保存 */
        void onSetPassword();

        /** 解锁密码正确 */
        void onOpenLock();
    }

    public interface OnLockPanelListener {
        /** 连续画错 5 次，密码盘锁定 */
        void onLockPanel();
    }

    public interface OnUpdateMessageListener {
        void onUpdateMessage(String message);

        /** "short" 每选中一个点，"long" 画错时 */
        void vibration(String type);
    }

    public interface OnUpdateIndicatorListener {
        void onUpdateIndicator();
    }
}
