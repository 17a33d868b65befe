/*
 * Receives forum web view callbacks for a thread detail screen and turns each into work on the
 * activity. Most of them move to the UI thread by wrapping the call in a runnable built with this
 * listener. One opens the image viewer, and one calls back into the page's JavaScript.
 */
package unnamed;

import android.content.Intent;

import com.torvara.android.view.common.SimpleImageActivity;
import com.torvara.android.view.social.ThreadDetailActivity;
import com.torvara.android.widget.webview.DxlWebViewForum;

import java.util.ArrayList;

public class ThreadDetailJsCallback implements DxlWebViewForum.ForumListener {
  /**
   * Time of the last accepted big-image click. It starts at 0, so the first click always passes.
   */
  public long lastClickTime;
  public final ThreadDetailActivity activity;

  public ThreadDetailJsCallback(ThreadDetailActivity activity) {
    this.activity = activity;
    lastClickTime = 0L;
  }

  @Override
  public void onPostInfo() {
    // Calls appCallback.readInfo in the page with the activity's sourceTag. It then schedules
    // ThreadDetailCancelTask 200 ms later on the activity's handler.
    ThreadDetailActivity.getWebView(activity).callJavascript("javascript:appCallback.readInfo(" + activity.sourceTag + ")");
    ThreadDetailActivity.getHandler(activity).postDelayed(new ThreadDetailCancelTask(this), 200L);
  }

  @Override
  public void onPagination() {
    activity.runOnUiThread(new ThreadRefreshRunnable(this));
  }

  @Override
  public void onRecommend() {
    activity.runOnUiThread(new RecommendRunnable(this));
  }

  @Override
  public void onReply(String replySource, String replyId, String replyUserName, String replyFloor, String user, String threadId) {
    activity.runOnUiThread(new ImageClickRunnable(this, user, replyId, replyFloor, replyUserName));
  }

  @Override
  public void onBigImage(int pos, ArrayList<String> imageList) {
    // Clicks within 1000 ms of the last accepted one are dropped. Example: after a click accepted
    // at 0, a click at 600 is ignored and one at 1200 opens the viewer.
    long curClickTime = System.currentTimeMillis();
    if ((curClickTime - this.lastClickTime) < 1000L) {
      return;
    }
    this.lastClickTime = (System.currentTimeMillis());
    Intent intent = new Intent(activity.getApplicationContext(), SimpleImageActivity.class);
    // The viewer gets the URL list after it passes through
    // ThreadDetailActivity.invokeStripQueries, plus the tapped position as startIndex.
    intent.putStringArrayListExtra("urls", ThreadDetailActivity.invokeStripQueries(activity, imageList));
    intent.putExtra("startIndex", pos);
    activity.jumpActivity(intent);
  }

  @Override
  public void onPostReview(String bizId) {
    activity.runOnUiThread(new PostReviewRunnable(this, bizId));
  }
}
