/* Stand-in for the Xiaomi push SDK's message (the SDK is not served). */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Holds only content, topic and alias; the Xiaomi SDK's message also carries an id, title,
 * description and extras.
 */
public class MiPushMessage implements Serializable {
    private String content;
    private String topic;
    private String alias;

    public MiPushMessage(String content, String topic, String alias) {
        this.content = content;
        this.topic = topic;
        this.alias = alias;
    }

    public String getContent() {
        return content;
    }

    public String getTopic() {
        return topic;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public String toString() {
        return "MiPushMessage{content=" + content + ", topic=" + topic + ", alias=" + alias + "}";
    }
}
