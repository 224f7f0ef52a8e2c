package com.privebex.zhibao.customAttachment;

import com.privebex.zhibao.bean.XianbaoBean;

/**
 * Body of a custom chat-room message. type: 0 tip added/changed (tipInfo), 1 like total
 * (recommendCount), 3 broadcast ended, 4 start playing, 5 a like (likeNum), 6 a follow (nickName),
 * 7 watcher count (watchedCount).
 */
public class CustomModel {

    private int type;

    private long likeNum;

    private long recommendCount;

    private int watchedCount;

    private String nickName;

    private TipInfoDTO tipInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(long likeNum) {
        this.likeNum = likeNum;
    }

    public long getRecommendCount() {
        return recommendCount;
    }

    public int getWatchedCount() {
        return watchedCount;
    }

    public String getNickName() {
        return nickName;
    }

    public TipInfoDTO getTipInfo() {
        return tipInfo;
    }

    /** The tip a type-0 message adds, changes or (measuredState -3) removes: a strip item. */
    public static class TipInfoDTO extends XianbaoBean.ListDTO {
    }
}
