/*
 * Wraps a single sellPrice string for a clothing search result, with no validation.
 */
package com.torvara.android.model.search;

public class ClothingSearchExtra {
	public String sellPrice;

	public String getSellPrice() {
		return sellPrice;
	}

	public void setSellPrice(String sellPrice) {
		this.sellPrice = sellPrice;
	}
	
}
