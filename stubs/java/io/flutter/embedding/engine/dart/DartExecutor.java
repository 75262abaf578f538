// Stand-in for Flutter's DartExecutor (io.flutter.embedding.engine.dart): the engine's messenger to the Dart side.
// No Dart code runs here, so this is also the Dart side's end: what the app sends is kept (sentOn), and a run or a
// test plays Dart by delivering messages to the app's handlers (receive) and reading the initial route.
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {
    private final Map<String, List<Object>> sent = new HashMap<>();
    private final Map<String, BinaryMessageHandler> handlers = new HashMap<>();
    private String initialRoute;

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, Object message, BinaryReply callback) {
        sent.computeIfAbsent(channel, k -> new ArrayList<>()).add(message);
    }

    @Override
    public void setMessageHandler(String channel, BinaryMessageHandler handler) {
        if (handler == null) handlers.remove(channel);
        else handlers.put(channel, handler);
    }

    /** The Dart side: the messages the app sent on the channel, oldest first. */
    public List<Object> sentOn(String channel) {
        return sent.getOrDefault(channel, new ArrayList<>());
    }

    /** The Dart side sends a message to the app's handler on the channel; false when the app has none there. */
    public boolean receive(String channel, Object message, BinaryReply reply) {
        BinaryMessageHandler handler = handlers.get(channel);
        if (handler == null) return false;
        handler.onMessage(message, reply);
        return true;
    }

    /** The route Dart was started at; null before the host starts it. */
    public String getInitialRoute() {
        return initialRoute;
    }

    public void setInitialRoute(String initialRoute) {
        this.initialRoute = initialRoute;
    }
}
