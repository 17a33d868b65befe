/*
 * Keeps a public map of hotel services by string key. reset ignores its key and swaps in a new
 * empty map, so code still holding the old map reference keeps the old contents.
 */
package unnamed;

import com.torvara.android.model.hotel.HotelService;

import java.util.HashMap;
import java.util.Map;

public class HotelServiceCache implements ActionListener {

    public Map<String, HotelService> hotelServices = new HashMap<String, HotelService>();

    @Override
    public void reset(String key) {
        hotelServices = new HashMap<String, HotelService>();
    }

}
