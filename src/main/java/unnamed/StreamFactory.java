/*
 * Builds a FrameReader over an okio source and a FrameWriter over an okio sink, each given the
 * client flag.
 */
package unnamed;

import okio.BufferedSink;
import okio.BufferedSource;

public interface StreamFactory {
	FrameReader newSource(BufferedSource source, boolean client);

	FrameWriter newSink(BufferedSink sink, boolean client);
}
