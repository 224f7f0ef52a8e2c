/*
 * Drives the live room end to end in Robolectric: the main screen's live tab starts LiveActivity,
 * which plays the stream and joins a chat room served by the shared BackendServer and the
 * ChatRooms helper. Tests act as a guest or a freshly registered member, inject chat and custom
 * messages, click the room's controls and read back adapter rows, labels, toasts and server
 * requests. Most checks go through TestProcess.waitFor because network replies and chat events
 * land later, and tests that change shared server state set it back.
 */
package com.privebex.zhibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.chatroom.ChatRooms;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.privebex.zhibao.bean.MessageEvent;
import com.privebex.zhibao.ui.login.login.LoginActivity;
import com.privebex.zhibao.ui.mainac.MainActivity;
import com.privebex.zhibao.ui.nativeWebView5.H5PageActivity;
import com.privebex.zhibao.ui.nativeWebView5.H5PageFragment;
import com.privebex.zhibao.ui.zhibo.LiveActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    /**
     * The server is shared by all tests; room is its chat room id as a string, the form the
     * ChatRooms calls take.
     */
    private final BackendServer server = TestProcess.server();
    private final String room = String.valueOf(server.chatRoomId);

    /**
     * "15" plus nine zero-padded random digits gives an 11-digit number, e.g. a draw of 123000
     * becomes 15000123000, so each logged-in test registers a new member.
     */
    private static String newPhone() {
        return "15" + String.format("%09d", (long) (Math.random() * 1_000_000_000L));
    }

    /**
     * peekNextStartedActivity waits without consuming the intent; getNextStartedActivity then
     * takes it, so the room is built from exactly what the tab started.
     */
    static ActivityController<LiveActivity> openRoom(MainActivity main) {
        main.binding.activityChooser2.performClick();
        TestProcess.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(LiveActivity.class, intent).setup();
    }

    /**
     * Set by loggedInRoom so a test can hand the room's result back to the main screen that opened
     * it.
     */
    private MainActivity main;
    private Intent liveIntent;

    /**
     * The server must report a live broadcast before the member logs in and the main screen is
     * built, otherwise the tab opens the not-live page; the room counts as ready once the chat
     * room is entered and roomStatus is 6.
     */
    private LiveActivity loggedInRoom() {
        server.live = true;
        TestProcess.startLoggedIn(newPhone());
        main = TestProcess.consentedMainScreen();
        main.binding.activityChooser2.performClick();
        TestProcess.waitFor(() -> Shadows.shadowOf(main).peekNextStartedActivity() != null);
        liveIntent = Shadows.shadowOf(main).getNextStartedActivity();
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, liveIntent).setup().get();
        TestProcess.waitFor(() -> ChatRooms.isEntered(room) && live.roomStatus == 6);
        return live;
    }

    /**
     * fromEnd 0 is the newest row: with 5 rows it reads index 4, and fromEnd 1 reads index 3.
     */
    private static String line(LiveActivity live, int fromEnd) {
        return live.msgAdapter.getItem(live.msgAdapter.getItemCount() - 1 - fromEnd).content;
    }

    /**
     * Delivers a custom message with the body as JSON from a fixed sender, then idles the main
     * looper so the room has handled it before the caller asserts.
     */
    private void custom(Map<String, Object> body) {
        ChatRooms.receive(room, "主播", MsgTypeEnum.custom, new Gson().toJson(body));
        ShadowLooper.idleMainLooper();
    }

    /**
     * A LinkedHashMap keeps type as the first key in the JSON; callers add the fields each type
     * needs.
     */
    private static Map<String, Object> type(int type) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("type", type);
        return body;
    }

    @Test
    public void theLiveTabOpensTheRoomWhereAGuestWatchesAndReadsTheNotice() {
        // Guest path: without a login the room plays and shows chat, but sending leads to the
        // login screen.
        server.live = true;
        MainActivity main = TestProcess.mainScreen();
        LiveActivity live = openRoom(main).get();
        // The player URL is built from the server's broadcast record id, and the first chat row is
        // the server's notice.
        assertEquals(server.url() + "/live/" + server.broadCastRecordId + ".flv", live.player.getUrl());
        TestProcess.waitFor(() -> ChatRooms.isEntered(room));
        TestProcess.waitFor(() -> live.msgAdapter.getItemCount() > 0);
        assertEquals(server.notice, live.msgAdapter.getItem(0).content);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("GET /broadcast/getchatroomaddress")));

        live.binding.baseAudioUi.tvSend.performClick();
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(live).getNextStartedActivity().getComponent().getClassName());

        // Leaving finishes with RESULT_CANCELED, and handing that result to the main screen makes
        // it fetch broadcast info again; calls marks the request count so only requests made after
        // the hand-off are searched.
        live.binding.baseAudioUi.ivLeaveRoom.performClick();
        assertTrue(live.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(live).getResultCode());
        int calls = server.requests.size();
        Shadows.shadowOf(main).receiveResult(live.getIntent(), Shadows.shadowOf(live).getResultCode(), Shadows.shadowOf(live).getResultIntent());
        TestProcess.waitFor(() -> server.requests.subList(calls, server.requests.size()).contains("GET /broadcast/getbroadcastinfo"));
    }

    @Test
    public void whenNothingIsLiveTheNotLivePageOpens() {
        // With nothing live, the tab swaps in the live fragment instead of starting an activity
        // and the mini window stays hidden; finally restores live for the other tests.
        server.live = false;
        try {
            MainActivity main = TestProcess.mainScreen();
            main.binding.activityChooser2.performClick();
            TestProcess.waitFor(() -> main.zhiboFragment != null && main.mContent == main.zhiboFragment);
            assertEquals(View.GONE, main.binding.windowXiaochuang.getVisibility());
        } finally {
            server.live = true;
        }
    }

    @Test
    public void aMemberChatsAndSeesTheLineTheServerLetThrough() {
        LiveActivity live = loggedInRoom();
        // The server masks part of this line with asterisks, so both the message sent to the room
        // and the newest row carry the masked text, not what was typed.
        live.binding.baseAudioUi.edtInputText.setText("你是傻瓜吗");
        live.binding.baseAudioUi.tvSend.performClick();
        TestProcess.waitFor(() -> !ChatRooms.sentMessages().isEmpty()
                && "你是**吗".equals(ChatRooms.sentMessages().get(ChatRooms.sentMessages().size() - 1).getContent()));
        TestProcess.waitFor(() -> "你是**吗".equals(line(live, 0)));

        // A text from another member shows with its sender as the row's nick, and a member
        // entering adds a row of its own.
        ChatRooms.receive(room, "小红", MsgTypeEnum.text, "大家好");
        TestProcess.waitFor(() -> "大家好".equals(line(live, 0)));
        assertEquals("小红", live.msgAdapter.getItem(live.msgAdapter.getItemCount() - 1).nick);

        ChatRooms.memberEntered(room, "小刚");
        TestProcess.waitFor(() -> "进入直播间".equals(line(live, 0)));

        // While the room mutes this member, sending shows the muted toast; unmuting afterwards
        // leaves the shared room usable for later tests.
        ChatRooms.mute(room, true);
        live.binding.baseAudioUi.edtInputText.setText("还能说话吗");
        live.binding.baseAudioUi.tvSend.performClick();
        TestProcess.waitFor(() -> ShadowToast.showedToast("您当前已被禁言，如有问题请联系客服"));
        ChatRooms.mute(room, false);
    }

    @Test
    public void aRefusedChatLoginIsToldToTheMember() {
        server.live = true;
        // With server.imTokens off and the current chat session logged out, opening the room ends
        // in a toast carrying the failure code 302.
        server.imTokens = false;
        try {
            TestProcess.startLoggedIn(newPhone());
            NIMClient.getService(AuthService.class).logout();
            openRoom(TestProcess.consentedMainScreen());
            TestProcess.waitFor(() -> ShadowToast.showedToast("聊天室登录失败：302"));
        } finally {
            server.imTokens = true;
        }
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnBadgeAndStatus() {
        LiveActivity live = loggedInRoom();
        // This sender's row gets the admin badge; the member's own reply right after it does not.
        ChatRooms.receive(room, "值报小助手", MsgTypeEnum.text, "今晚八点开抢");
        TestProcess.waitFor(() -> "今晚八点开抢".equals(line(live, 0)));
        live.binding.baseAudioUi.edtInputText.setText("收到");
        live.binding.baseAudioUi.tvSend.performClick();
        TestProcess.waitFor(() -> "收到".equals(line(live, 0)));
        int last = live.msgAdapter.getItemCount() - 1;
        // One holder bound to the badge row and then rebound to the member's row shows the badge
        // does not carry over when a row is recycled.
        RecyclerView.ViewHolder row = live.msgAdapter.onCreateViewHolder(live.binding.baseAudioUi.chatMessageList, 0);
        live.msgAdapter.onBindViewHolder(row, last - 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.tv_admin).getVisibility());
        live.msgAdapter.onBindViewHolder(row, last);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.tv_admin).getVisibility());

        live.binding.baseAudioUi.xianbaoMore.performClick();
        TestProcess.waitFor(() -> live.xianbaoMoreBeanArrayList.size() == 12);
        // The same check for the more-tips list: item 2 shows shice_tv, and rebinding the holder
        // to item 0 shows status_iv and hides shice_tv again.
        BaseViewHolder tip = live.xianbaoRightListAdapter.onCreateViewHolder(live.rightZhibaoList, 0);
        live.xianbaoRightListAdapter.convert(tip, live.xianbaoMoreBeanArrayList.get(2));
        assertEquals(View.VISIBLE, tip.getView(R.id.shice_tv).getVisibility());
        live.xianbaoRightListAdapter.convert(tip, live.xianbaoMoreBeanArrayList.get(0));
        assertEquals(View.VISIBLE, tip.getView(R.id.status_iv).getVisibility());
        assertEquals(View.INVISIBLE, tip.getView(R.id.shice_tv).getVisibility());
    }

    @Test
    public void customMessagesDriveTheRoom() {
        LiveActivity live = loggedInRoom();
        // Type 1 sets the like total: 12345 shows as 1.23w.
        Map<String, Object> total = type(1);
        total.put("recommendCount", 12345);
        custom(total);
        assertEquals("1.23w", live.binding.baseAudioUi.dianzanTv.getText().toString());

        // Type 5 sets it as well: 123456 shows as 12w.
        Map<String, Object> like = type(5);
        like.put("likeNum", 123456);
        custom(like);
        assertEquals("12w", live.binding.baseAudioUi.dianzanTv.getText().toString());

        // Type 7 sets the watch count label, e.g. 88 gives "88人观看".
        Map<String, Object> watched = type(7);
        watched.put("watchedCount", 88);
        custom(watched);
        assertEquals("88人观看", live.binding.baseAudioUi.zhiboLookNum.getText().toString());

        // Type 6 adds a follow row for the given nickname.
        Map<String, Object> follow = type(6);
        follow.put("nickName", "小美");
        custom(follow);
        assertEquals("关注了直播间", line(live, 0));

        // The first page of 5 tips must have loaded before a pushed tip is checked against it.
        TestProcess.waitFor(() -> live.xianbaoBeanArrayList.size() == 5);
        // Type 0 with measuredState 1 puts tip 99 at the front; info is changed in place and tip
        // still holds it, so the second send carries id 99 with state -3, which takes the tip out
        // again and leaves 5.
        Map<String, Object> tip = type(0);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", 99);
        info.put("title", "新线报");
        info.put("measuredState", 1);
        tip.put("tipInfo", info);
        custom(tip);
        assertEquals(99, (int) live.xianbaoBeanArrayList.getFirst().getId());
        info.put("measuredState", -3);
        custom(tip);
        assertEquals(5, live.xianbaoBeanArrayList.size());

        // Type 3 closes the room with result code 1 and refresh set; handing that back to the main
        // screen refetches broadcast info and shows the mini window.
        custom(type(3));
        assertTrue(live.isFinishing());
        assertEquals(1, Shadows.shadowOf(live).getResultCode());
        assertTrue(Shadows.shadowOf(live).getResultIntent().getBooleanExtra("refresh", false));
        int calls = server.requests.size();
        Shadows.shadowOf(main).receiveResult(liveIntent, Shadows.shadowOf(live).getResultCode(), Shadows.shadowOf(live).getResultIntent());
        TestProcess.waitFor(() -> server.requests.subList(calls, server.requests.size()).contains("GET /broadcast/getbroadcastinfo")
                && main.binding.windowXiaochuang.getVisibility() == View.VISIBLE);
    }

    @Test
    public void likesRaiseTheTotalAndReachTheRoom() {
        LiveActivity live = loggedInRoom();
        // The like count is read from the server first; at 41, one click should show 42 and send a
        // custom message whose attachment contains "likeNum":42.
        int before = server.recommendCount;
        live.binding.baseAudioUi.dianzanRl.performClick();
        TestProcess.waitFor(() -> String.valueOf(before + 1).equals(live.binding.baseAudioUi.dianzanTv.getText().toString()));
        List<ChatRoomMessage> sent = ChatRooms.sentMessages();
        ChatRoomMessage last = sent.get(sent.size() - 1);
        assertEquals(MsgTypeEnum.custom, last.getMsgType());
        assertTrue(last.getAttachStr(), last.getAttachStr().contains("\"likeNum\":" + (before + 1)));
    }

    @Test
    public void followFlipsAndIsReadBackOnTheNextVisit() {
        LiveActivity live = loggedInRoom();
        // Following flips the button text and records a follower on the server.
        live.binding.baseAudioUi.guanzhuBtn.performClick();
        TestProcess.waitFor(() -> "已关注".equals(live.binding.baseAudioUi.guanzhuBtn.getText().toString()));
        assertEquals(1, server.followers.size() > 0 ? 1 : 0);

        // A new main screen and room read the follow state back from the server, and clicking
        // again unfollows.
        LiveActivity again = openRoom(TestProcess.consentedMainScreen()).get();
        TestProcess.waitFor(() -> "已关注".equals(again.binding.baseAudioUi.guanzhuBtn.getText().toString()));
        again.binding.baseAudioUi.guanzhuBtn.performClick();
        TestProcess.waitFor(() -> "+关注".equals(again.binding.baseAudioUi.guanzhuBtn.getText().toString()));
    }

    @Test
    public void tipsPageAndOpenTheirDetail() {
        LiveActivity live = loggedInRoom();
        // The first page holds 5 tips starting at id 1; scrolling to the last one and pulling 400
        // pixels sideways loads the second page, giving 10.
        TestProcess.waitFor(() -> live.xianbaoBeanArrayList.size() == 5);
        assertEquals(1, (int) live.xianbaoBeanArrayList.get(0).getId());
        live.binding.baseAudioUi.bottomList.scrollToPosition(4);
        ShadowLooper.idleMainLooper();
        pull(live.binding.baseAudioUi.horizontalRefresh, 400);
        TestProcess.waitFor(() -> live.xianbaoBeanArrayList.size() == 10);

        // The more button opens a popup with 12 tips; clicking row 0 opens the H5 page for detail
        // id 1.
        live.binding.baseAudioUi.xianbaoMore.performClick();
        TestProcess.waitFor(() -> live.xianbaoMoreBeanArrayList.size() == 12);
        assertTrue(live.mPopupWindow.isShowing());

        live.xianbaoRightListAdapter.getOnItemClickListener().onItemClick(live.xianbaoRightListAdapter, live.rightZhibaoList, 0);
        TestProcess.waitFor(() -> Shadows.shadowOf(live).peekNextStartedActivity() != null);
        Intent detail = Shadows.shadowOf(live).getNextStartedActivity();
        assertEquals(H5PageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("/pages/detail/detail?id=1", detail.getStringExtra("url"));

        // With tip 2 marked removed on the server, clicking its row shows the removed toast and
        // drops it from the list, leaving 11; the set is cleared for later tests.
        server.removedTips.add(2);
        live.xianbaoRightListAdapter.getOnItemClickListener().onItemClick(live.xianbaoRightListAdapter, live.rightZhibaoList, 1);
        TestProcess.waitFor(() -> ShadowToast.showedToast("已下架"));
        assertEquals(11, live.xianbaoMoreBeanArrayList.size());
        server.removedTips.clear();
    }

    /** A finger pulling the view's content sideways by dx pixels. */
    static void pull(View view, float dx) {
        // Goes down at (10,10), moves to half and then all of dx 10 ms apart and lifts at the end
        // point, with y fixed at 10; for dx 400 the finger passes x 10, 210 and 410.
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 10 + dx / 2, 10, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 10 + dx, 10, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 30, android.view.MotionEvent.ACTION_UP, 10 + dx, 10, 0));
    }

    @Test
    public void shareOpensItsPanelWithTheServersLink() {
        LiveActivity live = loggedInRoom();
        // The panel shows at once, while its link is requested with type=1 in the background.
        live.binding.baseAudioUi.shareIv.performClick();
        assertTrue(live.mPopupWindowShare.isShowing());
        TestProcess.waitFor(() -> server.requests.contains("GET /sysconfig/getshareurl?type=1"));
    }

    @Test
    public void offlineTheRoomShowsItsEmptyView() {
        LiveActivity live = loggedInRoom();
        // The asserts follow each post with no wait, so the room must have applied the event when
        // post returns: -1 swaps in the empty view and 1 brings back the render layout.
        EventBus.getDefault().post(new MessageEvent(-1));
        assertEquals(View.VISIBLE, live.binding.emptyViewUi.getRoot().getVisibility());
        assertEquals(View.GONE, live.binding.baseAudioUi.getRoot().getVisibility());
        EventBus.getDefault().post(new MessageEvent(1));
        assertEquals(View.GONE, live.binding.emptyViewUi.getRoot().getVisibility());
        assertEquals(View.VISIBLE, live.binding.renderLayout.getVisibility());
    }

    @Test
    public void theMiniWindowPlaysOnTheMainScreenAndClosesForGood() {
        server.live = true;
        MainActivity main = TestProcess.mainScreen();
        // With a live broadcast the main screen plays it in the mini window and sets
        // App.isPlayToStop; its close button hides the window and sets App.homeTanchuang.
        TestProcess.waitFor(() -> main.binding.windowXiaochuang.getVisibility() == View.VISIBLE);
        assertTrue(App.isPlayToStop);
        main.binding.windowXiaochuang.findViewById(R.id.guanbi).performClick();
        assertEquals(View.GONE, main.binding.windowXiaochuang.getVisibility());
        assertTrue(App.homeTanchuang);
    }

    @Test
    public void withoutANetworkTheLiveTabShowsTheNoNetworkScreen() {
        MainActivity main = TestProcess.mainScreen();
        // Both mobile and Wi-Fi report DISCONNECTED, so the tab click starts ErrorNetActivity at
        // once with no wait, and clicking that screen's content view finishes it.
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{android.net.ConnectivityManager.TYPE_MOBILE, android.net.ConnectivityManager.TYPE_WIFI}) {
            Shadows.shadowOf(cm).setNetworkInfo(type, org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                    android.net.NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, android.net.NetworkInfo.State.DISCONNECTED));
        }
        main.binding.activityChooser2.performClick();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(com.privebex.zhibao.ui.zhibo.ErrorNetActivity.class.getName(), intent.getComponent().getClassName());
        com.privebex.zhibao.ui.zhibo.ErrorNetActivity screen =
                Robolectric.buildActivity(com.privebex.zhibao.ui.zhibo.ErrorNetActivity.class, intent).setup().get();
        View content = ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        content.performClick();
        assertTrue(screen.isFinishing());
    }
}
