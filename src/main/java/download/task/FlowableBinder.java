/*
 * On subscription, stores the emitter only as the task's flowableEmitter, replacing any earlier
 * one; observableEmitter keeps its current value.
 */
package download.task;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class FlowableBinder implements FlowableOnSubscribe {

    public final DownloadTaskImpl task;

    public FlowableBinder(DownloadTaskImpl task) {
        this.task = task;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        task.flowableEmitter = emitter;
    }
}
