package unnamed;

import com.torvara.android.model.social.TopicPlate;

import java.util.List;

/**
 * Fragment of a plate's sticky topics, as ThreadPlateClickListener knows it: its adapter holds the
 * topics and the fragment that opens a topic's thread.
 */
public abstract class StickTopicFragment extends BaseFragment {

    public static class StickTopicAdapter {
        public StickTopicFragment fragment;
        public List<TopicPlate> topics;

        public static List<TopicPlate> getTopics(StickTopicAdapter adapter) {
            return adapter.topics;
        }
    }
}
