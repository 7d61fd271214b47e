package com.veldelia.app.socket.tcp;

/**
 * One frame on the socket: a 4-byte big-endian length, then that many body bytes. A frame whose
 * body is not an AuvMessage.Message arrives as a bare TcpFrame.
 */
public class TcpFrame {

    /**
     * The body, without the length prefix.
     */
    public byte[] body;

    public byte[] encode() {
        return body;
    }
}
