/*
 * Click handler for the back-to-top button on the wedding-photography business detail screen. It
 * logs an analytics event and schedules a HideViewTask for 200 ms later. It then hides the button
 * and moves the content list to its first row.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import com.torvara.android.view.wedding.WeddingBizDetailActivity;

public class BackToTopClickListener implements View.OnClickListener {

    public final WeddingBizDetailActivity activity;

    public BackToTopClickListener(WeddingBizDetailActivity weddingbizdetailactivity) {

        this.activity = weddingbizdetailactivity;
    }

    @Override
    public void onClick(View view) {

        AnalyticsHelper.logEvent(activity, "婚纱摄影商家底板页", "B_HunSha_DetailSJ_Back", "返回顶部");
        (new Handler()).postDelayed(new HideViewTask(this), 200L);
        // The button keeps its space in the layout.
        WeddingBizDetailActivity.getBackTopView(this.activity).setVisibility(View.INVISIBLE);
        // setSelection(0) jumps straight to the first row with no smooth scroll.
        WeddingBizDetailActivity.getContentList(this.activity).setSelection(0);
    }

}
