// Stand-in for com.bin.david:SmartTable 2.x (huangyanbin): only the members this app calls.
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.draw.IDrawFormat;

import java.util.List;

/** A titled column: its values from top to bottom and how they are drawn. */
public class Column<T> {
    private final String columnName;
    private final List<T> datas;
    private final IDrawFormat<T> drawFormat;

    public Column(String columnName, List<T> datas, IDrawFormat<T> drawFormat) {
        this.columnName = columnName;
        this.datas = datas;
        this.drawFormat = drawFormat;
    }

    public String getColumnName() {
        return columnName;
    }

    public List<T> getDatas() {
        return datas;
    }

    public IDrawFormat<T> getDrawFormat() {
        return drawFormat;
    }

    /** The value at row, or null past the end. */
    public T getData(int row) {
        return datas != null && row < datas.size() ? datas.get(row) : null;
    }
}
