/*
 * Callback that receives the detailed query result for a key, from queryDetailResult.
 */
package gslb.client;

public interface GslbResultCallback {
	/*
	 * queryDetailResult查询回调，提供详细返回信息
	 * key为请求的key
	 */
	public void onResult(String key, GslbQueryResult queryResult);
}
