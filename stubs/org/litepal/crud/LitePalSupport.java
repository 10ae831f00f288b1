/*
 * Stand-in for LitePal's model base class (see org/litepal/LitePal.java): save inserts a new row or
 * updates the row with this id. Serializable, so a model passed in an intent keeps its id.
 */
package org.litepal.crud;

import android.database.sqlite.SQLiteDatabase;

import org.litepal.Table;

import java.io.Serializable;

public class LitePalSupport implements Serializable {
    long id;

    public long getId() {
        return id;
    }

    public boolean save() {
        SQLiteDatabase db = Table.open(getClass());
        if (id > 0) {
            return db.update(Table.name(getClass()), Table.values(this), "id = ?", new String[]{String.valueOf(id)}) > 0;
        }
        id = db.insert(Table.name(getClass()), null, Table.values(this));
        return id > 0;
    }
}
