package com.torvara.android.model.hotel;

import java.util.ArrayList;

/**
 * A menu entry whose dishes are plain strings.
 */
// HANDEDITED
public class MenuItem1 extends MenuItem {
	public ArrayList<String> item = new ArrayList<String>();

	public ArrayList<String> getItem() {
		return item;
	}

	public void setItem(ArrayList<String> item) {
		this.item = item;
	}

	@Override
	public String toString() {
		return "MenuItem1 [series=" + series + ", item=" + item + "]";
	}
}
