package unnamed;

import com.torvara.android.view.travel.TravelWorksDetailActivity;

public class TravelWorksLoginCallback implements ActionCallback3 {

    public final TravelWorksDetailActivity detailActivity;

    public TravelWorksLoginCallback(TravelWorksDetailActivity detailActivity) {
        this.detailActivity = detailActivity;
    }

    @Override
    public void load() {

    }

    @Override
    public void setLoading(boolean isSuccess) {
        // On success only the favourite state is refreshed; otherwise the whole works detail is
        // requested again.
        if (isSuccess) {
            detailActivity.updateFavorIcon();
        } else {
            BizDetailRequest bizDetailRequest = new BizDetailRequest();
            bizDetailRequest.getDetail(new WorksDetailHandler(this, detailActivity),
                    detailActivity.bizId);
        }
    }
}
