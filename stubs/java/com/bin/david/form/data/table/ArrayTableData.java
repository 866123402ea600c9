// Stand-in for com.bin.david:SmartTable 2.x (huangyanbin): only the members this app calls.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.format.draw.IDrawFormat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A table from a 2D array read as data[column][row], titled by titles[column]. */
public class ArrayTableData<T> extends TableData<T> {

    private ArrayTableData(String tableName, List<Column<T>> columns) {
        super(tableName, columns);
    }

    public static <T> ArrayTableData<T> create(String tableName, String[] titles, T[][] data,
                                               IDrawFormat<T> drawFormat) {
        List<Column<T>> columns = new ArrayList<>();
        if (data != null) {
            for (int col = 0; col < data.length; col++) {
                String title = titles != null && col < titles.length ? titles[col] : "";
                List<T> values = data[col] != null ? Arrays.asList(data[col]) : Collections.<T>emptyList();
                columns.add(new Column<>(title, values, drawFormat));
            }
        }
        return new ArrayTableData<>(tableName, columns);
    }
}
