/*
 * Finishes a task unless it is paused, cancelled or in error: it commits the byte count and marks
 * the entity finished. It then tells the database manager, the task listeners and the observable
 * subscriber, in that order.
 */
package download.task;

import io.reactivex.Emitter;
import io.reactivex.functions.Action;

public final class TaskCompleteAction implements Action {

    public final DownloadTaskImpl task;

    public TaskCompleteAction(DownloadTaskImpl task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (task.isPause()
                || task.isCancel()
                || task.isError()) {
            return;
        }

        // The entity is updated first, so the database manager and the listeners all see the final
        // count and state.
        task.getEntity().setDownloadBytes(task.getDownloadBytesTemp());
        // 4 marks the task as finished
        task.getEntity().setState(4);

        if (task.getDatabaseManager() != null) {
            task.getDatabaseManager().onDownloadTaskComplete(task);
        }

        for (DownloadTask.DownloadTaskListener listener : task.getDownloadTaskListeners()) {
            listener.onDownloadTaskComplete(task);
        }

        Emitter<TaskEvent> emitter = task.observableEmitter;
        if (emitter != null) {
            emitter.onNext(TaskEvent.taskComplete((task)));
        }

    }
}
