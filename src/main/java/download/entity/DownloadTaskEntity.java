/*
 * Contract for the download record that tasks read and update, with getters and setters for
 * identity, URL, headers, byte counts, state, location and an extra payload. TaskEntityFactory
 * lets callers choose which implementation a new record uses.
 */
package download.entity;

import java.io.Serializable;
import java.util.Map;

public interface DownloadTaskEntity {

    public String getTaskId();

    public Map<String, String> getHeaders();

    public String getUrl();

    public String getUrlDecoder();

    public long getTotalBytes();

    public long getDownloadBytes();

    /**
     * AbstractDownloadTask reads 0 to 6 as idle, attached, running, paused, finished, error and
     * cancelled.
     */
    public int getState();


    public long getCreateTime();

    public String getFilePath();

    public String getFileName();


    public Serializable getExtra();


    public void setCreateTime(long createTime);

    public void setDownloadBytes(long downloadBytes);

    public void setHeaders(Map<String, String> headers);

    public void setExtra(Serializable extra);

    public void setFileName(String fileName);

    public void setFilePath(String filePath);

    public void setState(int state);

    public void setTaskId(String taskId);

    public void setTotalBytes(long totalBytes);

    public void setUrl(String url);

    public void setUrlDecoder(String urlDecoder);


    public interface TaskEntityFactory {
        public DownloadTaskEntity create();
    }
}
