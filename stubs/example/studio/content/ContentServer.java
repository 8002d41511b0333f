package example.studio.content;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * A stand-in for the content server (content.studio.example, with the config and file hosts the
 * app reads beside it), run on loopback with the JDK's HTTP server. Point the app at it with the
 * system property content.server.url (UrlConstant.CONTENT_SERVER_PROPERTY) set to baseUrl().
 *
 * It serves a data folder (stubs/content-data):
 * - GET /kkrapi/NAME/open/list?timestamp=T: kkrapi/NAME.json is the payload object, e.g.
 *   {"category":[...]}, sent in the envelope {code:6000, msg, records:{timestamp, data}}; the
 *   timestamp is the file's modification time, and a request whose timestamp is not older gets
 *   the payload with its lists empty (nothing changed). A payload that is not a JSON object gets
 *   code 5001; a missing list is HTTP 404.
 * - GET any other path: that file of the folder; PATH.zip, where PATH is a folder, is that folder
 *   zipped on the fly (template zips). Missing files are HTTP 404.
 * In served JSON, ${base} becomes baseUrl() and ${day}, ${day+N}, ${day-N} become today's date
 * (yyyy-MM-dd) moved by N days, so the sample content is dated around the day it is served.
 */
public final class ContentServer {

    private static final Pattern DAY = Pattern.compile("\\$\\{day([+-]\\d+)?}");

    private final File dataDir;
    private final HttpServer server;

    private ContentServer(File dataDir, HttpServer server) {
        this.dataDir = dataDir;
        this.server = server;
    }

    /**
     * Starts serving dataDir on 127.0.0.1; port 0 takes a free port.
     */
    public static ContentServer start(File dataDir, int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ContentServer contentServer = new ContentServer(dataDir, httpServer);
        httpServer.createContext("/", contentServer::handle);
        httpServer.start();
        return contentServer;
    }

    /**
     * The sample data folder of this project: stubs/content-data, looked up from the working
     * directory and its parent (Maven runs the tests in app/).
     */
    public static File defaultDataDir() {
        File dir = new File(System.getProperty("user.dir")).getAbsoluteFile();
        for (int i = 0; i < 2 && dir != null; i++, dir = dir.getParentFile()) {
            File data = new File(dir, "stubs/content-data");
            if (data.isDirectory()) {
                return data;
            }
        }
        throw new IllegalStateException("stubs/content-data not found from " + System.getProperty("user.dir"));
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod()) || path.contains("..")) {
                send(exchange, 400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/kkrapi/") && path.endsWith("/open/list")) {
                list(exchange, path.substring("/kkrapi/".length(), path.length() - "/open/list".length()));
            } else {
                file(exchange, path);
            }
        } finally {
            exchange.close();
        }
    }

    private void list(HttpExchange exchange, String name) throws IOException {
        File file = new File(dataDir, "kkrapi/" + name + ".json");
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", ("no list " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        long version = file.lastModified();
        JsonObject envelope = new JsonObject();
        JsonElement data;
        try {
            data = JsonParser.parseString(fill(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
        } catch (JsonParseException e) {
            data = null;
        }
        if (data == null || !data.isJsonObject()) {
            envelope.addProperty("code", 5001);
            envelope.addProperty("msg", "bad data in " + name);
        } else {
            if (queryLong(exchange.getRequestURI(), "timestamp") >= version) {
                JsonObject payload = data.getAsJsonObject();
                for (String key : payload.keySet().toArray(new String[0])) {
                    if (payload.get(key).isJsonArray()) {
                        payload.add(key, new JsonArray());
                    }
                }
            }
            JsonObject records = new JsonObject();
            records.addProperty("timestamp", String.valueOf(version));
            records.add("data", data);
            envelope.addProperty("code", 6000);
            envelope.addProperty("msg", "ok");
            envelope.add("records", records);
        }
        send(exchange, 200, "application/json", envelope.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange, String path) throws IOException {
        File file = new File(dataDir, path);
        if (file.isFile()) {
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (path.endsWith(".json")) {
                send(exchange, 200, "application/json", fill(new String(bytes, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/octet-stream", bytes);
            }
            return;
        }
        File folder = new File(dataDir, path.endsWith(".zip") ? path.substring(0, path.length() - 4) : path);
        if (path.endsWith(".zip") && folder.isDirectory()) {
            send(exchange, 200, "application/zip", zip(folder));
        } else {
            send(exchange, 404, "text/plain", ("no file " + path).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static byte[] zip(File folder) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            File[] files = folder.listFiles(File::isFile);
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    zip.putNextEntry(new ZipEntry(file.getName()));
                    zip.write(Files.readAllBytes(file.toPath()));
                    zip.closeEntry();
                }
            }
        }
        return out.toByteArray();
    }

    private String fill(String text) {
        Matcher matcher = DAY.matcher(text.replace("${base}", baseUrl()));
        StringBuffer out = new StringBuffer();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        while (matcher.find()) {
            Calendar day = Calendar.getInstance();
            if (matcher.group(1) != null) {
                day.add(Calendar.DAY_OF_MONTH, Integer.parseInt(matcher.group(1)));
            }
            matcher.appendReplacement(out, format.format(day.getTime()));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    private static long queryLong(URI uri, String name) {
        String query = uri.getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    try {
                        return Long.parseLong(pair.substring(name.length() + 1));
                    } catch (NumberFormatException e) {
                        return 0;
                    }
                }
            }
        }
        return 0;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * java example.studio.content.ContentServer [dataDir] [port]: serves until stopped.
     */
    public static void main(String[] args) throws IOException {
        File dir = args.length > 0 ? new File(args[0]) : defaultDataDir();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        System.out.println(start(dir, port).baseUrl());
    }
}
