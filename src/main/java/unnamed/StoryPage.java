package unnamed;

import com.torvara.android.model.story.Story;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache bean of the story list (registry code "a2"): the stories loaded so far, page after page,
 * and whether the server has no more.
 */
public class StoryPage implements ActionListener {
    private List<Story> list = new ArrayList<Story>();
    private boolean allLoaded;

    public List<Story> getList() {
        return list;
    }

    public List<Story> getStories() {
        return list;
    }

    public void setList(List<Story> list) {
        this.list = list;
    }

    public boolean isAllLoaded() {
        return allLoaded;
    }

    public void setAllLoaded(boolean allLoaded) {
        this.allLoaded = allLoaded;
    }

    @Override
    public void reset(String key) {
        list = new ArrayList<Story>();
        allLoaded = false;
    }
}
