/*
 * Answers a list query for one URL on the work handler thread: it registers the URL with
 * GslbService when needed, takes the record for the queried network, waits up to three seconds for
 * a finished, failed or canceled state, and posts the ranked addresses to the listener on the main
 * thread. When no finished result with details exists, the listener gets one bare result for the
 * URL. The record's lock is held while waiting and copying, and released before the callback is
 * posted.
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

class QueryTask implements Runnable {

    QueryTask(GslbService service, String url, GslbListCallback listener, NetworkType networkType) {
        this.service = service;
        this.url = url;
        this.listener = listener;
        this.networkType = networkType;
    }

    @Override
    public void run() {
        UrlRecord record;
        // Registration and lookup share one hold on the URL map, so a removal cannot slip between
        // them.
        synchronized (getUrlRecords(service)) {
            // If not exist, add to scheduler
            if (!getUrlRecords(service).containsKey(url)) {
                service.addPullUrls(Collections.singletonList(url));
            }

            List<UrlRecord> urlList = getUrlRecords(service).get(url);
            // Missing when addPullUrl rejected the URL, for instance because the network became
            // unusable after queuing; the listener then receives null.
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

            // The list stores Wi-Fi at 0 and cellular at 1, matching the network codes.
            record = urlList.get(networkType.getCode());
        }

        // A failed record is re-fetched so the wait below can return a fresh result.
        if (getStateOf(record) == GSLB_STATE_FAILED) {
            scheduleFetchFor(service, record, networkType);
        }

        // Condition.await inside the wait releases every hold of this reentrant lock, so the fetch
        // thread can still set the state.
        getLock(record).lock();
        int state = awaitStateOf(record, GSLB_STATE_COMPLETE, 3000);

        getLogger().debug(record.toString());

        LinkedList<GslbResult> results = new LinkedList<GslbResult>();

        // FINISH alone is not enough: a body that failed JSON parsing leaves FINISH with no
        // details, which falls back to the bare URL.
        if ((state == GSLB_STATE_FINISH) && (getPullUrlDetails(record).size() > 0)) {
            for (GslbResult detail : getPullUrlDetails(record).values()) {
                results.add(detail.clone());
            }
        } else {
            GslbResult gslbResult = new GslbResult(url);
            results.add(gslbResult);
        }

        getLogger().debug("queryResult:" + record);
        getLock(record).unlock();
        // The clones are handed over only after unlocking, always on the main looper.
        getMainHandler(service).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(url, results);
            }
        });
    }

    private final GslbService service;
    private final String url;
    private final GslbListCallback listener;
    private final GslbService.NetworkType networkType;
}
