/*
 * On subscription, stores the ObservableEmitter only as the task's observableEmitter, which
 * TaskCompleteAction uses to send the completion event.
 */
package download.task;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ObservableEmitterBinder implements ObservableOnSubscribe {

    public final DownloadTaskImpl task;

    public ObservableEmitterBinder(DownloadTaskImpl task) {
        this.task = task;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        task.observableEmitter = emitter;
    }
}
