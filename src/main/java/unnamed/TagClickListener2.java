/*
 * Click handler for a style tag on the list screen. It logs an analytics event for the tag, then
 * opens the tag's URL through DeepLinkRouter, passing the activity as both of the first two
 * arguments.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.torvara.android.model.TagModel;
import com.torvara.android.view.weddingCelebration.WeddingCelebrationMainActivity;

public class TagClickListener2 implements View.OnClickListener {

    public final TagModel tagModel;
    public final WeddingCelebrationMainActivity activity;

    public TagClickListener2(WeddingCelebrationMainActivity activity, TagModel tagModel) {
        this.activity = activity;
        this.tagModel = tagModel;
    }

    @Override
    public void onClick(View view) {
        // Only six fixed tag names are tracked, each with its own event id and label. A tag with
        // any other name logs nothing but still navigates below.
        if ("户外".equals(tagModel.getName())) {
            AnalyticsHelper.logEventWithScore(activity, "婚庆列表页", "B_HunQing_List_StyleHW", "婚庆列表页_风格_户外", null);
        } else if ("草坪".equals(tagModel.getName())) {
            AnalyticsHelper.logEventWithScore(activity, "婚庆列表页", "B_HunQing_List_StyleCP", "婚庆列表页_风格_草坪", null);
        } else if ("海洋".equals(tagModel.getName())) {
            AnalyticsHelper.logEventWithScore(activity, "婚庆列表页", "B_HunQing_List_StyleHY", "婚庆列表页_风格_海洋", null);
        } else if ("清新".equals(tagModel.getName())) {
            AnalyticsHelper.logEventWithScore(activity, "婚庆列表页", "B_HunQing_List_StyleQX", "婚庆列表页_风格_清新", null);
        } else if ("更多推荐".equals(tagModel.getName())) {
            AnalyticsHelper.logEventWithScore(activity, "婚庆列表页", "B_HunQing_List_StyleGDTJ", "婚庆列表页_风格_更多推荐", null);
        } else if ("森系".equals(tagModel.getName())) {
            AnalyticsHelper.logEventWithScore(activity, "婚庆列表页", "B_HunQing_List_StyleSX", "婚庆列表页_风格_森系", null);
        }

        // Navigation runs after logging for every tag, so any matched event is recorded before the
        // next screen opens.
        DeepLinkRouter.openUri(activity, activity, Uri.parse(tagModel.getUrl()));
    }

}
