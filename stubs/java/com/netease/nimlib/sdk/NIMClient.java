/*
 * Stand-in for the NetEase IM SDK (not served in a usable version; the real one needs its cloud and
 * native libraries). A plain in-process IM: login with an account and token, status, chat rooms
 * entered as a logged-in member or in independent (guest) mode, sending, and observers of incoming
 * messages and online status, all answered on the main thread. Other members reach the room through
 * ChatRooms.receive, which parses custom attachments with the parser the app registered.
 */
package com.netease.nimlib.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRooms;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import java.util.List;

public final class NIMClient {
    private static StatusCode status = StatusCode.UNLOGIN;
    private static LoginInfo account;
    private static MsgAttachmentParser parser;
    private static boolean initialised;

    private NIMClient() {
    }

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        initialised = true;
        if (info != null) {
            SERVICES.login(info);
        }
    }

    public static void initSDK() {
        initialised = true;
    }

    public static StatusCode getStatus() {
        return status;
    }

    public static MsgAttachmentParser getAttachmentParser() {
        return parser;
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (!initialised) {
            throw new IllegalStateException("NIMClient.init has not been called");
        }
        return (T) SERVICES;
    }

    private static final Services SERVICES = new Services();

    private static final class Services implements AuthService, MsgService, ChatRoomService, ChatRoomServiceObserver {
        @Override
        public InvocationFuture<LoginInfo> login(LoginInfo info) {
            // Any non-empty account and token log in here with no check, unlike the SDK, whose
            // server verifies the token.
            if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
                status = StatusCode.PWD_ERROR;
                return InvocationFuture.failed(302);
            }
            account = info;
            status = StatusCode.LOGINED;
            return InvocationFuture.success(info);
        }

        @Override
        public void logout() {
            account = null;
            status = StatusCode.UNLOGIN;
        }

        @Override
        public void registerCustomAttachmentParser(MsgAttachmentParser attachmentParser) {
            parser = attachmentParser;
        }

        @Override
        public InvocationFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
            String nick;
            if (data.getIndependentModeCallback() != null) {
                List<String> links = data.getIndependentModeCallback().getChatRoomLinkAddresses(data.getRoomId(), data.getAccount());
                if (links == null || links.isEmpty()) {
                    return ChatRooms.enterFailed(data.getRoomId(), 415);
                }
                nick = data.getNick();
            } else if (status != StatusCode.LOGINED) {
                return ChatRooms.enterFailed(data.getRoomId(), 1000);
            } else {
                nick = TextUtils.isEmpty(data.getNick()) ? account.getAccount() : data.getNick();
            }
            return ChatRooms.enter(data.getRoomId(), nick);
        }

        @Override
        public void exitChatRoom(String roomId) {
            ChatRooms.exit(roomId);
        }

        @Override
        public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
            return ChatRooms.send(message);
        }

        @Override
        public int getEnterErrorCode(String roomId) {
            return ChatRooms.enterErrorCode(roomId);
        }

        @Override
        public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
            ChatRooms.observeMessages(observer, register);
        }

        @Override
        public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
            ChatRooms.observeStatus(observer, register);
        }
    }
}
