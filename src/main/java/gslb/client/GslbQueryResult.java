package gslb.client;

import org.json.JSONObject;

import java.util.List;

import lib.trace.QueryTrace;

/**
 * The detail of one query: the nodes found for the URL with the timings of the lookup, as
 * DetailQueryTask fills them. The ranking and cache fields keep their defaults.
 */
public class GslbQueryResult {
    public String url;
    public List<GslbResult> results;
    public int responseCode;
    public long startTime;
    public long gslbStartTime;
    public long endTime;
    public long requestTime;
    public long responseTime;
    public boolean sortedByLatency;
    public long pingStartTime;
    public long pingEndTime;
    public Exception exception;
    public JSONObject responseJson;

    public int priority = 0;
    public long weight = 0;
    public long expireTime = 0;
    public boolean fromCache = false;
    public long retryCount = 0;
    public QueryTrace trace = null;
}
