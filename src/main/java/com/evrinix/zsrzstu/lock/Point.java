/*
 * Holds one pad point's grid index, centre, hit radius and state; ExpandLockView creates nine of
 * them on each size change and afterwards changes only their state.
 */
package com.evrinix.zsrzstu.lock;

/**
 * 手势密码盘上的一个点：序号 0-8，圆心、半径和状态
 */
public class Point {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_SELECTED = 1;
    /**
     * Set on every point of a failed trace when error marking is on; it overrides the selected
     * look in ExpandLockView.onDraw.
     */
    public static final int STATE_ERROR = -1;

    private int index;
    private float centerX;
    private float centerY;
    private float radius;
    private int state = STATE_NORMAL;

    public Point(int index, float centerX, float centerY, float radius) {
        this.index = index;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
    }

    public int getIndex() {
        return index;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getRadius() {
        return radius;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * 触点是否落在这个点的圆内
     */
    public boolean isIntersected(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        // Compares squared distances, so no square root is needed, and a touch exactly on the edge
        // counts. Example: radius 60 and a touch 36 right and 48 down give 1296 + 2304 = 3600,
        // which is inside.
        return dx * dx + dy * dy <= radius * radius;
    }

    public void reset() {
        // Clears the selection or error state; index and geometry stay.
        state = STATE_NORMAL;
    }
}
