// Stand-in for com.bin.david:SmartTable 2.x (huangyanbin): only the members this app calls.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;
import com.bin.david.form.data.table.TableData;
import com.bin.david.form.utils.DensityUtils;
import com.bin.david.form.utils.DrawUtils;

import java.util.List;

/**
 * Draws a header row of column titles, then the cells column by column, each measured and
 * drawn through the column's IDrawFormat. Drags scroll a table larger than the view; a tap
 * on a cell goes to the table data's OnItemClickListener.
 */
public class SmartTable<T> extends View {
    private final TableConfig config = new TableConfig();
    private final LineStyle titleGridStyle = new LineStyle();
    private final int titlePadding;
    private final int touchSlop;
    private TableData<T> tableData;

    private int[] colWidths = new int[0];
    private int[] rowHeights = new int[0];
    private int titleHeight;
    private int tableWidth;
    private int tableHeight;

    private float downX;
    private float downY;
    private int downScrollX;
    private int downScrollY;
    private boolean dragging;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        titlePadding = DensityUtils.dp2px(context, 8);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(TableData<T> tableData) {
        this.tableData = tableData;
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    private void fillTitlePaint(Paint paint) {
        FontStyle style = config.getColumnTitleStyle();
        if (style != null) {
            style.fillPaint(paint);
        } else {
            FontStyle.fillDefault(paint);
        }
    }

    private static <T> String valueOf(T data) {
        return data == null ? "" : String.valueOf(data);
    }

    /** Works out the column widths, the title height and the row heights. */
    private void measureTable() {
        if (tableData == null) {
            colWidths = new int[0];
            rowHeights = new int[0];
            titleHeight = tableWidth = tableHeight = 0;
            return;
        }
        List<Column<T>> columns = tableData.getColumns();
        int rows = tableData.getLineSize();
        int hPad = config.getHorizontalPadding();
        int vPad = config.getVerticalPadding();
        Paint paint = config.getPaint();
        colWidths = new int[columns.size()];
        rowHeights = new int[rows];

        fillTitlePaint(paint);
        Paint.FontMetrics fm = paint.getFontMetrics();
        titleHeight = (int) Math.ceil(fm.descent - fm.ascent) + 2 * titlePadding;
        for (int c = 0; c < columns.size(); c++) {
            colWidths[c] = (int) Math.ceil(paint.measureText(valueOf(columns.get(c).getColumnName()))) + 2 * titlePadding;
        }

        FontStyle.fillDefault(paint);
        fm = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        for (int c = 0; c < columns.size(); c++) {
            Column<T> column = columns.get(c);
            IDrawFormat<T> format = column.getDrawFormat();
            for (int r = 0; r < rows; r++) {
                int w;
                int h;
                if (format != null) {
                    w = format.measureWidth(column, r, config);
                    h = format.measureHeight(column, r, config);
                } else {
                    w = (int) Math.ceil(paint.measureText(valueOf(column.getData(r))));
                    h = textHeight;
                }
                colWidths[c] = Math.max(colWidths[c], w + 2 * hPad);
                rowHeights[r] = Math.max(rowHeights[r], h + 2 * vPad);
            }
        }
        tableWidth = 0;
        for (int w : colWidths) {
            tableWidth += w;
        }
        tableHeight = titleHeight;
        for (int h : rowHeights) {
            tableHeight += h;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureTable();
        setMeasuredDimension(
                resolveSize(tableWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(tableHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tableData == null) {
            return;
        }
        measureTable();
        List<Column<T>> columns = tableData.getColumns();
        Paint paint = config.getPaint();
        LineStyle grid = config.getContentGridStyle();
        Rect rect = new Rect();
        CellInfo<T> cellInfo = new CellInfo<>();
        // Unlike the SmartTable library, which by default draws the table's name and sequence bars
        // around the grid, this stub never draws getTableName or any sequence bar, so the column
        // titles begin right at the view's top-left padding.
        int left = getPaddingLeft();
        for (int c = 0; c < columns.size(); c++) {
            Column<T> column = columns.get(c);
            int top = getPaddingTop();
            rect.set(left, top, left + colWidths[c], top + titleHeight);
            fillTitlePaint(paint);
            DrawUtils.drawSingleText(canvas, paint, rect, valueOf(column.getColumnName()));
            titleGridStyle.fillPaint(paint);
            canvas.drawRect(rect, paint);
            top += titleHeight;
            for (int r = 0; r < rowHeights.length; r++) {
                rect.set(left, top, left + colWidths[c], top + rowHeights[r]);
                T data = column.getData(r);
                cellInfo.data = data;
                cellInfo.row = r;
                cellInfo.col = c;
                cellInfo.column = column;
                cellInfo.value = valueOf(data);
                FontStyle.fillDefault(paint);
                IDrawFormat<T> format = column.getDrawFormat();
                if (format != null) {
                    format.draw(canvas, rect, cellInfo, config);
                } else {
                    DrawUtils.drawSingleText(canvas, paint, rect, cellInfo.value);
                }
                if (grid != null) {
                    grid.fillPaint(paint);
                    canvas.drawRect(rect, paint);
                }
                top += rowHeights[r];
            }
            left += colWidths[c];
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tableData == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                downScrollX = getScrollX();
                downScrollY = getScrollY();
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(canScroll());
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = downX - event.getX();
                float dy = downY - event.getY();
                if (!dragging && Math.abs(dx) + Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    int maxX = Math.max(0, tableWidth + getPaddingLeft() + getPaddingRight() - getWidth());
                    int maxY = Math.max(0, tableHeight + getPaddingTop() + getPaddingBottom() - getHeight());
                    scrollTo(clamp(downScrollX + (int) dx, maxX), clamp(downScrollY + (int) dy, maxY));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                    clickAt(event.getX() + getScrollX() - getPaddingLeft(),
                            event.getY() + getScrollY() - getPaddingTop() - titleHeight);
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canScroll() {
        return tableWidth + getPaddingLeft() + getPaddingRight() > getWidth()
                || tableHeight + getPaddingTop() + getPaddingBottom() > getHeight();
    }

    private static int clamp(int v, int max) {
        return v < 0 ? 0 : (v > max ? max : v);
    }

    /** x and y are relative to the top left of the first cell (under the title row). */
    private void clickAt(float x, float y) {
        TableData.OnItemClickListener<T> listener = tableData.getOnItemClickListener();
        if (listener == null || x < 0 || y < 0) {
            return;
        }
        int col = indexAt(colWidths, x);
        int row = indexAt(rowHeights, y);
        if (col < 0 || row < 0) {
            return;
        }
        Column<T> column = tableData.getColumns().get(col);
        T data = column.getData(row);
        listener.onClick(column, valueOf(data), data, col, row);
    }

    private static int indexAt(int[] sizes, float pos) {
        int edge = 0;
        for (int i = 0; i < sizes.length; i++) {
            edge += sizes[i];
            if (pos < edge) {
                return i;
            }
        }
        return -1;
    }
}
