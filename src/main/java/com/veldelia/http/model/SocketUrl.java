/*
 * A host and port pair with a getter and setter each. host starts null and port starts at 0 until
 * set.
 */
package com.veldelia.http.model;

/**
 * A socket server address of the config.
 */
public class SocketUrl {

    private String host;
    private int port;

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

}
