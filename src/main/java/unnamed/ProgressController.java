package unnamed;

/**
 * A progress indicator a request config starts when the request is queued and dismisses when
 * the handler has the result.
 */
public interface ProgressController {

    void start();

    void dismissProgress();
}
