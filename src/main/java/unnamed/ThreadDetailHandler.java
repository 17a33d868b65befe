/*
 * Handles replies for the forum thread detail screen. Each reply's raw text is stored as the
 * activity's sourceTag and checked for a thread id, and type then picks the path. Type 0 fills in
 * the thread's fields and loads the HTML page, 1 passes more replies to the page's reply callback,
 * and 2 passes a page of posts to appCallback.pagination. Every success ends by selecting the
 * current page in the page adapter.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;

import com.torvara.android.view.social.ThreadDetailActivity;
import com.torvara.library.controller.BusinessHandler;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 帖子详情的抓取、解析与显示
 * 相关处理器
 *
 */
public class ThreadDetailHandler extends BusinessHandler {
    public final ThreadDetailActivity activity;
    public final int type;

    public ThreadDetailHandler(
            ThreadDetailActivity threadDetailActivity,
            RequestCallback3 callback, int loadMoreReply) {
        super(callback);
        this.activity = threadDetailActivity;
        this.type = loadMoreReply;
    }

    @Override
    public void onSuccess(Object object) {
        // The refresh spinner stops before any parsing, so it ends even when the reply is
        // rejected.
        ThreadDetailActivity.getSwipeRefresh(activity).setRefreshing(false);
        ThreadDetailActivity.setSourceTag(activity, String.valueOf(object));

        // 检验请求的数据有效性
        try {
            // Parse failures here are only printed, and handling goes on to the switch below.
            JSONObject jsonObj = new JSONObject(activity.sourceTag);
            JSONObject variables = jsonObj
                    .optJSONObject("Variables");
            JSONObject thread = variables == null ? null : variables
                    .optJSONObject("thread");
            String threadId = thread == null ? "" : thread.optString("tid");
            // A missing thread id closes the screen, including when "Variables" or "thread" is
            // absent.
            if (TextUtils.isEmpty(threadId)) {
                activity.showToast("请求异常");
                activity.finishActivity();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (type) {
            case 0:
                try {
                    JSONObject jsonObj = new JSONObject(activity.sourceTag);
                    JSONObject variables = jsonObj
                            .optJSONObject("Variables");
                    JSONArray postlist = variables
                            .optJSONArray("postlist");
                    // An is_favorite of "1" passes true to setLoading; any other value, or none,
                    // passes false.
                    ThreadDetailActivity.setLoading(activity, "1".equals(variables
                            .optString("is_favorite")));
                    ThreadDetailActivity.setForumId(activity, variables.optString("fid"));
                    JSONObject thread = variables
                            .optJSONObject("thread");
                    ThreadDetailActivity.setSubject(activity, thread.optString("subject"));
                    // 记录作者ID
                    ThreadDetailActivity.setAuthorId(activity, thread
                            .optString("authorid"));

                    // 提取帖子中的第一张图片
                    ThreadDetailActivity.setFilterKeyword(activity, thread.optString("firstImage"));
                    if (!"".equals(ThreadDetailActivity.getFilterKeyword(activity))) {
                        // Html.fromHtml with toString strips markup and decodes entities, so
                        // "a.jpg?x=1&amp;y=2" becomes "a.jpg?x=1&y=2" before loading.
                        String image = Html.fromHtml(
                                ThreadDetailActivity.getFilterKeyword(activity)).toString();
                        ImageLoader.getInstance().loadImage(image, new FirstImageLoadingListener(this));
                    }
                    // 记录首楼的pid
                    JSONObject lastPost = postlist
                            .optJSONObject(0);
                    // Post 0 of postlist is the first floor, and its pid becomes the last reply
                    // id.
                    ThreadDetailActivity.setLastReplyId(activity, lastPost.optString("pid"));

                    // 设置帖子回复总数、总页数
                    ThreadDetailActivity.invokeBuildPageNumbers(activity, thread.optString("replies"), variables.optString("ppp"));
                } catch (Exception e) {
                    // Failures are only printed; the HTML page below is still loaded.
                    e.printStackTrace();
                }

                // 加载Html页面
                activity.loadHtmlPage();
                break;
            // The raw reply text goes straight into the script call, so it must be a valid
            // JavaScript argument such as a JSON object; a reply {"a":1} calls name({"a":1}).
            case 1:
                // 加载更多回复成功，发给JS处理
                ThreadDetailActivity.getWebView(activity).
                        callJavascript("javascript:" + ThreadDetailActivity.getReplyCallbackName(activity)
                                + "(" + activity.sourceTag + ")");
                break;
            case 2:
                // 点击页码，加载成功，发给JS处理
                ThreadDetailActivity.getWebView(activity).
                        callJavascript(
                                "javascript:appCallback.pagination("
                                        + activity.sourceTag + ")");
                break;
        }

        // Page index 3 selects adapter option 2. This runs for every type, including values other
        // than 0, 1 and 2.
        ThreadDetailActivity.getPageAdapter(activity).setSelectedOption(ThreadDetailActivity.getPageIndex(activity) - 1);
    }

    @Override
    public void onFailure(ResultCode error) {
        // On failure the spinner stops and the loading layout shows its load-failed view.
        ThreadDetailActivity.getSwipeRefresh(activity).setRefreshing(false);
        ThreadDetailActivity.getLoadingLayout(activity).showErrorLoadFail();
    }

}
