package com.veldelia.app.socket.tcp;

/**
 * Callbacks of a TcpClient. onOpen runs on the connecting thread, the others on the client's
 * reader or writer thread.
 */
public interface TcpListener {

    void onPacket(TcpFrame packet);

    /**
     * The connection broke while reading or writing.
     */
    void onError(Exception e);

    /**
     * The server closed the connection.
     */
    void onClose();

    void onOpen(TcpClient tcpClient);
}
