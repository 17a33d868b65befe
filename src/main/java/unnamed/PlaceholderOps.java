/*
 * Its only method ignores its argument and always throws NullPointerException.
 */
package unnamed;

public final class PlaceholderOps
{

    public void throwUnsupported(NetworkState netstate) {
		throw null;
	}


}
