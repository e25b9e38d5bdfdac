package dataserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's two data hosts (resource.example and data.example), which can't be had
 * here: an HTTP server on 127.0.0.1 serving the files of a data folder (stubs/data).
 * In JSON files, "{base}" becomes this server's own http://127.0.0.1:port, so their URLs follow
 * the port. /data/getOssUrlByDataId?dataId=ID answers {code, msg, data}: code 10000 with the URL
 * of oss/ID.json when the folder holds it, another code with a message when it doesn't.
 */
public class DataServer {
    private final File root;
    private final HttpServer server;

    public DataServer(File root) throws IOException {
        this.root = root;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * host:port, the value of the app's setting that points the data hosts here.
     */
    public String address() {
        return "127.0.0.1:" + server.getAddress().getPort();
    }

    public String base() {
        return "http://" + address();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        if (path.equals("/data/getOssUrlByDataId")) {
            String query = exchange.getRequestURI().getQuery();
            String id = query != null && query.startsWith("dataId=") ? query.substring(7) : "";
            Map<String, Object> result = new LinkedHashMap<>();
            if (id.matches("\\w+") && new File(root, "oss/" + id + ".json").isFile()) {
                result.put("code", 10000);
                result.put("msg", "");
                result.put("data", base() + "/oss/" + id + ".json");
            } else {
                result.put("code", 10001);
                result.put("msg", "数据不存在");
            }
            body = new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);
        } else {
            File file = new File(root, path);
            if (!file.isFile()) {
                status = 404;
                body = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            } else if (path.endsWith(".json")) {
                body = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                        .replace("{base}", base()).getBytes(StandardCharsets.UTF_8);
            } else {
                body = Files.readAllBytes(file.toPath());
                type = path.endsWith(".png") ? "image/png" : "audio/wav";
            }
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
