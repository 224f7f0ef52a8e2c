/*
 * Fills a new task entity with a random UUID task id, the creation time and the folder given to
 * setDownloadPath, then hands it and a database manager to a DownloadTask.Builder for the caller
 * to finish.
 */
package extlib.download.core.builder;

import android.content.Context;

import java.util.UUID;

import download.database.DatabaseManager;
import download.entity.DefaultTaskEntityFactory;
import download.entity.DownloadTaskEntity;
import download.task.DownloadTask;

/**
 * Starts a download task into a folder: build() gives the task builder, recorded in the app's
 * download database.
 */
public class DownloadBuilder {
    private final Context context;
    private String downloadPath;

    public DownloadBuilder(Context context) {
        // Keeps the application context rather than the one passed in, so the builder never holds
        // an activity.
        this.context = context.getApplicationContext();
    }

    public DownloadBuilder setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadTask.Builder build() {
        DownloadTaskEntity entity = DefaultTaskEntityFactory.get().create();
        entity.setTaskId(UUID.randomUUID().toString());
        entity.setCreateTime(System.currentTimeMillis());
        // A builder used without setDownloadPath records a null file path.
        entity.setFilePath(downloadPath);
        return new DownloadTask.Builder().setEntity(entity).setDatabaseManager(new DatabaseManager(context));
    }
}
