// Stand-in campus server: the socket the app talks to. The JDK server answers 400 to a request whose
// path holds '[' or ']' (the campus API has paths like /discussions/feeds/discussions[course]/7), so
// each connection's request line is read here, its brackets written as %5B and %5D (the JDK server
// decodes them back for the routes), "Connection: close" set so that one connection carries one
// request, and the rest relayed both ways to the JDK server behind.
package campusserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

final class BracketFront {
    private final ServerSocket socket;

    BracketFront(int port, int target, ExecutorService executor) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        executor.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    executor.execute(() -> relay(client, target, executor));
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static void relay(Socket client, int target, ExecutorService executor) {
        try (Socket server = new Socket(InetAddress.getByName("127.0.0.1"), target); Socket c = client) {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            for (int b = in.read(); b != -1; b = in.read()) {
                head.write(b);
                if (head.size() >= 4 && head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) break;
            }
            String[] lines = head.toString(StandardCharsets.ISO_8859_1).split("\r\n");
            if (lines.length == 0 || lines[0].isEmpty()) return;
            StringBuilder out = new StringBuilder();
            int from = lines[0].indexOf(' ') + 1, to = lines[0].lastIndexOf(' ');
            out.append(lines[0], 0, from).append(lines[0].substring(from, to).replace("[", "%5B").replace("]", "%5D"))
                    .append(lines[0].substring(to)).append("\r\n");
            for (int i = 1; i < lines.length; i++) {
                if (!lines[i].regionMatches(true, 0, "Connection:", 0, 11)) out.append(lines[i]).append("\r\n");
            }
            out.append("Connection: close\r\n\r\n");
            OutputStream up = server.getOutputStream();
            up.write(out.toString().getBytes(StandardCharsets.ISO_8859_1));
            up.flush();
            executor.execute(() -> {
                try {
                    in.transferTo(up);
                } catch (IOException done) {
                    // the exchange is over
                }
            });
            server.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException ignored) {
            // the client went away
        }
    }
}
