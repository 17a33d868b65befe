/*
 * Steps through photo uploads on the story post screen, one per progress-complete event, counting
 * currentIndex down.
 */
package unnamed;

import android.os.Handler;

import com.torvara.android.view.story.StoryPostActivity;
import com.torvara.android.widget.DxlProgressBar;

public class StoryPostProgressListener implements DxlProgressBar.OnProgressCompleteListener
{
    public final StoryPostActivity activity;

    public StoryPostProgressListener( StoryPostActivity activity  )
    {
        this.activity = activity;
    }

    @Override
    public void onProgressComplete()
    {
        // 1. 索引为-1时延迟执行结束任务，否则处理下一张。
        if( activity.currentIndex == -1 )
        {
            // Once the index is -1, StoryPostDismissTask runs after a 500 ms delay on this
            // thread's Handler.
            new Handler().postDelayed( new StoryPostDismissTask( this ), 500 );
        }
        else
        {
            // Decrements before uploading the next photo, so uploads go from the highest index
            // downward until a completion sees -1.
            activity.currentIndex--;
            activity.uploadNextPhoto();
        }
    }
}
