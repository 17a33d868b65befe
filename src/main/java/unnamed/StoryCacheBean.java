/*
 * Cache of the story list and its page number, cleared through reset.
 */
package unnamed;

import com.torvara.android.model.story.Story;

import java.util.ArrayList;
import java.util.List;

public class StoryCacheBean implements ActionListener {
	
	public int page=0;
	
	public List<Story> stories=new ArrayList<Story>();

	public void setPage(int page) {
		this.page = page;
	}
	
	public int getPage() {
		return page;
	}

	public List<Story> getStories() {
		return stories;
	}

	public void setStories(List<Story> stories) {
		this.stories = stories;
	}

	@Override
	public void reset(String param) {
		// The parameter is ignored. A new list replaces the old one, so lists returned earlier
		// keep their stories.
		page=0;
		stories=new ArrayList<Story>();
	}

}
