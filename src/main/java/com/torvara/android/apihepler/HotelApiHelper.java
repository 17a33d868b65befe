/*
 * Builds and sends the hotel-related requests: hotel lists, details, halls, images, favorites,
 * events, coupons and orders. Each public method pairs an endpoint with a parser and hands both to
 * the inherited send, sendWithList or requestWithPairs calls, along with name-value pairs and the
 * caller's BusinessHandler. Most endpoints are relative paths, while listUrl and webUrl are full
 * URLs built from the static mobileBaseUrl. Ids such as user_id and client_id are read from
 * UserSession and DatabaseUtil at call time, so each request reflects the session as it is then.
 * Orders alone go through OrderApi, wrapped in HoeelApi for tracking.
 */
package com.torvara.android.apihepler;

import android.content.Context;

import com.torvara.library.controller.BusinessHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import unnamed.ApiClient;
import unnamed.AppConfig;
import unnamed.DatabaseUtil;
import unnamed.DateParser;
import unnamed.EventsRequest;
import unnamed.FavoriteListRequest;
import unnamed.HallListParser;
import unnamed.HotelDetailParser;
import unnamed.ImagesRequest;
import unnamed.OrderApi;
import unnamed.PagedListRequest;
import unnamed.PrefsStore;
import unnamed.ResultCode;
import unnamed.ResultParser;
import unnamed.TalkingDataTracker;
import unnamed.TrackTagBuilder;
import unnamed.UserSession;

/**
 * 酒店列表相关api
 */
public class HotelApiHelper extends ApiClient {
	
	public final String listPath = "/new/hotel/list";
	public final String detailPath = "/new/hotel/detail";
	public final String hallsPath = "/hotel/halls";
	public final String menusPath = "/hotel/menus-143";
	/**
	 * Built from mobileBaseUrl when the instance is created, so a later change to mobileBaseUrl
	 * does not reach instances that already exist. Unlike the path constants, this is a full URL.
	 */
	public String listUrl  = mobileBaseUrl + "/HunYan-List/app";
	public String webUrl  = mobileBaseUrl + "/HunYan/app";
	public final String imagesPath = "/hotel/image/images";
	public final String favoriteAddPath = "/new/hotel/favorite";
	public final String favoritesPath = "/hotel/app/favorites";
	public final String recommendPath = "/new/hotel/recommend";
	public final String hotelImagesPath = "/hotel/hotel/images";
	public final String servicePath = "/hotel/hotel/service";
	public final String eventsPath = "/new/hotel/events";
	public final String couponPath = "/hotel/event/couponTwo";
	public final String menuFavoritesPath = "/hotel/menu/favorites";
	
	/**
	 * Evaluated once when the class loads, with the force_http preference picking the scheme.
	 * Toggling that preference later does not change this value unless it is reassigned, and each
	 * instance uses whatever value it holds when the instance is created.
	 */
	public static String mobileBaseUrl = ((PrefsStore.getInstance().getBoolean("force_http", false)) ? "http" : "https") + "://m.wedding.example";
	
	public HotelApiHelper(){
		super();
	}
	
	
	public HotelApiHelper(RequestConfig requestConfig) {
		super(requestConfig);
	}
	
	/**
	 * 加载某个频道第一页
	 */
	public void loadFirstPage(BusinessHandler businessHandler,
			ArrayList<NameValuePair> params) throws Exception {
		// The page pair is appended to the caller's own list, so the list comes back one entry
		// longer. Here the page is always "1", matching the value given to PagedListRequest.
		params.add(new BasicNameValuePair("page", "1"));
		sendWithList(businessHandler, new PagedListRequest("1"), listUrl,
				params);
	}

	/**
	 * 加载酒店列表页某一页（WebView酒店列表页）
	 * 
	 * @param page
	 *            页码
	 */
	public void loadPage(BusinessHandler businessHandler,
			ArrayList<NameValuePair> params, String page) throws Exception {
		// Works like loadFirstPage but with a caller-chosen page. The page string goes into both
		// the query and PagedListRequest, so for page "3" both carry "3".
		params.add(new BasicNameValuePair("page", page));
		sendWithList(businessHandler, new PagedListRequest(page), listUrl,
				params);
	}
	
	/**
	 * 加载酒店详情（WebView酒店详情）
	 */
	public void loadHotelDetail(BusinessHandler businessHandler, String params,
			String cityId) {
		// Unlike most calls here, this targets webUrl, a full URL. It sends the hotel id from
		// params together with the current user and the city id.
		send(businessHandler, new HotelDetailParser(), webUrl,
				new BasicNameValuePair("id", params),
				new BasicNameValuePair("user_id", UserSession.getUserId()),
				new BasicNameValuePair("city", cityId));
	}/**
	 * 加载酒店宴会厅列表
	 */
	public void loadHalls(BusinessHandler businessHandler, String params)
			throws Exception {
		
		send(businessHandler, new HallListParser(), hallsPath,
				new BasicNameValuePair("hotel_id", params),
				new BasicNameValuePair("client_id", DatabaseUtil.getClientId()));
	}
	
	/**
	 * 加载大图
	 */
	public void loadHotelImages(BusinessHandler businessHandler, String params) {
		
		send(businessHandler, new ImagesRequest(), imagesPath, new BasicNameValuePair("hotel_id", params));

	}
	
	 /**
	 * 加载收藏
	 */
	 public void loadFavorites(BusinessHandler bh) {
		 String userId = UserSession.getUserId();
		 // The list request identifies the caller by both the device client id and the session
		 // user id, and FavoriteListRequest parses the reply.
		 send(bh, new FavoriteListRequest(), favoriteAddPath, new BasicNameValuePair("client_id", DatabaseUtil.getClientId()),new BasicNameValuePair("user_id", userId));
	 
	 }
	 /**
	  * 收藏
	  */
	 public void addFavorite(BusinessHandler businessHandler,String params) {
			
			 // Goes through requestWithPairs with ResultParser rather than send. removeFavorite
			 // sends the same pairs to the same path plus del=del, which is the only thing that
			 // tells the two requests apart.
			 requestWithPairs(businessHandler, new ResultParser(), favoritesPath, new BasicNameValuePair("hotel_id", params),new BasicNameValuePair("client_id", DatabaseUtil.getClientId()),new BasicNameValuePair("user_id", UserSession.getUserId()));
	}
	 /**
	  * 取消收藏
	  */
	 public void removeFavorite(BusinessHandler businessHandler,String params) {
			
			 requestWithPairs(businessHandler, new ResultParser(), favoritesPath, new BasicNameValuePair("hotel_id", params),new BasicNameValuePair("client_id", DatabaseUtil.getClientId()),new BasicNameValuePair("del", "del"),new BasicNameValuePair("user_id", UserSession.getUserId()));
	}
	 /**
	  * 收藏婚宴菜单（结果同酒店收藏，由ResultParser放入共享的结果头）
	  */
	 public void addMenuFavorite(BusinessHandler businessHandler, String menuId) {
			 requestWithPairs(businessHandler, new ResultParser(), menuFavoritesPath, new BasicNameValuePair("id", menuId),new BasicNameValuePair("client_id", DatabaseUtil.getClientId()),new BasicNameValuePair("user_id", UserSession.getUserId()));
	 }
	 /**
	  * 取消收藏婚宴菜单（"del"="del"表示删除）
	  */
	 public void cancelMenuFavorite(BusinessHandler businessHandler, String menuId) {
			 requestWithPairs(businessHandler, new ResultParser(), menuFavoritesPath, new BasicNameValuePair("id", menuId),new BasicNameValuePair("client_id", DatabaseUtil.getClientId()),new BasicNameValuePair("del", "del"),new BasicNameValuePair("user_id", UserSession.getUserId()));
	 }
	 /**
	  * 加载广告优惠
	  */
	 public void loadRecommend(BusinessHandler bh,String id) {
		send(bh, null, recommendPath, new BasicNameValuePair("hotel_id", id));
	 }
	
	/*
	 * 加载宴会厅图片
	 */
	 public void loadHallImages(BusinessHandler bh,String id,String typeId) {
	// Shares imagesPath and ImagesRequest with loadHotelImages; the added hall_id pair is the only
	// difference between the two requests.
	send(bh, new ImagesRequest(), imagesPath, new BasicNameValuePair("hotel_id", id),new BasicNameValuePair("hall_id", typeId));
    }
	
	 /**
	  * 创建订单
	  */
	public void submitOrder(BusinessHandler businessHandler, String mobile,
			String cityName, String userName, String hotelName, String hotelID, String region,
			String desk, String price, String date, String hotelClass, String orderFrom,
			String channel, String channelSource, String remark) {
		// Only these fields go to createOrder; cityName is not sent, as "city" carries the chosen
		// city's id.
		Map<String, String> map = new HashMap<String, String>();
		map.put ("order_from", orderFrom);
		// service_type is fixed at "1" for every order created here, whatever the caller passes.
		map.put("service_type", "1");
		map.put ("city", AppConfig.getCity().getId());
		map.put ("mobile", mobile);
		map.put ("region", region);
		map.put("price", price);
		map.put("desk", desk);
		map.put("date", date);
		map.put ("hotel", hotelName);
		map.put("hotel_id", hotelID);
		map.put ("hotel_class", hotelClass);
		map.put ("user_name", userName);
		map.put("channel", channel);
		map.put("source", channelSource);
		map.put("remark", remark);
		// The caller's handler is wrapped so that HoeelApi can record the order model on success
		// even when businessHandler is null.
		new OrderApi().createOrder(new HoeelApi(businessHandler), map);
        // The Umeng event needs a Context, so it is logged only when a handler with an activity
        // was given. It is logged in this method rather than in HoeelApi.onSuccess, so it does not
        // depend on onSuccess being called.
        if (businessHandler != null && businessHandler.getActivity() != null) {
            Map<String, String> talkingDataParam = new HashMap();
                talkingDataParam.put("userid", UserSession.getUserId());
                // orderid is a timestamp from DateParser, not an id from the order response, and
                // amount is always "1".
                talkingDataParam.put("orderid", DateParser.getTimestamp());
                talkingDataParam.put("item", orderFrom);
                talkingDataParam.put("amount", "1");
            MobclickAgent.onEvent((Context) businessHandler.getActivity(), "__submit_payment", talkingDataParam);
        }

	}

	/**
	 * Wraps the caller's BusinessHandler. It passes the caller's activity, or null, to the base
	 * class and forwards both callbacks only when a handler was given.
	 */
	public static class HoeelApi extends BusinessHandler {
		public BusinessHandler handler;

		public HoeelApi(BusinessHandler businessHandler) {
			super(businessHandler == null ? null : businessHandler.getActivity());
			this.handler = businessHandler;
		}

		@Override
		public void onSuccess(Object result) {
			if(handler != null){
				handler.onSuccess(result);
			}
			// Runs after forwarding, whether or not a handler was wrapped, so every successful
			// order result reaches TalkingDataTracker.
			TalkingDataTracker.getInstance().trackOrderModel(result);
		}

		@Override
		public void onFailure(ResultCode code) {
			// Failures are only forwarded; nothing is tracked for them.
			if(handler != null){
				handler.onFailure(code);
			}
		}

	}

	/**
	* 活动列表
	 */
	public void loadEvents(BusinessHandler businessHandler, String hotelId,
			String cityId) {
		send(businessHandler, new EventsRequest(), eventsPath,
				new BasicNameValuePair("hotel_id", hotelId), new BasicNameValuePair("city", cityId));
		
	}

	/**
	 * 领取新版现金礼券
	 */
	public void loadCoupon(BusinessHandler businessHandler, String type,
			String couponId, int customerCat) {
		// order_from is a tag built from the current city's short name and customerCat. The mobile
		// number comes from the session, not from the caller.
		send(businessHandler, null, couponPath,
				new BasicNameValuePair("mobile", UserSession.getMobile()),
				new BasicNameValuePair("type", type),
				new BasicNameValuePair("cid", couponId),
				new BasicNameValuePair("order_from", TrackTagBuilder.buildTag(AppConfig.getCity().getShortName(), customerCat)),
				new BasicNameValuePair("user_id", UserSession.getUserId()));
	}
}
