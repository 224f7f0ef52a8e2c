/*
 * Robolectric tests of the update offer, the update download and the multi-part downloader, run
 * against the shared BackendServer. The server's latestVersion and forcedUpdate decide which
 * dialog the main screen shows at start. Its buttons start UpdataService, which the test runs on
 * its own thread with handleIntent. The result is then checked through the install intent and the
 * file written. tearDown puts both server fields back, since every test uses the same server.
 */
package com.privebex.zhibao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.privebex.zhibao.service.UpdataService;
import com.privebex.zhibao.ui.mainac.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendServer;
import ext.loader.core.task.DownloadListener;
import ext.loader.core.task.Downloader;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private final BackendServer server = TestProcess.server();

    @After
    public void tearDown() {
        // Version 1 and no forced update, so later tests on the shared server get no update
        // dialog.
        server.latestVersion = 1;
        server.forcedUpdate = false;
    }

    /**
     * Waits until the latest dialog is showing and holds tv_sure, so any other dialog that happens
     * to be the latest is not taken for the update offer.
     */
    private static Dialog updateDialog() {
        TestProcess.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.latestVersion = 2;
        // 6 * 1048576 + 104858 bytes is 6.1 MiB, since 104858 / 1048576 is about 0.1, so the
        // dialog states the size as 6.1M.
        server.files.put("zhibao-2.apk", new byte[6 * 1048576 + 104858]);
        MainActivity main = TestProcess.mainScreen();
        Dialog offer = updateDialog();
        assertEquals("更新包大小：6.1M", text(offer, R.id.tv_detais_4));
        assertEquals("稍后再试", text(offer, R.id.tv_cancle));
        offer.findViewById(R.id.tv_sure).performClick();

        // Tapping update starts UpdataService with the apk URL, built from the server URL, /files/
        // and the file name.
        Intent start = Shadows.shadowOf(main).getNextStartedService();
        assertEquals(UpdataService.class.getName(), start.getComponent().getClassName());
        assertEquals(server.url() + "/files/zhibao-2.apk", start.getStringExtra("apkurl"));
        // handleIntent runs the service's work on this thread, so the download and the install
        // intent are done when it returns.
        Robolectric.buildIntentService(UpdataService.class, start).create().handleIntent();

        Intent install = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk reaches the installer as a content URI under the app's FileProvider authority.
        assertEquals("com.privebex.zhibao.fileprovider", install.getData().getAuthority());
        // The download is written to Media in the app's external files folder, and its bytes must
        // equal what the server served.
        File apk = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "Media/zhibao-2.apk");
        assertArrayEquals(server.files.get("zhibao-2.apk"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void aForcedUpdateOffersOnlyExitOrUpdateAndShowsItsProgress() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.latestVersion = 3;
        server.forcedUpdate = true;
        MainActivity main = TestProcess.mainScreen();
        Dialog forced = updateDialog();
        assertEquals("退出", text(forced, R.id.tv_cancle));
        assertEquals("立即更新", text(forced, R.id.tv_sure));
        forced.findViewById(R.id.tv_sure).performClick();

        Intent start = Shadows.shadowOf(main).getNextStartedService();
        // A forced update sends isState true; with it the service's work shows a dialog holding
        // the pdDownload bar.
        assertTrue(start.getBooleanExtra("isState", false));
        Robolectric.buildIntentService(UpdataService.class, start).create().handleIntent();
        ShadowLooper.idleMainLooper();
        Dialog progress = null;
        // The progress dialog is picked from all shown dialogs by its pdDownload bar; if several
        // match, the last one wins.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.findViewById(R.id.pdDownload) != null) {
                progress = shown;
            }
        }
        // Once the download is over, the bar stands at 95 or more, not necessarily 100, the dialog
        // is closed and the install intent follows.
        assertTrue(((android.widget.ProgressBar) progress.findViewById(R.id.pdDownload)).getProgress() >= 95);
        assertFalse(progress.isShowing());
        assertEquals(Intent.ACTION_VIEW, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    @Test
    public void anUpToDateAppSaysSoOnlyWhenAsked() {
        MainActivity main = TestProcess.mainScreen();
        // No update dialog, recognised by tv_detais_2, may be showing after start; the ternary
        // turns a showing one into a non-null value so assertNull fails.
        assertNull(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_detais_2) != null
                && ShadowDialog.getLatestDialog().isShowing() ? "offered" : null);
        // The up-to-date toast only appears after the bridge's gengxin call, not at start.
        TestProcess.zb(main.homeFragment.getView()).gengxin();
        TestProcess.waitFor(() -> ShadowToast.showedToast("当前已是最新版本"));
    }

    @Test
    public void theDownloaderJoinsItsRangedPartsIntoTheWholeFile() throws Exception {
        TestProcess.start();
        // 1,000,003 bytes do not split evenly into four parts (250000.75 each), so the ranges must
        // differ in length; Random(7) fixes the content.
        byte[] data = new byte[1_000_003];
        new java.util.Random(7).nextBytes(data);
        server.files.put("parts.bin", data);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "parts");
        Recorder seen = new Recorder();
        int before = server.requests.size();
        new Downloader().setThreadNum(4).setDownloadUrl(server.url() + "/files/parts.bin").setSaveDir(dir)
                .setDownloadListener(seen).buildWolf(RuntimeEnvironment.getApplication()).startDownload();
        assertEquals(data.length, seen.total);
        assertEquals("success " + new File(dir, "parts.bin").getAbsolutePath(), seen.get(seen.size() - 1));
        assertTrue(seen.contains("progress 100"));
        assertArrayEquals(data, Files.readAllBytes(new File(dir, "parts.bin").toPath()));
        // Four threads make five requests in all, one more than the four ranged parts.
        assertEquals(5, server.requests.size() - before);

        // A missing file must end with one failed report and nothing else, with no progress and no
        // success.
        Recorder failed = new Recorder();
        new Downloader().setThreadNum(2).setDownloadUrl(server.url() + "/files/missing.bin").setSaveDir(dir)
                .setDownloadListener(failed).buildWolf(RuntimeEnvironment.getApplication()).startDownload();
        assertEquals("[failed]", failed.toString());
    }

    /** Keeps what a download reports, in order. */
    private static class Recorder extends CopyOnWriteArrayList<String> implements DownloadListener {
        /**
         * Volatile, and the list is copy-on-write, so values reported from any thread the
         * downloader uses are seen by the test thread.
         */
        volatile long total;

        @Override
        public void updateDownloadProgress(long done, float percent, float speed) {
            // The percent is cut to a whole number, so 99.9 is logged as progress 99 and only a
            // full 100 gives progress 100.
            add("progress " + (int) percent);
        }

        @Override
        public void onDownloadTotalSize(long totalSize) {
            total = totalSize;
        }

        @Override
        public void onDownloadSuccess(String filePath) {
            add("success " + filePath);
        }

        /**
         * Pause and stop are not recorded; these tests neither pause nor stop a download.
         */
        @Override
        public void onPauseDownload() {
        }

        @Override
        public void onStopDownload() {
        }

        @Override
        public void onDownloadFailed() {
            add("failed");
        }
    }
}
