package ext.loader.core.task;

/**
 * Told of a Downloader's progress (bytes done, percent, bytes per second), size and end.
 */
public interface DownloadListener {

    void updateDownloadProgress(long done, float percent, float speed);

    void onDownloadTotalSize(long totalSize);

    void onDownloadSuccess(String filePath);

    void onPauseDownload();

    void onStopDownload();

    void onDownloadFailed();
}
