// Stand-in for the app's backend, which can't be had: a small HTTP server on loopback (127.0.0.1).
// It answers a request for /a/b/c with DATA/a/b/c.json, or DATA/a/b/c if that is a file (the run's
// input), and with an empty success {"ret":0,"text":"","data":null} where no file is given. A payment
// (pay/balance) is refused, unpaid, whatever the folder holds, unless a test's own call accepts payments
// (acceptPayments, through testing.AppServer). It logs every request (method, path, query parameters,
// body, the session token it carries) in memory and appended to DATA/requests.log.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    public static final String EMPTY_SUCCESS = "{\"ret\":0,\"text\":\"\",\"data\":null}";
    public static final String UNPAID = "{\"ret\":1,\"text\":\"未支付\",\"data\":null}";

    private final Path data;
    private final HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private volatile boolean paymentsAccepted;

    /** A server on 127.0.0.1 at the given port (0: any free port) answering from the data folder. */
    public StubServer(File dataDir, int port) throws IOException {
        data = dataDir.toPath().toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** From now on pay/balance answers as any path does, or (false) is refused again (only a test calls this). */
    public void acceptPayments(boolean accepted) {
        paymentsAccepted = accepted;
    }

    /** The requests received so far, one line each. */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            body = params(body).toString();
        }
        log(exchange.getRequestMethod() + " " + path + " query=" + params(exchange.getRequestURI().getRawQuery())
                + " body=" + body.replace("\r", "").replace("\n", " ") + token(exchange.getRequestHeaders().getFirst("Authorization")));

        byte[] answer = answer(path);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private byte[] answer(String path) throws IOException {
        if (!paymentsAccepted && path.equals("/pay/balance")) {
            return UNPAID.getBytes(StandardCharsets.UTF_8);
        }
        Path file = data.resolve(path.replaceFirst("^/+", "")).normalize();
        if (file.startsWith(data) && !file.equals(data)) {
            Path json = file.resolveSibling(file.getFileName() + ".json");
            if (Files.isRegularFile(json)) {
                return Files.readAllBytes(json);
            }
            if (Files.isRegularFile(file)) {
                return Files.readAllBytes(file);
            }
        }
        return EMPTY_SUCCESS.getBytes(StandardCharsets.UTF_8);
    }

    private synchronized void log(String line) throws IOException {
        requests.add(line);
        Files.write(data.resolve("requests.log"), (line + "\n").getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /** " token=T" for the session token a request carries ("Authorization: Bearer T"), else "". */
    private static String token(String authorization) {
        return authorization == null ? "" : " token=" + authorization.replaceFirst("^Bearer ", "");
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new LinkedHashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return params;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }
}
