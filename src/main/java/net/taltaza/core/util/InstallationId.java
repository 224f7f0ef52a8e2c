/*
 * Gives the app a per-installation identifier kept in a file named INSTALLATION in the app's files
 * directory. On the first call the file is created with a random UUID if it is absent, then read
 * back, and the text is cached in a static field that later calls return. The returned id always
 * has the suffix sino appended to the stored text.
 */
package net.taltaza.core.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.UUID;

public class InstallationId {

    public static String installationId;

    /**
     * synchronized, so concurrent first calls create and read the file only once.
     */
    public synchronized static String getOrCreateInstallationId(Context context) {
        if (InstallationId.installationId == null) {
            File installation = new File(context.getFilesDir(), "INSTALLATION");
            try {
                if (!installation.exists()) {
                    InstallationId.writeNewUuid(installation);
                }
                // Reading the file back, instead of keeping the generated value, means an existing
                // file's content becomes the id whatever it holds.
                InstallationId.installationId = InstallationId.readInstallationFile(installation);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return installationId + "sino";
    }

    public static void writeNewUuid(File installation) {
        try {
            try (FileOutputStream out = new FileOutputStream(installation)) {
                String id = UUID.randomUUID().toString();
                out.write(id.getBytes());
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static String readInstallationFile(File installation) {
        try {
            try (RandomAccessFile f = new RandomAccessFile(installation, "r")) {
                // The long length is cast to int, and the bytes are decoded with the platform
                // default charset.
                byte[] bytes = new byte[(int) f.length()];
                f.readFully(bytes);
                return new String(bytes);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static String getInstallationId() {
        return getOrCreateInstallationId(AppContextProvider.getContext());
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
