package bankserver;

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
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.JsonObject;
import app.core.JsonParser;

/**
 * STAND-IN for the bank's server, which can't be had. A small HTTP server on 127.0.0.1 that keeps a
 * bank in memory (loaded from stubs/server/bank.json) and answers the app's requests: every request
 * is one JSON object (the body of a POST, or the query parameter "data" of a GET) whose field
 * RemoteMessageData.ACTION_KEY holds the action code; the reply is one JSON object read by
 * ResponseParser. Field names and codes are the values of the app's own tables. Each *Handlers class adds its
 * handlers with on(actionCode, handler) in the constructor. A document that a handler issues for
 * download (Bank.publish) is answered on a GET of its link, under DOCUMENTS.
 *
 * Start alone: java -cp <app classes and libraries> bankserver.BankServer [port] [data file]
 * (the port defaults to the one of the app's server_url setting, else 8089).
 */
public final class BankServer {

    public static final int DEFAULT_PORT = 8089;
    /** The path the documents of Bank.publish are served under. */
    public static final String DOCUMENTS = "/documents/";

    public final Bank bank;
    public final Map<String, Handler> handlers = new HashMap<>();
    public HttpServer http;
    public ExecutorService executor;

    public BankServer(Bank bank) {
        this.bank = bank;
        LoginHandlers.register(this);
        DashboardHandlers.register(this);
        SettingsHandlers.register(this);
        AccountHandlers.register(this);
        OtherServiceHandlers.register(this);
        BillHandlers.register(this);
        CardHandlers.register(this);
        TransferHandlers.register(this);
        PreLoginHandlers.register(this);
        BeneficiaryHandlers.register(this);
    }

    public void on(String actionCode, Handler handler) {
        handlers.put(actionCode, handler);
    }

    /** Answers one request text: a reply JSON text, computed by the handler of its action code. */
    public String answer(String requestText) {
        JsonObject request;
        try {
            request = (JsonObject) new JsonParser(this, 0).parse(requestText);
        } catch (RuntimeException e) {
            request = new JsonObject();
        }
        Call call = new Call(bank, request);
        Handler handler = handlers.get(call.action());
        if (handler == null) {
            call.failure("This service is not available.");
        } else {
            handler.handle(call);
        }
        return call.reply.toString();
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.createContext(DOCUMENTS, this::document);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.start();
        bank.address = "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void serve(HttpExchange exchange) throws IOException {
        try {
            String text;
            if ("GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                text = queryValue(exchange.getRequestURI().getRawQuery(), "data");
            } else {
                text = read(exchange.getRequestBody());
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            // a document upload (DocumentUploadTask.postMultipart) is a form, not an action request
            byte[] reply = (type != null && type.startsWith("multipart/form-data")
                    ? PreLoginHandlers.upload(bank, type, text) : answer(text)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        } finally {
            exchange.close();
        }
    }

    /** A document of Bank.publish: its text, or 404 when the bank issued none at that path. */
    public void document(HttpExchange exchange) throws IOException {
        try {
            String text;
            synchronized (bank) {
                text = bank.documents.get(exchange.getRequestURI().getPath());
            }
            if (text == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] reply = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/csv; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        } finally {
            exchange.close();
        }
    }

    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    public static String queryValue(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    /** The port of the app's server_url string resource, or DEFAULT_PORT. */
    public static int settingPort(Path resDir) {
        Pattern setting = Pattern.compile("<string name=\"server_url\"[^>]*>[^<]*?:(\\d+)");
        try (var files = Files.list(resDir)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Matcher m = setting.matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                if (m.find()) {
                    return Integer.parseInt(m.group(1));
                }
            }
        } catch (IOException ignored) {
        }
        return DEFAULT_PORT;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : settingPort(Paths.get("src/main/res/values"));
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/bank.json");
        BankServer server = new BankServer(Bank.load(data));
        server.start(port);
        System.out.println("Bank server on 127.0.0.1:" + server.port() + " with " + data);
    }
}
