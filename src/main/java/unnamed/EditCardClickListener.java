/*
 * Click handler for the edit icon on an invitation card page. It logs an event and opens the page
 * editor with the whole card list and the index of the current page.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.invitations.RenderPageEditActivity;

public class EditCardClickListener implements View.OnClickListener {

    public final CardPageFragment fragment;

    public EditCardClickListener(CardPageFragment cardpagefragment) {
        this.fragment = cardpagefragment;
    }

    @Override
    public void onClick(View view) {
        AnalyticsHelper.logEvent(fragment.activity, "编辑喜帖", "B_BianJiXiTie_BianJiIcon", "编辑Icon");
        Intent intent = new Intent(fragment.activity, RenderPageEditActivity.class);
        intent.putExtra("param_cardlist_model", fragment.cardList);
        intent.putExtra(RenderPageEditActivity.PAGE_INDEX_KEY, fragment.position);
        // Only the first page sends the open flag, with value 1; the other pages send no flag.
        if (fragment.position == 0)
            intent.putExtra(RenderPageEditActivity.OPEN_FLAG_KEY, 1);
        fragment.jumpActivity(intent);
    }
}
