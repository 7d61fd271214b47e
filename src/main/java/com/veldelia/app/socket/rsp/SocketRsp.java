package com.veldelia.app.socket.rsp;

import android.text.TextUtils;

import com.auvchat.proto.base.AuvCommon;
import com.auvchat.proto.base.AuvMessage;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import utils.ToastUtils;

/**
 * The socket message that answered a request.
 */
public class SocketRsp {

    private final AuvMessage.Message message;

    public SocketRsp(AuvMessage.Message message) {
        this.message = message;
    }

    public AuvMessage.Message getMessage() {
        return message;
    }

    /**
     * The payload as the given type, or null when it holds another type.
     */
    public <T extends Message> T getRsp(Class<T> clazz) {
        Any payload = message.getMessageObject();
        if (!payload.is(clazz)) {
            return null;
        }
        try {
            return payload.unpack(clazz);
        } catch (InvalidProtocolBufferException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The payload when the server answered with a plain CommonRsp, else null.
     */
    public AuvCommon.CommonRsp getCommonRsp() {
        return getRsp(AuvCommon.CommonRsp.class);
    }

    /**
     * True when the answer is a CommonRsp with a non-zero code; its msg, if any, is shown.
     */
    public boolean showCommonRspFailMsg() {
        AuvCommon.CommonRsp commonRsp = getCommonRsp();
        if (commonRsp == null || commonRsp.getCode() == 0) {
            return false;
        }
        if (!TextUtils.isEmpty(commonRsp.getMsg())) {
            ToastUtils.show(commonRsp.getMsg());
        }
        return true;
    }
}
