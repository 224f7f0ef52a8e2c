package app.im;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.privebex.zhibao.customAttachment.CustomMes;
import com.privebex.zhibao.customAttachment.CustomModel;

/**
 * Turns the JSON of an incoming custom chat-room message back into a CustomMes.
 */
public class CustomAttachmentParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String json) {
        CustomMes customMes = new CustomMes();
        customMes.setOrder(new Gson().fromJson(json, CustomModel.class));
        return customMes;
    }
}
