package unnamed;

/**
 * Receives the values a Subscribable pushes, then either its end or its error.
 */
public interface Subscriber<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
