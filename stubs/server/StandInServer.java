package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the club's REST server, which is not part of this repository. It serves the
 * endpoints of common.ApiCall on 127.0.0.1 from one data file (stubs/data.json), with the keys the
 * app's models spell, and the photo files in the photos/ folder beside that file. A section missing
 * from the data file answers 404.
 */
public class StandInServer {

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final Path photos;
    private final HttpServer server;
    private final String photoUrl;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public StandInServer(Path dataFile, int port) throws IOException {
        data = gson.fromJson(Files.readString(dataFile), JsonObject.class);
        photos = dataFile.toAbsolutePath().getParent().resolve("photos");
        photoUrl = "http://127.0.0.1:" + port + "/photos";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Method and path of each request received, in order. */
    public List<String> requests() {
        return requests;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(exchange.getRequestMethod() + " " + path);
        if (path.startsWith("/photos/")) {
            Path file = photos.resolve(path.substring("/photos/".length())).normalize();
            if (file.startsWith(photos) && Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "no such photo".getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        JsonObject reply;
        try {
            reply = answer(exchange.getRequestMethod(), path.substring(path.lastIndexOf('/') + 1), exchange);
        } catch (RuntimeException e) {
            reply = null;
        }
        boolean found = reply != null;
        if (!found) {
            reply = new JsonObject();
        }
        reply.addProperty("success", found);
        reply.addProperty("msg", found ? "ok" : "not found");
        send(exchange, found ? 200 : 404, "application/json", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The reply for an endpoint, or null where the endpoint or its data is missing. */
    private JsonObject answer(String method, String endpoint, HttpExchange exchange) throws IOException {
        if (method.equals("POST") && endpoint.equals("GetAllBlood")) {
            JsonObject body = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            String group = body.get("pmsg").getAsString();
            JsonArray members = new JsonArray();
            for (JsonElement member : rows("members")) {
                if (member.getAsJsonObject().get("MemberBlood").getAsString().equals(group)) {
                    members.add(member);
                }
            }
            return list("MemberList", members);
        }
        if (!method.equals("GET")) {
            return null;
        }
        switch (endpoint) {
            case "GetAllMember":
                return list("MemberList", rows("members"));
            case "GetBoardMember":
                return list("MemberList", rows("board"));
            case "GetJCRTMember":
                JsonObject wing = data.getAsJsonObject("wing");
                JsonArray team = rows(wing, "members");
                for (JsonElement member : team) {
                    member.getAsJsonObject().add("teamname", wing.get("teamname"));
                }
                return list("MemberList", team);
            case "GetCreed":
                return text("creed");
            case "Aboutus":
                return text("aboutus");
            case "Getmessage":
                JsonObject message = data.getAsJsonObject("message").deepCopy();
                message.addProperty("ImageURl", photoUrl);
                return list("msglst", single(message));
            case "GetBlood":
                JsonArray groups = new JsonArray();
                for (JsonElement group : data.getAsJsonArray("bloodGroups")) {
                    JsonObject entry = new JsonObject();
                    entry.add("pmsg", group);
                    groups.add(entry);
                }
                return list("msglst", groups);
            default:
                return null;
        }
    }

    /** Copies of the data file's rows of a section, each with the address of the photos. */
    private JsonArray rows(String section) {
        return rows(data, section);
    }

    private JsonArray rows(JsonObject parent, String section) {
        JsonArray rows = parent.getAsJsonArray(section).deepCopy();
        for (JsonElement row : rows) {
            row.getAsJsonObject().addProperty("ImageURl", photoUrl);
        }
        return rows;
    }

    private JsonObject text(String section) {
        JsonObject entry = new JsonObject();
        entry.addProperty("pmsg", data.get(section).getAsString());
        return list("msglst", single(entry));
    }

    private static JsonArray single(JsonObject entry) {
        JsonArray array = new JsonArray();
        array.add(entry);
        return array;
    }

    private static JsonObject list(String key, JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.add(key, rows);
        return reply;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
