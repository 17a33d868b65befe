// Stand-in for DiskLruCache StrictLineReader's line buffer: collects a line longer than the
// reader's buffer and returns it without the CR of a closing CRLF, decoded in the reader's charset.
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public class LineReaderOutputStream extends ByteArrayOutputStream {
    public final LineReader reader;

    public LineReaderOutputStream(LineReader reader, int size) {
        super(size);
        this.reader = reader;
    }

    @Override
    public String toString() {
        int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
        try {
            return new String(buf, 0, length, LineReader.getCharset(reader).name());
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
