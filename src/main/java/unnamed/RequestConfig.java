package unnamed;

/**
 * Request settings for an {@link ApiClient} under the names callers build them by. The builders
 * are configs themselves: callers set them up, call build() and hand the builder (or what build()
 * returns) to a request builder.
 */
public class RequestConfig extends ApiClient.RequestConfig {

    public static class Builder extends RequestConfig {
    }

    /** A builder whose requests drive loading layouts or a progress dialog. */
    public static class LoadingBuilder extends Builder {
    }
}
