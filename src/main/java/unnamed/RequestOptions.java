package unnamed;

/**
 * Names under which some callers build {@link unnamed.RequestConfig}s (the Kotlin-side spelling).
 */
public class RequestOptions {

    public static class RequestConfig extends unnamed.RequestConfig.Builder {
    }

    public static class Builder extends unnamed.RequestConfig.Builder {
    }
}
