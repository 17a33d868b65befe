package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;

/**
 * Socket wrapper on top of a SocketChannel that enforces timeouts and provides framed
 * sending and receiving of service messages.
 */
public final class TimedSocket extends ChannelClient {

    /**
     * Constructor.
     *
     * @param timeout time in milliseconds since the epoch after which I/O actions time out
     * @throws IOException if an I/O error occurs
     */
    public TimedSocket(long timeout) throws IOException {
        // Starts with a fresh channel; the parent supplies key and endTime used below.
        super(SocketChannel.open(), timeout);
    }

    /**
     * Opens a socket and connects it to the specified remote address. After the socket
     * is established, it writes a request, and returns the response.
     *
     * @param localAddress local address (not used)
     * @param remoteAddress address to connect to
     * @param timeout time in milliseconds since the epoch after which I/O actions time out
     * @param request request message bytes
     * @return response message bytes
     * @throws IOException if an I/O error occurs
     */
    public static byte[] exchange(SocketAddress localAddress, SocketAddress remoteAddress,
                    byte[] request, long timeout) throws IOException {
        TimedSocket socket = new TimedSocket(timeout);
        try {
            // Connect
            SocketChannel channel = (SocketChannel)socket.key.channel();
            // A non-blocking connect may complete later, so wait on OP_CONNECT until finishConnect
            // succeeds or endTime passes.
            if (!channel.connect(remoteAddress)) {
                socket.key.interestOps(SelectionKey.OP_CONNECT);
                try {
                    while (!channel.finishConnect()) {
                        if (!socket.key.isConnectable()) {
                            ChannelClient.blockUntil(socket.key,
                                    socket.endTime);
                        }
                    }
                } finally {
                    // Clear interest ops so later phases start from a known state; skipped when
                    // the key was cancelled.
                    if (socket.key.isValid()) {
                        socket.key.interestOps(0);
                    }
                }
            }

            // Write request, prefixed with its two-byte length
            channel = (SocketChannel)socket.key.channel();
            ByteBuffer[] buffers = new ByteBuffer[2];
            // Big-endian length prefix, so requests longer than 65535 bytes cannot be framed; 300
            // bytes gives 0x01, 0x2C.
            buffers[0] = ByteBuffer.wrap(new byte[] {
                (byte)(request.length >>> 8),
                (byte)(request.length & 0xff)});
            buffers[1] = ByteBuffer.wrap(request);
            int written = 0;
            socket.key.interestOps(SelectionKey.OP_WRITE);
            try {
                // The two bytes of prefix count toward the total written.
                while (written < request.length + 2) {
                    if (socket.key.isWritable()) {
                        long remote = channel.write(buffers);
                        // A negative count marks a closed stream, so stop instead of spinning.
                        if (remote < 0) {
                            throw new EOFException();
                        }
                        written += (int)remote;
                        // Time out only when data is still pending past endTime.
                        if (written < request.length + 2 && (System
                                .currentTimeMillis() > socket.endTime)) {
                            throw new SocketTimeoutException();
                        }
                    } else {
                        ChannelClient.blockUntil(socket.key,
                                socket.endTime);
                    }
                }
            } finally {
                if (socket.key.isValid()) {
                    socket.key.interestOps(0);
                }
            }

            // Read response
            byte[] bytes = socket.readBytes(2);
            // Rebuilds the unsigned 16-bit length, e.g. 0x01, 0x2C gives 300.
            int length = ((bytes[0] & 0xff) << 8) + (bytes[1] & 0xff);
            byte[] response = socket.readBytes(length);
            socket.key.channel();
            return response;
        } finally {
            socket.cleanup();
        }
    }

    /**
     * Blocks until exactly length bytes arrive; throws EOFException when the peer closes early and
     * SocketTimeoutException past endTime.
     */
    public final byte[] readBytes(int length) throws IOException {
        SocketChannel channel = (SocketChannel)key.channel();
        byte[] bytes = new byte[length];
        ByteBuffer buffer = ByteBuffer.wrap(bytes);
        int bytesRead = 0;
        key.interestOps(SelectionKey.OP_READ);
        try {
            while (bytesRead < length) {
                if (key.isReadable()) {
                    long remote = channel.read(buffer);
                    // A negative count means end of stream before the full length arrived.
                    if (remote < 0) throw new EOFException();
                    bytesRead += (int)remote;
                    if (bytesRead < length &&
                            (System.currentTimeMillis() > endTime)) {
                        throw new SocketTimeoutException();
                    }
                } else {
                    ChannelClient.blockUntil(key, endTime);
                }
            }
        } finally {
            if (key.isValid()) {
                key.interestOps(0);
            }
        }
        return bytes;
    }
}
