// Stand-in for NineOldAndroids 2.4.0 com.nineoldandroids.util.Property, renamed in this tree
// (its setter is called setValue here); ViewProperty extends it.
package unnamed;

/**
 * A named, typed property of a holder object.
 */
public abstract class TypedProperty<T, V> {
    public final String name;
    public final Class<V> type;

    public TypedProperty(Class<V> type, String name) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Class<V> getType() {
        return type;
    }

    public abstract V getValue(T object);

    public abstract void setValue(T object, V value);
}
