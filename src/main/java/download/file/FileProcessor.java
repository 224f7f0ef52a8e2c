package download.file;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;

/**
 * Writes a downloaded body to the task's file.
 */
public abstract class FileProcessor {

    public abstract void writeFile(ResponseBody body, long downloadBytesTemp, String filePath, String fileName) throws IOException;

    /** The file at path/name, created (with its folders) when it is not there yet. */
    public File getOrCreateFile(String path, String name) throws IOException {
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, name);
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("cannot create " + file);
        }
        return file;
    }
}
