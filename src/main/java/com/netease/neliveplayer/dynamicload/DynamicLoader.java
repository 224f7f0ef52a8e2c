/*
 * Downloads and unpacks the player's native libraries at runtime for one device ABI, and reports
 * where they live. init picks the ABI and stops early when the three required .so files are
 * already on disk. Otherwise it checks that download URLs are set, then posts retryTask to a
 * handler. Each run of retryTask downloads that ABI's zip, unzips it, rechecks the files and
 * notifies the listener, then reposts itself five seconds later until the files are present.
 * libRootDir, abi and config are shared state that init fills and that the path, check and
 * download methods read.
 */
package com.netease.neliveplayer.dynamicload;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.netease.neliveplayer.internal.support.log.core.Logger;
import com.netease.neliveplayer.sdk.model.NEDynamicLoadingConfig;
import com.netease.neliveplayer.util.archive.ArchiveUtils;
import com.netease.neliveplayer.util.storage.AppStorage;
import com.netease.neliveplayer.util.task.TaskExecutor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DynamicLoader
{
    /**
     * Set to the storage dir plus "/libs/v3.2.0". It holds the downloaded zip and one unpacked
     * subdirectory per ABI, and stays null until init runs with dynamic loading enabled.
     */
    public String libRootDir = null;

    // 选定的 ABI
    public String abi = null;

    // 用户传入的下载地址
    public NEDynamicLoadingConfig config = null;

    public static DynamicLoader instance ;

    /**
     * Creates the instance on the first call and returns the same one afterwards, so all callers
     * share the state that init fills.
     */
    public static DynamicLoader getInstance() {
        if (instance == null) {
            instance = new DynamicLoader();
        }

        return instance;
    }

    /**
     * True until init has stored a config with isDynamicLoading set; until then getSoPath returns
     * null and isLibraryLoaded returns false.
     */
    public boolean isDisabled() {
        if (config == null || !config.isDynamicLoading) {
            return true;
        }
        return false;
    }

    public String getSoPath(String libName) {
        if (isDisabled()) {
            return null;
        }

        // For libName "neliveplayer" and abi "arm64-v8a" this gives
        // libRootDir/LivePlayer_Android_SDK_v3.2.0_arm64-v8a/libneliveplayer.so. The path is built
        // whether or not the file exists.
        String path = getAbiDir(abi) + File.separator + "lib" + libName + ".so";
        Logger.debug("NEDynamicLoader", libName + ": " + path);
        return path;
    }

    // 根据手机cpu类型返回支持的类型
    public final String getSupportedAbi() {
        String abiStr = null;
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis == null) {
            abis = new String[]{Build.CPU_ABI};
        }

        // Walks the device ABIs in the platform's order and takes the first one the config
        // enables. It reads config, so config must be set before this runs. A null result means no
        // enabled ABI matches.
        for (String supportedAbi : abis) {
            if("armeabi".equals(supportedAbi) && config.isArmeabi || "armeabi-v7a".equals(supportedAbi) && config.isArmeabiv7a ||
                    "arm64-v8a".equals(supportedAbi) && config.isArmeabiv8a || "x86".equals(supportedAbi) && config.isX86){
                abiStr = supportedAbi;
                break;
            }
        }

        return abiStr;
    }

    public boolean isLibraryLoaded() {
        if (isDisabled()) {
            return false;
        }

        // Only checks that the three files in checkLibFiles exist; nothing is loaded here.
        return checkLibFiles(abi);
    }

    public final String getAbiDir(String abi) {
        StringBuilder builder = new StringBuilder();
        builder.append(libRootDir).append(File.separator).append(getArchiveName(abi));
        return builder.toString();
    }

    public final String getLibRootDir(Context context) {
        return AppStorage.getStorageDir(context) + "/libs/v3.2.0";
    }

    public void init(Context context, NEDynamicLoadingConfig config) {
        // With a null context or config, or with dynamic loading off, nothing is stored and the
        // loader stays disabled.
        if (context == null || config == null || !config.isDynamicLoading) {
            return;
        }

        libRootDir = getLibRootDir(context);

        // Stored before getSupportedAbi, which reads the config's ABI flags.
        this.config = config;

        abi = getSupportedAbi();
        if (abi == null) {
            return;
        }

        // Files already unpacked by an earlier run skip URL checking and downloading.
        if (isLibraryLoaded()) {
            return;
        }

        // Throws RuntimeException before any task is posted if any enabled ABI lacks a URL, even
        // an ABI other than the chosen one.
        validateUrls();

        // A zero delay runs the first download attempt as soon as the NEDynamicLoader handler
        // reaches it.
        postCheckTask(0);

    }

    // 下载 so
    public final boolean downloadLibrary() {
        // type stays INVALID and url stays null only for an abi outside the four names, and
        // getSupportedAbi returns none of those.
        NEDynamicLoadingConfig.ArchitectureType type = NEDynamicLoadingConfig.ArchitectureType.NELP_ARCHITECTURE_INVALID;
        String url = null;
        if ("armeabi".equals(abi)) {
            type = NEDynamicLoadingConfig.ArchitectureType.NELP_ARCHITECTURE_ARMEABI;
            url = config.armeabiUrl;
        } else if ("armeabi-v7a".equals(abi)) {
            type = NEDynamicLoadingConfig.ArchitectureType.NELP_ARCHITECTURE_ARMEABIV7A;
            url = config.armeabiv7aUrl;
        } else if ("arm64-v8a".equals(abi)) {
            type = NEDynamicLoadingConfig.ArchitectureType.NELP_ARCHITECTURE_ARMEABIV8A;
            url = config.arm64v8aUrl;
        } else if ("x86".equals(abi)) {
            type = NEDynamicLoadingConfig.ArchitectureType.NELP_ARCHITECTURE_X86;
            url = config.x86Url;
        }

        String cpuAbiDir = getAbiDir(abi);
        String archiveName = getArchiveName(abi) + ".zip";
        // The zip sits directly under libRootDir, e.g. .../LivePlayer_Android_SDK_v3.2.0_x86.zip,
        // and unpacks into the directory of the same name without ".zip".
        String archivePath = libRootDir + File.separator + archiveName;

        try {
            //下载压缩文件
            downloadFromUrl(url, archivePath);
            //解压
            ArchiveUtils.unzip(archivePath, cpuAbiDir);
        } catch (Exception e) {
            // Download and unzip failures are logged and swallowed; success is judged only by the
            // file check below.
            Logger.info("NEDynamicLoader", "doDownload:Exception" + e.toString());
            e.printStackTrace();
        }

        boolean isDone = isLibraryLoaded();

        if (config.onDynamicLoadingListener != null) {
            // The listener hears about every attempt, so while downloads keep failing it is called
            // with false on each retry.
            config.onDynamicLoadingListener.onDynamicLoading(type, isDone);
        }

        return isDone;
    }

    public final boolean checkLibFiles(String abi) {
        String abiRootDir = getAbiDir(abi) + File.separator;
        // All three libraries must be present; if any one is missing, the next attempt downloads
        // again.
        return areAllLibsPresent(abi, abiRootDir, "libnelpengine", "libnelprender", "libneliveplayer");
    }

    // 用户需要传入，否则抛异常
    public final void validateUrls() {
        // Each enabled ABI flag needs a non-empty URL; a null or empty URL for any of them throws.
        if (config.isArmeabi && TextUtils.isEmpty(config.armeabiUrl) || config.isArmeabiv7a && TextUtils.isEmpty(config.armeabiv7aUrl) ||
                config.isArmeabiv8a && TextUtils.isEmpty(config.arm64v8aUrl) || config.isX86 && TextUtils.isEmpty(config.x86Url)) {
            throw new RuntimeException("You must set so download url!");
        }
    }

    public final boolean areAllLibsPresent(String abi, String libDir, String... libNames) {
        for (String libName : libNames) {
            // Names are joined to libDir directly, so libDir must end with a separator, as
            // checkLibFiles ensures.
            if (!new File(libDir + libName + ".so").exists()) {
                return false;
            }
        }
        Logger.info("NEDynamicLoader", "load " + abi + " ready");


        return true;
    }

    public final String getArchiveName(String abi) {
        return "LivePlayer_Android_SDK_v3.2.0_" + abi;
    }


    public final void downloadFromUrl(String url, String path) {
        URL downloadUrl = null;
        HttpURLConnection connection = null;
        InputStream is = null;
        FileOutputStream os = null;

        try {
            //根据路径转成文件名
            Logger.debug("NEDynamicLoader", "downLoadFromUrl, url:" + url + " localPath:" + path);
            File file = new File(path);
            //判断文件目录是否存在
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (file.exists()) {
                file.delete();
            }
            downloadUrl = new URL(url);
            connection = (HttpURLConnection) downloadUrl.openConnection();
            // 3000 ms limits connecting. The whole response body is then read into memory and
            // written to the file in one call.
            connection.setConnectTimeout(3000);
            is = connection.getInputStream();
            byte[] inputBytes = ArchiveUtils.readBytes(is);
            os = new FileOutputStream(file);
            os.write(inputBytes);
            Logger.debug("NEDynamicLoader", "info:" + downloadUrl + " download success");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            Logger.info("NEDynamicLoader", "info:Exception" + e.toString());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.info("NEDynamicLoader", "info:Exception" + e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            Logger.info("NEDynamicLoader", "info:Exception" + e.toString());
        } finally { //关闭输入输出流
            // os is closed before is. A close failure only prints a stack trace, and the
            // connection is disconnected either way.
            try {
                if (os != null) {
                    os.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        Logger.debug("NEDynamicLoader", "info:" + downloadUrl + " download finish");

    }

    public final void postCheckTask(long delay) {
        // delay is in milliseconds, as postDelayed takes it.
        TaskExecutor.getInstance().getHandler("NEDynamicLoader").postDelayed(retryTask, delay);
    }

    public Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            // Stops on success; otherwise it tries again after 5000 ms, with no limit on the
            // number of attempts.
            if (downloadLibrary()) {
                return;
            }
            postCheckTask(5000);
        }
    };
}
