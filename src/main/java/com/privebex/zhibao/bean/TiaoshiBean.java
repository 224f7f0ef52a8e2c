package com.privebex.zhibao.bean;

/**
 * One entry of the debug environment list.
 */
public class TiaoshiBean {

    private String title;

    public TiaoshiBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
