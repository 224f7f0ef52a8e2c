/*
 * Receives nodes from GslbFacade.queryResult; they carry url and cndType, with priority and weight
 * left at 0.
 */
package net.taltaza.api;

import java.util.List;

public interface NodeListCallback {
	/*
	 * queryResult查询回调
	 * key为请求的key
	 * result为null，表示无可用节点
	 */
	public void onResult(String key, List<GslbNode> result);
}
