/*
 * Holds topic tag strings and topic plates, both starting out as empty lists.
 */
package unnamed;

import com.torvara.android.model.social.TopicPlate;

import java.util.ArrayList;
import java.util.List;

public class TopicListData implements ActionListener {

    public List<String> tags = new ArrayList<>();
    public List<TopicPlate> plates = new ArrayList<>();

    public List<String> getTags() {
        return tags;
    }

    public List<TopicPlate> getPlates() {
        return plates;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setPlates(List<TopicPlate> plates) {
        this.plates = plates;
    }

    /**
     * Ignores the json argument and clears both lists in place, so whatever lists were last passed
     * to the setters are emptied too.
     */
    @Override
    public void reset(String json) {
        tags.clear();
        plates.clear();

    }
}
