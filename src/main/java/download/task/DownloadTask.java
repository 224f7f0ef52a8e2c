/*
 * Declares the contract of a resumable download task. A nested builder gathers the entity, the
 * database manager and the download listeners, then attaches them to a new DownloadTaskImpl. The
 * interface also lists the lifecycle commands, the state queries, the database calls and three
 * pairs of event streams. Callbacks come in two kinds: DownloadListener hears the body's length,
 * bytes and end, and DownloadTaskListener hears when the task completes.
 */
package download.task;

import com.privebex.zhibao.service.ProgressResponseListener;

import download.database.DatabaseManager;
import download.entity.DownloadTaskEntity;
import download.file.FileProcessor;
import download.recycle.TaskRecycler;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import okhttp3.Headers;

import java.util.ArrayList;
import java.util.List;

/**
 * One file download: its record (entity, kept in the database), its state, its commands and its
 * event streams. The task streams carry start, pause, cancel, error and completion; the download
 * streams carry the length and the bytes read; the plain streams carry both.
 */
public interface DownloadTask {

    /**
     * Called with the full length, the running byte count and the end of the body.
     */
    interface DownloadListener {
        void onDownloadComplete(DownloadTask task);

        void onDownloadBytesRead(DownloadTask task, long bytesRead);

        void onDownloadContentLengthRead(DownloadTask task, long contentLength);
    }

    interface DownloadTaskListener {
        void onDownloadTaskComplete(DownloadTask task);
    }

    /** Told of the body bytes read so far. */
    interface ProgressListener extends ProgressResponseListener {
    }

    /**
     * Receives the response headers of the download request.
     */
    interface HeaderListener {
        void headers(Headers headers);
    }

    /** What a new task is attached with. */
    class Builder {
        /**
         * Public so attach can read these fields directly.
         */
        public DownloadTaskEntity entity;
        public DatabaseManager databaseManager;
        public final List<DownloadListener> downloadListeners = new ArrayList<>();

        public Builder setEntity(DownloadTaskEntity entity) {
            this.entity = entity;
            return this;
        }

        public Builder setDatabaseManager(DatabaseManager databaseManager) {
            this.databaseManager = databaseManager;
            return this;
        }

        public Builder url(String url) {
            // url and filename write into the entity, so setEntity must be called first or these
            // throw NullPointerException.
            entity.setUrl(url);
            return this;
        }

        public Builder filename(String fileName) {
            entity.setFileName(fileName);
            return this;
        }

        public Builder downloadListener(DownloadListener listener) {
            downloadListeners.add(listener);
            return this;
        }

        /**
         * Each call makes a fresh task; attach takes over the builder's entity, manager and
         * listeners.
         */
        public DownloadTask create() {
            DownloadTaskImpl task = new DownloadTaskImpl();
            task.attach(this);
            return task;
        }
    }

    void addDownloadListener(DownloadListener l);

    void addDownloadTaskListener(DownloadTaskListener l);

    /**
     * delete, insert and update act on the task's row through its database manager.
     */
    boolean delete();

    DatabaseManager getDatabaseManager();

    /**
     * The bytes counted so far in the current transfer, which can be ahead of the entity's saved
     * count.
     */
    long getDownloadBytesTemp();

    List<DownloadListener> getDownloadListeners();

    List<DownloadTaskListener> getDownloadTaskListeners();

    DownloadTaskEntity getEntity();

    FileProcessor getFileProcessor();

    TaskRecycler getTaskRecycler();

    boolean insert();

    boolean isAttach();

    boolean isCancel();

    boolean isError();

    boolean isFinish();

    boolean isIdle();

    boolean isPause();

    boolean isRunning();

    Builder newBuilder();

    boolean update();

    boolean attach(Builder builder);

    boolean cancel();

    /**
     * With deleteFile the downloaded file and the record go as well.
     */
    boolean cancel(boolean deleteFile);

    boolean pause();

    boolean recycle();

    boolean reset();

    boolean resume();

    boolean start();

    /**
     * restart throws away the bytes already on disk and begins from zero.
     */
    boolean start(boolean restart);

    /**
     * Only the length and bytes events of the download.
     */
    Flowable<TaskEvent> toDownloadFlowable();

    Flowable<TaskEvent> toDownloadFlowable(BackpressureStrategy strategy);

    Observable<TaskEvent> toDownloadObservable();

    /**
     * Both the task events and the download events.
     */
    Flowable<TaskEvent> toFlowable();

    Flowable<TaskEvent> toFlowable(BackpressureStrategy strategy);

    Observable<TaskEvent> toObservable();

    /**
     * Only the start, pause, cancel, error and completion events.
     */
    Flowable<TaskEvent> toTaskFlowable();

    Flowable<TaskEvent> toTaskFlowable(BackpressureStrategy strategy);

    Observable<TaskEvent> toTaskObservable();
}
