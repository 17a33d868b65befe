/*
 * Keeps hotels by string key in a public map; reset swaps in a new empty map whatever activity is
 * passed.
 */
package unnamed;

import com.torvara.android.model.hotel.Hotel;

import java.util.HashMap;
import java.util.Map;

public class HotelCache implements ActionListener {

	public Map<String, Hotel> hotels = new HashMap<String, Hotel>();
	
	@Override
	public void reset(String activity) {
		hotels = new HashMap<String, Hotel>();
	}

}
