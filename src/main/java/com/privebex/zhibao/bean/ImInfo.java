/*
 * Holds an accid string and a token as a pair, each with a getter and setter.
 */
package com.privebex.zhibao.bean;

public class ImInfo {

    private String accid;

    private String token;

    public String getAccid() {
        return accid;
    }

    public String getToken() {
        return token;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
