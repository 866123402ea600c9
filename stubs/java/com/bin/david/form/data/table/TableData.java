// Stand-in for com.bin.david:SmartTable 2.x (huangyanbin): only the members this app calls.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;

import java.util.List;

/** The columns of a table and who hears about taps on its cells. */
public class TableData<T> {
    private final String tableName;
    private final List<Column<T>> columns;
    private OnItemClickListener<T> onItemClickListener;

    public TableData(String tableName, List<Column<T>> columns) {
        this.tableName = tableName;
        this.columns = columns;
    }

    public String getTableName() {
        return tableName;
    }

    public List<Column<T>> getColumns() {
        return columns;
    }

    /** The number of rows: the longest column. */
    public int getLineSize() {
        int n = 0;
        for (Column<T> c : columns) {
            if (c.getDatas() != null) {
                n = Math.max(n, c.getDatas().size());
            }
        }
        return n;
    }

    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onClick(Column column, String value, T t, int col, int row);
    }
}
