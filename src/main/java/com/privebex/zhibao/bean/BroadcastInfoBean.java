/*
 * Data holder for one broadcast record: a record id, a chat room id, a notice text, a pull URL and
 * two counters, with a getter and setter for each.
 */
package com.privebex.zhibao.bean;

public class BroadcastInfoBean {

    /**
     * The ids are boxed and may be null, while recommendCount and watchedCount are primitive ints
     * that read 0 when never set.
     */
    private Integer broadCastRecordId;

    private Integer chatRoomId;

    private String notice;

    private String pullUrl;

    private int recommendCount;

    private int watchedCount;

    public Integer getBroadCastRecordId() {
        return broadCastRecordId;
    }

    public Integer getChatRoomId() {
        return chatRoomId;
    }

    public String getNotice() {
        return notice;
    }

    public String getPullUrl() {
        return pullUrl;
    }

    public int getRecommendCount() {
        return recommendCount;
    }

    public int getWatchedCount() {
        return watchedCount;
    }

    public void setBroadCastRecordId(Integer broadCastRecordId) {
        this.broadCastRecordId = broadCastRecordId;
    }

    public void setChatRoomId(Integer chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    public void setWatchedCount(int watchedCount) {
        this.watchedCount = watchedCount;
    }
}
