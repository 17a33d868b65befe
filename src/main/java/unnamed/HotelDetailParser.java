/*
 * Parses a hotel detail JSON response into the HotelDetail object taken from the class registry
 * when the parser is built, and returns that object. It reads data.hotelInfo field by field, then
 * the optional blocks: hotel images, halls, short coupons, coupons, activities and menus, each
 * feeding a setter on hotelView. Scalar fields are pushed last. A flat picture list is then built
 * from the images already stored on hotelView. Because hotelView is a field, every parse on one
 * parser instance writes into one shared object.
 */
package unnamed;

import com.torvara.android.model.card.CouponModel;
import com.torvara.android.model.hotel.BizActivityModel;
import com.torvara.android.model.hotel.Hall;
import com.torvara.android.model.hotel.Image;
import com.torvara.android.model.hotel.Menu;
import com.torvara.android.model.hotel.MenuItem;
import com.torvara.android.model.hotel.MenuItem1;
import com.torvara.android.model.hotel.MenuItem2;
import com.torvara.android.model.hotel.MenuItem3;
import com.torvara.android.model.hotel.MenuItemModel3;
import com.torvara.android.model.hotel.Model;
import com.torvara.android.model.wedding.WeddingActivitys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotelDetailParser extends JsonParser<ActionListener> {

	/**
	 * Set once per parser instance. Any value a parse doesn't set keeps whatever an earlier parse
	 * on this parser stored there.
	 */
	public HotelDetail	hotelView	= (HotelDetail) ClassRegistry.forCode("22");

	@Override
	public ActionListener parse(String obj) throws Exception {
		JSONObject root = new JSONObject(obj);
		// The text must hold a data object containing hotelInfo. Without either one, the
		// dereferences below throw NullPointerException out of parse. hallInfo and menuInfo may be
		// absent.
		JSONObject data = root.optJSONObject("data");

		JSONObject hotelInfo = data.optJSONObject("hotelInfo");

		JSONObject hallInfo = data.optJSONObject("hallInfo");

		JSONObject menuInfo = data.optJSONObject("menuInfo");

		// Each local holds the hotelInfo key read on its own line, whatever its name. The setters
		// near the end pass them on by local, so trace a field by its key. optString gives an
		// empty string for a missing key.
		String bizId = hotelInfo.optString("id");
		String cityCode = hotelInfo.optString("name");
		String areaCode = hotelInfo.optString("address");
		JSONArray featureTagsXApp = hotelInfo.optJSONArray("coverImgList");
		String guestCount = hotelInfo.optString("description");
		String phone = hotelInfo.optString("url");
		String reserveTime = hotelInfo.optString("payMin");
		String cardType = hotelInfo.optString("payMax");
		String style = hotelInfo.optString("deskMin");
		String theme = hotelInfo.optString("deskMax");
		String refId = hotelInfo.optString("back_text");
		String tagline = hotelInfo.optString("mainReviewScore");
		String deposit = hotelInfo.optString("comTotal");
		String status = hotelInfo.optString("totalRate");
		String pictureUrl = hotelInfo.optString("longitude");
		String mobile = hotelInfo.optString("latitude");
		String hasFavorite = hotelInfo.optString("is_favorite");
		String area = hotelInfo.optString("region");
		String star = hotelInfo.optString("region_url");
		String recordCount = hotelInfo.optString("menu_count");
		String servicesXApp = hotelInfo.optString("hall_count");
		String bizName = hotelInfo.optString("content");
		String score = hotelInfo.optString("score");
		String isVerified = hotelInfo.optString("bizphone");
		String photoCount = hotelInfo.optString("extensionNumber");
		String videoCount = hotelInfo.optString("event_url");
		String videoUrl = hotelInfo.optString("recommendFlag");
		String remark = hotelInfo.optString("card_id");
		String hallType = hotelInfo.optString("coupon_url");
		// optBoolean yields false when coupon_status is missing, or is neither a boolean nor a
		// "true"/"false" string.
		boolean hasMore = hotelInfo.optBoolean("coupon_status");
		String hallName = hotelInfo.optString("live_800");
		// These five stay empty strings unless their keys exist, so the later setters never get
		// null from them.
		String memo = "";
		String banner = "";
		String videoLink = "";
		String hasVr = "";
		String vrUrl = "";
		// If pay exists but isn't an object, optJSONObject returns null and the next line throws.
		if (hotelInfo.has("pay")) {
			JSONObject jsonObject = hotelInfo.optJSONObject("pay");
			memo = jsonObject.optString("text");
		}
		if(hotelInfo.has("hasVideo")){
			banner = hotelInfo.optString("hasVideo");
			videoLink  = hotelInfo.optString("videoUrl");
		}
		if(hotelInfo.has("hasVR")){
			hasVr = hotelInfo.optString("hasVR");
			vrUrl  = hotelInfo.optString("vrUrl");
		}
		String vrType = "";
		if(hotelInfo.has("faceImgApp")){
			vrType = hotelInfo.optString("faceImgApp");
		}
		
		// A failure here is caught and printed, leaving the feature tags as they were, and the
		// rest of the parse goes on.
		if (hotelInfo.has("hotelImages")) {
			try {
				JSONArray jsonArray = hotelInfo.optJSONArray("hotelImages");
				ArrayList<String> featureTagsApp = new ArrayList<String>();
				for (int i = 0; i < jsonArray.length(); i++) {
					String img_url = jsonArray.optString(i);
					if (img_url != null)
						featureTagsApp.add(img_url);
				}
				hotelView.setFeatureTags(featureTagsApp);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		if (hallInfo != null) {

			// One try wraps the whole loop. A missing list, a non-object entry, or any other error
			// drops every hall: setHalls is skipped and the exception is only printed.
			JSONArray jsonArray = hallInfo.optJSONArray("list");
			ArrayList<Hall> itmes = new ArrayList<Hall>();
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject itemEntity = jsonArray.optJSONObject(i);

					String id = itemEntity.optString("id");
					String name = itemEntity.optString("name");
					String cover = itemEntity.optString("cover");
					String deskMin = itemEntity.optString("deskMin");
					String deskMax = itemEntity.optString("deskMax");
					String deskBestNum = itemEntity.optString("deskBestNum");
					String hallHeight = itemEntity.optString("hallHeight");
					String pillarNum = itemEntity.optString("pillarNum");
					String stagesize_width = itemEntity
							.optString("stagesize_width");
					String stagesize_height = itemEntity
							.optString("stagesize_height");
					String comment = itemEntity.optString("comment");
					String hallArea = itemEntity.optString("hallArea");
					String payMin = itemEntity.optString("payMin");
					String shapComment = itemEntity.optString("shapComment");
					Hall item = new Hall();
					item.setHallId(id);
					item.setCloumn(pillarNum);
					item.setnIntroduction(comment);
					item.setHeight(hallHeight);
					item.setImageUrl(cover);
					item.setMaxDeskCount(deskMax);
					item.setMinDeskCount(deskMin);
					item.setnRecommendDeskCount(deskBestNum);
					item.setName(name);
					item.setStageHeight(stagesize_height);
					item.setStageWidth(stagesize_width);
					item.setArea(hallArea);
					item.setShape(shapComment);
					item.setMinPay(payMin);
					item.setnRemark(itemEntity.optString("commentInternal"));
					// hasVideo and hasVR are set only when present. hallVR and hallVideo always
					// get a string, empty if absent.
					if (itemEntity.has("hasVideo")) {
						item.setHasVideo(itemEntity.optString("hasVideo"));
					}
					if (itemEntity.has("hasVR")) {
						item.setHasVR(itemEntity.optString("hasVR"));
					}
					item.setHallVR(itemEntity.optString("hallVR"));
					item.setHallVideo(itemEntity.optString("hallVideo"));
					// Images stay unset for halls without hallImages, and the picture loop at the
					// end adds nothing for those halls.
					if (itemEntity.has("hallImages")) {
						List<String> images = new ArrayList<String>();
						JSONArray imagesArray = itemEntity
								.optJSONArray("hallImages");
						int size = imagesArray.length();
						for (int j = 0; j < size; j++) {
							images.add(imagesArray.optString(j));
						}
						item.setImages(images);
					}
					itmes.add(item);
				}
				hotelView.setHalls(itmes);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// Each entry's shortText becomes the title and its text becomes the body. As with halls,
		// any exception drops the whole list.
		if (hotelInfo.has("coupons_short")) {
			try {
				JSONArray jsonArray = hotelInfo.optJSONArray("coupons_short");
				ArrayList<BizActivityModel> activities = new ArrayList<BizActivityModel>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.optJSONObject(i);
					String title = jsonObject.optString("shortText");
					String text = jsonObject.optString("text");
					BizActivityModel bizActivityModel = new BizActivityModel();
					bizActivityModel.setText(text);
					bizActivityModel.setTitle(title);
					activities.add(bizActivityModel);
				}
				hotelView.setActivities(activities);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// 优惠券总大标题
		if (hotelInfo.has("couponText")) {
			this.hotelView.setHotelId(hotelInfo.optString("couponText"));
		}
		// 优惠券模块列表
		if (hotelInfo.has("coupon_list")) {
			// Unlike the blocks above, coupon_list and activitys have no try. A non-object element
			// makes getJSONObject throw JSONException out of parse, and a non-array value leaves a
			// null array that throws NullPointerException.
			JSONArray jsonArray = hotelInfo.optJSONArray("coupon_list");

			ArrayList<CouponModel> couponModels = new ArrayList<CouponModel>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				CouponModel couponModel = new CouponModel();
				// 助券Id
				couponModel.setCouponId(jsonObject.optString("couponId"));
				// 活动名称
				couponModel.setActivityName(jsonObject
						.optString("activityName"));
				couponModel.setCouponName(jsonObject.optString("couponName"));
				// 城市限制
				couponModel.setCityLimit(jsonObject.optString("cityLimit"));
				// 有效期
				couponModel.setUsableEnd(jsonObject.optString("useEnd"));
				// 价值
				couponModel.setCouponValue(jsonObject.optString("couponValue"));
				// 状态标识
				couponModel.setStatus(jsonObject.optString("status"));
				couponModel.setRemark( jsonObject.optString("remark"));
				couponModels.add(couponModel);
			}
			hotelView.setCoupons(couponModels);
		}

		if (hotelInfo.has("activitys")) {
			JSONArray jsonArray = hotelInfo.optJSONArray("activitys");
			ArrayList<WeddingActivitys> activities = new ArrayList<WeddingActivitys>();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				WeddingActivitys activitys = new WeddingActivitys();
				activitys.setName(jsonObject.optString("name"));
				activitys.setIcon(jsonObject.optString("icon"));
				if (jsonObject.has("title")) {
					activitys.setTitle(jsonObject.optString("title"));
				}
				// A missing or non-array text gives an empty list, never null, so setTexts always
				// receives a list.
				JSONArray array = jsonObject.optJSONArray("text");
				ArrayList<String> texts = new ArrayList<String>();
				if (array != null) {
					if (array.length() > 0) {
						for (int j = 0; j < array.length(); j++) {
							texts.add(array.getString(j));
						}
					}
				}

				activitys.setTexts(texts);
				activities.add(activitys);
			}
			hotelView.setWeddingActivities(activities);
		}
		// 酒店礼简
		if (hotelInfo.has("lijian")) {
			this.hotelView.setHotelName(hotelInfo.optString("lijian"));
		}

		if (menuInfo != null) {

			ArrayList<Menu> listMenu = new ArrayList<Menu>();
			JSONArray jsonArray = menuInfo.optJSONArray("list");
			// There is no try around the menu block, so menuInfo without a list array throws
			// NullPointerException here and ends the parse.
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject itemobject = jsonArray.optJSONObject(i);
				String year = itemobject.optString("year");
				String name = itemobject.optString("name");
				String price = itemobject.optString("price");
				String comment = itemobject.optString("comment");
				// Line-break tags become newlines, so "Soup<br>Fish" becomes "Soup\nFish". The
				// patterns hold no regex metacharacters, so replaceAll matches them literally.
				if (comment.contains("<br>"))
					comment = comment.replaceAll("<br>", "\n");
				if (comment.contains("</br>"))
					comment = comment.replaceAll("</br>", "\n");
				String payType = itemobject.optString("payType");
				String english = itemobject.optString("english");

				ArrayList<MenuItem> mMenuitems = new ArrayList<MenuItem>();
				String content = itemobject.optString("content");

				// content may be a nested array or a string holding one. optString gives its JSON
				// text either way, and new JSONArray re-parses it. It throws JSONException when
				// content is missing or isn't array text.
				JSONArray contentArray = new JSONArray(content);
				// 嵌套的数据
				if (payType.equals("0")) {
					for (int j = 0; j < contentArray.length(); j++) {
						MenuItem1 item1 = new MenuItem1();
						JSONObject itemobject1 = contentArray.optJSONObject(j);
						String series = itemobject1.optString("series");

						if (itemobject1.has("content")) {
							JSONArray contentOneArray = itemobject1
									.optJSONArray("content");
							ArrayList<String> contents = new ArrayList<String>();
							/**
							 * 取出content
							 */
							for (int k = 0; k < contentOneArray.length(); k++) {
								contents.add(contentOneArray.optString(k));
							}
							item1.setItem(contents);
						}
						item1.setSeries(series);
						mMenuitems.add(item1);
					}
				} else if (payType.equals("1")) {
					for (int j = 0; j < contentArray.length(); j++) {

						MenuItem2 item2 = new MenuItem2();
						JSONObject object = contentArray.getJSONObject(j);
						String menu2_sereis = object.getString("series");
						// 嵌套嵌套的数据
						if (object.has("content")) {
							JSONArray content2Array = object
									.getJSONArray("content");

							ArrayList<Model> models = new ArrayList<Model>();
							for (int k = 0; k < content2Array.length(); k++) {
								Model model = new Model();
								JSONObject jModel = content2Array
										.getJSONObject(k);
								String model_title = jModel.getString("title");
								JSONArray model_contentArray = jModel
										.getJSONArray("content");
								ArrayList<String> modelcontent = new ArrayList<String>();
								for (int k2 = 0; k2 < model_contentArray
										.length(); k2++) {
									modelcontent.add(model_contentArray
											.getString(k2));
								}
								String model_info = jModel.getString("info");

								model.setTitle(model_title);
								model.setItem(modelcontent);
								model.setInfo(model_info);
								models.add(model);
							}
							item2.setItem(models);
						}
						item2.setSeries(menu2_sereis);
						mMenuitems.add(item2);

					}
				} else if (payType.equals("2")) {
					for (int j = 0; j < contentArray.length(); j++) {

						MenuItem3 item3 = new MenuItem3();
						JSONObject object = contentArray.getJSONObject(j);
						String series = object.getString("series");

						// 菜单三的第一属性
						if (object.has("content")) {
							JSONArray content1Array = object
									.getJSONArray("content");
							ArrayList<MenuItemModel3> models = new ArrayList<MenuItemModel3>();
							for (int k = 0; k < content1Array.length(); k++) {
								MenuItemModel3 model = new MenuItemModel3();
								JSONObject jsonObject2 = content1Array
										.getJSONObject(k);
								String title_zh = jsonObject2
										.getString("title_zh");
								String title_en = jsonObject2
										.getString("title_en");

								JSONArray arrayzh = jsonObject2
										.getJSONArray("content_zh");
								ArrayList<String> content_zh = new ArrayList<String>();
								for (int k2 = 0; k2 < arrayzh.length(); k2++) {
									content_zh.add(arrayzh.getString(k2));
								}

								JSONArray array_en = jsonObject2
										.getJSONArray("content_en");
								ArrayList<String> content_en = new ArrayList<String>();
								for (int k2 = 0; k2 < array_en.length(); k2++) {
									content_en.add(array_en.getString(k2));
								}

								model.setContent_en(content_en);
								model.setContent_zh(content_zh);
								model.setTitle_zh(title_zh);
								model.setTitle_en(title_en);
								models.add(model);
							}

							item3.setItems(models);
						}

						item3.setSeries(series);
						mMenuitems.add(item3);
					}
				}
				// Any other payType still adds a Menu, but with an empty content list.
				Menu item = new Menu();
				item.setName(name);
				item.setType(payType);
				item.setEnglish(english);
				item.setPrice(price);
				item.setRemark(comment);
				item.setYear(year);
				item.setContent(mMenuitems);
				listMenu.add(item);
			}

			hotelView.setMenus(listMenu);

		}

		// From here, the scalars collected above are pushed to hotelView after all the list blocks
		// have run.
		hotelView.setRecommendation(refId);
		hotelView.setTagline(tagline);

		hotelView.setCoverUrl(deposit);
		hotelView.setRefId(status);
		hotelView.setHasMore(hasMore);
		hotelView.setLogo(hallType);
		hotelView.setMemo(remark);
		hotelView.setBanner(videoUrl);

		// 基本信息
		hotelView.setTitle(bizId);
		hotelView.setAddress(cityCode);
		hotelView.setTag(areaCode);
		if (featureTagsXApp != null) {

			List<String> menuNames = new ArrayList<String>();
			for (int i = 0; i < featureTagsXApp.length(); i++) {
				// Only String elements are kept, so ["a.jpg", 3, "b.jpg"] gives ["a.jpg",
				// "b.jpg"].
				if (featureTagsXApp.opt(i) != null
						&& featureTagsXApp.opt(i) instanceof String) {
					menuNames.add((String) featureTagsXApp.opt(i));
				}
			}
			this.hotelView.setMenuNames(menuNames);
			// The isEmpty guard keeps get(0) from throwing when coverImgList holds no strings.
			// Otherwise the first string becomes the order type.
			if (!menuNames.isEmpty()) {
				hotelView.setOrderType(menuNames.get(0));
			}
		}
		hotelView.setGuestCount(guestCount);
		hotelView.setPhone(phone);
		hotelView.setHallType(reserveTime);
		hotelView.setCeremonyType(cardType);
		hotelView.setTheme(theme);
		hotelView.setStyle(style);
		hotelView.setPictureUrl(pictureUrl);
		hotelView.setMobile(mobile);
		hotelView.setCategory(hasFavorite);
		hotelView.setBizName(bizName);
		hotelView.setArea(area);
		hotelView.setStar(star);
		hotelView.setHotelType(score);
		hotelView.setDeposit(recordCount);
		hotelView.setServiceNote(servicesXApp);
		// The hotel counts as verified when bizphone contains "#", so "400123#88" gives true. The
		// full bizphone string is also passed on as the photo count.
		hotelView.setVerified(isVerified.contains("#"));
		hotelView.setPhotoCount(isVerified);
		hotelView.setVideoUrl(photoCount);
		hotelView.setShareUrl(videoCount);
		hotelView.setReserveTime(memo);
		hotelView.setCardType(hallName);
		hotelView.setCityCode(banner);
		hotelView.setAreaCode(hasVr);
		hotelView.setHallName(videoLink);
		hotelView.setVrUrl(vrUrl);
		hotelView.setRemark(vrType);
		if (hotelInfo.has("features")) {
			JSONArray array = hotelInfo.optJSONArray("features");
			if (array != null && array.length() > 0) {
				List<String> featuresStrings = new ArrayList<String>();
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObject = array.optJSONObject(i);
					featuresStrings.add(jsonObject.optString("name"));
				}
			}
		}
		// The pictures the page counts are those of its gallery: the hotel's, then each hall's.
		ArrayList<Image> pictures = new ArrayList<Image>();
		// These lists are read back from hotelView, so lists an earlier parse left there are
		// included when this parse didn't replace them. For example, two hotel images plus halls
		// with 3 and with no images give 5 pictures, in that order.
		for (String path : hotelView.getFeatureTags()) {
			pictures.add(picture(path));
		}
		for (Hall hall : hotelView.getHalls()) {
			// The null check is re-tested on every pass, so a hall with no image list adds
			// nothing.
			for (int i = 0; hall.getImages() != null && i < hall.getImages().size(); i++) {
				pictures.add(picture(hall.getImages().get(i)));
			}
		}
		hotelView.setImages(pictures);
		return hotelView;
	}

	/**
	 * Wraps one path in a new Image and sets no other field.
	 */
	static Image picture(String path) {
		Image image = new Image();
		image.setPath(path);
		return image;
	}

}
