// Stand-in for DiskLruCache's Util charset: the one charset unnamed.LineReader (its
// StrictLineReader) accepts.
package unnamed;

import java.nio.charset.Charset;

public class CharsetConstants {
    public static final Charset SUPPORTED = Charset.forName("US-ASCII");
}
