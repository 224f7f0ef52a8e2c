/*
 * Holds the install payload that MainActivity parses from the OpenInstall JSON with fastjson and
 * saves once through PrefStore. fastjson matches JSON keys to these getters and setters, so
 * renaming them changes which keys are read.
 */
package com.privebex.zhibao.ui.mainac;

/**
 * 传输数据结构体
 */
public class OpenInstallBean {

    /**
     * Keys missing from the JSON leave the numeric fields at 0 and the strings at null.
     */
    private String shareCode;
    private int accessSource;
    private int accessType;
    private int type;
    private String catPlatform;

    public int getAccessSource() {
        return accessSource;
    }

    public int getAccessType() {
        return accessType;
    }

    public String getCatPlatform() {
        return catPlatform;
    }

    public String getShareCode() {
        return shareCode;
    }

    public int getType() {
        return type;
    }

    public void setAccessSource(int accessSource) {
        this.accessSource = accessSource;
    }

    public void setAccessType(int accessType) {
        this.accessType = accessType;
    }

    public void setCatPlatform(String catPlatform) {
        this.catPlatform = catPlatform;
    }

    public void setShareCode(String shareCode) {
        this.shareCode = shareCode;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Used in MainActivity's debug log after parsing, with strings shown in single quotes.
     */
    @Override
    public String toString() {
        return "OpenInstallBean{" +
                "shareCode='" + shareCode + '\'' +
                ", accessSource=" + accessSource +
                ", accessType=" + accessType +
                ", type=" + type +
                ", catPlatform='" + catPlatform + '\'' +
                '}';
    }
}
