/* Stand-in for the NetEase IM SDK (not served in a usable version): see com.netease.nimlib.sdk.NIMClient. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

/** A chat-room message: text keeps its words in the content, other types their data in the attach string. */
public class ChatRoomMessage implements Serializable {
    private final String sessionId;
    private final MsgTypeEnum msgType;
    private final String content;
    private final String attachStr;
    private final MsgAttachment attachment;
    private final ChatRoomMessageExtension extension;

    public ChatRoomMessage(String sessionId, MsgTypeEnum msgType, String content, String attachStr,
                           MsgAttachment attachment, ChatRoomMessageExtension extension) {
        this.sessionId = sessionId;
        this.msgType = msgType;
        this.content = content;
        this.attachStr = attachStr;
        this.attachment = attachment;
        this.extension = extension;
    }

    public SessionTypeEnum getSessionType() {
        return SessionTypeEnum.ChatRoom;
    }

    public String getSessionId() {
        return sessionId;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public String getContent() {
        return content;
    }

    public String getAttachStr() {
        return attachStr;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return extension;
    }
}
