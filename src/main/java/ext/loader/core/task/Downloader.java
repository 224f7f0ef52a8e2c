/*
 * Probes the URL with a one-byte Range request to learn whether ranges are served and how large
 * the file is. With ranges, the file is preallocated and split into threadNum consecutive parts,
 * each written at its own offset by its own thread through fetch. Without ranges, a single fetch
 * writes the whole body. All threads add into one shared counter and report through a synchronized
 * method that tells the listener only when the whole percent changes. The URL, the folder and the
 * listener must be set before startDownload.
 */
package ext.loader.core.task;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads one file into a folder with several threads, each fetching its own byte range, and
 * reports the total size, the progress and the end to its listener. A server that does not
 * honour ranges gets a single whole request. startDownload returns when the download has ended.
 */
public class Downloader {
    private int threadNum = 1;
    private String downloadUrl;
    private File saveDir;
    private DownloadListener listener;
    private Context context;
    private final AtomicLong done = new AtomicLong();
    private long total;
    private long startTime;
    private int lastPercent = -1;

    public Downloader setThreadNum(int threadNum) {
        // Values below 1 become 1.
        this.threadNum = Math.max(1, threadNum);
        return this;
    }

    public Downloader setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public Downloader setSaveDir(File saveDir) {
        this.saveDir = saveDir;
        return this;
    }

    public Downloader setDownloadListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public Downloader buildWolf(Context context) {
        this.context = context.getApplicationContext();
        return this;
    }

    public void startDownload() {
        try {
            String name = Uri.parse(downloadUrl).getLastPathSegment();
            // The last path segment names the file; a URL without one saves as download.apk.
            File file = new File(saveDir, name == null || name.isEmpty() ? "download.apk" : name);
            saveDir.mkdirs();
            HttpURLConnection probe = (HttpURLConnection) new URL(downloadUrl).openConnection();
            // bytes=0-0 asks for the first byte only. A 206 reply with a Content-Range such as
            // bytes 0-0/52428800 gives the full size after the slash.
            probe.setRequestProperty("Range", "bytes=0-0");
            int code = probe.getResponseCode();
            String range = probe.getHeaderField("Content-Range");
            probe.disconnect();
            boolean ranged = code == HttpURLConnection.HTTP_PARTIAL && range != null && range.contains("/");
            // Without ranges, total stays -1 until fetch reads the Content-Length.
            total = ranged ? Long.parseLong(range.substring(range.lastIndexOf('/') + 1).trim()) : -1;
            startTime = System.currentTimeMillis();
            if (!ranged) {
                // A status of 400 or above fails here; lower statuses go on to a plain request for
                // the whole body.
                if (code >= 400) {
                    throw new IOException("HTTP " + code);
                }
                fetch(file, 0, -1);
            } else {
                listener.onDownloadTotalSize(total);
                try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                    // Sizing the file first lets each thread seek into its own region.
                    raf.setLength(total);
                }
                // Integer division; the last part also takes the remainder. Total 10 with 3
                // threads gives 0-2, 3-5 and 6-9.
                long part = total / threadNum;
                final AtomicBoolean failed = new AtomicBoolean();
                List<Thread> threads = new ArrayList<>();
                for (int i = 0; i < threadNum; i++) {
                    final long from = i * part;
                    final long to = i == threadNum - 1 ? total - 1 : from + part - 1;
                    Thread t = new Thread(() -> {
                        try {
                            fetch(file, from, to);
                        } catch (IOException e) {
                            // A failed part only sets the flag; the other threads still run to
                            // their end.
                            failed.set(true);
                        }
                    }, "Downloader-" + i);
                    threads.add(t);
                    t.start();
                }
                // Waits for every part; an interrupt while waiting lands in the failure branch.
                for (Thread t : threads) {
                    t.join();
                }
                if (failed.get()) {
                    throw new IOException("a part failed");
                }
            }
            listener.onDownloadSuccess(file.getAbsolutePath());
        } catch (IOException | InterruptedException | RuntimeException e) {
            listener.onDownloadFailed();
        }
    }

    /** Writes bytes from..to (to -1: the whole body) at their place in the file. */
    private void fetch(File file, long from, long to) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
        // to = -1 sends no Range header and takes the whole body from offset 0.
        if (to >= 0) {
            connection.setRequestProperty("Range", "bytes=" + from + "-" + to);
        }
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
            throw new IOException("HTTP " + code);
        }
        if (to < 0) {
            // getContentLengthLong gives -1 when the length is unknown, and then report keeps the
            // percent at 0.
            total = connection.getContentLengthLong();
            listener.onDownloadTotalSize(total);
        }
        try (InputStream in = connection.getInputStream(); RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(from);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                raf.write(buffer, 0, n);
                // The counter is shared by all threads, so addAndGet returns the total across all
                // parts.
                report(done.addAndGet(n));
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Synchronized so that only one thread at a time compares and updates lastPercent.
     */
    private synchronized void report(long bytes) {
        // 2621440 of 10485760 bytes gives 25; without a known total the percent stays 0.
        int percent = total > 0 ? (int) (bytes * 100 / total) : 0;
        if (percent == lastPercent) {
            return;
        }
        lastPercent = percent;
        // Counts at least one millisecond to avoid dividing by zero. Speed is averaged over the
        // whole run: 5000000 bytes after 2000 ms gives 2500000 per second.
        float seconds = Math.max(1, System.currentTimeMillis() - startTime) / 1000f;
        listener.updateDownloadProgress(bytes, percent, bytes / seconds);
    }
}
