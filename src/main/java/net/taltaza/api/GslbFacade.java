/*
 * Static public entry points that forward to the GslbService singleton. The two query methods wrap
 * the caller's callback, convert internal GslbResult entries into GslbNode objects before
 * delivery, and pass null when there is nothing to report. They return the service's token, which
 * cancelQuery accepts. init only stores the application context in AppContextProvider.
 */
package net.taltaza.api;

import android.content.Context;

import gslb.client.GslbListCallback;
import gslb.client.GslbQueryResult;
import gslb.client.GslbResult;
import gslb.client.GslbResultCallback;
import gslb.client.GslbService;

import net.taltaza.core.util.AppContextProvider;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GslbFacade {
	public static void setGslbRequestUrl(String url) {
		GslbService.getInstance().setGslbRequestUrl(url);
	}

	public static void addPullUrls(List<String> urls) {
		GslbService.getInstance().addPullUrls(urls);
	}

	public static void removeAllPullUrls() {
		GslbService.getInstance().removeAllPullUrls();
	}

	public static void removePullUrls(List<String> urls) {
		GslbService.getInstance().removePullUrls(urls);
	}

	public static Object queryDetailResult(final String key, final DetailResultCallback callback) {
		return GslbService.getInstance().queryDetailResult(key, new GslbResultCallback() {
			@Override
			public void onResult(String key, GslbQueryResult queryResult) {
				// A non-null but empty results list still yields a QueryDetailResult with no
				// nodes, while queryResult maps an empty list to null.
				if (null != queryResult && null != queryResult.results) {
					QueryDetailResult result = new QueryDetailResult();

					result.nodes = new LinkedList<GslbNode>();
					for (GslbResult r : queryResult.results) {
						GslbNode node = new GslbNode();

						node.url = r.url;
						node.cndType = r.cndType;
						node.priority = r.priority;
						node.weight = r.weight;

						result.nodes.add(node);
					}

					result.priority = queryResult.priority;
					result.weight = queryResult.weight;
					// Derived from the internal timestamps, for example start 1000 and end 1350
					// give 350, in whatever unit the service records.
					result.elapsedTime = queryResult.endTime - queryResult.startTime;
					result.expireTime = queryResult.expireTime;
					result.fromCache = queryResult.fromCache;
					result.retryCount = queryResult.retryCount;
					// The exception is copied even on this non-null path, so error may be set
					// while nodes are present.
					result.error = queryResult.exception;
					result.trace = queryResult.trace;

					callback.onResult(key, result);
				}
				else {
					callback.onResult(key, null);
				}
			}
		});
	}

	public static void setResultValidity(int resultValidity) {
		GslbService.getInstance().setResultValidity(resultValidity);
	}

	public static Object queryResult(final String key, final NodeListCallback callback) {
		return GslbService.getInstance().queryResult(key, new GslbListCallback() {
			@Override
			public void onResult(String key, List<GslbResult> result) {
				if (null != result && !result.isEmpty()) {
					List<GslbNode> nodes = new LinkedList<GslbNode>();
					for (GslbResult r : result) {
						// Only url and cndType are copied, so in this list form priority and
						// weight stay 0.
						GslbNode node = new GslbNode();

						node.url = r.url;
						node.cndType = r.cndType;

						nodes.add(node);
					}
					callback.onResult(key, nodes);
				}
				else {
					callback.onResult(key, null);
				}
			}
		});
	}

	public static void cancelQuery(Object token) {
		GslbService.getInstance().cancelQuery(token);
	}

	public static void refresh() {
		GslbService.getInstance().refresh();
	}

	/**
	 * InstallationId later reads this context back through AppContextProvider.getContext.
	 */
	public static void init(Context context) {
		AppContextProvider.setContext(context);
	}

	public static Map<String, QueryState> queryState() {
		return GslbService.getInstance().getAllResults();
	}
}
