package com.torvara.android.view.story;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.torvara.android.host.AppHost;
import com.torvara.android.host.HostApplication;
import com.torvara.android.hoteldaquan.R;
import com.torvara.android.view.HomeTabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import unnamed.SnsTabFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Couples' stories, from the home screen's 新人说 tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoryJobsTest {

    /** The 新人说 tab shows the forum and story pages; the story page lists the served stories. */
    static SnsTabFragment storyTab(HomeTabsActivity home) {
        home.findViewById(R.id.homebtn_tab_guwen).performClick();
        AppHost.run(300);
        SnsTabFragment sns = home.newcomerFragment;
        assertTrue("the 新人说 tab is shown", sns.isVisible());
        sns.tabViews.get(1).performClick();
        return sns;
    }

    @Test
    public void theNewcomerTabListsStoriesAndOpensOne() throws Exception {
        HomeTabsActivity home = (HomeTabsActivity) AppHost.home();
        storyTab(home);
        assertTrue("stories: " + AppHost.texts(home),
                AppHost.waitForTexts(home, "社区话题", "结婚故事", "一场只有十个人的婚礼", "2026.11.05"));
        AppHost.savePng(home, new File("target/screens/story-list.png"));
        final AdapterView<?> list = (AdapterView<?>) home.findViewById(R.id.storyListView);
        final ListAdapter adapter = (ListAdapter) list.getAdapter();
        // The three reviewed stories of the seed, the one under review left out.
        assertEquals(3, ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter().getCount());
        // Row 0 is the banner header; the newest story first.
        list.performItemClick(adapter.getView(1, null, list), 1, adapter.getItemId(1));
        Activity detail = AppHost.next(home, 3000);
        assertTrue(detail instanceof StoryDetailActivity);
        assertTrue("detail: " + AppHost.texts(detail), AppHost.waitForTexts(detail, "一场只有十个人的婚礼"));
    }
}
