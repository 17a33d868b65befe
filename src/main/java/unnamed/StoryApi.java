/*
 * Story endpoints. Each method packs its arguments into form name-value pairs and passes them,
 * with the BusinessHandler and a parser or callback, to an ApiClient send or request helper. Some
 * methods take the user id as an argument and others read it from UserSession. Paged lists send
 * offset and limit and pass their parser a flag that is true only when the index is 0.
 */
package unnamed;

import android.text.TextUtils;

import com.torvara.android.model.story.Story;
import com.torvara.library.controller.BusinessHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StoryApi extends ApiClient {

    public StoryApi(ApiClient.RequestConfig config) {
        super(config);
    }

    public void publishStory(BusinessHandler qOKHandler, String strUserId, Story sStory) {

        List<NameValuePair> params = new ArrayList();
        params.add(new BasicNameValuePair("user_id", strUserId));
        // article_id is added only when the story has a non-empty id; otherwise the request goes
        // out without it.
        if (!TextUtils.isEmpty(sStory.getStoryId())) {
            params.add(new BasicNameValuePair("article_id", sStory.getStoryId()));
        }
        params.add(new BasicNameValuePair("cover_path", sStory.getCoverUrlForUpload()));
        // StoryDraftUtils.buildPhotoJson turns the photos into one JSON string, which is sent
        // under items.
        params.add(new BasicNameValuePair("items", StoryDraftUtils.buildPhotoJson(sStory.getStoryPhotos())));
        String url = "/app/story/articlesave";
        String strTitle = sStory.getSubject();
        // An empty subject falls back to the value stored under name in DatabaseManager, with a
        // fixed suffix appended.
        if (TextUtils.isEmpty(strTitle)) {
            strTitle = DatabaseManager.getInstance().getValue("name") + "的结婚故事";
        }
        params.add(new BasicNameValuePair("title", strTitle));
        // No parser is passed here, unlike postComment, which passes a CodeMsgParser.
        requestWithList(qOKHandler, null, url, params);
    }

    /**
     * The user id comes from UserSession, not from an argument; articleId is the article id and
     * content the comment text.
     */
    public void postComment(BusinessHandler businessHandler, String articleId, String content) {
        requestWithPairs(businessHandler, new CodeMsgParser()
                , "/app/story/commentsave", new BasicNameValuePair("article_id", articleId)
                , new BasicNameValuePair("user_id", UserSession.getUserId())
                , new BasicNameValuePair("content", content));
    }

    public void getStoryDetail(BusinessHandler businessHandler, String userId, String articleId) {
        List<NameValuePair> arrayList = new ArrayList<NameValuePair>();
        arrayList.add(new BasicNameValuePair("user_id", userId));
        arrayList.add(new BasicNameValuePair("article_id", articleId));
        sendWithList(businessHandler, new StoryDetailCallback(), "/app/story/detail", arrayList);
    }

    /**
     * No RequestConfig is given, so this relies on ApiClient's no-argument constructor.
     */
    public StoryApi() {}

    public void getCommentList(BusinessHandler businessHandler, String articleId, int forIndex, int forSize) {
        List<NameValuePair> arrayList = new ArrayList<NameValuePair>();
        arrayList.add(new BasicNameValuePair("article_id", articleId));
        // Numbers are sent as decimal strings: forIndex 0 with forSize 20 sends offset=0, limit=20
        // and a true flag, while forIndex 20 sends offset=20 and false.
        arrayList.add(new BasicNameValuePair("offset", forIndex + ""));
        arrayList.add(new BasicNameValuePair("limit", forSize + ""));
        sendWithList(businessHandler, new CommentListCallback(forIndex == 0), "/app/story/commentlist", arrayList);
    }

    public void getStoryList(BusinessHandler businessHandler, int forIndex, int forSize) {
        List<NameValuePair> arrayList = new ArrayList<>();
        arrayList.add(new BasicNameValuePair("offset", forIndex + ""));
        arrayList.add(new BasicNameValuePair("limit", forSize + ""));
        sendWithList(businessHandler, new StoryListCallback(forIndex == 0), "/app/story/articlelist", arrayList);
    }

    public void getMyStoryList(BusinessHandler businessHandler, String userId
            , int forIndex, int forSize) {
        List<NameValuePair> arrayList = new ArrayList<NameValuePair>();
        arrayList.add(new BasicNameValuePair("user_id", userId));
        // Unlike getStoryList, this list is filtered by user_id and a fixed status of 1, and it is
        // parsed by StoryListParser rather than a callback.
        arrayList.add(new BasicNameValuePair("status", "1"));
        arrayList.add(new BasicNameValuePair("offset", forIndex + ""));
        arrayList.add(new BasicNameValuePair("limit", forSize + ""));
        sendWithList(businessHandler, new StoryListParser(forIndex == 0)
                , "/app/story/mystoryList", arrayList);
    }

    public void uploadImage(BusinessHandler businessHandler, File file
            , UploadProgressListener uploadProgressListener) {
        // The file goes as a single multipart part named file and reports upload progress to the
        // listener; the form list is empty but not null.
        MultipartFilePart multipartFilePart = new MultipartFilePart();
        multipartFilePart.setFile(file);
        multipartFilePart.setName("file");
        multipartFilePart.setProgressListener(uploadProgressListener);
        List<MultipartFilePart> partsList = new ArrayList<MultipartFilePart>();
        partsList.add(multipartFilePart);
        sendWithListAndFiles(businessHandler, null
                , "/app/story/upload", new ArrayList<NameValuePair>(), partsList);
    }

    public void deleteStory(BusinessHandler businessHandler, String userId, String storyId) {
        List<NameValuePair> arrayList = new ArrayList<>();
        arrayList.add(new BasicNameValuePair("user_id", userId));
        arrayList.add(new BasicNameValuePair("article_id", storyId));
        requestWithList(businessHandler, null, "/app/story/articledel", arrayList);
    }

    /**
     * The del flag is inverted: favorite true sends del=0 (add favourite) and favorite false sends
     * del=1 (remove it).
     */
    public void setStoryFavorite(BusinessHandler businessHandler, String articleId, boolean favorite) {
        requestWithPairs(businessHandler, new CodeMsgParser(), "/app/story/articlefav"
                , new BasicNameValuePair("article_id", articleId)
                , new BasicNameValuePair("user_id", UserSession.getUserId())
                , new BasicNameValuePair("del", String.valueOf(favorite ? 0 : 1)));
    }

    public void likeStory(BusinessHandler businessHandler, String articleId) {
        // Unlike setStoryFavorite, there is no parameter for taking a like back.
        requestWithPairs(businessHandler, new CodeMsgParser(), "/app/story/articlelike"
                , new BasicNameValuePair("article_id", articleId)
                , new BasicNameValuePair("user_id", UserSession.getUserId()));
    }
}
