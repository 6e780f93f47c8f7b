package com.to.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * STAND-IN: one small HTTP server on this machine that plays every server the SDK names (they
 * can't be had here). The code's own URLs stay: the JVM's http.proxyHost / http.proxyPort point
 * them at this server, which tells the hosts apart by the Host header. Each host is a Host
 * implementation keeping its state in memory.
 */
public class StubServer implements HttpHandler {

    /**
     * One stand-in host: answers a path with its query and form parameters merged.
     */
    public interface Host {
        String handle(String path, Map<String, String> params);

        /** A picture the host serves at the path, or null. */
        default byte[] file(String path) {
            return null;
        }
    }

    public final Map<String, Host> hosts = new HashMap<>();
    /** Told when the SDK server's order is paid, as a real server notifies the game's platform. */
    public Consumer<SdkServer.Order> onPaid;
    private HttpServer server;

    public StubServer() {
        hosts.put("testapi.sdk-service.example", new SdkServer(this));
        hosts.put("testapi.ad-service.example", new AdServer());
        final PlatformServer platform = new PlatformServer();
        hosts.put("api.game-platform.example", platform);
        hosts.put("report.example", new ReportServer());
        // The SDK order's callback_info names the platform's order: paying one pays the other.
        onPaid = order -> platform.markPaid(order.callbackInfo);
    }

    @SuppressWarnings("unchecked")
    public <T extends Host> T host(String name) {
        return (T) hosts.get(name);
    }

    /**
     * Starts on the port (0 = any free one) and points the JVM's HTTP proxy at it.
     */
    public StubServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
        for (String scheme : new String[]{"http", "https"}) {
            // https goes to the same port: its CONNECT finds no host here and fails on this machine.
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", String.valueOf(getPort()));
        }
        System.setProperty("http.nonProxyHosts", "");
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The proxy settings stay: requests after it fail on this machine instead of leaving it.
     */
    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String hostName = exchange.getRequestHeaders().getFirst("Host");
        if (hostName != null && hostName.contains(":")) {
            hostName = hostName.substring(0, hostName.indexOf(':'));
        }
        Host host = hosts.get(hostName);
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(readBody(exchange.getRequestBody())));
        String body;
        int status = 200;
        byte[] file = host == null ? null : host.file(exchange.getRequestURI().getPath());
        if (file != null) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        if (host == null) {
            status = 404;
            body = "unknown host " + hostName;
        } else {
            synchronized (host) {
                body = host.handle(exchange.getRequestURI().getPath(), params);
            }
            if (body == null) {
                status = 404;
                body = "unknown path";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(key, value);
        }
        return params;
    }

    /**
     * Standalone: java ... com.to.stub.StubServer [port], default 8089.
     */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new StubServer().start(port);
        System.out.println("stand-in server listening on 127.0.0.1:" + port);
        Thread.currentThread().join();
    }
}
