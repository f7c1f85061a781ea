import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's remote history API, which can't be had here. It serves its own small data
 * file (history.tsv) on this machine only, filtering it on each request:
 *   GET /dynasty?name=N  {"result":[...]}: the records of dynasty N (the dynasty itself with an empty
 *                        monarchName, then its rulers), as the app's HistoryResp reads them;
 *   GET /person?name=N   {"data":[...]}: the person records named N (PersonResp), empty when unknown.
 * Any other path is a 404. Run with the JDK alone: java stubs/api/HistoryApiServer.java [port] [data file]
 */
public class HistoryApiServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8937;
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(args.length > 1 ? args[1] : "stubs/api/history.tsv"))) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t", -1));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, rows));
        server.start();
        System.out.println("history API stand-in on http://127.0.0.1:" + port);
    }

    private static void answer(HttpExchange exchange, List<String[]> rows) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = query(exchange.getRequestURI().getRawQuery(), "name");
        StringBuilder json = new StringBuilder();
        if (path.equals("/dynasty") && name != null) {
            for (String[] r : rows) {
                if (r[0].equals("D") && r[1].equals(name)) {
                    json.append(json.length() == 0 ? "" : ",").append("{\"dynasty\":").append(str(r[2]))
                        .append(",\"monarchName\":").append(str(r[3]))
                        .append(",\"monarch\":").append(r[4].isEmpty() ? "null" : str(r[4]))
                        .append(",\"begin\":").append(r[5]).append(",\"end\":").append(r[6])
                        .append(",\"uri\":").append(r[7].isEmpty() ? "null" : str(r[7])).append('}');
                }
            }
            send(exchange, 200, "{\"result\":[" + json + "]}");
        } else if (path.equals("/person") && name != null) {
            for (String[] r : rows) {
                if (r[0].equals("P") && r[1].equals(name)) {
                    json.append(json.length() == 0 ? "" : ",").append("{\"fname\":").append(str(r[1]))
                        .append(",\"start\":").append(str(r[2])).append(",\"end\":").append(str(r[3]))
                        .append(",\"place\":").append(str(r[4])).append(",\"uri\":").append(str(r[5]))
                        .append(",\"briefBiography\":").append(str(r[6])).append('}');
                }
            }
            send(exchange, 200, "{\"data\":[" + json + "]}");
        } else {
            send(exchange, 404, "{\"error\":\"not found\"}");
        }
    }

    private static String query(String rawQuery, String key) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(key)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String str(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
