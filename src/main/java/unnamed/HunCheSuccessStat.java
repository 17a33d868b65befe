/*
 * Submit-success fragment that adds no extra content and reports the P_HunChe_Success tracking
 * page as its statistics data.
 */
package unnamed;

import com.torvara.android.model.more.StatModel;

public class HunCheSuccessStat extends SubmitSuccessFragment {

    @Override
    public void setupContent() {
    }

    @Override
    public Object getStatisticsData() {
        return new StatModel(TrackingPage.P_HunChe_Success);
    }
}
