/*
 * Immutable event sent on a download task's streams. The factories fix the type code and choose
 * what the bytes field holds. CONTENT_LENGTH carries the length and PROGRESS the bytes read so
 * far. Pause, cancel, error and completion carry the task's running count, and START carries 0.
 */
package download.task;

/**
 * One event of a download task: what happened, and the byte count or error that goes with it.
 */
public class TaskEvent {
    public static final int START = 1;
    public static final int CONTENT_LENGTH = 2;
    public static final int PROGRESS = 3;
    public static final int PAUSE = 4;
    public static final int CANCEL = 5;
    public static final int ERROR = 6;
    public static final int COMPLETE = 7;

    public final int type;
    public final DownloadTask task;
    public final long bytes;
    /**
     * Set only by taskError; every other factory leaves it null.
     */
    public final Throwable error;

    private TaskEvent(int type, DownloadTask task, long bytes, Throwable error) {
        this.type = type;
        this.task = task;
        this.bytes = bytes;
        this.error = error;
    }

    public static TaskEvent taskStart(DownloadTask task) {
        return new TaskEvent(START, task, 0, null);
    }

    public static TaskEvent contentLength(DownloadTask task, long length) {
        return new TaskEvent(CONTENT_LENGTH, task, length, null);
    }

    public static TaskEvent progress(DownloadTask task, long bytesRead) {
        return new TaskEvent(PROGRESS, task, bytesRead, null);
    }

    public static TaskEvent taskPause(DownloadTask task) {
        // getDownloadBytesTemp is read when the event is built, so the value is that moment's
        // count.
        return new TaskEvent(PAUSE, task, task.getDownloadBytesTemp(), null);
    }

    public static TaskEvent taskCancel(DownloadTask task) {
        return new TaskEvent(CANCEL, task, task.getDownloadBytesTemp(), null);
    }

    public static TaskEvent taskError(DownloadTask task, Throwable error) {
        return new TaskEvent(ERROR, task, task.getDownloadBytesTemp(), error);
    }

    public static TaskEvent taskComplete(DownloadTask task) {
        return new TaskEvent(COMPLETE, task, task.getDownloadBytesTemp(), null);
    }
}
