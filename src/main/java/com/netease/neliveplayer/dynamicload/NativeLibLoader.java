/*
 * Loads native libraries either from an absolute file path or by name with ABI-suffixed fallbacks.
 * Link failures are rethrown as UnsatisfiedLinkError whose message collects the path or the names
 * tried, plus the underlying errors.
 */
package com.netease.neliveplayer.dynamicload;

import android.annotation.SuppressLint;
import android.os.Build;

import com.netease.neliveplayer.internal.support.log.core.Logger;

public class NativeLibLoader {

    // 加载指定路径so
    // path so绝对路径，一般为文件路径
    // 打开文件抛UnsatisfiedLinkError
    @SuppressLint({"UnsafeDynamicallyLoadedCode", "NewApi"})
    public static void loadLibraryByPath(String path) throws UnsatisfiedLinkError {
        try {
            // System.load needs an absolute file path. On failure, the original error's message is
            // folded into the new one.
            System.load(path);
        } catch (UnsatisfiedLinkError e) {
            Logger.info("NEUtils", "dynamicLoadLibrary failed");
            throw new UnsatisfiedLinkError("Can not load " + path + "\n" +
                    e.getMessage() + "\n");
        }
    }


    // 加载 so，失败时依次尝试带 ABI 后缀的库名，最后尝试 armeabi-v7a
    @SuppressLint("NewApi")
    public static void loadLibraryWithAbiFallback(String librayName) throws UnsatisfiedLinkError {
        try {
            System.loadLibrary(librayName);
            return;
        } catch (UnsatisfiedLinkError cause) {
            // lastError starts empty, so the final message has something to print even when no
            // suffixed attempt ran.
            UnsatisfiedLinkError lastError = new UnsatisfiedLinkError();
            boolean loaded = false;
            // 没有 SUPPORTED_ABIS 时使用 CPU_ABI
            String[] abis = Build.SUPPORTED_ABIS;
            if (abis == null) {
                abis = new String[]{Build.CPU_ABI};
            }
            // On a device listing arm64-v8a, armeabi-v7a and armeabi, the name "foo" is tried as
            // foo_arm64-v8a, then foo_armeabi-v7a, then foo_armeabi, stopping at the first that
            // loads. Only the last failure is kept.
            for (String abi : abis) {
                try {
                    System.loadLibrary(librayName + "_" + abi);
                    loaded = true;
                } catch (UnsatisfiedLinkError e) {
                    // do nothing, just save the error
                    lastError = e;
                }

                if (loaded) {
                    break;
                }
            }

            if (!loaded) {
                try {
                    // Last resort, tried even when armeabi-v7a already failed in the loop above.
                    System.loadLibrary(librayName + "_armeabi-v7a");
                    return;
                } catch (UnsatisfiedLinkError e) {
                    StringBuilder abiSetBuilder = new StringBuilder();
                    abiSetBuilder.append("Supported ABI[ ");
                    for (String supportedAbi : abis) {
                        abiSetBuilder.append(supportedAbi).append(" ");
                    }
                    abiSetBuilder.append("]");

                    String resolution = "Please use {lib" + librayName + ".so or lib" + librayName + "_" + Build.CPU_ABI + ".so} \n";

                    // The message lists the device ABIs and suggests lib<name>.so or
                    // lib<name>_<CPU_ABI>.so. It then gives the plain-name error, the last
                    // suffixed error and this final error, in that order.
                    String errorMessage = "Can not load " + librayName + " ," + abiSetBuilder +
                            resolution +
                            "LinkError: \n" +
                            cause.getMessage() + "\n" +
                            lastError.getMessage() + "\n" +
                            e.getMessage() + "\n";
                    throw new UnsatisfiedLinkError(errorMessage);
                }
            }
        }
    }
}
