/*
 * Opens the thread detail screen for the tapped row, passing that topic's tid, subject and fid
 * from the holder's topicPlates list.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.torvara.android.model.social.TopicPlate;
import com.torvara.android.view.social.ThreadDetailActivity;

public class ThreadPlateItemClickListener2 implements AdapterView.OnItemClickListener
{
    private final FinishableActivity fragment;

    public ThreadPlateItemClickListener2( FinishableActivity fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick( AdapterView<?> adapterView, View view, int position, long row )
    {
        // 1. 跳转帖子详情界面。
        Intent intent = new Intent(fragment.getActivity(), ThreadDetailActivity.class);
        // 2. 附带参数tid。
        intent.putExtra("tid", fragment.topicPlates.get(position).getTid());
        // 3. 附带参数subject，标题。
        intent.putExtra("subject", fragment.topicPlates.get(position).getSubject());
        // position indexes topicPlates directly, so list rows must line up one-to-one with that
        // list; a header row would shift every index.
        intent.putExtra("fid", fragment.topicPlates.get(position).getFid());
        // 4. 跳转。
        fragment.jumpActivity(intent);
    }
}
