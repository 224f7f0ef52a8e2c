/* Stand-in for the NetEase IM SDK (not served in a usable version): see com.netease.nimlib.sdk.NIMClient. */
package com.netease.nimlib.sdk.chatroom.model;

public class EnterChatRoomResultData {
    private final String roomId;

    public EnterChatRoomResultData(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }
}
