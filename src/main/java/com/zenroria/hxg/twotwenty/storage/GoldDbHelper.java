/*
 * Opens the Gold.db database at version 1. When the database file is first created, it makes the
 * User table with an auto-increment id, a name and an avatar blob.
 */
package com.zenroria.hxg.twotwenty.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class GoldDbHelper extends SQLiteOpenHelper {


    final private String createSql = "CREATE TABLE User (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "name VARCHAR2,avatar BLOB)";
    private static GoldDbHelper instance;
    /**
     * Lazily creates one shared helper; later calls return that helper and ignore their context
     * argument.
     */
    public static GoldDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GoldDbHelper(context);
        }
        return instance;
    }
    public GoldDbHelper(Context context) {

        super(context, "Gold.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        /**
         * 执行sql语句  建表
         */
        db.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
