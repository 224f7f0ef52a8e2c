/*
 * Holds a title, a tag and an integer rule as public fields, which can be read directly or through
 * the accessors.
 */
package com.privebex.zhibao.bean;

public class JumpBean {
    public String title;
    public String tag;
    public int rule;

    public JumpBean() {
    }

    public int getRule() {
        return rule;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setRule(int rule) {
        this.rule = rule;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Fills all three fields at once; the no-arg constructor instead leaves rule at 0 and both
     * strings null.
     */
    public JumpBean(String title, String tag, int rule) {
        this.title = title;
        this.tag = tag;
        this.rule = rule;
    }
}
