package messages;

import com.auvchat.proto.base.AuvCommon;
import com.auvchat.proto.base.AuvMessage;
import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

/** Wraps proto payloads into socket messages and reads common replies. */
public final class MessageUtil {
    private MessageUtil() {
    }

    public static AuvMessage.Message buildMessage(int cate, int type, Message payload) {
        return AuvMessage.Message.newBuilder()
                .setMessageCate(cate)
                .setMessageType(type)
                .setSeqno(com.veldelia.app.socket.SocketManager.nextSequenceNo())
                .setMessageObject(Any.pack(payload))
                .build();
    }

    /** An ack of the message with the given sequence number. */
    public static AuvMessage.Message buildAck(int cate, int type, AuvCommon.CommonACK ack, int seqno) {
        return AuvMessage.Message.newBuilder()
                .setMessageCate(cate)
                .setMessageType(type)
                .setSeqno(seqno)
                .setMessageObject(Any.pack(ack))
                .build();
    }

    /**
     * The code and message a reply carries: its CommonRsp, or the leading code field of another
     * reply type (such as AuthRsp). A reply without payload gives code -1.
     */
    public static AuvCommon.CommonRsp parseCommonRsp(AuvMessage.Message message) {
        if (message == null || !message.hasMessageObject()) {
            return AuvCommon.CommonRsp.newBuilder().setCode(-1).build();
        }
        Any any = message.getMessageObject();
        try {
            if (any.is(AuvCommon.CommonRsp.class)) {
                return any.unpack(AuvCommon.CommonRsp.class);
            }
            return AuvCommon.CommonRsp.parseFrom(any.getValue());
        } catch (InvalidProtocolBufferException e) {
            return AuvCommon.CommonRsp.newBuilder().setCode(-1).build();
        }
    }
}
