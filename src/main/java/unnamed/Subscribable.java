/*
 * Source of T values; a Subscriber of T or any supertype may subscribe.
 */
package unnamed;

public interface Subscribable<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
