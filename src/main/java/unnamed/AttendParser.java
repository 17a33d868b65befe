/*
 * Turns an invitation-reply JSON response into one AttendModel that holds three lists of replies
 * (absent, attending, undecided) and the total reply count. The lists and total are filled only
 * when the response's "code" is "1". Otherwise an AttendModel with none of these set is returned.
 */
package unnamed;

import com.torvara.android.model.invitations.AttendModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AttendParser extends JsonParser<AttendModel> {

	@Override
	public AttendModel parse(String data) throws Exception {
		// A malformed response makes the JSONObject constructor throw JSONException, which leaves
		// the method through its throws clause.
		JSONObject jsonObject = new JSONObject(data);

		String code = jsonObject.optString("code");

		AttendModel attendModel = new AttendModel();

		// The comparison is written as "1".equals(code) so that it reads plainly even if optString
		// returns a missing code as an empty string.
		if ("1".equals(code)) {
			JSONObject jsonData = jsonObject.getJSONObject("data");
			// 未出席
			JSONArray absents = jsonData.optJSONArray("absent");
			List<AttendModel> absentList = new ArrayList<AttendModel>();
			// Each array element becomes its own AttendModel with the same seven fields; optString
			// gives "" for any missing key, so absent fields never become null.
			for (int i = 0; i < absents.length(); i++) {
				AttendModel model = new AttendModel();
				JSONObject absent = absents.getJSONObject(i);
				model.setName(absent.optString("name"));
				model.setDate(absent.optString("date"));
				model.setMessage(absent.optString("message"));
				model.setAttend_number(absent.optString("attend_number"));
				model.setType(absent.optString("type"));
				model.setUid(absent.optString("uid"));
				model.setId(absent.optString("id"));
				absentList.add(model);
			}
			attendModel.setAbsentModels(absentList);

			// 已出席
			JSONArray attends = jsonData.optJSONArray("attend");
			List<AttendModel> attendList = new ArrayList<AttendModel>();
			// This loop fills the same seven fields as the absent loop, but from the "attend"
			// array.
			for (int i = 0; i < attends.length(); i++) {
				AttendModel model = new AttendModel();
				JSONObject attend = attends.getJSONObject(i);
				model.setName(attend.optString("name"));
				model.setDate(attend.optString("date"));
				model.setMessage(attend.optString("message"));
				model.setAttend_number(attend.optString("attend_number"));
				model.setType(attend.optString("type"));
				model.setUid(attend.optString("uid"));
				model.setId(attend.optString("id"));
				attendList.add(model);
			}
			attendModel.setAttendModels(attendList);

			// 再议
			JSONArray tbds = jsonData.optJSONArray("tbd");
			List<AttendModel> tbdList = new ArrayList<AttendModel>();
			// This loop also repeats the same field mapping, but for the "tbd" array.
			for (int i = 0; i < tbds.length(); i++) {
				AttendModel model = new AttendModel();
				JSONObject attend = tbds.getJSONObject(i);
				model.setName(attend.optString("name"));
				model.setDate(attend.optString("date"));
				model.setMessage(attend.optString("message"));
				model.setAttend_number(attend.optString("attend_number"));
				model.setType(attend.optString("type"));
				model.setUid(attend.optString("uid"));
				model.setId(attend.optString("id"));
				tbdList.add(model);
			}
			attendModel.setTbdModels(tbdList);

			// 共多少人回复
			JSONArray attendTotals = jsonData.optJSONArray("attend_total");
			// Only the first element of "attend_total" is read; any further elements are ignored.
			JSONObject obj = attendTotals.getJSONObject(0);
			attendModel.setSum_total(obj.optString("sum_total"));
		}
		return attendModel;
	}

}
