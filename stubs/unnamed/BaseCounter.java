// Stand-in for the counter base of an SDK copy (unnamed.OneCountAdapter): it keeps the source it
// counts.
package unnamed;

public abstract class BaseCounter {
    public final CounterSource source;

    public BaseCounter(CounterSource source) {
        this.source = source;
    }
}
