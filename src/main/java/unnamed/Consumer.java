package unnamed;

/**
 * A functional interface (callback) that accepts a single input argument and returns no result.
 *
 * @param <T>
 *            the type of input to the operation
 */
public interface Consumer<T> {

  /**
   * Performs this operation on the given argument.
   *
   * @param instance
   *            input argument
   */
  void accept(T instance);
}
