package packet;

import com.auvchat.proto.base.AuvMessage;
import com.google.protobuf.Any;
import com.google.protobuf.Message;
import com.veldelia.app.socket.SocketManager;

/**
 * Builds the socket envelope for a request: category, type, the next seqno and the payload packed
 * into message_object.
 */
public final class PacketBuilder {

    private PacketBuilder() {
    }

    public static AuvMessage.Message buildPacket(int messageCate, int messageType, Message payload) {
        return AuvMessage.Message.newBuilder()
                .setMessageCate(messageCate)
                .setMessageType(messageType)
                .setSeqno(SocketManager.nextSequenceNo())
                .setMessageObject(Any.pack(payload))
                .build();
    }
}
