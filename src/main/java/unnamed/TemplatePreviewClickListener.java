/*
 * Click handler for one template in the invitation card grid. It logs an analytics event numbered
 * from the 1-based template index. With a network connection it opens PreviewWebViewActivity with
 * the template model, preview URL, a stat model and title-bar extras; without one it shows a
 * toast. The view's context is cast to BaseActivity, so the view must sit in a BaseActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.invitations.newcard.CardTemplateModel;
import com.torvara.android.BaseActivity;
import com.torvara.android.model.more.StatModel;
import com.torvara.android.view.invitations.InvitationCardListActivityV2;
import com.torvara.android.view.invitations.PreviewWebViewActivity;

public class TemplatePreviewClickListener implements View.OnClickListener {
    public final InvitationCardListActivityV2.CardGridAdapter adapter;
    public final int index;
    public final CardTemplateModel model;

    public TemplatePreviewClickListener(InvitationCardListActivityV2.CardGridAdapter adapter, int index, CardTemplateModel model) {
        this.adapter = adapter;
        this.index = index;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // E.g. index 0 logs event B_XiTie_MoBan1 labelled 模版1.
        AnalyticsHelper.logEvent(v.getContext(),
                "喜帖模版",
                "B_XiTie_MoBan" + (index + 1),
                "模版" + (index + 1));

        if (!DatabaseUtil.isNetworkConnected()) {
            ((BaseActivity) v.getContext()).showToast("无网络，请打开你的网络连接！");
        } else {
            Intent intent = new Intent(v.getContext(),
                    PreviewWebViewActivity.class);
            intent.putExtra("param_from", "0");
            intent.putExtra("param_template_model", model);
            intent.putExtra("statModel",
                    new StatModel(TrackingPage.P_XiTie_MoBan_Preview));
            intent.putExtra("url", model.getPreviewUrl());
            intent.putExtra("hiddenTitleView", false);
            intent.putExtra("title", "喜帖预览");
            intent.putExtra("right", "开始创建");
            ((BaseActivity) v.getContext()).jumpActivity(intent);
        }
    }
}
