/*
 * Click handler for one row of a stick-topic adapter. It opens the thread detail screen for the
 * topic at the position fixed at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.model.social.TopicPlate;
import com.torvara.android.view.social.ThreadDetailActivity;

public class ThreadPlateClickListener
    implements android.view.View.OnClickListener
{
    public ThreadPlateClickListener(StickTopicFragment.StickTopicAdapter sticktopicadapter, int i)
    {
        owner = sticktopicadapter;
        position = i;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(owner.fragment.getActivity(), ThreadDetailActivity.class);
        TopicPlate topicplate = StickTopicFragment.StickTopicAdapter.getTopics(owner).get(position);
        // The topic's id goes in the "tid" extra, and the fragment's jumpActivity starts the
        // screen.
        intent.putExtra("tid", topicplate.getTid());
        owner.fragment.jumpActivity(intent);
    }

    public final StickTopicFragment.StickTopicAdapter owner;
    public final int position;
}
