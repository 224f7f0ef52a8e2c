/*
 * Holds a user's id, avatar string, phone, nickname and two flags, isExamine and canChange, each
 * with a getter and setter.
 */
package com.privebex.zhibao.bean;

public class UserInfo {
    private long id ;
    private String headImg;
    private String phone;
    private String nickName;
    /**
     * The accessors for isExamine are isExamine() and setExamine(boolean).
     */
    private boolean  isExamine;

    public String getHeadImg() {
        return headImg;
    }

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isCanChange() {
        return canChange;
    }

    public boolean isExamine() {
        return isExamine;
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public void setExamine(boolean examine) {
        isExamine = examine;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * canChange is declared after the accessors that use it, which Java allows for fields; it
     * reads false until set.
     */
    private boolean canChange;


}
