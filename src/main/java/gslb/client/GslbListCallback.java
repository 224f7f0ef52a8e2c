/*
 * Callback that receives the result list for a queried key, as passed to queryResult.
 */
package gslb.client;

import java.util.List;

public interface GslbListCallback {
	/*
	 * queryResult查询回调
	 * key为请求的key
	 */
	public void onResult(String key, List<GslbResult> result);
}
