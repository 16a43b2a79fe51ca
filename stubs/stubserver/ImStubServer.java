// Stand-in for the app's IM server, which can't be had: a WebSocket server on loopback (the
// Java-WebSocket library) that speaks the frames of com.qianfan.qfim.core.ImClient. A "login" frame
// is answered with login_success, then each message of DATA/im/messages.json (a JSON array, the
// run's input) is delivered as a "message" frame (an element with its own "cmd", such as
// other_device_login, is sent as that frame); a "send" frame is answered with its "ack", and a
// "recall" of a message delivered or sent with an "update" carrying it recalled (type -1). Every
// frame received is logged in memory.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

public class ImStubServer extends WebSocketServer {

    private final File data;
    private final List<String> frames = new ArrayList<>();
    /** The messages delivered and sent, by id (null for one without): a recall of one is answered with it recalled. */
    private final Map<String, JSONObject> known = java.util.Collections.synchronizedMap(new java.util.HashMap<>());

    /** A server on 127.0.0.1 at the given port answering from the data folder; start() starts it. */
    public ImStubServer(File dataDir, int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        data = dataDir;
        setReuseAddr(true);
    }

    /** The frames received so far. */
    public synchronized List<String> frames() {
        return new ArrayList<>(frames);
    }

    @Override
    public void onMessage(WebSocket socket, String text) {
        synchronized (this) {
            frames.add(text);
        }
        JSONObject frame = JSON.parseObject(text);
        String cmd = frame.getString("cmd");
        if ("login".equals(cmd)) {
            socket.send("{\"cmd\":\"login_success\"}");
            for (Object message : messages()) {
                if (((JSONObject) message).containsKey("cmd")) {
                    socket.send(((JSONObject) message).toJSONString());
                    continue;
                }
                known.put(((JSONObject) message).getString("id"), (JSONObject) message);
                JSONObject out = new JSONObject();
                out.put("cmd", "message");
                out.put("data", message);
                socket.send(out.toJSONString());
            }
        } else if ("send".equals(cmd)) {
            known.put(frame.getJSONObject("data").getString("id"), frame.getJSONObject("data"));
            JSONObject ack = new JSONObject();
            ack.put("cmd", "ack");
            ack.put("msg_id", frame.getJSONObject("data").getString("id"));
            socket.send(ack.toJSONString());
        } else if ("recall".equals(cmd) && known.containsKey(frame.getString("msg_id"))) {
            JSONObject recalled = known.get(frame.getString("msg_id"));
            recalled.put("type", -1);
            JSONObject update = new JSONObject();
            update.put("cmd", "update");
            update.put("data", recalled);
            socket.send(update.toJSONString());
        }
    }

    private JSONArray messages() {
        File file = new File(data, "im/messages.json");
        try {
            return file.isFile() ? JSON.parseArray(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    : new JSONArray();
        } catch (IOException e) {
            return new JSONArray();
        }
    }

    @Override
    public void onOpen(WebSocket socket, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket socket, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket socket, Exception e) {
    }

    @Override
    public void onStart() {
    }
}
