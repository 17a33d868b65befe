/*
 * Builds the forum's HTTP requests. Each method assembles name-value pairs for one server module
 * and hands them to a send, sendWithList, sendWithListAndFiles or requestWithList helper inherited
 * from ApiClient, together with a parser or request-context object. Results reach the caller
 * through the BusinessHandler, and a null parser leaves the response unparsed. Posting actions
 * (replies, new threads, favourite deletion) put the module and ids in the URL query and the form
 * fields in the list, then use requestWithList. initEnvironment chooses the executor object stored
 * in the inherited environment field.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.library.controller.BusinessHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class BbsApiClient extends ApiClient {

	
	/**
	 * Base address for every other URL field except userInitUrl; searchThreads also builds its URL
	 * from it directly.
	 */
	public final String siteUrl = "http://bbs.wedding-forum.example";
    public final String mobileApiUrl = siteUrl + "/api/mobile/index.php";
    /**
     * dxlAppApiUrl, dxlAppFallbackUrl, searchApiUrl, replyApiUrl and favoriteApiUrl all resolve to
     * the same endpoint. Methods pick the field by feature, so changing one field moves only the
     * calls that use it.
     */
    public final String dxlAppApiUrl = siteUrl + "/api/dxlapp/index.php";

    public final String dxlAppFallbackUrl = siteUrl + "/api/dxlapp/index.php";
    public final String userInitUrl = "http://api.wedding-forum.example/user/initbbs";
    /**
     * Module name sent by loadThread.
     */
    public final String viewThreadModule = "dxl_app_viewthread";
    public final String dxlAppMobileUrl = siteUrl + "/dxlapp/mobile/index.php";

    public final String searchApiUrl = siteUrl + "/api/dxlapp/index.php";

    public final String replyApiUrl = siteUrl + "/api/dxlapp/index.php";

    public final String favoriteApiUrl = siteUrl + "/api/dxlapp/index.php";

    public BbsApiClient() {
    }

    public BbsApiClient(ApiClient.RequestConfig config) {
        super(config);
    }

	/**
	 * 初始化请求客户端类
	 */
	@Override
	public void initEnvironment() {
		environment = new BbsRequestExecutor();
	}

    /**
     * 请求指定地址，不解析返回结果
     */
    public void loadUrl(BusinessHandler handler, String url) {
        send(handler, null, url);
    }

    /**
     * 通过user_id初始化论坛用户
     */
	public void loadUserInit(BusinessHandler handler, String user_id){

        List<NameValuePair> vals = new ArrayList<NameValuePair>();
        vals.add(new BasicNameValuePair("user_id", user_id));

        // Sends only user_id to the separate user-init host, with no parser and no files.
        sendWithListAndFiles(handler,null, userInitUrl, vals, null);
	}

    public void loadThread(BusinessHandler handler, String tid, int page,
                           String authorId, boolean digestOnly) {
        ArrayList<NameValuePair> vals = new ArrayList<NameValuePair>();
        vals.add(new BasicNameValuePair("module", viewThreadModule));
        vals.add(new BasicNameValuePair("tid", tid));
        vals.add(new BasicNameValuePair("version", "4"));
        vals.add(new BasicNameValuePair("ppp", "15"));
        // page is sent as decimal text, and ppp is fixed at 15 whatever the caller wants.
        vals.add(new BasicNameValuePair("page", page + ""));

        // A null or empty authorId omits the authorid filter entirely.
        if (!TextUtils.isEmpty(authorId)) {
            vals.add(new BasicNameValuePair("authorid", authorId));
        }

        // havefirst is sent only when digestOnly is true, and then always with the text "true";
        // false sends nothing.
        if (digestOnly) {
            vals.add(new BasicNameValuePair("havefirst", digestOnly + ""));
        }

        sendWithList(handler, null
                , mobileApiUrl, vals);
    }

    public void sendReply(BusinessHandler handler, String fid, String tid,
            String hash, String extra, List<String> imgs) {
        // fid and tid travel in the query string, while the form fields below carry the reply
        // itself.
        String url = mobileApiUrl + "?version=4&module=sendreply&replysubmit=yes&fid=" + fid + "&tid=" + tid;

        List<NameValuePair> vals = new ArrayList<NameValuePair>();
        vals.add(new BasicNameValuePair("formhash", hash));
        vals.add(new BasicNameValuePair("message", extra));
        vals.add(new BasicNameValuePair("mobiletype", "2"));

        // Each image id becomes an empty-valued field, e.g. id 123 gives
        // attachnew[123][description]. A null list sends no attachment fields.
        if (imgs != null) {
            for (String img : imgs) {
                vals.add(new BasicNameValuePair("attachnew[" + img
                        + "][description]", ""));
            }
        }

        requestWithList(handler, null
                , url, vals);
    }

    public void sendQuoteReply(BusinessHandler handler, String fid, String tid,
            String hash, String pid, String imgAid, String extra,
            String author, String dateline, String content) {
        String url = mobileApiUrl + "?version=4&module=sendreply&replysubmit=yes&fid=" + fid + "&tid=" + tid;

        // The quoted post is wrapped in quote and grey colour tags with the author and formatted
        // date, e.g. author A and content hi give [quote][color=#999999]A 发表于<date>
        // [/color][color=#999999]\n\rhi[/color][/quote]. This text goes out as noticetrimstr,
        // while extra is the new message.
        content = "[quote][color=#999999]" + author + " 发表于"
                + DateParser.format(dateline)
                + " [/color][color=#999999]\n\r" + content + "[/color][/quote]";

        List<NameValuePair> vals = new ArrayList<NameValuePair>();
        vals.add(new BasicNameValuePair("formhash", hash));
        vals.add(new BasicNameValuePair("message", extra));
        // The quoted post id is sent twice, as reppid and reppost, and imgAid travels under the
        // key hash.
        vals.add(new BasicNameValuePair("reppid", pid));
        vals.add(new BasicNameValuePair("reppost", pid));
        vals.add(new BasicNameValuePair("hash", imgAid));
        vals.add(new BasicNameValuePair("noticetrimstr", content));

        requestWithList(handler, null
                , url, vals);
    }
    
    public void recommendPost(BusinessHandler handler, String action, String tid,
    		String pid, String hash) {
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
    	params.add(new BasicNameValuePair("module", "recommend"));
        params.add(new BasicNameValuePair("tid", tid));
        params.add(new BasicNameValuePair("pid", pid));
        params.add(new BasicNameValuePair("action", action));
        // Only the exact action recommend maps to do=add; any other action sends do=support.
        if (action.equals("recommend")) {
        	params.add(new BasicNameValuePair("do", "add"));
        } else {
        	params.add(new BasicNameValuePair("do", "support"));
        }
        
        params.add(new BasicNameValuePair("version", "4"));
        params.add(new BasicNameValuePair("hash", hash));
        
        sendWithList(handler, null
                , mobileApiUrl, params);
    }

    public void loadForumIndex(BusinessHandler handler) {
        // Parameters go to send as varargs rather than a list, with ForumListParser handling the
        // response.
        send(handler, new ForumListParser()
                , mobileApiUrl,
                new BasicNameValuePair("module", "forumindex"),
                new BasicNameValuePair("version", "4"),
                new BasicNameValuePair("mapifrom", "wx"),
                new BasicNameValuePair("charset", "utf-8"));
    }

    public void loadMyThreads(BusinessHandler handler, int page, int perpage) {
        List<NameValuePair> vals = new ArrayList<NameValuePair>();
        vals.add(new BasicNameValuePair("version", "4"));
        vals.add(new BasicNameValuePair("module", "mythread"));
        vals.add(new BasicNameValuePair("type", "thread"));
        vals.add(new BasicNameValuePair("mapifrom", "wx"));
        vals.add(new BasicNameValuePair("charset", "utf-8"));
        vals.add(new BasicNameValuePair("page", page + ""));
        vals.add(new BasicNameValuePair("tpp", perpage + ""));

        // The parser receives page == 1, true only for page 1. loadMyFavorites, loadMyReplies and
        // loadSentReplies give their request objects the same first-page flag.
        sendWithList(handler, new TopicPlateParser(page == 1)
                , mobileApiUrl, vals);
    }

    public void loadForumDisplay(BusinessHandler handler, String fid,
            String perpage, int page, boolean digestOnly, boolean orderbyReply) {
        List<NameValuePair> vals = new ArrayList<NameValuePair>();
        // The context records the filters chosen below and is passed in sendWithList's parser
        // slot, so the response handling sees these flags.
        ForumDisplayRequest requestContext = new ForumDisplayRequest();
        vals.add(new BasicNameValuePair("module", "dxl_app_forumdisplay"));
        vals.add(new BasicNameValuePair("version", "4"));
        vals.add(new BasicNameValuePair("fid", fid));
        // perpage is sent as the caller's text unchanged, unlike the int page below.
        vals.add(new BasicNameValuePair("tpp", perpage));
        vals.add(new BasicNameValuePair("charset", "utf-8"));
        vals.add(new BasicNameValuePair("page", page + ""));
        requestContext.setFirstPage(page == 1);
        
        // orderbyReply sends orderby=dateline and sets the context's order-by-dateline flag to
        // match.
        if (orderbyReply) {
            vals.add(new BasicNameValuePair("orderby", "dateline"));
            requestContext.setOrderByDateline(true);
        }
        
        // The digest filter is sent as two fields, filter=digest and digest=1, and is mirrored in
        // the context.
        if (digestOnly) {
            vals.add(new BasicNameValuePair("filter", "digest"));
            vals.add(new BasicNameValuePair("digest", "1"));
            requestContext.setDigestOnly(true);
        }
        
        sendWithList(handler, requestContext
                , mobileApiUrl, vals);
    }
    
    /**
     * 按标题搜索帖子
     * 
     * @param formhash formhash
     * @param title 搜索的title
     * @param page 分页
     */
    public void searchThreads(BusinessHandler handler, String formhash,
            String title, int page) {
        List<NameValuePair> vals = new ArrayList<NameValuePair>();
        vals.add(new BasicNameValuePair("mod", "forum"));
        vals.add(new BasicNameValuePair("formhash", formhash));
        vals.add(new BasicNameValuePair("srchtype", "title"));
        vals.add(new BasicNameValuePair("srchtxt", title));
        vals.add(new BasicNameValuePair("searchsubmit", "true"));
        vals.add(new BasicNameValuePair("page", String.valueOf(page)));
        // Results are fixed at 10 per page. module, version and searchsubmit=yes ride in the URL,
        // while searchsubmit=true is also sent in the list.
        vals.add(new BasicNameValuePair("tpp", "10"));
        sendWithList(handler, new TopicListParser(), siteUrl
                + "/api/dxlapp/index.php?module=search&version=4&is_app=1&searchsubmit=yes",
                vals);
    }

    /**
     * 我的收藏
     * 
     * @param page 分页
     * @param perpage 每页显示的数量
     */
    public void loadMyFavorites(BusinessHandler handler, int page, int perpage) {

        List<NameValuePair> vals = new ArrayList<NameValuePair>();
        vals.add(new BasicNameValuePair("version", "4"));
        vals.add(new BasicNameValuePair("module", "myfavorite"));
        vals.add(new BasicNameValuePair("page", page + ""));
        vals.add(new BasicNameValuePair("tpp", perpage + ""));

        sendWithList(handler, new MyFavoriteRequest(page == 1)
                , favoriteApiUrl, vals);
    }

    /**
     * 我的回帖
     * 
     * @param page 分页
     * @param perpage 每页显示的数量
     */
    public void loadMyReplies(BusinessHandler handler, int page, int perpage) {
        List<NameValuePair> vals = new ArrayList<NameValuePair>();
        // This call and loadSentReplies send version 6, where the other calls send 4.
        vals.add(new BasicNameValuePair("version", "6"));
        vals.add(new BasicNameValuePair("module", "myreply"));
        vals.add(new BasicNameValuePair("page", page + ""));
        vals.add(new BasicNameValuePair("tpp", perpage + ""));

        sendWithList(handler, new MyReplyRequest(page == 1)
                , replyApiUrl, vals);
    }

    /**
     * 发新帖
     * 
     * @param fid 版块ID
     * @param hash 验证链接是否有效的hash值
     */
    public void postNewThread(BusinessHandler handler, String subject,
            String message, String fid, String hash, List<String> imgs) {

        // fid goes into the query string along with fixed flags; subject, message and the other
        // form fields go in the list.
        String url = mobileApiUrl + "?version=4&module=newthread&fid=" + fid
                + "&topicsubmit=yes&mapifrom=wx&charset=utf-8&siteid=SITE_ID&siteuid=SITE_UID&login=yes";

        List<NameValuePair> vals = new ArrayList<NameValuePair>();
        vals.add(new BasicNameValuePair("formhash", hash));
        vals.add(new BasicNameValuePair("allowphoto", "0"));
        vals.add(new BasicNameValuePair("mobiletype", "2"));
        // Every new thread is sent with typeid 629, whatever fid is.
        vals.add(new BasicNameValuePair("typeid", "629"));
        vals.add(new BasicNameValuePair("allownoticeauthor", "1"));
        vals.add(new BasicNameValuePair("subject", subject));
        vals.add(new BasicNameValuePair("message", message));

        // imgs is iterated without a null check, so callers pass an empty list when there are no
        // images. Each id becomes attachnew[id][description], as in sendReply.
        for (String img : imgs) {
            vals.add(new BasicNameValuePair("attachnew[" + img
                    + "][description]", ""));
        }

        requestWithList(handler, null
                , url, vals);
    }

    public void loadSentReplies(BusinessHandler handler, int page, int perpage) {
        List<NameValuePair> vals = new ArrayList<NameValuePair>();
        vals.add(new BasicNameValuePair("version", "6"));
        vals.add(new BasicNameValuePair("module", "sentmyreply"));
        vals.add(new BasicNameValuePair("page", page + ""));
        vals.add(new BasicNameValuePair("tpp", perpage + ""));

        sendWithList(handler, new SentReplyRequest(page == 1)
                , replyApiUrl, vals);
    }

    /**
     * 删除我的收藏
     */
    public void deleteFavorite(BusinessHandler handler, String favid,
            String hash) {
        // The favourite id and formhash are concatenated into the query string. The body carries
        // only version, which the URL also has.
        String url = favoriteApiUrl + "?version=4&module=dofavorite&id=" + favid
                + "&deletesubmit=true&formhash=" + hash;

        List<NameValuePair> vals = new ArrayList<NameValuePair>();
         vals.add(new BasicNameValuePair("version", "4"));

         requestWithList(handler, null, url, vals);
    }

    /**
     * 热门搜索
     */
    public void loadSearchForm(BusinessHandler handler) {
        List<NameValuePair> vals = new ArrayList<NameValuePair>();
        vals.add(new BasicNameValuePair("module", "searchform"));
        vals.add(new BasicNameValuePair("version", "4"));

        // module and version are sent both in the URL query and in the list.
        sendWithList(handler, new SearchHotwordsParser()
                , dxlAppApiUrl + "?module=searchform&version=4",
                vals);

    }

    public void loadPrompt(BusinessHandler handler) {
        // No extra parameters and no parser; the query string alone selects the prompt module.
        sendWithList(handler, null, dxlAppApiUrl + "?module=prompt&version=4",
                new ArrayList<NameValuePair>());
    }

    public void loadFirstDisplay(BusinessHandler handler) {
        List<NameValuePair> vals = new ArrayList<NameValuePair>();
        vals.add(new BasicNameValuePair("module", "firstdisplay"));
        vals.add(new BasicNameValuePair("version", "4"));
        // mobileApiUrl + "" is the same string as mobileApiUrl.
        sendWithList(handler, new ForumHomeParser(), mobileApiUrl + "", vals);
    }

    public void loadIndex(BusinessHandler handler, int page) {
        // A new IndexRequest is built on each call, so its first-page flag belongs to this request
        // alone.
        IndexRequest requestContext = new IndexRequest();

        // Set before send, as the executor may parse the response before send returns.
        requestContext.setFirstPage(page == 1);
        send(handler, requestContext
                , mobileApiUrl,
                new BasicNameValuePair("module", "dxl_app_index"),
                new BasicNameValuePair("version", "4"),
                new BasicNameValuePair("page", page + ""),
                new BasicNameValuePair("displayweight", "desc"));
    }
    
    /**
     * Differs from loadPrompts only in from_idtype: post here, quote there.
     */
    public void loadPostPrompts(BusinessHandler handler) {
        List<NameValuePair> vals = new ArrayList<NameValuePair>();
        vals.add(new BasicNameValuePair("module", "doprompt"));
        vals.add(new BasicNameValuePair("from_idtype", "post"));
        vals.add(new BasicNameValuePair("version", "4"));
        sendWithList(handler, null, dxlAppApiUrl, vals);
    }

    public void loadPrompts(BusinessHandler handler) {
        List<NameValuePair> vals = new ArrayList<NameValuePair>();
        vals.add(new BasicNameValuePair("module", "doprompt"));
        vals.add(new BasicNameValuePair("from_idtype", "quote"));
        vals.add(new BasicNameValuePair("version", "4"));
        sendWithList(handler, null, dxlAppApiUrl, vals);
    }

}
