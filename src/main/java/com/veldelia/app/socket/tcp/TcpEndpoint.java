/*
 * Copies host and port out of a SocketUrl once, at construction, into final fields; a null host is
 * stored as an empty string.
 */
package com.veldelia.app.socket.tcp;

import com.veldelia.http.model.SocketUrl;

/**
 * One socket address from ConfigRsp.socket_addresses.
 */
public class TcpEndpoint {

    private final String host;
    private final int port;

    public TcpEndpoint(SocketUrl url) {
        this.host = url.getHost() == null ? "" : url.getHost();
        this.port = url.getPort();
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }
}
