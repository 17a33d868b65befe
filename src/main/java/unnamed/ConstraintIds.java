/*
 * Holds fixed integer identifiers, one per layout keyword such as top, parent, spread or wrap, so
 * other code can refer to them by name.
 */
package unnamed;

public final class ConstraintIds {
    public static final int bottom = 2131296443;
    public static final int end = 2131296948;
    public static final int gone = 2131297058;
    public static final int invisible = 2131297309;
    public static final int left = 2131297446;
    public static final int packed = 2131297757;
    public static final int parent = 2131297767;
    public static final int percent = 2131297794;
    public static final int right = 2131297954;
    public static final int spread = 2131298203;
    public static final int spread_inside = 2131298204;
    public static final int start = 2131298210;
    public static final int top = 2131298406;
    public static final int wrap = 2131298961;
}
