/*
 * Sends requests to the /new/wedding endpoints. Each method pairs a path with a response parser
 * and form parameters and hands them to the inherited send or sendWithList, and results go back
 * through the given BusinessHandler. loadCommodity and loadLpTags also add data from
 * AppConfig.getCity, which can load the selected city from the database the first time it is read.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class WeddingApi extends ApiClient{
  public final String photoGoodsPath = "/new/wedding/photogoods";
  public final String photoAlbumPath = "/new/wedding/photoalbum";
  public final String lpFilterTagPath = "/new/wedding/lpfiltertag";
  public final String commodityPath = "/new/wedding/commodity";
  public final String lvPaiTagPath = "/new/wedding/lvpaitag";
  public final String goodsListPath = "/new/wedding/goodslist";
  public final String lpTagPath = "/new/wedding/lptag";
  public final String newListPath = "/new/wedding/newlist";

  public WeddingApi(){
  }

  public WeddingApi(ApiClient.RequestConfig config){
    super(config);
  }

  /**
   * albumId is sent as goodsId. Pages are fixed at 15 items and travelFlag is always "1".
   */
  public void loadGoodsList(BusinessHandler handler, String bizId, String albumId, String offset){
    send(handler, new TravelListParser2(), goodsListPath,
            new BasicNameValuePair("bizId", bizId),
            new BasicNameValuePair("goodsId", albumId),
            new BasicNameValuePair("offset", offset),
            new BasicNameValuePair("limit", "15"),
            new BasicNameValuePair("travelFlag", "1"));
  }

  public void loadPhotoGoods(BusinessHandler handler, int offset,
                             ArrayList<NameValuePair> list){
    // offset goes first, followed by the caller's pairs in order. A null list makes addAll throw
    // NullPointerException.
    ArrayList<NameValuePair> averagePaires = new ArrayList<NameValuePair>();
    averagePaires.add(new BasicNameValuePair("offset", NumberUtils.format(offset)));
    averagePaires.addAll(list);
    // The parser gets true only when offset is 0.
    sendWithList(handler, new TravelListParser(offset == 0), photoGoodsPath, averagePaires);
  }

  public void loadPhotoAlbum(BusinessHandler handler, String albumId, String careType, int pageNo,
                             String kezhaoText){
    // kezhao is "1" only when careType equals the KEZHAO label. A null careType throws here.
    String kezhao = careType.equals(CareType.KEZHAO.getLabel()) ? "1" : "0";
    // albumId is sent as bizId and pageNo as offset, with 10 items per page. The parser gets true
    // only for pageNo 0.
    send(handler, new TravelWorksListParser(pageNo == 0), photoAlbumPath,
            new BasicNameValuePair("bizId", albumId),
            new BasicNameValuePair("offset", NumberUtils.format(pageNo)),
            new BasicNameValuePair("limit", "10"),
            new BasicNameValuePair("kezhao", kezhao),
            new BasicNameValuePair("travelDestAll", kezhaoText));
  }

  public void loadCommodity(BusinessHandler businessHandler, String bizId, String comId){
    // Adds the user id from UserSession and the current city's getNameCn value, with travelFlag
    // fixed at "1".
    send(businessHandler, new TravelDetailParser(), commodityPath,
            new BasicNameValuePair("biz_id", bizId),
            new BasicNameValuePair("com_id", comId),
            new BasicNameValuePair("user_id", UserSession.getUserId()),
            new BasicNameValuePair("travelFlag", "1"),
            new BasicNameValuePair("city", AppConfig.getCity().getNameCn()));
  }

  public void loadLpTags(BusinessHandler businessHandler){
    // Tags are requested for the current city's id.
    send(businessHandler, new TravelFilterParser(), lpTagPath, new BasicNameValuePair("cityId",
            AppConfig.getCity().getId()));
  }

  public void loadNewList(BusinessHandler businessHandler, int offset, String keyword,
                          ArrayList<NameValuePair> list){
    ArrayList<NameValuePair> averagePaires = new ArrayList<NameValuePair>();
    // offset is sent as "page", followed by keyword and travelFlag "1", and then the caller's
    // pairs.
    averagePaires.add(new BasicNameValuePair("page", NumberUtils.format(offset)));
    averagePaires.add(new BasicNameValuePair("keyword", keyword));
    averagePaires.add(new BasicNameValuePair("travelFlag", "1"));
    averagePaires.addAll(list);
    sendWithList(businessHandler, new TravelBizListParser(), newListPath, averagePaires);
  }
}
