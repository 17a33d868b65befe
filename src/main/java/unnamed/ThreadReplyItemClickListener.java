/*
 * Opens the thread a reply belongs to when a row in the reply list is tapped. The thread's tid and
 * fid go in as intent extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.social.Reply;
import com.torvara.android.view.social.ThreadDetailActivity;

/**
 * 我的回复列表-回复项点击监听器。
 */
public class ThreadReplyItemClickListener implements AdapterView.OnItemClickListener {

    public final MyReplyListFragment fragment;

    public ThreadReplyItemClickListener(MyReplyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Navigation happens only when there is no tab listener, or when the tab listener reports
        // that it cannot load more. Otherwise the tap is ignored.
        if (MyReplyListFragment.getTabListener(fragment) == null
                || !MyReplyListFragment.getTabListener(fragment).canLoadMore()) {
            Intent intent = new Intent(
                    fragment.getActivity(), ThreadDetailActivity.class);
            // The list position indexes the fragment's reply list directly, so the adapter rows
            // must line up with that list.
            intent.putExtra("tid", ((Reply) MyReplyListFragment.getReplies(fragment).get(position)).getTid());
            intent.putExtra("fid", ((Reply) MyReplyListFragment.getReplies(fragment).get(position)).getFid());
            fragment.jumpActivity(intent);
        }
    }
}
