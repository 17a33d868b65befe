/*
 * Wraps a CounterSource but always reports a count of exactly one.
 */
package unnamed;

public final class OneCountAdapter extends BaseCounter
{

	public OneCountAdapter(CounterSource counter)
    {
        super(counter);
    }

    public final int getCount()
    {
        return 1;
    }
}
