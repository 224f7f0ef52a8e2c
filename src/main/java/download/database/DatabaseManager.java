/*
 * Opens download.db at schema version 1 and keeps one row per task in download_task, keyed by
 * task_id. Every write goes through values(), which maps each entity field to its column. As a
 * result, inserting, updating and the completion callback all store the whole record, not just the
 * changed fields.
 */
package download.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;

import download.entity.DownloadTaskEntity;
import download.task.DownloadTask;

/**
 * Keeps each download task's record in SQLite, so a task's state and byte count outlive it.
 */
public class DatabaseManager extends SQLiteOpenHelper {
    public static final String TABLE = "download_task";

    public DatabaseManager(Context context) {
        super(context, "download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // total_bytes and download_bytes hold the long byte counts; state holds the task's numeric
        // state code.
        db.execSQL("CREATE TABLE " + TABLE + " (task_id TEXT PRIMARY KEY, url TEXT, url_decoder TEXT, headers TEXT,"
                + " file_path TEXT, file_name TEXT, total_bytes INTEGER, download_bytes INTEGER, state INTEGER, create_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static ContentValues values(DownloadTaskEntity entity) {
        ContentValues values = new ContentValues();
        values.put("task_id", entity.getTaskId());
        values.put("url", entity.getUrl());
        values.put("url_decoder", entity.getUrlDecoder());
        // Headers are stored as a JSON text built by fastjson; a null header map stays a null
        // column.
        values.put("headers", entity.getHeaders() == null ? null : JSON.toJSONString(entity.getHeaders()));
        values.put("file_path", entity.getFilePath());
        values.put("file_name", entity.getFileName());
        values.put("total_bytes", entity.getTotalBytes());
        values.put("download_bytes", entity.getDownloadBytes());
        values.put("state", entity.getState());
        values.put("create_time", entity.getCreateTime());
        return values;
    }

    public boolean createDownloadTask(DownloadTaskEntity entity) {
        // CONFLICT_REPLACE makes a second insert with the same task_id replace the existing row.
        // The result is true unless SQLite returns -1.
        return getWritableDatabase().insertWithOnConflict(TABLE, null, values(entity), SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    public boolean updateDownloadTask(DownloadTaskEntity entity) {
        // True only when a row with this task_id already existed; an entity that was never
        // inserted is not added here.
        return getWritableDatabase().update(TABLE, values(entity), "task_id = ?", new String[]{entity.getTaskId()}) > 0;
    }

    public boolean deleteDownloadTask(DownloadTaskEntity entity) {
        // True when a row was removed; an unknown task_id gives false.
        return getWritableDatabase().delete(TABLE, "task_id = ?", new String[]{entity.getTaskId()}) > 0;
    }

    public void onDownloadTaskComplete(DownloadTask task) {
        // Stores the task's entity as it stands when this is called.
        updateDownloadTask(task.getEntity());
    }
}
