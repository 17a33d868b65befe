/*
 * Opens ThreadDetailActivity for the tapped row of the fragment's list, passing the row's tid and
 * fid. When the fragment's type is 1, the row is read from its reply list as a Reply; otherwise it
 * is read from its topic list as a TopicPlate.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.social.Reply;
import com.torvara.android.model.social.TopicPlate;
import com.torvara.android.view.social.ThreadDetailActivity;

public class ReplyItemClickListener implements AdapterView.OnItemClickListener {

    public final MyThreadListFragment owner;

    public ReplyItemClickListener(MyThreadListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {

        Intent intent = new Intent(owner.getActivity(), ThreadDetailActivity.class);
        // The index goes straight into the chosen list, so that list must match the rows the
        // adapter shows.
        if (MyThreadListFragment.getType(owner) == 1) {
            intent.putExtra("tid", ((Reply) MyThreadListFragment.getReplies(owner).get(index)).getTid());
            intent.putExtra("fid", ((Reply) MyThreadListFragment.getReplies(owner).get(index)).getFid());
        }
        else {
            intent.putExtra("tid", ((TopicPlate) MyThreadListFragment.getTopics(owner).get(index)).getTid());
            intent.putExtra("fid", ((TopicPlate) MyThreadListFragment.getTopics(owner).get(index)).getFid());
        }
        owner.jumpActivity(intent);
    }

}
