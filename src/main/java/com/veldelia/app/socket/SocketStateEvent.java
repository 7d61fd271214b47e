package com.veldelia.app.socket;

/**
 * Socket connection state as the event bus carries it. SocketManager posts its ConnectionState,
 * a subclass, so subscribers of this class get every state change.
 */
public class SocketStateEvent {

    public enum State {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        CONNECT_FAILED
    }

    private final State state;

    public SocketStateEvent(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
