/*
 * Writes a response body to disk by appending to the target file, so any bytes already in the file
 * stay ahead of the new ones.
 */
package download.file;

import okhttp3.ResponseBody;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class AppendFileProcessor extends FileProcessor {
    @Override
    public void writeFile(ResponseBody body, long downloadBytesTemp, String filePath, String fileName) throws IOException {
        // Both sink and source are closed when the block exits, even if writeAll throws.
        try (BufferedSink sink = Okio.buffer(Okio.appendingSink(getOrCreateFile(filePath, fileName)));
             Source source = Okio.source(body.byteStream())) {
            sink.writeAll(source);
            sink.flush();
        }
    }
}
