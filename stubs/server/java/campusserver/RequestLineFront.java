// Stand-in campus server: the front on the server's public port. It passes each connection through to the HTTP
// server, writing '[' and ']' in request lines as %5B and %5D: the app's paths hold literal brackets
// ("examallocation[c_type]"), which HTTP clients send as they are and the JDK server refuses with 400.
package campusserver;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

class RequestLineFront {
    private final ServerSocket socket;
    private final int target;
    private final ExecutorService executor;

    RequestLineFront(int port, int target, ExecutorService executor) throws IOException {
        this.socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        this.target = target;
        this.executor = executor;
        executor.execute(this::accept);
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Socket server = new Socket("127.0.0.1", target);
                executor.execute(() -> pass(client, server, true));
                executor.execute(() -> pass(server, client, false));
            } catch (IOException e) {
                // the front was closed, or one connection failed
            }
        }
    }

    private static void pass(Socket from, Socket to, boolean requests) {
        try (InputStream in = new BufferedInputStream(from.getInputStream())) {
            OutputStream out = to.getOutputStream();
            if (requests) {
                String head;
                while ((head = readUntil(in, "\r\n\r\n")) != null) {
                    int eol = head.indexOf("\r\n");
                    out.write((head.substring(0, eol).replace("[", "%5B").replace("]", "%5D") + head.substring(eol))
                            .getBytes(StandardCharsets.ISO_8859_1));
                    String lower = head.toLowerCase(Locale.ROOT);
                    if (lower.contains("\r\ntransfer-encoding: chunked")) {
                        copyChunks(in, out);
                    } else {
                        int at = lower.indexOf("\r\ncontent-length:");
                        long length = at < 0 ? 0 : Long.parseLong(lower.substring(at + 17, lower.indexOf("\r\n", at + 2)).trim());
                        copy(in, out, length);
                    }
                    out.flush();
                }
            } else {
                in.transferTo(out);
            }
        } catch (IOException | RuntimeException e) {
            // the connection ended
        } finally {
            try {
                to.shutdownOutput();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    private static void copyChunks(InputStream in, OutputStream out) throws IOException {
        while (true) {
            String line = readUntil(in, "\r\n");
            if (line == null) return;
            out.write(line.getBytes(StandardCharsets.ISO_8859_1));
            int size = Integer.parseInt(line.split("[;\r]")[0].trim(), 16);
            if (size == 0) {
                String trailer;
                do {
                    trailer = readUntil(in, "\r\n");
                    if (trailer != null) out.write(trailer.getBytes(StandardCharsets.ISO_8859_1));
                } while (trailer != null && !trailer.equals("\r\n"));
                return;
            }
            copy(in, out, size + 2);
        }
    }

    private static void copy(InputStream in, OutputStream out, long length) throws IOException {
        byte[] buffer = new byte[8192];
        while (length > 0) {
            int n = in.read(buffer, 0, (int) Math.min(buffer.length, length));
            if (n < 0) throw new IOException("ended early");
            out.write(buffer, 0, n);
            length -= n;
        }
    }

    /** The bytes up to and with the end mark, as ISO-8859-1 text; null at the end of the stream. */
    private static String readUntil(InputStream in, String end) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0) {
            bytes.write(b);
            if (bytes.size() >= end.length() && bytes.toString(StandardCharsets.ISO_8859_1).endsWith(end)) {
                return bytes.toString(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }
}
