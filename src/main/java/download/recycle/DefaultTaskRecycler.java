/*
 * Pools DownloadTask instances in a thread-safe FIFO queue; getTask() hands back the oldest
 * recycled task, or null when the pool is empty.
 */
package download.recycle;

import download.task.DownloadTask;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class DefaultTaskRecycler implements TaskRecycler {

    public Queue<DownloadTask> tasks = new ConcurrentLinkedQueue<>();

    @Override
    public DownloadTask getTask() {
        return tasks.poll();
    }

    @Override
    public void recycle(DownloadTask task) {
        tasks.offer(task);
    }
}
