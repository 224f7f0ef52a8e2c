package com.privebex.zhibao.customAttachment;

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

    public static class TipInfoDTO {

        private Integer id;

        private String title;

        private String titleImg;

        private Integer measuredState;

        public Integer getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public Integer getMeasuredState() {
            return measuredState;
        }
    }
}
