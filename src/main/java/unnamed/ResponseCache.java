package unnamed;

import java.io.IOException;

/**
 * Cache of responses.
 */
public interface ResponseCache {

    /**
     * Returns the cached response for {@code request}.
     */
    AuthContext findResponse(HttpRequest4 request) throws IOException;

    /**
     * Writes {@code response} to the cache and returns the sink for its body.
     */
    RequestBodySink storeResponse(AuthContext response) throws IOException;

    /**
     * Updates the response cached under {@code cachedAuthContext} with {@code networkAuthContext}.
     */
    void updateResponse(AuthContext cachedAuthContext, AuthContext networkAuthContext) throws IOException;

    /**
     * Records the strategy used for a response.
     */
    void recordStrategy(ResponseStrategy strategy);

    /**
     * Removes any cached entry for the request.
     */
    void evict(HttpRequest4 request) throws IOException;

    /**
     * Counts a conditional request that was answered from the cache.
     */
    void trackConditionalCacheHit();
}
