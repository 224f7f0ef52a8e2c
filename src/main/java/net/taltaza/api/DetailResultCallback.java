/*
 * Receives the converted detail result from GslbFacade.queryDetailResult for a key.
 */
package net.taltaza.api;

public interface DetailResultCallback {
	/*
	 * queryDetailResult查询回调，提供详细返回信息
	 * key为请求的key
	 * result为null，表示无可用节点
	 */
	public void onResult(String key, QueryDetailResult result);
}
