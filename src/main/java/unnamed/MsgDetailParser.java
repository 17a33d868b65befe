/*
 * Parses a conversation's message JSON into MsgDetailModel objects and stores them on the
 * MessageCenterData returned by ClassRegistry.
 */
package unnamed;

import com.torvara.android.model.message.MsgDetailModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @描述 消息中心对话详情解析类
 */
public class MsgDetailParser extends JsonParser<ActionListener>{

	/* true为替换数据，false为在前面追加数据 */
	public boolean replace;

	public MsgDetailParser(boolean replace){
		this.replace = replace;
	}
	/**
	 * Returns that data object whether or not "code" is "1". A failed response only logs "msg" and
	 * leaves the messages untouched.
	 */
	@Override
	public ActionListener parse(String content) throws Exception {
		Logger2.debug("dev","私信详情："+content);
		MessageCenterData data = (MessageCenterData) ClassRegistry.forCode("55");
		List<MsgDetailModel> msgDetailList = new ArrayList<MsgDetailModel>();
		JSONObject response = new JSONObject(content);
		String code = response.getString("code");
		if("1".equals(code)){
			JSONArray dataArray = response.getJSONArray("data");
			for(int i = 0;i < dataArray.length();i++){
				MsgDetailModel msgDetail = new MsgDetailModel();
				JSONObject dataObject = dataArray.getJSONObject(i);
				// getInt throws JSONException when one of these fields is missing or not numeric,
				// which aborts parse before any message is stored.
				msgDetail.setId("" + dataObject.getInt("id"));
				msgDetail.setFromUid("" + dataObject.getInt("fromUid"));
				msgDetail.setToUid("" + dataObject.getInt("toUid"));
				msgDetail.setContent(dataObject.getString("content"));
				msgDetail.setTime("" + dataObject.getInt("createTime"));

				msgDetailList.add(msgDetail);
			}
			if(replace){
				data.setMessages(msgDetailList);//重新加载替换数据
			}else{
				// Inserts the whole batch at index 0 in its parsed order, ahead of the messages
				// already held.
				data.getMessages().addAll(0, msgDetailList);
			}
		}else{
			Logger2.error("MsgCenterSelfMsgDetailParser", response.getString("msg"));
		}
		return data;
	}
}
