/*
 * Runs a download as a Retrofit call on the io scheduler. start builds a fresh OkHttp client with
 * a progress interceptor, requests the file from the byte offset already saved, and hands the body
 * to the AppendFileProcessor. When a manager is attached, the entity's state and byte count go to
 * the database at start, pause, error, cancel and reset. The interceptor feeds downloadBytesTemp,
 * which pause, fail and the events read.
 */
package download.task;

import download.file.AppendFileProcessor;
import download.http.DefaultOkHttpClientFactory;
import download.http.OkHttpClientFactory;
import download.http.RetrofitBuilderFactory;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Emitter;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A download over Retrofit and OkHttp, appended to its file, resumed from the bytes already on disk
 * with a Range header. State codes: 0 idle, 1 attached, 2 running, 3 paused, 4 finished, 5 error,
 * 6 cancelled. Task events go out on observableEmitter, download (length and bytes) events on
 * flowableEmitter.
 */
@SuppressWarnings("unchecked")
public class DownloadTaskImpl extends AbstractDownloadTask {
    /**
     * Set from outside by the stream binders; while null, emitTask and emitDownload drop their
     * events.
     */
    public Emitter<TaskEvent> observableEmitter;
    public Emitter<TaskEvent> flowableEmitter;
    /**
     * Replaceable, so a different client or Retrofit builder can be used.
     */
    public OkHttpClientFactory okHttpClientFactory = DefaultOkHttpClientFactory.get();
    public RetrofitBuilderFactory retrofitBuilderFactory = Retrofit.Builder::new;
    private Disposable disposable;

    @Override
    public boolean attach(Builder builder) {
        setEntity(builder.entity);
        setDatabaseManager(builder.databaseManager);
        setFileProcessor(new AppendFileProcessor());
        // Every attach starts a new task-listener list; the builder's download listeners are added
        // one by one.
        downloadTaskListeners = new ArrayList<>();
        for (DownloadListener listener : builder.downloadListeners) {
            addDownloadListener(listener);
        }
        // Marks the task attached before the first insert, so the stored row starts in state 1.
        entity.setState(1);
        if (databaseManager != null) {
            insert();
        }
        return true;
    }

    private void save() {
        if (databaseManager != null) {
            update();
        }
    }

    private void emitTask(TaskEvent event) {
        if (observableEmitter != null) {
            observableEmitter.onNext(event);
        }
    }

    private void emitDownload(TaskEvent event) {
        if (flowableEmitter != null) {
            flowableEmitter.onNext(event);
        }
    }

    private File file() {
        return new File(entity.getFilePath(), entity.getFileName());
    }

    @Override
    public boolean start(boolean restart) {
        // A running task refuses to start; a finished one starts again only with restart.
        if (isRunning() || (isFinish() && !restart)) {
            return false;
        }
        // A restart, or a record with no bytes yet, deletes the old file and begins at 0.
        // Otherwise the saved count becomes the offset: 4096 bytes saved asks for bytes=4096-.
        if (restart || entity.getDownloadBytes() <= 0) {
            file().delete();
            entity.setDownloadBytes(0);
        }
        final long offset = entity.getDownloadBytes();
        downloadBytesTemp = offset;
        entity.setState(2);
        // Saves state 2 before the request goes out.
        save();
        emitTask(TaskEvent.taskStart(this));

        ResponseProgressInterceptor interceptor = new ResponseProgressInterceptor(headers -> {
            String length = headers.get("Content-Length");
            // A ranged response's Content-Length covers only the rest, so the offset is added.
            // 4096 saved plus 10000 remaining gives 14096; a missing header counts as 0.
            long total = offset + (length == null ? 0 : Long.parseLong(length));
            entity.setTotalBytes(total);
            if (downloadListeners != null) {
                for (DownloadListener l : downloadListeners) {
                    l.onDownloadContentLengthRead(this, total);
                }
            }
            emitDownload(TaskEvent.contentLength(this, total));
        }, (bytesRead, contentLength, done) -> {
            // bytesRead counts only this response; adding the offset gives the position within the
            // whole file.
            downloadBytesTemp = offset + bytesRead;
            if (downloadListeners != null) {
                for (DownloadListener l : downloadListeners) {
                    l.onDownloadBytesRead(this, downloadBytesTemp);
                }
            }
            emitDownload(TaskEvent.progress(this, downloadBytesTemp));
        });
        // A network interceptor sees the raw response headers and body of this one request.
        OkHttpClient client = okHttpClientFactory.newBuilder().addNetworkInterceptor(interceptor).build();
        // The base URL is the root of the download URL; the full URL is passed to download again
        // as the target.
        DownloadService service = retrofitBuilderFactory.newBuilder()
                .baseUrl(HttpUrl.get(entity.getUrl()).resolve("/"))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(DownloadService.class);
        // A copy, so the Range entry is never written into the entity's own headers.
        Map<String, String> headers = entity.getHeaders() == null ? new HashMap<>() : new HashMap<>(entity.getHeaders());
        if (offset > 0) {
            headers.put("Range", "bytes=" + offset + "-");
        }
        // The body is written on the io thread, then TaskCompleteAction runs, then the download
        // listeners are told. Errors go to fail.
        disposable = service.download(headers, entity.getUrl())
                .subscribeOn(Schedulers.io())
                .doOnNext(body -> getFileProcessor().writeFile(body, downloadBytesTemp, entity.getFilePath(), entity.getFileName()))
                .doOnComplete(new TaskCompleteAction(this))
                .subscribe(body -> {
                }, this::fail, () -> {
                    if (downloadListeners != null) {
                        for (DownloadListener l : downloadListeners) {
                            l.onDownloadComplete(this);
                        }
                    }
                });
        return true;
    }

    private void fail(Throwable error) {
        // Errors arriving after a pause or a cancel are ignored, so those states are not replaced
        // by 5.
        if (isPause() || isCancel()) {
            return;
        }
        // Keeps the bytes written so far, so a later start resumes from them.
        entity.setDownloadBytes(downloadBytesTemp);
        entity.setState(5);
        save();
        emitTask(TaskEvent.taskError(this, error));
    }

    private void stop() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public boolean pause() {
        if (!isRunning()) {
            return false;
        }
        // The state becomes 3 before the dispose, so fail, which checks isPause, ignores any error
        // after it.
        entity.setState(3);
        stop();
        entity.setDownloadBytes(downloadBytesTemp);
        save();
        emitTask(TaskEvent.taskPause(this));
        return true;
    }

    @Override
    public boolean resume() {
        // Only a paused task resumes, and start(false) keeps the saved count as the offset.
        return isPause() && start(false);
    }

    @Override
    public boolean cancel(boolean deleteFile) {
        // Any state can be cancelled; without deleteFile the row is kept with state 6 and the file
        // stays.
        entity.setState(6);
        stop();
        if (deleteFile) {
            file().delete();
            if (databaseManager != null) {
                delete();
            }
        } else {
            save();
        }
        emitTask(TaskEvent.taskCancel(this));
        return true;
    }

    @Override
    public boolean reset() {
        // Stops any transfer and zeroes both counts, so the next start begins a fresh file.
        stop();
        downloadBytesTemp = 0;
        entity.setDownloadBytes(0);
        entity.setTotalBytes(0);
        entity.setState(0);
        save();
        return true;
    }

    @Override
    public boolean recycle() {
        reset();
        if (taskRecycler != null) {
            // Hands the reset task to its recycler when one is set.
            taskRecycler.recycle(this);
        }
        return true;
    }

    @Override
    public Observable<TaskEvent> toObservable() {
        // Each subscription runs the binder's subscribe with this task; which emitter it fills is
        // the binder's choice.
        return Observable.create(new FlowableObservableBinder(this));
    }

    @Override
    public Flowable<TaskEvent> toFlowable(BackpressureStrategy strategy) {
        return Flowable.create(new DownloadFlowableBinder(this), strategy);
    }

    @Override
    public Observable<TaskEvent> toTaskObservable() {
        return Observable.create(new ObservableEmitterBinder(this));
    }

    @Override
    public Flowable<TaskEvent> toTaskFlowable(BackpressureStrategy strategy) {
        return Flowable.create(new DownloadObservableBinder(this), strategy);
    }

    @Override
    public Observable<TaskEvent> toDownloadObservable() {
        return Observable.create(new FlowableEmitterBinder(this));
    }

    @Override
    public Flowable<TaskEvent> toDownloadFlowable(BackpressureStrategy strategy) {
        return Flowable.create(new FlowableBinder(this), strategy);
    }
}
