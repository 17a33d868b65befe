/*
 * Intercepts each request passed down the chain and tags it with an id from a per-instance
 * counter. When the logger is enabled, it reports the request to the logger, along with any
 * transport failure, the response and the response body stream. The request body is read into
 * memory for that report, and its byte count goes to the logger after the call. The logger may
 * hand back a replacement body stream, and the response is then rebuilt around that stream so the
 * caller reads through it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;

public class LoggingInterceptor implements pta {

    public final Lma logger;
    public final AtomicInteger requestCounter;

    public LoggingInterceptor() {
        this.logger = Mma.a();
        this.requestCounter = new AtomicInteger(0);
    }

    @Override public Ata a(pta.a chain) throws IOException {
        // getAndIncrement hands out 0, 1, 2… without clashes across threads, and the id links the
        // separate request, failure and response reports of one call.
        String uuid = String.valueOf(requestCounter.getAndIncrement());
        wta request = chain.request();

        // Stays 0 when logging is off or the request has no body, so the size report after the
        // call is skipped.
        int cacheBytes = 0;
        if (logger.isEnabled()) {
            RequestInfo requestInfo = new RequestInfo(uuid, request);
            logger.a(requestInfo);
            // body() reads and caches the bytes on first use, so this line and any body() call the
            // logger made share one read.
            byte[] bytes = requestInfo.body();
            if (bytes != null) {
                cacheBytes += bytes.length;
            }
        }

        Ata response;
        try {
            response = chain.a(request);
        } catch (IOException e) {
            // The failure is reported under the same id and then rethrown unchanged, so callers
            // still see the original exception.
            if (logger.isEnabled()) {
                logger.a(uuid, e.toString());
            }
            throw e;
        }

        if (logger.isEnabled()) {
            if (cacheBytes > 0) {
                logger.a(uuid, cacheBytes, cacheBytes);
            }

            // The hash code of this connection object is what ResponseInfo later reports from k.
            eta connection = chain.connection();
            logger.a(new ResponseInfo(uuid, request, response, connection));

            Bta body = response.a();
            InputStream bodyStream = null;
            qta mediaType = null;
            if (body != null) {
                mediaType = body.g();
                bodyStream = body.a();
            }

            // The content type and Content-Encoding can each be null and go along with the stream;
            // the Ima object is built from the logger and the same id.
            bodyStream = logger.a(uuid, mediaType != null ? mediaType.toString() : null,
                    response.a("Content-Encoding"), bodyStream,
                    new Ima(logger, uuid));

            // A null stream leaves the response as it was; otherwise a copy is built whose body
            // reads from the returned stream.
            if (bodyStream != null) {
                Ata.a builder = response.j();
                builder.a(new ResponseBodyWrapper(body, bodyStream));
                response = builder.a();
            }
        }

        return response;
    }

    /**
     * Adapts the request for the logger: header names and values are read by index from the
     * request's header list, while d and i report null.
     */
    private static class RequestInfo implements Lma.b {
        public final String requestId;
        public final wta request;
        public byte[] bodyBytes;
        public boolean bodyRead;

        public RequestInfo(String requestId, wta request) {
            this.requestId = requestId;
            this.request = request;
        }

        @Override public String f() {
            return requestId;
        }

        @Override public String a() {
            return request.j();
        }

        @Override public String method() {
            return request.e();
        }

        @Override
        public Integer d() {
            return null;
        }

        @Override public String a(int index) {
            return request.c().a(index);
        }

        @Override public String b(int index) {
            return request.c().b(index);
        }

        @Override public int b() {
            return request.c().b();
        }

        @Override public String a(String name) {
            return request.a(name);
        }

        @Override
        public String i() {
            return null;
        }

        /**
         * The bodyRead flag, not a null check, marks the read, so a request without a body is not
         * read again on later calls.
         */
        @Override public byte[] body() throws IOException {
            if (!bodyRead) {
                bodyRead = true;
                bodyBytes = readBody();
            }

            return bodyBytes;
        }

        public final byte[] readBody() throws IOException {
            yta body = request.a();
            if (body == null) return null;

            // The whole body is written into an in-memory buffer before its bytes are returned, so
            // a large body is held fully in memory.
            Buffer buffer = new Buffer();
            body.a(buffer);
            return buffer.readByteArray();
        }
    }

    /**
     * Gives the logger the response status, message and headers, whether response.c() is set, and
     * the connection's hash code; h always returns false.
     */
    private static class ResponseInfo implements Lma.c {
        public final String requestId;
        public final wta request;
        public final Ata response;
        public final eta connection;

        public ResponseInfo(String requestId, wta request, Ata response,
                            eta connection) {
            this.requestId = requestId;
            this.request = request;
            this.response = response;
            this.connection = connection;
        }

        @Override public String e() {
            return requestId;
        }

        @Override public String a() {
            return request.j();
        }

        @Override public int j() {
            return response.e();
        }

        @Override public String c() {
            return response.i();
        }

        @Override public String a(int index) {
            return response.g().a(index);
        }

        @Override public String b(int index) {
            return response.g().b(index);
        }

        @Override public int b() {
            return response.g().b();
        }

        @Override public String a(String name) {
            return response.a(name);
        }

        @Override public boolean g() {
            return response.c() != null;
        }

        @Override public int k() {
            return connection.hashCode();
        }

        @Override public boolean h() {
            return false;
        }
    }

    /**
     * Swaps only the byte source; content length and media type still come from the wrapped
     * original body.
     */
    private static class ResponseBodyWrapper extends Bta {
        public final Bta response;
        public final BufferedSource source;

        public ResponseBodyWrapper(Bta response, InputStream content) {
            this.response = response;
            this.source = Okio.buffer(Okio.source(content));
        }

        @Override public long f() {
            return response.f();
        }

        @Override public qta g() {
            return response.g();
        }

        @Override public BufferedSource j() {
            return source;
        }
    }
}
