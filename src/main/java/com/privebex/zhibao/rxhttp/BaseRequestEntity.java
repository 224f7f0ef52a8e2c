/*
 * Holds a request payload of type T next to a HeaderEntity header; both fields stay null until
 * they are set.
 */
package com.privebex.zhibao.rxhttp;

public class BaseRequestEntity<T> {

    private T data;
    private HeaderEntity header;

    public T getData() {
        return data;
    }

    public HeaderEntity getHeader() {
        return header;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setHeader(HeaderEntity header) {
        this.header = header;
    }
}
