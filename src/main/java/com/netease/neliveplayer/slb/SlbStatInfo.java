/*
 * Holds one request's statistics in public fields that other code sets. toString prints every
 * field under the label NEGslbStatInfo, with requestId in single quotes and the numbers as plain
 * integers.
 */
package com.netease.neliveplayer.slb;

public class SlbStatInfo
{
    public String requestId;

    public long userRequestTime;

    public long httpStartTime;

    public long httpEndTime;

    public int localSortEnable;

    public long localSortEndTime;

    public int httpStatusCode;

    public int errorCode;

    public int resultDiffFromServer;

    @Override
    public String toString() {
        return "NEGslbStatInfo{" +
                "requestID='" + requestId + '\'' +
                ", userRequestTime=" + userRequestTime +
                ", httpStartTime=" + httpStartTime +
                ", httpEndTime=" + httpEndTime +
                ", localSortEnable=" + localSortEnable +
                ", localSortEndTime=" + localSortEndTime +
                ", httpStatusCode=" + httpStatusCode +
                ", errorCode=" + errorCode +
                ", resultDiffFromServer=" + resultDiffFromServer +
                '}';
    }
}
