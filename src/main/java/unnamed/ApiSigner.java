/*
 * Builds a tracking tag string from a fixed platform prefix, the current city's short name and a
 * location suffix picked by an integer code. The private constants name each code, and because
 * they are private, callers in other classes must pass the raw integer values. buildTag keeps no
 * state between calls and reads the city from AppConfig each time it runs.
 */
package unnamed;

import android.text.TextUtils;

public class ApiSigner {

	/**
	 * Each constant must keep a distinct value: buildTag uses them as case labels, and a repeated
	 * value there would not compile. Values need not follow declaration order, and no constant has
	 * the value 2, so buildTag returns only the prefix for that code.
	 */
	private static final int SORT = 1;
	private static final int HOTEL_DETAIL_RESERVE = 3;
	private static final int PREFERENTIAL = 4;
	private static final int HOTEL_DETAIL_GIFT = 5;
	private static final int MORE_JIRI = 6;
	private static final int MORE_HUNYANJISUAN = 7;
	private static final int DATABOOK = 8;
	private static final int HOTEL_DETAIT_SCHEDULE = 9;// 酒店档期

	private static final int ONEKEY_HOTEL = 10;
	private static final int HOTEL_DETAIT_ARRIVAL = 11;
	private static final int TICKET = 12;

	private static final int HUNSHA_SJ_COUPON = 13;// 婚纱商家优惠
	private static final int HUNSHA_TX_COUPON = 14;// 婚纱摄影同系
	private static final int HUNSHA_SJ_GIFT = 15;// 婚纱商家礼惠
	private static final int HUNSHA_TX_GIFT = 16;// 婚纱-同系-礼惠
	/**
	 * Codes 17 to 21 carry HUNSHA names, but buildTag maps them to HunQing suffixes; treat the
	 * switch, not the constant name, as the record of what a code produces.
	 */
	private static final int HUNSHA_SJ_RESERVE = 17;
	private static final int HUNSHA_SJ_COUPON1 = 18;
	private static final int HUNSHA_TX_COUPON1 = 19;
	private static final int HUNSHA_SJ_GIFT1 = 20;
	private static final int HUNSHA_TX_GIFT1 = 21;
	private static final int MIYUE_HOME = 36;//密月1st首页3steps
	private static final int MIYUE_DIRECT = 22;
	private static final int MIYUE_TICKET = 23;

	/**
	 * Codes 24, 31 and 32 all produce the same _Hotel_Consult suffix, so the resulting tag cannot
	 * tell them apart; code 29 produces _Hotel_Consult_Search.
	 */
	private static final int HOTEL_CONSULT1 = 24;
	private static final int HOTEL_CONSULT2 = 29; // Hotel_Consult_Search
	private static final int HOTEL_CONSULT3 = 31;
	private static final int HOTEL_CONSULT4 = 32;

	private static final int HOTEL_DETAIL_DATE = 25;

	private static final int HUNSHA_ZF = 26; // HunSha_ZF（全职方案）
	private static final int HUNQING_ZF = 27; // HunQing_ZF（全职方案）

	private static final int HUNSHA_TX_ZP = 28;
	private static final int HUNSHA_SJ_ZP = 30;
	private static final int HUNSHA_YHTX_CALL = 33;
	private static final int HUNSHA_LHTX_CALL = 34;
	private static final int HUNSHA_GZTX_CALL = 35;

	/**
	 * HUNCHE_ORDER_CONFIRM (41) yields a MiYue order suffix, while HUNCHE_BOOKING_CONFIRM (42)
	 * yields the HunChe one, as the switch shows.
	 */
	private static final int HUNCHE_BOOKING = 37;
	private static final int HUNCHE_BOOKING_CONFIRM = 42;// 婚车 - 订单流程
	private static final int HUNCHE_ORDER_DETAIL = 38;
	private static final int HUNSHA_TX_YuYue = 39;
	private static final int HUNQING_TX_YuYue = 40;
	private static final int HUNCHE_ORDER_CONFIRM = 41;// 密月 - 订单流程
	private static final int HOTLE_COUPON = 47;// 婚宴设计-商家-红包
	private static final int HUNSHA_SjYuHui = 48;// 婚纱-商家-优惠
	private static final int HunQingDetail_Coupon = 49;
	private static final int LVPAI_TX_Coupons = 50;
	private static final int MiYueDetail_Coupon = 51;// 密月-商家-优惠
	private static final int HunCheDetail_Coupon = 52;// 婚车-商家-优惠

	private static final int Tool_Budget_FirstEntry = 53;//预算工具

	private static final int HUNSHA_SCREENING = 54;// 婚纱 - 列表 - 筛选
	private static final int HOTEL_CALL = 55;// 婚宴设计-联系商家
	private static final int HUNSHA_ZP_YuYue = 56;// 婚纱-商家页-全职策划-预约
	private static final int LVPAI_ZP_YuYue = 57;
	private static final int HUNSHA_LIST_3STEPS = 58;
	private static final int LVPAI_SJ_YuHui = 59;
	private static final int HUNSHA_TX_Coupons = 60;
	private static final int LVPAI_SJ_Gift = 61;
	private static final int HUNSHA_SJ_Gift = 62;
	private static final int HUNQING_LIST_3STEPS = 63;
	private static final int LVPAI_TEHUI = 43;// 旅拍-尊享特惠-套系
	private static final int LVPAI_SJ_YuYue = 44;
	private static final int LVPAI_TX_YuYue = 45;
	private static final int LVPAI_ZF = 46;
//海议婚礼
	private static final int HaiYaiHunLi_TX_YuYue=64;
	private static final int HaiYaiHunLi_TX_Screening=65;


	/**
	 * The city segment is taken from AppConfig.getCity() at call time, so for a given city setting
	 * the result depends only on tag.
	 */
	public static String buildTag(String city, int tag) {
		String userType = AppConfig.getCity().getShortName();
		// TextUtils.isEmpty treats null and an empty string alike, so with no short name the tag
		// starts with the bare prefix; with short name SH the base becomes Android-JDDQ_SH.
		String sb = "Android-JDDQ" + (TextUtils.isEmpty(userType) ? "" : "_" + userType);

		// The buffer starts from the base string, so each case only has to append its own suffix.
		StringBuffer signerEndStr = new StringBuffer(sb);
		// At most one case matches; an unknown code such as 2 or 99 appends nothing, and the base
		// alone is returned. Example: tag 3 with short name SH gives
		// Android-JDDQ_SH_HotelDetail_Reserve.
		switch (tag) {
		case SORT:
			signerEndStr.append("_Index_1on1_MidRight");
			break;
		case HOTEL_DETAIL_RESERVE:
			signerEndStr.append("_HotelDetail_Reserve");
			break;
		case PREFERENTIAL:
			signerEndStr.append("_HotelPreferential_Button_MidCenter");
			break;
		case HOTEL_DETAIL_GIFT:
			signerEndStr.append("_HotelDetail_Gift_Bottom");
			break;
		case MORE_JIRI:
			signerEndStr.append("_more_jiri_BottomCenter");
			break;
		case MORE_HUNYANJISUAN:
			signerEndStr.append("_more_hunyanjisuan_BottomCenter");
			break;
		case DATABOOK:
			signerEndStr.append("_Index_Databook_MidCenter");
			break;
		case HOTEL_DETAIT_SCHEDULE:
			signerEndStr.append("_HotelDetail_Schedule");
			break;
		case HOTEL_DETAIT_ARRIVAL:
			signerEndStr.append("_HotelDetail_Arrival_TopRight");
			break;
		case ONEKEY_HOTEL:
			signerEndStr.append("_OneKey_Hotel_Bottom");
			break;
		case TICKET:
			signerEndStr.append("_HotelHall_Ticket_Banner");
			break;
		case HOTEL_CONSULT1:
			signerEndStr.append("_Hotel_Consult");
			break;
		case HUNSHA_SJ_COUPON:
			signerEndStr.append("_HunSha_YouHui_DetailSJ");
			break;
		case HUNSHA_TX_COUPON:
			signerEndStr.append("_HunSha_YouHui_DetailTX");
			break;
		case HUNSHA_SJ_GIFT:
			signerEndStr.append("HunSha_SJ_LiHui");
			break;
		case HUNSHA_TX_GIFT:
			signerEndStr.append("_HunSha_TX_Gift");
			break;
		case HUNSHA_SJ_RESERVE:
			signerEndStr.append("_HunQing_SJ_YuYue");
			break;
		case HUNSHA_SJ_COUPON1:
			signerEndStr.append("_HunQing_SJ_YuHui");
			break;
		case HUNSHA_TX_COUPON1:
			signerEndStr.append("_HunQing_TX_YuHui");
			break;
		case HUNSHA_SJ_GIFT1:
			signerEndStr.append("_HunQing_SJ_Gift");
			break;
		case HUNSHA_TX_GIFT1:
			signerEndStr.append("_HunQing_TX_Gift");
			break;
		case HOTEL_DETAIL_DATE:
			signerEndStr.append("_HotelDetail_Payment");
			break;
		case MIYUE_DIRECT:
			signerEndStr.append("_MiYueDetail_Index_Direct_TopRight");
			break;
		case MIYUE_TICKET:
			signerEndStr.append("_MiYueDetail_Index_QianZheng_CentralBottom");
			break;
		case HUNSHA_ZF:
			signerEndStr.append("_HunSha_ZF");
			break;
		case HUNQING_ZF:
			signerEndStr.append("_HunQing_ZF");
			break;
		case HUNSHA_TX_ZP:
			signerEndStr.append("_HunQing_ZP_YuYue");
			break;
		case HOTEL_CONSULT2:
			signerEndStr.append("_Hotel_Consult_Search");
			break;
		case HUNSHA_SJ_ZP:
			signerEndStr.append("_HunSha_SJ_YuYue");
			break;
		case HOTEL_CONSULT3:
			signerEndStr.append("_Hotel_Consult");
			break;
		case HOTEL_CONSULT4:
			signerEndStr.append("_Hotel_Consult");
			break;
		case HUNSHA_YHTX_CALL:
			signerEndStr.append("_HunSha_QiangDing_DetailTHTX");
			break;
		case HUNSHA_LHTX_CALL:
			signerEndStr.append("_HunSha_LiHui_DetailTHTX");
			break;
		case HUNSHA_GZTX_CALL:
			signerEndStr.append("_HunSha_DetailTaoXi_DetailTHTX");
			break;
		case HUNCHE_BOOKING:
			signerEndStr.append("_HunCheDetail_Booking_RightTop");
			break;
		case HUNCHE_ORDER_DETAIL:
			signerEndStr.append("_HunCheOder_SKU_Bottom");
			break;
		case HUNSHA_TX_YuYue:
			signerEndStr.append("_HunSha_TX_YuYue");
			break;
		case HUNQING_TX_YuYue:
			signerEndStr.append("_HunQing_TX_YuYue");
			break;
		case HUNQING_LIST_3STEPS:
			signerEndStr.append("_HunQing_List_3Steps");
			break;
		case LVPAI_TX_YuYue:
			signerEndStr.append("_LvPai_TX_YuYue");
			break;
		case LVPAI_ZF:
			signerEndStr.append("_LvPai_ZF");
			break;
		case HUNCHE_ORDER_CONFIRM:
			signerEndStr.append("_MiYueOder_Confirm_bottomTop");
			break;
		case HUNCHE_BOOKING_CONFIRM:
			signerEndStr.append("_HunCheOder_Confirm_bottomTop");
			break;
		case LVPAI_TEHUI:
			signerEndStr.append("_LvPai_TX_Gift");
			break;
		case LVPAI_SJ_YuYue:
			signerEndStr.append("_LvPai_SJ_YuYue");
			break;
		case HOTLE_COUPON:
			signerEndStr.append("_HotelDetail_Coupon");
			break;
		case HUNSHA_SjYuHui:
			signerEndStr.append("_HunSha_SJ_YuHui");
			break;
		case HunQingDetail_Coupon:
			signerEndStr.append("_HunQingDetail_Coupon");
			break;
		case LVPAI_TX_Coupons:
			signerEndStr.append("_LvPai_TX_YuHui");
			break;
		case MiYueDetail_Coupon:
			signerEndStr.append("_MiYueDetail_Coupon");
			break;
		case HunCheDetail_Coupon:
			signerEndStr.append("_HunCheDetail_Coupon");
			break;
		case MIYUE_HOME:
			signerEndStr.append("_MiYueDetail_1stIndex_3steps_TopRight");
			break;
		case Tool_Budget_FirstEntry:
			signerEndStr.append("_Tools_YuSuan_1");
			break;
		case HUNSHA_SCREENING:
			signerEndStr.append("_HunSha_List_3Steps2");
			break;
		case HOTEL_CALL:
			signerEndStr.append("_HotelDetail_Call");
			break;
		case HUNSHA_ZP_YuYue:
			signerEndStr.append("_HunSha_ZP_YuYue");
			break;
		case LVPAI_ZP_YuYue:
			signerEndStr.append("_LvPai_ZP_YuYue");
			break;
		// Code 58 yields a LvPai list suffix; the HunSha list suffix ending in 3Steps2 comes from
		// code 54 above.
		case HUNSHA_LIST_3STEPS:
			signerEndStr.append("_LvPai_List_3Steps");
			break;
		case LVPAI_SJ_YuHui:
			signerEndStr.append("_LvPai_SJ_YuHui");
			break;
		case HUNSHA_TX_Coupons:
			signerEndStr.append("_HunSha_TX_YuHui");
			break;
		case LVPAI_SJ_Gift:
			signerEndStr.append("_LvPai_SJ_Gift");
			break;
		case HUNSHA_SJ_Gift:
			signerEndStr.append("_HunSha_SJ_Gift");
			break;
		case HaiYaiHunLi_TX_YuYue:
			signerEndStr.append("_HaiYaiHunLi_TX_YuYue");
			break;
		case HaiYaiHunLi_TX_Screening:
			signerEndStr.append("_HaiYaiHunLi_List_3Steps");
			break;
		}
		// toString copies the buffer's contents into a new String, so the returned tag does not
		// change afterwards.
		return signerEndStr.toString();
	}

}
