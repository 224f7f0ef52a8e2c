/*
 * Builder appends pieces to one SpannableStringBuilder and colours a piece by spanning exactly the
 * characters it added; build wraps that builder itself, not a copy, as messageInfo.
 */
package com.privebex.zhibao.chatUtil;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * One chat line built from pieces, each in its own colour or the default one.
 */
public class ChatMessageSpannableStr {
    private final CharSequence messageInfo;

    private ChatMessageSpannableStr(CharSequence messageInfo) {
        this.messageInfo = messageInfo;
    }

    public CharSequence getMessageInfo() {
        return messageInfo;
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();

        public Builder append(CharSequence piece) {
            text.append(piece);
            return this;
        }

        public Builder append(CharSequence piece, int color) {
            // The span covers only the new piece: after "Tom" (length 3), appending ": hi" colours
            // characters 3 to 7.
            int start = text.length();
            text.append(piece);
            // Exclusive edges keep text that is later inserted at either end of the piece from
            // taking its colour.
            text.setSpan(new ForegroundColorSpan(color), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public ChatMessageSpannableStr build() {
            // Appending to the builder after build still changes the text of the built message.
            return new ChatMessageSpannableStr(text);
        }
    }
}
