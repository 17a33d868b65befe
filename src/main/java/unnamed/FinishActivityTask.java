/*
 * Runnable that finishes the held activity and then replaces its closing transition with the
 * bottom slide animations.
 */
package unnamed;

import com.torvara.android.hoteldaquan.R;

/**
 * 关闭Activity
 * */
public class FinishActivityTask implements Runnable {
    /**
     * 持有外部类引用
     * */
    public final ActivityHolder activityHolder;

    public FinishActivityTask(ActivityHolder ac) {
        activityHolder = ac;
    }

    @Override
    public void run() {
        activityHolder.activity.finishActivity();
        // This call comes right after the finish call so that the slide animations take the place
        // of the default close transition.
        ActionController.getActivity(activityHolder.activity).overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom);
    }
}
