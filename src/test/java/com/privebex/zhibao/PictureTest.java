/*
 * Checks the image features reached from the home page and the helpers behind them under
 * Robolectric, with BackendServer keeping uploaded and served files in its files map. Picking is
 * driven by hand through the picker's compress engine and result listener, the upload outcome is
 * read back from the WebView's last loaded javascript URL, and saving is checked on disk and
 * through the media-scanner broadcast. The remaining tests exercise the upload-token cache in
 * PrefStore, the upload key's extension helper, and a DownloadTask's events and database row.
 * photo creates the JPEG inputs in the app's cache directory.
 */
package com.privebex.zhibao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;

import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.privebex.zhibao.ui.mainac.MainActivity;
import com.privebex.zhibao.utils.bitmap.BitmapUtils;
import com.privebex.zhibao.utils.picture.MyResultCallback;
import com.privebex.zhibao.utils.picture.PreViewAc;
import com.privebex.zhibao.utils.picture.QiniuTokenUtils;

import app.cache.PrefStore;
import download.database.DatabaseManager;
import download.task.DownloadTask;
import download.task.TaskEvent;
import extlib.download.core.builder.DownloadBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {
    private final BackendServer server = TestProcess.server();

    /** A real JPEG photo on the device. */
    static File photo(String name) throws Exception {
        // Draws a 64×48 RGB image filled with one colour and writes it with ImageIO as JPEG into
        // the app's cache directory; reusing a name overwrites the earlier file.
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, 0xFA3528);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        javax.imageio.ImageIO.write(image, "jpg", file);
        return file;
    }

    @Test
    public void aPickedImageIsCompressedUploadedAndItsUrlReachesThePage() throws Exception {
        MainActivity main = TestProcess.mainScreen();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // the picker ignores taps within 600 ms of the clock's start
        TestProcess.zb(main.homeFragment.getView()).getImagesUrl();
        // The call above must open the picker; the test waits until its config has a result
        // listener, then plays the gallery's part with that config.
        TestProcess.waitFor(() -> SelectorProviders.getInstance().getSelectorConfig().onResultCallListener != null);
        SelectorConfig picker = SelectorProviders.getInstance().getSelectorConfig();

        // The gallery's part: the picked photo goes through the app's compress engine, then back.
        File picked = photo("picked.jpg");
        Map<String, String> compressed = new ConcurrentHashMap<>();
        // The compress engine gets a one-item list with the photo's file URI, and its callback
        // records source to result path; String.valueOf turns a null path into "null", which then
        // fails the existence check with that text as message.
        picker.compressFileEngine.onStartCompress(main, new ArrayList<>(Collections.singletonList(Uri.fromFile(picked))),
                (source, path) -> compressed.put(source, String.valueOf(path)));
        TestProcess.waitFor(() -> !compressed.isEmpty());
        String path = compressed.values().iterator().next();
        assertTrue(path, new File(path).exists());
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        // The result listener receives a media entry pointing at the compressed file, as the
        // gallery would return it.
        picker.onResultCallListener.onResult(new ArrayList<>(Collections.singletonList(media)));

        WebView page = TestProcess.webViewOf(main.homeFragment.getView());
        // Waits until the page has been handed a setImageUrl call with an http address.
        TestProcess.waitFor(() -> String.valueOf(Shadows.shadowOf(page).getLastLoadedUrl()).startsWith("javascript:setImageUrl('http"));
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        String key = url.substring(url.lastIndexOf('/') + 1, url.length() - 2);
        assertTrue(key, key.startsWith("newxsm-") && key.endsWith(".jpg"));
        // The server must have received exactly the compressed file's bytes under that key.
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()), server.files.get(key));
    }

    @Test
    public void anImageUrlOpensInPreviewThatATapCloses() throws Exception {
        MainActivity main = TestProcess.mainScreen();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The photo is served by the test server so the preview loads it over HTTP.
        server.files.put("preview.jpg", Files.readAllBytes(photo("preview.jpg").toPath()));
        String url = server.url() + "/files/preview.jpg";
        TestProcess.zb(main.homeFragment.getView()).showImage(url);
        // showImage must start PreViewAc carrying the address in its "url" extra.
        Intent preview = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(url, preview.getStringExtra("url"));
        PreViewAc screen = Robolectric.buildActivity(PreViewAc.class, preview).setup().get();
        android.widget.ImageView photo = screen.findViewById(R.id.photo_view);
        // Waits until the downloaded image is set on the view before tapping it.
        TestProcess.waitFor(() -> photo.getDrawable() != null);
        long t = android.os.SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart form one tap; a second of idling then lets
        // delayed tap handling run before checking that the screen is finishing.
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 50, 0));
        photo.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 50, 50, 0));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void savingByUrlDownloadsTheImageIntoDownloads() throws Exception {
        // Writing into public Downloads needs this permission granted first.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = TestProcess.mainScreen();
        server.files.put("deal.jpg", Files.readAllBytes(photo("deal.jpg").toPath()));
        TestProcess.zb(main.homeFragment.getView()).saveImage(server.url() + "/files/deal.jpg");
        TestProcess.waitFor(() -> ShadowToast.showedToast("下载完成"));
        // The image must land in the app's folder under public Downloads, as the only file there,
        // byte for byte equal to what the server served.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "值报");
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(server.files.get("deal.jpg"), Files.readAllBytes(saved[0].toPath()));
        // A media-scanner broadcast must name the saved file's URI.
        Intent scan = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        assertEquals(Uri.fromFile(saved[0]), scan.getData());
    }

    @Test
    public void base64ImagesAreSavedAloneOrWithTheirCode() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = TestProcess.mainScreen();
        // A data URI carrying the JPEG bytes in base64, as a page would pass it.
        String poster = "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(Files.readAllBytes(photo("poster.jpg").toPath()));
        TestProcess.zb(main.homeFragment.getView()).saveImg(poster);
        ShadowLooper.idleMainLooper();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Thread.sleep(2); // files are named by the millisecond
        // The two-argument call is the variant that saves the image with its code.
        TestProcess.zb(main.homeFragment.getView()).saveImg(poster, poster);
        ShadowLooper.idleMainLooper();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The two calls together must leave exactly two .jpg files in BitmapUtils' directory.
        File[] saved = new File(BitmapUtils.getDir(main)).listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(2, saved.length);
        for (File file : saved) {
            // Each file must start with the JPEG start-of-image marker FF D8.
            byte[] head = Arrays.copyOf(Files.readAllBytes(file.toPath()), 2);
            assertArrayEquals(file.getName(), new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
        }
    }

    @Test
    public void theUploadTokenIsKeptForHalfAnHour() {
        TestProcess.start();
        String[] got = new String[1];
        // 29 minutes is 1,740,000 ms, inside the half hour, so the stored token comes back at
        // once; there is no wait before the assert, so the callback must run before getToken
        // returns.
        PrefStore.putData("qiniutoken", "kept");
        PrefStore.putData("qiniutokentime", "" + (System.currentTimeMillis() - 29 * 60 * 1000));
        new QiniuTokenUtils().getToken(RuntimeEnvironment.getApplication(), token -> got[0] = token);
        assertEquals("kept", got[0]);

        // 31 minutes is 1,860,000 ms, past the half hour, so a token is fetched from the test
        // server and stored back under the same key.
        PrefStore.putData("qiniutokentime", "" + (System.currentTimeMillis() - 31 * 60 * 1000));
        got[0] = null;
        new QiniuTokenUtils().getToken(RuntimeEnvironment.getApplication(), token -> got[0] = token);
        TestProcess.waitFor(() -> got[0] != null);
        assertTrue(got[0], got[0].startsWith("standin:"));
        assertEquals(got[0], PrefStore.getData("qiniutoken", ""));

        // An empty stored token also forces a fetch; the wait needs a non-empty result.
        PrefStore.putData("qiniutoken", "");
        got[0] = null;
        new QiniuTokenUtils().getToken(RuntimeEnvironment.getApplication(), token -> got[0] = token);
        TestProcess.waitFor(() -> got[0] != null && !got[0].isEmpty());
    }

    @Test
    public void theUploadKeyTakesTheFilesExtension() {
        // The dot in the "a.b" directory is ignored, and a path with no dot, or an empty one,
        // yields an empty extension.
        MyResultCallback callback = new MyResultCallback("t", RuntimeEnvironment.getApplication());
        assertEquals(".jpeg", callback.getFileExtension("/sdcard/DCIM/a.b/photo.jpeg"));
        assertEquals("", callback.getFileExtension("/sdcard/photo"));
        assertEquals("", callback.getFileExtension(""));
    }

    @Test
    public void aDownloadTaskReportsItsStatesAndKeepsItsRecord() throws Exception {
        TestProcess.start();
        // 300,000 zero bytes, large enough to be fetched with progress events.
        server.files.put("big.bin", new byte[300_000]);
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "downloads");
        DownloadTask task = new DownloadBuilder(RuntimeEnvironment.getApplication()).setDownloadPath(dir.getPath()).build()
                .url(server.url() + "/files/big.bin").filename("big.bin").create();
        List<Integer> events = new CopyOnWriteArrayList<>();
        // Event types are collected in a thread-safe list because the task reports from another
        // thread.
        task.toObservable().subscribe(e -> events.add(e.type));
        assertTrue(task.isAttach());
        task.start();
        TestProcess.waitFor(task::isFinish);
        // START must come first and COMPLETE last, with length and progress events in between.
        assertEquals(TaskEvent.START, (int) events.get(0));
        assertTrue(events.contains(TaskEvent.CONTENT_LENGTH));
        assertTrue(events.contains(TaskEvent.PROGRESS));
        assertEquals(TaskEvent.COMPLETE, (int) events.get(events.size() - 1));
        assertEquals(300_000, new File(dir, "big.bin").length());
        // The task's database row must hold the full byte count and a state of 4 once finished.
        assertEquals(300_000L, stored(task, "download_bytes"));
        assertEquals(4L, stored(task, "state"));

        // The server has no none.bin, so this task must end in error and store state 5.
        DownloadTask missing = new DownloadBuilder(RuntimeEnvironment.getApplication()).setDownloadPath(dir.getPath()).build()
                .url(server.url() + "/files/none.bin").filename("none.bin").create();
        missing.start();
        TestProcess.waitFor(missing::isError);
        assertEquals(5L, stored(missing, "state"));
    }

    private static long stored(DownloadTask task, String column) {
        // Reads one column of the task's own row by task_id; moveToFirst must succeed, so a
        // missing row fails the test, and try-with-resources closes the cursor.
        try (android.database.Cursor c = task.getDatabaseManager().getReadableDatabase().query(DatabaseManager.TABLE,
                new String[]{column}, "task_id = ?", new String[]{task.getEntity().getTaskId()}, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getLong(0);
        }
    }
}
