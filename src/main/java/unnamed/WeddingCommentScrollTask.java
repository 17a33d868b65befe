package unnamed;

import android.os.Build;

import com.torvara.android.view.wedding.WeddingCommentActivity;

/**
 * CommentFocusListener related.<br/>
 * Scrolls the content layout into view.
 */
public class WeddingCommentScrollTask implements Runnable {

  public final CommentFocusListener owner;

  public WeddingCommentScrollTask(CommentFocusListener commentFocusListener) {
    owner = commentFocusListener;
  }

  @Override
  public void run() {
    // The scroll view is moved so the content layout's top Y is at the top of the screen.
    WeddingCommentActivity.getScrollView(owner.activity).
    scrollTo(0, (int)WeddingCommentActivity.getContentLayout(owner.activity).getY());
    // The layout listener is only added on API 18 and later, once however often the field takes
    // focus; on older versions it is never registered.
    if(DisplayUtils.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        WeddingCommentActivity.getMainLayout(owner.activity).
          getViewTreeObserver().removeOnGlobalLayoutListener(owner.activity.layoutListener);
        WeddingCommentActivity.getMainLayout(owner.activity).
          getViewTreeObserver().addOnGlobalLayoutListener(owner.activity.layoutListener);
    }
  }
  
}
