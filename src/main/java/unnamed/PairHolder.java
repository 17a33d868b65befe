/*
 * Holds fixed references to one PairFirst and one PairSecond, set once in the constructor.
 */
package unnamed;

public class PairHolder {
    public final PairFirst first;
    public final PairSecond second;

    public PairHolder(PairFirst first, PairSecond second) {
        this.first = first;
        this.second = second;
    }
}
