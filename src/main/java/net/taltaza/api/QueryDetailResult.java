/*
 * Public snapshot of one detailed query, built by GslbFacade; elapsedTime is end time minus start
 * time.
 */
package net.taltaza.api;

import lib.trace.QueryTrace;

import java.util.List;

public class QueryDetailResult {
	public List<GslbNode> nodes;
	public int priority = 0;
	public long weight = 0;
	public long elapsedTime = 0;
	public long expireTime = 0;
	public boolean fromCache = false;
	public long retryCount = 0;
	public Exception error = null;
	public QueryTrace trace = null;
}
