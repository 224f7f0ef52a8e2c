/*
 * Pool for reusing DownloadTask objects: take one out, put one back.
 */
package download.recycle;

import download.task.DownloadTask;

public interface TaskRecycler {
    DownloadTask getTask();

    void recycle(DownloadTask task);
}
