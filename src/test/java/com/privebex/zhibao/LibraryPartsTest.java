/*
 * Exercises library pieces the app bundles, each against the shared BackendServer from TestProcess
 * or a local socket: GSLB queries through GslbFacade, batching of playback statistics, the
 * connect-only speed tester, time, keyboard and cache helpers, SLB rule parsing and the per-ABI
 * native library download. Answers that come through callbacks are stored in one-element arrays or
 * a concurrent list, and TestProcess.waitFor polls until they are there, so no test asserts on an
 * answer before it exists.
 */
package com.privebex.zhibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;

import com.netease.neliveplayer.PlayerStats;
import com.netease.neliveplayer.core.NEStatisticsInfo;
import com.netease.neliveplayer.dynamicload.DynamicLoader;
import com.netease.neliveplayer.dynamicload.NativeLibLoader;
import com.netease.neliveplayer.sdk.model.NEDynamicLoadingConfig;
import com.netease.neliveplayer.slb.SlbRules;
import com.netease.neliveplayer.slb.SlbRulesParser;
import com.netease.neliveplayer.statistics.NEStatisticsManager;
import com.netease.neliveplayer.statistics.StatisticsConfig;

import net.taltaza.api.GslbFacade;
import net.taltaza.api.GslbNode;
import net.taltaza.api.QueryDetailResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * One backend serves every test; each builds its URLs from server.url(), and the library test
     * also puts a file into it.
     */
    private final BackendServer server = TestProcess.server();

    @Test
    public void aGslbQueryThroughTheFacadeGetsTheServersNodes() {
        Context app = RuntimeEnvironment.getApplication();
        // The facade is initialised with the application before any URL is set or queried, and the
        // lookup URL points at the test server's GSLB path.
        GslbFacade.init(app);
        GslbFacade.setGslbRequestUrl(server.url() + "/gslb/getpullurl");
        String stream = server.url() + "/live/9.flv";
        // Registering the stream as a pull URL is what later puts it in queryState, until
        // removeAllPullUrls clears it.
        GslbFacade.addPullUrls(Collections.singletonList(stream));

        // A one-element array lets the lambda store the callback's answer, since lambdas may only
        // capture effectively final locals; null means no answer yet.
        QueryDetailResult[] detail = new QueryDetailResult[1];
        GslbFacade.queryDetailResult(stream, (key, result) -> detail[0] = result);
        TestProcess.waitFor(() -> detail[0] != null);
        // Keying the nodes by URL makes the check independent of the order the server lists them
        // in; two nodes with the same URL would collapse and fail the size check of 2.
        java.util.Map<String, String> cdnByUrl = new java.util.HashMap<>();
        for (GslbNode node : detail[0].nodes) {
            cdnByUrl.put(node.url, node.cndType);
        }
        // The server answers with two nodes for this stream, the URL itself and a variant with
        // ?mirror=1, each carrying its own CDN type.
        assertEquals("standin", cdnByUrl.get(stream));
        assertEquals("mirror", cdnByUrl.get(stream + "?mirror=1"));
        assertEquals(2, cdnByUrl.size());
        assertNull(detail[0].error);

        // Java cannot create generic arrays, so a raw List array holds the callback's list, hence
        // the unchecked suppression.
        @SuppressWarnings("unchecked")
        List<GslbNode>[] nodes = new List[1];
        GslbFacade.queryResult(stream, (key, list) -> nodes[0] = list);
        TestProcess.waitFor(() -> nodes[0] != null);
        assertEquals(2, nodes[0].size());
        // The finished query leaves an entry for the stream in queryState; removing all pull URLs
        // must take it out.
        assertTrue(GslbFacade.queryState().containsKey(stream));

        GslbFacade.removeAllPullUrls();
        assertFalse(GslbFacade.queryState().containsKey(stream));
    }

    @Test
    public void withoutANetworkOrAPlayableUrlAQueryAnswersNothing() {
        Context app = RuntimeEnvironment.getApplication();
        GslbFacade.init(app);
        GslbFacade.setGslbRequestUrl(server.url() + "/gslb/getpullurl");
        boolean[] answered = new boolean[2];
        // An ftp URL gets no token back, yet the callback still runs; answered[0] turns true only
        // when it delivers a null list.
        Object token = GslbFacade.queryResult("ftp://example.org/a.flv", (key, list) -> answered[0] = list == null);
        assertNull(token);
        TestProcess.waitFor(() -> answered[0]);

        // Second case: with no active network and the default network inactive, a detail query for
        // a valid http stream also returns null and answers with a null result.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        org.robolectric.Shadows.shadowOf(cm).setDefaultNetworkActive(false);
        Object offline = GslbFacade.queryDetailResult(server.url() + "/live/9.flv", (key, result) -> answered[1] = result == null);
        assertNull(offline);
        TestProcess.waitFor(() -> answered[1]);
    }

    @Test
    public void playbackStatisticsGoToTheConfiguredUploader() throws Exception {
        // Uploads reach the listener, possibly off the test thread, so a copy-on-write list lets
        // waitFor read while entries are added.
        List<String> uploads = new java.util.concurrent.CopyOnWriteArrayList<>();
        StatisticsConfig config = new StatisticsConfig();
        // A buffer size of 2 means two statistics samples go up together, which the second upload
        // below checks.
        config.bufferSize = 2;
        config.url = server.url() + "/stats";
        config.thirdUserId = "u42";
        config.listener = (url, data) -> uploads.add(data);
        NEStatisticsManager.setConfig(config);
        NEStatisticsManager manager = new NEStatisticsManager();
        PlayerStats stats = new PlayerStats();
        stats.sessionId = "s1";
        stats.width = 1280;
        stats.height = 720;
        stats.pullUrl = server.url() + "/live/9.flv";
        // connectStats of 1 makes setPlayerStats produce an upload by itself, carrying the session
        // id, the user id and the resolution 1280x720 built from width and height.
        stats.connectStats = 1;
        manager.setPlayerStats(stats);
        TestProcess.waitFor(() -> uploads.size() == 1);
        JSONObject connected = new JSONObject(uploads.get(0));
        assertEquals("s1", connected.getString("session_id"));
        assertEquals("u42", connected.getString("third_user_id"));
        assertEquals("1280x720", connected.getString("real_v_res"));

        // Two samples fill the buffer of 2, so they arrive as one record whose per-sample fields
        // are joined with a comma and space: bitrates 800 and 1200 give "800, 1200".
        for (int bitrate : new int[]{800, 1200}) {
            NEStatisticsInfo sample = new NEStatisticsInfo();
            sample.videoReceiveBitRate = bitrate;
            sample.videoWidth = 1280;
            sample.videoHeight = 720;
            manager.onStatistics(sample);
        }
        TestProcess.waitFor(() -> uploads.size() == 2);
        JSONObject samples = new JSONObject(uploads.get(1));
        assertEquals("800, 1200", samples.getString("real_v_kbps"));
        assertEquals("1280x720, 1280x720", samples.getString("resolution"));

        // One sample does not fill the buffer; onPlayFinish sends it anyway, so the third upload
        // holds just "600".
        NEStatisticsInfo last = new NEStatisticsInfo();
        last.videoReceiveBitRate = 600;
        manager.onStatistics(last);
        manager.onPlayFinish(0);
        TestProcess.waitFor(() -> uploads.size() == 3);
        assertEquals("600", new JSONObject(uploads.get(2)).getString("real_v_kbps"));
    }

    @Test
    public void aSpeedTestConnectsAndHangsUp() throws Exception {
        // An http stream is tested on port 80 of its host: a loopback address of its own here.
        try (java.net.ServerSocket host = new java.net.ServerSocket(80, 1, java.net.InetAddress.getByName("127.0.0.2"))) {
            // The listening socket has a backlog of 1 and the kernel completes the handshake into
            // it, so testSpeeds can connect before accept is called; the 2000 ms timeout is also
            // the bound checked, and a result under 2000 means the connection was made in time.
            java.util.Map<String, Integer> speeds = gslb.client.NetworkSpeedTester.getInstance()
                    .testSpeeds(Collections.singletonList("http://127.0.0.2/live/9.flv"), 2000);
            assertTrue(speeds.toString(), speeds.get("http://127.0.0.2/live/9.flv") < 2000);
            // Accepting afterwards takes the tester's connection from the backlog; read returning
            // -1 means the tester closed it without sending a byte, and the 2000 ms read timeout
            // turns a connection left open into a SocketTimeoutException instead of a hang.
            try (java.net.Socket tested = host.accept()) {
                tested.setSoTimeout(2000);
                assertEquals(-1, tested.getInputStream().read());
            }
        }
    }

    @Test
    public void timeKeyboardAndCacheHelpersGiveTheirResults() throws Exception {
        // getEndTime is expected to give the start of today at UTC+8 as epoch seconds, in a
        // string.
        java.time.ZonedDateTime midnight = java.time.LocalDate.now().atStartOfDay(java.time.ZoneOffset.ofHours(8));
        assertEquals(String.valueOf(midnight.toEpochSecond()), app.cache.TimeUtils.getEndTime());
        // With the first two arguments zero, 2 days, 3 hours and 4 minutes come to 172,800,000 +
        // 10,800,000 + 240,000 = 183,840,000 ms.
        assertEquals(2 * 86400000L + 3 * 3600000L + 4 * 60000L, app.cache.TimeUtils.getTimeStap(0, 0, 2, 3, 4));

        Context context = RuntimeEnvironment.getApplication();
        android.widget.RelativeLayout root = new android.widget.RelativeLayout(context);
        android.widget.EditText input = new android.widget.EditText(context);
        // The input is 40 pixels tall, the same 40 that getHeight subtracts below.
        root.addView(input, new android.widget.RelativeLayout.LayoutParams(100, 40));
        input.setText("半句话");
        android.graphics.Rect frame = new android.graphics.Rect();
        root.getWindowVisibleDisplayFrame(frame);
        new app.keyboard.InputViewLayoutListener(new com.privebex.zhibao.chatUtil.InputUtils.InputParamHelper() {
            @Override
            public int getHeight() {
                // Reports the visible frame's bottom less the input's 40 pixels; with this height
                // the test expects the listener to hide the input and clear its text.
                return frame.bottom - 40;
            }

            @Override
            public android.widget.EditText getInputView() {
                return input;
            }
        }, root).onGlobalLayout();
        assertEquals(android.view.View.GONE, input.getVisibility());
        assertEquals("", input.getText().toString());

        // With external storage unmounted and getExternalCacheDir returning null, the check turns
        // on clearData emptying the internal cache that holds this file.
        java.io.File cached = new java.io.File(context.getCacheDir(), "page.tmp");
        assertTrue(cached.createNewFile());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_UNMOUNTED);
        app.cache.CacheManager.getInstance().clearData(new android.content.ContextWrapper(context) {
            @Override
            public java.io.File getExternalCacheDir() {
                return null;
            }
        });
        // Polled rather than asserted at once, so the check also passes when the deletion runs on
        // another thread.
        TestProcess.waitFor(() -> !cached.exists());
    }

    @Test
    public void slbRulesAreReadFromTheServersAnswer() throws Exception {
        // The rules arrive as a JSON string inside ret.rules, so the parser must decode a second
        // level; uploadLog 1 reads as true and a_buffer_time maps to audioBufferTime.
        JSONObject answer = new JSONObject().put("code", 200).put("ret", new JSONObject()
                .put("rules", "{\"launch_delay\":300,\"buffer_time\":2000,\"a_buffer_time\":1500,\"uploadLog\":1,\"analyze_duration\":700}"));
        SlbRules rules = SlbRulesParser.parseRules(answer);
        assertEquals(300, rules.launchDelay);
        assertEquals(2000, rules.bufferTime);
        assertEquals(1500, rules.audioBufferTime);
        assertTrue(rules.uploadLog);
        assertEquals(700, rules.analyzeDuration);
        // A non-200 code and a 200 answer without rules both give null, not default rules.
        assertNull(SlbRulesParser.parseRules(new JSONObject().put("code", 500)));
        assertNull(SlbRulesParser.parseRules(new JSONObject().put("code", 200).put("ret", new JSONObject())));
    }

    @Test
    public void theDeviceAbisLibraryArchiveIsDownloadedAndUnpacked() throws Exception {
        // Reports arm64-v8a as the device's first ABI, ahead of armeabi-v7a.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a", "armeabi-v7a"});
        java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
        // Each entry's bytes are just its own name, so an unpacked file can be identified by
        // reading it back.
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(zipped)) {
            for (String lib : new String[]{"libnelpengine", "libnelprender", "libneliveplayer"}) {
                zip.putNextEntry(new java.util.zip.ZipEntry(lib + ".so"));
                zip.write(lib.getBytes(java.nio.charset.StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        // Only the arm64 archive is served; the v7a URL below names a file the server does not
        // hold.
        server.files.put("nelp-arm64.zip", zipped.toByteArray());
        NEDynamicLoadingConfig config = new NEDynamicLoadingConfig();
        config.isDynamicLoading = true;
        config.isArmeabiv8a = true;
        config.arm64v8aUrl = server.url() + "/files/nelp-arm64.zip";
        config.isArmeabiv7a = true;
        config.armeabiv7aUrl = server.url() + "/files/nelp-v7a.zip";
        Object[] outcome = new Object[2];
        // The listener records which architecture was loaded and whether it succeeded; outcome[1]
        // stays null until it fires.
        config.onDynamicLoadingListener = (type, done) -> {
            outcome[0] = type;
            outcome[1] = done;
        };
        DynamicLoader loader = new DynamicLoader();
        loader.init(RuntimeEnvironment.getApplication(), config);
        TestProcess.waitFor(() -> outcome[1] != null);
        // The arm64 archive was chosen, matching the first listed ABI and the only archive served,
        // and loading reported success.
        assertEquals(NEDynamicLoadingConfig.ArchitectureType.NELP_ARCHITECTURE_ARMEABIV8A, outcome[0]);
        assertEquals(true, outcome[1]);
        assertTrue(loader.isLibraryLoaded());
        // getSoPath resolves the short name to the unpacked file, whose contents match the entry
        // written for libnelpengine.
        java.io.File engine = new java.io.File(loader.getSoPath("nelpengine"));
        assertEquals("libnelpengine", new String(java.nio.file.Files.readAllBytes(engine.toPath()), java.nio.charset.StandardCharsets.UTF_8));
        // The file holds only text, so loading it as a native library must throw
        // UnsatisfiedLinkError; reaching the next line fails the test.
        try {
            NativeLibLoader.loadLibraryByPath(engine.getPath());
            throw new AssertionError("an Android library loaded on the build machine");
        } catch (UnsatisfiedLinkError expected) {
            // The archive holds Android ABI libraries, which this machine cannot load.
        }
    }
}
