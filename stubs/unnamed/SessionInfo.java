// Stand-in for the HMS 2.x internal session holder returned by HuaweiApiClient.getSession()
// (HMS 2.x is not served). HmsClient only names the type.
package unnamed;

/**
 * Session of a connected HMS client.
 */
public class SessionInfo {
    public String sessionId;
}
