/*
 * On subscription, stores the ObservableEmitter as both the task's flowable and observable
 * emitter, so events sent through either field reach this subscriber.
 */
package download.task;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class FlowableObservableBinder implements ObservableOnSubscribe {

    public final DownloadTaskImpl task;

    public FlowableObservableBinder(DownloadTaskImpl task) {
        this.task = task;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        task.observableEmitter = task.flowableEmitter = emitter;
    }
}
