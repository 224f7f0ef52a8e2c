/*
 * Carries login values: checkcode, machine code, phone number, publishid, imei, source type and
 * share code, each with a getter and setter.
 */
package com.privebex.zhibao.bean;

public class LoginBean {

    private String checkcode;
    private String machineCode;
    /**
     * phone is a primitive long, so an unset number reads as 0, a leading zero is lost, and a plus
     * sign cannot be stored.
     */
    private long phone;
    private String publishid;
    private String imei;
    /**
     * sourceType is primitive and reads 0 when never set.
     */
    private int sourceType;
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

    public long getPhone() {
        return phone;
    }

    public String getPublishid() {
        return publishid;
    }

    public String getShareCode() {
        return shareCode;
    }

    public int getSourceType() {
        return sourceType;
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

    public void setPhone(long phone) {
        this.phone = phone;
    }

    public void setPublishid(String publishid) {
        this.publishid = publishid;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }
}
