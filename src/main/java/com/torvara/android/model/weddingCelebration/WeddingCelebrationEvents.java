/*
 * Accessor pair for a string-keyed map of string lists, shared by detail models.
 */
package com.torvara.android.model.weddingCelebration;

import java.util.ArrayList;
import java.util.Map;

public interface WeddingCelebrationEvents {
	Map<String, ArrayList<String>> getEvents();
	void setEvents(Map<String, ArrayList<String>> events);
}
