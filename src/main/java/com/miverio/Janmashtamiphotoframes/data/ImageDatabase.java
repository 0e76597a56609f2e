/*
 * An SQLite helper for one table keyed by path. On each call, update opens a new helper on the
 * editor's static context, writes one row and closes the database, so callers need no open handle.
 */
package com.miverio.Janmashtamiphotoframes.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.miverio.Janmashtamiphotoframes.EditingActivity;

/**
 * The saved images: one row per file path, with a flag.
 */
public class ImageDatabase extends SQLiteOpenHelper {
    public static final String TABLE = "images";

    public ImageDatabase(Context context) {
        super(context, "images.db", null, 1);
    }

    /**
     * Records path with flag, replacing the row the path had before.
     */
    public static void update(String path, boolean flag) {
        SQLiteDatabase db = new ImageDatabase(EditingActivity.context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("flag", flag ? 1 : 0);
        // CONFLICT_REPLACE deletes any row with the same path key before inserting, so saving a
        // path twice leaves one row holding the latest flag.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (path TEXT PRIMARY KEY, flag INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
