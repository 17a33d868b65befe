package unnamed;

/**
 * A parser of the server's code/msg/data envelope.
 */
public abstract class ResponseParser<T> extends JsonParser<T> {
}
