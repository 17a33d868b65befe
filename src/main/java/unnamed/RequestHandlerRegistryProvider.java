package unnamed;

import org.apache.http.protocol.HttpRequestHandlerRegistry;

/**
 * Supplies the HttpRequestHandlerRegistry that maps request URI patterns to handlers.
 */
public interface RequestHandlerRegistryProvider {
    HttpRequestHandlerRegistry getHandlerRegistry();
}
