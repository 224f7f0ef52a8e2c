/*
 * Shared base for download tasks. It holds the entity, an in-memory byte counter, listener lists,
 * and the recycler, file processor and database manager that a task works with. State queries read
 * the entity's numeric state, and persistence calls hand the entity to the database manager. The
 * no-argument start, cancel and Flowable methods go through DownloadTaskCommands to the abstract
 * overloads that subclasses implement.
 */
package download.task;

import download.database.DatabaseManager;
import download.entity.DownloadTaskEntity;
import download.file.FileProcessor;
import download.recycle.TaskRecycler;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractDownloadTask implements DownloadTask {

    /**
     * Record that every state check and persistence call reads; it must be set before any of them,
     * or they throw.
     */
    public DownloadTaskEntity entity;
    /**
     * Running byte count kept apart from the entity; TaskCompleteAction copies it into the
     * entity's downloadBytes when the download completes.
     */
    public long downloadBytesTemp;
    /**
     * Both listener lists stay null until the first non-null listener is added, and their getters
     * return null until then.
     */
    public List<DownloadListener> downloadListeners;
    public List<DownloadTaskListener> downloadTaskListeners;

    public TaskRecycler taskRecycler;
    public FileProcessor fileProcessor;
    public DatabaseManager databaseManager;

    @Override
    public void addDownloadListener(DownloadListener l) {
        if (l == null) {
            return;
        }

        if (downloadListeners == null) {
            downloadListeners = new ArrayList<>();
        }

        downloadListeners.add(l);
    }

    @Override
    public void addDownloadTaskListener(DownloadTaskListener l) {
        if (l == null) {
            return;
        }

        if (downloadTaskListeners == null) {
            downloadTaskListeners = new ArrayList<>();
        }

        downloadTaskListeners.add(l);
    }

    @Override
    public boolean delete() {
        // insert, update and delete each hand the entity to databaseManager and return its result;
        // setDatabaseManager must run first, or the call fails with a NullPointerException.
        return getDatabaseManager().deleteDownloadTask(entity);
    }

    @Override
    public DatabaseManager getDatabaseManager() {
        return databaseManager;
    }

    @Override
    public long getDownloadBytesTemp() {
        return downloadBytesTemp;
    }

    @Override
    public List<DownloadListener> getDownloadListeners() {
        return downloadListeners;
    }

    @Override
    public List<DownloadTaskListener> getDownloadTaskListeners() {
        return downloadTaskListeners;
    }

    @Override
    public DownloadTaskEntity getEntity() {
        return entity;
    }

    @Override
    public FileProcessor getFileProcessor() {
        return fileProcessor;
    }

    @Override
    public TaskRecycler getTaskRecycler() {
        return taskRecycler;
    }

    @Override
    public boolean insert() {
        return getDatabaseManager().createDownloadTask(entity);
    }

    @Override
    public boolean isAttach() {
        // Each state check compares the entity's state with one code: 0 idle, 1 attached, 2
        // running, 3 paused, 4 finished, 5 error, 6 cancelled. Exactly one check is true for a
        // code in that range, and none for a code outside it.
        return getEntity().getState() == 1;
    }

    @Override
    public boolean isCancel() {
        return getEntity().getState() == 6;
    }

    @Override
    public boolean isError() {
        return getEntity().getState() == 5;
    }

    @Override
    public boolean isFinish() {
        return getEntity().getState() == 4;
    }

    @Override
    public boolean isIdle() {
        return getEntity().getState() == 0;
    }

    @Override
    public boolean isPause() {
        return getEntity().getState() == 3;
    }

    @Override
    public boolean isRunning() {
        return getEntity().getState() == 2;
    }

    @Override
    public Builder newBuilder() {
        // Seeds a fresh builder with this task's entity only; the recycler, file processor,
        // database manager and listeners are not passed on from this task.
        return new DownloadTask.Builder()
                .setEntity(entity);
    }

    public void setDatabaseManager(DatabaseManager databaseManager) {
        this.databaseManager = databaseManager;
    }

    public void setDownloadBytesTemp(long downloadBytesTemp) {
        this.downloadBytesTemp = downloadBytesTemp;
    }


    public void setEntity(DownloadTaskEntity entity) {
        this.entity = entity;
    }


    public void setFileProcessor(FileProcessor fileProcessor) {
        this.fileProcessor = fileProcessor;
    }

    public void setTaskRecycler(TaskRecycler taskRecycler) {
        this.taskRecycler = taskRecycler;
    }

    @Override
    public boolean update() {
        return getDatabaseManager().updateDownloadTask(entity);
    }

    @Override
    public abstract boolean attach(Builder builder);

    @Override
    public boolean cancel() {
        // Same as cancel(false), by way of DownloadTaskCommands.
        return DownloadTaskCommands.cancelTask(this);
    }

    @Override
    public abstract boolean cancel(boolean flag);

    @Override
    public abstract boolean pause();

    @Override
    public abstract boolean recycle();

    @Override
    public abstract boolean reset();

    @Override
    public abstract boolean resume();

    @Override
    public boolean start() {
        // Same as start(false), by way of DownloadTaskCommands.
        return DownloadTaskCommands.startTask(this);
    }

    @Override
    public abstract boolean start(boolean flag);

    @Override
    public Flowable<TaskEvent> toDownloadFlowable() {
        // The no-argument Flowable variants call their overload with BackpressureStrategy.BUFFER,
        // which queues every event until the subscriber takes it.
        return DownloadTaskCommands.toDownloadFlowable(this);
    }

    @Override
    public abstract Flowable<TaskEvent> toDownloadFlowable(BackpressureStrategy strategy);

    @Override
    public abstract Observable<TaskEvent> toDownloadObservable();

    @Override
    public Flowable<TaskEvent> toFlowable() {
        return DownloadTaskCommands.toFlowable(this);
    }

    @Override
    public abstract Flowable<TaskEvent> toFlowable(BackpressureStrategy strategy);

    @Override
    public abstract Observable<TaskEvent> toObservable();

    @Override
    public Flowable<TaskEvent> toTaskFlowable() {
        return DownloadTaskCommands.toTaskFlowable(this);
    }

    @Override
    public abstract Flowable<TaskEvent> toTaskFlowable(BackpressureStrategy strategy);

    @Override
    public abstract Observable<TaskEvent> toTaskObservable();
}
