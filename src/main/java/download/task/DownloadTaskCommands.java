/*
 * Default arguments for DownloadTask's overloaded methods: start and cancel pass false, and the
 * Flowable conversions pass BackpressureStrategy.BUFFER. AbstractDownloadTask sends its
 * no-argument methods here, so changing a default here changes it for every such task.
 */
package download.task;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

public final class DownloadTaskCommands {

    public static boolean cancelTask(DownloadTask task) {
        return task.cancel(false);
    }

    public static boolean startTask(DownloadTask task) {
        return task.start(false);
    }

    public static Flowable<TaskEvent> toDownloadFlowable(DownloadTask task) {
        return task.toDownloadFlowable(BackpressureStrategy.BUFFER);
    }

    public static Flowable<TaskEvent> toFlowable(DownloadTask task) {
        return task.toFlowable(BackpressureStrategy.BUFFER);
    }

    public static Flowable<TaskEvent> toTaskFlowable(DownloadTask task) {
        return task.toTaskFlowable(BackpressureStrategy.BUFFER);
    }
}
