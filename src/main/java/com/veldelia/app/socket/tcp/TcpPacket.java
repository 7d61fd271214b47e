package com.veldelia.app.socket.tcp;

import com.auvchat.proto.base.AuvMessage;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * A frame whose body is one serialized AuvMessage.Message.
 */
public class TcpPacket extends TcpFrame {

    public AuvMessage.Message message;

    @Override
    public byte[] encode() {
        return message.toByteArray();
    }

    /**
     * A body that parses as a Message gives a TcpPacket, any other a bare TcpFrame.
     */
    public static TcpFrame decode(byte[] body) {
        try {
            TcpPacket packet = new TcpPacket();
            packet.message = AuvMessage.Message.parseFrom(body);
            packet.body = body;
            return packet;
        } catch (InvalidProtocolBufferException e) {
            TcpFrame frame = new TcpFrame();
            frame.body = body;
            return frame;
        }
    }

    /**
     * The simple name of the payload type, "AuthRsp" for "type.googleapis.com/auvchat.base.AuthRsp",
     * or "" when the message carries no payload.
     */
    public static String getTypeName(AuvMessage.Message message) {
        if (message == null || !message.hasMessageObject()) {
            return "";
        }
        String typeUrl = message.getMessageObject().getTypeUrl();
        String fullName = typeUrl.substring(typeUrl.lastIndexOf('/') + 1);
        return fullName.substring(fullName.lastIndexOf('.') + 1);
    }
}
