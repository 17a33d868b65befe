package unnamed;

import java.io.IOException;
import java.net.Socket;

/**
 * Opens the socket of a socket upload (SocketUploadTask).
 */
public class SocketConnector {

    public static Socket connect(String host, int port) throws IOException {
        return new Socket(host, port);
    }
}
