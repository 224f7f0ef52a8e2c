package com.privebex.zhibao.ui.zhibo;

/**
 * What the live room's view model asks of its screen.
 */
public interface LivePreter {

    /** Enters the chat room, as a guest or as the logged-in user. */
    void enterRoom(Boolean isGuest);

    /** Starts (or restarts) the stream. */
    void startPlay();

    void guanzhu();

    void isguanzhu(Boolean isguanzhu);
}
