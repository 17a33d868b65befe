/*
 * Builds card, music, template, picture and attendee requests against fixed server paths and hands
 * each to the ApiClient base class, together with a parser for its response and the caller's
 * BusinessHandler. Writes and deletions (saveCard, deleteCard, deleteAttendee) go through
 * requestWithPairs, reads go through send, and uploadPicture goes through sendWithListAndFiles
 * with attached files. Identity comes from UserSession: the mobile number is cached in a field,
 * while the uid is read at each call.
 */
package unnamed;

import com.torvara.android.model.invitations.InvitationInfo;
import com.torvara.android.model.invitations.newcard.CardListModel;
import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CardRequests extends ApiClient {

	/**
	 * Read once when the object is built, so a mobile number changed later in the session is not
	 * picked up by this instance.
	 */
	public String mobile = UserSession.getMobile();

	public CardRequests(ApiClient.RequestConfig config) {
		super(config);
	}

	/**
	 * Flattens the model's base data, music id, template id and the JSON built by getJsonFromList
	 * into form pairs; longitude and latitude are turned into text with String.valueOf.
	 */
	public <T> void saveCard(BusinessHandler handler, CardListModel model) {
	    requestWithPairs(handler, new SaveCardRequest(), "/new/card/savecard",
		    new BasicNameValuePair("mobile", mobile),
			new BasicNameValuePair("id", model.getBaseDataModel().getId()),
			new BasicNameValuePair("groom_name",
					model.getBaseDataModel().getGroomName()),
			new BasicNameValuePair("bride_name",
					model.getBaseDataModel().getBrideName()),
			new BasicNameValuePair("wedding_time",
					model.getBaseDataModel().getWeddingTime()),
			new BasicNameValuePair("hotel_name",
					model.getBaseDataModel().getHotelName()),
			new BasicNameValuePair("poiId",
					model.getBaseDataModel().getPoiID()),
			new BasicNameValuePair("longitude",
					String.valueOf(model.getBaseDataModel().getLongitude())),
			new BasicNameValuePair("latitude",
					String.valueOf(model.getBaseDataModel().getLatitude())),
			new BasicNameValuePair("address_detail",
					model.getBaseDataModel().getHotelAddress()),
			new BasicNameValuePair("uid", UserSession.getUid()),
			new BasicNameValuePair("music_id",
					model.getAudiosModel().getMusicId()),
			new BasicNameValuePair("template_id", model.getTplId()),
			new BasicNameValuePair("template", model.getJsonFromList()));
	}

	public void getCard(BusinessHandler handler) {
		send(handler, new CardInvitationParser(), "/new/card/getcard",
				new BasicNameValuePair("uid", UserSession.getUid()));
	}

	public void getMusicList(BusinessHandler handler) {
		// The music and part flags are sent as the fixed value "1".
		send(handler, new MusicListRequest(), "/new/card/getmusiclist",
				new BasicNameValuePair("music", "1"));
	}

	public void getPartTemplates(BusinessHandler handler) {
	    send(handler, new CardTemplateParser(), "/new/card/getparttemplate",
				new BasicNameValuePair("mobile", mobile),
				new BasicNameValuePair("part", "1"));
	}

	/**
	 * All picture ids travel in one pictures value, in whatever form the caller passes them.
	 */
	public void getPictures(BusinessHandler handler, String pictureIds) {
	    send(handler, new CardPageParser(),"/new/card/getpictures",
				new BasicNameValuePair("pictures", pictureIds));
	}

	public <T> void getTemplate(BusinessHandler handler, String templateId) {
		// Sends the screen height and width as decimal strings next to the template id.
		send(handler, new InvitationTempleLoader(), "/album/card/getTemp",
				new BasicNameValuePair("mobile", mobile),
				new BasicNameValuePair("t_height", DisplayUtils.getDisplayHeight() + ""),
				new BasicNameValuePair("t_width", DisplayUtils.getDisplayWidth() + ""),
				new BasicNameValuePair("tid", templateId));
	}

	public void deleteCard(BusinessHandler handler, String cardId) {
		// No parser is supplied for this request, unlike the other calls here.
		requestWithPairs(handler, null, "/new/card/delcard",
				new BasicNameValuePair("id", cardId));
	}

	public <T> void uploadPicture(BusinessHandler handler, JsonParser<T> parser, InvitationInfo invitation,
								  ArrayList<MultipartFilePart> files) {
		final String url = "/album/card/uploadPic";

		final ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("mobile", mobile));
		params.add(new BasicNameValuePair("cover_location",
				invitation.getCover_location()));
		params.add(new BasicNameValuePair("template_id", invitation.getId()
				+ ""));

		// image_url is sent only when the invitation has a non-empty one; cover_location and
		// template_id are always sent.
		if (!invitation.getImage_url().isEmpty()) {
			params.add(new BasicNameValuePair("image_url", invitation.getImage_url()));
		}
		sendWithListAndFiles(handler, parser, url, params, files);
	}

	/**************************** 嘉    宾	*********************************/
	public void getAttendees(BusinessHandler handler) {
		// Attendees are looked up by uid but removed by attendee id.
		send(handler, new AttendParser(), "/new/card/getattend",
				new BasicNameValuePair("uid", UserSession.getUid()));
	}

	public void deleteAttendee(BusinessHandler handler, String attendId) {
		requestWithPairs(handler, new CodeMsgParser(),
				"/new/card/delattend", new BasicNameValuePair("id", attendId));
	}
}
