package unnamed;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

/**
 * Buffers input from an {@link InputStream} for reading lines.
 *
 * This class is used for buffered reading of lines. For purposes of this class,
 * a line ends with "\n" or "\r\n". End of input is reported by throwing
 * {@code EOFException}. An unterminated line at end of input is discarded.
 */
public class LineReader implements Closeable {
    /**
     * The stream doubles as the lock for readLine and close, so a caller that also synchronizes on
     * it is serialized with both.
     */
    public final InputStream stream;
    public final Charset charset;
    /**
     * Set to null by close; every read checks for null first and reports a closed reader.
     */
    public byte[] buf;

    /**
     * Buffered bytes not yet returned lie in buf[pos, end); end is -1 while an unterminated line
     * is being collected.
     */
    public int pos;
    public int end;

    /**
     * Constructs a new {@code LineReader} with the default capacity and the specified charset.
     *
     * @param stream the {@code InputStream} to read data from.
     * @param charset the encoding used to decode the data.
     * @throws NullPointerException if {@code stream} or {@code charset} is null.
     * @throws IllegalArgumentException if {@code charset} is not supported.
     */
    public LineReader(InputStream stream,  Charset charset) {
        this(stream, 8192, charset);
    }

	/**
     * Constructs a new {@code LineReader} with the specified capacity and charset.
     *
     * @param stream the {@code InputStream} to read data from.
     * @param capacity the capacity of the buffer.
     * @param charset the encoding used to decode the data.
     * @throws NullPointerException if {@code stream} or {@code charset} is null.
     * @throws IllegalArgumentException if {@code capacity} is negative or {@code charset} is not supported.
     */
    public LineReader(InputStream stream, int capacity, Charset charset) {
        if (stream == null || charset == null) {
            throw new NullPointerException();
        }
        if (capacity < 0) {
            throw new IllegalArgumentException("capacity <= 0");
        }
        // Only the single charset in CharsetConstants.SUPPORTED is accepted, so a different
        // charset is refused here instead of failing when a line is decoded.
        if (!charset.equals(CharsetConstants.SUPPORTED)) {
            throw new IllegalArgumentException("Unsupported encoding");
        }


        this.stream = stream;
        this.charset = charset;
        // A capacity of 0 passes the check, but then every read asks for zero bytes and the reader
        // makes no progress.
        buf = new byte[capacity];
    }

    /**
     * Reads the next line.
     *
     * A line ends with {@code "\n"} or {@code "\r\n"}, this
     * end of line marker is not included in the result.
     *
     * @return the string containing the contents of the line.
     * @throws IOException if an I/O error occurs while reading the stream.
     *  */
    public String readLine() throws IOException {
        synchronized (stream) {
            if (buf == null) {
                throw new IOException("LineReader is closed");
            }

            // Read more data if we are at the end of the buffered data.
            // Though it's an error to read after an exception, we will let {@code fillBuffer()}
            // throw again if that happens; thus we need to handle end == -1 as well as end == pos.
            if (pos >= end) {
                fillBuffer();
            }
            // Try to find LF in the buffered data and return the line if successful.
            for (int i = pos; i != end; ++i) {
                if (buf[i] == '\n') {
                    // A CR just before the LF is dropped only when it lies inside the current
                    // buffer; on this fast path "ab\r\n" gives "ab".
                    int lineEnd = (i != pos && buf[i - 1] == '\r') ? i - 1 : i;
                    String res = new String(buf, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            // Let's anticipate up to 80 characters on top of those already read.
            LineReaderOutputStream out = new LineReaderOutputStream(this, (end - pos) + 80);

            // Lines longer than the buffered data are gathered in out across refills until an LF
            // arrives; a CR split from its LF is handled by the output stream.
            while (true) {
                out.write(buf, pos, end - pos);
                // Mark unterminated line in case fillBuffer throws EOFException or IOException.
                end = -1;
                fillBuffer();
                // Try to find LF in the buffered data and return the line if successful.
                for (int i = pos; i != end; ++i) {
                    if (buf[i] == '\n') {
                        if (i != pos) {
                            out.write(buf, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }

    /**
     * Reads new input data into the buffer. Call only with pos == end or end == -1,
     * depending on the desired outcome if the function throws.
     */
    public final void fillBuffer() throws IOException {
        // A read that returns 0 bytes leaves end at 0, and the loop asks for more.
        int result = stream.read(buf, 0, buf.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    /** Closes the reader by closing the source stream. */
    @Override
    public void close() throws IOException {
        synchronized (stream) {
            // A second close does nothing and does not close the stream again.
            if (buf != null) {
                buf = null;
                stream.close();
            }
        }
    }

    /** Returns the charset of the given reader. */
    public static Charset getCharset(LineReader lineReader) {
		return lineReader.charset;
	}
}
