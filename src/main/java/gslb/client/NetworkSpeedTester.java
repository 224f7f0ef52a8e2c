/*
 * Measures how long a TCP connect to each URL's host takes, as a rough network speed check. A
 * lazily created singleton owns a fixed pool of four threads. testSpeeds submits one SpeedTestTask
 * per URL, then blocks on each future in turn and collects milliseconds per URL. Results are
 * capped at the timeout, and a failed task reports the timeout itself, so unreachable hosts rank
 * like the slowest ones.
 */
package gslb.client;

import android.os.SystemClock;

import net.taltaza.core.util.TaggedLogger;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class NetworkSpeedTester {
	public static final TaggedLogger LOG = TaggedLogger.of("NetworkSpeedTester");

	public static volatile NetworkSpeedTester instance = null;
	public ExecutorService executor = null;

	public NetworkSpeedTester() {
		LOG.debug("constructor");

		executor = Executors.newFixedThreadPool(4);
	}

	public static NetworkSpeedTester getInstance() {
		if (instance == null) {
			// Double-checked locking on the volatile field, using the GslbService class object as
			// the lock.
			synchronized (GslbService.class) {
				if (instance == null) {
					instance = new NetworkSpeedTester();
				}
			}
		}
		return instance;
	}

	public Map<String, Integer> testSpeeds(List<String> urlList, int timeout) {
		Map<String, Future<Integer>> futureMap = new HashMap<String, Future<Integer>>();

		// 提交测速任务
		for (String url : urlList) {
			Callable<Integer> task = new SpeedTestTask(url, timeout);
			Future<Integer> future = executor.submit(task);

			// A duplicate URL overwrites its earlier future in the map, so each URL gets one
			// result even though every submitted task still runs.
			futureMap.put(url, future);
		}

		// 遍历返回结果map
		Map<String, Integer> resultMap = new HashMap<String, Integer>();
		for (Map.Entry<String, Future<Integer>> entry : futureMap.entrySet()) {
			// Starts at timeout, so a failed or interrupted task counts as the slowest possible
			// result.
			Integer rspTime = timeout;
			try {
				// get() has no limit of its own; the wait is bounded by the socket connect timeout
				// inside the task.
				rspTime = entry.getValue().get();
			}
			catch (Exception e) {
				LOG.debugDetail("exception:" + e);
				e.printStackTrace();
			}

			resultMap.put(entry.getKey(), rspTime);
		}

		return resultMap;
	}

	public static class SpeedTestTask implements Callable<Integer> {
		public final String url;
		public final int timeout;

		public SpeedTestTask(String url, int timeout) {
			this.url = url;
			this.timeout = timeout;
		}

		@Override
		public Integer call() throws Exception {
			LOG.debug("(" + Integer.toHexString(hashCode()) + ") network speed test:" + url);

			int rspTime = timeout;
			URL urlObj = new URL(url);
			String protocol = urlObj.getProtocol();
			// rtmp连接1935端口，其余连接80端口
			InetSocketAddress remote;
			// Only rtmp uses 1935; every other scheme, https included, is probed on port 80.
			if ("rtmp".equals(protocol))
				remote = new InetSocketAddress(urlObj.getHost(), 1935);
			else
				remote = new InetSocketAddress(urlObj.getHost(), 80);

			try (Socket socket = new Socket()) {
				long start = SystemClock.elapsedRealtime();
				// A failed or timed-out connect throws out of call, and the caller's get then
				// reports it; in java.net.Socket a timeout of 0 means wait without limit.
				socket.connect(remote, rspTime);
				if (socket.isConnected()) {
					rspTime = (int)(SystemClock.elapsedRealtime() - start);
				}
			}

			// Clamp, for example a connect measured at 120 ms with timeout 100 returns 100.
			if (rspTime > timeout) {
				rspTime = timeout;
			}
			LOG.debug("(" + Integer.toHexString(hashCode()) + ") result:" + rspTime);
			return rspTime;
		}
	}
}
