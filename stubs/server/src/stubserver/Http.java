// Part of the stand-in for the app's servers: a small HTTP/1.1 listener on the loopback interface.
package stubserver;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Why not com.sun.net.httpserver: it answers 400 to every request target that starts with "//",
 * and the app sends such targets (a base ending in "/" followed by "/zyxs/...", or
 * HOST_STATIC + "/" + img); a web server folds the slashes, and so does {@link Req}.
 * This listener reads requests with a Content-Length or chunked body, keeps connections alive,
 * and hands each request to the handler, which fills in the reply.
 */
final class Http {
    interface Handler {
        void handle(Req r);
    }

    private static final int MAX_LINE = 16 * 1024;
    private static final int MAX_HEADERS = 100;

    private final ServerSocket socket;
    private final ExecutorService pool;
    private final Handler handler;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();
    private volatile boolean running = true;

    Http(int port, Handler handler) throws IOException {
        this.handler = handler;
        socket = new ServerSocket();
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        Thread acceptor = new Thread(this::accept, "stub-server-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void stop() {
        running = false;
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
        for (Socket s : open) {
            try {
                s.close();
            } catch (IOException ignored) {
                // closing anyway
            }
        }
        pool.shutdownNow();
        try {
            pool.awaitTermination(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void accept() {
        while (running) {
            try {
                Socket c = socket.accept();
                open.add(c);
                pool.execute(() -> serve(c));
            } catch (IOException e) {
                if (!running) return;
            }
        }
    }

    private void serve(Socket c) {
        try (Socket conn = c) {
            conn.setSoTimeout(30_000);
            InputStream in = new BufferedInputStream(conn.getInputStream());
            OutputStream out = new BufferedOutputStream(conn.getOutputStream());
            while (running) {
                String line = readLine(in);
                if (line == null) return;
                if (line.isEmpty()) continue;
                String[] parts = line.split(" ");
                if (parts.length != 3 || !parts[2].startsWith("HTTP/")) {
                    write(out, 400, "text/plain; charset=utf-8", "Bad Request".getBytes(StandardCharsets.UTF_8), false, false);
                    return;
                }
                Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (int n = 0; ; n++) {
                    String h = readLine(in);
                    if (h == null) return;
                    if (h.isEmpty()) break;
                    if (n >= MAX_HEADERS) throw new IOException("too many headers");
                    int colon = h.indexOf(':');
                    if (colon > 0) headers.merge(h.substring(0, colon).trim(), h.substring(colon + 1).trim(), (a, b) -> a + ", " + b);
                }
                // Only an HTTP/1.1 request without "Connection: close" keeps the connection open.
                // An HTTP/1.0 request gets one reply and is then closed, even if its Connection
                // header asks for keep-alive.
                boolean keepAlive = "HTTP/1.1".equals(parts[2]) && !"close".equalsIgnoreCase(headers.getOrDefault("Connection", ""));
                byte[] body;
                try {
                    body = readBody(in, headers);
                } catch (Req.ApiError tooLarge) {
                    write(out, 413, "text/plain; charset=utf-8", "Payload Too Large".getBytes(StandardCharsets.UTF_8), false, false);
                    return;
                }
                Req r = new Req(parts[0], parts[1], headers, body);
                handler.handle(r);
                write(out, r.status, r.contentType, r.reply, "HEAD".equals(r.method), keepAlive);
                if (!keepAlive) return;
            }
        } catch (SocketTimeoutException | SocketException e) {
            // idle keep-alive connection or client gone
        } catch (IOException e) {
            if (running) StubServer.log("connection error: " + e.getMessage());
        } finally {
            open.remove(c);
        }
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        // A body is read as chunked only when Transfer-Encoding is exactly "chunked" (in any
        // letter case). A list of codings such as "gzip, chunked" falls through to Content-Length,
        // and the body is passed on without any coding undone.
        if ("chunked".equalsIgnoreCase(headers.getOrDefault("Transfer-Encoding", ""))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            while (true) {
                String size = readLine(in);
                if (size == null) throw new IOException("truncated chunked body");
                int semi = size.indexOf(';');
                int n = Integer.parseInt((semi >= 0 ? size.substring(0, semi) : size).trim(), 16);
                if (n == 0) {
                    while (true) {
                        String trailer = readLine(in);
                        if (trailer == null || trailer.isEmpty()) break;
                    }
                    return out.toByteArray();
                }
                if (out.size() + n > Req.MAX_BODY) throw new Req.ApiError(413, "too large");
                out.write(readFully(in, n));
                readLine(in);
            }
        }
        int length = Req.toInt(headers.get("Content-Length"), 0);
        if (length > Req.MAX_BODY) throw new Req.ApiError(413, "too large");
        return length <= 0 ? new byte[0] : readFully(in, length);
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        int off = 0;
        while (off < n) {
            int k = in.read(b, off, n - off);
            if (k < 0) throw new IOException("truncated body");
            off += k;
        }
        return b;
    }

    /** One CRLF- (or LF-) ended line, or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') break;
            if (b.size() >= MAX_LINE) throw new IOException("line too long");
            b.write(c);
        }
        if (c < 0 && b.size() == 0) return null;
        byte[] bytes = b.toByteArray();
        int len = bytes.length;
        if (len > 0 && bytes[len - 1] == '\r') len--;
        return new String(bytes, 0, len, StandardCharsets.UTF_8);
    }

    private static void write(OutputStream out, int status, String type, byte[] body, boolean head, boolean keepAlive)
            throws IOException {
        SimpleDateFormat date = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        date.setTimeZone(TimeZone.getTimeZone("GMT"));
        StringBuilder h = new StringBuilder();
        h.append("HTTP/1.1 ").append(status).append(' ').append(reason(status)).append("\r\n");
        h.append("Date: ").append(date.format(new Date())).append("\r\n");
        h.append("Content-Type: ").append(type).append("\r\n");
        h.append("Content-Length: ").append(body.length).append("\r\n");
        h.append("Cache-Control: no-store\r\n");
        h.append("Connection: ").append(keepAlive ? "keep-alive" : "close").append("\r\n\r\n");
        out.write(h.toString().getBytes(StandardCharsets.UTF_8));
        if (!head) out.write(body);
        out.flush();
    }

    private static String reason(int status) {
        switch (status) {
            case 200: return "OK";
            case 400: return "Bad Request";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            case 405: return "Method Not Allowed";
            case 413: return "Payload Too Large";
            // A status not listed gets the generic phrase "Status", or "Internal Server Error" for
            // any 5xx, instead of its standard reason phrase. For example, 401 goes out as "401
            // Status" rather than "401 Unauthorized".
            default: return status >= 500 ? "Internal Server Error" : "Status";
        }
    }
}
