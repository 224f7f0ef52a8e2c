/*
 * Answers a detail query for one URL on the work handler thread. It makes sure the URL is
 * registered with GslbService and picks that URL's record for the queried network. It then waits
 * up to three seconds for the record to reach a finished, failed or canceled state. It posts a
 * GslbQueryResult to the listener on the main thread, holding clones of the ranked addresses or a
 * bare entry for the URL, plus the record's timing, response code, exception and raw response
 * JSON. The record is read only while its lock is held, and the listener runs after the lock is
 * released.
 */
package gslb.client;

import static gslb.client.GslbService.GSLB_STATE_COMPLETE;
import static gslb.client.GslbService.GSLB_STATE_FAILED;
import static gslb.client.GslbService.GSLB_STATE_FINISH;
import static gslb.client.GslbService.getLogger;
import static gslb.client.GslbService.getMainHandler;
import static gslb.client.GslbService.getUrlRecords;
import static gslb.client.GslbService.scheduleFetchFor;
import static gslb.client.GslbService.UrlRecord.awaitStateOf;
import static gslb.client.GslbService.UrlRecord.getLock;
import static gslb.client.GslbService.UrlRecord.getPullUrlDetails;
import static gslb.client.GslbService.UrlRecord.getStateOf;

import gslb.client.GslbService.NetworkType;
import gslb.client.GslbService.UrlRecord;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

class DetailQueryTask implements Runnable {

    DetailQueryTask(GslbService service, String url, GslbResultCallback listener, NetworkType networkType) {
        this.service = service;
        this.url = url;
        this.listener = listener;
        this.networkType = networkType;
    }

    @Override
    public void run() {
        UrlRecord record;
        // The URL map stays locked across registering and looking up, so a concurrent
        // removePullUrls cannot drop the entry between the two steps.
        synchronized (getUrlRecords(service)) {
            // url只能单次添加，对于查询查询gslb结果接口，在此处自动添加
            if (!getUrlRecords(service).containsKey(url)) {
                service.addPullUrls(Collections.singletonList(url));
            }

            // The list can still be missing when addPullUrl skipped the URL, for example because
            // the network became unusable after this task was queued; the listener then gets null.
            List<UrlRecord> urlList = getUrlRecords(service).get(url);
            if (urlList == null) {
                getLogger().debugDetail("null list");
                getMainHandler(service).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(url, null);
                    }
                });
                return;
            }

            // Records are stored Wi-Fi first and cellular second, so the network code (0 or 1) is
            // the list index.
            record = urlList.get(networkType.getCode());
        }

        // A failed record is set back to PENDING and fetched again, so the wait below can return
        // the new result instead of the old failure.
        if (getStateOf(record) == GSLB_STATE_FAILED) {
            scheduleFetchFor(service, record, networkType);
        }

        final GslbQueryResult queryResult = new GslbQueryResult();
        // The lock is held across the wait; Condition.await releases every hold of this reentrant
        // lock, so the fetching thread can still change the state and signal.
        getLock(record).lock();
        // The mask is 4|16|8 = 28: RUNNING (2) gives 2 & 28 = 0 and keeps waiting, while FINISH
        // (4) returns at once; after 3000 ms the current state is returned whatever it is.
        int state = awaitStateOf(record, GSLB_STATE_COMPLETE, 3000);
        queryResult.results = new LinkedList<GslbResult>();

        // A finished record can still hold no details, for example when the response was not valid
        // JSON, so both conditions must hold before copying; otherwise a bare result for the
        // queried URL is returned.
        if ((state == GSLB_STATE_FINISH) && (getPullUrlDetails(record).size() > 0)) {
            for (GslbResult detail : getPullUrlDetails(record).values()) {
                queryResult.results.add(detail.clone());
            }
        } else {
            GslbResult gslbResult = new GslbResult(url);
            queryResult.results.add(gslbResult);
        }

        // These debug fields are copied under the same lock as the details, so they describe the
        // same fetch.
        queryResult.url = url;
        queryResult.responseCode = record.responseCode;
        queryResult.startTime = record.startTime;
        queryResult.gslbStartTime = record.gslbStartTime;
        queryResult.endTime = record.endTime;
        queryResult.requestTime = record.requestTime;
        queryResult.responseTime = record.responseTime;
        queryResult.sortedByLatency = record.sortedByLatency;
        queryResult.pingStartTime = record.pingStartTime;
        queryResult.pingEndTime = record.pingEndTime;
        queryResult.exception = record.exception;

        queryResult.responseJson = record.responseJson;

        getLogger().debug("queryDetailResult:" + record);
        getLock(record).unlock();
        getMainHandler(service).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(url, queryResult);
            }
        });
    }

    private final GslbService service;
    private final String url;
    private final GslbResultCallback listener;
    private final GslbService.NetworkType networkType;
}
