/*
 * Stand-in for LitePal's query builder (see LitePal.java): where, order and find.
 */
package org.litepal;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private String selection;
    private String[] selectionArgs;
    private String orderBy;

    public FluentQuery where(String... conditions) {
        selection = conditions[0];
        selectionArgs = Arrays.copyOfRange(conditions, 1, conditions.length);
        return this;
    }

    public FluentQuery order(String column) {
        orderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> result = new ArrayList<>();
        // Opening the database here also makes the model's table when it is missing; LitePal
        // builds its tables from the classes mapped in litepal.xml.
        try (Cursor cursor = LitePal.database(modelClass).query(Table.name(modelClass), null, selection,
                selectionArgs, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                result.add(Table.read(cursor, modelClass));
            }
        }
        return result;
    }
}
