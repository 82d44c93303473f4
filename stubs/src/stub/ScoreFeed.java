// Stand-in for the app's socket.io live score feed: pushes "broadcastScore" events to every connected client.
package stub;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;

/**
 * The socket.io score feed on 127.0.0.1:47181; StubServer starts and stops it.
 */
final class ScoreFeed {
    static final int PORT = 47181;
    private static SocketIOServer server;

    private ScoreFeed() {
    }

    static void start() {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(PORT);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.start();
    }

    static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /**
     * Sends the score update JSON, as a string, to every connected client.
     */
    static void broadcast(String json) {
        server.getBroadcastOperations().sendEvent("broadcastScore", json);
    }
}
