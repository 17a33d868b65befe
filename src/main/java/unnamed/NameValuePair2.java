package unnamed;

/**
 * A simple class encapsulating an attribute/value pair.
 * <p/>
 * <p>
 * This class is immutable and therefore thread-safe.
 * </p>
 *
 */
public class NameValuePair2 implements LabelSource {

    public final String name;

    public final String value;

    /**
     * Default Constructor taking a name and a value. The value may be null.
     *
     * @param name  The name.
     * @param value The value.
     */
    public NameValuePair2(final String name, final String value) {
        super();
        // Name is required because getLabel returns it; value may be null and getDetail then
        // returns null.
        if (name == null) {
            throw new IllegalArgumentException("Name may not be null");
        }
        this.name = name;
        this.value = value;
    }


    /**
     * Get the name.
     *
     * @return String name The name
     */
    @Override
    public String getLabel() {
        return this.name;
    }


    /**
     * Get the value.
     *
     * @return String value The current value.
     */
    @Override
    public String getDetail() {
        return this.value;
    }

}
