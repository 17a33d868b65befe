/*
 * Plain holder of a name, an ico string and an integer typeId.
 */
package com.torvara.android.model;

public class SearchIconBean {
	public String name;
	public String ico;
	public int typeId;
}
