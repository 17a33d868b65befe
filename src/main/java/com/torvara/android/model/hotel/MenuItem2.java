package com.torvara.android.model.hotel;

import java.util.ArrayList;

/**
 * Extends MenuItem with a list of Model entries, starting empty. toString shows the inherited
 * series field and that list.
 */
public class MenuItem2 extends MenuItem {
	public ArrayList<Model> item = new ArrayList<Model>();

	public ArrayList<Model> getItem() {
		return item;
	}

	public void setItem(ArrayList<Model> item) {
		this.item = item;
	}

	@Override
	public String toString() {
		return "MenuItem [series=" + series + ", item=" + item + "]";
	}
}
