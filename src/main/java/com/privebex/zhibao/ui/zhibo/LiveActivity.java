/*
 * Runs a live-broadcast viewing screen. It sizes the video surface, joins an NIM chat room either
 * as a logged-in user or as a guest, and turns incoming room messages into chat lines, like
 * counts, viewer counts and changes to a horizontal list of tip items. Room entry starts in
 * onResume: isLogin re-reads the stored user, and loginIM chooses between a guest entry over
 * server-supplied link addresses and an IM-logged-in entry, with roomStatus guarding against
 * entering a room already joined. Incoming batches travel from messageObserver through handler to
 * chuliMes, which can also finish the screen or start playback. Sending text, liking, following
 * and opening tips each go through a server endpoint, and views or a custom room message are
 * updated from its answer. A logged-out user is routed to LoginActivity, and onDestroy undoes the
 * registrations made in initView.
 */
package com.privebex.zhibao.ui.zhibo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.privebex.zhibao.App;
import com.privebex.zhibao.R;
import com.privebex.zhibao.adapter.MessageListAdapter;
import com.privebex.zhibao.adapter.XianbaoListAdapter;
import com.privebex.zhibao.adapter.XianbaoMoreListAdapter;
import com.privebex.zhibao.base.IntentParameter;
import com.privebex.zhibao.base.WeakHandler;
import com.privebex.zhibao.bean.BaseBean;
import com.privebex.zhibao.bean.UserInfo;
import com.privebex.zhibao.bean.XianbaoBean;
import com.privebex.zhibao.chatUtil.InputTestUtils;
import com.privebex.zhibao.utils.LogUtils;
import com.privebex.zhibao.utils.DensityUtil;
import com.privebex.zhibao.chatUtil.VerticalItemDecoration;
import com.privebex.zhibao.customAttachment.CustomMes;
import com.privebex.zhibao.customAttachment.CustomModel;
import com.privebex.zhibao.databinding.ActivityPlayerBinding;
import com.privebex.zhibao.listener.EndlessRecyclerOnScrollListener1;
import com.privebex.zhibao.receiver.NetworkChangedReceiver;
import com.privebex.zhibao.rxhttp.BaseObserver;
import com.privebex.zhibao.rxhttp.RetrofitUtils;
import com.privebex.zhibao.rxhttp.RxTransformerHelper;
import com.privebex.zhibao.ui.login.login.LoginActivity;
import com.privebex.zhibao.ui.nativeWebView5.H5PageActivity;
import com.privebex.zhibao.ui.zhibo.livebase.EndlessRecyclerOnScrollListener;
import com.privebex.zhibao.ui.zhibo.livebase.VoiceRoomMessage;
import com.privebex.zhibao.utils.AppUtil;
import com.privebex.zhibao.utils.NetworkUtil;
import com.privebex.zhibao.utils.ViewUtils;
import com.privebex.zhibao.utils.YouMengUtils;
import com.privebex.zhibao.utils.wechat.ShareUtils;
import com.hjq.toast.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomIndependentCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.cache.AppUtils;
import app.cache.PrefStore;
import app.cache.ThreadHelper;
import app.cache.ToastHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the screen's state in fields that many callbacks share: page counters for two tip lists,
 * the room entry data and its callbacks, and flags that record where the two lists are scrolled
 * and whether the user sent the last text. userinfo and isLogin are static, so every instance of
 * this activity sees the same values.
 */
public class LiveActivity extends LiveBaseActivity<ActivityPlayerBinding, LiveViewModel> implements LivePreter {
    public static UserInfo userinfo;
    /**
     * The window's attribute object, captured in initSharePopWindow. showPopShare lowers its alpha
     * to dim the screen, and the share popup's dismiss listener sets it back.
     */
    public WindowManager.LayoutParams lp;
    /**
     * Passed by gotoLogin, so onActivityResult can recognise a return from LoginActivity.
     */
    private static final int REQUEST_CODE = 10001 ;
    /**
     * The text last handed to senMsg, kept so the send callback can echo it as the user's own chat
     * line when the send result arrives.
     */
    private String content;
    private Observer<List<ChatRoomMessage>> messageObserver;
    public View parent;
    /**
     * The one callback used by every enterChatRoomEx call. It shows App.notice unless the entry
     * follows a return from login.
     */
    private RequestCallback<EnterChatRoomResultData> requestCallback;
    /**
     * Shared by chat text and like messages. It adds a chat line only while isMeSend is set.
     */
    private RequestCallback<Void> onSuccess;
    /**
     * Login result callback built in initView. On success it enters the room as a non-guest.
     */
    private RequestCallback<LoginInfo> callback;
    /**
     * The stored user's nick, refreshed by isLogin. chuliMes compares operator nicks against it to
     * tell the user's own notifications apart from others'.
     */
    public String nickName = "";
    /**
     * Nick of the last sender or operator seen by chuliMes. It keeps its value across messages
     * that carry no nick, and it is emptied when the operator is the user.
     */
    public String otherName = "";
    /**
     * Set only by initRoom. onDestroy exits the room only when it is non-null, so it stays null if
     * the no-network start skipped initRoom and no entry followed.
     */
    private ChatRoomService chatRoomService;
    public LiveViewModel liveViewModel;
    public long startTime;
    /**
     * Entry data for the current attempt, rebuilt by each enterRoom call. The guest path adds a
     * nick, an avatar and independent-mode addresses before entering.
     */
    public EnterChatRoomData data ;
    /**
     * True from a user-started send until its result. The empty-text path and every failure path
     * reset it, so a like message that reuses onSuccess is not echoed as text.
     */
    public Boolean isMeSend = false;
    public Observer<ChatRoomStatusChangeData> onlineStatus;
    /**
     * Set to 6 by onlineStatus once the room reports LOGINED. loginIM and isLoginIm skip a new
     * entry while it is 6.
     */
    public int roomStatus;
    /**
     * Time of the last tap on the video, used with clickCount to count a run of quick taps in the
     * liveTexture listener.
     */
    private long clickTime;
    private int clickCount;
    public int i;
    public PopupWindow mPopupWindow, mPopupWindowShare;
    public View mView, mViewShare,baseAudioView;
    public MessageListAdapter msgAdapter;
    private LinearLayoutManager msgLayoutManager;
    /**
     * Last visible window height seen by the layout listener. An unchanged height returns early,
     * so the send bar is toggled only when the height changes.
     */
    private int mLastHeight = 0;
    public Boolean isFrist = true;
    /**
     * Link addresses the server returns for a guest entry. youkeLogin's independent-mode callback
     * hands back this list.
     */
    public List<String> chatroomaddressList = new ArrayList<>();
    private Parcelable recyclerViewState;
    /**
     * Paging for the popup list of all tips (20 per page) and for the horizontal list (5 per
     * page). Both start at 1, and requesting page 1 clears its list first.
     */
    public int pageNoMore = 1;
    public int pageSizeMore = 20;
    public int pageNo = 1;
    public int pageSize = 5;
    /**
     * Set when LoginActivity returns. The next successful room entry clears it instead of showing
     * App.notice again.
     */
    private boolean return_from_login = false;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_player;
    }

    @Override
    public void init(IntentParameter intentParameter) {
        // startTime is where the stay time reported in onDestroy begins. userIsLogin records
        // whether the user was logged in on arrival, so loginIM can detect a login made later.
        startTime = System.currentTimeMillis();
        userIsLogin = AppUtil.isLogin();
        NIMClient.initSDK();
        // Both counts come from the extras set by statAc and fall back to -1 when absent.
        recommendCount = getIntent().getIntExtra("recommendCount",-1);
        watchedCount = getIntent().getIntExtra("watchedCount",-1);
    }
    private long recommendCount;
    public int watchedCount;
    /**
     * Filled by getshareurl. It stays null until the first answer arrives, and share_copy refuses
     * an empty value.
     */
    private String shareUrl;
    /**
     * Carries message batches from messageObserver to chuliMes as what == 1 messages. Other what
     * values are ignored, and onDestroy clears the queue.
     */
    private WeakHandler handler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if( msg.what ==1 ){
                chuliMes( ( List<ChatRoomMessage>)msg.obj );
            }
            return false;
        }
    });
    /**
     * Sends the stay time, measured from startTime in init, to analytics. It then logs out of IM,
     * unregisters the network receiver, stops observing messages and status, and leaves the room.
     * chatRoomService is null when the room was never entered, as with no network at start.
     */
    @Override
    public void onDestroy() {
        YouMengUtils youMengUtils = new YouMengUtils(this);
        HashMap<String,Object> map = new HashMap<String,Object>();
        long endTime = System.currentTimeMillis();
        long lastimemes = endTime-startTime;

        map.put("stay_time",youMengUtils.getTime(lastimemes));
        youMengUtils.onEventClick("livebroadcast",map);
        NIMClient.getService(AuthService.class).logout();

        unregisterReceiver(networkChangedReceiver);
        // Unregistering needs the same observer instance, so this runs before messageObserver is
        // set to null below.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, false);
        if (chatRoomService != null) {
            chatRoomService.exitChatRoom(roomId);
        }
        messageObserver = null;
        requestCallback = null;
        callback = null;
        // Drops any batches still queued, so chuliMes is not run after this point.
        handler.removeCallbacksAndMessages(null);
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, false);
        super.onDestroy();
    }

    private void initRecycleView() {
         // reverseLayout is true, so item 0, where chuliMes puts new tips, is laid out at the far
         // end rather than at the start.
         LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,  LinearLayoutManager.HORIZONTAL,true);
        //设置LayoutManager
        binding.baseAudioUi.bottomList.setLayoutManager(linearLayoutManager);
        //创建并设置Adapter
        xianbaoListAdapter = new XianbaoListAdapter(this,xianbaoBeanArrayList);

        // A click first checks the tip's measured state. State -1 only shows a toast; any other
        // state asks the server through isenable, with isbottomlist true so any removal applies to
        // this list.
        xianbaoListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(isLogin){
                    if(xianbaoBeanArrayList.get(position).getMeasuredState()!=-1){
                        isenable(xianbaoBeanArrayList.get(position).getId(),position,true);
                    }
                    else {
                        ToastHelper.show("实测中不可点击");
                    }
                }else{
                    gotoLogin();
                }
            }

        });
        binding.baseAudioUi.bottomList.setAdapter(xianbaoListAdapter);
        // Load-more is turned off for this list, so only the refresh gesture fires. It advances
        // pageNo, and getmeasuredpage appends that page because only page 1 clears the list.
        binding.baseAudioUi.horizontalRefresh.setEnableLoadMore(false);
        binding.baseAudioUi.horizontalRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo++;
                getmeasuredpage();
            }
        });
        binding.baseAudioUi.horizontalRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getmeasuredpage();
            }
        });
    }
    /**
     * True while the chat list is at its bottom, as reported by the scroll listener in
     * setListener. New lines scroll into view only then.
     */
    private Boolean isMesRecycle = true;
    /**
     * A LinkedList, so chuliMes can put new tips at the front with addFirst.
     */
    public LinkedList<XianbaoBean.ListDTO> xianbaoBeanArrayList = new LinkedList<>();
    public ArrayList<XianbaoBean.ListDTO> xianbaoMoreBeanArrayList = new ArrayList<>();
    /**
     * Wraps the name in quotes. pause and enter pick pause or enter over resume or leave.
     */
    private final VoiceRoomMessage.MessageTextBuilder messageTextBuilder = new VoiceRoomMessage.MessageTextBuilder() {
        @Override
        public String musicEvent(String name, boolean pause) {
           return "“"+name +"”"+ (pause?"暂停音乐":"恢复演唱");
        }
        @Override
        public String roomEvent(String name, boolean enter) {
            return "“"+name +"”"+ (enter?"进了房间":"离开了房间");
        }
    };
    /**
     * The string form of App.chatRoomId, read when the activity is constructed. chuliMes drops
     * messages whose session id differs from it.
     */
    public String roomId = App.chatRoomId + "";
    public XianbaoMoreListAdapter xianbaoRightListAdapter;
    public SmartRefreshLayout rightSmoothRefreshLayout;
    public RecyclerView rightZhibaoList;
    private void initSoftListener(){
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Compares the visible frame with the screen height below the frame's top. With
                // heightPixels 2340 and r.top 80, rawheight is 2260: an open keyboard leaving 1400
                // visible shows rlSend, and a full 2260 hides it again.
                Rect r = new Rect();
                //获取当前界面可视部分
                LiveActivity.this.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int  visibleHeight = r.height();
                //屏幕高度减去可视部分顶部
                int  rawheight = getResources().getDisplayMetrics().heightPixels - r.top;
                if (visibleHeight == mLastHeight) {
                    return;
                }
                Log.e("****","height:"+visibleHeight+",rawHeight:"+rawheight);
                if ( visibleHeight < rawheight) {
                    //键盘弹出
                    binding.baseAudioUi.rlSend.setVisibility(View.VISIBLE);
                }else {
                    binding.baseAudioUi.rlSend.setVisibility(View.GONE);
                    // When the keyboard closes, the typed text is copied into tvInputText so it
                    // stays shown after rlSend hides.
                    binding.baseAudioUi.tvInputText.setText(binding.baseAudioUi.edtInputText.getText().toString());
                }
                mLastHeight = visibleHeight;
            }
        });
    }

    /**
     * Set by onTextMessage for any non-null line and cleared by the banner's click handler.
     */
    private Boolean hasNewMessage = false;
    /**
     * Handles one batch in order. Each message of this room yields content_recive and a name:
     * notifications give member in or out text and the operator nick, and text messages give the
     * sender nick and body. Custom messages are parsed from their JSON attachment and acted on at
     * once. Text and notification results are turned into chat lines at the end of the loop; of
     * the custom types, only type 6 adds a line.
     */
    public void chuliMes(List<ChatRoomMessage> messages){
        if (messages == null || messages.isEmpty()) {
            return;
        }
        for (ChatRoomMessage message : messages) {
            if (message.getSessionType() != SessionTypeEnum.ChatRoom
                    || !message.getSessionId().equals(roomId)) {
                continue;
            }
            MsgTypeEnum type = message.getMsgType();
            String content_recive = "";
            if( type !=null){
                if( type == MsgTypeEnum.notification  ){
                    if( !TextUtils.isEmpty(((ChatRoomNotificationAttachment) message.getAttachment()).getOperatorNick())){
                        String nickName = ((ChatRoomNotificationAttachment) message.getAttachment()).getOperatorNick();
                        // An operator nick equal to the user's own clears otherName, so the line
                        // built below falls back to nickName.
                        if(nickName.equals(this.nickName)){
                            otherName = "" ;
                        }else {
                            otherName = nickName ;
                        }
                    }
                    // The attachment type's enum name picks the text. ChatRoomMemberIn and
                    // ChatRoomMemberExit each get their own text, and any other type leaves
                    // content_recive empty.
                    if(!TextUtils.isEmpty( ((NotificationAttachment) message.getAttachment()).getType().name())){
                        if(((NotificationAttachment) message.getAttachment()).getType().name().equals("ChatRoomMemberIn")){
                            content_recive = "进入直播间";
                        }else if(((NotificationAttachment) message.getAttachment()).getType().name().equals("ChatRoomMemberExit")){
                            content_recive = "离开直播间";
                        }
                    }

                }else if( type == MsgTypeEnum.text ){
                    if( message.getChatRoomMessageExtension()!=null && !TextUtils.isEmpty( message.getChatRoomMessageExtension().getSenderNick() )){
                        otherName = message.getChatRoomMessageExtension().getSenderNick();
                    }
                    if(message.getContent()!=null && !TextUtils.isEmpty(message.getContent())){
                        content_recive = message.getContent();
                    }
                }else if(type == MsgTypeEnum.custom){
                    if(!TextUtils.isEmpty(message.getAttachStr())){
                         // The attachment string is parsed with Gson into CustomModel, and its
                         // type field picks the action below.
                         CustomModel customModel = new Gson().fromJson(message.getAttachStr(),CustomModel.class);

                         if(customModel!=null){
                             // Type 0 carries one tip. A tip already in the list has its measured
                             // state updated, or is removed when that state is -3. An id not in
                             // the list is built into a new item and added at the front.
                             if(customModel.getType()==0){
                                 Boolean isupdate = false;//是否更新其中一条记录
                                 CustomModel.TipInfoDTO list = customModel.getTipInfo();
                                 for(int i =0 ;i<xianbaoBeanArrayList.size();i++){
                                     if(xianbaoBeanArrayList.get(i).getId().intValue()==list.getId().intValue()){
                                         //判断是否要删除该数据
                                         if(list.getMeasuredState().intValue()==-3){
                                             //删除
                                             xianbaoBeanArrayList.remove(i);
                                             xianbaoListAdapter.notifyItemRemoved(i);
                                             xianbaoListAdapter.notifyItemChanged(0,xianbaoBeanArrayList.size());
                                         }else {
                                             //更新状态值
                                             xianbaoBeanArrayList.get(i).setMeasuredState(list.getMeasuredState());
                                         }
                                         isupdate = true;
                                     }
                                 }
                                 if(!isupdate){
                                     XianbaoBean.ListDTO listDTO = new XianbaoBean.ListDTO();
                                     listDTO.setTitleImg(list.getTitleImg());
                                     listDTO.setId(list.getId());
                                     listDTO.setTitle(list.getTitle());
                                     listDTO.setMeasuredState(list.getMeasuredState());
                                     xianbaoBeanArrayList.addFirst(listDTO);
                                     xianbaoListAdapter.notifyItemInserted(0);
                                     // When isBottomRecycle says the horizontal list is at its
                                     // end, it jumps to the last position and then to 0, bringing
                                     // the front item into view.
                                     if(isBottomRecycle){
                                         binding.baseAudioUi.bottomList.scrollToPosition(xianbaoListAdapter.getItemCount() -1 );
                                         binding.baseAudioUi.bottomList.scrollToPosition(0);
                                     }
                                 }
                                 else {
                                     //消息通知
                                     xianbaoListAdapter.notifyDataSetChanged();
                                     if(isBottomRecycle){
                                         binding.baseAudioUi.bottomList.scrollToPosition(xianbaoListAdapter.getItemCount() -1 );
                                         binding.baseAudioUi.bottomList.scrollToPosition(0);
                                     }
                                 }
                             }else if (customModel.getType()==3){
                                 //直播间下播
                                 Intent intent = new Intent();
                                 // Type 3 finishes the screen with result code 1 and a refresh
                                 // extra, which the launcher passed to statAc receives.
                                 intent.putExtra("refresh", true);
                                 setResult(1, intent);
                                 finish();
                             }else if (customModel.getType()==4){
                                 //开始播放
                                 start();
                             }else if (customModel.getType()==1){
                                 //点赞总数
                                 long likenum = customModel.getRecommendCount();
                                 recommendCount = likenum;
                                 setLikeNum(likenum);
                             }else if (customModel.getType()==5){
                                 //点赞
                                 long likenum = customModel.getLikeNum();
                                 recommendCount = likenum;
                                 setLikeNum(likenum);
                                 showStar();
                             }else if (customModel.getType()==6){
                                 //关注直播间
                                 onTextMessage(new VoiceRoomMessage(1, "关注了直播间",customModel.getNickName() ));
                             }else if (customModel.getType()==7){
                                 setLookNum(customModel.getWatchedCount());
                             }
                         }

                    }

                }
            }
            // Text lines use type 1 and notices use type 2. The name is otherName as it stands
            // after this message, which is the last nick seen if this message had none.
            if( type == MsgTypeEnum.text ){
                onTextMessage(new VoiceRoomMessage(1, content_recive,otherName ));

            }else if(type == MsgTypeEnum.notification ){
                // A join line is shown only to a logged-in user and never for the guest nick
                // testNick that getchatroomaddress sets; it uses nickName when the operator was
                // the user. Leave notices add nothing, and any other notification adds a line with
                // empty content.
                if(content_recive.equals("进入直播间")){
                    if(isLogin){
                        if(otherName.equals("testNick")){
                            //游客进入不提示
                            continue;
                        }
                        if(TextUtils.isEmpty(otherName)){
                            onTextMessage(new VoiceRoomMessage(2,content_recive ,nickName));
                        }else {
                            onTextMessage(new VoiceRoomMessage(2,content_recive ,otherName));
                        }
                    }
                }else if(content_recive.equals("离开直播间")){
                    //离开不提示
                }else {
                    if(TextUtils.isEmpty(otherName)){
                        onTextMessage(new VoiceRoomMessage(2,content_recive ,nickName));
                    }else {
                        onTextMessage(new VoiceRoomMessage(2,content_recive ,otherName));
                    }
                }
            }
        }
    }
    /**
     * Runs before any child sees the touch. A touch outside edtInputText hides the keyboard, and
     * the event is still passed on, so taps elsewhere keep working.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getRawX();
        int y = (int) ev.getRawY();
        //点击输入框以外区域时隐藏软键盘
        if (!ViewUtils.isInView(binding.baseAudioUi.edtInputText, x, y)) {
            InputTestUtils.hideSoftInput(LiveActivity.this, binding.baseAudioUi.edtInputText);
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * A guest entry first fetches link addresses and enters from that request's callback. A
     * logged-in entry is posted to the UI thread straight away. Both use requestCallback, and each
     * call replaces data, so guest settings apply only to the entry that set them.
     */
    @Override
    public void enterRoom(Boolean isyouke) {
        initRoom();
        data = new EnterChatRoomData(roomId);
        if (isyouke) {
            getchatroomaddress();
        }
        else {
            ThreadHelper.postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(requestCallback);
                }
            });
        }
    }
    /**
     * Gives the entry the guest nick testNick, which chuliMes uses to hide guest join notices,
     * then asks the server for link addresses for App.broadCastRecordId. On success the addresses
     * are appended to chatroomaddressList and youkeLogin enters; on failure only a toast shows and
     * no entry is made.
     */
    private void getchatroomaddress(){
        data.setNick("testNick");
        data.setAvatar("https://lmg.jj20.com/up/allimg/1011/010QG05111/1F10Q05111-3-1200.jpg");
        HashMap<String,Object> map = new HashMap<>();
        map.put("broadCastRecordId",App.broadCastRecordId);
        RetrofitUtils.getInstance().getHttpServiceApi().getchatroomaddress(map)
                .compose(RxTransformerHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<List<String>>() {
                    @Override
                    public void onFailure(int code, String errorMessage) {
                        Log.e("inbroadcast****","errorMessage:"+errorMessage);
                        ToastHelper.show(errorMessage);
                    }
                    @Override
                    public void onSuccess(BaseBean<List<String>> tBaseEntity) {
                       chatroomaddressList.addAll(tBaseEntity.getData()) ;
                       youkeLogin();
                    }
                });

    }
    /**
     * Puts data into independent mode with a null account and token. The SDK gets its link
     * addresses from the callback, which returns chatroomaddressList, so that list must be filled
     * before this runs.
     */
    private void youkeLogin(){
        data.setIndependentMode(new ChatRoomIndependentCallback() {
            @Override
            public List<String> getChatRoomLinkAddresses(String srcAddress, String backupAddress) {
                return  chatroomaddressList;
            }
        }, null, null);
        NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1).setCallback(requestCallback);
    }
    /**
     * Builds the screen in this order: video size, login state and view model, like count,
     * network-dependent visibility, keyboard and network listeners, the tip list, click handlers,
     * the chat list, both popups, and finally the room callbacks, observers and first requests.
     * initRecycleView must run before getmeasuredpage uses its adapter, and initSharePopWindow
     * must run before showPopShare uses lp.
     */
    @Override
    public void initView() {
        super.initView();

        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .error(R.mipmap.zhibo_logo)
                .fallback(R.mipmap.zhibo_logo)
                .placeholder(R.mipmap.zhibo_logo);
        Glide.with(this)
                .load(R.mipmap.zhibo_logo)
                .apply(options).into(binding.baseAudioUi.tvLeft);

        binding.baseAudioUi.footer.setArrowResource(0);
        setLookNum(watchedCount);

        int screen_width = DensityUtil.getScreenWidth(LiveActivity.this);
        int screen_height =  DensityUtil.getScreenHeight(LiveActivity.this);

        BigDecimal b1 = new BigDecimal(screen_width);

        BigDecimal b2 = new BigDecimal(screen_height);

        // Fits a frame with a 0.56 width-to-height ratio that covers the screen. For 1080x2340 the
        // ratio rounds to 0.46, so width becomes 2340*0.56 = 1310 and the sides overflow. For
        // 1600x2560 it is 0.63, so height becomes 1600*1.78 = 2848. A 1080x1920 screen rounds to
        // 0.56, which is not above 0.56, so its width becomes 1075.
        double width_scale = b1.divide(b2,2, RoundingMode.HALF_UP).doubleValue();
        if(width_scale>0.56){
            //宽度有多余 , 高度要满屏
            screen_height = (int) (screen_width*1.78) ;

        }else{
            screen_width =  (int)(screen_height*0.56) ;
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) (binding.liveTexture.getLayoutParams());
        params.width = screen_width;
        // Centered, so any overflow is split between both sides of the frame.
        params.gravity = Gravity.CENTER;
        params.height = screen_height ;
        binding.liveTexture.setLayoutParams(params);
        // Refreshes the static login flag and nickName before the view model and the listeners
        // below read them.
        isLogin();
        liveViewModel = createViewModel(LiveActivity.this, LiveViewModel.class);
        liveViewModel.setData(LiveActivity.this, LiveActivity.this);

        //播放界面常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //5位数显示为x.xxw
        if (recommendCount >= 10000 && recommendCount < 100000) {
            // Same display rule as setLikeNum: 12345 shows as 1.23w, 123456 shows floor(12.3456) =
            // 12w, and 9999 shows as it is.
            double i = recommendCount / 10000.0;

            double j = new BigDecimal(i).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            binding.baseAudioUi.dianzanTv.setText(j + "w");
        } else if (recommendCount >= 100000) {
            int i = (int)Math.floor(recommendCount / 10000.0);
            binding.baseAudioUi.dianzanTv.setText(i + "w");
        } else {
            binding.baseAudioUi.dianzanTv.setText(recommendCount + "");
        }
        // With no network, the empty view replaces both the controls and the render layout, and
        // initRoom is skipped, so chatRoomService stays null until an enterRoom call sets it.
        if( isFrist ){
            //无网络时显示空页面
            if (NetworkUtil.getNetWorkStates(this) == -1) {
                binding.emptyViewUi.getRoot().setVisibility(View.VISIBLE);
                binding.baseAudioUi.getRoot().setVisibility(View.GONE);
                binding.renderLayout.setVisibility(View.GONE);
            }else {
                binding.emptyViewUi.getRoot().setVisibility(View.GONE);
                binding.baseAudioUi.getRoot().setVisibility(View.VISIBLE);
                binding.renderLayout.setVisibility(View.VISIBLE);
                initRoom();
            }
        }
        initSoftListener();
        // 注册广播
        networkChangedReceiver = new NetworkChangedReceiver();
        // Registered here so that the unregisterReceiver call in onDestroy has a matching
        // registration.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangedReceiver,filter);
        // baseAudioView supplies the height that the soft-input helper registered below reads.
        baseAudioView = findViewById(R.id.base_audio_ui);
        initRecycleView();
        // A tap 500 ms or less after the previous one extends the run; a slower tap starts a new
        // run at 1. From the second tap of a run, each tap adds one to recommendCount and floats a
        // heart, then likes on the server or opens login. For example, taps at 0, 300 and 700 ms
        // count 1, 2 and 3, giving two likes.
        binding.liveTexture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //获取连续点击的事件
                long currentTime = System.currentTimeMillis();
                //多次点击
                if (currentTime - clickTime > 500) {
                    clickTime = currentTime;
                    //首次点击更新clickCount第一次
                    clickCount = 1;
                } else {
                    //更新最近一次点击时间,选中计数器递增
                    clickTime = currentTime;
                    clickCount++;
                }

                //判断动作发生的时机
                if (clickCount >= 2) {
                    recommendCount++;
                    showStar();
                    if(isLogin){
                        recommend();
                    }
                    else {
                        gotoLogin();
                    }
                }
            }
        });
        // For a logged-in user, tapping the collapsed input focuses edtInputText and asks for the
        // keyboard. The layout listener then shows rlSend once the visible height shrinks.
        binding.baseAudioUi.tvInputText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             if(isLogin){
                 DisplayMetrics dm = new DisplayMetrics();
                 LiveActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
                 binding.baseAudioUi.edtInputText.setFocusable(true);
                 binding.baseAudioUi.edtInputText.setFocusableInTouchMode(true);
                 binding.baseAudioUi.edtInputText.requestFocus();
                 InputMethodManager imm = (InputMethodManager) binding.baseAudioUi.edtInputText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                 imm.showSoftInput(binding.baseAudioUi.edtInputText, 0);
             }else {
                 gotoLogin();
             }

            }
        });
        // The keyboard's editor action goes through onSendEditorAction, which ends in the same
        // sendTextMessage call as tvSend.
        binding.baseAudioUi.edtInputText.setOnEditorActionListener(this::onSendEditorAction);
        InputTestUtils.registerSoftInputListener(this, new InputTestUtils.InputParamHelper() {
            @Override
            public int getHeight() {
                return baseAudioView.getHeight();
            }

            @Override
            public RelativeLayout getInputView() {
                return binding.baseAudioUi.rlSend;
            }
        });
        // isMeSend is set before sending so onSuccess echoes the text. sendTextMessage resets it
        // if the text turns out empty.
        binding.baseAudioUi.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isLogin){
                    isMeSend = true;
                    sendTextMessage();
                }
                else {
                    gotoLogin();
                }
            }
        });
        binding.baseAudioUi.guanzhuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isLogin){
                    followbroadcast();
                }else {
                    gotoLogin();
                }
            }
        });
        binding.baseAudioUi.shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isLogin){
                    showPopShare();
                }else {
                    gotoLogin();
                }

            }
        });
        // A logged-in tap likes on the server, adds one locally and floats a heart. A logged-out
        // tap opens login only when AppUtils.isFastClick returns false.
        binding.baseAudioUi.dianzanRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isLogin){
                    recommend();
                    recommendCount++;
                    showStar();
                }
                if( !AppUtils.isFastClick()){
                    if(!isLogin){
                        gotoLogin();
                    }
                }


            }
        });
        // Opens the right-side popup and reloads it from page 1, clearing the old items first.
        binding.baseAudioUi.xianbaoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isLogin){
                    mPopupWindow.showAtLocation(parent, Gravity.RIGHT, 0, 0);
                    xianbaoMoreBeanArrayList.clear();
                    pageNoMore = 1 ;
                    getmeasuredMorepage();
                }
                else {
                    gotoLogin();
                }
            }
        });
        // Clears the new-message state, marks the chat list as at its bottom and scrolls there, so
        // auto-scrolling resumes for later lines.
        binding.baseAudioUi.hasNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hasNewMessage = false ;
                isMesRecycle = true ;
                binding.baseAudioUi.hasNewMessage.setVisibility(View.GONE);
                scrollToBottom();
            }
        });
        //遇到网络点击刷新
        binding.baseAudioUi.btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liveViewModel.getbroadcastinfo();
            }
        });
        msgLayoutManager = new LinearLayoutManager(this);
        binding.baseAudioUi.chatMessageList.setLayoutManager(msgLayoutManager);
        // Starts with no items. onTextMessage and the send callback append to it.
        msgAdapter = new MessageListAdapter(null,this);
        binding.baseAudioUi.chatMessageList.addItemDecoration(new VerticalItemDecoration(0,
                DensityUtil.dip2px(LiveActivity.this, 5)));
        binding.baseAudioUi.chatMessageList.setAdapter(msgAdapter);
        initPopWindow();
        initSharePopWindow();
        requestCallback = new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData result) {
                Log.e(  "****进入语聊房","进入语聊房");
                // return_from_login is consumed here: the first entry after coming back from
                // LoginActivity skips App.notice once, and every other successful entry shows it
                // when it is non-empty.
                if( return_from_login ){
                    //从登陆页返回
                    return_from_login = false ;
                }else {
                    //非登陆页返回
                    if( !TextUtils.isEmpty(App.notice)){
                        VoiceRoomMessage textMessage = new VoiceRoomMessage(2,App.notice ,"" );
                        onTextMessage(textMessage);
                    }
                }

            }

            @Override
            public void onFailed(int code) {
                Log.e("****进入语聊房", "进入房间失败");
            }

            @Override
            public void onException(Throwable exception) {
                Log.e("****进入语聊房","exception:" + exception.getMessage());
            }
        };

        callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                LogUtils.e("****", "login success");
                enterRoom(false);
            }

            @Override
            public void onFailed(int code) {
                // On failure only code 302 is logged, and no new login attempt is made.
                if (code == 302) {
                    LogUtils.e("****", "账号密码错误");
                }
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.e("****","exception：" + exception.getMessage());
            }
        };
        onSuccess = new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.e("MainActivity****","onSuccess");
                // Only user-sent text is echoed. It is built from content, with nickName and a
                // colon as the name, so like messages that share this callback add no line.
                if( isMeSend){
                    //显示自己发送的消息
                    Log.e("******","onSuccess*---nickName:"+nickName);
                    VoiceRoomMessage textMessage = new VoiceRoomMessage(2,content ,nickName+": " );
                    // Same rule as onTextMessage: scroll when the list is at its bottom, otherwise
                    // show the new-message banner.
                    if (isMesRecycle) {

                        binding.baseAudioUi.hasNewMessage.setVisibility(View.GONE);
                        msgAdapter.appendItem(textMessage);
                        scrollToBottom();

                    } else {
                        msgAdapter.appendItem(textMessage);
                        binding.baseAudioUi.hasNewMessage.setVisibility(View.VISIBLE);
                    }

                }
                isMeSend = false ;

            }

            @Override
            public void onFailed(int code) {
                isMeSend = false;
                // Code 13004 gets a toast; other codes are only logged.
                if (code == 13004) {
                    ToastUtils.show("您当前已被禁言，如有问题请联系客服");
                }
                Log.e("MainActivity****", "onFailed--" +code);
            }

            @Override
            public void onException(Throwable exception) {
                isMeSend = false;
                Log.e("MainActivity****", "onException--"+ exception.getMessage());
            }
        };
        // Runs for every received batch and only hands it to handler. chuliMes does the work when
        // handler dispatches the what == 1 message.
        messageObserver = new Observer<List<ChatRoomMessage>>() {
            @Override
            public void onEvent(List<ChatRoomMessage> messages) {

                Message message = new Message();
                message.what = 1 ;
                message.obj = messages ;
                handler.sendMessage(message);

            }
        };
        // Paired with the matching removal in onDestroy.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, true);
        // The follow state is fetched only for a logged-in user; otherwise the button keeps the
        // look given by the layout.
        if( isLogin ){
            //是否关注
            isfollowbroadcast();
        }
        // Loads the first page of the horizontal list, since pageNo is still at its initial 1, so
        // the list is cleared first.
        getmeasuredpage();
        liveViewModel.inbroadcast();
        // LOGINED marks the room as joined, so loginIM does not enter it again. On UNLOGIN the
        // entry error code for roomId is queried.
        onlineStatus =  new Observer<ChatRoomStatusChangeData>() {
            @Override
            public void onEvent(ChatRoomStatusChangeData status) {
                StatusCode code = status.status;
                if (code == StatusCode.UNLOGIN) {
                    // 未登录时查询进入聊天室的错误码
                    NIMClient.getService(ChatRoomService.class).getEnterErrorCode(roomId);
                }
                if (code == StatusCode.LOGINED){
                    roomStatus = 6 ;
                }
            }
        };
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatus, true);
    }
    /**
     * True only when the list has visible children, the last adapter item is the last visible one,
     * and scrolling has stopped. For example, 30 items with item 29 visible while idle gives true,
     * while a fling still in progress gives false.
     */
    public boolean isVisBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int state = recyclerView.getScrollState();
        return visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1 && state == RecyclerView.SCROLL_STATE_IDLE;
    }
    private void setLookNum( long num ){
        binding.baseAudioUi.zhiboLookNum.setText(num + "人观看");
    }
    /**
     * Asks for a fresh share URL and shows the popup at once, so shareUrl may hold the previous
     * value or null until the answer comes. The window stays dimmed to alpha 0.4 until the popup's
     * dismiss listener restores 1.0.
     */
    private void showPopShare() {
        //直播间分享
        getshareurl();
        mPopupWindowShare.showAtLocation((View) findViewById(R.id.root_View), Gravity.BOTTOM, 0, 0);
       lp.alpha = 0.4f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
    /**
     * Sends type 1. dissmiss pairs with the show call on both outcomes, and only a success updates
     * shareUrl.
     */
    private void getshareurl() {
        show();
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("type",1);
        RetrofitUtils.getInstance().getHttpServiceApi().getshareurl(map)
                .compose(RxTransformerHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onFailure(int code, String errorMessage) {
                        dissmiss();
                        Log.e("share****","errorMessage:"+errorMessage);
                        ToastHelper.show(errorMessage);
                    }
                    @Override
                    public void onSuccess(BaseBean<String> tBaseEntity) {
                        dissmiss();
                        shareUrl = tBaseEntity.getData();
                    }
                });
    }
    public LinearLayout share_wechat;
    public LinearLayout share_friend;
    public LinearLayout share_QQ;
    public LinearLayout share_copy;
    /**
     * Builds the share popup once from initView. share_wechat, share_friend and share_QQ each log
     * an analytics event, set App.isShareZhiBo, report the share through share() and hand shareUrl
     * to ShareUtils before dismissing. share_copy skips App.isShareZhiBo and puts shareUrl on the
     * clipboard instead.
     */
    public void initSharePopWindow() {
        mViewShare = LayoutInflater.from(this).inflate(R.layout.layout_popwindow_share, null);
        mPopupWindowShare = new PopupWindow(mViewShare);
        share_wechat = mViewShare.findViewById(R.id.share_wechat);
        share_friend = mViewShare.findViewById(R.id.share_friend);
        share_QQ = mViewShare.findViewById(R.id.share_QQ);
        share_copy = mViewShare.findViewById(R.id.share_copy);
        share_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouMengUtils youMengUtils = new YouMengUtils(LiveActivity.this);
                HashMap<String,Object> eventMap = new HashMap<String,Object>();
                eventMap.put("share_source","直播");
                eventMap.put("share_channel","微信");
                youMengUtils.onEventClick("shareapp",eventMap);
                App.isShareZhiBo = true;
                share();
                // share_wechat passes 0 and share_friend passes 1 as the second argument to
                // sharedata; their titles and descriptions are the same.
                ShareUtils.sharedata(LiveActivity.this,0,shareUrl,"快上车！这里的羊毛再不薅就没了！","0元购、1分抢、红包、每天福利领不停");
                mPopupWindowShare.dismiss();
            }
        });
        share_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouMengUtils youMengUtils = new YouMengUtils(LiveActivity.this);
                HashMap<String,Object> eventMap = new HashMap<String,Object>();
                eventMap.put("share_source","直播");
                eventMap.put("share_channel","朋友圈");
                youMengUtils.onEventClick("shareapp",eventMap);
                App.isShareZhiBo = true;
                share();
                ShareUtils.sharedata(LiveActivity.this,1,shareUrl,"快上车！这里的羊毛再不薅就没了！","0元购、1分抢、红包、每天福利领不停");
                mPopupWindowShare.dismiss();
            }
        });
        share_QQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouMengUtils youMengUtils = new YouMengUtils(LiveActivity.this);
                HashMap<String,Object> eventMap = new HashMap<String,Object>();
                eventMap.put("share_source","直播");
                eventMap.put("share_channel","qq");
                youMengUtils.onEventClick("shareapp",eventMap);
                App.isShareZhiBo = true;
                share();
                ShareUtils.shareQQFriend(LiveActivity.this,shareUrl,"");
                mPopupWindowShare.dismiss();
            }
        });
        share_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YouMengUtils youMengUtils = new YouMengUtils(LiveActivity.this);
                HashMap<String,Object> eventMap = new HashMap<String,Object>();
                eventMap.put("share_source","直播");
                eventMap.put("share_channel","复制链接");
                youMengUtils.onEventClick("shareapp",eventMap);
                share();
                mPopupWindowShare.dismiss();
                // The popup is dismissed before the empty check, so a failed copy still closes it
                // and only shows a toast.
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if (TextUtils.isEmpty(shareUrl)) {
                    ToastUtils.show("复制失败");
                    return;
                }
                ClipData mClipData = ClipData.newPlainText("Label", shareUrl);
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("已复制到粘贴板！");
            }
        });
        // The popup's height is half the screen width; for example, 1080 px wide gives 540 px.
        int screentHeight = getWindowManager().getDefaultDisplay().getWidth()/2;
        mPopupWindowShare.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindowShare.setHeight(screentHeight);
        mPopupWindowShare.setFocusable(true);
        mPopupWindowShare.setOutsideTouchable(true);
        ColorDrawable colorDrawable = new ColorDrawable(getResources().getColor(R.color.grey_232323));
        // lp is the window's attribute object. showPopShare lowers its alpha, and the dismiss
        // listener below sets it back to 1.0 and applies it again.
        lp = getWindow().getAttributes();
        mPopupWindowShare.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lp.alpha = 1.0f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
    }
    /**
     * REQUEST_CODE marks a return from LoginActivity, so the next room entry skips App.notice. The
     * three other codes are handed to Tencent.handleResultData, whose listener closes the share
     * popup on every outcome and shows toasts for success, error and cancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("****","onActivityResult---requestCode:"+requestCode);
        switch (requestCode){
            case REQUEST_CODE:
                return_from_login = true ;
                break;
            case 10103:
            case 10104:
            case 11103:
                Tencent.handleResultData(data, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        ToastHelper.show("分享成功");
                          mPopupWindowShare.dismiss();
                    }

                    @Override
                    public void onError(UiError uiError) {
                        ToastHelper.show(uiError.errorMessage);
                          mPopupWindowShare.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        ToastHelper.show("取消分享");
                          mPopupWindowShare.dismiss();
                    }

                    @Override
                    public void onWarning(int warningCode) {
                          mPopupWindowShare.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }
    //直播间分享
    public void share() {
        // Reports a share of App.broadCastRecordId to the server. The answer is only logged, and
        // the share entries go ahead without waiting for it.
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("boradcastid",App.broadCastRecordId);
        RetrofitUtils.getInstance().getHttpServiceApi().share(map)
                .compose(RxTransformerHelper.observableIO2Main(this))
                .subscribe(new BaseObserver() {
                    @Override
                    public void onFailure(int code, String errorMessage) {
                        Log.e("share****","errorMessage:"+errorMessage);
                    }
                    @Override
                    public void onSuccess(BaseBean tBaseEntity) {
                        Log.e("share****","tBaseEntity.getMsg():"+tBaseEntity.getMsg());
                    }
                });
    }
    /**
     * Builds the right-side popup of all tips once. parent, the decor view's root, is the anchor
     * xianbaoMore shows it against. Item clicks go through isenable with isbottomlist false.
     * Refresh restarts at page 1 and load-more asks for the next page, both only for a logged-in
     * user.
     */
    public void initPopWindow() {

        parent = getWindow().getDecorView().getRootView();
        mView = LayoutInflater.from(this).inflate(R.layout.layout_popwindow_xianbao_more, null);
        mPopupWindow = new PopupWindow(mView);
        rightZhibaoList = (RecyclerView) mView.findViewById(R.id.right_zhibao_list);
        rightSmoothRefreshLayout = (SmartRefreshLayout) mView.findViewById(R.id.right_smooth_refresh_layout);

        ConstraintLayout top = mView.findViewById(R.id.top);
        top.setOnClickListener(view -> mPopupWindow.dismiss());

        xianbaoMoreBeanArrayList.clear();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rightZhibaoList.setLayoutManager(linearLayoutManager);
        xianbaoRightListAdapter = new XianbaoMoreListAdapter(this, xianbaoMoreBeanArrayList);
        xianbaoRightListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(isLogin){
                    if(xianbaoMoreBeanArrayList.get(position).getMeasuredState()!=-1){
                        isenable(xianbaoMoreBeanArrayList.get(position).getId(),position,false);
                    }
                    else {
                        ToastHelper.show("实测中不可点击");
                    }
                }else{
                    gotoLogin();
                }

            }
        });

        rightZhibaoList.setAdapter(xianbaoRightListAdapter);
        rightSmoothRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNoMore = 1;
                if(isLogin){
                    getmeasuredMorepage();
                }
            }
        });
        rightSmoothRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNoMore++;
                if(isLogin){
                    getmeasuredMorepage();
                }

            }
        });
        WindowManager windowManager = this.getWindowManager();
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int screentHeight = windowManager.getDefaultDisplay().getHeight();

        // Three quarters of the screen width, dividing first: a width of 1080 gives 1080/4 = 270,
        // then 270*3 = 810 px.
        int width = screenWidth / 4*3;


        mPopupWindow.setWidth(width);
        mPopupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // A transparent background together with outside touch lets taps outside the popup close
        // it.
        ColorDrawable colorDrawable = new ColorDrawable(Color.TRANSPARENT);
        mPopupWindow.setBackgroundDrawable(colorDrawable);
        mPopupWindow.setClippingEnabled(true);
    }
    @Override
    public void onResume() {

        super.onResume();
        // Each resume re-reads the stored user and runs loginIM again, which is how a login made
        // in LoginActivity leads to a logged-in room entry.
        isLogin();
        loginIM();

    }
    @Override
    public void onStart() {
        super.onStart();
    }
    public NetworkChangedReceiver networkChangedReceiver;
    @Override
    public void onStop() {
        super.onStop();
    }

    public XianbaoListAdapter xianbaoListAdapter ;
    /**
     * Requests one page of 5 tips for App.broadCastRecordId, clearing the list first for page 1. A
     * failure steps pageNo back by one above page 1. An empty page also steps back, so pageNo 3
     * coming back empty becomes 2 and the next refresh asks for page 3 again. Items are appended,
     * and the refresh indicator is closed.
     */
    private void getmeasuredpage(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("boradcastid", App.broadCastRecordId);
        if( pageNo ==1 ){
            xianbaoBeanArrayList.clear();
        }
        map.put("pageSize", pageSize);
        map.put("pageNo", pageNo);
        RetrofitUtils.getInstance().getHttpServiceApi().getmeasuredpage(map)
                .compose(RxTransformerHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<XianbaoBean>() {

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        ToastHelper.show(errorMessage);
                        binding.baseAudioUi.horizontalRefresh.finishLoadMore(false);
                        binding.baseAudioUi.horizontalRefresh.finishRefresh();
                        if (pageNo > 1) {
                            pageNo = pageNo - 1;
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean<XianbaoBean> tBaseEntity) {
                        List<XianbaoBean.ListDTO> list = tBaseEntity.getData().getList();
                        if( list.size()==0){
                            if( pageNo ==1 ){

                            }else {
                                pageNo = pageNo-1 ;
                            }

                        }
                        xianbaoBeanArrayList.addAll(list);
                        xianbaoListAdapter.notifyDataSetChanged();
                        binding.baseAudioUi.horizontalRefresh.finishRefresh(0);
                    }
                });

    }
    /**
     * The same request as getmeasuredpage, with ismore set and 20 per page, for the popup list. A
     * failure steps pageNoMore back above page 1. An empty page is appended as it is and
     * pageNoMore stays put, so the next load-more asks for the page after it.
     */
    private void getmeasuredMorepage(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("boradcastid", App.broadCastRecordId);
        map.put("ismore", true);
        if( pageNoMore ==1 ){
            xianbaoMoreBeanArrayList.clear();
        }
        map.put("pageSize", pageSizeMore);
        map.put("pageNo", pageNoMore);
        RetrofitUtils.getInstance().getHttpServiceApi().getmeasuredpage(map)
                .compose(RxTransformerHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<XianbaoBean>() {

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        Log.e("getmeasuredpage****","errorMessage:"+errorMessage);
                        ToastHelper.show(errorMessage);
                        rightSmoothRefreshLayout.finishRefresh();
                        rightSmoothRefreshLayout.finishLoadMore(false);
                        if (pageNoMore > 1) {
                            pageNoMore = pageNoMore - 1;
                        }
                    }

                    @Override
                    public void onSuccess(BaseBean<XianbaoBean> tBaseEntity) {
                        Log.e("getmeasuredpage****","tBaseEntity.getMsg():"+tBaseEntity.getMsg());
                        xianbaoMoreBeanArrayList.addAll(tBaseEntity.getData().getList());
                        xianbaoRightListAdapter.notifyDataSetChanged();
                        rightSmoothRefreshLayout.finishRefresh(0);
                        rightSmoothRefreshLayout.finishLoadMore(0);
                    }
                });

    }
    public void initRoom(){
        chatRoomService = NIMClient.getService(ChatRoomService.class);
    }
    /**
     * Both input views are cleared before the check, so empty or blank text is dropped with a
     * toast and isMeSend is reset. Otherwise the trimmed text goes to getmessage rather than
     * straight to the room.
     */
    private void sendTextMessage() {
        String content = binding.baseAudioUi.edtInputText.getText().toString().trim();
       binding.baseAudioUi.edtInputText.setText("");
        binding.baseAudioUi.tvInputText.setText("");
        if (TextUtils.isEmpty(content)) {
            isMeSend = false;
            Toast.makeText(this,
                    "请输入消息内容",
                    Toast.LENGTH_LONG).show();
            return;
        }
        getmessage(content);

    }
    /**
     * The server gets the text first, and the data it returns, not the typed text, is what senMsg
     * sends to the room and the send callback later echoes. A failure shows a toast and resets
     * isMeSend.
     */
    private void getmessage(String content){
        HashMap<String, Object> map = new HashMap<>();
        map.put("msg", content);
        RetrofitUtils.getInstance().getHttpServiceApi().getmessage(map)
                .compose(RxTransformerHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<String>() {

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        Log.e("getmessage****","errorMessage:"+errorMessage);
                        ToastHelper.show(errorMessage);
                        isMeSend = false;
                    }

                    @Override
                    public void onSuccess(BaseBean<String> tBaseEntity) {
                        Log.e("getmessage****","tBaseEntity.getMsg():"+tBaseEntity.getMsg());
                        senMsg( tBaseEntity.getData());
                    }
                });
    }
    /**
     * content must be set before sendMessage, because onSuccess builds the echo from it when the
     * result arrives.
     */
    private void senMsg(String content){
        this.content = content ;
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId,content);
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false).setCallback(onSuccess);
    }
    public void scrollToBottom() {
        msgLayoutManager.scrollToPosition(msgAdapter.getItemCount()- 1);
    }
    /**
     * Appends a chat line. When the list is at its bottom it scrolls to the new line and hides the
     * banner; otherwise the banner shows and the reader keeps their place. hasNewMessage is set
     * for any non-null line.
     */
    private void onTextMessage(VoiceRoomMessage message){
        if (message!=null){
            hasNewMessage = true ;
        }
        if (isMesRecycle){

            binding.baseAudioUi.hasNewMessage.setVisibility(View.GONE);
            msgAdapter.appendItem(message);
            scrollToBottom();

        } else {
            msgAdapter.appendItem(message);
            binding.baseAudioUi.hasNewMessage.setVisibility(View.VISIBLE);

        }



    }
    private Boolean isBottomRecycle = true;
    /**
     * Keeps isBottomRecycle and isMesRecycle in step with the two lists as they scroll. chuliMes
     * and onTextMessage read these flags to decide whether to scroll to new items.
     */
    @Override
    public void setListener() {
        super.setListener();
        binding.baseAudioUi.bottomList.addOnScrollListener(new EndlessRecyclerOnScrollListener(){
            @Override
            public void onBottom(Boolean isdibu) {
                isBottomRecycle = isdibu;
            }
        });
        binding.baseAudioUi.chatMessageList.addOnScrollListener(new EndlessRecyclerOnScrollListener1() {
            @Override
            public void onBottom(Boolean isdibu) {
                isMesRecycle = isdibu ;
            }
        });


    }
    /**
     * Does nothing without network. Otherwise, a user who logged in after init, as tracked by
     * userIsLogin, goes through isLoginIm even when roomStatus is 6. A logged-in user not yet in
     * the room does the same, and a logged-out user not in the room enters as a guest. A
     * logged-out user with roomStatus 6 gets no action.
     */
    private void loginIM(){
        int net = NetworkUtil.getNetWorkStates(LiveActivity.this);
        if (net == -1) {

        } else {
             if (userIsLogin == false && AppUtil.isLogin()) {
                userIsLogin = true;
                isLoginIm();
            } else if (AppUtil.isLogin() && roomStatus != 6) {
                isLoginIm();
            } else if (AppUtil.isLogin() == false && roomStatus != 6) {
                enterRoom(true);
            }
        }
    }
    /**
     * Acts only in the main process. If the IM client is already LOGINED, it enters the room
     * unless roomStatus is 6; otherwise it goes to the view model's loginIm through
     * getimtokeninfo.
     */
    private void isLoginIm(){
        if( NIMUtil.isMainProcess(this)){

            StatusCode status = NIMClient.getStatus();
            if( status == StatusCode.LOGINED ){
                //登录成功
                if (roomStatus == 6) {
                    return;
                }
                enterRoom(false);
            }else {
                getimtokeninfo();
            }
        }
    }
    @Override
    public void isguanzhu(Boolean isguanzhu){

    }
    /**
     * The button label stands for the follow state: isfollow is sent as true unless the label
     * reads 已关注. On success the label, its colors and the two title views are flipped according to
     * the label as it reads at that moment.
     */
    private void followbroadcast(){

        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("isfollow",binding.baseAudioUi.guanzhuBtn.getText().equals("已关注")?false:true);
        map.put("broadCastRecordId",App.broadCastRecordId );
        RetrofitUtils.getInstance().getHttpServiceApi().followbroadcast(map)
                .compose(RxTransformerHelper.observableIO2Main(LiveActivity.this))
                .subscribe(new BaseObserver() {

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        Log.e("followbroadcast****","errorMessage:"+errorMessage);
                        ToastHelper.show(errorMessage);
                    }

                    @Override
                    public void onSuccess(BaseBean tBaseEntity) {
                        Log.e("followbroadcast****","tBaseEntity.getMsg():"+tBaseEntity.getMsg());
                        if(binding.baseAudioUi.guanzhuBtn.getText().equals("已关注")){
                            binding.baseAudioUi.guanzhuBtn.setText("+关注");
                            binding.baseAudioUi.guanzhuBtn.setTextColor(getResources().getColor(R.color.color_ffffff));
                            binding.baseAudioUi.guanzhuBtn.setBackgroundResource(R.drawable.zhibo_title_guanzhu_bg);
                            binding.baseAudioUi.titleZhibo1.setVisibility(View.GONE);
                            binding.baseAudioUi.titleZhibo2.setVisibility(View.VISIBLE);

                        }else{
                            binding.baseAudioUi.guanzhuBtn.setText("已关注");
                            binding.baseAudioUi.guanzhuBtn.setTextColor(getResources().getColor(R.color.colorred));
                            binding.baseAudioUi.guanzhuBtn.setBackgroundResource(R.drawable.zhibo_title_guanzhu_grey_bg);
                            binding.baseAudioUi.titleZhibo1.setVisibility(View.VISIBLE);
                            binding.baseAudioUi.titleZhibo2.setVisibility(View.GONE);
                        }
                    }
                });
    }
    @Override
    public void startPlay(){
        player.start();
    }
    /**
     * Sets the follow button from the server's answer, but only if the user is still logged in
     * when the answer arrives. The two branches match the two looks that followbroadcast switches
     * between.
     */
    public void isfollowbroadcast(){

        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("broadCastRecordId",App.broadCastRecordId );
        RetrofitUtils.getInstance().getHttpServiceApi().isfollowbroadcast(map)
                .compose(RxTransformerHelper.observableIO2Main(LiveActivity.this))
                .subscribe(new BaseObserver<Boolean>() {

                    @Override
                    public void onFailure(int code, String errorMessage) {
                        Log.e("isfollowbroadcast****","errorMessage:"+errorMessage);
                        ToastHelper.show(errorMessage);
                    }

                    @Override
                    public void onSuccess(BaseBean<Boolean> tBaseEntity) {
                        Log.e("isfollowbroadcast****","tBaseEntity.getMsg():"+tBaseEntity.getMsg());
                        Boolean isgz = tBaseEntity.getData();
                        if(isLogin){
                            if(isgz){
                                binding.baseAudioUi.guanzhuBtn.setText("已关注");
                                binding.baseAudioUi.guanzhuBtn.setTextColor(getResources().getColor(R.color.colorred));
                                binding.baseAudioUi.guanzhuBtn.setBackgroundResource(R.drawable.zhibo_title_guanzhu_grey_bg);
                                binding.baseAudioUi.titleZhibo1.setVisibility(View.VISIBLE);
                                binding.baseAudioUi.titleZhibo2.setVisibility(View.GONE);

                            }else{
                                binding.baseAudioUi.guanzhuBtn.setText("+关注");
                                binding.baseAudioUi.guanzhuBtn.setTextColor(getResources().getColor(R.color.color_ffffff));
                                binding.baseAudioUi.guanzhuBtn.setBackgroundResource(R.drawable.zhibo_title_guanzhu_bg);
                                binding.baseAudioUi.titleZhibo1.setVisibility(View.GONE);
                                binding.baseAudioUi.titleZhibo2.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
    }
    private  void showStar(){
        binding.baseAudioUi.liveView.addHeart();

    }
    private void getimtokeninfo(){
        liveViewModel.loginIm();
    }
    /**
     * Login state seen in init. loginIM sets it to true once, on the first login it finds after
     * that.
     */
    private boolean userIsLogin = false;
    /**
     * The tip at the position clicked is looked up again when the answer comes. If the tip is found
     * disabled, it is removed from the list it came from, wherever it then stands. If it is still
     * enabled, its H5 detail page opens.
     */
    private void isenable(int id,int position,boolean isbottomlist){
        final XianbaoBean.ListDTO item = isbottomlist ? xianbaoBeanArrayList.get(position) : xianbaoMoreBeanArrayList.get(position);
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("tipinfoid",id );
        RetrofitUtils.getInstance().getHttpServiceApi().isenable(map)
                .compose(RxTransformerHelper.observableIO2Main(LiveActivity.this))
                .subscribe(new BaseObserver<Boolean>() {
                    @Override
                    public void onFailure(int code, String errorMessage) {
                        Log.e("inbroadcast****","errorMessage:"+errorMessage);
                        ToastHelper.show(errorMessage);
                    }
                    @Override
                    public void onSuccess(BaseBean<Boolean> tBaseEntity) {
                        if( !tBaseEntity.getData()){
                            ToastUtils.show("已下架");
                            int index = isbottomlist ? xianbaoBeanArrayList.indexOf(item) : xianbaoMoreBeanArrayList.indexOf(item);
                            // A negative index means the item left its list while the request was
                            // pending, for example through a page-1 reload or a -3 removal in
                            // chuliMes, so nothing is removed.
                            if (index < 0) {
                                return;
                            }
                            if(isbottomlist){
                                xianbaoBeanArrayList.remove(index);
                                xianbaoListAdapter.notifyItemRemoved(index);
                                xianbaoListAdapter.notifyItemChanged(0,xianbaoBeanArrayList.size());
                            }
                            else {
                                xianbaoMoreBeanArrayList.remove(index);
                                xianbaoRightListAdapter.notifyItemRemoved(index);
                                xianbaoRightListAdapter.notifyItemChanged(0,xianbaoMoreBeanArrayList.size());
                            }
                            return;
                        }

                        String url = "/pages/detail/detail?id="+id;
                       H5PageActivity.startH5PageAc(LiveActivity.this,url);

                    }
                });

    }
    /**
     * Hides the keyboard, then sends for a logged-in user or opens login. It returns true for
     * every action, so the editor treats the action as handled.
     */
    public boolean onSendEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

        InputTestUtils.hideSoftInput(LiveActivity.this, binding.baseAudioUi.rlSend);
        if( isLogin ){
            isMeSend = true ;
            sendTextMessage();
        }else {
            gotoLogin();
        }
        return true;
    }

    /**
     * Shows counts under 10000 as they are. From 10000 to 99999 it shows ten-thousands rounded
     * half-up to two places, so 23456 gives 2.35w and 99999 gives 10.0w. From 100000 it shows
     * whole ten-thousands rounded down, so 456789 gives 45w.
     */
    private  void setLikeNum(long recommendCount){
        //2345是4位数，直接是2345
        if (recommendCount >= 10000 && recommendCount < 100000) {
            double i = recommendCount / 10000.0;

            double j = new BigDecimal(i).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            binding.baseAudioUi.dianzanTv.setText(j + "w");
        } else if (recommendCount >= 100000) {
            int j = (int)Math.floor(recommendCount / 10000.0);
            binding.baseAudioUi.dianzanTv.setText(j + "w");
        } else {
            binding.baseAudioUi.dianzanTv.setText(recommendCount + "");
        }
    }
    /**
     * Broadcasts the server's like total as a type 5 custom message wrapped in CustomMes.
     * Receivers handle it in chuliMes by setting the count and floating a heart. It shares
     * onSuccess, which adds no line unless isMeSend is set.
     */
    private void  senLikeMsg(long likeNum){
        CustomModel customModel = new CustomModel();
        customModel.setType(5);
        customModel.setLikeNum(likeNum);

        CustomMes customMes = new CustomMes();
        customMes.setOrder(customModel);


        ChatRoomMessage chatRoomMessage =  ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, customMes);
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false).setCallback(onSuccess);

    }
    /**
     * A user counts as logged in when a UserInfo is stored under userinfo in PrefStore; the nick
     * is then refreshed too. The result goes into the static isLogin field that the click handlers
     * read.
     */
    private boolean isLogin(){

        userinfo = PrefStore.getObj("userinfo", UserInfo.class);
        if( userinfo != null ){
            isLogin = true;
            nickName = userinfo.getNickName();
            Log.e("******","nickName:"+nickName);
        }else {
            isLogin = false ;
        }
        return isLogin;

    }
    public  static Boolean isLogin = false ;
    /**
     * Starts LoginActivity with REQUEST_CODE, so onActivityResult can flag the return.
     */
    private void gotoLogin(){
        Intent intent_login = new Intent(LiveActivity.this, LoginActivity.class);
        startActivityForResult(intent_login, REQUEST_CODE);
    }
    /**
     * Puts the counts that init reads back, defaulting to -1 there. It launches through launcher,
     * so the caller receives the result that chuliMes sets on a type 3 message.
     */
    public static void statAc(Context context, String videoPath, int recommendCount, int watchedCount, ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(context, LiveActivity.class);
        intent.putExtra("videoPath", videoPath);
        intent.putExtra("recommendCount", recommendCount);
        intent.putExtra("watchedCount", watchedCount);
        LogUtils.i("intent", "intent" + intent.toUri(Intent.URI_INTENT_SCHEME));
        launcher.launch(intent);
    }
    /**
     * Records a like on the server. The returned total is shown with setLikeNum and broadcast with
     * senLikeMsg, while recommendCount keeps the local value that the click handlers incremented.
     */
    private void recommend(){
        HashMap<String,Object> map = new HashMap<String,Object>();
        map.put("boradcastid",App.broadCastRecordId);
        RetrofitUtils.getInstance().getHttpServiceApi().recommend(map)
                .compose(RxTransformerHelper.observableIO2Main(this))
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onFailure(int code, String errorMessage) {
                        Log.e("recommend****","errorMessage:"+errorMessage);
                        ToastHelper.show(errorMessage);
                    }
                    @Override
                    public void onSuccess(BaseBean<Integer> tBaseEntity) {
                        Log.e("recommend****","tBaseEntity.getData():"+tBaseEntity.getData());
                        int like = tBaseEntity.getData();
                        setLikeNum(like);
                        senLikeMsg(like);


                    }
                });

    }
    @Override
    public  void guanzhu(){

    }

}
