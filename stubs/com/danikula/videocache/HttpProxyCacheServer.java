// Stand-in for AndroidVideoCache (com.danikula.videocache): a loopback HTTP proxy that streams a URL to the player while saving it in the cache folder; a fully cached URL is handed out as its file.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Comparator;

public class HttpProxyCacheServer {
    private final File cacheRoot;
    private final long maxCacheSize;
    private final ServerSocket serverSocket;
    private final int port;

    private HttpProxyCacheServer(File cacheRoot, long maxCacheSize) {
        this.cacheRoot = cacheRoot;
        this.maxCacheSize = maxCacheSize;
        cacheRoot.mkdirs();
        ServerSocket socket = null;
        try {
            socket = new ServerSocket(0, 8, InetAddress.getByName("127.0.0.1"));
        } catch (IOException ignored) {
        }
        serverSocket = socket;
        port = socket == null ? -1 : socket.getLocalPort();
        if (socket != null) {
            Thread t = new Thread(this::acceptLoop, "VideoCacheServer");
            t.setDaemon(true);
            t.start();
        }
    }

    public String getProxyUrl(String url) {
        File cached = cacheFile(url);
        if (cached.exists()) {
            cached.setLastModified(System.currentTimeMillis());
            return Uri.fromFile(cached).toString();
        }
        if (serverSocket == null) return url;
        try {
            return "http://127.0.0.1:" + port + "/" + URLEncoder.encode(url, "utf-8");
        } catch (IOException e) {
            return url;
        }
    }

    private File cacheFile(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) name.append(String.format("%02x", b));
            String path = Uri.parse(url).getLastPathSegment();
            int dot = path == null ? -1 : path.lastIndexOf('.');
            if (dot >= 0 && path.length() - dot <= 5) name.append(path.substring(dot));
            return new File(cacheRoot, name.toString());
        } catch (Exception e) {
            return new File(cacheRoot, Integer.toHexString(url.hashCode()));
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket client = serverSocket.accept();
                Thread t = new Thread(() -> serve(client), "VideoCacheClient");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        int c;
        while ((c = in.read()) != -1 && c != '\n') {
            if (c != '\r') sb.append((char) c);
        }
        return sb.toString();
    }

    private void serve(Socket client) {
        try (Socket socket = client) {
            InputStream in = socket.getInputStream();
            String requestLine = readLine(in);
            while (!readLine(in).isEmpty()) {
                // headers are not used
            }
            String[] parts = requestLine.split(" ");
            if (parts.length < 2) return;
            String url = URLDecoder.decode(parts[1].substring(1), "utf-8");
            OutputStream out = socket.getOutputStream();
            File cached = cacheFile(url);
            if (cached.exists()) {
                // Request headers such as Range are ignored, so every answer is the whole body
                // with status 200, while the library answers Range requests with 206 partial
                // content, which players use to seek.
                writeHeader(out, 200, cached.length(), null);
                try (InputStream file = new FileInputStream(cached)) {
                    copy(file, out, null);
                }
                return;
            }
            // Each request opens its own connection to the source, while the library lets
            // simultaneous requests for one URL share a single download.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            int code = connection.getResponseCode();
            if (code != 200) {
                writeHeader(out, code, 0, null);
                connection.disconnect();
                return;
            }
            long length = connection.getContentLengthLong();
            writeHeader(out, 200, length, connection.getContentType());
            File temp = new File(cached.getPath() + ".download");
            long copied;
            try (InputStream body = connection.getInputStream(); OutputStream file = new FileOutputStream(temp)) {
                copied = copy(body, out, file);
            } finally {
                connection.disconnect();
            }
            if (length < 0 || copied == length) {
                if (temp.renameTo(cached)) trim();
            } else {
                temp.delete();
            }
        } catch (IOException ignored) {
        }
    }

    private static void writeHeader(OutputStream out, int code, long length, String type) throws IOException {
        StringBuilder sb = new StringBuilder("HTTP/1.1 ").append(code).append(code == 200 ? " OK" : " ERROR").append("\r\n");
        if (length >= 0) sb.append("Content-Length: ").append(length).append("\r\n");
        if (type != null) sb.append("Content-Type: ").append(type).append("\r\n");
        sb.append("Connection: close\r\n\r\n");
        out.write(sb.toString().getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    /** Copies to the client and the cache file; a client that goes away stops the client copy only. */
    private static long copy(InputStream in, OutputStream client, OutputStream file) throws IOException {
        byte[] buf = new byte[8192];
        long total = 0;
        boolean clientOpen = true;
        int n;
        while ((n = in.read(buf)) > 0) {
            if (file != null) file.write(buf, 0, n);
            if (clientOpen) {
                try {
                    client.write(buf, 0, n);
                } catch (IOException e) {
                    if (file == null) throw e;
                    clientOpen = false;
                }
            }
            total += n;
        }
        if (clientOpen) client.flush();
        return total;
    }

    private synchronized void trim() {
        File[] files = cacheRoot.listFiles();
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long size = 0;
        for (File f : files) size += f.length();
        for (File f : files) {
            if (size <= maxCacheSize) break;
            if (f.getName().endsWith(".download")) continue;
            size -= f.length();
            f.delete();
        }
    }

    public static final class Builder {
        private File cacheRoot;
        private long maxCacheSize = 512L * 1024 * 1024;

        public Builder(Context context) {
            cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            cacheRoot = file;
            return this;
        }

        public Builder maxCacheSize(long maxSize) {
            maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot, maxCacheSize);
        }
    }
}
