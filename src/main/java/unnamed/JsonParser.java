package unnamed;

/**
 * Turns a response body into the object that a request's handler receives.
 */
public abstract class JsonParser<T> {

    public abstract T parse(String json) throws Exception;
}
