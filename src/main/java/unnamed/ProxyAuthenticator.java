/*
 * Contract for building an authenticated HttpRequest4 for a proxy or for the target server; either
 * call may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;

public interface ProxyAuthenticator {
    HttpRequest4 authenticateProxy(Proxy proxy, AuthContext authContext) throws IOException;
    HttpRequest4 authenticate(Proxy proxy, AuthContext authContext) throws IOException;
}
