/*
 * Click listener on the story list screen that opens the new story screen, always passing type 0
 * in the intent.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.torvara.android.view.story.MyStoryListActivity;
import com.torvara.android.view.story.NewStoryActivity;

public class MyStoryAddClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner, NewStoryActivity.class);
        // The type extra is an int, so the receiver must read it with getIntExtra to get the 0.
        intent.putExtra("type", 0);
        owner.jumpActivity(intent);
    }

    public MyStoryAddClickListener(
            MyStoryListActivity myStoryListActivity) {
        owner = myStoryListActivity;
    }

    public final MyStoryListActivity owner;
}
