/*
 * Opens the preview screen for the fragment's template card and logs the tap with a 1-based
 * template number. The preview receives the template model, its preview URL, a tracking page and a
 * visible title bar whose right button reads "开始创建".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.invitations.PreviewWebViewActivity;

/**
 * A tap on a template card (or its preview button) opens the template preview, from which the
 * user can start a card with it.
 */
public class CardClickListener implements View.OnClickListener {
    public final CardTemplateFragment fragment;

    public CardClickListener(CardTemplateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Without a template or an activity there is nothing to build the intent from, so the tap
        // does nothing.
        if (fragment.template == null || fragment.activity == null) {
            return;
        }
        // The position is 0-based, so the first template logs "B_XiTie_MoBan1" and "模版1".
        AnalyticsHelper.logEvent(fragment.activity, "喜帖模版", "B_XiTie_MoBan" + (fragment.position + 1), "模版" + (fragment.position + 1));
        Intent intent = new Intent(fragment.activity, PreviewWebViewActivity.class);
        intent.putExtra("param_from", "0");
        intent.putExtra("param_template_model", fragment.template);
        intent.putExtra("statModel", new StatModel(TrackingPage.P_XiTie_MoBan_Preview));
        intent.putExtra("url", fragment.template.getPreviewUrl());
        intent.putExtra("hiddenTitleView", false);
        intent.putExtra("title", "喜帖预览");
        intent.putExtra("right", "开始创建");
        fragment.jumpActivity(intent);
    }
}
