/*
 * Item click listener for a topic list whose first rows are headers; taps on data rows are mapped
 * back into the fragment's topicList.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.social.TopicPlate;
import com.torvara.android.view.social.ThreadDetailActivity;

/**
 * 话题列表点击，进入帖子详情
 */
public class TopicItemClickListener implements AdapterView.OnItemClickListener {

	public final TopicPlateFragment topicFragment;
	
	public TopicItemClickListener(TopicPlateFragment fragment) {
		topicFragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Header rows are ignored, and a data position is shifted by headerCount. For example,
		// with 2 headers, positions 0 and 1 do nothing and position 5 opens topicList item 3 with
		// its tid.
		if(position >= topicFragment.headerCount) {
			Intent intent = new Intent(topicFragment.getActivity(), ThreadDetailActivity.class);
	        intent.putExtra("tid", topicFragment.topicList.get(position - topicFragment.headerCount).getTid());
	        topicFragment.jumpActivity(intent);
		}
	}

}
