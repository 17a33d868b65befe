/*
 * Adds a list of MenuItemModel3 entries to the inherited series field, and prints both in
 * toString.
 */
package com.torvara.android.model.hotel;

import java.util.ArrayList;

public class MenuItem3 extends MenuItem{

	/**
	 * Starts as an empty list, so getItems returns non-null unless setItems is given null.
	 */
	public ArrayList<MenuItemModel3> items = new ArrayList<MenuItemModel3>();

	public ArrayList<MenuItemModel3> getItems() {
		return items;
	}
	public void setItems(ArrayList<MenuItemModel3> items) {
		this.items = items;
	}
	
	@Override
	public String toString() {
		return "MenuItem [series=" + series + ", items=" + items + "]";
	}
}
