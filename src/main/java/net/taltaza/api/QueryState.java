package net.taltaza.api;

/**
 * Values of the map from GslbFacade.queryState, one per key string.
 */
public enum QueryState {
	WAITING, RUNNING, COMPLETED
	//WAITING:查询未开始
	//RUNNING:查询进行中
	//COMPLETED:查询已完成
}
