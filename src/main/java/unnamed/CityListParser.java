/*
 * Parses the city list response into the shared CitySelectionState and stores the highest city
 * version in the settings database. Only a code of "0" fills the state; any other code returns the
 * state unchanged.
 */
package unnamed;

import com.torvara.android.model.more.City;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityListParser extends JsonParser<ActionListener> {

	@Override
	public ActionListener parse(String rawJson) throws Exception {
		// The state object comes from the registry, so the list is set on a shared instance rather
		// than a new one.
		CitySelectionState state =(CitySelectionState) ClassRegistry.forCode("31");

		JSONObject jsonObject = new JSONObject(rawJson);
		String isSuccess=jsonObject.getString("code");
		if("0".equals(isSuccess)){
			JSONArray dataObject=jsonObject.getJSONArray("data");
			ArrayList<City> citys=new ArrayList<City>();
			// Tracks the largest version seen, starting from the stored one, so the saved version
			// never goes down. The comparison is numeric, so "10" counts as greater than "9".
			String versionName = DatabaseManager.getInstance().getSetting("cityVersion");
			for (int i = 0; i < dataObject.length(); i++) {
				JSONObject objectj = dataObject.getJSONObject(i);
				
				// getString throws when a key is missing, so one incomplete city fails the whole
				// parse and nothing is saved.
				String cityId =objectj.getString("cityId");
					
				String nameCn =objectj.getString("nameCn");
				
				String nameEn =objectj.getString("nameEn");
				
				String first =objectj.getString("firstLetter");
				
				String pinyin =objectj.getString("pinyin");
				
				String isHot =objectj.getString("isHot");
				
				String latitude =objectj.getString("latitude");
				
				String longitude =objectj.getString("longitude");
				String area =objectj.getString("area");
				String shortName =objectj.getString("shortName");
				String version =objectj.getString("version");
				
				City city=new City();
				city.setId(cityId);
				city.setArea(area);
				city.setHot(isHot);
				city.setFirstLetter(first);
				city.setLatitude(latitude);
				city.setLongitude(longitude);
				city.setNameCn(nameCn);
				city.setNameEn(nameEn);;
				city.setPinyin(pinyin);
				city.setShortName(shortName);
				
				citys.add(city);
				
				// Example: stored "5" and entries "3", "7", "6" save "7".
				if(VersionCheckHandler.compareVersions(version, versionName)>0){
					versionName = version;
				}
			}
			
			// The version is saved before the cities are set on the state.
			DatabaseManager.getInstance().saveSetting("cityVersion", versionName);
			
			state.setCities(citys);
		}
		
		return state;
		
	}

}
