/*
 * Click listener for the thread detail back button that finishes ThreadDetailActivity through its
 * finishActivity method, whichever view was tapped.
 */
package unnamed;

import android.view.View;

import com.torvara.android.view.social.ThreadDetailActivity;

/**
 * 帖子详情返回按钮监听器
 */
public class ThreadDetailBackListener implements View.OnClickListener {

    public final ThreadDetailActivity activity;

    public ThreadDetailBackListener(ThreadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishActivity();
    }
}
