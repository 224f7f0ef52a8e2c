/*
 * Part of the NetEase IM stand-in (see NIMClient): the chat rooms this process has entered, with
 * their members' traffic. receive() is how a message from another member arrives; mute() is the
 * room manager's switch that makes this member's sends fail with 13004.
 */
package com.netease.nimlib.sdk.chatroom;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessageExtension;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChatRooms {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, String> entered = new HashMap<>();
    private static final Map<String, Integer> enterErrors = new HashMap<>();
    private static final List<String> muted = new ArrayList<>();
    private static final List<ChatRoomMessage> sent = new CopyOnWriteArrayList<>();
    private static final List<Observer<List<ChatRoomMessage>>> messageObservers = new CopyOnWriteArrayList<>();
    private static final List<Observer<ChatRoomStatusChangeData>> statusObservers = new CopyOnWriteArrayList<>();

    private ChatRooms() {
    }

    /**
     * Unlike the real SDK, which enters a room only after its server answers, this succeeds at
     * once for any room id. It records the nick and clears any earlier enter error, then posts
     * LOGINED and this member's own member-in notice on the main thread.
     */
    public static InvocationFuture<EnterChatRoomResultData> enter(String roomId, String nick) {
        entered.put(roomId, nick);
        enterErrors.remove(roomId);
        ChatRoomStatusChangeData change = new ChatRoomStatusChangeData(roomId, StatusCode.LOGINED);
        MAIN.post(() -> {
            for (Observer<ChatRoomStatusChangeData> o : statusObservers) {
                o.onEvent(change);
            }
            deliver(new ChatRoomMessage(roomId, MsgTypeEnum.notification, null, null,
                    new ChatRoomNotificationAttachment(NotificationType.ChatRoomMemberIn, nick), null));
        });
        return InvocationFuture.success(new EnterChatRoomResultData(roomId));
    }

    public static InvocationFuture<EnterChatRoomResultData> enterFailed(String roomId, int code) {
        enterErrors.put(roomId, code);
        ChatRoomStatusChangeData change = new ChatRoomStatusChangeData(roomId, StatusCode.UNLOGIN);
        MAIN.post(() -> {
            for (Observer<ChatRoomStatusChangeData> o : statusObservers) {
                o.onEvent(change);
            }
        });
        return InvocationFuture.failed(code);
    }

    public static void exit(String roomId) {
        entered.remove(roomId);
    }

    public static int enterErrorCode(String roomId) {
        Integer code = enterErrors.get(roomId);
        return code == null ? 0 : code;
    }

    /**
     * Nothing goes over the network here. The result depends only on whether the room was entered
     * (13002 if not) and on the local mute switch (13004), and a message that succeeds is only
     * kept for sentMessages().
     */
    public static InvocationFuture<Void> send(ChatRoomMessage message) {
        if (!entered.containsKey(message.getSessionId())) {
            return InvocationFuture.failed(13002);
        }
        if (muted.contains(message.getSessionId())) {
            return InvocationFuture.failed(13004);
        }
        sent.add(message);
        return InvocationFuture.success(null);
    }

    public static void observeMessages(Observer<List<ChatRoomMessage>> observer, boolean register) {
        if (register) {
            messageObservers.add(observer);
        } else {
            messageObservers.remove(observer);
        }
    }

    public static void observeStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        if (register) {
            statusObservers.add(observer);
        } else {
            statusObservers.remove(observer);
        }
    }

    private static void deliver(ChatRoomMessage message) {
        List<ChatRoomMessage> batch = Collections.singletonList(message);
        for (Observer<List<ChatRoomMessage>> o : messageObservers) {
            o.onEvent(batch);
        }
    }

    /** The messages this member sent, oldest first, as the other members of the room receive them. */
    public static List<ChatRoomMessage> sentMessages() {
        return new ArrayList<>(sent);
    }

    public static boolean isEntered(String roomId) {
        return entered.containsKey(roomId);
    }

    public static void mute(String roomId, boolean mute) {
        muted.remove(roomId);
        if (mute) {
            muted.add(roomId);
        }
    }

    /** Another member entering a room this process is in: the room's member-in notification. */
    public static void memberEntered(String roomId, String nick) {
        if (entered.containsKey(roomId)) {
            ChatRoomMessage message = new ChatRoomMessage(roomId, MsgTypeEnum.notification, null, null,
                    new ChatRoomNotificationAttachment(NotificationType.ChatRoomMemberIn, nick), null);
            MAIN.post(() -> deliver(message));
        }
    }

    /**
     * A message from another member of a room this process is in. Text carries its words as its
     * content; a custom message carries its attachment JSON, parsed by the registered parser.
     */
    public static void receive(String roomId, String senderNick, MsgTypeEnum type, String body) {
        if (!entered.containsKey(roomId)) {
            return;
        }
        boolean text = type == MsgTypeEnum.text;
        String attachStr = text ? null : body;
        MsgAttachment attachment = null;
        if (type == MsgTypeEnum.custom && NIMClient.getAttachmentParser() != null) {
            attachment = NIMClient.getAttachmentParser().parse(attachStr);
        }
        ChatRoomMessage message = new ChatRoomMessage(roomId, type, text ? body : null, attachStr, attachment,
                new ChatRoomMessageExtension(senderNick));
        MAIN.post(() -> deliver(message));
    }
}
