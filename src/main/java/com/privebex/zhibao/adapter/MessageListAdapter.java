/*
 * Renders live-room chat messages as RecyclerView rows that all share one layout, turning each
 * VoiceRoomMessage into a styled CharSequence through ChatMessageSpannableStr.Builder. The nick is
 * appended in a colour and the plain content follows it. Type 1 messages put a full-width colon
 * after the nick and pick the nick colour and the tv_admin badge from the nick and the content.
 * Type 2 messages append the nick with no colon. Any other type, or a null item, leaves the
 * recycled row showing what it was last bound with.
 */
package com.privebex.zhibao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privebex.zhibao.R;
import com.privebex.zhibao.chatUtil.ChatMessageSpannableStr;
import com.privebex.zhibao.ui.zhibo.livebase.VoiceRoomMessage;

import java.util.ArrayList;

public class MessageListAdapter extends BaseAdapter<VoiceRoomMessage> {

    public MessageListAdapter(ArrayList<VoiceRoomMessage> list, Context context) {
        super(list, context);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the base value unchanged, and onCreateBaseViewHolder ignores viewType, so every
        // row inflates item_msg_list.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // viewType 就是 getItemViewType 方法返回的数值

        MsgHolder msgHolder = new MsgHolder(layoutInflater.inflate(R.layout.item_msg_list, parent, false));
        return msgHolder;
    }

    @Override
    public void onBindBaseViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            MsgHolder msgHolder = (MsgHolder) holder;
        // getItem may yield null; returning early skips binding, so a recycled row keeps its old
        // text.
        VoiceRoomMessage msg = getItem(position);
        if(msg == null) {
            return;
        }

            if(msg.type == 1){
                CharSequence str = null;
                // Uses equals on nick, so nick must not be null for type 1. Only this nick shows
                // tv_admin, and its text is prefixed with three ideographic spaces and a plain
                // space.
                if(msg.nick.equals("值报小助手")){
                    msgHolder.tv_admin.setVisibility(View.VISIBLE);
                    str = new ChatMessageSpannableStr.Builder().append("\u3000\u3000\u3000 ").append(msg.nick + "：", Color.parseColor("#FFFFD77A")).append(msg.content).build().getMessageInfo();
                }else{

                    // For other nicks, content containing this phrase only swaps the nick colour;
                    // tv_admin is hidden in both branches because the holder may be recycled.
                    if(msg.content.contains("关注了直播间")){
                        msgHolder.tv_admin.setVisibility(View.GONE);
                        str = new ChatMessageSpannableStr.Builder().append(msg.nick + "：", Color.parseColor("#FFFC9992")).append(msg.content).build().getMessageInfo();
                    }else{
                        msgHolder.tv_admin.setVisibility(View.GONE);
                        str = new ChatMessageSpannableStr.Builder().append(msg.nick + "：", Color.parseColor("#FFFFD77A")).append(msg.content).build().getMessageInfo();
                    }
                }

                msgHolder.tvContent.setText(str);
            }else if (msg.type == 2) {
                msgHolder.tv_admin.setVisibility(View.GONE);
                // Type 2 appends the nick without the colon, then the content directly after it.
                CharSequence str = new ChatMessageSpannableStr.Builder().append(msg.nick, Color.parseColor("#FFFFD77A")).append(msg.content).build().getMessageInfo();
                msgHolder.tvContent.setText(str);
            }

    }

    public static class MsgHolder extends RecyclerView.ViewHolder  {
        public TextView tvContent,tv_admin;


        /**
         * Looks both TextViews up once per holder so that binding can reuse them.
         */
        public MsgHolder(View view) {
            super(view);
            tvContent = (TextView) view.findViewById(R.id.tv_chat_content);
            tv_admin = (TextView) view.findViewById(R.id.tv_admin);
        }

    }
}
