/*
 * Replacement for the app's backend, which can't be reached from here: one program serving every
 * https host the app names (api.petlocator.example, tracking.tracker-service.example,
 * www.tracker-service.example, petapp.example, tracking.petapp.example,
 * tracker.app-backend.example) and the live socket wss://live.pettrack.example/api/socket, on
 * port 443 of this machine. It keeps accounts, trackers, pets and positions in memory. Trackers
 * report positions to POST /device (see README.md, "Backend stub").
 */
package backend;

import java.net.InetAddress;

public final class Main {

    static final int PORT = 443;
    static final String KEY_STORE = "stubs/tls/server.p12";
    static final String KEY_STORE_PASSWORD = "changeit";

    public static void main(String[] args) throws Exception {
        start(InetAddress.getLoopbackAddress());
        System.out.println("backend: listening on port " + PORT);
        Thread.currentThread().join();
    }

    /**
     * Starts the stub with a fresh state on the given address of this machine; the key store path
     * is taken from the project root.
     */
    public static void start(InetAddress address) throws Exception {
        Server.start(new Backend(), address, PORT, KEY_STORE, KEY_STORE_PASSWORD.toCharArray());
    }
}
