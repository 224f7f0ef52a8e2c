/*
 * When a subscriber attaches, stores its emitter as both the task's observable and flowable
 * emitter, so events sent through either field reach that subscriber.
 */
package download.task;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public final class DownloadFlowableBinder implements FlowableOnSubscribe {

    public final DownloadTaskImpl task;

    public DownloadFlowableBinder(DownloadTaskImpl task) {
        this.task = task;
    }

    @Override
    public final void subscribe(FlowableEmitter emitter) {
        task.observableEmitter = task.flowableEmitter = emitter;
    }
}
