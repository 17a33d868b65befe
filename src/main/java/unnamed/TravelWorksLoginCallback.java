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
        // On success the favourite is added or removed by its state; otherwise the whole works
        // detail is requested again.
        if (isSuccess) {
            TravelWorksDetailActivity.requestCollectStateFor(detailActivity);
        } else {
            BizDetailRequest bizDetailRequest = new BizDetailRequest();
            bizDetailRequest.getDetail(new WorksDetailHandler(this, detailActivity),
                    detailActivity.bizId);
        }
    }
}
