// Stand-in for Flutter's BasicMessageChannel (io.flutter.plugin.common): messages of one codec on a named channel.
package io.flutter.plugin.common;

import java.nio.ByteBuffer;

/**
 * Unlike Flutter's, a handler that throws is neither logged nor answered with a null reply, so the
 * exception propagates to the sender.
 */
public final class BasicMessageChannel<T> {
    public interface MessageHandler<T> {
        void onMessage(T message, Reply<T> reply);
    }

    public interface Reply<T> {
        void reply(T reply);
    }

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec<T> codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec<T> codec) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(T message) {
        messenger.send(name, codec.encodeMessage(message), null);
    }

    public void setMessageHandler(MessageHandler<T> handler) {
        messenger.setMessageHandler(name, handler == null ? null : (message, reply) ->
                handler.onMessage(codec.decodeMessage((ByteBuffer) message), answer -> reply.reply(codec.encodeMessage(answer))));
    }
}
