// Stand-in for the game's server (it can't be had): a small WebSocket + HTTP server on 127.0.0.1. On a socket it
// answers the handshake and the init/login that bring a session up, then sends the messages of the file that the
// system property "game.server.messages" names (a JSON object: message type -> payload; stubs/gameserver/messages.json
// is an example); it answers every other request with the server clock and the player's lists, and can drop every
// socket. Over HTTP it answers each request of the sync, billing
// and upload paths in the shape the client reads. Every message it receives is kept and printed.
package gameserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

import org.json.JSONArray;
import org.json.JSONObject;

public class GameServer {

    /** What the server received: "ws <text>" for socket messages, "http <path> <body>" for requests. */
    public final List<String> received = new CopyOnWriteArrayList<>();
    /** The server clock in seconds; null: this machine's. */
    public volatile Long clockSeconds;
    private final List<WebSocket> sockets = new CopyOnWriteArrayList<>();
    private final MockWebServer server = new MockWebServer();
    private final JSONObject messages;

    public GameServer() {
        messages = load(System.getProperty("game.server.messages"));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                    return new MockResponse().withWebSocketUpgrade(new Session());
                }
                String body = request.getBody().readUtf8();
                record("http " + request.getPath() + " " + body);
                return new MockResponse().setBody(answerHttp(body));
            }
        });
    }

    /** Starts on 127.0.0.1 at the port (0: any free one); returns the socket URL. */
    public String start(int port) throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), port);
        return "ws://127.0.0.1:" + server.getPort() + "/";
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    /** Closes every open socket, as a server going away would. */
    public void dropConnections() {
        for (WebSocket socket : sockets) {
            socket.close(1001, "going away");
        }
        sockets.clear();
    }

    /** Pushes a message {type, payload} to every open socket. */
    public void push(String type, JSONObject payload) {
        for (WebSocket socket : sockets) {
            socket.send(frame(type, payload));
        }
    }

    private void record(String line) {
        received.add(line);
        System.out.println("[game-server] " + line);
    }

    private class Session extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, Response response) {
            sockets.add(socket);
        }

        @Override
        public void onMessage(WebSocket socket, String text) {
            record("ws " + text);
            try {
                String type = new JSONObject(text).optString("type");
                if ("handshake".equals(type) || "init".equals(type) || "login".equals(type)) {
                    socket.send(frame(type, new JSONObject().put("error", JSONObject.NULL).put("data", new JSONObject())));
                    if ("init".equals(type)) {
                        for (Iterator<String> types = messages.keys(); types.hasNext(); ) {
                            String message = types.next();
                            socket.send(frame(message, messages.getJSONObject(message)));
                        }
                    }
                } else {
                    socket.send(frame("", state(clockSeconds == null ? System.currentTimeMillis() / 1000 : clockSeconds)));
                }
            } catch (Exception e) {
                socket.close(1003, "unreadable");
            }
        }

        @Override
        public void onMessage(WebSocket socket, ByteString bytes) {
            record("ws bytes " + bytes.hex());
        }

        @Override
        public void onClosed(WebSocket socket, int code, String reason) {
            sockets.remove(socket);
        }
    }

    private static JSONObject load(String file) {
        try {
            return file == null ? new JSONObject() : new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.out.println("[game-server] unreadable messages " + file + ": " + e);
            return new JSONObject();
        }
    }

    /** A binary frame {type, payload} that carries the payload's error and data at the top too. */
    private static ByteString frame(String type, JSONObject payload) {
        try {
            JSONObject frame = new JSONObject().put("type", type).put("payload", payload)
                    .put("error", payload.opt("error")).put("data", payload.opt("data"));
            return ByteString.encodeUtf8(frame.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server clock (seconds) and the player's list entries and items. */
    private static JSONObject state(long clock) throws Exception {
        JSONArray entries = new JSONArray().put(new JSONObject().put("id", 1).put("name", "first")).put(new JSONObject().put("id", 2).put("name", "second"));
        JSONObject data = new JSONObject().put("time", clock).put("items", entries);
        return new JSONObject().put("error", JSONObject.NULL).put("data", data);
    }

    /** Answers by the request's shape: the sync lists, a room request, the billing requests, or plain success. */
    private static String answerHttp(String body) {
        try {
            JSONObject request = body.isEmpty() ? new JSONObject() : new JSONObject(body);
            JSONObject answer = new JSONObject().put("code", 0).put("message", "");
            if (request.has("keys")) {
                JSONArray list = new JSONArray();
                JSONArray keys = request.getJSONArray("keys");
                for (int i = 0; i < keys.length(); i++) {
                    list.put(new JSONObject().put("id", keys.getString(i)).put("versionCode", 1).put("versionName", "1.0"));
                }
                answer.put("data", new JSONObject().put("list", list));
            } else if (request.length() == 0) {
                answer.put("data", new JSONArray().put(new JSONObject().put("id", 7).put("title", "room seven").put("summary", "")
                        .put("status", 3).put("room", new JSONObject().put("id", 70).put("type", 1))
                        .put("resource", new JSONObject().put("url", "http://127.0.0.1/room7"))));
            } else if (request.has("optionId")) {
                answer.put("data", new JSONObject().put("orderId", request.get("optionId")));
            }
            return answer.put("result", 0).toString();
        } catch (Exception e) {
            return "{\"code\":1,\"message\":\"unreadable\"}";
        }
    }
}
