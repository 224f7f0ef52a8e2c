/*
 * Observable-side counterpart of FlowableBinder: on subscription, stores the ObservableEmitter as
 * the task's flowableEmitter and leaves observableEmitter unchanged.
 */
package download.task;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class FlowableEmitterBinder implements ObservableOnSubscribe {

    public final DownloadTaskImpl task;

    public FlowableEmitterBinder(DownloadTaskImpl task) {
        this.task = task;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        task.flowableEmitter = emitter;
    }
}
