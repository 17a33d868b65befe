/*
 * Generic mutable pair of two independently typed public values.
 */
package com.torvara.android.model;

public class KeyValuePair<First, Second> {

	public First first;
	public Second second;

	public KeyValuePair(First first, Second second) {
		this.first = first;
		this.second = second;
	}

	public KeyValuePair() {
	}

	@Override
	public String toString() {
		// Calling toString on a null second would throw, so it is concatenated directly as "null";
		// output starts with Object's class-and-hash text.
		if (null == second) {
			return super.toString() + ", first:" + first + ", second:" + second;
		}
		return super.toString() + ", first:" + first + ", second:" + second.toString();
	}

}
