/*
 * Carries the same login values as LoginBean plus a unid string, each with a getter and setter.
 */
package com.privebex.zhibao.bean;

public class WechatLoginBean {

    private String checkcode;
    private String machineCode;
    /**
     * Unlike in LoginBean, phone and sourceType here are boxed Long and Integer. They can
     * therefore stay null when not provided, and unboxing one that was never set throws
     * NullPointerException.
     */
    private Long phone;
    private String publishid;
    private String imei;
    private Integer sourceType;
    /**
     * unid has a getter and setter like the other fields; nothing in this class checks it or any
     * other value.
     */
    private String unid;
    private String shareCode;

    public String getCheckcode() {
        return checkcode;
    }

    public String getImei() {
        return imei;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public Long getPhone() {
        return phone;
    }

    public String getPublishid() {
        return publishid;
    }

    public String getShareCode() {
        return shareCode;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public String getUnid() {
        return unid;
    }

    public void setCheckcode(String checkcode) {
        this.checkcode = checkcode;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public void setPhone(Long phone) {
        this.phone = phone;
    }

    public void setPublishid(String publishid) {
        this.publishid = publishid;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public void setUnid(String unid) {
        this.unid = unid;
    }
}
