package unnamed;

/**
 * Hears the start and the end of a request; EmptyRequestListener ignores them.
 */
public interface RequestListener {
    void onStart(RequestInfo requestInfo);

    void onSuccess(RequestInfo requestInfo);

    void onFailure(RequestInfo requestInfo);
}
