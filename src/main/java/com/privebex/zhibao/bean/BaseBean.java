package com.privebex.zhibao.bean;

/**
 * Every response of the backend: {code, msg, data}. 200 is success; the other codes are read by
 * BaseObserver and the screens.
 */
public class BaseBean<T> {

    private int code;

    private String msg;

    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(T data) {
        this.data = data;
    }
}
