/*
 * Keeps, for each registered pull URL, one record per network (Wi-Fi and cellular) and fills it by
 * POSTing a JSON description of the URL to a GSLB endpoint and ranking the candidate addresses
 * that come back. Fetches run on a two-thread pool, and each record's state moves from PENDING to
 * RUNNING to FINISH or FAILED, or to CANCELED once the URL is removed. Every state write goes
 * through setState, which signals the record's condition so query tasks can wait on it. A work
 * handler thread runs the 10-second refresh, network-change handling, DNS warm-up and the queued
 * QueryTask and DetailQueryTask, whose answers are posted to the main looper. The urlRecords map
 * is guarded by synchronizing on itself, and each record by its own lock.
 */
package gslb.client;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.gslb.core.network.NetworkUtils;

import net.taltaza.api.QueryState;
import net.taltaza.core.util.InstallationId;
import net.taltaza.core.util.TaggedLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class GslbService {
    private static final TaggedLogger logger = TaggedLogger.of("GslbService");

    /**
     * Default is 30 * 60 * 1000 = 1,800,000 ms; refreshUrls compares a record's age since its last
     * successful parse against it.
     */
    private volatile static int resultValidityMs = 30 * 60 * 1000; // gslb结果在本地的有效时间
    private volatile static GslbService instance = null;

    // 获取本地实例
    public static GslbService getInstance() {
        // Double-checked locking: the volatile field makes the instance built inside the class
        // lock visible to threads that skip the lock.
        if (instance == null) {
            synchronized (GslbService.class) {
                if (instance == null) {
                    instance = new GslbService();
                }
            }
        }
        return instance;
    }

    // 底层网络情况
    public enum NetworkType {
        kNetWorkTypeNone(-1),
        kNetWorkTypeWifi(0),
        kNetWorkTypeCellular(1),
        kNetWorkTypeMax(2);

        NetworkType(int code) {
            this.code = code;
        }

        /**
         * The code doubles as the index into each URL's record list, so only 0 and 1 name a stored
         * record.
         */
        int getCode() {
            return code;
        }

        private final int code;
    }

    // Gslb查询状态
    static final int GSLB_STATE_INITIAL = 0;
    static final int GSLB_STATE_PENDING = 1 << 0;
    static final int GSLB_STATE_RUNNING = 1 << 1;
    static final int GSLB_STATE_FINISH  = 1 << 2;
    static final int GSLB_STATE_FAILED  = 1 << 4;
    static final int GSLB_STATE_CANCELED= 1 << 3;
    /**
     * Bit values: PENDING 1, RUNNING 2, FINISH 4, CANCELED 8, FAILED 16, so COMPLETE is 28 and
     * matches any of the three end states.
     */
    static final int GSLB_STATE_COMPLETE = (GSLB_STATE_FINISH | GSLB_STATE_FAILED | GSLB_STATE_CANCELED);

    // Gslb 探测的结果
    public static class UrlRecord {
        private int getState() {
            int result = 0;
            lock.lock();
            result = state;
            lock.unlock();
            return result;
        }

        /**
         * Signalling every waiter on each write lets any task blocked in awaitState re-check the
         * new state.
         */
        private void setState(int state) {
            lock.lock();
            this.state = state;
            condition.signalAll();
            lock.unlock();
        }

        // 等待其中一个状态满足
        private int awaitState(int stateMask, long timeout) {
            // The deadline is fixed once so that spurious or unrelated wakeups only shorten the
            // remaining wait and never extend it.
            long deadline = SystemClock.elapsedRealtime() + timeout;
            int state = GSLB_STATE_INITIAL;
            lock.lock();
            // Returns at once when a masked bit is already set or the timeout is zero or negative;
            // example: mask 28 with state PENDING (1) gives 1 & 28 = 0, so it waits.
            while ((this.state & stateMask) == 0 && timeout > 0) {
                try {
                    condition.await(timeout, TimeUnit.MILLISECONDS);
                    timeout = deadline - SystemClock.elapsedRealtime();
                } catch (InterruptedException e) {
                    logger.debugDetail("interruptedException:" + e);
                    e.printStackTrace();
                    // An interrupt ends the wait early and the current state, possibly unfinished,
                    // is still returned.
                    break;
                }
            }
            state = this.state;
            lock.unlock();

            return state;
        }

        // 供查询任务访问
        static int getStateOf(UrlRecord record) {
            return record.getState();
        }

        /**
         * Exposes the lock so query tasks can hold it across awaiting and copying, keeping the
         * snapshot consistent.
         */
        static ReentrantLock getLock(UrlRecord record) {
            return record.lock;
        }

        static Map<String, GslbResult> getPullUrlDetails(UrlRecord record) {
            return record.pullUrlDetails;
        }

        static int awaitStateOf(UrlRecord record, int stateMask, long timeout) {
            return record.awaitState(stateMask, timeout);
        }

        private final ReentrantLock lock = new ReentrantLock();
        private final Condition condition = lock.newCondition();

        private final String originalUrl;
        private final NetworkType networkType;
        /**
         * Insertion order is the ranking order written by parseResponse; the map object is cleared
         * and refilled in place, never replaced.
         */
        private final Map<String, GslbResult> pullUrlDetails = new LinkedHashMap<String, GslbResult>();

        // 调试数据
        long startTime = 0; // url begin to resolve
        long gslbStartTime = 0; // gslb begin to http request
        long endTime = 0; // url gslb finished
        long requestTime = 0; // http request start time
        long responseTime = 0; // http response code received
        int responseCode = 0;

        // sort状态
        boolean sortedByLatency = false;
        long pingStartTime = 0;
        long pingEndTime = 0;

        Exception exception = null;

        JSONObject responseJson = null;

        /**
         * Set at creation, so the periodic refresh treats a new record as fresh for a full
         * validity period; addPullUrl fetches it right away instead.
         */
        private long lastRefreshTime = SystemClock.elapsedRealtime();

        // 使用volatile状态，运行不用获取lock，即可查询Url的状态，但使用getState/setState，需要获取lock
        private volatile int state = GSLB_STATE_INITIAL;
        private UrlRecord(String originalUrl, NetworkType networkType) {
            this.originalUrl = originalUrl;
            this.networkType = networkType;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("originalUrl:").append(originalUrl).append("\n");
            sb.append("networkType:").append(networkType).append("\n");
            int index = 0;
            for (GslbResult detail : pullUrlDetails.values()) {
                sb.append("[").append(index).append("]");
                sb
                        .append(detail.toString())
                        .append("\n");
                index++;
            }
            return sb.toString();
        }
    }

    // Gslb探测的Url列表
    private final Map<String, List<UrlRecord>> urlRecords = new LinkedHashMap<String, List<UrlRecord>>();

    // 注意：handler里面不能block！
    private final Handler mainHandler;
    /**
     * Runs on its own HandlerThread; queries, network changes, DNS warm-up and the periodic
     * refresh all run on it in order.
     */
    private final Handler workHandler;

    /**
     * Zero core threads and at most two workers that exit after 60 idle seconds run doGslbRequest.
     */
    private final ExecutorService executor;
    // 当前网络状态
    private NetworkType currentNetworkType = null;
    /**
     * When null or empty, doGslbRequest picks a default endpoint from the pulled URL's host.
     */
    private String gslbRequestUrl = null;

    /**
     * Callbacks to listeners are posted to mainHandler, so they always arrive on the main looper.
     */
    public GslbService() {
        mainHandler = new Handler(Looper.getMainLooper());
        HandlerThread workThread = new HandlerThread("NEGslb");
        workThread.start();
        workHandler = new Handler(workThread.getLooper());

        // 定时刷新Url状态
        workHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // onFast is false, so only stale records are re-fetched; the runnable reposts
                // itself after each run, giving a 10-second cycle that starts 10 seconds after
                // construction.
                refreshUrls(false);
                workHandler.postDelayed(this, 10 * 1000);
            }
        }, 10 * 1000);

        // 异步执行解析任务
        executor = new ThreadPoolExecutor(0, 2, 60L, TimeUnit.SECONDS, new LifoBlockingDeque<Runnable>());

        // 当前网络状态
        currentNetworkType = detectNetworkType();

        // 监听网络变化
        NetworkUtils.registerListener(new NetworkUtils.NetworkChangeListener() {
            @Override
            public void onNetworkChanged() {
                handleNetworkChange();
            }
        });
    }

    // 供查询任务访问
    static Map<String, List<UrlRecord>> getUrlRecords(GslbService service) {
        return service.urlRecords;
    }

    static Handler getMainHandler(GslbService service) {
        return service.mainHandler;
    }

    static TaggedLogger getLogger() {
        return logger;
    }

    static void scheduleFetchFor(GslbService service, UrlRecord record, NetworkType networkType) {
        service.scheduleFetch(record, networkType);
    }

    public void setGslbRequestUrl(String url) {
        logger.debug("setGslbRequestUrl:" + url);
        gslbRequestUrl = url;
    }
    // 返回当前底层网络
    private static NetworkType detectNetworkType() {
        // Platform codes 0 and 1 map to none and Wi-Fi; 2, 3 and any other value are treated as
        // cellular.
        switch (NetworkUtils.getActiveNetworkType()) {
            case 0:
                return NetworkType.kNetWorkTypeNone;
            case 1:
                return NetworkType.kNetWorkTypeWifi;
            case 2:
            case 3:
                return NetworkType.kNetWorkTypeCellular;
            default:
                return NetworkType.kNetWorkTypeCellular;
        }
    }

    /**
     * Only Wi-Fi (0) and cellular (1) pass; none (-1) and the max marker (2) are rejected.
     */
    private static boolean isInvalidNetworkType(NetworkType networkType) {
        return networkType.getCode() <= NetworkType.kNetWorkTypeNone.getCode()
                || networkType.getCode() >= NetworkType.kNetWorkTypeMax.getCode();
    }

    private void handleNetworkChange() {
        // Handling is moved onto the work thread so currentNetworkType is only read and changed
        // there after construction.
        workHandler.post(new Runnable() {
            @Override
            public void run() {
                NetworkType networkType = detectNetworkType();
                logger.debug("network is form " + currentNetworkType + " changed to " + networkType);

                // Repeated notifications for the same network type start no fetches.
                if (currentNetworkType == networkType) {
                    return;
                }

                // The new type is stored even when unusable, so a later switch back is still seen
                // as a change.
                currentNetworkType = networkType;
                if (isNetworkUnusable(networkType)) {
                    return;
                }

                synchronized (urlRecords) {
                    for (final List<UrlRecord> urlList : urlRecords.values()) {
                        // Only the record for the network just switched to is touched; the other
                        // network's record keeps its last result.
                        final UrlRecord record = urlList.get(currentNetworkType.getCode());
                        record.lock.lock();

                        // 切换到Wifi时总是重新探测
                        // 切换到移动网络时，只有初始或失败状态才开始探测
                        if ((networkType == NetworkType.kNetWorkTypeWifi)
                                || (record.getState() == GSLB_STATE_INITIAL)
                                || (record.getState() == GSLB_STATE_FAILED)) {

                            // Marking PENDING while holding the lock keeps refreshUrls from
                            // scheduling a second fetch for the same record.
                            record.setState(GSLB_STATE_PENDING);

                            executor.submit(new Runnable() {
                                @Override
                                public void run() {
                                    // The network the record belongs to. doGslbRequest resets the
                                    // record to INITIAL if that no longer matches the detected
                                    // network.
                                    doGslbRequest(record, networkType);
                                }
                            });
                        }

                        record.lock.unlock();
                    }
                }
            }
        });
    }

    private static boolean isNetworkUnusable(NetworkType networkType) {
        return isInvalidNetworkType(networkType);
    }

    // 查询所有Url在当前网络状态下Gslb的状态
    public Map<String, QueryState> getAllResults() {
        // Reads each record's volatile state without taking its lock, so the snapshot may mix
        // states from different moments.
        Map<String, QueryState> allResults = new LinkedHashMap<String, QueryState>();

        // Returns an empty map when there is no usable network.
        NetworkType networkType = detectNetworkType();
        if (isInvalidNetworkType(networkType)) {
            return allResults;
        }

        synchronized (urlRecords) {
            for (Map.Entry<String, List<UrlRecord>> urlEntry : urlRecords.entrySet()) {
                UrlRecord record = urlEntry.getValue().get(networkType.getCode());

                allResults.put(urlEntry.getKey(), toQueryStatus(record.state));
            }
        }
        return allResults;
    }

    // Gslb状态转换为查询状态
    private static QueryState toQueryStatus(int state) {
        // Only RUNNING and FINISH map to their own values; INITIAL, PENDING, FAILED and CANCELED
        // all report WAITING.
        switch (state) {
            case GSLB_STATE_RUNNING:
                return QueryState.RUNNING;
            case GSLB_STATE_FINISH:
                return QueryState.COMPLETED;
            default:
                return QueryState.WAITING;
        }
    }

    // 调用方法：强制为所有的Url进行解析
    public void refresh() {
        logger.debug("refresh");

        refreshUrls(true);
    }

    // onFast为true时刷新所有Url，否则只刷新结果已过期的Url
    private void refreshUrls(boolean onFast) {
        // The network is detected per call, so a refresh fetches for the network in use now, not
        // the one seen at registration.
        NetworkType networkType = detectNetworkType();
        if (isInvalidNetworkType(networkType)) {
            return;
        }

        synchronized (urlRecords) {
            for (List<UrlRecord> urlList : urlRecords.values()) {
                final UrlRecord record = urlList.get(networkType.getCode());

                // 由于已经保证每个Url最多启动一个异步任务，所以，在此只须锁住当前Url
                record.lock.lock();
                // PENDING means a fetch is already queued and CANCELED means the URL was removed;
                // neither gets another fetch.
                if ((record.getState() == GSLB_STATE_PENDING) || (record.getState() == GSLB_STATE_CANCELED)) {
                    record.lock.unlock();
                    continue;
                }

                // Example: with the default 1,800,000 ms, a record last parsed 1,800,001 ms ago is
                // re-fetched, one parsed 1,799,999 ms ago is not; failed records count their age
                // from the last success.
                if (onFast || SystemClock.elapsedRealtime() - record.lastRefreshTime > resultValidityMs) {
                    logger.debug("refresh, url:" + record.originalUrl);

                    record.setState(GSLB_STATE_PENDING);
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            doGslbRequest(record, networkType);
                        }
                    });
                }

                record.lock.unlock();
            }
        }
    }

    // 设置gslb的结果有效性
    public void setResultValidity(int seconds) {
        logger.debug("setResultValidity:" + seconds);

        // Zero or negative values are ignored and the previous validity stays.
        if (seconds > 0) {
            resultValidityMs = seconds * 1000;
        }
    }

    // 调用方式：一次性调用，最好传一个url数组
    // 无须重复调用，即同一个url无须多次调用addPullUrls或addPullUrl
    // 原因：addPullUrls/addPullUrl只是用于一次添加，添加完成后，会马上开始探测，而且会周期性探测
    public synchronized void addPullUrls(List<String> pullUrls) {
        // Holding this object's monitor serializes whole batches; each URL is still added under
        // the urlRecords lock inside addPullUrl.
        if (pullUrls == null) {
            logger.debugDetail("addPullUrls null urls");
            return;
        }

        for (String url : pullUrls) {
            addPullUrl(url);
        }
    }

    // 添加单个流，方法同addPullUrls
    public void addPullUrl(final String url) {
        logger.debug("addPullUrl:" + url);

        // A rejected URL is only logged; the caller gets no signal.
        if (isInvalidUrl(url)) {
            logger.debugDetail("ignore invalid url:" + url);
            return;
        }

        // With no usable network the URL is not registered at all, and a later query registers it
        // again.
        final NetworkType networkType = detectNetworkType();
        if (isInvalidNetworkType(networkType)) {
            logger.debugDetail("ignore invalid network type:" + networkType);
            return;
        }

        synchronized (urlRecords) {
            // A URL registered twice keeps its first records and starts no extra fetch.
            if (urlRecords.containsKey(url)) {
                return;
            }

            // Records are added Wi-Fi then cellular so their list positions equal the NetworkType
            // codes.
            List<UrlRecord> urlList = new ArrayList<UrlRecord>(NetworkType.kNetWorkTypeMax.getCode());

            // 生成不同的NetworkType的Url
            urlList.add(new UrlRecord(url, NetworkType.kNetWorkTypeWifi));
            urlList.add(new UrlRecord(url, NetworkType.kNetWorkTypeCellular));
            urlRecords.put(url, urlList);
            // 记录开始解析时间
            UrlRecord record =  urlList.get(networkType.getCode());
            // Only the current network's record is stamped and fetched now; the other one waits
            // for a network change, refresh or query.
            record.startTime = System.currentTimeMillis();
            scheduleFetch(record, networkType);

            // 解析url以便能够提前知道ip列表，另外也相当于把dns缓存到系统中
            workHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The resolved address is discarded; the lookup only fills the system DNS
                        // cache, and failures, such as a URL without a host, are ignored.
                        InetAddress.getByName(new URI(url).getHost()).getHostAddress();
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    private void scheduleFetch(final UrlRecord record, final NetworkType networkType) {
        // PENDING is set before submitting so refreshUrls and waiting queries see the fetch as
        // already under way.
        record.setState(GSLB_STATE_PENDING);
        executor.submit(new Runnable() {
            @Override
            public void run() {
                doGslbRequest(record, networkType);
            }
        });
    }

    // 查询指定url Gslb的状态
    // 取消查询：通过返回的对象调用cancelQuery来取消这次查询
    public Object queryResult(final String url, final GslbListCallback listener) {
        logger.debug("queryResult, url:" + url);
        // A null listener gets nothing and the call returns null, so there is no token to cancel.
        if (listener == null) {
            logger.debugDetail("listener is null");
            return null;
        }

        if (isInvalidUrl(url)) {
            logger.debugDetail("illegal url:" + url);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(url, null);
                }
            });
            return null;
        }

        final NetworkType networkType = detectNetworkType();
        // Invalid URLs and unusable networks are reported through a null result on the main
        // thread, and no token is returned.
        if (isNetworkUnusable(networkType)) {
            logger.debugDetail("invalid network type");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(url, null);
                }
            });
            return null;
        }

        // A fresh object is the token for the posted task; cancelQuery removes it only while the
        // task has not yet started on the work thread.
        Object token = new Object();
        workHandler.postAtTime(new QueryTask(this, url, listener, networkType), token, SystemClock.uptimeMillis());

        return token;
    }

    private static boolean isInvalidUrl(String url) {
        if (url == null || url.isEmpty()) {
            return true;
        }

        if (!(url.startsWith("http") ||
            url.startsWith("https") ||
            url.startsWith("rtmp") ||
            url.startsWith("nertc") ||
                    url.startsWith("artc"))) {
            return true;
        }
        return false;
    }

    // 查询指定url 的Gslb详细结果
    // 取消查询：通过返回的对象调用cancelQuery来取消这次查询
    public Object queryDetailResult(final String url, final GslbResultCallback listener) {
        logger.debug("queryDetailResult, url:" + url);
        if (listener == null) {
            logger.debugDetail("listener is null");
            return null;
        }

        if (isInvalidUrl(url)) {
            logger.debugDetail("illegal url:" + url);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(url, null);
                }
            });
            return null;
        }

        final NetworkType networkType = detectNetworkType();
        if (isNetworkUnusable(networkType)) {
            logger.debugDetail("invalid network type");
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(url, null);
                }
            });
            return null;
        }

        Object token = new Object();
        workHandler.postAtTime(new DetailQueryTask(this, url, listener, networkType), token, SystemClock.uptimeMillis());

        return token;
    }

    // 取消查询
    public void cancelQuery(Object token) {
        if (token != null) {
            // Removes every callback and message posted with this token, which is at most the one
            // query task.
            workHandler.removeCallbacksAndMessages(token);
        }
    }

    // 读取返回内容
    private static String readStream(InputStream inputStream) {
        // The delimiter \A matches only at the start of input, so the whole stream becomes one
        // token; an empty stream yields "".
        Scanner s = new Scanner(inputStream).useDelimiter("\\A");
        return s.hasNext() ? s.next() : "";
    }

    // 具体发起查询的地方
    private void doGslbRequest(UrlRecord record, NetworkType networkType) {
        logger.debug("gslb start, originalUrl:" + record.originalUrl + " networkType:" + networkType);
        record.gslbStartTime = System.currentTimeMillis();

        // 查询过程中，可能发生变化
        record.lock.lock();
        // The state field is read under the lock so a removal that set CANCELED before this task
        // started stops the fetch.
        if (record.state == GSLB_STATE_CANCELED) {
            record.lock.unlock();
            logger.debug("canceled url:" + record.originalUrl);
            return;
        }
        record.lock.unlock();

        // 网络状态发生变化
        NetworkType newNetworkType = detectNetworkType();
        // If the network changed since scheduling, the result would belong to the wrong record, so
        // the record returns to INITIAL and becomes eligible for the next network-change or
        // refresh fetch.
        if (newNetworkType != networkType) {
            logger.debug("current network is not invalid" + newNetworkType + ", request network:" + networkType);
            record.setState(GSLB_STATE_INITIAL);
            return;
        }

        // RUNNING lets getAllResults report progress; awaitState keeps waiting because 2 & 28 = 0.
        record.setState(GSLB_STATE_RUNNING);
        JSONObject jsonObject = buildRequestBody(record.originalUrl, networkType);

        StringBuilder urlBuilder = new StringBuilder();

        // An explicitly set endpoint takes precedence; otherwise two host patterns select the
        // getpullurl path and every other URL uses getvodpullurl.
        if (gslbRequestUrl != null && !gslbRequestUrl.isEmpty()) {
            urlBuilder.append(gslbRequestUrl);
        }
        else {
            if (record.originalUrl.contains(".live.stream-a.example") || record.originalUrl.contains(".live.stream-b.example")) {
                urlBuilder.append("https://").append("gslb.live.stream-b.example/getpullurl");
            }
            else {
                urlBuilder.append("https://").append("gslb.live.stream-b.example/getvodpullurl");
            }
        }

        HttpURLConnection conn = null;
        int responseCode;
        InputStream is = null;

        try {
            record.requestTime = System.currentTimeMillis();
            // Both timeouts are 8000 ms, so a silent server ends in SocketTimeoutException and
            // FAILED.
            conn = (HttpURLConnection)(new URL(urlBuilder.toString()).openConnection());
            String json = jsonObject.toString();
            byte[] body = json.getBytes("UTF-8");
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setDoInput(true);
            // Timeout for connections
            conn.setConnectTimeout(8000);
            conn.setReadTimeout(8000);
            conn.addRequestProperty("origin", "https://appr.tc");
            // Send the POST request
            conn.setDoOutput(true);
            // Fixed-length streaming sends the body with a Content-Length of its UTF-8 byte count
            // instead of buffering it.
            conn.setFixedLengthStreamingMode(body.length);
            conn.setRequestProperty("Content-Type", "application/json");
            // The domain header carries the host of the pulled URL, not of the GSLB endpoint.
            conn.setRequestProperty("domain", new URI(record.originalUrl).getHost());
            conn.setRequestProperty("deviceid", InstallationId.getInstallationId());

            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            responseCode = conn.getResponseCode();
            record.responseTime = System.currentTimeMillis();
            record.responseCode = responseCode;

            // Any non-200 answer marks the record FAILED; the finally block still records endTime.
            if (responseCode != 200) {
                logger.debugDetail("connection response code is " + responseCode);
                conn.disconnect();

                record.setState(GSLB_STATE_FAILED);
                return;
            }

            is = conn.getInputStream();
            String responseStr = readStream(is);
            is.close();
            conn.disconnect();

            // A removal during the request leaves CANCELED, and then the response is dropped
            // without touching the details.
            if (record.getState() != GSLB_STATE_CANCELED)
            {
                logger.debug("response:" + responseStr);

                // parseResponse can set FAILED when the network became unusable; that state is
                // kept below so queries fetch again.
                parseResponse(record, responseStr);

                record.lock.lock();
                // Only a response that reached parsing resets the age used by refreshUrls.
                record.lastRefreshTime = SystemClock.elapsedRealtime();
                // A network lost while parsing leaves FAILED, so the record is fetched again.
                if (record.getState() != GSLB_STATE_FAILED) {
                    record.setState(GSLB_STATE_FINISH);
                }

                logger.debug("gslb succeeded:" + record);
                record.lock.unlock();
            }
            else
            {
                logger.debug("canceled url:" + record.originalUrl);
            }

        } catch (MalformedURLException mue){
            // MalformedURLException is caught before IOException and sets FAILED without storing
            // the exception.
            logger.debugDetail("malformedURLException:" + mue);
            mue.printStackTrace();
            record.setState(GSLB_STATE_FAILED);
        } catch (SocketTimeoutException ste) {
            logger.debugDetail("socketTimeoutException:" + ste);
            ste.printStackTrace();
            record.setState(GSLB_STATE_FAILED);
            record.exception = ste;
        } catch (IOException ioe) {
            logger.debugDetail("ioException:" + ioe);
            ioe.printStackTrace();
            record.setState(GSLB_STATE_FAILED);
            record.exception = ioe;
        } catch (IllegalArgumentException ilae) {
            logger.debugDetail("illegalArgumentException:" + ilae);
            ilae.printStackTrace();
            record.setState(GSLB_STATE_FAILED);
            record.exception = ilae;
        } catch (Exception ee) {
            logger.debugDetail("exception:" + ee);
            ee.printStackTrace();
            record.setState(GSLB_STATE_FAILED);
            record.exception = ee;
        } finally {
            // endTime is stamped on every exit from the try, including failures and cancellation.
            record.endTime = System.currentTimeMillis();
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    // 构造查询请求Json包体
    private JSONObject buildRequestBody(String pullUrl, NetworkType networkType) {

        JSONObject sdkPara = new JSONObject ();
        try {
            sdkPara.put("domainUrl", pullUrl);
            sdkPara.put("sdk_type", 1);
            sdkPara.put("sdk_version", "gslb-1.1.2");
            // The network field is 1 for Wi-Fi, 4 for cellular and 0 otherwise.
            if (networkType == NetworkType.kNetWorkTypeWifi) {
                sdkPara.put("network", 1);
            } else if (networkType == NetworkType.kNetWorkTypeCellular) {
                sdkPara.put("network", 4);
            } else {
                sdkPara.put("network", 0);
            }
            sdkPara.put("platform", 2);
            sdkPara.put("sys_version", Build.VERSION.SDK_INT);
            sdkPara.put("device_id", InstallationId.getInstallationId());
        } catch (JSONException e) {
            logger.debugDetail("jsonException:" + e);
            e.printStackTrace();
        }

        // A JSONException while filling either object is only logged, so the request goes out with
        // whatever fields were set.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pullUrl", pullUrl);
            jsonObject.put("version", "1.1.2-android");
            jsonObject.put("sdkParas", sdkPara);
            // The scene flag is 1 for URLs starting with nertc or artc and 0 for all others.
            if (pullUrl.startsWith("nertc") || pullUrl.startsWith("artc")){
                jsonObject.put("scene", 1);
            }
            else {
                jsonObject.put("scene", 0);
            }
        } catch (JSONException e) {
            logger.debugDetail("jsonException:" + e);
            e.printStackTrace();
        }

        return jsonObject;
    }

    // 鉴于在解析一个Url过程中，可能发生Wifi切换，本来在Wifi网络下解析该Url的请求，在网络切换后就是无效的。
    // 那么，需要对响应进行检测
    private static void parseResponse(final UrlRecord record, String response) {
        // An empty body returns before clearing, so details from an earlier fetch stay in place.
        if (TextUtils.isEmpty(response)) {
            return;
        }

        // A network lost while the request ran makes the response unusable for this record.
        if (isNetworkUnusable(detectNetworkType())) {
            record.setState(GSLB_STATE_FAILED);
            return;
        }

        // 旧数据需要清除和保持原有对象
        record.pullUrlDetails.clear();

        // After clearing, a body that is not valid JSON leaves the details empty; doGslbRequest
        // still marks the record FINISH.
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(response);
        } catch (JSONException je) {
            logger.debugDetail("jsonException:" + je);
            je.printStackTrace();
            return;
        }

        // 缓存原始json对象，供后续使用
        record.responseJson = jsonObject;

        // Without a pullUrls array the only detail is the original URL itself.
        JSONArray pullUrlArray = jsonObject.optJSONArray("pullUrls");
        if (pullUrlArray == null) {
            // 服务器返回了空值
            record.pullUrlDetails.put(record.originalUrl, new GslbResult(record.originalUrl));
            logger.debugDetail("no pull urls");
            return;
        }

        // needTest becomes true once any candidate has priority above 0, and never for nertc or
        // artc URLs.
        boolean needTest = false;
        List<String> pullUrls = new ArrayList<String>();
        LinkedList<GslbResult> pullUrlsDetails = new LinkedList<GslbResult>();
        GslbResult originResult = new GslbResult(record.originalUrl);
        originResult.priority = 1;
        // Entries without a url are skipped; the entry equal to the original URL only updates
        // originResult, and all others become candidates.
        for (int i = 0; i < pullUrlArray.length(); ++i) {
            JSONObject pullUrl = pullUrlArray.optJSONObject(i);
            String url = pullUrl.optString("url", "");
            if (url.isEmpty()) {
                continue;
            }

            // 实际下发地址以后台原始地址为准
            if (url.equals(record.originalUrl)) {
                // originResult keeps priority 1 and its own cdn type when the server does not list
                // the original URL.
                originResult.priority = pullUrl.optInt("priority", 1);
                originResult.cndType = pullUrl.optString("cdnType", "Unknown");
            }
            else {
                GslbResult gslbResult = new GslbResult(pullUrl.optString("url", ""));
                pullUrls.add(gslbResult.url);
                gslbResult.priority = pullUrl.optInt("priority", 1);
                if (!needTest && gslbResult.priority > 0 && !record.originalUrl.startsWith("nertc") && !record.originalUrl.startsWith("artc")) {
                    needTest = true;
                }
                gslbResult.cndType = pullUrl.optString("cdnType", "Unknown");
                pullUrlsDetails.add(gslbResult);
            }
        }

        // 有多个候选地址时测速，并按测速结果计算权重
        if ((needTest) && (pullUrlsDetails.size() > 1)) {
            // The speed test runs only with two or more candidates and takes the same 5000 ms that
            // scales the weights.
            int timeoutMs = 5000;
            record.pingStartTime = System.currentTimeMillis();
            Map<String, Integer> speedResult = NetworkSpeedTester.getInstance().testSpeeds(pullUrls, timeoutMs);
            for (GslbResult detail : pullUrlsDetails) {
                int speed = speedResult.get(detail.url).intValue();
                // Integer weight = priority * 5000 / speed: priority 2 with speed 250 gives 40,
                // priority 1 with speed 100 gives 50, so a smaller speed value ranks higher.
                detail.weight = detail.priority * timeoutMs / speed;
            }
            record.sortedByLatency = true;
            record.pingEndTime = System.currentTimeMillis();
        } else {
            record.sortedByLatency = false;
        }

        Collections.sort(pullUrlsDetails, new Comparator<GslbResult>() {
            @Override
            public int compare(GslbResult lhs, GslbResult rhs) {
                // Subtracting lhs from rhs sorts in descending order, first by weight and then by
                // priority on ties.
                int weightDiff = rhs.weight - lhs.weight;

                if (weightDiff == 0) {
                    return rhs.priority - lhs.priority;
                }
                return weightDiff;
            }
        });

        // The LinkedHashMap keeps this sorted order; a candidate URL listed twice keeps its first
        // position but the later entry's values.
        for (GslbResult gslbResult : pullUrlsDetails) {
            // 按照权重、优先级从大到小排序
            record.pullUrlDetails.put(gslbResult.url, gslbResult);
        }

        // 实际下发地址放在最后
        record.pullUrlDetails.put(originResult.url, originResult);
    }

    /**
     * Records are marked CANCELED before the map is cleared, so queued or running fetches stop at
     * their next cancel check.
     */
    public void removeAllPullUrls() {
        logger.debug("removeAllPullUrls");

        synchronized (urlRecords) {
            for (List<UrlRecord> urlList : urlRecords.values()) {
                for (UrlRecord record : urlList) {
                    record.setState(GSLB_STATE_CANCELED);
                }
            }

            urlRecords.clear();
        }
    }

    /**
     * Each URL is removed under its own lock acquisition, so queries may run between removals in a
     * long list.
     */
    public void removePullUrls(List<String> pullUrls) {
        if (pullUrls == null) {
            logger.debugDetail("removePullUrls, urls is null");
            return;
        }

        for (String url : pullUrls) {
            logger.debug("remove pull url:" + url);
            synchronized (urlRecords) {
                List<UrlRecord> urlList = urlRecords.remove(url);
                if (urlList == null) {
                    logger.debug("no such url in the queue:" + url);
                } else {
                    for (UrlRecord record : urlList) {
                        // Both network records are canceled, so a fetch in flight for either one
                        // drops its response.
                        record.setState(GSLB_STATE_CANCELED);
                    }
                    logger.debug("removed pull url:" + url);
                }
            }
        }

    }
}
