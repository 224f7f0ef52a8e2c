/*
 * Holds one CustomModel as order and turns it into JSON with Gson; CustomAttachmentParser does the
 * reverse for incoming messages.
 */
package com.privebex.zhibao.customAttachment;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A custom chat-room message: its CustomModel travels as JSON.
 */
public class CustomMes implements MsgAttachment {

    private CustomModel order;

    public CustomModel getOrder() {
        return order;
    }

    public void setOrder(CustomModel order) {
        this.order = order;
    }

    /**
     * The send flag is ignored, so the JSON is the same either way.
     */
    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(order);
    }
}
