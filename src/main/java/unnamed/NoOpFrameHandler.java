/*
 * Frame handler that accepts every headers, request and data frame and ignores resets.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import okio.BufferedSource;

/**
 * Handles no frames.
 */
public final class NoOpFrameHandler implements Http2FrameHandler {

	@Override
	public boolean onHeaders(int streamId, List<Header> headers, boolean inFinished) {
		return true;
	}

	@Override
	public boolean onRequest(int streamId, List<Header> headers) {
		return true;
	}

	@Override
	public boolean onData(int streamId, BufferedSource in, int length,
			boolean inFinished) throws IOException {
		// Consumes exactly the payload's bytes so reading can resume at the following frame.
		in.skip(length);
		return true;
	}

	@Override
	public void onReset(int streamId, ErrorCode errorCode) {
	}

}
