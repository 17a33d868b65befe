/*
 * Builds list, detail, comment and favorite requests for the /new/hunpin endpoints. Each method
 * gathers name-value pairs and picks a parser or callback for the reply. It then passes both, with
 * the caller's BusinessHandler, to the inherited send, sendWithList or requestWithPairs of
 * ApiClient. Several calls add the current user id from UserSession. Paged calls hand the parser a
 * boolean that is true only when the offset or page argument is 0.
 */
package unnamed;

import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class CommentRequest extends ApiClient {
    public CommentRequest() {
    }

    public CommentRequest(ApiClient.RequestConfig config) {
        super(config);
    }

    /**
     * Always puts offset and limit first, then appends any extra pairs in the order given; a null
     * varargs array just means no extras. loadByCategoryIds and loadByTagIds each add one filter
     * pair through here. For example, offset 20, limit 10 and tagIds "5" produce offset=20,
     * limit=10, tagIds=5.
     */
    public final void loadList(BusinessHandler handler, int offset, int limit,
                          BasicNameValuePair... values) {
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        list.add(new BasicNameValuePair("offset", offset+""));
        list.add(new BasicNameValuePair("limit", limit+""));
        if (values != null) {
            for (BasicNameValuePair pair : values) {
                list.add(pair);
            }
        }

        // The parser gets true only for offset 0, the first page of the list.
        sendWithList(handler, new ProductListParser(offset == 0), "/new/hunpin/list", list);
    }

    public void loadByCategoryIds(BusinessHandler handler, int offset, int limit, String catId) {
        loadList(handler, offset, limit,  new BasicNameValuePair("categoryIds", catId));
    }

    public void loadByTagIds(BusinessHandler handler, int offset, int limit, String tagIds) {
        loadList(handler, offset, limit, new BasicNameValuePair("tagIds", tagIds));
    }

    /**
     * Sends a single pair, and the reply goes to a TagListCallback instead of a parser.
     */
    public void loadTagList(BusinessHandler handler, String catId) {
        send(handler, new TagListCallback(),
                "/new/hunpin/tagList", new BasicNameValuePair("catId", catId));
    }

    public void loadDetail(BusinessHandler handler, String id) {
        send(handler, new ProductDetailParser(), "/new/hunpin/detail",
                new BasicNameValuePair("user_id", UserSession.getUserId()), new BasicNameValuePair("id", id));

    }

    public void loadRecommend(BusinessHandler handler, String id, String tagId) {
        send(handler, new RecommendCallback(), "/new/hunpin/recommend", new BasicNameValuePair("id", id),
                new BasicNameValuePair("tagId", tagId));
    }

    /**
     * page is sent under the name offset, while the separate flag argument is what goes out under
     * the name page. The parser's boolean again comes from page being 0.
     */
    public void loadComments(BusinessHandler handler, String id, int page, int limit, int flag) {
        send(handler, new DiscoveryReplyParser(page == 0), "/new/hunpin/commentList", new BasicNameValuePair("id", id),
                new BasicNameValuePair("user_id", UserSession.getUserId()),
                new BasicNameValuePair("offset", page + ""),
                new BasicNameValuePair("limit", limit + ""),
                new BasicNameValuePair("page", flag + ""));
    }

    /**
     * Posting a comment goes through requestWithPairs with a CodeMsgParser, while the read calls
     * in this class use send or sendWithList.
     */
    public void saveComment(BusinessHandler handler, String id, String content) {
        requestWithPairs(handler, new CodeMsgParser(), "/new/hunpin/commentSave", new BasicNameValuePair("id", id),
                new BasicNameValuePair("user_id", UserSession.getUserId()), new BasicNameValuePair("content", content));
    }

    /**
     * Same list endpoint as loadList, with a fixed flag=hot pair and page used as the offset.
     */
    public void loadHotList(BusinessHandler handler, int page, int limit) {
        send(handler, new ProductListParser(page == 0), "/new/hunpin/list", new BasicNameValuePair("flag", "hot"),
                new BasicNameValuePair("offset", page + ""),
                new BasicNameValuePair("limit", limit + ""));
    }

    public void loadMyFavorites(BusinessHandler handler, int offset, int limit) {
        send(handler, new ProductListParser(offset == 0), "/new/hunpin/myFav",
                new BasicNameValuePair("offset", offset + ""),
                new BasicNameValuePair("limit", limit + ""),
                new BasicNameValuePair("user_id", UserSession.getUserId()));
    }

    /**
     * When favorite is true, the del pair carries a null value; when false, it carries "1". Both
     * states hit the same endpoint and differ only in del.
     */
    public void setFavorite(BusinessHandler handler, String id, boolean favorite) {
        requestWithPairs(handler, new CodeMsgParser(), "/new/hunpin/hunPinFav", new BasicNameValuePair("id", id),
                new BasicNameValuePair("user_id", UserSession.getUserId()),
                new BasicNameValuePair("del", favorite ? null : "1"));
    }

    /**
     * Same endpoint and paging pairs as loadComments, keyed by mid instead of id.
     */
    public void loadCommentsByMid(BusinessHandler handler, String mid, int page, int limit, int flag) {
        send(handler, new DiscoveryReplyParser(page == 0), "/new/hunpin/commentList", new BasicNameValuePair("mid", mid),
                new BasicNameValuePair("user_id", UserSession.getUserId()),
                new BasicNameValuePair("offset", page + ""),
                new BasicNameValuePair("limit", limit + ""),
                new BasicNameValuePair("page", flag + ""));

    }

    /**
     * Same save endpoint as saveComment, keyed by mid instead of id.
     */
    public void saveCommentByMid(BusinessHandler handler, String mid, String content) {
        requestWithPairs(handler, new CodeMsgParser(), "/new/hunpin/commentSave", new BasicNameValuePair("mid", mid),
                new BasicNameValuePair("user_id", UserSession.getUserId()), new BasicNameValuePair("content", content));
    }

    /**
     * The city sent is the short name of the city held in AppConfig at the moment of the call.
     */
    public void loadIndex(BusinessHandler handler){
        send(handler, new DiscoveryHomeParser(),"/new/hunpin/index_2", new BasicNameValuePair("city_name", AppConfig.getCity().getShortName()));
    }

    /**
     * Same detail endpoint as loadDetail, but keyed by mid and parsed with MagzineParser instead
     * of ProductDetailParser.
     */
    public void loadDetailByMid(BusinessHandler handler, String mid) {
        send(handler,new MagzineParser(), "/new/hunpin/detail",new BasicNameValuePair("user_id", UserSession.getUserId()),
                new BasicNameValuePair("mid", mid));
    }
}
