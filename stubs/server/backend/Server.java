/*
 * Part of the replacement for the app's backend (see Main): HTTP/1.1 and WebSocket over TLS on
 * one port, a connection per request. Backend does the work.
 */
package backend;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Provider;
import java.security.Security;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class Server {

    private final Backend backend;
    private final ServerSocket listener;

    private Server(Backend backend, ServerSocket listener) {
        this.backend = backend;
        this.listener = listener;
    }

    /** Listens on the address and port of this machine, with the key store's key. */
    static void start(Backend backend, InetAddress address, int port, String keyStore, char[] password) throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        keyManagers.init(keys, password);
        // SunJSSE by name, whatever provider the JVM puts first (Robolectric adds Conscrypt).
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keyManagers.getKeyManagers(), null, null);
        // SunJSSE sets up its key exchange groups once, with the first provider of EC parameters;
        // Conscrypt can't take them all, so that is done without it.
        Provider conscrypt = Security.getProvider("Conscrypt");
        Security.removeProvider("Conscrypt");
        try {
            tls.getSocketFactory().createSocket().close();
        } finally {
            if (conscrypt != null) {
                Security.insertProviderAt(conscrypt, 1);
            }
        }
        Server server = new Server(backend,
                tls.getServerSocketFactory().createServerSocket(port, 50, address));
        daemon(server::accept, "backend-accept");
    }

    private static void daemon(Runnable task, String name) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        thread.start();
    }

    private void accept() {
        while (true) {
            try {
                Socket socket = listener.accept();
                daemon(() -> serve(socket), "backend-connection");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(10000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            Request request = Request.read(in, out);
            if (request == null) {
                return;
            }
            if (request.path.equals("/api/socket") && "websocket".equalsIgnoreCase(request.headers.get("upgrade"))) {
                LiveSocket live = new LiveSocket(in, out);
                if (backend.open(request, live)) {
                    s.setSoTimeout(0);
                    try {
                        live.read();
                    } finally {
                        backend.close(live);
                    }
                    return;
                }
                write(out, Backend.error(401, "Not signed in.", "Nicht angemeldet."));
                return;
            }
            Response response;
            try {
                response = backend.handle(request);
            } catch (RuntimeException e) {
                response = Backend.error(400, "Bad request: " + e, "Fehlerhafte Anfrage: " + e);
            }
            write(out, response);
        } catch (IOException e) {
            // the client went away
        }
    }

    private static void write(OutputStream out, Response response) throws IOException {
        byte[] body = Json.write(response.body).getBytes(StandardCharsets.UTF_8);
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(response.status).append(" \r\n")
                .append("Content-Type: application/json; charset=utf-8\r\n")
                .append("Cache-Control: no-store\r\n")
                .append("Content-Length: ").append(body.length).append("\r\n")
                .append("Connection: close\r\n");
        if (response.cookie != null) {
            head.append("Set-Cookie: ").append(response.cookie).append("\r\n");
        }
        out.write(head.append("\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }

    static final class Request {

        String method;
        String host;
        String path;
        Map<String, String> query = new HashMap<>();
        /** Names in lower case. */
        final Map<String, String> headers = new HashMap<>();
        byte[] body = new byte[0];

        /** Null when the connection ends before a request. */
        static Request read(InputStream in, OutputStream out) throws IOException {
            String line = line(in);
            if (line == null || line.isEmpty()) {
                return null;
            }
            Request request = new Request();
            String[] parts = line.split(" ");
            request.method = parts[0];
            String target = parts[1];
            int question = target.indexOf('?');
            request.path = question < 0 ? target : target.substring(0, question);
            if (question >= 0) {
                request.query = params(target.substring(question + 1));
            }
            while ((line = line(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                request.headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT),
                        line.substring(colon + 1).trim());
            }
            request.host = request.headers.getOrDefault("host", "").replaceFirst(":\\d+$", "")
                    .toLowerCase(Locale.ROOT);
            String length = request.headers.get("content-length");
            if (length != null) {
                if ("100-continue".equalsIgnoreCase(request.headers.get("expect"))) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                }
                request.body = new byte[Integer.parseInt(length)];
                new DataInputStream(in).readFully(request.body);
            }
            return request;
        }

        /** The URL-encoded form body. */
        Map<String, String> form() {
            return params(new String(body, StandardCharsets.UTF_8));
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> json() {
            return (Map<String, Object>) Json.parse(new String(body, StandardCharsets.UTF_8));
        }

        /** The value of the named cookie, or null. */
        String cookie(String name) {
            for (String pair : headers.getOrDefault("cookie", "").split(";")) {
                int equals = pair.indexOf('=');
                if (equals > 0 && pair.substring(0, equals).trim().equals(name)) {
                    return pair.substring(equals + 1).trim();
                }
            }
            return null;
        }

        private static Map<String, String> params(String text) {
            Map<String, String> params = new HashMap<>();
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int equals = pair.indexOf('=');
                params.put(decode(equals < 0 ? pair : pair.substring(0, equals)),
                        equals < 0 ? "" : decode(pair.substring(equals + 1)));
            }
            return params;
        }

        private static String decode(String text) {
            try {
                return URLDecoder.decode(text, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        private static String line(InputStream in) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != '\n') {
                if (b < 0) {
                    return bytes.size() == 0 ? null : bytes.toString("ISO-8859-1");
                }
                if (b != '\r') {
                    bytes.write(b);
                }
            }
            return bytes.toString("ISO-8859-1");
        }
    }

    static final class Response {

        final int status;
        final Object body;
        String cookie;

        Response(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A live socket after the upgrade: text frames out, pings answered, closes echoed. */
    static final class LiveSocket {

        private final InputStream in;
        private final OutputStream out;
        /** Set by Backend.open. */
        Backend.User user;

        LiveSocket(InputStream in, OutputStream out) {
            this.in = in;
            this.out = out;
        }

        void accept(Request request) throws IOException {
            byte[] digest;
            try {
                digest = MessageDigest.getInstance("SHA-1").digest((request.headers.get("sec-websocket-key")
                        + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + Base64.getEncoder().encodeToString(digest) + "\r\n\r\n")
                    .getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
        }

        void send(Object message) throws IOException {
            frame(1, Json.write(message).getBytes(StandardCharsets.UTF_8));
        }

        private synchronized void frame(int opcode, byte[] payload) throws IOException {
            out.write(0x80 | opcode);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length);
            } else {
                out.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) {
                    out.write((int) ((long) payload.length >> shift));
                }
            }
            out.write(payload);
            out.flush();
        }

        /** Reads frames until the client closes. */
        void read() throws IOException {
            DataInputStream data = new DataInputStream(in);
            while (true) {
                int first = data.readUnsignedByte();
                int second = data.readUnsignedByte();
                long length = second & 0x7f;
                if (length == 126) {
                    length = data.readUnsignedShort();
                } else if (length == 127) {
                    length = data.readLong();
                }
                byte[] mask = new byte[4];
                if ((second & 0x80) != 0) {
                    data.readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                data.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                int opcode = first & 0x0f;
                if (opcode == 8) {
                    frame(8, payload.length >= 2 ? new byte[]{payload[0], payload[1]} : new byte[0]);
                    return;
                }
                if (opcode == 9) {
                    frame(10, payload);
                }
            }
        }
    }
}
