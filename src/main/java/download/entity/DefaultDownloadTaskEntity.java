/*
 * Plain mutable record of one download: identity, request URL and headers, byte counters, target
 * location, a numeric state and an arbitrary serializable extra. Each getter and setter reads or
 * writes one public field directly, with no checks or copying, so a caller that keeps the headers
 * map or extra shares that object with the entity.
 */
package download.entity;

import java.io.Serializable;
import java.util.Map;

public class DefaultDownloadTaskEntity implements DownloadTaskEntity {
    public String taskId;
    public long createTime;
    /**
     * Numeric state as read by AbstractDownloadTask: 0 idle, 1 attached, 2 running, 3 paused, 4
     * finished, 5 error, 6 cancelled; a new entity starts at 0.
     */
    public int state;
    public Map<String, String> headers;
    public String url;
    public String urlDecoder;
    /**
     * Expected total size in bytes; zero until something sets it.
     */
    public long totalBytes;
    /**
     * Byte count as recorded on the entity; TaskCompleteAction sets it from the task's
     * downloadBytesTemp when it marks the task finished.
     */
    public long downloadBytes;
    public String filePath;
    public String fileName;
    public Serializable extra;

    @Override
    public long getCreateTime() {
        return createTime;
    }

    @Override
    public long getDownloadBytes() {
        return downloadBytes;
    }

    @Override
    public Serializable getExtra() {
        return extra;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public long getTotalBytes() {
        return totalBytes;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getUrlDecoder() {
        return urlDecoder;
    }

    @Override
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void setDownloadBytes(long downloadBytes) {
        this.downloadBytes = downloadBytes;
    }

    @Override
    public void setExtra(Serializable extra) {
        this.extra = extra;
    }

    @Override
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    @Override
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void setUrlDecoder(String urlDecoder) {
        this.urlDecoder = urlDecoder;
    }

    @Override
    public String toString() {
        // Lists every field for logging; headers and extra print through their own toString, and
        // null fields print as null.
        return "DefaultDownloadTaskEntity{" +
                "taskId='" + taskId + '\'' +
                ", createTime=" + createTime +
                ", state=" + state +
                ", headers=" + headers +
                ", url='" + url + '\'' +
                ", urlDecoder='" + urlDecoder + '\'' +
                ", totalBytes=" + totalBytes +
                ", downloadBytes=" + downloadBytes +
                ", filePath='" + filePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", extra=" + extra +
                '}';
    }
}
