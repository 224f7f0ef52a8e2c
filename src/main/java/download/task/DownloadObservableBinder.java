/*
 * On subscription, stores the Flowable emitter only as the task's observableEmitter, replacing any
 * earlier one; flowableEmitter keeps its current value.
 */
package download.task;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class DownloadObservableBinder implements FlowableOnSubscribe {

    public final DownloadTaskImpl task;

    public DownloadObservableBinder(DownloadTaskImpl task) {
        this.task = task;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        task.observableEmitter = emitter;
    }
}
