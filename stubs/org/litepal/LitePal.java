/*
 * Stand-in for the LitePal ORM (org.litepal), which no registry serves: a small ORM over Android's
 * SQLite with just the calls the app makes. One table a model class, named after the class, with
 * an "id" key and a column a non-static field (String, Date, numbers, boolean).
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LitePal {
    static final String DATABASE = "litepal.db";
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), DATABASE, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    static SQLiteDatabase database(Class<?> modelClass) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Table.create(db, modelClass);
        return db;
    }

    /** The first condition is the clause with "?" marks, the others its arguments. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery().where(conditions);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery().order(column);
    }

    public static int delete(Class<?> modelClass, long id) {
        return database(modelClass).delete(Table.name(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static int update(Class<?> modelClass, ContentValues values, long id) {
        return database(modelClass).update(Table.name(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }
}
