/*
 * Opens the forum plate at a fixed list position. On click it logs an analytics event and builds a
 * topic plate fragment whose arguments are the plate's id, name and position. It then hands the
 * fragment to the container activity through a static field and starts that activity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.torvara.android.model.social.ForumPlate;
import com.torvara.android.view.FragmentContainerActivity;

public class ForumPlateClickListener implements View.OnClickListener {
    public final SnsHomeFragment homeFragment;
    public final int position;

    public ForumPlateClickListener(SnsHomeFragment snsHomeFragment, int i) {
        this.homeFragment = snsHomeFragment;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // The event strings are fixed: the category is 新人说, the action is XinRenShuo_item1, and
        // the label names the 结婚干货区 section. The same event is logged whatever position was
        // clicked.
        AnalyticsHelper.logEvent(this.homeFragment.getActivity(), "新人说", "XinRenShuo_item1", "新人说_分类(结婚干货区)");
        TopicPlateFragment topicPlateFragment = new TopicPlateFragment();
        // Looked up when the click happens, so forumPlates is read as it stands at that moment,
        // not when the listener was built.
        ForumPlate forumPlate = this.homeFragment.forumPlates.get(this.position);
        Bundle bundle = new Bundle();
        bundle.putString("fid", forumPlate.getFid());
        bundle.putString("forum_name", forumPlate.getName());
        bundle.putInt("index", this.position);
        topicPlateFragment.setArguments(bundle);
        topicPlateFragment.setForumName(forumPlate.getName());
        // Set before the intent is sent. The intent itself carries no extras, so the fragment
        // reaches the container only through this static field.
        FragmentContainerActivity.pendingFragment = topicPlateFragment;
        Intent intent = new Intent(this.homeFragment.getActivity(), FragmentContainerActivity.class);
        // An instance already on top is reused.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.homeFragment.jumpActivity(intent);
    }
}
