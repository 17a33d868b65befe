package unnamed;

import com.torvara.android.model.social.TopicPlate;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of 我的话题 (module mythread) as the forum answers it: the items and whether it is the last page.
 */
public class TopicPlatePageResult {
    public List<TopicPlate> list = new ArrayList<TopicPlate>();
    public boolean lastPage;

    public List<TopicPlate> getList() {
        return list;
    }

    public void setList(List<TopicPlate> list) {
        this.list = list == null ? new ArrayList<TopicPlate>() : list;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }
}
