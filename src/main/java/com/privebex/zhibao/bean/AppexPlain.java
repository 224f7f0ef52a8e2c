/*
 * Plain data holder for an app explanation entry: a type code, an app type, a title, content text,
 * a contact string and several on/off switches, each read and written through a getter and setter
 * pair.
 */
package com.privebex.zhibao.bean;

public class AppexPlain {
    /**
     * The Integer codes are boxed, so an unset value reads as null, not 0.
     */
    private Integer appExplainType;

    private Integer appType;

    /**
     * The Boolean fields here are boxed and start as null, so unboxing one that was never set, as
     * in if (getBroadCastEnable()), throws NullPointerException.
     */
    private Boolean broadCastEnable;

    private String contactCustomerServiceSrc;

    private String content;

    private Boolean onState;

    private Boolean remindEnable;

    private String title;

    private Boolean weChatEnable;

    public Integer getAppExplainType() {
        return appExplainType;
    }

    public Integer getAppType() {
        return appType;
    }

    public Boolean getBroadCastEnable() {
        return broadCastEnable;
    }

    public String getContactCustomerServiceSrc() {
        return contactCustomerServiceSrc;
    }

    public String getContent() {
        return content;
    }

    public Boolean getOnState() {
        return onState;
    }

    public Boolean getRemindEnable() {
        return remindEnable;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getWeChatEnable() {
        return weChatEnable;
    }

    public void setAppExplainType(Integer appExplainType) {
        this.appExplainType = appExplainType;
    }

    public void setAppType(Integer appType) {
        this.appType = appType;
    }

    public void setBroadCastEnable(Boolean broadCastEnable) {
        this.broadCastEnable = broadCastEnable;
    }

    public void setContactCustomerServiceSrc(String contactCustomerServiceSrc) {
        this.contactCustomerServiceSrc = contactCustomerServiceSrc;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOnState(Boolean onState) {
        this.onState = onState;
    }

    public void setRemindEnable(Boolean remindEnable) {
        this.remindEnable = remindEnable;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeChatEnable(Boolean weChatEnable) {
        this.weChatEnable = weChatEnable;
    }
}
