package unnamed;

/**
 * The request a RequestListener hears about.
 */
public class RequestInfo {
}
