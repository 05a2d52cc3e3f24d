/*
 * Keeps one SQLiteOpenHelper for the SDK database, opened lazily by db() for the application
 * context of whatever context a caller passes. The helper is at version 1 with empty onCreate and
 * onUpgrade, so tables exist only after callers run createTable. Each public method passes its
 * arguments to the SQLiteDatabase call of the same kind and returns that call's result.
 */
package com.lorradex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Runs the SDK's SQL on one SQLite database ("lorradex_sdk.db") of the given context. */
public final class DatabaseHelper {
    private static final String DB_NAME = "lorradex_sdk.db";
    private static Context openedFor;
    private static SQLiteOpenHelper helper;

    private DatabaseHelper() {
    }

    /**
     * Synchronized because it reads and replaces the static helper and openedFor pair.
     */
    private static synchronized SQLiteDatabase db(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compares by reference: a different application context object closes the old helper and
        // opens a new one on the same file name.
        if (helper == null || openedFor != app) {
            if (helper != null) {
                helper.close();
            }
            openedFor = app;
            helper = new SQLiteOpenHelper(app, DB_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        // The helper caches its open database, so repeated calls reuse one connection.
        return helper.getWritableDatabase();
    }

    /** Runs the given CREATE statement; the table name is for the caller's bookkeeping. */
    public static void createTable(Context context, String sql, String table) {
        db(context).execSQL(sql);
    }

    public static long insert(Context context, String table, ContentValues values) {
        // Returns the new row id, or -1 when the insert fails.
        return db(context).insert(table, null, values);
    }

    public static int update(Context context, String table, ContentValues values, String where, String[] args) {
        return db(context).update(table, values, where, args);
    }

    public static int delete(Context context, String table, String where, String[] args) {
        return db(context).delete(table, where, args);
    }

    public static Cursor query(Context context, String table, String[] columns, String selection, String[] args,
                               String groupBy, String having, String orderBy) {
        return db(context).query(table, columns, selection, args, groupBy, having, orderBy);
    }
}
