/*
 * Combines Subscriber of T and Subscribable of R into one type with no members of its own.
 */
package unnamed;

public interface DualTypeCallback<T, R> extends Subscriber<T>, Subscribable<R> {
}
