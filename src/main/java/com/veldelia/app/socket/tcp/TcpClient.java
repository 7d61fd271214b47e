package com.veldelia.app.socket.tcp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plain TCP connection carrying length-prefixed frames (see TcpFrame). Frames are read on a reader
 * thread and written on a writer thread, so send may be called from any thread, the main one too.
 */
public class TcpClient {

    private static final int CONNECT_TIMEOUT_MS = 10 * 1000;

    private final Object lock = new Object();
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    private volatile TcpListener listener;
    private Socket socket;
    private DataOutputStream output;

    public void setListener(TcpListener listener) {
        this.listener = listener;
    }

    public boolean isOpen() {
        synchronized (lock) {
            return socket != null && socket.isConnected() && !socket.isClosed();
        }
    }

    /**
     * Closes any current connection, then tries the endpoints in order and keeps the first that
     * connects. Throws the last failure when none does.
     */
    public void connect(List<TcpEndpoint> endpoints) throws IOException {
        close();
        IOException failure = new IOException("no socket endpoint");
        for (TcpEndpoint endpoint : endpoints) {
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(endpoint.getHost(), endpoint.getPort()), CONNECT_TIMEOUT_MS);
                s.setTcpNoDelay(true);
                open(s);
                return;
            } catch (IOException e) {
                failure = e;
                closeQuietly(s);
            }
        }
        throw failure;
    }

    private void open(Socket s) throws IOException {
        DataInputStream input = new DataInputStream(new BufferedInputStream(s.getInputStream()));
        synchronized (lock) {
            output = new DataOutputStream(new BufferedOutputStream(s.getOutputStream()));
            socket = s;
        }
        Thread reader = new Thread(() -> readLoop(s, input), "tcp-reader");
        reader.setDaemon(true);
        TcpListener l = listener;
        if (l != null) {
            l.onOpen(this);
        }
        reader.start();
    }

    private void readLoop(Socket s, DataInputStream input) {
        try {
            while (true) {
                int length = input.readInt();
                if (length < 0) {
                    throw new IOException("bad frame length " + length);
                }
                byte[] body = new byte[length];
                input.readFully(body);
                TcpListener l = listener;
                if (l != null && isCurrent(s)) {
                    l.onPacket(TcpPacket.decode(body));
                }
            }
        } catch (EOFException e) {
            TcpListener l = listener;
            if (release(s) && l != null) {
                l.onClose();
            }
        } catch (IOException e) {
            TcpListener l = listener;
            if (release(s) && l != null) {
                l.onError(e);
            }
        }
    }

    /**
     * Queues the frame for the writer thread. Throws at once when there is no connection; a write
     * that fails later closes the connection and reports onError.
     */
    public void send(TcpFrame frame) throws IOException {
        byte[] body = frame.encode();
        final Socket s;
        synchronized (lock) {
            if (socket == null) {
                throw new IOException("not connected");
            }
            s = socket;
        }
        writer.execute(() -> {
            try {
                final DataOutputStream out;
                synchronized (lock) {
                    if (socket != s) {
                        return;
                    }
                    out = output;
                }
                out.writeInt(body.length);
                out.write(body);
                out.flush();
            } catch (IOException e) {
                TcpListener l = listener;
                if (release(s) && l != null) {
                    l.onError(e);
                }
            }
        });
    }

    /**
     * Closes the connection without reporting onClose or onError.
     */
    public void close() {
        Socket s;
        synchronized (lock) {
            s = socket;
            socket = null;
            output = null;
        }
        closeQuietly(s);
    }

    private boolean isCurrent(Socket s) {
        synchronized (lock) {
            return socket == s;
        }
    }

    /**
     * Drops s if it is still the current connection. False when it was already dropped, so only
     * the first failure of a connection is reported.
     */
    private boolean release(Socket s) {
        synchronized (lock) {
            if (socket != s) {
                return false;
            }
            socket = null;
            output = null;
        }
        closeQuietly(s);
        return true;
    }

    private static void closeQuietly(Socket s) {
        if (s == null) {
            return;
        }
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
