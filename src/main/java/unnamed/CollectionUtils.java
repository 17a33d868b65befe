/*
 * Reports whether a collection has no elements, treating a null reference the same as an empty
 * one.
 */
package unnamed;

import java.util.Collection;

public class CollectionUtils {
	public static <T> boolean isEmpty(final Collection<T> collection) {
		return collection == null || collection.isEmpty();
	}
}
