// Stand-in for Flutter's BinaryMessenger (io.flutter.plugin.common): the line between the app and the Dart side, by
// channel name. A message is the codec's bytes for a BasicMessageChannel and the MethodCall for a MethodChannel.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    interface BinaryReply {
        void reply(Object reply);
    }

    interface BinaryMessageHandler {
        void onMessage(Object message, BinaryReply reply);
    }

    void send(String channel, Object message, BinaryReply callback);

    /** A null handler takes the channel's handler away. */
    void setMessageHandler(String channel, BinaryMessageHandler handler);
}
