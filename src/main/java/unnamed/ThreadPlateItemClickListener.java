/*
 * Item-click handler for the search fragment's hot topic list. It opens the thread detail screen
 * for the topic at the clicked position.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.social.TopicPlate;
import com.torvara.android.view.social.ThreadDetailActivity;

public class ThreadPlateItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{
    public ThreadPlateItemClickListener(SearchIndexFragment searchindexfragment)
    {
        owner = searchindexfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
    {
        Intent intent = new Intent(owner.getActivity(), ThreadDetailActivity.class);
        // The clicked position indexes the hot topics list directly and the entry is cast to
        // TopicPlate. The topic id travels in the "tid" extra.
        TopicPlate topicplate = (TopicPlate)SearchIndexFragment.getHotTopics(owner).get(i);
        intent.putExtra("tid", topicplate.getTid());
        SearchIndexFragment searchindexfragment = owner;
        searchindexfragment.jumpActivity(intent);
    }

    public final SearchIndexFragment owner;
}
