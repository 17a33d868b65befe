/*
 * Parses a card-list JSON response into the shared CardListResult held in the result field. Each
 * element of data.items becomes a CardDetail with its city list, a business-type label and its
 * status, and is added to a full list plus at most one of six per-status lists. The count, msg and
 * code are then copied onto the result along with all seven lists. When data is absent or has no
 * items key, the result is returned without being touched.
 */
package unnamed;

import com.torvara.android.model.card.CardDetail;
import com.torvara.android.model.more.City;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardListParser extends JsonParser<ActionListener>{
	/**
	 * Obtained once per parser instance from the registry and reused; parse fills this same object
	 * and returns it, so each parse replaces the values set by the one before.
	 */
	public CardListResult result = (CardListResult) ClassRegistry.forCode("33");
	@Override
	public ActionListener parse(String rspStr) throws Exception {
		JSONObject rspObj = new JSONObject(rspStr);
		JSONObject itemsObj = rspObj.optJSONObject("data");
		if(itemsObj!=null && itemsObj.has("items")){
			Logger2.log(itemsObj.toString());
			String count = itemsObj.optString("count");
			JSONArray items = itemsObj.optJSONArray("items");
			ArrayList<CardDetail> data = new ArrayList<CardDetail>();
			
			ArrayList<CardDetail> listStatus_1 = new ArrayList<CardDetail>();
			ArrayList<CardDetail> listStatus_2 = new ArrayList<CardDetail>();
			ArrayList<CardDetail> listStatus_3 = new ArrayList<CardDetail>();
			ArrayList<CardDetail> listStatus_4 = new ArrayList<CardDetail>();
			ArrayList<CardDetail> listStatus_5 = new ArrayList<CardDetail>();
			ArrayList<CardDetail> listStatus_6 = new ArrayList<CardDetail>();
			for(int i=0;i<items.length();i++){
				JSONObject itemObj = items.optJSONObject(i);
				String id = itemObj.optString("id");
				String name = itemObj.optString("name");
				String status = itemObj.optString("status");
				String price = itemObj.optString("price");
				String coupon_id = itemObj.optString("coupon_id");
				// The card's valid_from value comes from the response's created key, not from a
				// valid_from key.
				String valid_from = itemObj.optString("created");
				String valid_to = itemObj.optString("valid_to");
				String desc = itemObj.optString("desc");
				String rule = itemObj.optString("rule");
				String status_name = itemObj.optString("status_name");
				String action = itemObj.optString("action");
				String action_name = itemObj.optString("action_name");
				
				JSONArray city_list = itemObj.optJSONArray("city_list");
				ArrayList<City> cityInfos = new ArrayList<City>();
				for(int j = 0;j<city_list.length();j++){
					JSONObject cityObj = city_list.optJSONObject(j);
					String city_id =  cityObj.optString("city_id");
					String city_name =  cityObj.optString("city");
					String city_en =  cityObj.optString("city_en");
					City cityInfo = new City();
					cityInfo.setId(city_id);
					cityInfo.setNameCn(city_name);
					cityInfo.setNameEn(city_en);
					// The English city name is stored as the short name as well.
					cityInfo.setShortName(city_en);
					cityInfos.add(cityInfo);
				}
				
				String biz_type_id = itemObj.optString("biz_type_id");
				String only = itemObj.optString("only");
				String city_other = itemObj.optString("city_other");
				
				CardDetail cardInfo = new CardDetail();
				cardInfo.setId(id);
				cardInfo.setName(name);
				cardInfo.setStatus(status);
				cardInfo.setPrice(price);
				cardInfo.setCoupon_id(coupon_id);
				cardInfo.setValid_from(valid_from);
				cardInfo.setValid_to(valid_to);
				cardInfo.setDesc(desc);
				cardInfo.setRule(rule);
				cardInfo.setStatus_name(status_name);
				cardInfo.setCityInfos(cityInfos);
				cardInfo.setBiz_type( biz_type_id);
				cardInfo.setOnly( only);
				cardInfo.setAction( action);
				cardInfo.setAction_name( action_name);
				cardInfo.setCityOther( city_other);
				
				// Ids 1, 2 and 3 map to wedding banquet, wedding photo and wedding planning
				// labels; any other id leaves the label unset.
				if ("1".equals(biz_type_id)) {
					cardInfo.setBiz_type_name("婚宴");
				} else if ("2".equals(biz_type_id)) {
					cardInfo.setBiz_type_name("拍婚纱照");
				} else if ("3".equals(biz_type_id)) {
					cardInfo.setBiz_type_name("婚礼策划");
				}
				
				// A status whose NumberUtils.toInt value falls outside 1 to 6 goes to default and
				// ends up only in the full list; for example status "3" goes into listStatus_3 and
				// into data.
				switch (NumberUtils.toInt(status)) {
				case 1:
					listStatus_1.add(cardInfo);
					break;
				case 2:
					listStatus_2.add(cardInfo);
					break;
				case 3:
					listStatus_3.add(cardInfo);
					break;
				case 4:
					listStatus_4.add(cardInfo);
					break;
				case 5:
					listStatus_5.add(cardInfo);
					break;
				case 6:
					listStatus_6.add(cardInfo);
					break;

				default:
					break;
				}
				// Every item is added here whatever its status, so data holds all six status lists
				// plus the unmatched items.
				data.add(cardInfo);
			}
			
			result.setCount(count);
			result.setMsg(rspObj.optString("msg"));
			result.setCode(rspObj.optString("code"));
			result.setCards(data);
			
			result.setStatus1Cards(listStatus_1);
			result.setStatus2Cards(listStatus_2);
			result.setStatus3Cards(listStatus_3);
			result.setStatus4Cards(listStatus_4);
			result.setStatus5Cards(listStatus_5);
			result.setStatus6Cards(listStatus_6);
		}
		return result;
	}

}
