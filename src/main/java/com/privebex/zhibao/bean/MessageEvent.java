/*
 * General-purpose message object carrying two strings, three ints and an arbitrary object payload,
 * filled through setters or the single-int constructor.
 */
package com.privebex.zhibao.bean;

public class MessageEvent {

    private String string1;
    private String string2;
    private int netWorkState;
    private int argl;
    private int arg2;
    private Object obj;

    public int getArg2() {
        return arg2;
    }

    public int getArgl() {
        return argl;
    }

    /**
     * Returns netWorkState, the same value as getNetWorkState; there is no separate message field
     * behind it.
     */
    public int getMessage() {
        return netWorkState;
    }

    public int getNetWorkState() {
        return netWorkState;
    }

    public Object getObj() {
        return obj;
    }

    public String getString1() {
        return string1;
    }

    public String getString2() {
        return string2;
    }

    public void setArg2(int arg2) {
        this.arg2 = arg2;
    }

    public void setArgl(int argl) {
        this.argl = argl;
    }

    public void setNetWorkState(int netWorkState) {
        this.netWorkState = netWorkState;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public void setString1(String string1) {
        this.string1 = string1;
    }

    public void setString2(String string2) {
        this.string2 = string2;
    }

    /**
     * Sets only netWorkState; every other field keeps its default, null for the strings and obj,
     * and 0 for the ints.
     */
    public MessageEvent(int netWorkState) {
        this.netWorkState = netWorkState;
    }

    public MessageEvent() {
    }
}
