package com.veldelia.app.socket;

/**
 * SocketManager's connection state; posted on the event bus, where it reaches SocketStateEvent
 * subscribers with the state of the same name.
 */
public class ConnectionState extends SocketStateEvent {

    public enum Status {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        CONNECT_FAILED
    }

    private final Status status;

    public ConnectionState(Status status) {
        super(SocketStateEvent.State.valueOf(status.name()));
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
