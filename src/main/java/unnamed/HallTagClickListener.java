package unnamed;

import android.view.View;
import android.widget.TextView;

import com.torvara.android.view.wedding.WeddingCommentActivity;

/**
 * A hall name tag on the comment screen: selects it (single choice; tapping it again clears it).
 */
public class HallTagClickListener implements View.OnClickListener {
    public final WeddingCommentActivity activity;
    public final TextView tagView;

    public HallTagClickListener(WeddingCommentActivity activity, TextView tagView) {
        this.activity = activity;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View v) {
        WeddingCommentActivity.invokeSelectHallTag(activity, tagView);
    }
}
