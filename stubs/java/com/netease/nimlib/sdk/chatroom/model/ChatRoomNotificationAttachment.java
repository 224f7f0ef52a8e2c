/* Stand-in for the NetEase IM SDK (not served in a usable version): see com.netease.nimlib.sdk.NIMClient. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

public class ChatRoomNotificationAttachment extends NotificationAttachment {
    private final String operatorNick;

    public ChatRoomNotificationAttachment(NotificationType type, String operatorNick) {
        super(type);
        this.operatorNick = operatorNick;
    }

    public String getOperatorNick() {
        return operatorNick;
    }
}
