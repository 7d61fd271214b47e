// Stand-in for the app's servers on this machine; not the real service. One HTTP server (the API
// under /gateway/<path> and /<path>, uploads at /upload, stored files at /files/<id>, plain H5
// pages under /h5/) and the TCP socket of SocketStandIn, on loopback ports. On start it puts its
// pay options' products in the stand-in Play store (BillingStandIn) at their prices.
// Run alone: java -cp <classes> standin.StandInServer [httpPort] [tcpPort]
package standin;

import com.android.billingclient.api.BillingStandIn;
import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StandInServer {
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    public final Backend backend = new Backend();
    private HttpServer http;
    public SocketStandIn socket;

    /** Starts both servers on loopback; port 0 takes a free port. */
    public StandInServer start(int httpPort, int tcpPort) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        backend.setFileBaseUrl(url());
        socket = new SocketStandIn(backend).start(tcpPort);
        backend.setSocketAddress(loopback.getHostAddress(), socket.port());
        // The stand-in store sells the pay options' products at their prices.
        for (Map<String, Object> o : backend.allOptions()) {
            long micros = Math.round(((Number) o.get("price")).doubleValue() * 100) * 10_000L;
            BillingStandIn.putProduct((String) o.get("google_prod_id"), micros, (String) o.get("currency"));
        }
        return this;
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    /** Points the app's settings (API gateway, H5 host, upload endpoint) at this server. */
    public StandInServer apply() {
        System.setProperty("uyalo.api.gateway", url() + "/gateway");
        System.setProperty("uyalo.h5.host", url() + "/h5");
        System.setProperty("uyalo.upload.url", url()); // the upload SDK posts to <this>/upload
        return this;
    }

    public void stop() {
        http.stop(0);
        socket.stop();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.equals("/upload")) {
                upload(ex, body);
            } else if (path.startsWith("/files/")) {
                byte[] data = backend.file(Long.parseLong(path.substring(7)));
                send(ex, data == null ? 404 : 200, "application/octet-stream", data == null ? new byte[0] : data);
            } else if (path.startsWith("/h5/pay/")) {
                String page = backend.payPage(Long.parseLong(path.substring(8)));
                send(ex, page == null ? 404 : 200, "text/html", page == null ? new byte[0] : page.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/h5")) {
                send(ex, 200, "text/html", ("<html><body><h1>" + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else {
                String api = path.startsWith("/gateway/") ? path.substring(9) : path.substring(1);
                Map<String, String> form = parseForm(new String(body, StandardCharsets.UTF_8));
                String query = ex.getRequestURI().getRawQuery();
                if (query != null) form.putAll(parseForm(query));
                Backend.Rsp rsp = backend.handle(api, form, ex.getRequestHeaders().getFirst("session"));
                Map<String, Object> envelope = new LinkedHashMap<>();
                envelope.put("code", rsp.code);
                envelope.put("msg", rsp.msg);
                envelope.put("data", rsp.data);
                send(ex, 200, "application/json", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A multipart form upload: the part named "file" is stored. */
    private void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String boundary = type == null || !type.contains("boundary=") ? null : type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] file = body;
        String name = "file";
        if (boundary != null) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0 || !part.contains("name=\"file\"")) continue;
                String headers = part.substring(0, headerEnd);
                int fn = headers.indexOf("filename=\"");
                if (fn >= 0) name = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                file = content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("code", 0);
        envelope.put("msg", "");
        envelope.put("data", backend.upload(name, file));
        send(ex, 200, "application/json", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> parseForm(String body) {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", "standin");
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int tcpPort = args.length > 1 ? Integer.parseInt(args[1]) : 8081;
        StandInServer server = new StandInServer().start(httpPort, tcpPort);
        System.out.println("stand-in server: " + server.url() + "/gateway  socket " + server.socket.port());
        Thread.currentThread().join();
    }
}
