/* Stand-in for a NetEase live player SDK internal (the SDK is not served), written from the tree's callers. */
package com.netease.neliveplayer.slb;

import com.netease.neliveplayer.proxy.gslb.NEGslbServerModel;

import java.util.ArrayList;
import java.util.List;

/** The GSLB lookup of a play session: its servers, when valid, and its timings. */
public class GslbInfo {
    public Result result;
    public SlbStatInfo statInfo;

    public static class Result {
        public boolean valid;
        public List<NEGslbServerModel> servers = new ArrayList<>();
    }
}
