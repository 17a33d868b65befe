/*
 * Builds the wedding-service requests. Each method packs its arguments into name–value pairs,
 * picks a response parser and passes both, with an endpoint path, to an inherited send,
 * sendWithList or requestWithPairs call, which reports to the given BusinessHandler. The city
 * comes from AppConfig and the user id from UserSession, both read when the request is built.
 * Adding and deleting favorites share one /biz path and differ only by the extra "del" pair. The
 * list search merges fixed pairs with pairs supplied by the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HunqingRequester extends ApiClient {
  /**
   * Leaves configuration to ApiClient's no-argument constructor.
   */
  public HunqingRequester() {
  }

  public HunqingRequester(ApiClient.RequestConfig config) {
    // Passes the caller's configuration straight to ApiClient.
    super(config);
  }

  public void requestHeadImage(BusinessHandler handler, String id) {
    BasicNameValuePair pair = new BasicNameValuePair("bizId", id);
    // The head-image endpoint keys on "bizId", and its reply is read with the series-list parser.
    send(handler, new WeddingSeriesListParser(), "/new/hunqing/headimage", pair);
  }

  public void requestAnliDetail(BusinessHandler handler, String anliId) {
    BasicNameValuePair pair = new BasicNameValuePair("id", anliId);
    BasicNameValuePair user_id = new BasicNameValuePair("user_id", UserSession.getUserId());
    send(handler, new WeddingCelebrationDetailParser(), "/new/hunqing/anliDetail_2", pair, user_id);
  }

  public void requestAnliList(BusinessHandler handler, String limit, String biz) {
    // The offset is fixed at "0", so this always fetches the first page. The filtered variant
    // takes the offset as an argument.
    BasicNameValuePair pair1 = new BasicNameValuePair("offset", "0");
    BasicNameValuePair pair2 = new BasicNameValuePair("limit", limit);
    // This sends the city's short name, while every other method here sends getNameCn or the city
    // id, even on the same anliList path.
    BasicNameValuePair pair3 = new BasicNameValuePair("city", AppConfig.getCity().getShortName());
    BasicNameValuePair pair4 = new BasicNameValuePair("biz", biz);
    send(handler, new WeddingCaseListParser(), "/new/hunqing/anliList", pair1, pair2, pair3, pair4);
  }

  public void requestAnliListFiltered(BusinessHandler handler, String offset, String styleTag, String colorTag, String priceStart, String priceEnd, String desc, String biz) {
    BasicNameValuePair pair1 = new BasicNameValuePair("offset", offset);
    // The page size is fixed at "10". The caller supplies only the offset string.
    BasicNameValuePair pair2 = new BasicNameValuePair("limit", "10");
    BasicNameValuePair pair3 = new BasicNameValuePair("city", AppConfig.getCity().getNameCn());
    BasicNameValuePair pair4 = new BasicNameValuePair("styleTags", styleTag);
    BasicNameValuePair pair5 = new BasicNameValuePair("colorTags", colorTag);
    BasicNameValuePair pair6 = new BasicNameValuePair("priceMin", priceStart);
    BasicNameValuePair pair7 = new BasicNameValuePair("priceMax", priceEnd);
    BasicNameValuePair pair8 = new BasicNameValuePair("sort", desc);
    BasicNameValuePair pair9 = new BasicNameValuePair("biz", biz);
    // Same path as requestAnliList, but the reply goes to WeddingCaseListParser2.
    send(handler, new WeddingCaseListParser2(), "/new/hunqing/anliList", pair1, pair2, pair3, pair4, pair5, pair6, pair7, pair8, pair9);
  }

  public void requestBizDetail(BusinessHandler handler, String bizId) {
    BasicNameValuePair pair = new BasicNameValuePair("biz_id", bizId);
    BasicNameValuePair user_id = new BasicNameValuePair("user_id", UserSession.getUserId());
    BasicNameValuePair city = new BasicNameValuePair("city", AppConfig.getCity().getNameCn());
    // Sends the business id, the current user and the city name, and parses with
    // WeddingCelebrationParser2.
    send(handler, new WeddingCelebrationParser2(), "/new/hunqing/detail_2", pair, user_id, city);
  }

  public void requestDeleteFavorite(BusinessHandler handler, String productid) {
    BasicNameValuePair pair = new BasicNameValuePair("id", productid);
    BasicNameValuePair user_id = new BasicNameValuePair("user_id", UserSession.getUserId());
    // The "del" pair is what turns the shared favorites request into a delete; without it the same
    // call adds a favorite.
    BasicNameValuePair delete = new BasicNameValuePair("del", "del");
    requestWithPairs(handler, new CodeMsgParser(), "/biz/hunqing/favorites", pair, user_id, delete);
  }

  public void requestFavorites(BusinessHandler handler) {
    // Reads the list from /new/hunqing/favorite, while add and delete post to
    // /biz/hunqing/favorites.
    send(handler, new WeddingFavoriteParser(), "/new/hunqing/favorite", new BasicNameValuePair("user_id", UserSession.getUserId()));
  }

  /**
   * Same path as requestTaoxiListByGoods; here the goods tag is sent as "id", there as "goodsId".
   * Both read the rows as related series, which the series page's 其它热卖 list holds.
   */
  public void requestTaoxiList(BusinessHandler handler, String offset, String bizUrl, String goodstag) {
    BasicNameValuePair pair1 = new BasicNameValuePair("offset", offset);
    BasicNameValuePair pair2 = new BasicNameValuePair("id", goodstag);
    BasicNameValuePair pair3 = new BasicNameValuePair("limit", "10");
    BasicNameValuePair pair4 = new BasicNameValuePair("biz", bizUrl);
    send(handler, new WeddingCelebrationRelatedParser(), "/new/hunqing/taoxiList", pair1, pair2, pair3, pair4);
  }

  /**
   * Arguments are ordered (bizUrl, goodstag, offset), unlike requestTaoxiList's (offset, bizUrl,
   * goodstag). All are Strings, so swapping them still compiles.
   */
  public void requestTaoxiListByGoods(BusinessHandler handler, String bizUrl, String goodstag, String offset) {
    BasicNameValuePair pair = new BasicNameValuePair("biz", bizUrl);
    BasicNameValuePair pair2 = new BasicNameValuePair("goodsId", goodstag);
    BasicNameValuePair pair3 = new BasicNameValuePair("offset", offset);
    BasicNameValuePair pair4 = new BasicNameValuePair("limit", "10");
    send(handler, new WeddingCelebrationRelatedParser(), "/new/hunqing/taoxiList", pair, pair2, pair3, pair4);
  }

  public void requestHunqingList(BusinessHandler businessHandler,
                                 ArrayList<NameValuePair> nvps, String keyword, int offset) {
    // A fresh list puts offset, keyword and city first and appends the caller's pairs after them,
    // leaving nvps itself unchanged. A pair name already present in nvps is sent twice.
    ArrayList<NameValuePair> nvps1 = new ArrayList<NameValuePair>();
    nvps1.add(new BasicNameValuePair("offset", NumberUtils.valueOf(offset)));
    nvps1.add(new BasicNameValuePair("keyword", keyword));
    nvps1.add(new BasicNameValuePair("city", AppConfig.getCity().getNameCn()));
    nvps1.addAll(nvps);
    // The parser gets two flags: whether a keyword was given (TextUtils.isEmpty treats null and ""
    // as empty) and whether this is the first page. For example, keyword null with offset 20 gives
    // (false, false), and "花" with offset 0 gives (true, true).
    sendWithList(businessHandler, new WeddingCelebrationParser3(
        !TextUtils.isEmpty(keyword), offset == 0), "/new/hunqing/list", nvps1);
  }

  public void requestTaoxiPrices(BusinessHandler handler, String bizUrl) {
    BasicNameValuePair pair = new BasicNameValuePair("bizUrl", bizUrl);
    // Uses the same parser class as requestTaoxiDetailByUrl but with the flag true.
    send(handler, new WeddingSeriesParser(true), "/biz/hunqing/taoxiPrices", pair);
  }

  public void requestTaoxiDetail(BusinessHandler handler, String goodsTag, String bizUrl) {
    BasicNameValuePair pair1 = new BasicNameValuePair("id", goodsTag);
    // The "biz_id" key carries the bizUrl value.
    BasicNameValuePair pair2 = new BasicNameValuePair("biz_id", bizUrl);
    BasicNameValuePair pair3 = new BasicNameValuePair("city", AppConfig.getCity().getNameCn());
    BasicNameValuePair pair4 = new BasicNameValuePair("user_id", UserSession.getUserId());
    send(handler, new WeddingSeriesDetailParser(), "/new/hunqing/taoxiDetail", pair1, pair2, pair3, pair4);
  }

  public void requestTaoxiDetailByUrl(BusinessHandler handler,
                                      String goodsTag, String bizUrl) {
    BasicNameValuePair pair1 = new BasicNameValuePair("id", goodsTag);
    BasicNameValuePair pair2 = new BasicNameValuePair("bizUrl", bizUrl);
    // The /biz variant sends only the goods tag and bizUrl, with no city or user, and sets the
    // parser flag to false.
    send(handler, new WeddingSeriesParser(false), "/biz/hunqing/taoxiDetail", pair1, pair2);
  }

  public void requestTags(BusinessHandler businessHandler) {
    // Filter tags are keyed by the city id rather than its name.
    BasicNameValuePair pair1 = new BasicNameValuePair("cityId", AppConfig.getCity().getId());
    send(businessHandler, new WeddingFilterParser2(), "/new/hunqing/tag", pair1);
  }

  public void requestAddFavorite(BusinessHandler businessHandler, String bizId) {
    BasicNameValuePair pair1 = new BasicNameValuePair("id", bizId);
    BasicNameValuePair user_id = new BasicNameValuePair("user_id", UserSession.getUserId());
    // Same path and parser as requestDeleteFavorite, but without the "del" pair.
    requestWithPairs(businessHandler, new CodeMsgParser(), "/biz/hunqing/favorites", pair1, user_id);
  }
}
