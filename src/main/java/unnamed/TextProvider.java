/*
 * getText never returns; each call throws a NullPointerException.
 */
package unnamed;

public class TextProvider {
    public CharSequence getText() {
        throw null;
    }
}
