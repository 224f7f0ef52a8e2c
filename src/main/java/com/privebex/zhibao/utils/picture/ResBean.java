package com.privebex.zhibao.utils.picture;

/**
 * The cloud storage's answer to an upload: the key the file was stored under.
 */
public class ResBean {

    private String key;

    private String hash;

    public String getKey() {
        return key;
    }

    public String getHash() {
        return hash;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
