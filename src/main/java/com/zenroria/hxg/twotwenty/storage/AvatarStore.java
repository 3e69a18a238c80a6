/*
 * Persists one avatar image as PNG bytes in the User table of the shared database. saveAvatar
 * replaces the stored rows with a single row whose _id is 1. loadAvatar reads the avatar column
 * from the first row returned, and deleteAvatars clears the same id range.
 */
package com.zenroria.hxg.twotwenty.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class AvatarStore {
    private GoldDbHelper dbHelper;
    private Context context;
    public AvatarStore(Context context){
        this.context=context;
        dbHelper = GoldDbHelper.getInstance(context);
    }
    public void saveAvatar(Bitmap bitmap) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Every row with _id below 500 is deleted before the insert, so the fixed _id 1 does not
        // collide with an earlier save.
        db.delete("User", "_id < ?", new String[]{"500"});
        ContentValues values = new ContentValues();
        values.put("_id", 1);
        values.put("avatar", toPngBytes(bitmap));
        db.insert("User", null, values);
        db.close();
    }
    public byte[] loadAvatar() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        Cursor cursor = db.query("User", new String[]{"_id", "avatar"}, null, null, null, null, null);
        byte[] data = null;
        // The loop exits after the first row; with no rows, data stays null and null is returned.
        while (cursor.moveToNext()) {
            data = cursor.getBlob(cursor.getColumnIndex("avatar"));
            break;// 获取的次数只是1次
        }
        cursor.close();
        return data;
    }
    public void deleteAvatars() {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.delete("User", "_id < ?", new String[]{"500"});
    }

    public  byte[] toPngBytes(Bitmap bitmap) {
        byte[] data;
        // The initial capacity assumes four bytes per pixel, so a 100x100 bitmap reserves 40,000
        // bytes; the stream grows if more is needed.
        ByteArrayOutputStream os = new ByteArrayOutputStream(bitmap.getWidth() * bitmap.getHeight() * 4);
        try {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, os);
            data = os.toByteArray();
        } catch (Exception e) {
            // On an exception the result is an empty array, not null.
            data = new byte[0];
        } finally {
            try {
                // The bitmap is recycled whatever the outcome, so callers must not draw it after
                // passing it in.
                bitmap.recycle();
                os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

}
