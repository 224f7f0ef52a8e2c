package com.privebex.zhibao.ui.zhibo.livebase;

/**
 * One line of the live-room chat. type 1: a member's words (nick: content); type 2: a notice.
 */
public class VoiceRoomMessage {
    public int type;
    public String content;
    public String nick;

    public VoiceRoomMessage(int type, String content, String nick) {
        this.type = type;
        this.content = content;
        this.nick = nick;
    }

    public interface MessageTextBuilder {
        String musicEvent(String name, boolean pause);

        String roomEvent(String name, boolean enter);
    }
}
