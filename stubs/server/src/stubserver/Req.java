// Part of the stand-in for the app's servers: one HTTP exchange, its parameters and its reply.
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    /** Largest request body read (uploads included). */
    static final int MAX_BODY = 5 * 1024 * 1024;

    final String method;
    /** Raw request target, e.g. "//zyxs/chan/x.json?time=1". */
    final String target;
    /** Decoded path with repeated slashes folded and surrounding spaces dropped, e.g. "/v1/user/info". */
    final String path;
    final Map<String, String> query;
    private final Map<String, String> headers;
    private final byte[] body;
    private Map<String, Object> json;
    private Map<String, String> form;
    private List<Part> parts;
    /** The reply, filled in by a handler. */
    int status = 404;
    String contentType = "text/plain; charset=utf-8";
    byte[] reply = new byte[0];

    Req(String method, String target, Map<String, String> headers, byte[] body) {
        this.method = method.toUpperCase();
        this.target = target;
        this.headers = headers;
        this.body = body;
        int q = target.indexOf('?');
        String p = decodePath(q >= 0 ? target.substring(0, q) : target);
        if (p.startsWith("http://") || p.startsWith("https://")) {
            int slash = p.indexOf('/', p.indexOf("//") + 2);
            p = slash < 0 ? "/" : p.substring(slash);
        }
        p = p.trim().replaceAll("/{2,}", "/");
        this.path = p.isEmpty() ? "/" : p;
        this.query = decodePairs(q >= 0 ? target.substring(q + 1) : null);
    }

    String header(String name) {
        String v = headers.get(name);
        return v == null ? "" : v.trim();
    }

    String param(String name) {
        String v = query.get(name);
        return v == null ? "" : v.trim();
    }

    int intParam(String name, int def) {
        return toInt(param(name), def);
    }

    /** The JSON body as an object; an empty body reads as an empty object. */
    Map<String, Object> json() {
        if (json == null) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            try {
                json = text.isEmpty() ? new LinkedHashMap<>() : Json.parseObject(text);
            } catch (IllegalArgumentException e) {
                throw new ApiError(400, "请求格式错误");
            }
        }
        return json;
    }

    /** Fields of an application/x-www-form-urlencoded body. */
    Map<String, String> form() {
        if (form == null) form = decodePairs(new String(body, StandardCharsets.UTF_8));
        return form;
    }

    String formField(String name) {
        String v = form().get(name);
        return v == null ? "" : v.trim();
    }

    /** Parts of a multipart/form-data body. */
    List<Part> parts() {
        if (parts == null) {
            String type = header("Content-Type");
            int b = type.indexOf("boundary=");
            if (!type.toLowerCase().startsWith("multipart/") || b < 0) throw new ApiError(400, "请求格式错误");
            String boundary = type.substring(b + 9);
            int semi = boundary.indexOf(';');
            if (semi >= 0) boundary = boundary.substring(0, semi);
            boundary = boundary.replace("\"", "").trim();
            parts = Part.parse(body, boundary);
        }
        return parts;
    }

    void sendJson(int status, Object value) {
        send(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    void sendText(int status, String type, String text) {
        send(status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    void send(int status, String type, byte[] bytes) {
        this.status = status;
        this.contentType = type;
        this.reply = bytes;
    }

    /** Percent-decoding of a path ("+" stays "+"); malformed escapes are kept as they are. */
    static String decodePath(String raw) {
        if (raw.indexOf('%') < 0) return raw;
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (int k = 0; k < raw.length(); k++) {
            char c = raw.charAt(k);
            if (c == '%' && k + 2 < raw.length()) {
                try {
                    out.write(Integer.parseInt(raw.substring(k + 1, k + 3), 16));
                    k += 2;
                    continue;
                } catch (NumberFormatException ignored) {
                    // kept literally below
                }
            }
            out.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static int toInt(String s, int def) {
        if (s == null) return def;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static Map<String, String> decodePairs(String raw) {
        if (raw == null || raw.isEmpty()) return Collections.emptyMap();
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                m.put(k, v);
            }
        }
        return m;
    }

    /** A refusal the handlers turn into the host's own error shape. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One part of a multipart body: its field name, file name (if any) and bytes. */
    static final class Part {
        final String name;
        final String filename;
        final byte[] data;

        private Part(String name, String filename, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8).trim();
        }

        static List<Part> parse(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            List<Part> out = new ArrayList<>();
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start = skipCrlf(body, start);
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int dataStart = headerEnd + 4;
                int next = indexOf(body, delim, dataStart);
                if (next < 0) break;
                int dataEnd = next;
                if (dataEnd >= 2 && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') dataEnd -= 2;
                String name = null;
                String filename = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition:")) {
                        name = attribute(line, "name");
                        filename = attribute(line, "filename");
                    }
                }
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                if (name != null) out.add(new Part(name, filename, data));
                pos = next;
            }
            return out;
        }

        private static String attribute(String header, String attr) {
            for (String piece : header.split(";")) {
                String p = piece.trim();
                if (p.startsWith(attr + "=")) {
                    String v = p.substring(attr.length() + 1).trim();
                    if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                    return v;
                }
            }
            return null;
        }

        private static int skipCrlf(byte[] b, int i) {
            if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') return i + 2;
            return i;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
