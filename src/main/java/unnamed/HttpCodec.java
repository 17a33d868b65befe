package unnamed;

import java.io.IOException;

import okio.Sink;

/**
 * Encodes HTTP requests and decodes HTTP responses.
 */
public interface HttpCodec {
    /**
     * Returns a sink where the request body can be written.
     */
    Sink createRequestBody(HttpRequest4 request, long contentLength) throws IOException;

    /**
     * Sends the request line and headers; a body, if any, is written after this.
     */
    void writeRequestHeaders(HttpRequest4 request) throws IOException;

    /**
     * Flushes the request so the response can be read.
     */
    void finishRequest() throws IOException;

    /** Read and return response headers. */
    AuthContext.ResponseBuilder readResponseBuilder() throws IOException;

    /**
     * Returns a stream that reads the response body.
     */
    HttpResponseBody openResponseBody(AuthContext response) throws IOException;

    /**
     * These setters attach per-exchange state before use.
     */
    void setRetryState(RetryState retryState) throws IOException;

    void cancel() throws IOException;

    void setStreamAllocation(StreamAllocation streamAllocation) throws IOException;

    /**
     * Tells whether the underlying connection may serve another exchange after this one.
     */
    boolean isConnectionReusable();
}
